/*
 * Shows the detail tab for a product's venue (data.local): today's hours, a feature list, a
 * description, contact rows, FAQs and a small map carrying a price marker. The host activity calls
 * initElements with the response once the view exists, and that fills every section from it.
 * initMap is a separate step: it shows a placeholder, then after 600 ms loadMap asks for the map
 * asynchronously, styles and centres it, and places the marker, possibly after the logo loads
 * through Glide. The field data is shared by the click listeners and the map callbacks, so it must
 * be set before the map becomes ready. googleMap is cleared in onDestroyView.
 */
package com.selbezo.frontend.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.FAQVendedor;
import com.selbezo.entities.Horario;
import com.selbezo.entities.MedioContacto;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.DialogHorarios;
import com.selbezo.frontend.adapters.CaracteristicasDetalleLocalAdapter;
import com.selbezo.frontend.adapters.faq.AdapterFAQDetalleLocal;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Implements the tab interface, so the hosting activity decides when data arrives through
 * initElements and can ask hasData.
 */
public class FragmentDetalleLocal extends Fragment implements FragmentDetalleTabInterface {

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerFaqDetalleLocal;
    private LinearLayout containerFaqDetalleLocal;
    /**
     * Last response passed to initElements; null until then and again after clearData.
     */
    private ResponseGetProductoDetalleComprador data;
    private MapFragment mMapView;
    /**
     * Held between calls so loadMap does not request a second map for the same view; reset in
     * onDestroyView.
     */
    private GoogleMap googleMap;

