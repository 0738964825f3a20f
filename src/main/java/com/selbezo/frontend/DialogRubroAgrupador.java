/*
 * Shows the child categories of one parent Rubro as a single list in a dialog, sorted by name
 * ignoring case, and reports the one the user taps. Each row's name view carries its Rubro as a
 * tag. The shared clickListener reads that tag, passes it to objeto_seleccionado and then
 * dismisses the dialog.
 */
package com.selbezo.frontend;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.entities.Rubro;
import com.selbezo.interfaces.DialogOptionListener;

import java.util.Collections;
import java.util.Comparator;

public class DialogRubroAgrupador extends Dialog {

    private final DialogOptionListener listener;
    private final Rubro rubroPadre;

    /**
     * Shared by every row; the tag, not the uppercased text, decides which Rubro is reported.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Rubro rubro = (Rubro) view.getTag();
            listener.objeto_seleccionado(rubro);
            dismiss();
        }
    };

    public DialogRubroAgrupador(Context context, Rubro padre, DialogOptionListener listener) {
        super(context);
        this.listener = listener;
        this.rubroPadre = padre;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rubros);
        cargar_rubros();
    }

    private void cargar_rubros() {

        // Reorders the list object that getRubros returns, not a copy; every child name must be
        // non-null for compareToIgnoreCase.
        Collections.sort(rubroPadre.getRubros(), new Comparator<Rubro>() {
            @Override
            public int compare(Rubro o1, Rubro o2) {
                return o1.getNombre().compareToIgnoreCase(o2.getNombre());
            }
        });

        LinearLayout container = findViewById(R.id.container_rubros_detalle);
        // Cleared first so a repeated call does not add the rows twice.
        container.removeAllViews();

        for (int i = 0; i< rubroPadre.getRubros().size(); i++) {

            Rubro r = rubroPadre.getRubros().get(i);
            View myView = LayoutInflater.from(getContext()).inflate(R.layout.item_botton_sheet, null);
            myView.findViewById(R.id.item_selected).setVisibility(View.GONE);

            TextView nombre = ((TextView) myView.findViewById(R.id.nombre));

            nombre.setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
            nombre.setTag(r);

            nombre.setText(r.getNombre().toUpperCase());
            nombre.setOnClickListener(clickListener);

            // Only the last row hides its separator. With three children, rows one and two keep
            // theirs and row three does not. An empty child list adds no rows.
            if ((i + 1) == rubroPadre.getRubros().size())
                myView.findViewById(R.id.item_separador).setVisibility(View.GONE);

            container.addView(myView);
        }

    }

}
