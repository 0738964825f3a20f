/*
 * Backs a two-tab pager: position 0 is the offers list titled "Listado" and position 1 is the map
 * titled "Mapa".
 */
package com.selbezo.frontend.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selbezo.frontend.fragments.FragmentMap;
import com.selbezo.frontend.fragments.FragmentOfertas;

public class TabsTabs extends FragmentPagerAdapter {
    public TabsTabs(FragmentManager fm) {
        // With this behavior only the visible tab's fragment reaches the resumed state; the other
        // is held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FragmentOfertas();
                break;
            case 1:
                fragment = new FragmentMap();
                break;
        }
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 fall back to "Title".
        String tittle = "Title";
        switch (position) {
            case 0:
                tittle = "Listado";
                break;
            case 1:
                tittle = "Mapa";
                break;
        }
        return tittle;
    }

    @Override
    public int getCount() {
        // Must match the two positions handled in getItem and getPageTitle.
        return 2;
    }
}
