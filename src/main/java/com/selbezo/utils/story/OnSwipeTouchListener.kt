/*
 * A GestureDetector that is fed every event maps taps, long presses and flings onto the open
 * hooks. onTouch reports the event as consumed when either the detector or onTouchView handled it.
 * The view last touched is kept so that a tap can be handed to onClick.
 */
package com.selbezo.utils.story

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns gestures on a view into swipe, click and long-click callbacks;
 * onTouchView sees every raw event first.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private var view: View? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes the detector claim the down event, so the view keeps getting the
        // rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            view?.let { onClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick()
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            // The larger displacement picks the axis. For example, dx 150 and dy 40 at 300 px/s is
            // a right swipe, while dx 80 falls under the 100 px threshold and is not handled.
            if (abs(dx) > abs(dy)) {
                if (abs(dx) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(dy) < SWIPE_THRESHOLD || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false
                if (dy > 0) onSwipeBottom() else onSwipeTop()
            }
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view = v
        val consumed = onTouchView(v, event)
        // The detector is evaluated first in the expression, so it sees every event even when
        // onTouchView already consumed it.
        return gestureDetector.onTouchEvent(event) || consumed
    }

    open fun onTouchView(view: View, event: MotionEvent): Boolean = false

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    open fun onClick(view: View) {}

    open fun onLongClick() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
