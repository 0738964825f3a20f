/*
 * Supplies one ActivityMainFragment page per Rubro, passing each its Rubro under the "rubro"
 * argument that the fragment reads.
 */
package com.selbezo.frontend.homelist

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbezo.entities.Rubro

class TabsMain(fm : FragmentActivity, val rubros : List<Rubro>) : FragmentStateAdapter(fm){

    override fun getItemCount(): Int {
        return rubros.size
    }

    override fun getItemId(position: Int): Long {
        // Ids come from codRubro so a page keeps its fragment while the list changes; a null code
        // falls back to the position.
        return rubros[position].codRubro?.hashCode()?.toLong() ?: position.toLong()
    }

    /**
     * Must agree with getItemId so the pager can tell which saved fragments are still valid.
     */
    override fun containsItem(itemId: Long): Boolean {
        return rubros.indices.any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ActivityMainFragment()
        fragment.arguments = Bundle()
        fragment.requireArguments().putSerializable("rubro",rubros[position])
        return fragment
    }

}
