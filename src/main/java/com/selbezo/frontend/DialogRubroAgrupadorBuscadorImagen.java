/*
 * Lists a set of Rubro objects and their direct children in one flat dialog list, in the order
 * given, and reports whichever row is tapped. Each parent row is followed by one row per child.
 * Both kinds of row are tagged with their Rubro and wired to the same clickListener, which hands
 * the tag to objeto_seleccionado and dismisses the dialog.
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

import java.util.List;

public class DialogRubroAgrupadorBuscadorImagen extends Dialog {

    private final DialogOptionListener listener;
    /**
     * Used in the order given; this dialog does not sort it.
     */
    private final List<Rubro> rubros;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Rubro rubro = (Rubro) view.getTag();
            listener.objeto_seleccionado(rubro);
            dismiss();
        }
    };

    public DialogRubroAgrupadorBuscadorImagen(Context context, List<Rubro> rubros, DialogOptionListener listener) {
        super(context);
        this.listener = listener;
        this.rubros = rubros;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rubros);
        cargar_rubros();
    }

    private void cargar_rubros() {

        LinearLayout container = findViewById(R.id.container_rubros_detalle);
        // Cleared first so a repeated call does not duplicate rows.
        container.removeAllViews();

        for (int i = 0; i< rubros.size(); i++) {

            Rubro r = rubros.get(i);
            View myView = LayoutInflater.from(getContext()).inflate(R.layout.item_botton_sheet, null);
            myView.findViewById(R.id.item_selected).setVisibility(View.GONE);

            TextView nombre = ((TextView) myView.findViewById(R.id.nombre));

            nombre.setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
            nombre.setTag(r);

            nombre.setText(r.getNombre().toUpperCase());
            nombre.setOnClickListener(clickListener);

            container.addView(myView);

            // Child rows go right after their parent, one level deep only; grandchildren are not
            // shown.
            for (int j = 0; j< r.getRubros().size(); j++) {

                Rubro s = r.getRubros().get(j);
                View subView = LayoutInflater.from(getContext()).inflate(R.layout.item_botton_sheet, null);
                subView.findViewById(R.id.item_selected).setVisibility(View.GONE);

                TextView subNombre = ((TextView) subView.findViewById(R.id.nombre));

                subNombre.setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
                subNombre.setTag(s);

                subNombre.setText(s.getNombre().toUpperCase());
                subNombre.setOnClickListener(clickListener);

                container.addView(subView);

            }

            // Only the last parent row hides its separator, and only after its children are added.
            // Example: A with a1 and a2, then B with b1, gives rows A, a1, a2, B, b1. B loses its
            // separator, while b1 and all the others keep theirs.
            if ((i + 1) == rubros.size())
                myView.findViewById(R.id.item_separador).setVisibility(View.GONE);



        }

    }

}
