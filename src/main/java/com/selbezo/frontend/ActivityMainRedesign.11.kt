package com.selbezo.frontend

import android.content.Intent
import android.view.View
import com.selbezo.frontend.adapters.home.AdapterHomeVideos
import com.selbezo.frontend.adapters.home.VideoDisplayItem
import com.selbezo.frontend.videoplayer.VideoFeedActivity
import com.selbezo.interfaces.Searcher
import com.selbezo.widgets.toobar.ToolbarMain

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {

    companion object

    var adapterVideos: AdapterHomeVideos? = null
    var allVideoItemsFromApi: List<VideoDisplayItem>? = null

    // Packs every loaded video into parallel extras and opens the feed at the given index.
    private fun openVideoFeed(startPosition: Int) {
        try {
            val videoItems = allVideoItemsFromApi
            // With nothing loaded, the feed is not opened at all.
            if (videoItems.isNullOrEmpty()) {
                return
            }

            val intent = Intent(this, VideoFeedActivity::class.java)
            intent.putExtra("extra_start_index", startPosition)
            // Nulls become empty strings rather than being dropped, so every extra keeps one entry
            // per video and index i means the same video in each.
            intent.putExtra("extra_titles", ArrayList(videoItems.map { it.title ?: "" }))
            intent.putExtra("extra_urls", ArrayList(videoItems.map { it.streamUrl ?: "" }))
            intent.putExtra("extra_product_images", ArrayList(videoItems.map { it.productImageUrl ?: "" }))
            intent.putExtra("extra_product_descriptions", ArrayList(videoItems.map { it.productDescription ?: "" }))
            // A primitive double array cannot hold null, so a missing price travels as NaN;
            // readers must check isNaN, since NaN never equals itself.
            intent.putExtra("extra_product_prices", videoItems.map { it.productPrice ?: Double.NaN }.toDoubleArray())
            intent.putExtra("extra_product_ids", ArrayList(videoItems.map { it.productId ?: "" }))
            intent.putExtra("extra_local_ids", ArrayList(videoItems.map { it.localId ?: "" }))
            intent.putExtra("extra_product_favorites", videoItems.map { it.isFavorite }.toBooleanArray())

            adapterVideos?.let { adapterVideos -> adapterVideos.pauseAll() }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun triggerStoryData() = getStoryData()

}
