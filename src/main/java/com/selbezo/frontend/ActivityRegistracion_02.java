/*
 * Runs the second registration step, where the seller says whether the store is inside a gallery
 * or on the street. A two-page pager holds a gallery-picker fragment (page 0) and an address
 * fragment (page 1). The activity finds each fragment by its pager tag, turns the next button on
 * or off from their state, and on next packs the choice into a SerializableRegistrationData02 for
 * ActivityRegistracion_03. The gallery list is fetched in onResume until it loads. A gallery
 * proposed through DialogProponerGaleria is checked against the address service, then either an
 * existing gallery is selected or the address is moved to the street page.
 */
package com.selbezo.frontend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.entities.NuevaGaleria;
import com.selbezo.entities.SerializableRegistrationData02;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.fragments.Fragment_reg_02_galeria;
import com.selbezo.frontend.fragments.Fragment_reg_02_local;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.requests.direccion.RequestDireccion;
import com.selbezo.responses.ResponseGetGalerias;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.responses.direccion.ResponseDireccion;
import com.selbezo.responses.direccion.ResponseDireccionData;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as click listener for the back icon, the next button and the error-screen ids, and as
 * DialogOptionListener to receive the gallery proposed in DialogProponerGaleria.
 */
public class ActivityRegistracion_02 extends ActivityCustomVendedor implements View.OnClickListener, DialogOptionListener {

    private ViewPager pager;

    /**
     * Stays null until getAllData gets errorCode 0. Null doubles as the "not loaded" signal
     * checked in onResume, and it makes the match lookup return null.
     */
    public ArrayList<ResponseGetGalerias.Galeria> lista_galerias;

    /**
     * Set only by objeto_seleccionado, so it stays null unless the user proposed a gallery.
     * goToThirdStep forwards it on either page.
     */
    private NuevaGaleria nuevaGaleria;

