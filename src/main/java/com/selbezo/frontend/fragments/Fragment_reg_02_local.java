/*
 * Lets a seller at this registration step enter a store address, checks it with the vendor API,
 * and pins the accepted location on an embedded Google map. Pressing the button sends the typed
 * text to validarDireccion. The answer can select a gallery in the host activity, reject the
 * address, apply a single match, or open a dialog to choose among several. Each chosen address
 * goes through actualizar_direccion, which checks its normalized text again before placing the
 * marker and recording the coordinates in the static ubicacion_elegida that estaCompleto reads.
 * The host is cast to ActivityRegistracion_02 throughout, and its Next button is switched on and
 * off and then rechecked through actualizarEstadoBotonSiguiente.
 */
package com.selbezo.frontend.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityRegistracion_02;
import com.selbezo.frontend.DialogSeleccionarDireccionNormalizada;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.requests.RequestEstaEnRadioFlores;
import com.selbezo.requests.direccion.RequestDireccion;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.responses.direccion.ResponseDireccion;
import com.selbezo.responses.direccion.ResponseDireccionData;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own map callback: getMapAsync(this) in onCreateView leads to onMapReady,
 * which stores the map that the later marker and camera calls use.
 */
public class Fragment_reg_02_local extends Fragment implements OnMapReadyCallback {

    /**
     * This is a MapView rather than a map fragment, so lifecycle calls must be forwarded by hand,
     * as onResume, onPause and onDestroyView do.
     */
    private MapView mMapView;
    /**
     * Null until onMapReady runs; cancelarDireccion and the callback in actualizar_direccion use
     * it directly.
     */
    private GoogleMap googleMap;
    /**
     * Coordinates of the address last accepted by actualizar_direccion, or null when none is
     * accepted. Because the field is static it outlives any one instance, so onCreateView and
     * cancelarDireccion reset it to null.
     */
    public static LatLng ubicacion_elegida;

    public Fragment_reg_02_local() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        // Inflated with a null parent, so the returned root gets no layout parameters from the
        // container.
        View v = inflater.inflate(R.layout.fragment_reg_02_local_rediseno, null);
        Log.d("debug_creation", "onCreateView_local");

        // Cleared on every new view so that a location confirmed by an earlier instance does not
        // count as complete.
        ubicacion_elegida = null;

        mMapView = (MapView) v.findViewById(R.id.mapView_ubicacion_local);
        // MapView needs onCreate with the saved state before use. It is resumed at once so that it
        // renders, and getMapAsync then delivers the map later, in onMapReady, so the map is not
        // usable when this method returns.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        mMapView.getMapAsync(this);

