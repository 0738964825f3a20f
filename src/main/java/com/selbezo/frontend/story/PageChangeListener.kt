package com.selbezo.frontend.story

import androidx.viewpager.widget.ViewPager

/**
 * Page listener for the story pager that also reports a swipe that ended on the page it started
 * from (onPageScrollCanceled).
 */
abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    private var currentPage = 0
    private var pageBeforeDragging = -1

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> pageBeforeDragging = currentPage
            ViewPager.SCROLL_STATE_IDLE -> {
                if (pageBeforeDragging == currentPage) onPageScrollCanceled()
                pageBeforeDragging = -1
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
    }

    abstract fun onPageScrollCanceled()
}