    /**
     * Holds the error dialog currently shown so toggleNoConnectionScreen(false, ...) can close it.
     * Every dialog callback clears it.
     */
    private ErrorDialogFragment errorDialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_registracion_02_rediseno, null));

        View toolbarIconView = findViewById(R.id.icon_atras);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.tituloReg2));
        // The proposed gallery comes back asynchronously through objeto_seleccionado, not through
        // this listener.
        findViewById(R.id.otra_galeria).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogProponerGaleria().show(getSupportFragmentManager(), "DialogProponerGaleria");
            }
        });
        toolbarIconView.setOnClickListener(this);

        Button bSiguiente = findViewById(R.id.boton_siguiente_reg_02);
        bSiguiente.setOnClickListener(this);

        pager = findViewById(R.id.pager_donde_queda);
        DondeQuedaAdapter adapter = new DondeQuedaAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // The "propose gallery" button makes sense only on the gallery page, so it is hidden on
        // page 1. The next button is re-evaluated on each page change because the two pages have
        // different completion rules.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 1) { //  Si es "A la calle"
                    findViewById(R.id.otra_galeria).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.otra_galeria).setVisibility(View.VISIBLE);
                }
                validarEstadoDelTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        TabLayout tabLayout = findViewById(R.id.reg_tab_layout);
        tabLayout.setupWithViewPager(pager);

        // A store that is not in a gallery opens on the street page. If it is also virtual, the
        // gallery tab is removed, leaving a single tab that getPageTitle labels as online-only.
        ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");
        if (dataLocal != null) {
            if (!dataLocal.getData().getEnGaleria()) {
                pager.setCurrentItem(1);
                if (dataLocal.getData().getVirtual()) {
                    tabLayout.removeTabAt(0);
                }
            }
        }

        // Runs after the optional tab removal, so the custom view is applied only to the tabs that
        // remain (one or two).
        for (int i = 0; i < tabLayout.getTabCount(); i++) {   // vista personalizada para cada tab
            TextView fuente_tab = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout_tv_redesign, null);
            tabLayout.getTabAt(i).setCustomView(fuente_tab);
        }
    }

    /**
     * Actualiza el estado del botón de siguiente según el tab seleccionado
     *
     * @param item 0 o 1, items del view pager
     */
    private void validarEstadoDelTab(int item) {
        // Fragments are looked up by the tag that Utils.getFragmentTag builds from the pager id
        // and position. A page that has not been instantiated yet gives null, and the button is
        // then disabled.
        if (item == 0) {
            Fragment_reg_02_galeria frag = (Fragment_reg_02_galeria)
                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));

            if (frag != null && frag.estaCompleto()) {
                activarSiguiente();
            } else {
                desactivarSiguiente();
            }
        } else if (item == 1) {
            Fragment_reg_02_local frag = (Fragment_reg_02_local)
                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 1));

            if (frag != null && frag.estaCompleto()) {
                activarSiguiente();
            } else {
                desactivarSiguiente();
            }
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager, which is what lets the
     * activity find them later by tag. Positions are fixed: 0 is the gallery picker and 1 is the
     * street address.
     */
    private class DondeQuedaAdapter extends FragmentPagerAdapter {

        DondeQuedaAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Fragment_reg_02_galeria();
                case 1:
                    return new Fragment_reg_02_local();
            }
            // Unreachable while getCount returns 2. Any new position needs its own case here.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Reads the intent extra on every call. For a virtual store, position 1 is titled
            // "Solo venta online" instead of "A la calle".
            ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");
            switch (i) {
                case 0:
                    return "Galería";
                case 1:
                    if (dataLocal != null) {
                        if (dataLocal.getData().getVirtual()) {
                            return "Solo venta online";
                        }
                    }
                    return "A la calle";
            }
            return "no title";
        }
    }

    /**
     * Validates the proposed gallery's address with the server. On errorCode 0, the server's
     * gallery code, if any, is preselected and the gallery list is refreshed. The returned
     * candidates are then compared with known galleries by exact coordinates: a match selects that
     * gallery, otherwise the flow moves to the street page.
     */
    private void evaluateIfNuevaGaleriaExists() {
        showProgressDialog("Geolocalizando");
        try {
            Call<ResponseDireccion> call = ApiUtils.getApiServiceVendedor().validarDireccion(Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.getOldClave(nuevaGaleria.gal_direccion, this),
                    new RequestDireccion(nuevaGaleria.gal_direccion, 35L));
            call.enqueue(new Callback<ResponseDireccion>() {
                @Override
                public void onResponse(Call<ResponseDireccion> call, Response<ResponseDireccion> response) {
                    // A non-200 response only hides the progress dialog and shows no error screen,
                    // unlike getAllData.
                    if (response.code() == 200) {
                        hideProgressDialog();
                        ResponseDireccion r = response.body();
                        if (r == null) {
                            toggleNoConnectionScreen(true, true, null);
                            return;
                        }
                        if (r.getErrorCode() == 0) {
                            Fragment_reg_02_galeria frag = (Fragment_reg_02_galeria)
                                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));

                            if (r.getData() != null && r.getData().getCodGaleria() != null) {
                                if (r.getData().getCodGaleria() != null) {
                                    frag.setGaleriaFromGaleriaId(r.getData().getCodGaleria());
                                }
                            }
                            // Runs whether or not a gallery code was applied just above.
                            frag.initGalerias();

                            // Solo se consideran los resultados dentro de CABA
                            ArrayList<ResponseDireccionData> nuevaLista = new ArrayList<>();
                            if (r.getData() != null && r.getData().getMultiplesResultados() != null) {
                                for (ResponseDireccionData data : r.getData().getMultiplesResultados()) {
                                    // This is a case-sensitive substring test on the normalized
                                    // address, so a result lacking the literal text "CABA" is
                                    // dropped.
                                    if (data.getDireccionNormalizada().contains("CABA")) {
                                        nuevaLista.add(data);
                                    }
                                }
                            }
                            // With lista_galerias still null, or no CABA candidates, this returns
                            // null and the address goes to the street page.
                            ResponseGetGalerias.Galeria galeria = verificarSiNoEsUnaGaleriaPreexistente(nuevaLista);
                            if (galeria != null) {
                                seleccionarGaleria(galeria.codGaleria);
                            } else {
                                redireccionarATabLocales();
                            }
                        } else {
                            toggleNoConnectionScreen(true, true, null);
                        }
                    } else {
                        hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDireccion> call, Throwable t) {
                    // The retry flag is false for IOException (connection) failures and true for
                    // any other throwable.
                    toggleNoConnectionScreen(true, !(t instanceof IOException), null);
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call; asynchronous errors
            // arrive in the callback instead.
            hideProgressDialog();
            Toast.makeText(this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void activarSiguiente() {
        findViewById(R.id.boton_siguiente_reg_02).setEnabled(true);
    }

    public void desactivarSiguiente() {
        findViewById(R.id.boton_siguiente_reg_02).setEnabled(false);
    }

    @Override
    public void objeto_seleccionado(Object object) {
        // The cast assumes the dialog delivers a NuevaGaleria; any other object throws
        // ClassCastException.
        nuevaGaleria = (NuevaGaleria) object;
        evaluateIfNuevaGaleriaExists();
    }

    /**
     * Verifica si hay coincidencia de ubicación entre los resultados retornados y las galerías
     * existentes.
     *
     * @param multiplesResultados arreglo con las datos devueltos por el servicio para la dirección.
     * @return La galería coincidente, de no haber coincidencia retorna null
     */
    private ResponseGetGalerias.Galeria verificarSiNoEsUnaGaleriaPreexistente(List<ResponseDireccionData> multiplesResultados) {
        if (lista_galerias == null) {
            return null;
        }
        for (ResponseGetGalerias.Galeria g : lista_galerias) {
            for (ResponseDireccionData resultado : multiplesResultados) {
                // Coordinates must be exactly equal as doubles; for example 34.6 and 34.60001 do
                // not match, so near-identical points fall through to the street page.
                if (resultado.getLongitud().doubleValue() == g.longitud && resultado.getLatitud().doubleValue() == g.latitud) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * Switches to page 1, puts the proposed gallery's address into the street field, and starts
     * geolocation from the address fragment.
     */
    private void redireccionarATabLocales() {
        pager.setCurrentItem(1);

        // A disabled address field is first released through cancelarDireccion, so the new text
        // replaces the earlier address state before geolocation runs.
        if (!findViewById(R.id.et_direccion).isEnabled()) {
            Fragment_reg_02_local frag = (Fragment_reg_02_local)
                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 1));
            frag.cancelarDireccion();
        }

        ((EditText) findViewById(R.id.et_direccion)).setText(nuevaGaleria.gal_direccion);

        ((EditText) findViewById(R.id.et_direccion)).setSelection(nuevaGaleria.gal_direccion.length());
        Fragment_reg_02_local frag = (Fragment_reg_02_local)
                getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 1));
        frag.geoLocalizarDireccion();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches only while the list is missing, so returning from a later step does not refetch.
        if (isDatanull()) {
            getAllData();
        }
    }

    private boolean isDatanull() {
        if (lista_galerias == null) {
            return true;
        }
        return false;
    }

    private void getAllData() {
        showProgressDialog("Solicitando información");
        Call<ResponseGetGalerias> call = ApiUtils.getApiServiceVendedor().getGalerias(AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(), Utils.getDeviceId(this), Utils.getOldClave(this));
        call.enqueue(new Callback<ResponseGetGalerias>() {
            @Override
            public void onResponse(Call<ResponseGetGalerias> call, Response<ResponseGetGalerias> response) {
                if (response.code() == 200) {
                    hideProgressDialog();
                    ResponseGetGalerias r = response.body();
                    if (r == null) {
                        toggleNoConnectionScreen(true, true, null);
                        return;
                    }
                    if (r.getErrorCode() == 0) {
                        // The list is stored before the gallery fragment is asked to initialise
                        // its galleries.
                        lista_galerias = r.data;

                        Fragment_reg_02_galeria frag = (Fragment_reg_02_galeria)
                                getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));
                        frag.initGalerias();
                    } else {
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else {
                    // Unlike evaluateIfNuevaGaleriaExists, a non-200 status here opens the error
                    // dialog.
                    toggleNoConnectionScreen(true, true, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetGalerias> call, Throwable t) {
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    @Override
    protected void onPause() {
        // Hiding the progress dialog here and in onDestroy keeps it from staying up after the
        // activity leaves the foreground.
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Moves the pager to page 0 first, then asks the gallery fragment to select the gallery by its
     * code.
     */
    public void seleccionarGaleria(String codigoGaleria) {
        pager.setCurrentItem(0);
        Fragment_reg_02_galeria frag = (Fragment_reg_02_galeria)
                getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));
        frag.setGaleriaFromGaleriaId(codigoGaleria);
    }

    @Override
    public void onClick(View v) {
        // R.id.reintentar reloads the gallery list; R.id.notificar opens the contact screen.
        switch (v.getId()) {
            case R.id.icon_atras:
                super.onBackPressed();
                break;
            case R.id.boton_siguiente_reg_02:
                siguiente();
                break;
            case R.id.notificar:
                startActivity(new Intent(this, ActivityContacto.class));
                break;
            case R.id.reintentar:
                getAllData();
                break;
        }
    }

    /**
     * Repeats the completion checks before moving on, because the enabled state of the button is
     * only updated on page changes and explicit calls.
     */
    private void siguiente() {
        if (pager.getCurrentItem() == 0) { // Es una galería
            Fragment_reg_02_galeria frag = (Fragment_reg_02_galeria)
                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));
            if (frag == null || !frag.estaCompleto()) {
                Toast.makeText(this, getString(R.string.validacion_Registracion_ElegiGaleria), Toast.LENGTH_SHORT).show();
                return;
            }
        } else { // Es una dirección
            // The street page is complete once the static chosen location in Fragment_reg_02_local
            // is non-null.
            if (Fragment_reg_02_local.ubicacion_elegida == null) {
                Toast.makeText(this, getString(R.string.validacion_Registracion_Direccion), Toast.LENGTH_LONG).show();
                return;
            }
        }

        goToThirdStep();
    }

    /**
     * Same rule as validarEstadoDelTab for page 0. For page 1 it tests the static chosen location
     * instead of the fragment's estaCompleto.
     */
    public void actualizarEstadoBotonSiguiente(int position) {
        Button button = findViewById(R.id.boton_siguiente_reg_02);
        if (position == 0) {
            Fragment_reg_02_galeria storeFragment = (Fragment_reg_02_galeria)
                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));
            if (storeFragment != null && storeFragment.estaCompleto()) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        } else if (position == 1) {
            if (Fragment_reg_02_local.ubicacion_elegida != null) {
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
            }
        }
    }

    /**
     * Builds the step data for the current page. The gallery page sends the trimmed store number,
     * an empty address and 0/0 coordinates. The street page sends the trimmed address and the
     * chosen coordinates, with no gallery code or location.
     */
    private void goToThirdStep() {
        SerializableRegistrationData02 data = new SerializableRegistrationData02();
        if (pager.getCurrentItem() == 0) { // Es una galería
            Fragment_reg_02_galeria frag = (Fragment_reg_02_galeria)
                    getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(pager.getId(), 0));
            data.numLocal = ((EditText) findViewById(R.id.numero_galeria)).getText().toString().trim();
            data.dirLocal = "";
            // The gallery code is read from the static selection in Fragment_reg_02_galeria, not
            // from the fragment instance.
            data.codGaleria = Fragment_reg_02_galeria.galeria_seleccionada_id;
            data.latLocal = 0D;
            data.longLocal = 0D;
            if (frag != null) {
                data.ubicacionEnGaleria = new ArrayList<>(frag.getUbicacionEnGaleriaSeleccionada());
                if (lista_galerias != null) {
                    // idGaleria is resolved from the code against the loaded list; if the list is
                    // null or has no matching code, it stays unset.
                    for (ResponseGetGalerias.Galeria g : lista_galerias) {
                        if (g.codGaleria.equals(data.codGaleria)) {
                            data.idGaleria = g.idGaleria;
                            break;
                        }
                    }
                }
            }
        } else { // Es una dirección
            data.numLocal = "";
            data.dirLocal = ((EditText) findViewById(R.id.et_direccion)).getText().toString().trim();
            data.codGaleria = null;
            data.latLocal = Fragment_reg_02_local.ubicacion_elegida.latitude;
            data.longLocal = Fragment_reg_02_local.ubicacion_elegida.longitude;
            data.ubicacionEnGaleria = null;
        }

        // Sent on both pages, so a proposed gallery travels on even when the street page is used.
        data.nuevaGaleria = nuevaGaleria;

        Intent i = new Intent(this, ActivityRegistracion_03.class);
        // The first step's data and the original store data are forwarded unchanged next to this
        // step's data.
        i.putExtra("data_fragment01", getIntent().getSerializableExtra("data_fragment01"));
        i.putExtra("data_fragment02", data);
        i.putExtra("dataLocal", getIntent().getSerializableExtra("dataLocal"));
        startActivity(i);
    }

    /**
     * Always hides the progress dialog first. With show true it opens the error dialog, using the
     * default subtitle when message is null. With show false it dismisses any dialog still open.
     */
    public void toggleNoConnectionScreen(boolean show, boolean canRetry, String message) {
        hideProgressDialog();
        if (show) {
            errorDialogFragment = Utils.showErrorDialog(
                    getSupportFragmentManager(),
                    canRetry,
                    getString(R.string.error_title_default),
                    message != null ? message : getString(R.string.no_conn_error_msg_sub_title),
                    false,
                    new ErrorDialogFragment.IErrorDialogCallback() {
                        @Override
                        public void onRetry() {
                            // Each callback only drops the reference; the retry itself is handled
                            // by the click on R.id.reintentar.
                            errorDialogFragment = null;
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
                    }
            );
        } else if (errorDialogFragment != null) {
            // Cierra el dialog de error si sigue abierto
            Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
            errorDialogFragment = null;
        }
    }

    /**
     * Contract for address validation results: onValidate receives the selected addresses, and
     * onError receives a message.
     */
    public interface CallbackAddressValidation {
        void onValidate(List<String> selectedAddresses);

        void onError(String errorMessage);
    }
}
