/*
 * Loads only the first thumbnail and the first full image into Glide's caches, so they can be
 * shown quickly later.
 */
package com.selbezo.frontend

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ShowStoriesPreloader(
    private val thumbs: List<String>,
    private val redesign: ActivityMainRedesign,
    private val images: List<String>
) : Runnable {

    override fun run() {
        // DiskCacheStrategy.ALL keeps both the source data and the transformed data on disk.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        // Each list is checked on its own, so an empty one does not stop the other from
        // preloading.
        if (thumbs.size > 0) {
            Glide.with(redesign)
                .load(thumbs[0])
                .apply(options)
                .preload()
        }

        if (images.size > 0) {
            Glide.with(redesign)
                .load(images[0])
                .apply(options)
                .preload()
        }
    }
}
