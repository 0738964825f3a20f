package com.selbezo.frontend.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selbezo.frontend.fragments.FragmentCategoriaNinios;
import com.selbezo.frontend.fragments.FragmentCategoriaOtros;
import com.selbezo.frontend.fragments.FragmentCategoriasHombre;
import com.selbezo.frontend.fragments.FragmentCategoriasMujer;

/**
 * Pages of ActivityMain's rubro pager: one category fragment per top-level rubro, in the order
 * ActivityMain.cargarRubros fills them (page x gets rubro x). FragmentPagerAdapter tags each page
 * "android:switcher:pagerId:position", the tag Utils.getFragmentTag rebuilds.
 */
public class TabsMain extends FragmentPagerAdapter {
    public TabsMain(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentCategoriasHombre();
            case 1:
                return new FragmentCategoriasMujer();
            case 2:
                return new FragmentCategoriaNinios();
            default:
                return new FragmentCategoriaOtros();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Hombre";
            case 1:
                return "Mujer";
            case 2:
                return "Niños";
            default:
                return "Otros";
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
