/*
 * Handles taps on category entries. A Rubro with subcategories opens DialogRubroAgrupador so the
 * user can pick one, and a Rubro without them starts the search right away. goToCategory puts the
 * chosen rubro's code into ParametrosBusqueda and calls consultar_productos on whichever main
 * activity aat_app.redisenoEnabled selects.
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
import com.selbezo.frontend.DialogRubroAgrupador;
import com.selbezo.interfaces.ActivityMainFragment;
import com.selbezo.interfaces.DialogOptionListener;

public class FragmentCategoriaOtros extends ActivityMainFragment {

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
                Rubro rubro = (Rubro) v.getTag();

                // A null or empty child list, or a fragment with no context, skips the dialog and
                // searches the tapped rubro itself.
                if(rubro.getRubros() != null && rubro.getRubros().size() > 0 && getContext() != null) {
                    DialogRubroAgrupador dialogRubroAgrupador = new DialogRubroAgrupador(getContext(), rubro, new DialogOptionListener() {
                        @Override
                        public void objeto_seleccionado(Object objectoSeleccionado) {
                            // The dialog reports an Object, and this cast requires the selection
                            // to be a Rubro.
                            goToCategory((Rubro) objectoSeleccionado);
                        }
                    });

                    dialogRubroAgrupador.show();
                } else {
                    goToCategory(rubro);
                }
            }
        };
    }

    private void goToCategory(Rubro rubroHijo) {
        // Also runs from the dialog callback, so it does nothing once the fragment has no context
        // or activity.
        if(getContext() != null && getActivity() != null) {
            ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
            parametrosBusqueda.rubro_id = rubroHijo.getCodRubro();
            ActivityMainRedesign activity;

            // The host must match the type this flag selects, or the cast throws
            // ClassCastException.
            if(aat_app.redisenoEnabled) {
                activity = (ActivityMainRedesign) getActivity();
                activity.consultar_productos(parametrosBusqueda, rubroHijo.getNombre(), 0, false);
            } else {
                ( (ActivityMain) getActivity()).consultar_productos(parametrosBusqueda, rubroHijo.getNombre(), 0, false);
            }

        }
    }


}
