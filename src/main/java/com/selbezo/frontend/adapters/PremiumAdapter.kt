/*
 * A ViewPager page adapter that shows one image page for each entry in the premium ad's
 * detalleImagenList. Each page is inflated, its image is loaded from the entry's url with Glide,
 * and the page is added to the container. The page view itself is returned as the key, which is
 * why isViewFromObject compares by identity and destroyItem removes the object directly.
 */
package com.selbezo.frontend.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.selbezo.R
import com.selbezo.entities.Anuncio
import com.selbezo.entities.adapter.AnuncioAdapter
import com.bumptech.glide.Glide

class PremiumAdapter(context: Context, val anuncioPremium: Anuncio) : PagerAdapter() {
    var context: Context

    override fun getCount(): Int {
        // A null image list gives zero pages, so instantiateItem is never asked for a position.
        return if (anuncioPremium.detalleImagenList != null) anuncioPremium.detalleImagenList!!.size else 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val detalleImagen: AnuncioAdapter = anuncioPremium.detalleImagenList!![position]
        val inflater = LayoutInflater.from(context)
        // The root of item_premium_vendedor must be a RelativeLayout, or this cast throws.
        val view: ViewGroup =
            inflater.inflate(R.layout.item_premium_vendedor, null) as RelativeLayout
        val circularImageView: ImageView = view.findViewById(R.id.imagen_premium_vendedor)
        // The progress drawable shows until the image at detalleImagen.url finishes loading.
        Glide.with(context)
            .load(detalleImagen.url)
            .placeholder(R.drawable.progress)
            .into(circularImageView)

        // The page is inserted at index 0 of the container. ViewPager places pages by position,
        // not by child order.
        container.addView(view, 0)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    init {
        this.context = context
    }
}
