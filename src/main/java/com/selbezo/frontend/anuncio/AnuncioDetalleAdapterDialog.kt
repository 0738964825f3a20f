/*
 * Pages the ad's images like AnuncioDetalleAdapter, but it is attached to a Fragment host. Its
 * pages therefore live in that fragment's child fragment manager and follow its lifecycle.
 */
package com.selbezo.frontend.anuncio

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbezo.entities.Anuncio

class AnuncioDetalleAdapterDialog(
    var context: Context,
    val anuncio: Anuncio,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    companion object {
        /**
         * Example: id 2_100_001 maps back to position 1.
         */
        private const val ITEM_ID_BASE = 2_100_000L
    }
    override fun getItemCount(): Int = anuncio.detalleImagenList?.size ?: 0
    override fun createFragment(position: Int): Fragment {
        return FragmentAnuncioItem.newInstance(
            anuncio.detalleImagenList!![position]
        )
    }
    override fun getItemId(position: Int): Long = ITEM_ID_BASE + position
    override fun containsItem(itemId: Long): Boolean {
        val pos = (itemId - ITEM_ID_BASE).toInt()
        // An id built from the activity adapter's base ends up at -100_000 or so after the
        // subtraction and is rejected.
        return pos in 0 until itemCount
    }
}