    private CaracteristicasDetalleLocalAdapter mAdapter;
    private AdapterFAQDetalleLocal mAdapterFaqDetalleLocal;
    /**
     * Host activity, cached in init_objects and used for non-WhatsApp contacts.
     */
    ActivityTabsDetalle parent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_detalle_lugar, container, false);

        init_objects(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the map here makes late async work, such as a logo finishing, skip the marker,
        // and lets the next view request a fresh map.
        googleMap = null;
    }

    /**
     * The cast assumes the host is an ActivityTabsDetalle; any other host throws
     * ClassCastException here.
     */
    private void init_objects(View view) {
        // INICIALIZAR OBJETOS
        parent = ((ActivityTabsDetalle)getActivity());
    }

    @Override
    public void initElements(ResponseGetProductoDetalleComprador response) {
        this.data = response;
        View view = getView();
        mRecyclerFaqDetalleLocal = view.findViewById(R.id.recycler_faq_detalle_local);
        containerFaqDetalleLocal = view.findViewById(R.id.container_faq_detalle_local);

        if (this.data != null) {
            // Example: cerrado false and horario "9-18" shows "Hoy: 9-18"; cerrado true shows
            // "Hoy: Cerrado"; no entry for today or a null horario shows "-".
            Horario hoy = AndroidUtils.INSTANCE.getToday(data.local.getHorarioList());

            ((TextView) view.findViewById(R.id.tv_horarios)).setText("Hoy: " + ((hoy != null) ? (hoy.cerrado ? "Cerrado" : (hoy.horario != null ? hoy.horario : "-")) : "-"));

            // The schedule dialog opens only when there is at least one entry; with none, the icon
            // is hidden and the text stays inert.
            if (this.data.local.getHorarioList().size() > 0) {
                view.findViewById(R.id.imagen_horarios).setOnClickListener(horario_click_listener);
                view.findViewById(R.id.tv_horarios).setOnClickListener(horario_click_listener);
            } else {
                view.findViewById(R.id.imagen_horarios).setVisibility(View.GONE);
            }

            cargar_caracteristicasItem(view);

            // The replace turns the literal backslash-r-backslash-n text in the description into
            // real line breaks; blank or null descriptions hide the whole block.
            if (this.data.local.getDescripcion() != null && !this.data.local.getDescripcion().trim().isEmpty()) {
                ((TextView) view.findViewById(R.id.tv_info_adicional)).setText(this.data.local.getDescripcion().replace("\\r\\n", System.lineSeparator()));
            } else {
                view.findViewById(R.id.container_descripcion_local).setVisibility(View.GONE);
            }

            // MEDIOS DE CONTACTO
            if (this.data.local.getMedioDeContactoList() != null && !this.data.local.getMedioDeContactoList().isEmpty()) {
                ((LinearLayout) view.findViewById(R.id.container_contacto)).removeAllViews();
                // the index is advanced inside the body, where the last item is detected
                for (int i = 0; i < this.data.local.getMedioDeContactoList().size(); ) {
                    // Each contact gets its own inflated row, and the container is emptied first
                    // so a repeated initElements call does not duplicate rows.
                    View item_contacto_view = LayoutInflater.from(getContext()).inflate(R.layout.item_contacto, null);

                    MedioContacto medioContacto = this.data.local.getMedioDeContactoList().get(i);

                    ((ImageView) item_contacto_view.findViewById(R.id.imagen)).setImageDrawable(ContextCompat.getDrawable(getContext(), MedioContacto.getDrawable(medioContacto)));
                    ((TextView) item_contacto_view.findViewById(R.id.valor)).setText(medioContacto.descripcion != null && !medioContacto.descripcion.isEmpty() ? String.format("%s (%s)", medioContacto.valor, medioContacto.descripcion) : medioContacto.valor);
                    // With three contacts, the third pass raises i from 2 to 3, which equals the
                    // size, so only the last row loses its divider.
                    if (++i == this.data.local.getMedioDeContactoList().size()) {
                        item_contacto_view.findViewById(R.id.divisor).setVisibility(View.GONE);
                    }
                    // The tag carries the contact to contactar_listener, which reads it back from
                    // the clicked view.
                    item_contacto_view.setTag(medioContacto);
                    item_contacto_view.setOnClickListener(contactar_listener);
                    (((LinearLayout) view.findViewById(R.id.container_contacto))).addView(item_contacto_view);
                }
            } else {
                (view.findViewById(R.id.label_contacto)).setVisibility(View.GONE);
            }

            // Runs even when the contact list is empty, so the FAQ section is always either filled
            // or hidden.
            cargar_faq(data.local.getFaq());

        }
    }

    /**
     * Shows the FAQ container and binds a new adapter when there are entries; a null or empty list
     * hides the container instead.
     */
    private void cargar_faq(List<FAQVendedor> faqs){
        if(faqs != null && !faqs.isEmpty()){
            containerFaqDetalleLocal.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRecyclerFaqDetalleLocal.setLayoutManager(layoutManager);
            mAdapterFaqDetalleLocal = new AdapterFAQDetalleLocal((ActivityCustom) getActivity(), faqs);
            mRecyclerFaqDetalleLocal.setAdapter(mAdapterFaqDetalleLocal);
            mAdapterFaqDetalleLocal.notifyDataSetChanged();

        } else{
            containerFaqDetalleLocal.setVisibility(View.GONE);
        }
    }
    private final View.OnClickListener contactar_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MedioContacto medioContacto = (MedioContacto) v.getTag();
            // WhatsApp contacts go through the activity's dedicated method; every other type uses
            // parent.contactar with true as its second argument.
            if(MedioContactoTipo.fromId(medioContacto.tipo) == MedioContactoTipo.WHATSAPP){
                ((ActivityTabsDetalle)getActivity()).contactarWhatsapp(medioContacto);
            } else {
                parent.contactar(medioContacto, true);
            }
        }
    };

    /**
     * Uses a row-direction flexbox layout aligned to the start, so features sit side by side
     * instead of one per line.
     */
    private void cargar_caracteristicasItem(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CaracteristicasDetalleLocalAdapter(data.local.getCaracteristicasList());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * flag swaps between the content panel and the no-connection panel. Texts are set only while a
     * context is attached: error_conexion picks the error title and either the default or the
     * given subtitle, otherwise both no-internet strings are used.
     */
    public void toggleNoConnectionScreen(boolean flag, boolean error_conexion, String sub_title, View view){
        if(flag){
            view.findViewById(R.id.container_contenido_mi_local).setVisibility(View.GONE);
            view.findViewById(R.id.no_conn_screen_mi_local).setVisibility(View.VISIBLE);
        } else{
            view.findViewById(R.id.no_conn_screen_mi_local).setVisibility(View.GONE);
            view.findViewById(R.id.container_contenido_mi_local).setVisibility(View.VISIBLE);
        }

        if(getContext() != null){
            if(error_conexion){
                ((TextView) view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.title)).setText(getContext().getString(R.string.no_conn_error_msg_title));
                if(sub_title == null){
                    ((TextView) view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.sub_title)).setText(getContext().getString(R.string.no_conn_error_msg_sub_title));
                } else{
                    ((TextView) view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.sub_title)).setText(sub_title);
                }
            } else{
                ((TextView) view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.title)).setText(getContext().getString(R.string.no_conn_internet_msg_title));
                ((TextView) view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.sub_title)).setText(getContext().getString(R.string.no_conn_internet_msg_sub_title));
            }
        }
    }

    @Override
    public boolean hasData() {
        // True once initElements has received a non-null response, until clearData resets it.
        return data != null;
    }

    public void clearData() {
        this.data = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void initMap(){
        try {
            LinearLayout container_map_lite = (LinearLayout) getView().findViewById(R.id.container_map_lite);
            // The map container is empty only on the first call, so repeated calls neither stack
            // placeholders nor schedule another load.
            if(container_map_lite.getChildCount() == 0){

                View loading_view = LayoutInflater.from(getContext()).inflate(R.layout.loading_map, null);
                container_map_lite.addView(loading_view);
                // With a 600 ms interval equal to the total, this is a one-shot delay: the
                // placeholder is shown first and loadMap runs 600 ms later.
                new CountDownTimer(600, 600) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        loadMap();
                    }
                }.start();
            }
        } catch (OutOfMemoryError e){
            // Out-of-memory is handled separately with a toast; any other exception switches the
            // activity to its error screen.
            Toast.makeText(getContext(), "No hay memoria suficiente para cargar el mapa", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            ((ActivityTabsDetalle)getActivity()).toggleNoConnectionScreen(true, true, null);
        }
    }

    private void loadMap(){
        // The timer can fire after the fragment has detached or lost its view, so both are checked
        // before touching the layout.
        if(getActivity() != null && getView() != null){
            LinearLayout container_map_life = (LinearLayout) getView().findViewById(R.id.container_map_lite);

            View loading_view = LayoutInflater.from(getContext()).inflate(R.layout.map_lite, null);
            container_map_life.addView(loading_view);


            // The map fragment is looked up through the activity's framework FragmentManager,
            // after the map layout has been added to the container.
            mMapView = ((MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.mapView_detalle));

            if (googleMap == null) {
                mMapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap mMap) {
                        googleMap = mMap;

                        googleMap.getUiSettings().setMapToolbarEnabled(false);

                        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                                getContext(), R.raw.map_style_json));
                        // The my-location layer is enabled only when fine location is already
                        // granted; no permission is requested here.
                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            googleMap.setMyLocationEnabled(true);
                        }


                        // Centres on the venue at zoom 15 straight away; the marker step repeats
                        // this after placing the marker.
                        if(data != null && data.local != null){
                            LatLng center = new LatLng(data.local.getLatitud(), data.local.getLongitud());// THE MAP INITIAL POSTION
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
                        }

                        inicializarMapa();
                        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(LatLng latLng) {
                                if(getActivity() != null && !getActivity().isFinishing()){
                                    Utils.showCustomDialog(getActivity().getSupportFragmentManager(), "", "¿Abrir en Google Maps?"
                                            , "Sí"
                                            , "No"
                                            , R.drawable.dialog_pregunta
                                            , true
                                            , new CustomDialogFragment.ICustomDialogCallback() {
                                                @Override
                                                public void onPrimaryOptionClicked() {
                                                    // Example: latitude -34.6, longitude -58.4 and name
                                                    // "Mi Local" give
                                                    // "geo:-34.6,-58.4?q=-34.6,-58.4(Mi%20Local)", with
                                                    // the name URI-encoded as the pin label.
                                                    Uri gmmIntentUri = Uri.parse("geo:" + data.local.getLatitud() + "," + data.local.getLongitud() + "?q=" + data.local.getLatitud() + "," + data.local.getLongitud() + "(" + Uri.encode(data.local.getNombre()) + ")");
                                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                                    // Restricting the intent to the Google Maps app
                                                    // package means resolveActivity returns null when
                                                    // that app is absent, which triggers the toast.
                                                    mapIntent.setPackage("com.google.android.apps.maps");
                                                    if(mapIntent.resolveActivity(getActivity().getPackageManager()) != null){
                                                        startActivity(mapIntent);
                                                    } else{
                                                        Toast.makeText(getContext(), "Google Maps no esta instalado", Toast.LENGTH_SHORT).show();
                                                    }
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
                                            });
                                }
                            }
                        });

                        // The placeholder is hidden only once the map is ready and set up.
                        container_map_life.findViewById(R.id.container_loading_map).setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    private void inicializarMapa(){
        insertar_marcadores_lugares();
    }

    private void insertar_marcadores_lugares(){
        if(googleMap != null){
            try {
                // With a usable logo URL, the marker is built asynchronously from the downloaded
                // bitmap; otherwise a marker without an image is added at once.
                if(Utils.validString(data.local.getLogo())){
                    Glide
                            .with(getContext())
                            .asBitmap()
                            .load(data.local.getLogo())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The price label falls back to "$" and 0.00 when the product
                                    // or its currency is missing.
                                    Bitmap marker = Utils.getMarkerBitmap(getContext()
                                            , data.producto != null && data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$"
                                            , data.producto != null ? data.producto.precio : 0.00
                                            , false
                                            , resource);
                                    // A null marker bitmap means no marker is added for this load.
                                    if(marker != null){
                                        BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(marker);
                                        insertMarcadorLocal(image);
                                    }

                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // If the logo fails to load, the app's ic_notif drawable is
                                    // used as the marker image.
                                    Bitmap bitmap = BitmapFactory.decodeResource(FragmentDetalleLocal.this.getContext().getResources(), R.drawable.ic_notif);
                                    Bitmap marker = Utils.getMarkerBitmap(getContext()
                                            , data.producto != null && data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$"
                                            , data.producto != null ? data.producto.precio : 0.00
                                            , false
                                            , bitmap);
                                    if(marker != null){
                                        BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(marker);
                                        insertMarcadorLocal(image);
                                    }
                                }
                            });
                    // Stops here so the plain marker below is not also added while Glide is still
                    // loading.
                    return;
                }

                insertMarcadorLocal(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(getContext()
                        , data.producto != null && data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$"
                        , data.producto != null ? data.producto.precio : 0.00
                        , false
                        , null)));
            } catch (Exception e){
                ((ActivityTabsDetalle)getActivity()).toggleNoConnectionScreen(true, true, null);
            }
        }
    }

    private void insertMarcadorLocal(BitmapDescriptor markerIconNegocio){
        // The logo can arrive after onDestroyView has dropped the map.
        if(googleMap == null)
            return;
        // Clearing first keeps only one marker on the map, even if this runs more than once.
        googleMap.clear();

        // The pin sits 0.0006 degrees of latitude south of the venue, roughly 67 m, while the
        // camera centres on the exact coordinates.
        MarkerOptions marker_negocio = new MarkerOptions().position(new LatLng(data.local.getLatitud() - 0.0006, data.local.getLongitud())).title(data.local.getNombre()).icon(markerIconNegocio);
        googleMap.addMarker(marker_negocio);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds hold a single point, so getCenter returns the venue itself and the camera
        // centres on it at zoom 15.
        builder.include(new LatLng(data.local.getLatitud(), data.local.getLongitud()));
        LatLngBounds bounds = builder.build();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 15));
    }

    private final View.OnClickListener horario_click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The list is handed over through a static field on DialogHorarios, so it has to be
            // set before the dialog is built and shown.
            DialogHorarios.horarios = data.local.getHorarioList();
            new DialogHorarios(FragmentDetalleLocal.this.getContext()).show();
        }
    };

    private final static int ACTIVITY_PERFIL = 1;
}
