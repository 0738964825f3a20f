/*
 * Shows a single-choice dialog of rubros built from a tree of Rubro objects, with an optional
 * "Sugeridos" block first, and reports the picked Rubro to a DialogOptionListener when the accept
 * button is pressed. The constructor computes suggestions by walking the tree and matching the
 * search query against each rubro's comma-separated keywords. onCreate then builds every radio
 * button inside one RadioGroup through cargar_rubros. On accept, the checked button's tag, a
 * codRubro, is looked up across the whole tree with buscarRubro, and the result goes to the
 * listener before the dialog closes.
 */
package com.selbezo.frontend;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selbezo.R;
import com.selbezo.entities.Rubro;
import com.selbezo.interfaces.DialogOptionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DialogRubros extends Dialog {

    private final DialogOptionListener listener;
    private LinearLayout container;
    /**
     * Preselected rubro: its codRubro decides which button starts checked, and null leaves every
     * button unchecked.
     */
    private Rubro rubroElegido;
    RadioGroup radioGroupRubros;
    /**
     * Top-level rubros, each possibly holding children and grandchildren; cargar_rubros renders at
     * most three levels.
     */
    private ArrayList<Rubro> rubros;
    /**
     * Keyword matches from calcularRubrosSugeridos, sorted by name; cargar_rubros also uses it to
     * avoid listing a second-level leaf twice.
     */
    private ArrayList<Rubro> rubrosSugeridos;

    public DialogRubros(Context context, DialogOptionListener listener, ArrayList<Rubro> rubros, Rubro rubroElegido, String consultaBusqueda) {
        super(context);
        this.listener = listener;
        this.rubroElegido = rubroElegido;
        this.rubros = rubros;

        // Suggestions are computed here because cargar_rubros, run later from onCreate, reads
        // rubrosSugeridos.
        calcularRubrosSugeridos(consultaBusqueda);
    }

    private void calcularRubrosSugeridos(String consultaBusqueda){
        rubrosSugeridos = new ArrayList<Rubro>();

        // An empty query yields no suggestions. A blank but non-empty query also yields none,
        // because after trimming it can only contain the empty keyword, which is skipped.
        if(!consultaBusqueda.isEmpty()){
            for(Rubro rubro: this.rubros) {
                List<Rubro> rubrosHijos = this.calcularRubrosSugeridosEnHijos(rubro, consultaBusqueda);
                rubrosSugeridos.addAll(rubrosHijos);
            }
        }

        // Ordered by getNombre alone, so "Remeras" comes before "Zapatillas" wherever each sits in
        // the tree.
        Collections.sort(rubrosSugeridos, new Comparator<Rubro>() {
            public int compare(Rubro r1, Rubro r2) {
                return r1.getNombre().compareTo(r2.getNombre());
            }
        });
    }

    /**
     * Depth-first: adds this rubro if any keyword matches, then appends the matches from every
     * descendant, so a parent and its matching child can both be returned.
     */
    private List<Rubro> calcularRubrosSugeridosEnHijos(Rubro rubro, String consultaBusqueda){
        List<Rubro> rubrosSugeridos = new ArrayList<Rubro>();

        if (rubro.getKeywords() != null) {
            for(String keyword: rubro.getKeywords().split(",")) {
                // Matches when the query contains the keyword, both trimmed and upper-cased, so
                // "Zapatillas rojas" matches keyword " zapatillas". A keyword that trims to empty
                // is skipped.
                if(!keyword.trim().isEmpty() && consultaBusqueda.trim().toUpperCase().contains(keyword.trim().toUpperCase())) {
                    rubrosSugeridos.add(rubro);
                    // Stops at the first matching keyword so the rubro is added only once.
                    break;
                }
            }
        }

        if(rubro.getRubros() != null) {
            for(Rubro rubroHijo: rubro.getRubros()) {
                rubrosSugeridos.addAll(calcularRubrosSugeridosEnHijos(rubroHijo, consultaBusqueda));
            }
        }

        return rubrosSugeridos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rubros_seleccion);
        container = findViewById(R.id.container_rubros_detalle);

        cargar_rubros();

        View dialogRubrosAceptar = findViewById(R.id.btn_aceptar_rubros);
        dialogRubrosAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The RadioGroup is the container's only child, because cargar_rubros clears
                    // the container before adding it.
                    RadioGroup radioGroupRubros = (RadioGroup) container.getChildAt(0);
                    int selectedId = radioGroupRubros.getCheckedRadioButtonId ();
                    String codRubroSeleccionado = "-1";

                    // A value of -1 means no button is checked. The code then stays "-1", which
                    // buscarRubro resolves to null unless some rubro has that code, so the
                    // listener can receive null.
                    if(selectedId != -1) {
                        codRubroSeleccionado = findViewById(selectedId).getTag().toString();
                    }

                    // Searches the whole tree, since suggestions may come from any level.
                    Rubro rubroSeleccionado = buscarRubro(rubros, codRubroSeleccionado);

                    listener.objeto_seleccionado(rubroSeleccionado);
                }

                // Dismisses on every press, whether or not a listener was given.
                DialogRubros.this.dismiss();
            }
        });

    }

    /**
     * Pre-order search: each rubro is tested, then its subtree, before its next sibling, and the
     * first codRubro match is returned. A null list or no match gives null.
     */
    private Rubro buscarRubro(List<Rubro> lista, String codRubro) {
        if (lista == null) {
            return null;
        }
        for (Rubro rubro : lista) {
            if (rubro.getCodRubro().equals(codRubro)) {
                return rubro;
            }
            Rubro encontrado = buscarRubro(rubro.getRubros(), codRubro);
            if (encontrado != null) {
                return encontrado;
            }
        }
        return null;
    }

    private void cargar_rubros() {
        // Clearing first leaves the container with a single RadioGroup child, which the accept
        // handler reads with getChildAt(0).
        container.removeAllViews();
        radioGroupRubros = new RadioGroup(getContext());

        // Holds the id of the button that matches rubroElegido; 0 means nothing has matched yet.
        int itemRubroChecked = 0;

        // Cargo los rubros sugeridos.
        if(!this.rubrosSugeridos.isEmpty()) {
            TextView textPadre = new TextView(getContext());
            textPadre.setText("Sugeridos".toUpperCase());
            textPadre.setTypeface(textPadre.getTypeface(), Typeface.BOLD);
            textPadre.setPadding(0, 5, 0, 0);
            // Headings are plain TextViews inside the RadioGroup, so they sit between the buttons
            // but take no part in selection.
            radioGroupRubros.addView(textPadre);

            for(int i = 0; i < this.rubrosSugeridos.size(); i++) {
                Rubro rubroSugerido = this.rubrosSugeridos.get(i);
                RadioButton radioButton2 = new RadioButton(getContext());
                // Compared by codRubro rather than identity, so a different Rubro instance with
                // the same code still preselects.
                boolean matchRubroSeleccionado = rubroElegido != null && rubroElegido.getCodRubro().equals(rubroSugerido.getCodRubro());

                radioButton2.setTag(rubroSugerido.getCodRubro());
                radioButton2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                radioButton2.setText(rubroSugerido.getNombrePadre() + " - " +rubroSugerido.getNombre());
                radioGroupRubros.addView(radioButton2);

                if (matchRubroSeleccionado) {
                    // RadioGroup assigns an id to each RadioButton added without one, so getId is
                    // read only after addView.
                    itemRubroChecked = radioButton2.getId();
                }

            }

            // Checks the suggestion now. A later match among the regular buttons replaces this
            // choice at the end, since the group keeps only one button checked.
            if(itemRubroChecked != 0) {
                radioGroupRubros.check(itemRubroChecked);
            }
        }

        for(int i = 0; i < rubros.size(); i++) {
            Rubro rubroPadre = rubros.get(i);

            TextView textPadre = new TextView(getContext());
            textPadre.setText(rubroPadre.getNombre().toUpperCase());
            textPadre.setTypeface(textPadre.getTypeface(), Typeface.BOLD);
            textPadre.setPadding(0, 5, 0, 0);
            radioGroupRubros.addView(textPadre);

            // A second-level rubro with a null child list becomes one button under its parent's
            // heading. One with a child list gets a button per child, labelled "RUBRO - child",
            // and deeper levels are not shown.
            if(rubroPadre.getRubros() != null) {
                for(int j = 0; j < rubroPadre.getRubros().size(); j++) {
                    Rubro rubro = rubroPadre.getRubros().get(j);

                    if(rubro.getRubros() == null) {
                        // Skips a leaf already listed under Sugeridos; List.contains relies on
                        // Rubro.equals.
                        if(!rubrosSugeridos.contains(rubro)) {
                            RadioButton radioButton2 = new RadioButton(getContext());
                            boolean matchRubroSeleccionado = rubroElegido != null && rubroElegido.getCodRubro().equals(rubro.getCodRubro());

                            radioButton2.setTag(rubro.getCodRubro());
                            radioButton2.setText(rubro.getNombre());
                            radioButton2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                            radioGroupRubros.addView(radioButton2);

                            if (matchRubroSeleccionado) {
                                itemRubroChecked = radioButton2.getId();
                            }
                        }
                    } else {
                        for(Rubro rubroHijo : rubro.getRubros()) {
                                RadioButton radioButton = new RadioButton(getContext());
                                boolean matchRubroSeleccionado = rubroElegido != null && rubroElegido.getCodRubro().equals(rubroHijo.getCodRubro());

                                radioButton.setTag(rubroHijo.getCodRubro());
                                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                radioButton.setText(rubro.getNombre().toUpperCase() + " - " + rubroHijo.getNombre());

                                radioGroupRubros.addView(radioButton);

                                if (matchRubroSeleccionado) {
                                    itemRubroChecked = radioButton.getId();
                                }
                        }
                    }
                }
            }
        }

        // Applies the last match found, whether it came from the suggestions or from the main
        // list.
        if(itemRubroChecked != 0) {
            radioGroupRubros.check(itemRubroChecked);
        }

        container.addView(radioGroupRubros);
    }
}
