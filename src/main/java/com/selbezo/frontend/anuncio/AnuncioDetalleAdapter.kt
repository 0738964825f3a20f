/*
 * Feeds a ViewPager2 hosted by an activity, with one FragmentAnuncioItem page per entry of the
 * ad's detalleImagenList. Item ids are offset from ITEM_ID_BASE, so containsItem can map an id
 * back to a position and accept only positions that currently exist.
 */
package com.selbezo.frontend.anuncio

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbezo.entities.Anuncio

class AnuncioDetalleAdapter(
    var context: Context,
    val anuncio: Anuncio,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {
    companion object {
        /**
         * The dialog adapter starts its ids at 2_100_000 instead.
         */
        private const val ITEM_ID_BASE = 2_000_000L
    }
    override fun getItemCount(): Int = anuncio.detalleImagenList?.size ?: 0
    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks only for positions below getItemCount, so the list is non-null here.
        return FragmentAnuncioItem.newInstance(
            anuncio.detalleImagenList!![position]
        )
    }
    override fun getItemId(position: Int): Long = ITEM_ID_BASE + position
    override fun containsItem(itemId: Long): Boolean {
        // Example: id 2_000_003 gives position 3, which is valid when the list holds at least four
        // images.
        val pos = (itemId - ITEM_ID_BASE).toInt()
        return pos in 0 until itemCount
    }
}
