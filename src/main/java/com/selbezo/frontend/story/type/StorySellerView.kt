/*
 * Shows a seller-format story as a single image. The layout is inflated at construction, and
 * loadStory, called after story is set, loads the story's photo into it through Glide.
 */
package com.selbezo.frontend.story.type

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selbezo.R
import com.selbezo.responses.stories.StoryDataItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Vista de una story en el formato 'vendedor'
 */
class StorySellerView constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private lateinit var imgProduct: ImageView
    /**
     * Must be assigned before loadStory. When it or its fotoUrl is null, nothing is loaded and the
     * image view keeps what the layout gives it.
     */
    var story: StoryDataItem? = null

    fun loadStory(){
        // Resolved here rather than in init, so imgProduct can only be used after loadStory has
        // run.
        imgProduct = findViewById(R.id.image)
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        if(story != null && story?.fotoUrl != null) {
            Glide.with(this).load(story?.fotoUrl).apply(options)
                .placeholder(R.drawable.loading_story_resize)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false
                    }
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Requests a layout pass so the view re-measures for the loaded image.
                        // Returning false still lets Glide place the drawable.
                        imgProduct.requestLayout()
                        return false
                    }
                }).into(imgProduct)
        }
    }

    init {
        // Adds the seller layout as this view's children, which the findViewById call in loadStory
        // depends on.
        inflate(context, R.layout.story_seller_type, this)
    }
}
