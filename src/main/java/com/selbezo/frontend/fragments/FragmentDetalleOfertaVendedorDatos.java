/*
 * Holds the data step of a seller's offer form: name, category, unit, currency, wholesale,
 * previous and retail prices, minimum-quantity note, sizes, description and an optional SKU. The
 * host ActivityDetalleOfertaVendedor supplies the category tree and the offer being edited.
 * inicializarFragment copies that offer into the views, resolves its category and rebuilds the
 * unit and currency spinners, while getters such as getPrecioValor, getUnidad, getMoneda and
 * opcionMinoristaElegida expose what the user entered. Edits set the activity's modification flag,
 * and the product name and SKU are checked on focus loss against a cached forbidden-word list and
 * a server uniqueness call. onCreateView must have run, with initView before initializingObjects,
 * before inicializarFragment or the focus helpers are used.
 */
package com.selbezo.frontend.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.IdNameBooleanItem;
import com.selbezo.entities.Moneda;
import com.selbezo.entities.ProductLocalExt;
import com.selbezo.entities.Rubro;
import com.selbezo.entities.UnidadMedida;
import com.selbezo.enums.OpcionMinorista;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityDetalleOfertaVendedor;
import com.selbezo.frontend.DialogRubrosRedesign;
import com.selbezo.frontend.adapters.AdapterMonedaSpinner;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.fragments.nuevoproducto.adapter.AdapterProductoUnidadSpinner;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.responses.ResponseGetPalabrasProhibidas;
import com.selbezo.responses.ResponsePalabrasProhibidas;
import com.selbezo.responses.ResponseValidationSKU;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.MoneyInputFilter;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Fragment que contiene datos de la Oferta
 * */
public class FragmentDetalleOfertaVendedorDatos extends Fragment implements View.OnClickListener {

    /**
     * Category chosen for the offer. selectRubro or inicializarFragment sets it, it is saved and
     * restored across state changes, and it is passed to the category dialog as the current
     * choice. Its parent and grandparent names come from normalizarNombrePadresRubros.
     */
    public Rubro rubro_elegido;
    private EditText editPrecio;
    private EditText editSku;
    private LinearLayout layoutGeneral;
    /**
     * Units behind the unit spinner, copied from the chosen category. When the category has two or
     * more units, a placeholder sits at index 0. The list stays null until a category has been
     * applied.
     */
    private List<UnidadMedida> unidades;
    /**
     * Currencies behind the currency spinner, built the same way: a copy of the category's list,
     * with a placeholder at index 0 when there is more than one currency.
     */
    private List<Moneda> monedas;
    /**
     * Retail-price choice returned by opcionMinoristaElegida(). It starts as OPCION_CERRAR and is
     * changed by onNeutral, onOK, onCancel, the re-enable button and setOferta.
     */
    private int opcionMinoristaElegida = OpcionMinorista.OPCION_CERRAR.id;

    private EditText lblDetalleCompleto;
    /**
     * Digit limits handed to every MoneyInputFilter on the three price fields.
     */
    private final int DIGITS_BEFORE_COMA = 6;
    private final int DIGITS_AFTER_COMA = 2;
    private TextView txtUnidad;
    private Spinner spinnerUnidad;
    private TextView txtMoneda;
    private Spinner spinnerMoneda;
    private ConstraintLayout layoutUnidad;
    private ConstraintLayout layoutMoneda;
    /**
     * Unit picked in the spinner, or the only unit when the category has just one. It is null when
     * the category has none and right after the multi-unit spinner is rebuilt. It holds the
     * placeholder when position 0 is picked.
     */
    private UnidadMedida unidadMedidaSelected = null;
    /**
     * Currency returned by getMoneda. It survives a state restore so that showMonedas can reselect
     * it. It holds the placeholder Moneda when several currencies exist and none has been picked.
     */
    private Moneda monedaSelected = null;
    /**
     * Text of the placeholder entry put at the top of both spinners. setSimbolo compares against
     * this same String instance, while the unit listener compares by content and ignores case.
     */
    private String optionSpinnerDefault = "Seleccione";
    private TextView simbolo_mayorista;
    private TextView simbolo_anterior;
    private TextView simbolo_minorista;
    private TextView lblPrecioMayorista;
    private TextView lblPrecioMinorista;

    /**
     * Becomes true in showSku when the SKU section is shown. onClick then clears SKU focus before
     * moving on.
     */
    public boolean showSku = false;
    /**
     * Starts true, so an offer without SKU checking is not held back. It drops to false as soon as
     * a check starts and returns to true only when the server reports the SKU as free.
     */
    public boolean validSku = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container. showUnidades and showMonedas toggle the
        // containers looked up here, and inicializarFragment makes layoutGeneral visible at its
        // end.
        View v = inflater.inflate(R.layout.fragment_detalle_oferta_vendedor_datos_rediseno, container, false);
        this.layoutGeneral = (LinearLayout) v.findViewById(R.id.layout_general);
        this.layoutUnidad = (ConstraintLayout) v.findViewById(R.id.layout_unidad);
        this.layoutMoneda = (ConstraintLayout) v.findViewById(R.id.layout_moneda);

        // initView has to run first because it assigns editSku. showSku, called from
        // initializingObjects, attaches the SKU focus listener to that field.
        initView(v);
        initializingObjects(v);

