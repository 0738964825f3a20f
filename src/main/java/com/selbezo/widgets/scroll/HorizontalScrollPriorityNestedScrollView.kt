package com.selbezo.widgets.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

// Scroll custom que da prioridad al scroll horizontal de las vistas hijas
// Cuando el dedo se mueve en horizontal, este scroll no intercepta el evento,
// asi no se confunde con un scroll vertical a nivel nested
class HorizontalScrollPriorityNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    // Control estado de rondas táctiles
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Start point of the current gesture, reset on every down; dx and dy measure the whole drag
     * from here, not the last move
     */
    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Super still sees the down so it records its own start point for later vertical
                // drags; returning false lets the children get the gesture
                super.onInterceptTouchEvent(ev)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Seguimiento del moviento del dedo
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)

                // Only a drag past the slop that is more horizontal than vertical goes to the
                // children, e.g. slop 16: dx 30, dy 10 stays with the child; dx 30, dy 40 goes to
                // super
                if (dx > touchSlop && dx > dy) {
                    // Si el movimiento es horizontal (dx) Y tiene mas peso que el vertical NO captura
                    // Deja que el evento llegue a las vistas hijas
                    return false
                }
                // Otherwise super decides, so vertical drags still scroll this view
                return super.onInterceptTouchEvent(ev)
            }
        }
        // Para cualquier otro caso usa el manejo estandard del ScrollView
        return super.onInterceptTouchEvent(ev)
    }
}
