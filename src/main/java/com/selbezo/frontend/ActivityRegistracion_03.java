/*
 * Runs a registration step where the seller picks store features and, for some of them, a minimum
 * purchase amount, then hands the result to ActivityRegistracion_04. onResume calls getAllData,
 * which takes the feature list from the cached general configuration or from the web service.
 * cargar_caracteristicas then builds one tappable row per feature and pre-ticks those active in
 * the "dataLocal" extra. Selection state lives only in view tags: each row holds its feature id
 * and its selector image holds 0 or 1. On "next", getDataRegistration3 reads those tags back and
 * validates them, and goToFourthStep forwards them with the incoming extras.
 */
package com.selbezo.frontend;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.selbezo.R;
import com.selbezo.entities.CaracteristicaLocal;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.IdNameBooleanItem;
import com.selbezo.entities.SerializableRegistrationData03;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseGetAllCaracteristicas;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRegistracion_03 extends ActivityCustomVendedor implements View.OnClickListener {

    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; onClick compares against it
     * to drop taps that come less than one second apart.
     */
    private long mLastClickTime = 0;
    private LinearLayout ll_cont_caracteristicas;
    /**
     * Stays null until a load succeeds; onResume uses that null to decide whether to fetch.
     */
    public List<CaracteristicaLocal> caracteristicas;
    /**
     * The unselected state uses a null drawable, so an unticked row shows an empty selector.
     */
    private Drawable seleccionado;
    private Drawable no_seleccionado;
    /**
     * Set just before the service call is enqueued and cleared in both callbacks, so a resume
     * during a pending request does not start a second one.
     */
    private boolean cargandoCaracteristicas = false;

    /**
     * Shared by every feature row; it flips the row's selector between tag 1 (ticked) and tag 0
     * (unticked), and that tag is what getDataRegistration3 later reads.
     */
    private final View.OnClickListener caracteristicas_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageView imgvw_selector = (ImageView) view.findViewById(R.id.rubro_selected);
            // tag holds the state before this tap, so the visibility branch below inverts it: a
            // tag of 1 means the row was just unticked and the minimum-amount container is hidden.
            int tag = Integer.valueOf(imgvw_selector.getTag().toString());
            if (tag == 1) {
                imgvw_selector.setImageDrawable(no_seleccionado);
                imgvw_selector.setTag(Integer.valueOf(0));
            }
            else {
                imgvw_selector.setImageDrawable(seleccionado);
                imgvw_selector.setTag(Integer.valueOf(1));
            }
            TextView v = view.findViewById(R.id.nombre_rubro);
            String nombre = v.getText().toString();
            // Matched by display text, so the container only follows a row whose name is exactly
            // this string.
            if (nombre.equals("Hace envíos")) {
                if(tag == 1){
                    findViewById(R.id.container_compraMinimaEnvios).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.container_compraMinimaEnvios).setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private ErrorDialogFragment errorDialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        setContentView(inflater.inflate(R.layout.activity_registracion_03_rediseno, null));

        View view_back = findViewById(R.id.icon_atras);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Modalidad de venta");
        seleccionado = ContextCompat.getDrawable(this, R.drawable.baseline_check_24);
        // Unticked selectors get no image at all; see the field comment.
        no_seleccionado = null;

        view_back.setOnClickListener(this);
        findViewById(R.id.boton_siguiente_reg_03).setOnClickListener(this);
        findViewById(R.id.reintentar).setOnClickListener(this);
        findViewById(R.id.notificar).setOnClickListener(this);

        ll_cont_caracteristicas = findViewById(R.id.container_caracteristicas);
        // Runs before any feature row exists, so the minimum-amount container starts hidden and
        // only cargar_caracteristicas or a tap can reveal it.
        cargarContainerMinimoEnvios();
    }

    /**
     * Inflates one row per loaded feature into the container and appends it; rows are added, not
     * replaced, on each call. Does nothing when caracteristicas is null.
     */
    private void cargar_caracteristicas() {

        // Local data from the previous screen; when absent, every row starts unticked.
        ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");

        if (caracteristicas != null)
            for (int i = 0; i < caracteristicas.size(); i++) {
                CaracteristicaLocal c = caracteristicas.get(i);
                LayoutInflater inflater = LayoutInflater.from(this);
                View item_layout = inflater.inflate(R.layout.item_rubro_vendedor_rediseno, null);

                TextView nombre_rubro = (TextView) item_layout.findViewById(R.id.nombre_rubro);
                ImageView rubro_selected = (ImageView) item_layout.findViewById(R.id.rubro_selected);
                if(dataLocal != null) {
                    boolean cargo = false;
                    // Se marca solo si el local tiene la característica activa
                    for (IdNameBooleanItem a: dataLocal.getData().getCaracteristicasList()) {
                        // A feature is ticked only if an entry with the same id is also marked
                        // activo; the loop stops at the first match.
                        if (a.id == c.caracteristicaLocalId && a.activo) {
                            cargo = true;
                            rubro_selected.setImageDrawable(seleccionado);
                            rubro_selected.setTag(Integer.valueOf(1));
                            // Reveals the minimum-amount field when this feature is already
                            // active, matching what a tap on the row would do.
                            if (c.nombre.equals("Hace envíos")) {
                                findViewById(R.id.container_compraMinimaEnvios).setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }

                    // No matching active entry, so the row starts unticked with tag 0.
                    if (!cargo) {
                        rubro_selected.setImageDrawable(no_seleccionado);
                        rubro_selected.setTag(0);
                    }
                }
                else {
                    rubro_selected.setImageDrawable(no_seleccionado);
                    rubro_selected.setTag(0);
                }

                // The row's tag carries the feature id that getDataRegistration3 collects for
                // every ticked row.
                item_layout.setTag(c.caracteristicaLocalId);
                nombre_rubro.setText(c.nombre);
                item_layout.setOnClickListener(caracteristicas_click_listener);
                nombre_rubro.setTextColor(ContextCompat.getColor(this, R.color.default_text_color));
                ll_cont_caracteristicas.addView(item_layout);
            }

    }

    /**
     * Prepares the minimum-amount field: a character counter capped at the
     * max_longitud_cant_min_envios resource and any amount already stored for the store.
     */
    private void cargarContainerMinimoEnvios() {
        ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");
        // The same resource limit is checked again in getDataRegistration3, so the counter and the
        // validation agree.
        Utils.setContador(
                this,
                (EditText) findViewById(R.id.cantMinEnvios),
                (TextView) findViewById(R.id.contadorCaracteresMinEnvio),
                getResources().getInteger(R.integer.max_longitud_cant_min_envios)
        );
        ((EditText) findViewById(R.id.cantMinEnvios)).setText(
                (dataLocal != null && dataLocal.getData().getCompraMinimaParaEnvio() != null)
                    ? dataLocal.getData().getCompraMinimaParaEnvio()
                    : ""
        );
        ((EditText) findViewById(R.id.cantMinEnvios)).setSelection(
                (dataLocal != null && dataLocal.getData().getCompraMinimaParaEnvio() != null)
                        ? dataLocal.getData().getCompraMinimaParaEnvio().length()
                        : 0
        );
        findViewById(R.id.container_compraMinimaEnvios).setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        // Closes any loading dialog so it does not outlive the visible activity.
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Debounce: with a last click at 5000 ms, a tap at 5600 ms returns here, and the stored
        // time stays 5000, so the next tap is accepted from 6000 ms on.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        int id = view.getId();
        if (id == R.id.boton_siguiente_reg_03) {
            siguiente();
        } else if (id == R.id.icon_atras) {
            // Goes back through the superclass handler directly.
            super.onBackPressed();
        } else if (id == R.id.reintentar) {
            getAllData();
        }
    }

    /**
     * Moves on only when getDataRegistration3 returns data; on failure that method has already
     * shown a toast.
     */
    private void siguiente() {
        SerializableRegistrationData03 data3 = getDataRegistration3();
        if (data3 != null) {
            goToFourthStep(data3);
        }
    }

    /**
     * Forwards the first two steps' data and dataLocal unchanged, and adds this step's selection
     * under "data_fragment03".
     */
    private void goToFourthStep(SerializableRegistrationData03 data3) {
        Intent i_fourth_fragment = new Intent(this, ActivityRegistracion_04.class);

        Intent intent_from_register_01 = getIntent();
        i_fourth_fragment.putExtra(
                "data_fragment01",
                intent_from_register_01.getSerializableExtra("data_fragment01")
        );
        i_fourth_fragment.putExtra(
                "data_fragment02",
                intent_from_register_01.getSerializableExtra("data_fragment02")
        );

        i_fourth_fragment.putExtra("data_fragment03", data3);
        i_fourth_fragment.putExtra(
                "dataLocal",
                intent_from_register_01.getSerializableExtra("dataLocal")
        );

        startActivity(i_fourth_fragment);
    }

    /**
     * Collects the ids of ticked rows and the trimmed minimum amount, then checks them in order;
     * the first failing rule shows its toast and returns null.
     */
    private SerializableRegistrationData03 getDataRegistration3() {
        SerializableRegistrationData03 data3 = new SerializableRegistrationData03();
        data3.caracteristicas_id = new ArrayList<>();

        for (int i = 0; i < ll_cont_caracteristicas.getChildCount(); i++)
        {
            ViewGroup cont_c = (ViewGroup) ll_cont_caracteristicas.getChildAt(i);
            // Reads the selection tag from the row's second child, so that child must be the
            // selector image that holds 0 or 1.
            int seleccion = Integer.valueOf(cont_c.getChildAt(1).getTag().toString());
            if (seleccion == 1) {
                int carac = Integer.valueOf(cont_c.getTag().toString());
                data3.caracteristicas_id.add(carac);
            }
        }

        // The minimum amount is kept only when feature id 3 is ticked; otherwise it is stored as
        // an empty string.
        boolean hay_encargos = data3.caracteristicas_id.contains(3);
        if (hay_encargos) {
            View contenedor = findViewById(R.id.container_compraMinimaEnvios);
            EditText edt = contenedor.findViewById(R.id.cantMinEnvios);
            data3.minEnvios = edt.getText().toString().trim();
        } else {
            data3.minEnvios = "";
        }

        // At least one of feature ids 1 or 2 must be ticked; for example, a selection of only [3]
        // fails here.
        boolean hay_caracteristica_tipo_venta = data3.caracteristicas_id.contains(1) || data3.caracteristicas_id.contains(2);
        if (!hay_caracteristica_tipo_venta) {
            hideProgressDialog();
            String validacion = getString(R.string.validacion_Registracion_ElegiTipoVenta);
            Toast.makeText(this, validacion, Toast.LENGTH_SHORT).show();
            return null;
        }
        // Only reached when the id 1 or 2 check passed; the trimmed length must not exceed the
        // same resource limit the counter uses.
        if(data3.minEnvios.length() > getResources().getInteger(R.integer.max_longitud_cant_min_envios)) {
            hideProgressDialog();
            String validacion = getString(R.string.validacion_Registracion_CantidadMinimaEnvio);
            Toast.makeText(this, validacion, Toast.LENGTH_SHORT).show();
            return null;
        }
        // With ids [2, 3] and the field holding "  ", trimming gives "", so this rule rejects it.
        if(hay_encargos && data3.minEnvios.isEmpty()) {
            hideProgressDialog();
            String validacion = getString(R.string.validacion_Registracion_CantidadMinimaEnvio_null);
            Toast.makeText(this, validacion, Toast.LENGTH_SHORT).show();
            return null;
        }
        return data3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only when there is no list yet and no request is pending, so returning to the
        // screen after a successful load does not fetch again.
        if (isDataNull() && !cargandoCaracteristicas)
            getAllData();
    }

    private boolean isDataNull() {
        if (caracteristicas == null) {
            return true;
        } else

            return false;
    }

    /**
     * Obtiene las características del local. Si ya están en la configuración general se omite
     * la llamada al servicio.
     */
    private void getAllData() {

        showProgressDialog("Cargando");

        // A cached feature list skips the network entirely and goes straight to building the rows.
        ConfiguracionGeneral conf = Utils.getConfiguracion(this);
        if (conf.caracteristicasList != null) {
            this.caracteristicas = conf.caracteristicasList;
            hideProgressDialog();
            cargar_caracteristicas();
            return;
        }

        Call<ResponseGetAllCaracteristicas> call =
                ApiUtils.getApiServiceVendedor().getAllCaracteristicasNoBlock(
                        AccessUtils.INSTANCE.getAccessToken(),
                        Utils.getTenant(),
                        getString(R.string.ws_caracteristicas_filtro_vendedor),
                        Utils.getOldClave(this),
                        Utils.getDeviceId(this));

        // Set only on the network path; the cached path above returns before this.
        cargandoCaracteristicas = true;
        call.enqueue(new Callback<ResponseGetAllCaracteristicas>() {
            @Override
            public void onResponse(Call<ResponseGetAllCaracteristicas> call, Response<ResponseGetAllCaracteristicas> response) {
                // Cleared first so that any outcome, including an error body, allows a later
                // resume to retry.
                cargandoCaracteristicas = false;
                hideProgressDialog();
                // A 200 reply closes any error dialog, then the body decides: an errorCode of 0
                // builds the rows, while any other code or an empty body shows the error dialog
                // again.
                if (response.code() == 200) {
                    hideProgressDialog();
                    toggleNoConnectionScreen(false, true, null);

                    ResponseGetAllCaracteristicas resp = response.body();
                    if (resp != null) {
                        if (resp.getErrorCode() == 0) {
                            caracteristicas = resp.data;

                            cargar_caracteristicas();
                        } else {
                            toggleNoConnectionScreen(true, true, resp.getMessage());
                        }
                    } else {
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else if (response.errorBody() != null) {
                    // For other HTTP codes the error body is parsed as NewResponse and its message
                    // is toasted; any parse failure falls back to the generic error text.
                    try {
                        NewResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                        Toast.makeText(ActivityRegistracion_03.this, errorResponse.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(ActivityRegistracion_03.this, Utils.getErrorGenerico(ActivityRegistracion_03.this), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityRegistracion_03.this, Utils.getErrorGenerico(ActivityRegistracion_03.this), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseGetAllCaracteristicas> call, Throwable t) {
                cargandoCaracteristicas = false;
                // An IOException is a connectivity problem, so it is shown with fail set to false;
                // any other throwable passes true.
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    /**
     * Shows the error dialog when show is true, using desc or the default no-connection subtitle
     * if desc is null; otherwise it dismisses the dialog held in errorDialogFragment, if there is
     * one.
     */
    public void toggleNoConnectionScreen(boolean show, boolean fail, String desc) {
        hideProgressDialog();

        if (show) {
            // The reference is kept so a later call with show set to false can dismiss this
            // dialog.
            errorDialogFragment = Utils.showErrorDialog(getSupportFragmentManager(), fail, getString(R.string.error_title_default), (desc == null ? getString(R.string.no_conn_error_msg_sub_title) : desc), false, new ErrorDialogFragment.IErrorDialogCallback() {
                // Retry loads the features again; the other buttons only drop the reference. The
                // dialog handles its own closing.
                @Override
                public void onRetry() {
                    errorDialogFragment = null;
                    getAllData();
                }

                @Override
                public void onGoHome() {
                    errorDialogFragment = null;
                }

                @Override
                public void onContact() {
                    errorDialogFragment = null;
                }

                @Override
                public void onBack() {
                    errorDialogFragment = null;
                }
            });
        } else {
            if (errorDialogFragment != null) {
                Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
                errorDialogFragment = null;
            }
        }
    }

}
