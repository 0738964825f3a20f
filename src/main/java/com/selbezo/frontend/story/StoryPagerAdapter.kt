/*
 * Builds one fragment per story for a ViewPager, picking the fragment type from each story's tipo
 * and the seller flag.
 */
package com.selbezo.frontend.story

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selbezo.frontend.story.seller.StorySellerDisplayFragment
import com.selbezo.responses.stories.StoryData

/**
 * Only the visible page's fragment is resumed; neighbouring pages stay started.
 */
class StoryPagerAdapter(
    fragmentManager: FragmentManager,
    val storyList: List<StoryData>,
    private val isSeller: Boolean = false) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * A tipo of "local" gives a display fragment (seller or regular, per isSeller); any other
     * value gives an ad fragment.
     */
    override fun getItem(position: Int): Fragment =
        if (storyList[position].tipo == "local")
            if (isSeller) StorySellerDisplayFragment.newInstance(position, storyList[position])
            else StoryDisplayFragment.newInstance(position, storyList[position])
        else StoryAdFragment.newInstance(position, storyList[position])

    override fun getCount(): Int = storyList.size

    // instantiateItem hands back the fragment already attached at this position, if there is one
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        // finishUpdate runs even if the lookup throws, committing any pending transaction; a
        // non-Fragment result becomes null.
        return try { instantiateItem(viewPager, position) as?Fragment }
        finally { finishUpdate(viewPager) }
    }
}
