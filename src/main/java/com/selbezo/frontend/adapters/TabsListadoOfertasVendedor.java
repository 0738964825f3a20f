/*
 * Supplies a ViewPager2 with three pages, each a new FragmentListadoOfertasVendedor with an empty
 * argument bundle.
 */
package com.selbezo.frontend.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selbezo.frontend.fragments.FragmentListadoOfertasVendedor;

public class TabsListadoOfertasVendedor extends FragmentStateAdapter {

    public TabsListadoOfertasVendedor(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int posicion) {
        // The position is not used, so all three pages start from identical arguments;
        // FragmentStateAdapter calls this whenever a page needs a fresh fragment.
        Fragment fragment = new FragmentListadoOfertasVendedor();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
