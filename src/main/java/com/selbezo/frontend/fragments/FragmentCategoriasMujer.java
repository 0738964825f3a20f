/*
 * Provides an empty LinearLayout as this category fragment's view, plus a listener that maps a
 * tapped view's Rubro to a product search on the main activity.
 */
package com.selbezo.frontend.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selbezo.aat_app;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.Rubro;
import com.selbezo.frontend.ActivityMain;
import com.selbezo.frontend.ActivityMainRedesign;
import com.selbezo.interfaces.ActivityMainFragment;

public class FragmentCategoriasMujer extends ActivityMainFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return new LinearLayout(getContext());
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's tag must be a Rubro, or this cast throws.
                Rubro rubro = (Rubro) v.getTag();
                ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
                // The search is filtered by the rubro's code only; its name travels separately as
                // the label.
                parametrosBusqueda.rubro_id = rubro.getCodRubro();

                ActivityMainRedesign activity;

                // The flag decides which main activity class the host is cast to, and the host
                // must be that class or a ClassCastException follows. Both branches pass the rubro
                // name, 0 and false.
                if(aat_app.redisenoEnabled) {
                    activity = (ActivityMainRedesign) getActivity();
                    activity.consultar_productos(parametrosBusqueda, rubro.getNombre(), 0, false);
                } else {
                    ( (ActivityMain) getActivity()).consultar_productos(parametrosBusqueda, rubro.getNombre(), 0, false);
                }
            }
        };
    }
}
