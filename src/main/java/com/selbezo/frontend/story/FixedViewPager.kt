package com.selbezo.frontend.story

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * ViewPager class with touch support enable/disable
 */
class FixedViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):ViewPager(context, attrs){

    /**
     * Paging starts disabled.
     */
    private var enabled =false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets touches reach the child pages. Both interception and
        // onTouchEvent are gated.
        if (this.isFakeDragging) return false

        return try {
            if (enabled) {
                super.onInterceptTouchEvent(ev)
            } else false
        } catch (e: IllegalArgumentException) {
            false
        }

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (enabled) super.onTouchEvent(ev) else false
    }

    fun setPagingEnabled(enabled:Boolean){
        this.enabled = enabled
    }
}
