package com.selbezo.frontend.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbezo.frontend.fragments.FragmentDetalleOfertaVendedorDatos
import com.selbezo.frontend.fragments.FragmentDetalleOfertaVendedorFotos

/**
 * A ViewPager2 adapter with two fixed tabs: seller data at position 0 and seller photos at
 * position 1. Item ids are the position plus ITEM_ID_BASE, and containsItem reverses that offset.
 * Because FragmentStateAdapter tags each fragment as "f" plus its item id, getFragmentByPosition
 * can find a live tab fragment through the activity's fragment manager.
 */
class TabsDetalleOfertaVendedor(private val fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> FragmentDetalleOfertaVendedorDatos()
            // Any position past 1 also gets a photos fragment, but getItemCount returns 2, so such
            // positions are not requested.
            1 -> FragmentDetalleOfertaVendedorFotos()
            else -> FragmentDetalleOfertaVendedorFotos()
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        // This reverses getItemId. For example, id 1000001 gives index 1, which is less than 2, so
        // it is valid. Any id below the base gives a negative index and is rejected.
        val index = (itemId - ITEM_ID_BASE).toInt()
        return index >= 0 && index < itemCount
    }

    fun getFragmentByPosition(position: Int): Fragment? {
        // Position 1 looks for tag "f1000001". The result is null if that tab's fragment has not
        // been created yet or has been destroyed.
        val fragmentTag = "f" + getItemId(position)
        return fragmentActivity.supportFragmentManager.findFragmentByTag(fragmentTag)
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun getItemId(position: Int): Long {
        return position + ITEM_ID_BASE
    }

    companion object {
        private const val ITEM_ID_BASE = 1000000L
    }
}