        return v;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the category and the chosen currency go into the bundle. Both are stored as
        // Serializable.
        outState.putSerializable("rubro_elegido", rubro_elegido);
        outState.putSerializable("moneda", monedaSelected);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Restoring happens only when a category was saved. The currency is restored before
        // showMonedas runs, so with several currencies the spinner reselects it by ISO code
        // instead of starting on the placeholder.
        if(savedInstanceState != null) {
            Serializable rubroSelected = savedInstanceState.getSerializable("rubro_elegido");
            if(rubroSelected != null) {
                rubro_elegido = (Rubro) rubroSelected;
                Serializable monedaSelectedS = savedInstanceState.getSerializable("moneda");
                if(monedaSelectedS != null) {
                    monedaSelected = (Moneda) monedaSelectedS;
                }
                // Rebuilding both spinners from the restored category and re-running
                // actualizarCantMinima brings the unit, currency and minimum-quantity views back
                // in line with the saved state.
                showUnidades(rubro_elegido);
                showMonedas(rubro_elegido);
                actualizarCantMinima();
            }
        }
    }

    /*
     * Inicializamos componentes de interfaz
     * y otras configuraciones
     * */
    private void initializingObjects(View v) {

        ((EditText) v.findViewById(R.id.detalle_oferta)).setOnTouchListener(new View.OnTouchListener() {
            // Lets the multi-line description scroll inside itself. Asking the parent not to
            // intercept keeps an enclosing scroll container from taking the drag, and returning
            // false leaves the normal EditText touch handling in place.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Each text field is tied to its character-counter label, with the maximum length read
        // from integer resources.
        Utils.setContador(getContext(), (EditText) v.findViewById(R.id.nombre_producto_editar), (TextView) v.findViewById(R.id.contadorCaracteresTitulo), getResources().getInteger(R.integer.max_longitud_nombre_producto));
        Utils.setContador(getContext(), (EditText) v.findViewById(R.id.aclaracion_precio), (TextView) v.findViewById(R.id.contadorCaracteresAclaracionPrecio), getResources().getInteger(R.integer.max_longitud_aclaracion_compra_min_producto));
        Utils.setContador(getContext(), (EditText) v.findViewById(R.id.talles), (TextView) v.findViewById(R.id.contadorCaracteresTalles), getResources().getInteger(R.integer.max_longitud_talles));
        Utils.setContador(getContext(), (EditText) v.findViewById(R.id.detalle_oferta), (TextView) v.findViewById(R.id.contadorCaracteresDescripcion), getResources().getInteger(R.integer.max_longitud_descripcion_producto));

        ((EditText) v.findViewById(R.id.nombre_producto_editar)).setFilters(new InputFilter[]{new Utils.EmojiExcludeFilter()});
        ((EditText) v.findViewById(R.id.detalle_oferta)).setFilters(new InputFilter[]{new Utils.EmojiExcludeFilter()});

        // The category field, pause, next and the two info buttons share onClick, which dispatches
        // on the view id.
        v.findViewById(R.id.et_rubro).setOnClickListener(this);
        ((EditText) v.findViewById(R.id.precio_valor)).addTextChangedListener(this.precioTextWatcher);
        ((TextView) v.findViewById(R.id.precio_valor)).setFilters(new InputFilter[] { new MoneyInputFilter(DIGITS_BEFORE_COMA,DIGITS_AFTER_COMA)});
        ((EditText) v.findViewById(R.id.precio_valor_descuento)).addTextChangedListener(this.precioDescuentiTextWatcher);
        ((TextView) v.findViewById(R.id.precio_valor_descuento)).setFilters(new InputFilter[] { new MoneyInputFilter(DIGITS_BEFORE_COMA,DIGITS_AFTER_COMA)});
        // Each setFilters call in this method replaces the field's whole filter array. The price
        // fields therefore keep only their MoneyInputFilter, and the name and description keep
        // only the emoji filter.
        v.findViewById(R.id.pausar_oferta).setOnClickListener(this);
        v.findViewById(R.id.siguiente).setOnClickListener(this);
        v.findViewById(R.id.info_precio_descuento).setOnClickListener(this);
        v.findViewById(R.id.info_precio_minorista).setOnClickListener(this);
        // The retail delete button has its own listener because onOK and setOnClickPlusListener
        // switch it between deleting and re-enabling the retail price.
        v.findViewById(R.id.info_eliminar_precio_minorista).setOnClickListener(setOnClickDeleteListener);
        // The retail price field gets the same money filter as the wholesale and previous price
        // fields.
        EditText et = (EditText) v.findViewById(R.id.precio_valor_minorista);
        et.setFilters(new InputFilter[] { new MoneyInputFilter(DIGITS_BEFORE_COMA,DIGITS_AFTER_COMA)});
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((EditText) v.findViewById(R.id.aclaracion_precio)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the minimum-quantity field appends the unit name to a bare number. See
                // actualizarCantMinima.
                if(!hasFocus) {
                    actualizarCantMinima();
                }
            }
        });
        // These read the stored general configuration. The retail and SKU sections are shown only
        // for stores that qualify, and getPalabrasProhibidas starts the word-list download when
        // the list is not cached yet.
        showPrecioMinorista(v);
        showSku(v);
        getPalabrasProhibidas();
        this.txtUnidad = (TextView) v.findViewById(R.id.label_unidad);
        this.spinnerUnidad = (Spinner) v.findViewById(R.id.spinner_unidad);
        this.spinnerUnidad.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes unidades directly, so the adapter must hold this same list,
                // placeholder included. showUnidades keeps the two in step.
                unidadMedidaSelected = unidades.get(position);
                // With a real unit picked, both price labels gain its lowercased singular name: a
                // unit "Caja" adds " (por caja)" after each label. Picking the placeholder
                // restores the plain labels.
                if(!unidadMedidaSelected.getNombreSingular().equalsIgnoreCase(optionSpinnerDefault)){
                    lblPrecioMayorista.setText(getString(R.string.precio_mayorista) + " (por "+unidadMedidaSelected.getNombreSingular().toLowerCase()+")");
                    lblPrecioMinorista.setText(getString(R.string.precio_minorista) + " (por "+unidadMedidaSelected.getNombreSingular().toLowerCase()+")");
                } else {
                    lblPrecioMayorista.setText(getString(R.string.precio_mayorista));
                    lblPrecioMinorista.setText(getString(R.string.precio_minorista));
                }
                // Runs again so that a bare number in the minimum-quantity field picks up the
                // newly chosen unit.
                actualizarCantMinima();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /* Configuracion de Monedas */
        this.txtMoneda = (TextView) v.findViewById(R.id.label_moneda);
        this.spinnerMoneda = (Spinner) v.findViewById(R.id.spinner_moneda);
        this.simbolo_mayorista = (TextView) v.findViewById(R.id.simbolo_mayorista);
        this.simbolo_anterior = (TextView) v.findViewById(R.id.simbolo_anterior);
        this.simbolo_minorista = (TextView) v.findViewById(R.id.simbolo_minorista);
        this.spinnerMoneda.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All three price symbols follow the symbol of the currency just picked.
                monedaSelected = monedas.get(position);
                setSimbolo(simbolo_mayorista, monedaSelected.getSimbolo(), (EditText) getView().findViewById(R.id.precio_valor));
                setSimbolo(simbolo_anterior, monedaSelected.getSimbolo(), (EditText) getView().findViewById(R.id.precio_valor_descuento));
                setSimbolo(simbolo_minorista, monedaSelected.getSimbolo(), (EditText) getView().findViewById(R.id.precio_valor_minorista));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /* Label de precio de las distintas unidades*/
        this.lblPrecioMayorista = (TextView) v.findViewById(R.id.label_precio);
        this.lblPrecioMinorista = (TextView) v.findViewById(R.id.label_precio_minorista);
    }

    /**
     * Appends the plural unit name to the minimum-quantity text only when that text is a plain
     * integer. With one unit whose plural is "Cajas", "10" becomes "10 cajas". With several units
     * it uses the spinner's entry and changes nothing while the placeholder at position 0 is
     * selected. Text such as "10 cajas" fails parseInt, and the empty catch leaves it as it is.
     * The same happens when the view is gone.
     */
    private void actualizarCantMinima() {
        try{
            EditText et = (EditText) getView().findViewById(R.id.aclaracion_precio);
            String cantidad = et.getText().toString();
            // parseInt serves only as a test here. Empty or non-numeric text throws and ends the
            // method through the catch.
            int q = Integer.parseInt(cantidad);
            if ((this.unidades != null) && (this.unidades.size() > 0)) {
                if (this.unidades.size() == 1) {
                    et.setText(cantidad + " " +
                            this.unidades.get(0).getNombrePlural().toLowerCase());
                } else {
                    if (this.spinnerUnidad.getSelectedItemPosition() != 0) {
                        et.setText(cantidad + " " +
                                this.unidades.get(this.spinnerUnidad.getSelectedItemPosition()).getNombrePlural().toLowerCase());
                    }
                }
            }
        } catch (Exception e){}
    }

    /**
     * The retail price section is shown only when the configuration holds a store whose
     * esMinorista() returns true. Without a store it stays hidden.
     */
    private void showPrecioMinorista(View v) {
        ConfiguracionGeneral cg = Utils.getConfiguracion(getContext());

        ResponseGetLocalVendedor local = null;

        if (cg.local != null) {
            local = cg.local;
        }
        if (local != null && local.esMinorista()) {
            v.findViewById(R.id.layout_precio_minorista).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.layout_precio_minorista).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the SKU section when the store's characteristics contain an active entry with id 11,
     * then adds its counter and a server check that runs on focus loss. The loop only ever makes
     * the section visible and never hides it.
     */
    private void showSku(View v) {
        ConfiguracionGeneral cg = Utils.getConfiguracion(getContext());

        if (cg.local != null) {
            for (IdNameBooleanItem caracteristica: cg.local.getData().getCaracteristicasList()) {
                if(caracteristica.id == 11 && caracteristica.activo){
                    this.showSku = true;
                    v.findViewById(R.id.layout_sku).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.sku_producto_editar).setVisibility(View.VISIBLE);
                }
            }
        }

        if(this.showSku){
            Utils.setContador(getContext(), (EditText) v.findViewById(R.id.sku_producto_editar), (TextView) v.findViewById(R.id.contadorCaracteresSku), getResources().getInteger(R.integer.max_longitud_sku_producto));
            // The check runs each time the field loses focus with non-empty text. That includes
            // the focus clear that onClick performs before moving to the next page.
            this.editSku.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if(!hasFocus){
                        if(!editSku.getText().toString().isEmpty()){
                            // An existing offer sends its own product code, and a new offer sends
                            // "0".
                            boolean esActualizacion = getOwnerActivity().oferta != null;
                            ConfiguracionGeneral cg = Utils.getConfiguracion(getContext());
                            // The SKU is marked invalid before the request is queued, so anything
                            // reading validSku sees false until a reply arrives.
                            validSku = false;
                            ApiUtils.getApiServiceVendedor().validSku(AccessUtils.INSTANCE.getAccessToken(),
                                            Utils.getTenant(),
                                            cg.local.getData().getCodLocal(),
                                            esActualizacion ? String.valueOf(getOwnerActivity().oferta.codProducto) : "0",
                                            editSku.getText().toString())
                                    .enqueue(new Callback<ResponseValidationSKU>() {
                                        @Override
                                        public void onResponse(Call<ResponseValidationSKU> call, Response<ResponseValidationSKU> response) {
                                            if (getActivity() != null) {
                                                ((ActivityCustom) getActivity()).hideProgressDialog();
                                            }
                                            // A reply other than 200 changes nothing, so validSku
                                            // stays false from the start of the check.
                                            if (response.code() == 200) {
                                                ResponseValidationSKU responseWrapper = response.body();
                                                if(responseWrapper != null) {
                                                    // A null data flag is treated the same as true: the
                                                    // SKU counts as already registered and the warning
                                                    // is shown.
                                                    if ((responseWrapper.getData() == null) || responseWrapper.getData()) {
                                                        validSku = false;
                                                        v.findViewById(R.id.warning_sku_ya_registrado).setVisibility(View.VISIBLE);
                                                    } else {
                                                        validSku = true;
                                                        v.findViewById(R.id.warning_sku_ya_registrado).setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    validSku = false;
                                                    v.findViewById(R.id.warning_sku_ya_registrado).setVisibility(View.VISIBLE);
                                                    Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseValidationSKU> call, Throwable t) {
                                            // On a network failure only a toast appears, and
                                            // validSku stays false.
                                            Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    }
                }
            });
        }
    }

    /**
     * Casts the host activity. Each caller assumes the fragment lives in
     * ActivityDetalleOfertaVendedor, and getActivity() returns null once the fragment is detached.
     */
    private ActivityDetalleOfertaVendedor getOwnerActivity() {
        return (ActivityDetalleOfertaVendedor) getActivity();
    }

    /*
     * Inicializamos vistas con valores por defecto y otras configuraciones
     * */
    private void initView(View v) {
        ((EditText) v.findViewById(R.id.nombre_producto_editar)).addTextChangedListener(ifModifiedTextWatcher);
        ((EditText) v.findViewById(R.id.nombre_producto_editar)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the name field loses focus, its text is checked against the cached
                // forbidden-word list.
                if(!hasFocus) {
                    validateWarning(((EditText) v).getText().toString());
                }

            }
        });

        ((EditText) v.findViewById(R.id.precio_valor)).addTextChangedListener(ifModifiedTextWatcher);
        ((EditText) v.findViewById(R.id.precio_valor_descuento)).addTextChangedListener(ifModifiedTextWatcher);
        ((EditText) v.findViewById(R.id.aclaracion_precio)).addTextChangedListener(ifModifiedTextWatcher);
        ((EditText) v.findViewById(R.id.talles)).addTextChangedListener(ifModifiedTextWatcher);
        ((EditText) v.findViewById(R.id.detalle_oferta)).addTextChangedListener(ifModifiedTextWatcher);
        // editSku must be assigned here, before initializingObjects calls showSku.
        this.editSku = (EditText) v.findViewById(R.id.sku_producto_editar);

    }

    /*
     * Permite detectar cuando el usuario modifico algun texto o campo
     * y actua de acuerdo a esto
     * */
    TextWatcher ifModifiedTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Any text change in the watched fields sets the host activity's modification flag.
        // Nothing in this class sets it back to false.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            getOwnerActivity().flag_modifico_algo = true;
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Metodo para validar restricciones , y mostrar mensaje de alerta
     */
    public void validateWarning(String name) {

        // The check runs only once the word list has been downloaded. Before that, nothing is
        // shown or hidden.
        if (aat_app.palabrasProhibidas != null) {
            List<ResponsePalabrasProhibidas> palabrasProhibidas = aat_app.palabrasProhibidas.getData();
            boolean warning = false;
            boolean forbbiden_words = false;

            if (palabrasProhibidas != null) {
                // The sort happens in place on the shared cached list. The natural order of
                // ResponsePalabrasProhibidas therefore decides which rule is tried first.
                Collections.sort(palabrasProhibidas);
                // The outer loop stops after the first blocking match, but warnings do not stop
                // it. Several warnings can be posted, and the last one posted stays on screen.
                for (int i = 0; !forbbiden_words && i < palabrasProhibidas.size(); i++) {
                    ResponsePalabrasProhibidas response = palabrasProhibidas.get(i);

                    if (response.getPalabraList() != null) {
                        for (int j = 0; j < response.getPalabraList().size(); j++) {

                            String prohibida = response.getPalabraList().get(j);
                            // Both strings are lowercased, so matching ignores case.
                            // Utils.containsWord decides what counts as a word match.
                            if (Utils.containsWord(name.toLowerCase(), prohibida.toLowerCase())) {
                                // la palabra esta dentro de la lista de restricctiones

                                if (response.getAccion().equalsIgnoreCase("advertir")) {
                                    // mostrar mensaje de advertencia
                                    String mensaje = response.getMensaje();
                                    // The {palabra} placeholder in the server message is replaced
                                    // with the matched word, and that word is styled inside the
                                    // text. The message "No uses {palabra}" with the word "gratis"
                                    // becomes "No uses gratis", styled from index 8 to 14.
                                    String mensajeAMostrar = mensaje.replace("{palabra}", prohibida);
                                    Spannable spanning = new SpannableString(mensajeAMostrar);
                                    spanning.setSpan(new TextAppearanceSpan(getContext(), R.style.WarningWords),
                                            mensajeAMostrar.indexOf(prohibida),
                                            mensajeAMostrar.indexOf(prohibida) + prohibida.length(),
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    showWarningWord(spanning);
                                    warning = true;
                                }

                                // A blocking rule takes effect only while the activity returns a
                                // data tab. Otherwise the match is skipped and the scan goes on.
                                if (response.getAccion().equalsIgnoreCase("bloquear")) {
                                    // mostrar mensaje de bloqueo
                                    if (getOwnerActivity().getTabVendedorDatos() != null) {

                                        String mensaje = response.getMensaje();
                                        String mensajeAMostrar = mensaje.replace("{palabra}", prohibida);
                                        Spannable spanning = new SpannableString(mensajeAMostrar);
                                        spanning.setSpan(new TextAppearanceSpan(getContext(), R.style.ForbiddenWords),
                                                mensajeAMostrar.indexOf(prohibida),
                                                mensajeAMostrar.indexOf(prohibida) + prohibida.length(),
                                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                        showForbiddenWord(spanning);
                                        forbbiden_words = true;
                                        // Leaves the inner loop, and forbbiden_words then ends the
                                        // outer one.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Without a warning, the panel and the name field are reset straight away. A block
            // also reaches this reset, but showForbiddenWord draws the error 200 ms later, so the
            // error appears afterwards. When a warning was posted, the old panel stays until the
            // delayed call redraws it.
            if (!warning) {
                View v = getView();

                if (v != null) {
                    View linearLayout = v.findViewById(R.id.layout_palabras_prohibidas);

                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }

                    AppCompatEditText editText = (AppCompatEditText) v.findViewById(R.id.nombre_producto_editar);

                    if (editText != null) {
                        // Removes the icon that setWordWarningError places on the right of the
                        // name field.
                        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        editText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_edit_rediseno));
                    }
                }
            }
        }
    }

    private TextWatcher precioDescuentiTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Any "." typed into the previous price becomes ",". The setText call triggers this
            // watcher again, but the new text has no dot, so it stops after one extra pass. The
            // swap keeps the length, so the cursor lands at the end.
            if (s.toString().contains(".")) {
                ((EditText) getView().findViewById(R.id.precio_valor_descuento)).setText(s.toString().replace(".", ","));
                ((EditText) getView().findViewById(R.id.precio_valor_descuento)).setSelection(s.length());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher precioTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Same dot-to-comma swap for the wholesale price: typing "12.5" leaves "12,5".
            if (s.toString().contains(".")) {
                ((EditText) getView().findViewById(R.id.precio_valor)).setText(s.toString().replace(".", ","));
                ((EditText) getView().findViewById(R.id.precio_valor)).setSelection(s.length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Walks the activity's three-level category tree. Each second-level category gets its parent's
     * name, and each third-level one gets its parent's and grandparent's names, which the category
     * label then joins. Null entries and empty lists are skipped, and top-level categories get
     * nothing.
     */
    private void normalizarNombrePadresRubros() {
        ActivityDetalleOfertaVendedor activity = getOwnerActivity();
        if (activity == null) {
            return;
        }

        if (activity.rubros != null && activity.rubros.data != null && !activity.rubros.data.isEmpty()) {
            for (Rubro rubroPadre : activity.rubros.data) {
                if (rubroPadre == null) {
                    continue;
                }

                List<Rubro> subRubros = rubroPadre.getRubros();
                if (subRubros == null || subRubros.isEmpty()) {
                    continue;
                }

                for (int i = 0; i < subRubros.size(); i++) {
                    Rubro subRubro = subRubros.get(i);
                    if (subRubro == null) {
                        continue;
                    }

                    subRubro.setNombrePadre(rubroPadre.getNombre());

                    List<Rubro> hojas = subRubro.getRubros();
                    if (hojas != null && !hojas.isEmpty()) {
                        for (int j = 0; j < hojas.size(); j++) {
                            Rubro hoja = hojas.get(j);
                            if (hoja == null) {
                                continue;
                            }

                            hoja.setNombrePadre(subRubro.getNombre());
                            hoja.setNombreAbuelo(rubroPadre.getNombre());
                        }
                    }
                }
            }
        }
    }

    /**
     * Records OPCION_CERRAR and leaves the views as they are.
     */
    public void onNeutral() {
        opcionMinoristaElegida = OpcionMinorista.OPCION_CERRAR.id;
    }

    /**
     * Records OPCION_PRODUCTO_NO_MINORISTA and disables and clears the retail field. It also greys
     * its container, hides its symbol and turns the button into a re-enable button wired to
     * setOnClickPlusListener. inicializarFragment makes the same view changes for an offer stored
     * with retail price -1.
     */
    public void onOK() {
        opcionMinoristaElegida = OpcionMinorista.OPCION_PRODUCTO_NO_MINORISTA.id;

        Button button = (Button) getView().findViewById(R.id.info_eliminar_precio_minorista);
        EditText et = (EditText) getView().findViewById(R.id.precio_valor_minorista);
        et.setEnabled(false);
        et.setText("");
        getView().findViewById(R.id.container_precio_minorista).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edit_day_close));
        et.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparente));
        simbolo_minorista.setVisibility(View.INVISIBLE);
        button.setText(R.string.btn_habilitar_precio_min);
        button.setOnClickListener(this.setOnClickPlusListener);
    }

    /**
     * Records OPCION_VENDEDOR_NO_MINORISTA and hides the whole retail section, not just the field.
     */
    public void onCancel() {
        opcionMinoristaElegida = OpcionMinorista.OPCION_VENDEDOR_NO_MINORISTA.id;
        View v = getView();
        v.findViewById(R.id.layout_precio_minorista).setVisibility(View.GONE);
    }

    private View.OnClickListener setOnClickDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No dialog is shown once the fragment has lost its context.
            if (getContext() != null) {
                showMinoristaDialog();
            }
        }
    };

    public void showMinoristaDialog() {
        // Three-option dialog with a question icon, asking how to handle removing the retail
        // price.
        Utils.showThreeOptionsCustomDialogPrecioMin(
                getActivity().getSupportFragmentManager(),
                 getString(R.string.precio_minorista_dialog_title),
                getString(R.string.eliminar_precio_minorista),
                getString(R.string.precio_por_mayor_producto),
                getString(R.string.no_minorista),
                getString(R.string.cancelar_eliminar_precioMin),
                R.drawable.dialog_pregunta, true);
    }

    /**
     * Reverses onOK. It re-enables the field and its symbol, restores the normal background,
     * resets the choice to OPCION_CERRAR and points the button back at the delete listener. The
     * text cleared by onOK stays empty.
     */
    private View.OnClickListener setOnClickPlusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            opcionMinoristaElegida = OpcionMinorista.OPCION_CERRAR.id;
            Button button = (Button) getView().findViewById(R.id.info_eliminar_precio_minorista);
            EditText et = (EditText) getView().findViewById(R.id.precio_valor_minorista);
            et.setEnabled(true);
            getView().findViewById(R.id.container_precio_minorista).setBackgroundResource(R.drawable.background_edit_rediseno);
            et.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparente));
            simbolo_minorista.setVisibility(View.VISIBLE);
            button.setText(R.string.btn_eliminar_precio_min);
            button.setOnClickListener(setOnClickDeleteListener);
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Ids without a case fall to default and do nothing.
        switch (v.getId()) {
            case R.id.info_precio_descuento:
                // Info dialog with a single "Entendido" button. All of its callbacks are empty, so
                // closing it has no further effect.
                Utils.showCustomDialog(
                        getActivity().getSupportFragmentManager(),
                        "Precios con descuento",
                        "El precio que cargues en el campo \"precio anterior\" se mostrará tachado.\nDe esa forma podés mostrarle a los compradores que tu precio está rebajado",
                        "Entendido",
                        null,
                        R.drawable.dialog_info,
                        true, new CustomDialogFragment.ICustomDialogCallback() {
                            @Override
                            public void onPrimaryOptionClicked() {

                            }

                            @Override
                            public void onSecondaryOptionClicked() {

                            }

                            @Override
                            public void onThirdOptionClicked() {

                            }

                            @Override
                            public void onClose() {

                            }
                        }
                );
                break;
            case R.id.info_precio_minorista:
                Utils.showCustomDialog(
                        getActivity().getSupportFragmentManager(),
                        getString(R.string.precio_minorista),
                        getString(R.string.info_precio_min),
                        "Entendido",
                        null,
                        R.drawable.dialog_info,
                        true, new CustomDialogFragment.ICustomDialogCallback() {
                            @Override
                            public void onPrimaryOptionClicked() {

                            }

                            @Override
                            public void onSecondaryOptionClicked() {

                            }

                            @Override
                            public void onThirdOptionClicked() {

                            }

                            @Override
                            public void onClose() {

                            }
                        }
                );
                break;
            case R.id.siguiente:
                // Clearing focus from the SKU field fires its focus listener. With text present,
                // that listener sets validSku to false and queues the server check before
                // siguientePagina runs.
                if(this.showSku){
                    this.editSku.clearFocus();
                }
                getOwnerActivity().siguientePagina();
                break;
            case R.id.pausar_oferta:
                getOwnerActivity().pausarOferta();
                break;
            case R.id.et_rubro:

                // When the category tree has not been downloaded, the no-connection screen is
                // shown instead of the dialog.
                if (getOwnerActivity().rubros.data == null) {
                    getOwnerActivity().toggleNoConnectionScreen(true, true, null);
                   return;
                }

                // The dialog receives the tree, the current category and the current product name.
                // A non-null pick goes through selectRubro.
                DialogRubrosRedesign dialog = new DialogRubrosRedesign(
                        new DialogOptionListener() {
                            @Override
                            public void objeto_seleccionado(Object o) {
                                if (o != null) {
                                    selectRubro((Rubro) o);
                                }
                            }
                        }, getOwnerActivity().rubros.data, rubro_elegido, ((TextView) getView().findViewById(R.id.nombre_producto_editar)).getText().toString(), null, false);
                dialog.show(getActivity().getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    /*
     * Actualizamos el campo rubro
     * */
    private void selectRubro(Rubro rubro) {

        // The first pick does not set the modified flag. Later picks set it only when the category
        // code differs from the previous one.
        if (this.rubro_elegido != null){
            if (!this.rubro_elegido.getCodRubro().equals(rubro.getCodRubro())){
                getOwnerActivity().flag_modifico_algo = true;
            }
        }

        this.rubro_elegido = rubro;
        // The label reads grandparent - parent - name, or parent - name when there is no
        // grandparent name, as for a second-level category.
        String padre = this.rubro_elegido.getNombrePadre();
        String abuelo = this.rubro_elegido.getNombreAbuelo();

        ((TextView)getView().findViewById(R.id.et_rubro)).setText((abuelo == null ? "" : abuelo + " - ") + padre + " - " + this.rubro_elegido.getNombre());
        // A new category rebuilds both spinners from its own lists, then updates the
        // minimum-quantity text.
        showUnidades(rubro);
        showMonedas(rubro);
        actualizarCantMinima();
    }

    /*
     * Mostrar spiners de unidades según rubro elegido
     * */
    private void showUnidades(Rubro rubro) {
        // The category's list is copied, so the placeholder added below never reaches the
        // category's own list. A null list counts as empty.
        this.unidades = rubro.getUnidadDeMedidaList() != null ? new ArrayList<UnidadMedida>(rubro.getUnidadDeMedidaList()) : new ArrayList<UnidadMedida>();
        // With no units, the unit picker is hidden and the price labels lose any unit suffix.
        if(unidades.isEmpty()){
            unidadMedidaSelected = null;
            layoutUnidad.setVisibility(View.GONE);
            txtUnidad.setVisibility(View.GONE);
            spinnerUnidad.setVisibility(View.GONE);
            this.lblPrecioMayorista.setText(getString(R.string.precio_mayorista));
            this.lblPrecioMinorista.setText(getString(R.string.precio_minorista));
        } else if(unidades.size() == 1){
            layoutUnidad.setVisibility(View.GONE);
            txtUnidad.setVisibility(View.GONE);
            spinnerUnidad.setVisibility(View.GONE);
            this.unidadMedidaSelected = unidades.get(0);
            this.lblPrecioMayorista.setText(getString(R.string.precio_mayorista));
            this.lblPrecioMinorista.setText(getString(R.string.precio_minorista) + " (por "+unidades.get(0).getNombreSingular().toLowerCase()+")");
        } else {
            // With two or more units, the placeholder goes first, so position 0 means no unit
            // chosen. isInValidUnidad tests for that.
            unidades.add(0, new UnidadMedida(0L, optionSpinnerDefault, optionSpinnerDefault));
            unidadMedidaSelected = null;
            layoutUnidad.setVisibility(View.VISIBLE);
            txtUnidad.setVisibility(View.VISIBLE);
            spinnerUnidad.setVisibility(View.VISIBLE);
            // The adapter is created once and afterwards only given the new list, which keeps the
            // spinner and unidades in step.
            if (spinnerUnidad.getAdapter() == null) {
                AdapterProductoUnidadSpinner adapterUnidades = new AdapterProductoUnidadSpinner(getContext(), R.layout.item_spinner_unidad_medida_rediseno, unidades);
                this.spinnerUnidad.setAdapter(adapterUnidades);
                adapterUnidades.notifyDataSetChanged();
            } else {
                AdapterProductoUnidadSpinner adapterUnidad = (AdapterProductoUnidadSpinner) spinnerUnidad.getAdapter();
                adapterUnidad.setObjects(unidades);
                adapterUnidad.notifyDataSetChanged();
            }

            // When editing an offer that has a unit, the spinner moves to the entry with the same
            // id, taking the last match if there are several. With no match it stays on the
            // placeholder at 0.
            if(getOwnerActivity().oferta != null && getOwnerActivity().oferta.unidadDeMedida != null) {
                int position = 0;
                for (int i = 0; i < unidades.size(); i++) {
                    if(unidades.get(i).getIdUnidadDeMedida() == getOwnerActivity().oferta.unidadDeMedida.getIdUnidadDeMedida()){
                        position  = i;
                    }
                }
                spinnerUnidad.setSelection(position);
            } else {
                spinnerUnidad.setSelection(0);
            }
            // The labels are reset here. The spinner listener adds the unit suffix when the
            // selection event arrives.
            this.lblPrecioMayorista.setText(getString(R.string.precio_mayorista));
            this.lblPrecioMinorista.setText(getString(R.string.precio_minorista));
        }
    }

    /*
     * Mostrar spiners de monedas según rubro elegido
     * */
    private void showMonedas(Rubro rubro) {
        // Copies the category's currencies and follows the same three cases as showUnidades.
        this.monedas = new ArrayList<>(rubro.getMonedaList());
        if(monedas.isEmpty()){
            monedaSelected = null;
            layoutMoneda.setVisibility(View.GONE);
            txtMoneda.setVisibility(View.GONE);
            spinnerMoneda.setVisibility(View.GONE);
            simbolo_mayorista.setVisibility(View.GONE);
            simbolo_anterior.setVisibility(View.GONE);
            simbolo_minorista.setVisibility(View.GONE);
        } else if(monedas.size() == 1){
            // With one currency, it is chosen without showing the picker.
            monedaSelected = monedas.get(0);
            layoutMoneda.setVisibility(View.GONE);
            txtMoneda.setVisibility(View.GONE);
            spinnerMoneda.setVisibility(View.GONE);
            setSimbolo(simbolo_mayorista, monedaSelected.getSimbolo(), ((EditText) getView().findViewById(R.id.precio_valor)));
            setSimbolo(simbolo_minorista, monedaSelected.getSimbolo(), ((EditText) getView().findViewById(R.id.precio_valor_descuento)));
            setSimbolo(simbolo_anterior, monedaSelected.getSimbolo(), ((EditText) getView().findViewById(R.id.precio_valor_minorista)));
        } else {
            layoutMoneda.setVisibility(View.VISIBLE);
            txtMoneda.setVisibility(View.VISIBLE);
            spinnerMoneda.setVisibility(View.VISIBLE);
            Moneda moneda = new Moneda("", optionSpinnerDefault, optionSpinnerDefault);
            monedas.add(0, moneda);
            // A currency kept from an earlier pick or from restored state is kept. Otherwise the
            // placeholder becomes the selection.
            if(monedaSelected == null) {
                monedaSelected = moneda;
            }
            if (spinnerMoneda.getAdapter() == null) {
                AdapterMonedaSpinner adapterMonedas = new AdapterMonedaSpinner(getContext(), R.layout.item_spinner_unidad_medida_rediseno, monedas);
                this.spinnerMoneda.setAdapter(adapterMonedas);
                adapterMonedas.notifyDataSetChanged();
            } else {
                AdapterMonedaSpinner adapterMoneda = (AdapterMonedaSpinner) spinnerMoneda.getAdapter();
                adapterMoneda.setObjects(monedas);
                adapterMoneda.notifyDataSetChanged();
            }

            // When editing an offer that has a currency, the entry with the same ISO code is
            // selected, ignoring case and taking the last match, with 0 as the default. The
            // symbols then come from the offer's own currency.
            if(getOwnerActivity().oferta != null && getOwnerActivity().oferta.moneda != null) {
                int position = 0;
                for (int i = 0; i < monedas.size(); i++) {
                    if(monedas.get(i).getIsoCode().equalsIgnoreCase(getOwnerActivity().oferta.moneda.getIsoCode())){
                        position  = i;
                    }
                }
                spinnerMoneda.setSelection(position);
                setSimbolo(simbolo_mayorista, getOwnerActivity().oferta.moneda.getSimbolo(), ((EditText) getView().findViewById(R.id.precio_valor)));
                setSimbolo(simbolo_minorista, getOwnerActivity().oferta.moneda.getSimbolo(), ((EditText) getView().findViewById(R.id.precio_valor_descuento)));
                setSimbolo(simbolo_anterior, getOwnerActivity().oferta.moneda.getSimbolo(), ((EditText) getView().findViewById(R.id.precio_valor_minorista)));
            } else {
                // Otherwise the entry matching monedaSelected's ISO code is selected, so a
                // currency restored from saved state shows up again in the picker.
                int position = 0;
                for (int i = 0; i < monedas.size(); i++) {
                    if(monedas.get(i).getIsoCode().equalsIgnoreCase(monedaSelected.getIsoCode())){
                        position  = i;
                    }
                }
                spinnerMoneda.setSelection(position);
            }
        }
    }

    /**
     * Callers pass each of the three price-symbol labels as the first argument, and that
     * argument's text is the one set.
     */
    private void setSimbolo(TextView simbolo_mayorista, String simbolo, EditText precio_valor) {
        // compara por referencia contra la opcion "Seleccione" agregada al spinner
        if(simbolo != this.optionSpinnerDefault) {
            simbolo_mayorista.setText(simbolo);
        } else {
            simbolo_mayorista.setText("");
        }
    }

    /*
     * Inicializamos los valores del Fragment
     * */
    public void inicializarFragment() {

        // Fills the form from the activity's offer. It needs the view, so it returns early when
        // called before onCreateView or after the view is gone.
        View v = getView();

        if (v == null) {
            return;
        }

        // Parent names must be filled in before the category label is built further down.
        normalizarNombrePadresRubros();

        // Obtener activity
        ActivityDetalleOfertaVendedor miActivity = getOwnerActivity();

        // Si rubros y data contienen al menos un nivel
        if (miActivity != null && miActivity.rubros != null && miActivity.rubros.data != null && !miActivity.rubros.data.isEmpty()) {
            // Searches the tree for the offer's category code. A third-level match is checked
            // after its parent, so a matching leaf wins over a matching second level. Top-level
            // categories are never matched.
            for (Rubro rubroPadre : miActivity.rubros.data) {
                if (rubroPadre == null) {
                    continue;
                }

                List<Rubro> subRubros = rubroPadre.getRubros();
                if (subRubros == null || subRubros.isEmpty()) {
                    continue;
                }

                for (Rubro subRubro : subRubros) {
                    if (subRubro == null) {
                        continue;
                    }

                    // Usar el rubro hijo si no hay rubro hoja coincidente.
                    if (miActivity.oferta != null && miActivity.oferta.codRubro.equals(subRubro.getCodRubro())) {
                        this.rubro_elegido = subRubro;
                    }

                    List<Rubro> hojas = subRubro.getRubros();
                    if (hojas == null || hojas.isEmpty()) {
                        continue;
                    }

                    for (Rubro hoja : hojas) {
                        if (hoja == null) {
                            continue;
                        }

                        if (miActivity.oferta != null && miActivity.oferta.codRubro.equals(hoja.getCodRubro())) {
                            this.rubro_elegido = hoja;
                        }
                    }
                }
            }
        }

        // An offer whose category is not in the tree cannot be shown, so a toast with code R1
        // appears and the activity finishes. A new offer, with no oferta, carries on without a
        // category.
        if(getOwnerActivity().oferta != null && this.rubro_elegido == null) {
            Toast.makeText(getContext(), "Error al cargar la oferta. Código R1", Toast.LENGTH_SHORT).show();
            getOwnerActivity().finish();
            return;
        }

        if(this.rubro_elegido != null) {
            ((TextView) v.findViewById(R.id.et_rubro)).setText((this.rubro_elegido.getNombreAbuelo() == null ? "" : this.rubro_elegido.getNombreAbuelo() + " - ") + this.rubro_elegido.getNombrePadre() + " - " + this.rubro_elegido.getNombre());
        }

        // The previous-price container is shown only when the activity allows discounted prices.
        if (((ActivityDetalleOfertaVendedor) getActivity()).puedeTenerPrecioConDescuento()) {
            v.findViewById(R.id.container_precio_descuento).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.container_precio_descuento).setVisibility(View.GONE);
        }

        // editPrecio is assigned only here, so getPrecioValor and focoEnPrecio depend on this
        // method having run.
        editPrecio = ((EditText) v.findViewById(R.id.precio_valor));

        if (miActivity != null && miActivity.oferta != null) {
            ((TextView) miActivity.findViewById(R.id.nombre_oferta)).setText(miActivity.oferta.nombre);
            ((EditText) v.findViewById(R.id.nombre_producto_editar)).setText(miActivity.oferta.nombre);
            ((EditText) v.findViewById(R.id.nombre_producto_editar)).setSelection(((EditText) v.findViewById(R.id.nombre_producto_editar)).getText().length());

            // Whole prices drop their decimals and others keep two. The dot then becomes a comma
            // further down: 1500.0 gives "1500", and 12.5 gives "12.50" and then "12,50".
            // String.format without a Locale uses the default locale.
            String precio = miActivity.oferta.precio - (int) miActivity.oferta.precio != 0 ? String.format("%.2f", miActivity.oferta.precio) : String.format("%.0f", miActivity.oferta.precio);
            // The SKU text is filled in even when the SKU section is hidden.
            this.editSku.setText(miActivity.oferta.sku);

            if (((ActivityDetalleOfertaVendedor) getActivity()).puedeTenerPrecioConDescuento()) {
                // A previous price of 0 leaves the field empty instead of showing "0".
                if (miActivity.oferta.precioSinDto == 0) {
                    ((EditText) v.findViewById(R.id.precio_valor_descuento)).setText("");
                } else {
                    String precioSinDescuento = miActivity.oferta.precioSinDto - (int) miActivity.oferta.precioSinDto != 0 ? String.format(Locale.getDefault(), "%.2f", miActivity.oferta.precioSinDto) : String.format(Locale.getDefault(), "%.0f", miActivity.oferta.precioSinDto);
                    ((EditText) v.findViewById(R.id.precio_valor_descuento)).setText(precioSinDescuento.replace(".", ","));
                }
            }


            editPrecio.setText(precio.replace(".", ","));

            ((EditText) v.findViewById(R.id.aclaracion_precio)).setText(String.valueOf(miActivity.oferta.informacionPrecio));
            ((EditText) v.findViewById(R.id.talles)).setText(miActivity.oferta.talles == null ? "" : miActivity.oferta.talles);
            ((EditText) v.findViewById(R.id.detalle_oferta)).setText(miActivity.oferta.descripcion);

            // A retail price of -1 marks a product saved as not retail, as setOferta also reads
            // it. The else branch repeats onOK's view changes. A retail price of 0.0 passes the
            // whole-number test and then the zero test, leaving the field empty.
            if(miActivity.oferta.precioMinorista != -1) {
                String precioMinorista = miActivity.oferta.precioMinorista - (int) miActivity.oferta.precioMinorista != 0 ? String.format("%.2f", miActivity.oferta.precioMinorista) :
                    miActivity.oferta.precioMinorista == 0 ? "" : String.format("%.0f", miActivity.oferta.precioMinorista);

                ((EditText) v.findViewById(R.id.precio_valor_minorista)).setText(precioMinorista.replace(".", ","));
            } else {
                Button button = (Button) getView().findViewById(R.id.info_eliminar_precio_minorista);
                EditText et = (EditText) getView().findViewById(R.id.precio_valor_minorista);
                et.setEnabled(false);
                et.setText("");
                getView().findViewById(R.id.container_precio_minorista).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edit_day_close));
                et.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparente));
                simbolo_minorista.setVisibility(View.INVISIBLE);
                button.setText(R.string.btn_habilitar_precio_min);
                button.setOnClickListener(this.setOnClickPlusListener);
            }

            // Second pass over the second level only. If the offer's code equals a second-level
            // category's code, that category replaces the earlier result.
            if (miActivity.rubros != null && miActivity.rubros.data != null && !miActivity.rubros.data.isEmpty()) {
                for (Rubro rubroPadre : miActivity.rubros.data) {
                    if (rubroPadre == null) {
                        continue;
                    }

                    List<Rubro> subRubros = rubroPadre.getRubros();
                    if (subRubros == null || subRubros.isEmpty()) {
                        continue;
                    }

                    for (Rubro subRubro : subRubros) {
                        if (subRubro == null) {
                            continue;
                        }

                        if (miActivity.oferta != null && miActivity.oferta.codRubro.equals(subRubro.getCodRubro())) {
                            this.rubro_elegido = subRubro;
                        }
                    }
                }
            }

            // Spinners are rebuilt here only for an existing offer with a category. A new offer
            // waits for selectRubro.
            if(this.rubro_elegido != null) {
                // unidades
                showUnidades(rubro_elegido);
                // monedas
                showMonedas(rubro_elegido);
            }
        }

        // Button state is refreshed before the form container is revealed.
        evaluateButtons();

        layoutGeneral.setVisibility(View.VISIBLE);
    }

    /*
     * Evaluar la visibilidad del botón
     * Pausar / Reanudar de acuerdo al estado de la oferta
     * * */
    public void evaluateButtons() {
        ActivityDetalleOfertaVendedor miActivity = getOwnerActivity();
        View v = getView();

        // A new offer, or one with product code "0", has no pause button. Otherwise the button
        // reads REANUDAR when paused and PAUSAR when not, is hidden for an expired offer, and Next
        // is shown.
        if (miActivity.oferta == null || miActivity.oferta.codProducto.equals("0")) {
            v.findViewById(R.id.pausar_oferta).setVisibility(View.GONE);
        } else {
            ((TextView) v.findViewById(R.id.pausar_oferta)).setText(miActivity.oferta.pausado ? "REANUDAR" : "PAUSAR");
            v.findViewById(R.id.pausar_oferta).setVisibility(miActivity.oferta.vencido ? View.GONE : View.VISIBLE);
            v.findViewById(R.id.siguiente).setVisibility(View.VISIBLE);
        }
    }

    /*
     * Retornamos el precio del producto introducido
     * */
    public Double getPrecioValor() {
        try {
            // Trims the text and turns the comma back into a dot: "12,50" gives 12.5. Empty or
            // invalid text, or a call made before editPrecio is assigned, lands in the catch and
            // returns -1.
            return Double.parseDouble(this.editPrecio.getText().toString().trim().replace(",", "."));
        } catch (Exception e) {
            return -1D;
        }
    }

    /*
     * Colocamos el foco en el campo precio
     * */
    public void focoEnPrecio(){
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise. It focuses
        // the wholesale price field and opens the keyboard.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editPrecio.requestFocus();
                Utils.mostrar_teclado(getContext());
            }
        });
    }

    /**
     * Returns the retail choice, one of the OpcionMinorista ids set by the dialog handlers, the
     * re-enable button or setOferta.
     */
    public int opcionMinoristaElegida() {
        return this.opcionMinoristaElegida;
    }

    public void focoEnPrecioMinorista() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().findViewById(R.id.precio_valor_minorista).requestFocus();
                Utils.mostrar_teclado(getContext());
            }
        });
    }

    public void focoEnSpinner() {
        // Waits 200 ms on the main looper, then focuses the unit spinner and opens its dropdown
        // through performClick. The inner runOnUiThread runs at once because the handler is
        // already on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spinnerUnidad.requestFocus();
                        spinnerUnidad.performClick();
                    }
                });
            }
        }, 200);
    }

    public void focoEnNombre() {
        // Same pattern as focoEnPrecio, applied to the product name field.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().findViewById(R.id.nombre_producto_editar).requestFocus();
                Utils.mostrar_teclado(getContext());
            }
        });
    }

    public void focoEnSKU() {
        // Same pattern again, for the SKU field.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getView().findViewById(R.id.sku_producto_editar).requestFocus();
                Utils.mostrar_teclado(getContext());
            }
        });
    }

    public void setOferta(ProductLocalExt oferta) {
        // Only the -1 retail price is read. Any other offer, or null, leaves the current choice
        // untouched.
        if (oferta != null && oferta.precioMinorista == -1) {
            // precio minorista -1: el producto se guarda como no minorista
            this.opcionMinoristaElegida = OpcionMinorista.OPCION_PRODUCTO_NO_MINORISTA.id;
        }
    }

    private void getPalabrasProhibidas() {

        // The word list is cached in aat_app for the whole process and downloaded only while
        // absent. A progress dialog covers the download and is hidden whether the call succeeds or
        // fails.
        if (aat_app.palabrasProhibidas == null) {
            // descargamos el listado de palabras

            if (getActivity() != null) {
                ((ActivityCustom) getActivity()).showProgressDialog("Un momento");
            }

            ApiUtils.getApiServiceVendedor().getPalabrasProhibidas(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant()).enqueue(new Callback<ResponseGetPalabrasProhibidas>() {
                @Override
                public void onResponse(Call<ResponseGetPalabrasProhibidas> call, Response<ResponseGetPalabrasProhibidas> response) {

                    if (getActivity() != null) {
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                    }
                    // Only a 200 reply with a body fills the cache. Otherwise the cache stays null
                    // and the next fragment creation tries again.
                    if (response.code() == 200) {
                        ResponseGetPalabrasProhibidas response_service = response.body();
                        if (response_service != null) {
                            aat_app.palabrasProhibidas = response_service;
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetPalabrasProhibidas> call, Throwable t) {
                    if (getActivity() != null) {
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                    }
                }
            });
        }
    }

    public void showWarningWord(Spannable texto) {

        // The warning is drawn 200 ms later, and only if the fragment is resumed at the time of
        // the call. The delay places it after the immediate reset done in validateWarning.
        if (isResumed()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    setWordWarningError(texto, R.color.color_secondary, R.drawable.dialog_advertencia, R.drawable.ic_words_warning);
                }
            }, 200);
        }
    }

    public void showForbiddenWord(Spannable texto) {
        // Same delayed drawing for a blocking word, which also gives the name field its error
        // background.
        if (isResumed()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    setWordWarningError(texto, R.color.error_favorite_500, R.drawable.dialog_error, R.drawable.ic_words_forbidden);
                    ((AppCompatEditText) getView().findViewById(R.id.nombre_producto_editar)).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edit_error));
                }
            }, 200);
        }
    }

    /**
     * Shared by the warning and block paths. It sets the message, tints the text and panel icon
     * with the given color, shows the panel and puts the given icon on the right of the name
     * field. validateWarning's reset removes that icon again.
     */
    private void setWordWarningError(Spannable texto, int color, int dialog, int icon) {
        TextView textView = (TextView) getView().findViewById(R.id.label_palabras_prohibidas);
        textView.setText(texto);
        textView.setTextColor(ContextCompat.getColor(getContext(), color));

        ImageView imgPalabras = ((ImageView) getView().findViewById(R.id.img_palabras_prohibidas));
        imgPalabras.setImageResource(dialog);
        imgPalabras.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_IN);
        imgPalabras.requestLayout();

        getView().findViewById(R.id.layout_palabras_prohibidas).setVisibility(View.VISIBLE);

        AppCompatEditText editText = (AppCompatEditText) getView().findViewById(R.id.nombre_producto_editar);

        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    public boolean isInValidUnidad() {
        // True only when the multi-unit spinner is in use and still on the placeholder. With zero
        // or one unit, unidades holds at most one entry, so the result is false.
        return (unidades.size() > 1 && spinnerUnidad.getSelectedItemPosition() == 0);
    }

    public UnidadMedida getUnidad() {
        // Null when the category has no units or after a rebuild of the multi-unit spinner, and
        // the placeholder when position 0 is selected.
        return unidadMedidaSelected;
    }

    public Moneda getMoneda() {
        // Null when the category has no currencies, and the placeholder Moneda when several exist
        // and none has been picked.
        return monedaSelected;
    }
}
