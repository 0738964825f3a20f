package com.selbezo.frontend.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selbezo.frontend.ActivityMiLocal;
import com.selbezo.frontend.contratos.FragmentSuscripcionVendedor;
import com.selbezo.frontend.fragments.FragmentHomeVendedorCompartirLocal;
import com.selbezo.frontend.fragments.FragmentHomeVendedorEstadisticas;
import com.selbezo.frontend.fragments.FragmentHomeVendedorInicio;

/**
 * Pages of the seller home in the order of ActivityMiLocal.getTabNumber. FragmentPagerAdapter tags
 * each page "android:switcher:pagerId:position", which ActivityMiLocal looks up with
 * Utils.getFragmentTag. "Comprador" opens the buyer home instead of a page.
 */
public class TabsHomeVendedor extends FragmentPagerAdapter {
    public TabsHomeVendedor(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == ActivityMiLocal.getTabNumber(ActivityMiLocal.TAB_SUSCRIPCIONES)) {
            return new FragmentSuscripcionVendedor();
        } else if (position == ActivityMiLocal.getTabNumber(ActivityMiLocal.TAB_COMPARTIR)) {
            return new FragmentHomeVendedorCompartirLocal();
        } else if (position == ActivityMiLocal.getTabNumber(ActivityMiLocal.TAB_ESTADISTICAS)) {
            return new FragmentHomeVendedorEstadisticas();
        }
        return new FragmentHomeVendedorInicio();
    }

    @Override
    public int getCount() {
        return 4;
    }
}
