/*
 * Builds each detail page on demand and passes it productIdToScroll in its arguments. Titles come
 * from string resources for the same three positions.
 */
package com.selbezo.frontend.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selbezo.R;
import com.selbezo.frontend.fragments.FragmentCalificacionesCompradorRedesign;
import com.selbezo.frontend.fragments.FragmentDetalleLocalRedesign;
import com.selbezo.frontend.fragments.FragmentDetalleOfertaRedesign;

/**
 * Product detail tabs: the offer (0), the shop (1) and the shop's ratings (2). FragmentPagerAdapter
 * tags its pages "android:switcher:pagerId:position", which Utils.getFragmentTag rebuilds.
 */
public class TabsDetalle extends FragmentPagerAdapter {
    private final Context context;
    /**
     * Read only inside getItem. FragmentPagerAdapter calls getItem only for pages that do not
     * exist yet, so a value set later does not reach pages already created.
     */
    public String productIdToScroll;

    public TabsDetalle(FragmentManager fm, Context context) {
        // Only the visible page is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new FragmentDetalleOfertaRedesign();
                break;
            case 1:
                fragment = new FragmentDetalleLocalRedesign();
                break;
            // Any position other than 0 or 1 gets the ratings page; with a count of 3 that is only
            // position 2.
            default:
                fragment = new FragmentCalificacionesCompradorRedesign();
                break;
        }
        Bundle args = new Bundle();
        args.putString("productIdToScroll", productIdToScroll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_detalle_producto);
            case 1:
                return context.getString(R.string.tab_detalle_local);
            default:
                return context.getString(R.string.tab_detalle_calificaciones);
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
