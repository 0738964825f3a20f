/*
 * Shows a pager of the stories in aat_app.storiesList, starting at the INDEXLOCAL extra, and
 * carries out the page commands that story pages send through PageViewOperator. Moving past the
 * last page or calling close() finishes the activity. onDestroy empties the shared progressState
 * so the next opening starts fresh.
 */
package com.selbezo.frontend.story.seller

import android.os.Bundle
import android.util.SparseIntArray

import com.selbezo.aat_app
import com.selbezo.databinding.ActivityStoryPlayerBinding
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.story.PageViewOperator
import com.selbezo.frontend.story.StoryPagerAdapter
import com.selbezo.responses.stories.StoryDataItem

/**
 * Plays the seller's own published stories (aat_app.storiesList, set by the seller home); the
 * add-story button is offered when AVAILABLE_TO_UPLOAD is true. Nothing is acknowledged as seen.
 */
class StoryPlayerSellerActivity : ActivityCustom(), PageViewOperator {

    private lateinit var binding: ActivityStoryPlayerBinding
    private var availableToUpload = false

    companion object {
        /**
         * Shared through the companion by all pages; it lasts as long as the process unless
         * onDestroy clears it.
         */
        val progressState = SparseIntArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoryPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        availableToUpload = intent.getBooleanExtra("AVAILABLE_TO_UPLOAD", false)

        val stories = aat_app.storiesList
        // The pager gets its own copy of the list, so later changes to aat_app.storiesList do not
        // reach it.
        binding.viewPager.adapter = StoryPagerAdapter(supportFragmentManager, stories.toMutableList(), true)
        binding.viewPager.currentItem = intent.getIntExtra("INDEXLOCAL", 0)
    }

    fun getAvailableToUpload(): Boolean = availableToUpload

    override fun nextPageView() {
        val next = binding.viewPager.currentItem + 1
        // With 3 pages and page 2 shown, next is 3, which is not below 3, so the player closes;
        // with no adapter the count is 0 and it closes too.
        if (next < (binding.viewPager.adapter?.count ?: 0)) binding.viewPager.currentItem = next else finish()
    }

    override fun backPageView() {
        if (binding.viewPager.currentItem > 0) binding.viewPager.currentItem = binding.viewPager.currentItem - 1
    }

    override fun storyWatched(story: StoryDataItem) {}

    override fun enableSwipe(enable: Boolean) {
        binding.viewPager.setPagingEnabled(enable)
    }

    override fun close() {
        finish()
    }

    override fun onDestroy() {
        progressState.clear()
        super.onDestroy()
    }
}
