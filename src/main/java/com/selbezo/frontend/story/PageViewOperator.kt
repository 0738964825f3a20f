/*
 * Callbacks that a story page calls on its host to change page, mark a story watched, toggle
 * swiping or close.
 */
package com.selbezo.frontend.story

import com.selbezo.responses.stories.StoryDataItem

interface PageViewOperator {
    fun nextPageView()
    fun backPageView()
    fun storyWatched(story: StoryDataItem)
    fun enableSwipe(enable:Boolean)
    fun close()
}
