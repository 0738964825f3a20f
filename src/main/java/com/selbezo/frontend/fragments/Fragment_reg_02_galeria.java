/*
 * Lets the user pick a gallery from the list held by ActivityRegistracion_02, filter it through a
 * search box, and say where the shop sits inside that gallery. If the selected gallery has a
 * structure, one input per dimension is built at runtime and the free number field is hidden;
 * otherwise the free number field is shown. The chosen gallery is kept in the static
 * galeria_seleccionada_id, which estaCompleto and getUbicacionEnGaleriaSeleccionada read.
 * Selection changes, search edits and input edits call back into the activity so it can refresh
 * its next button. initGalerias must run after onCreateView, because it uses getView(). In edit
 * mode the "dataLocal" intent extra prefills the gallery and its values.
 */
package com.selbezo.frontend.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.LocalUbicacionEnGaleria;
import com.selbezo.frontend.ActivityRegistracion_02;
import com.selbezo.frontend.adapters.AdapterGaleria;
import com.selbezo.responses.ResponseGetGalerias;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_reg_02_galeria extends Fragment {
    ListView listaGalerias;
    EditText et_nro_local;
    TextView label_nro_local;
    /**
     * Static, so the value is shared by every instance. It holds the trimmed text of the free
     * number field and is written only by that field's watcher, so it keeps its last value when
     * the gallery changes.
     */
    public static String nro_galeria;
    /**
     * Static id of the selected gallery, matched against codGaleria in the activity's list;
     * onCreateView resets it to null.
     */
    public static String galeria_seleccionada_id;
    /**
     * Set by setGaleriaFromGaleriaId; if it is set before the view exists, onCreateView applies it
     * once the widgets are bound.
     */
    public String galeria_seleccionada_id_desde_geolocalizacion;
    TextView contador_caracteres_nro_local;
    int maxLongitudNumeroGaleria = 0;
    private LinearLayout layoutDimensiones;
    /**
     * Maps idGaleriaEstructuraDimension to the EditText generated for it. renderDimensiones
     * rebuilds it, and estaCompleto and getUbicacionEnGaleriaSeleccionada read it to collect
     * values.
     */
    private final java.util.HashMap<Integer, EditText> dimensionInputs = new java.util.HashMap<>();
    /**
     * First generated input in structure order, used as the focus target when a gallery is picked.
     */
    private EditText firstDimensionInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_02_galeria_rediseno, null);
        Log.d("debug_creation", "onCreateView_galeria");
        // Clears the static selection, so a value left by an earlier instance counts for nothing
        // until edit mode or the user selects again.
        galeria_seleccionada_id = null;
        listaGalerias = view.findViewById(R.id.lista_galerias);
        et_nro_local = view.findViewById(R.id.numero_galeria);
        label_nro_local = view.findViewById(R.id.label_nro_local);
        contador_caracteres_nro_local = view.findViewById(R.id.contador_caracteres_numero_galeria);
        layoutDimensiones = view.findViewById(R.id.layout_dimensiones_galeria);
        maxLongitudNumeroGaleria = getResources().getInteger(R.integer.max_longitud_numero_galeria);
        // The counter limit comes from an integer resource rather than a constant in this class.
        Utils.setContador(getContext(),et_nro_local,contador_caracteres_nro_local,maxLongitudNumeroGaleria);
        et_nro_local.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refreshes nro_galeria and the next button; the value only
                // matters for galleries without a structure.
                nro_galeria= s.toString().trim();
                chequearActivacionSiguiente();
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        // getView() is still null inside onCreateView, so the freshly inflated view is passed for
        // seleccionarGaleria to find the search field in.
        if (galeria_seleccionada_id_desde_geolocalizacion != null){
            seleccionarGaleria(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the next button, since the static fields may have changed while the fragment
        // was paused.
        chequearActivacionSiguiente();
    }
    /**
     * Reads the gallery list the activity already loaded, fills the list, preselects the gallery
     * in edit mode, then attaches the click and search listeners.
     */
    public void initGalerias() {
        // Get galerias already loaded in Activity
        ArrayList<ResponseGetGalerias.Galeria> galerias = ((ActivityRegistracion_02) getActivity()).lista_galerias;

        // Setup the list UI
        AdapterGaleria adapter = new AdapterGaleria(getContext(), galerias);
        listaGalerias.setAdapter(adapter);

        // In Edit mode, preselect gallery
        ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getActivity().getIntent().getSerializableExtra("dataLocal");
        // Edit mode applies only when the stored shop says it is in a gallery; its codGaleria is
        // then looked up in the loaded list.
        if (dataLocal != null && dataLocal.getData() != null) {
            Boolean enGaleria = dataLocal.getData().getEnGaleria();
            if (enGaleria != null && enGaleria) {
                // In Edit mode, pre-select gallery and fill the number
                for (int i = 0; i < galerias.size(); i++) {
                    ResponseGetGalerias.Galeria galeria = galerias.get(i);
                    if (galeria.codGaleria.equals(dataLocal.getData().getCodGaleria())) {
                        galeria_seleccionada_id = galeria.codGaleria;
                        // Pre-fill number
                        List<LocalUbicacionEnGaleria> ubicacionEnGaleria = dataLocal.getData().getUbicacionEnGaleria();
                        if (ubicacionEnGaleria != null && !ubicacionEnGaleria.isEmpty()) {
                            // Use the first ubicacion of the list
                            LocalUbicacionEnGaleria ubicacion = ubicacionEnGaleria.get(0);
                            String numero = ubicacion.getValor();
                            EditText et_numero = getView().findViewById(R.id.numero_galeria);
                            // setText fires the number field's watcher, so nro_galeria also
                            // receives the stored value.
                            et_numero.setText(numero);
                        }
                        listaGalerias.setSelection(i);
                        // For a gallery with a structure, this builds the inputs and fills them
                        // from the stored locations by dimension id.
                        renderDimensiones();
                        chequearActivacionSiguiente();
                        break;
                    }
                }
            }
        }

        // Add listener for when a gallery is selected
        listaGalerias.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter, not the full list, so the position is
                // correct while a search filter is active.
                ResponseGetGalerias.Galeria galeriaSeleccionada = (ResponseGetGalerias.Galeria) parent.getItemAtPosition(position);
                String prev = Fragment_reg_02_galeria.galeria_seleccionada_id;
                Fragment_reg_02_galeria.galeria_seleccionada_id = galeriaSeleccionada.codGaleria;
                // Update UI to show which item is selected
                ((BaseAdapter) listaGalerias.getAdapter()).notifyDataSetChanged();
                // Inputs are rebuilt even when the same gallery is clicked again, so typed values
                // are replaced by defaults or stored values.
                renderDimensiones();
                // Focus moves only when the selection actually changed; clicking the already
                // selected gallery leaves focus where it is.
                boolean changed = !TextUtils.equals(prev, Fragment_reg_02_galeria.galeria_seleccionada_id);
                if (changed) {
                    focusFirstDimensionOrNumero();
                }
                chequearActivacionSiguiente();
            }
        });

        // Add filter for gallery search

        EditText search_galeria = getView().findViewById(R.id.search_galeria);
        search_galeria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString().trim();
                // An empty search restores the full list; any other text builds a new adapter over
                // the matching galleries.
                if (search.isEmpty()) {
                    AdapterGaleria adapter = new AdapterGaleria(getContext(), galerias);
                    listaGalerias.setAdapter(adapter);
                } else {
                    ArrayList<ResponseGetGalerias.Galeria> galeriasFiltradas = new ArrayList<>();
                    // Matching is a case-insensitive substring test on name or address after
                    // normalisation. For example, "galerías" becomes "GALERIA" and matches a name
                    // "Galería Sol", which becomes "GALERIA SOL".
                    String searchLower = replaceRareCharacters(search);
                    for (ResponseGetGalerias.Galeria galeria : galerias) {
                        // Process strings to remove accents and special characters for the search to work correctly
                        String nombreLower = replaceRareCharacters(galeria.nombre);
                        String direccionLower = replaceRareCharacters(galeria.direccion);

                        if (nombreLower.contains(searchLower) || direccionLower.contains(searchLower)) {
                            galeriasFiltradas.add(galeria);
                        }
                    }
                    AdapterGaleria adapter = new AdapterGaleria(getContext(), galeriasFiltradas);
                    listaGalerias.setAdapter(adapter);
                }
                chequearActivacionSiguiente();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Uppercases the text, folds the five acute-accented vowels to plain letters and turns
     * "GALERIAS" into "GALERIA". Other marks such as Ñ or Ü stay as they are.
     */
    private String replaceRareCharacters(String searchText) {
        return searchText.toUpperCase()
                .replace("Á", "A")
                .replace("É", "E")
                .replace("Í", "I")
                .replace("Ó", "O")
                .replace("Ú", "U")
                .replace("GALERIAS", "GALERIA");
    }

    /**
     * Finds the gallery whose code equals the geolocation id, selects it, scrolls to it and writes
     * its name into the search box. If no code matches, nothing changes.
     */
    private void seleccionarGaleria (View view){
        ArrayList<ResponseGetGalerias.Galeria> galerias = ((ActivityRegistracion_02) getActivity()).lista_galerias;
        for (int i = 0; i < galerias.size(); i++) {
            ResponseGetGalerias.Galeria galeria = galerias.get(i);
            if (galeria.codGaleria.equals(galeria_seleccionada_id_desde_geolocalizacion)) {
                String prev = Fragment_reg_02_galeria.galeria_seleccionada_id;
                Fragment_reg_02_galeria.galeria_seleccionada_id = galeria_seleccionada_id_desde_geolocalizacion;
                listaGalerias.smoothScrollToPosition(i);
                // view is null when called from setGaleriaFromGaleriaId, so the fragment's current
                // view is used instead.
                if (view == null){
                    EditText et_search_galeria = getView().findViewById(R.id.search_galeria);
                    // Once initGalerias has attached the search watcher, this text also filters
                    // the list down to matching galleries.
                    et_search_galeria.setText(galeria.nombre);
                } else {
                    EditText et_search_galeria = view.findViewById(R.id.search_galeria);
                    et_search_galeria.setText(galeria.nombre);
                }
                // After setting the galeria selection, render dimensions (layout) and decide final focus
                renderDimensiones();
                boolean changed = !TextUtils.equals(prev, Fragment_reg_02_galeria.galeria_seleccionada_id);
                if (changed) {
                    focusFirstDimensionOrNumero();
                }
                chequearActivacionSiguiente();
                break;
            }
        }
    }
    /**
     * Stores the id and tries to apply it at once. Any exception, such as one from a view or
     * gallery list not yet available, is caught and dropped; the stored id is applied again in
     * onCreateView.
     */
    public void setGaleriaFromGaleriaId(String galeria_seleccionada_id_desde_geolocalizacion) {
        this.galeria_seleccionada_id_desde_geolocalizacion = galeria_seleccionada_id_desde_geolocalizacion;
        try {
            seleccionarGaleria(null);
        } catch(Exception e) {
            e.getCause();
        }
    }
    /**
     * Shows the free number field and its counter, used for galleries that have no structure.
     */
    private void showNroLocal() {
        et_nro_local.setVisibility(View.VISIBLE);
        label_nro_local.setVisibility(View.VISIBLE);
        if (contador_caracteres_nro_local != null) {
            contador_caracteres_nro_local.setVisibility(View.VISIBLE);
        }

        ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getActivity().getIntent().getSerializableExtra("dataLocal");
        if (dataLocal != null) {
            dataLocal.getData();
        }
    }

    /**
     * Looks the static id up in the activity's list; returns null if nothing is selected or the id
     * is not in the list.
     */
    private com.selbezo.responses.ResponseGetGalerias.Galeria getGaleriaSeleccionada(){
        if (galeria_seleccionada_id == null) return null;
        ArrayList<com.selbezo.responses.ResponseGetGalerias.Galeria> galerias = ((com.selbezo.frontend.ActivityRegistracion_02) getActivity()).lista_galerias;
        for (com.selbezo.responses.ResponseGetGalerias.Galeria g : galerias){
            if (galeria_seleccionada_id.equals(g.codGaleria)){ return g; }
        }
        return null;
    }

    /**
     * Rebuilds the dimension area from scratch: old inputs, the id map and the first-input
     * reference are all cleared before the selected gallery is read.
     */
    private void renderDimensiones(){
        if (layoutDimensiones==null) return;
        layoutDimensiones.removeAllViews();
        dimensionInputs.clear();
        firstDimensionInput = null;
        com.selbezo.responses.ResponseGetGalerias.Galeria g = getGaleriaSeleccionada();
        if (g==null) return;
        java.util.List<com.selbezo.entities.GaleriaEstructuraDimensionDTO> estructura = g.estructura;
        // Without a structure, the single free number field stands in for the dimension inputs.
        if (estructura==null || estructura.isEmpty()){
            // sin estructura, mostrar campo libre de número
            showNroLocal();
            return;
        }
        // tiene estructura: ocultar campo libre
        et_nro_local.setVisibility(View.GONE);
        label_nro_local.setVisibility(View.GONE);
        if (contador_caracteres_nro_local!=null) contador_caracteres_nro_local.setVisibility(View.GONE);

        // Obtener ubicación existente (modo EDIT)
        java.util.List<com.selbezo.entities.LocalUbicacionEnGaleria> ubiList = null;
        // Stored locations from edit mode, used below to prefill each dimension by its id.
        com.selbezo.responses.ResponseGetLocalVendedor dataLocal = (com.selbezo.responses.ResponseGetLocalVendedor) getActivity().getIntent().getSerializableExtra("dataLocal");
        if (dataLocal!=null && dataLocal.getData()!=null){
            ubiList = dataLocal.getData().getUbicacionEnGaleria();
        }

        android.content.Context ctx = getContext();
        for (com.selbezo.entities.GaleriaEstructuraDimensionDTO d : estructura){
            // Etiqueta de la dimensión
            TextView label = new TextView(ctx);
            String nombre = d.nombre != null ? d.nombre.trim() : "";
            // Dimensions that are not obligatorio get " (opcional)" after their name; a null name
            // becomes an empty label.
            if (!d.obligatorio) nombre = nombre + " (opcional)";
            label.setText(nombre);
            // use app text appearance for labels
            label.setTextAppearance(ctx, R.style.Paragraph1BoltBlue);
            // apply small top margin between label and field
            LinearLayout.LayoutParams lblLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lblLp.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_standard);
            label.setLayoutParams(lblLp);
            layoutDimensiones.addView(label);
            // use the same EditText style as the activity controls
            EditText input = new EditText(new android.view.ContextThemeWrapper(ctx, R.style.EditTextRediseno), null, 0);
            input.setSingleLine(true);
            input.setHint(d.descripcion);
            // tipoDato "number" or "int", in any case, gives a numeric keyboard; null or any other
            // value gives plain text.
            if ("number".equalsIgnoreCase(d.tipoDato== null? "":d.tipoDato) || "int".equalsIgnoreCase(d.tipoDato==null? "":d.tipoDato)){
                input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            } else {
                input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            }
            // apply small top margin to remain visually separated from the label
            LinearLayout.LayoutParams etLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            etLp.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_xsmall);
            input.setLayoutParams(etLp);
            // Determinar valor a precargar según valor por defecto o ubicación existente
            String valorFinal = null;
            if (d.valorDefault!=null && !d.valorDefault.isEmpty()){
                valorFinal = d.valorDefault;
            }
            if (ubiList!=null){
                for (com.selbezo.entities.LocalUbicacionEnGaleria u : ubiList){
                    if (u.getIdGaleriaEstructuraDimension()==d.idGaleriaEstructuraDimension){
                        if (u.getValor()!=null){ valorFinal = u.getValor(); }
                        break;
                    }
                }
            }
            // Prefilling happens before the watcher is attached, so it does not trigger a
            // next-button check.
            if (valorFinal!=null){ input.setText(valorFinal); }
            input.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { chequearActivacionSiguiente(); }
                @Override public void afterTextChanged(Editable s) {}
            });
            layoutDimensiones.addView(input);
            // Keyed by dimension id; two dimensions sharing an id would leave only the later input
            // in the map.
            dimensionInputs.put(d.idGaleriaEstructuraDimension, input);
            if (firstDimensionInput == null) {
                firstDimensionInput = input; // recordamos la primera dimensión
            }
        }
    }

    /**
     * Clears focus from the search box and focuses the first visible dimension input, or else the
     * free number field.
     */
    private void focusFirstDimensionOrNumero(){
        View v = getView();
        if (v==null) return;
        // Limpiar foco del buscador
        EditText search = v.findViewById(R.id.search_galeria);
        if (search != null) search.clearFocus();
        EditText target = null;
        if (firstDimensionInput != null && firstDimensionInput.getVisibility() == View.VISIBLE) target = firstDimensionInput;
        else target = et_nro_local;
        if (target != null) {
            final EditText es = target;
            // Posting puts the work on the view's message queue behind pending layout, so inputs
            // added by renderDimensiones can take focus.
            es.post(() -> {
                // Pedir foco, llevar el cursor al final y abrir el teclado
                es.requestFocus();

                try {
                    CharSequence txt = es.getText();
                    if (txt != null) {
                        // Puts the cursor after the last character so the user continues typing at
                        // the end.
                        int pos = txt.length();
                        if (pos >= 0 && pos <= txt.length()) es.setSelection(pos);
                    }
                } catch (Exception ignored) {}

                Utils.showKeyboard(getContext(), es);
            });
        }
    }

    /**
     * Complete needs a selected gallery found in the list. Without a structure, nro_galeria must
     * be non-empty; with one, every obligatorio dimension needs an input whose trimmed text is
     * non-empty.
     */
    public boolean estaCompleto(){
        if (galeria_seleccionada_id==null) return false;
        com.selbezo.responses.ResponseGetGalerias.Galeria g = getGaleriaSeleccionada();
        if (g==null) return false;
        if (g.estructura==null || g.estructura.isEmpty()){
            return !TextUtils.isEmpty(nro_galeria);
        }
        for (com.selbezo.entities.GaleriaEstructuraDimensionDTO d : g.estructura){
            if (d.obligatorio){
                EditText et = dimensionInputs.get(d.idGaleriaEstructuraDimension);
                if (et==null || TextUtils.isEmpty(et.getText().toString().trim())) return false;
            }
        }
        return true;
    }

    /**
     * Returns an empty list when no gallery is selected. Without a structure it returns at most
     * one entry: id 1, empty metadata and the free number.
     */
    public java.util.List<LocalUbicacionEnGaleria> getUbicacionEnGaleriaSeleccionada(){
        java.util.ArrayList<LocalUbicacionEnGaleria> list = new java.util.ArrayList<>();
        com.selbezo.responses.ResponseGetGalerias.Galeria g = getGaleriaSeleccionada();
        if (g==null) return list;
        if (g.estructura==null || g.estructura.isEmpty()){
            if (!TextUtils.isEmpty(nro_galeria)){
                list.add(new LocalUbicacionEnGaleria(1,"","","","",false,"",true,nro_galeria));
            }
            return list;
        }
        // With a structure there is one entry per dimension in order, optional ones included; a
        // dimension without an input gets an empty value.
        for (com.selbezo.entities.GaleriaEstructuraDimensionDTO d : g.estructura){
            EditText et = dimensionInputs.get(d.idGaleriaEstructuraDimension);
            String valor = et!=null? et.getText().toString().trim():"";
            LocalUbicacionEnGaleria ubi = new LocalUbicacionEnGaleria(
                    d.idGaleriaEstructuraDimension,
                    d.nombre,
                    d.descripcion,
                    d.tipoDato,
                    d.prefijo,
                    d.usarPorDefault,
                    d.valorDefault != null ? d.valorDefault : "",
                    d.obligatorio,
                    valor
            );
            list.add(ubi);
        }
        return list;
    }

        /**
         * Asks the host activity to re-evaluate its next button, passing 0; it does nothing under
         * any other host activity.
         */
        private void chequearActivacionSiguiente() {
            if (getActivity() instanceof ActivityRegistracion_02) {
                ((ActivityRegistracion_02) getActivity()).actualizarEstadoBotonSiguiente(0);
            }
        }
}