        v.findViewById(R.id.enviar_direccion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's enabled state serves as the mode flag. actualizar_direccion disables
                // it when it shows an accepted address and relabels the button CAMBIAR, so a click
                // then resets instead of validating.
                if(getView().findViewById(R.id.et_direccion).isEnabled()){
                    geoLocalizarDireccion();
                } else {
                    cancelarDireccion();
                }
            }
        });

        // Lets the activity evaluate its Next button as soon as the view exists; no location is
        // chosen yet at this point.
        chequearActivacionSiguiente();

        return v;
    }

    /**
     * Sends the typed address to the vendor API and routes the result. Nothing happens without an
     * activity or with blank text. Otherwise a progress dialog is shown, and the outcomes below
     * hide it.
     */
    public void geoLocalizarDireccion() {
        if(getActivity()==null){
            return;
        }
        // Store data passed in the activity's intent; it may be null. Below, it decides which
        // candidates are kept: a virtual store keeps any candidate that has a latitude.
        ResponseGetLocalVendedor local = (ResponseGetLocalVendedor) getActivity().getIntent().getSerializableExtra("dataLocal");
        String direccion_completa = ((EditText) getView().findViewById(R.id.et_direccion)).getText().toString().trim();
        if (direccion_completa.isEmpty()) {
            return;
        }

        ((ActivityCustom) getActivity()).showProgressDialog("Validando la dirección");
        try{

            // The header key is derived from the address text itself through Utils.getOldClave,
            // and 35L is passed unchanged into RequestDireccion. The call is enqueued, so this
            // method returns before any result arrives.
            ApiUtils.getApiServiceVendedor().validarDireccion(Utils.getTenant(),Utils.getDeviceId(getContext()),Utils.getOldClave(direccion_completa,getContext()),new RequestDireccion(direccion_completa, 35L)).enqueue(new Callback<ResponseDireccion>() {
                @Override
                public void onResponse(Call<ResponseDireccion> call, Response<ResponseDireccion> response) {
                    // The fragment may have been detached while the request ran; without an
                    // activity the response is dropped.
                    if (getActivity() == null) return;
                    if (response.code() == 200) {
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                        ResponseDireccion responseDireccion = response.body();
                        if(responseDireccion!=null){
                            // A nonzero error code shows the server's message instead of handling
                            // the data.
                            if(responseDireccion.getErrorCode()==0){
                                // A gallery code other than "0" makes the activity select that
                                // gallery. Handling then continues with the same data, so the
                                // address can still reach the map.
                                if(responseDireccion!=null && responseDireccion.getData()!=null && responseDireccion.getData().getCodGaleria()!=null && !responseDireccion.getData().getCodGaleria().equals("0")){
                                    ActivityRegistracion_02 activity = (ActivityRegistracion_02) getActivity();
                                    if(activity!=null){
                                        activity.seleccionarGaleria(responseDireccion.getData().getCodGaleria());
                                    }
                                }
                                ((ActivityCustom) getActivity()).hideProgressDialog();
                                // Out-of-zone addresses stop here with a toast, before any
                                // filtering or map change.
                                if (responseDireccion.getData().getEstaFueraDeZona()) {
                                    Toast.makeText(getContext(), R.string.local_registration_fuera_zona_address, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                final List<ResponseDireccionData> zonas_disponibles = new ArrayList<>();
                                if (responseDireccion.getData() != null && responseDireccion.getData().getMultiplesResultados() != null) {
                                    for (ResponseDireccionData zona : responseDireccion.getData().getMultiplesResultados()) {
                                        if(zona.getLatitud()!=null){
                                            // For a store that is not virtual, or when there is no
                                            // store, only candidates whose normalized text
                                            // contains CABA pass. For instance, of two located
                                            // candidates ending in ", CABA" and ", Other", only
                                            // the first is kept.
                                            if((local!=null && local.getData().getVirtual()) || zona.getDireccionNormalizada().contains("CABA")){
                                                zonas_disponibles.add(zona);
                                            }
                                        }
                                    }
                                }

                                // The list is replaced only when the filter kept something. If
                                // every candidate was filtered out, the unfiltered list is still
                                // used, without the candidates that have no latitude.
                                if (!zonas_disponibles.isEmpty()) responseDireccion.getData().setMultiplesResultados(zonas_disponibles);
                                else if (responseDireccion.getData().getMultiplesResultados() != null) {
                                    for (ResponseDireccionData zona : responseDireccion.getData().getMultiplesResultados()) {
                                        if (zona.getLatitud() != null) zonas_disponibles.add(zona);
                                    }
                                    // An empty result is stored as null so that the check below
                                    // treats it as having no candidates.
                                    responseDireccion.getData().setMultiplesResultados(zonas_disponibles.isEmpty() ? null : zonas_disponibles);
                                }

                                String direccionNormalizada = responseDireccion.getData().getDireccionNormalizada();
                                List<ResponseDireccionData> multiplesResultados = responseDireccion.getData().getMultiplesResultados();

                                // There are three outcomes. Nothing found gives a toast. A
                                // normalized address with no candidate list goes straight to
                                // actualizar_direccion. Any candidate list, even alongside a
                                // normalized address, opens the selection dialog, and its choice
                                // follows the same path.
                                if(direccionNormalizada==null && multiplesResultados==null){
                                    Toast.makeText(getContext(), R.string.local_registration_no_exists_address, Toast.LENGTH_LONG).show();
                                } else if (direccionNormalizada!=null && multiplesResultados==null){
                                    actualizar_direccion(responseDireccion.getData());
                                } else {
                                    new DialogSeleccionarDireccionNormalizada(getContext(), responseDireccion.getData().getMultiplesResultados(), new DialogOptionListener() {
                                        @Override
                                        public void objeto_seleccionado(Object seleccionado) {
                                            ResponseDireccionData obj_seleccionado = (ResponseDireccionData) seleccionado;
                                            actualizar_direccion(obj_seleccionado);
                                        }
                                    }).show();
                                }
                            } else {
                                Toast.makeText(getContext(), responseDireccion.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A 200 response with no body is shown as the no-connection screen.
                            ActivityRegistracion_02 activity = (ActivityRegistracion_02) getActivity();
                            if(activity!=null){
                                activity.toggleNoConnectionScreen(true, true, null);
                            }
                        }
                    } else {
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDireccion> call, Throwable t) {
                    // Network failures arrive here; the second flag passed to the screen is false
                    // only when the failure is an IOException.
                    ActivityRegistracion_02 activity = (ActivityRegistracion_02) getActivity();
                    if(activity!=null){
                        activity.hideProgressDialog();
                        activity.toggleNoConnectionScreen(true, !(t instanceof IOException), null);
                    }
                }
            });
        }
        catch (Exception e) {
            // Catches exceptions thrown synchronously while the request is built or enqueued, and
            // reports their message in a short toast.
            ActivityRegistracion_02 activity = (ActivityRegistracion_02) getActivity();
            if(activity!=null){
                activity.hideProgressDialog();
            }
            Toast.makeText(getContext(),"Error: " + e.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Next is disabled first. The rest of the setup can turn it back on only through the watcher
     * or actualizar_direccion.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getActivity()==null){
            return;
        }

        ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
        if (activity != null)
            activity.desactivarSiguiente();

        // Configuration only adjusts the helper text and the hint. Any Throwable here is ignored,
        // so a failure does not stop the watcher and the prefill below.
        try{
            TextView labelDetalle = (TextView)getView().findViewById(R.id.label_direccion_detalle);
            ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(getContext());
            // Missing or blank detail text hides the label entirely instead of showing an empty
            // line.
            String detalle = configuracionGeneral!=null && configuracionGeneral.app!=null?configuracionGeneral.app.registracionVendedorDireccionDetalle:null;
            if(labelDetalle!=null){
                if(detalle!=null && !detalle.trim().isEmpty()){
                    labelDetalle.setVisibility(View.VISIBLE);
                    labelDetalle.setText(detalle);
                } else {
                    labelDetalle.setVisibility(View.GONE);
                }
            }

            EditText direccionEditText = ((EditText) getView().findViewById(R.id.et_direccion));
            if(configuracionGeneral!=null && configuracionGeneral.app!=null){
                String ejemplo = configuracionGeneral.app.registracionDireccionEjemplo;
                if(ejemplo!=null && !ejemplo.trim().isEmpty()){
                    // Example: a configured example of "Calle 123" shows the hint "Ej: Calle 123";
                    // a blank one keeps the layout's own hint.
                    direccionEditText.setHint("Ej: "+ejemplo);
                }
            }

        } catch (Throwable e){

        }

        ((EditText) getView().findViewById(R.id.et_direccion)).addTextChangedListener(new TextWatcher() {
                    public void afterTextChanged(Editable s) {

                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                        // Non-blank text means an address that has not been validated yet, so Next
                        // stays disabled until actualizar_direccion accepts one. A programmatic
                        // setText also lands here, which is why callers enable Next again after
                        // setting the text.
                        if (!s.toString().trim().isEmpty()) {
                            ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
                            if (activity != null)
                                activity.desactivarSiguiente();
                        } else if (Fragment_reg_02_galeria.galeria_seleccionada_id != null) {
                            ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
                            if (activity != null)
                                activity.activarSiguiente();
                            chequearActivacionSiguiente();
                        } else {
                            ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
                            if (activity != null)
                                activity.desactivarSiguiente();
                        }
                        // The activity's own check runs after every change, so it has the final
                        // word over the calls above.
                        chequearActivacionSiguiente();
                    }
                }

        );
        // Prefill for an existing store outside a gallery: its saved coordinates and address go
        // through actualizar_direccion, which checks them again before showing them.
        ResponseGetLocalVendedor local = (ResponseGetLocalVendedor) getActivity().getIntent().getSerializableExtra("dataLocal");
        if (local != null && !local.getData().getEnGaleria()) {
            // A virtual store gets no send button, and the field is widened to the full row to
            // take its place.
            if(local!=null && local.getData().getVirtual()){
                Button enviarDireccionBtn = (Button)getView().findViewById(R.id.enviar_direccion);
                enviarDireccionBtn.setVisibility(View.GONE);
                getView().findViewById(R.id.et_direccion).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
            ResponseDireccionData data = new ResponseDireccionData();
            data.setLatitud(local.getData().getLatitud());
            data.setLongitud(local.getData().getLongitud());
            data.setDireccionNormalizada(local.getData().getDireccion());
            actualizar_direccion(data);
        } else {
            // A store inside a gallery, or no store at all, leaves the field empty and Next
            // disabled.
            if (activity != null)
                activity.desactivarSiguiente();
        }
    }

    /**
     * Returns the screen to entry mode. Clearing the text fires the watcher, which may enable Next
     * when a gallery is selected; the later desactivarSiguiente undoes that before the activity's
     * check runs. The camera goes back to the same default view that onMapReady sets.
     */
    public void cancelarDireccion() {
        ((Button) getView().findViewById(R.id.enviar_direccion)).setText("OK");
        getView().findViewById(R.id.et_direccion).setEnabled(true);
        ((EditText) getView().findViewById(R.id.et_direccion)).setText("");
        googleMap.clear();
        ubicacion_elegida = null;
        final CameraUpdate myCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(-34.613299, -58.443224), 11);
        googleMap.animateCamera(myCameraUpdate);
        ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
        if (activity != null) {
            activity.desactivarSiguiente();
        }
        chequearActivacionSiguiente();
    }

    /**
     * A non-empty gallery code other than "0" selects that gallery and skips the map. ubicacion_elegida then
     * stays unchanged. Any other address is re-validated by its normalized text before it is
     * placed on the map.
     */
    private void actualizar_direccion(ResponseDireccionData dir) {
        // Returns early without an activity, because the intent extra and the host casts below
        // need one.
        if(getActivity()==null){
            return;
        }

        ResponseGetLocalVendedor local = (ResponseGetLocalVendedor) getActivity().getIntent().getSerializableExtra("dataLocal");

        // Next stays disabled until one of the paths below enables it.
        ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
        if (activity != null)
            activity.desactivarSiguiente();


        if(dir!=null) {
            // The gallery path also hides the progress dialog and enables Next itself, since no
            // request follows on this path.
            if (dir.getCodGaleria() != null && !dir.getCodGaleria().isEmpty() && !dir.getCodGaleria().equals("0")) {
                Toast.makeText(getContext(), "La dirección corresponde a una galería", Toast.LENGTH_LONG).show();
                ActivityRegistracion_02 activity_rest = ((ActivityRegistracion_02) getActivity());
                if(activity_rest!=null){
                    activity_rest.seleccionarGaleria(dir.getCodGaleria());
                }
                if(getActivity()!=null) {
                    ((ActivityCustom) getActivity()).hideProgressDialog();
                    if (activity_rest != null) {
                        activity_rest.activarSiguiente();
                    }
                    chequearActivacionSiguiente();
                }
            } else {
                RequestEstaEnRadioFlores req_valida = new RequestEstaEnRadioFlores();
                req_valida.latitud = dir.getLatitud();
                req_valida.longitud = dir.getLongitud();
                if (local!=null && !local.getData().getCodLocal().isEmpty()){
                    req_valida.codLocal = local.getData().getCodLocal();
                }
                req_valida.clave = Utils.md5(dir.getLatitud() + getString(R.string.clave_servicios));

                // The candidate is checked again by its normalized text, with the same key
                // derivation and request as geoLocalizarDireccion. Only an in-zone answer with
                // error code zero places it on the map.
                ApiUtils.getApiServiceVendedor().validarDireccion(Utils.getTenant(),Utils.getDeviceId(getContext()),Utils.getOldClave(dir.getDireccionNormalizada(),getContext()),new RequestDireccion(dir.getDireccionNormalizada(), 35L)).enqueue(new Callback<ResponseDireccion>() {
                    @Override
                    public void onResponse(Call<ResponseDireccion> call, Response<ResponseDireccion> response) {
                        // The dialog is hidden before the status check, so a non-200 answer ends
                        // with no toast and no screen.
                        if (getActivity() != null) {
                            ((ActivityCustom) getActivity()).hideProgressDialog();
                        }
                        if (response.code() == 200) {
                            ResponseDireccion responseBody = response.body();
                            if (responseBody != null) {
                                if(responseBody.getErrorCode()==0){
                                    // Unlike geoLocalizarDireccion, a null data object is
                                    // tolerated here and treated as being in zone.
                                    if (responseBody.getData() != null && responseBody.getData().getEstaFueraDeZona()) {
                                        Toast.makeText(getContext(), R.string.local_registration_fuera_zona_address, Toast.LENGTH_LONG).show();
                                    } else {
                                        ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
                                        if(activity!=null){
                                            activity.activarSiguiente();
                                        }
                                        chequearActivacionSiguiente();

                                        // The confirmation toast appears only for a known store
                                        // that is not virtual.
                                        if(local!=null && !local.getData().getVirtual()){
                                            Toast.makeText(getContext(), R.string.local_registration_confirm_address, Toast.LENGTH_LONG).show();
                                        }

                                        LatLng coordenadas_zona = new LatLng(dir.getLatitud(), dir.getLongitud());
                                        // The marker title and the field show the address without
                                        // the ", CABA" suffix; for example, "Av. Uno 100, CABA"
                                        // becomes "Av. Uno 100". The coordinates still come from
                                        // the candidate, not from the shortened text.
                                        String texto_direccion = dir.getDireccionNormalizada().replace(", CABA", "");
                                        MarkerOptions marker = new MarkerOptions().position(coordenadas_zona)
                                                .title(texto_direccion)
                                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_mapa));
                                        ((EditText) getView().findViewById(R.id.et_direccion)).setText(texto_direccion);
                                        // Disabling the field switches the button into reset mode,
                                        // which the click listener in onCreateView reads.
                                        getView().findViewById(R.id.et_direccion).setEnabled(false);
                                        ((Button) getView().findViewById(R.id.enviar_direccion)).setText("CAMBIAR");
                                        googleMap.clear();
                                        googleMap.addMarker(marker);
                                        // This is the only place a location is recorded, and it
                                        // makes estaCompleto return true.
                                        ubicacion_elegida = coordenadas_zona;
                                        // The camera jumps straight to zoom 15 on the marker,
                                        // without the animation used for the default view.
                                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordenadas_zona, 15));
                                        Utils.ocultar_teclado(getContext(), getView().findViewById(R.id.et_direccion));
                                        // Next is enabled again here because the setText above
                                        // fires the watcher, which disables Next for any non-blank
                                        // text.
                                        ActivityRegistracion_02 activity_rest = ((ActivityRegistracion_02) getActivity());
                                        if(activity_rest!=null){
                                            activity_rest.activarSiguiente();
                                        }
                                        chequearActivacionSiguiente();
                                    }
                                } else {
                                    // A nonzero error code shows the server's message and leaves
                                    // the map and the field as they were.
                                    Toast.makeText(getContext(), responseBody.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                ActivityRegistracion_02 activity = ((ActivityRegistracion_02) getActivity());
                                if(activity!=null){
                                    activity.toggleNoConnectionScreen(true, true, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseDireccion> call, Throwable t) {
                        if(getActivity()!=null) {
                            ((ActivityCustom) getActivity()).hideProgressDialog();
                            ActivityRegistracion_02 activity_rest = ((ActivityRegistracion_02) getActivity());
                            if(activity_rest!=null){
                                // Every failure here, network errors included, passes false as the
                                // second flag, unlike the IOException test in
                                // geoLocalizarDireccion.
                                activity_rest.toggleNoConnectionScreen(true, false, null);
                            }                        }
                    }
                });
            }
        } else {
            // A null candidate is reported with the no-connection screen.
            if(activity!=null) {
                activity.toggleNoConnectionScreen(true, true, null);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap mMap) {
        // Stored for cancelarDireccion and actualizar_direccion. The my-location layer is turned
        // on only when fine location is already granted, because this class never requests the
        // permission.
        googleMap = mMap;
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            googleMap.setMyLocationEnabled(true);

        }

        // The style comes from a raw JSON resource, and the camera animates to a fixed default
        // point at zoom 11, the same view that cancelarDireccion restores.
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style_json));
        final CameraUpdate myCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(-34.613299, -58.443224), 11);
        googleMap.animateCamera(myCameraUpdate);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's lifecycle to the MapView, but only after onCreateView has
        // created it.
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null) mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed together with the view; a new view creates a new MapView in
        // onCreateView.
        if (mMapView != null) mMapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * True once actualizar_direccion has accepted an address. Because the field is static, the
     * value is shared by all instances.
     */
    public boolean estaCompleto() {
        return ubicacion_elegida != null;
    }

    /**
     * Hands the final Next-button decision to the host. The instanceof test makes this a no-op in
     * any other activity, unlike the direct casts elsewhere in this class.
     */
    private void chequearActivacionSiguiente() {
        if (getActivity() instanceof ActivityRegistracion_02) {
            ActivityRegistracion_02 activity = (ActivityRegistracion_02) getActivity();
            if(activity!=null) {
                activity.actualizarEstadoBotonSiguiente(1);
            }
        }
    }

}
