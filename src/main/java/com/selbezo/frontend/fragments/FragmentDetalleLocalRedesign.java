/*
 * Shows a shop's detail tab inside ActivityTabsDetalle. The host hands it a product-detail
 * response through initElements, which fills in the name, address, minimum purchase, today's
 * hours, feature texts, description, contact channels and FAQs, and hides each group whose data is
 * empty. The map is built separately: initMap shows a loading view, waits 600 ms, inflates the map
 * layout, and once the map is ready adds one marker whose icon is drawn from the shop logo and the
 * product price. The stored response is shared by all these paths, so initElements must run before
 * the hour toggles or the marker code read data.local. Tapping the hours swaps two listeners to
 * switch between a one-line summary and the full week.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.domain.CarateristicaData;
import com.selbezo.domain.DetalleLocalDelegate;
import com.selbezo.entities.CaracteristicaLocal;
import com.selbezo.entities.FAQVendedor;
import com.selbezo.entities.Horario;
import com.selbezo.entities.IdNameBooleanItem;
import com.selbezo.entities.MedioContacto;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.adapters.AdapterMedioContacto;
import com.selbezo.frontend.adapters.faq.AdapterFAQDetalleLocal;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.perfil.ProfileUserComprador;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.responses.ResponseUserData;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the tab interface so the host activity can push data and query hasData, and it
 * receives contact-row taps from AdapterMedioContacto.
 */
public class FragmentDetalleLocalRedesign extends Fragment implements FragmentDetalleTabInterface, AdapterMedioContacto.OnItemClickListener{
    private RecyclerView mRecyclerFaqDetalleLocal;
    private AdapterFAQDetalleLocal mAdapterFaqDetalleLocal;
    /**
     * Turns the ordered feature list into the two feature texts; a new instance is created on
     * every onCreateView.
     */
    DetalleLocalDelegate detalleLocalDelegate;
    private TextView titleNameShop, textViewDirection, informationAdicionalText, characteristics, minimumPurchaseText, characteristicsNoAvailable;
    private MapFragment mMapView;
    /**
     * Host activity, assigned in init_objects when the view is created; it handles contact actions
     * and is read for today's schedule.
     */
    ActivityTabsDetalle parent;
    /**
     * Null until onMapReady and set back to null in onDestroyView; loadMap skips getMapAsync while
     * it is set, and insertMarcadorLocal draws nothing while it is null.
     */
    private GoogleMap googleMap;
    private RelativeLayout noConnectionLayout;
    /**
     * Last response given to initElements; hasData reports whether it is set, and clearData resets
     * it.
     */
    private ResponseGetProductoDetalleComprador data;
    /**
     * Full configured feature list, reassigned on every cargar_caracteristicasItem call.
     */
    public List<CaracteristicaLocal> caracteristicas;
    private RecyclerView recyclerMedioContacto;
    private AdapterMedioContacto adapterMedioContacto;
    private ProfileUserComprador profile;
    /**
     * Each constraint group shows or hides a title and its content together, so one setVisibility
     * call covers a whole section.
     */
    private Group groupInfoAdicional, contactGroup, groupFaq, groupCompraMinima;
    private TextView schedulesText;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             final Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_detalle_lugar_redesign, container, false);

        mRecyclerFaqDetalleLocal = (RecyclerView) rootView.findViewById(R.id.recyclerViewFaqDetalle);
        titleNameShop = rootView.findViewById(R.id.titleNameShop);
        textViewDirection = rootView.findViewById(R.id.textViewDirection);
        informationAdicionalText = rootView.findViewById(R.id.informationAdicionalText);
        characteristics = rootView.findViewById(R.id.characteristics);
        minimumPurchaseText = rootView.findViewById(R.id.minimumPurchaseText);
        characteristicsNoAvailable = rootView.findViewById(R.id.characteristicsNoAvailable);
        noConnectionLayout = rootView.findViewById(R.id.noConnectionLayout);
        recyclerMedioContacto = (RecyclerView) rootView.findViewById(R.id.recyclerViewContact);
        groupInfoAdicional = rootView.findViewById(R.id.groupInfoAdicional);
        contactGroup = rootView.findViewById(R.id.contactGroup);
        groupFaq = rootView.findViewById(R.id.groupFaq);
        groupCompraMinima = rootView.findViewById(R.id.groupCompraMinima);

        detalleLocalDelegate = new DetalleLocalDelegate();

        // Casts the current activity to ActivityTabsDetalle, so this fragment throws
        // ClassCastException under any other host activity.
        init_objects();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets a later loadMap request a fresh map for the new view.
        googleMap = null;
    }

    @Override
    public void onItemClickListener(MedioContacto medioContacto) {
        // WhatsApp channels go to the activity's contactarWhatsapp, and every other channel type
        // goes to parent.contactar with false as its flag.
        if(MedioContactoTipo.fromId(medioContacto.tipo) == MedioContactoTipo.WHATSAPP)
            ((ActivityTabsDetalle)getActivity()).contactarWhatsapp(medioContacto);
        else
            parent.contactar(medioContacto, false);
    }

    private void init_objects(){
        parent = ((ActivityTabsDetalle) getActivity());
    }

    @Override
    public void initElements(ResponseGetProductoDetalleComprador data) {
        // The field is assigned before the null check, so passing null also makes hasData return
        // false.
        this.data = data;
        if(this.data != null) {
            // A non-empty minimum-purchase text is shown; a null or empty one hides the whole
            // section.
            if(this.data.local.getCompraMinimaParaEnvio() != null && !this.data.local.getCompraMinimaParaEnvio().isEmpty())
                minimumPurchaseText.setText(this.data.local.getCompraMinimaParaEnvio());
            else
                groupCompraMinima.setVisibility(View.GONE);

            titleNameShop.setText(this.data.local.getNombre());
            textViewDirection.setText(this.data.local.getDireccion());
            // Replaces the list with its ordered copy before setInitialSchedule and
            // scheduleOpenListener read it, so both show days in the order orderSchedules returns.
            this.data.local.setHorarioList(AndroidUtils.INSTANCE.orderSchedules(this.data.local.getHorarioList()));
            setInitialSchedule();
            cargar_caracteristicasItem();
            // Runs in the background and touches only the cached buyer profile; nothing in this
            // view depends on its result.
            getUserData();
            if(this.data.local.getDescripcion() != null && !this.data.local.getDescripcion().trim().isEmpty()) {
                groupInfoAdicional.setVisibility(View.VISIBLE);
                // Turns the literal four-character sequence backslash-r-backslash-n, as it appears
                // in the text, into the platform line separator, so "A\r\nB" written that way
                // shows as two lines.
                informationAdicionalText.setText(this.data.local.getDescripcion().replace("\\r\\n", System.lineSeparator()));
            }
            else
                groupInfoAdicional.setVisibility(View.GONE);

            if (this.data.local.getMedioDeContactoList() != null && !this.data.local.getMedioDeContactoList().isEmpty()) {
                // Passes this fragment as the click listener so row taps reach
                // onItemClickListener; a new adapter is built on each initElements call.
                adapterMedioContacto = new AdapterMedioContacto(FragmentDetalleLocalRedesign.this);
                recyclerMedioContacto.setAdapter(adapterMedioContacto);
                adapterMedioContacto.updateData(this.data.local.getMedioDeContactoList());
            } else
                contactGroup.setVisibility(View.GONE);

            cargar_faq(this.data.local.getFaq());
        }
    }

    /**
     * Builds the collapsed label "Hoy: " plus a message. When no entry exists for today, or it has
     * no hours text, the message is "-". A closed day gives "Cerrado", and any other day gives its
     * hours, for example "Hoy: 9 a 18".
     */
    private void setInitialSchedule(){
        View rootView = getView();

        Horario todaySchedule = AndroidUtils.INSTANCE.getToday(data.local.getHorarioList());
        String message = todaySchedule != null && todaySchedule.horario != null ?
                todaySchedule.cerrado ?
                "Cerrado" :
                AndroidUtils.INSTANCE.getToday(parent.data.local.getHorarioList()).horario :
                "-";
        String schedule = "Hoy: " + message;
        SpannableString spanSchedule = new SpannableString(schedule);
        int position = schedule.indexOf(":");
        // The "Hoy: " prefix puts the colon at index 3, so the span covers 0 to 4 and greys "Hoy:"
        // while the hours keep the default colour.
        if (position >= 0 && position + 1 <= schedule.length())
            spanSchedule.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_grey_600)), 0, position + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // applying to text view
        ((TextView) rootView.findViewById(R.id.tv_horarios)).setText(spanSchedule);
        // Only a non-empty schedule gets the open listener. This call also re-arms it after
        // scheduleCloseListener collapses the view. An empty schedule instead hides the arrow
        // image.
        if (!data.local.getHorarioList().isEmpty()) {
            rootView.findViewById(R.id.imagen_horarios).setOnClickListener(scheduleOpenListener);
            rootView.findViewById(R.id.tv_horarios).setOnClickListener(scheduleOpenListener);
        } else
            rootView.findViewById(R.id.imagen_horarios).setVisibility(View.GONE);
    }

    /**
     * Reads the cached profile and, for a signed-in buyer, requests the user data using tenant,
     * access token and id.
     */
    private void getUserData() {
        profile = UserComprador.getInstance().getProfile();
        if (profile != null) {
            ApiUtils.getApiService().getUserData(Utils.getTenant(), profile.getAccessToken(), profile.id).enqueue(new Callback<ResponseUserData>() {
                @Override
                public void onResponse(Call<ResponseUserData> call, final Response<ResponseUserData> response) {
                    // Only a 200 with a body and a positive idUsuario copies the server fields
                    // into the profile and saves it through setProfile; any other response leaves
                    // the cache unchanged.
                    if(response.code() == 200 && response.body() != null && response.body().idUsuario > 0){
                        profile.id = response.body().idUsuario;
                        profile.user = response.body().nickname;
                        profile.email = response.body().email;
                        profile.whatsapp = response.body().whatsapp;
                        profile.emailValidado = response.body().emailValidado;
                        profile.whatsappValidado = response.body().whatsappValidado;
                        profile.facebookUserId = response.body().facebookUserId;
                        profile.idPais = response.body().idPais;
                        profile.idProvincia = response.body().idProvincia;
                        profile.respuestas = response.body().perfilRespuestaList;
                        UserComprador.getInstance().setProfile(profile);
                    }
                }

                // Failures are ignored, and the cached profile stays as it was.
                @Override
                public void onFailure(Call<ResponseUserData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shows the FAQ section with a fresh adapter when the list has entries; otherwise it hides the
     * group and the FAQ title.
     */
    private void cargar_faq(List<FAQVendedor> faqs) {
        if (faqs != null && !faqs.isEmpty()) {
            groupFaq.setVisibility(View.VISIBLE);
            mAdapterFaqDetalleLocal = new AdapterFAQDetalleLocal((ActivityCustom) getActivity(), faqs
            );

            mRecyclerFaqDetalleLocal.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerFaqDetalleLocal.setAdapter(mAdapterFaqDetalleLocal);

            // The cast requires the list passed in to be an ArrayList; any other List
            // implementation throws ClassCastException here.
            mAdapterFaqDetalleLocal.setItems((ArrayList<FAQVendedor>) faqs);
        } else {
            groupFaq.setVisibility(View.GONE);
            // Reads the title through getView, so this branch needs the view to exist.
            getView().findViewById(R.id.faqTitle).setVisibility(View.GONE);
        }
    }

    /**
     * Orders the configured features so that those active for this shop come first, then all the
     * rest, each part in configuration order. Example: configured ids [1,2,3] with the shop having
     * 3 active and 2 inactive gives [3,1,2]. Shop features missing from the configuration are
     * never added. A null configuration list leaves both texts untouched.
     */
    private void cargar_caracteristicasItem() {
        caracteristicas = Utils.getConfiguracion(getContext()).caracteristicasList;
        if (caracteristicas != null) {
            ArrayList<CaracteristicaLocal> caracteristicasLocales = new ArrayList<>();
            //Agregar caracteristicas del local primero
            for (CaracteristicaLocal caracteristicaLocal : caracteristicas) {
                // Stops at the first active match, so each configured feature is added at most
                // once in this pass even if the shop lists its id twice.
                for (IdNameBooleanItem caracteristicaLocalItem : data.local.getCaracteristicasList()) {
                    if (caracteristicaLocalItem.id == caracteristicaLocal.caracteristicaLocalId && caracteristicaLocalItem.activo) {
                        caracteristicasLocales.add(caracteristicaLocal);
                        break;
                    }
                }
            }
            //Agregar todas las demás caracteristicas restantes
            for (CaracteristicaLocal caracteristicaLocal : caracteristicas) {
                boolean exists = false;
                for (CaracteristicaLocal caracteristicasLocal : caracteristicasLocales) {
                    // Matching is by caracteristicaLocalId, so features already placed in the
                    // first pass are skipped here.
                    if (caracteristicasLocal.caracteristicaLocalId == caracteristicaLocal.caracteristicaLocalId) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    caracteristicasLocales.add(caracteristicaLocal);
                }
            }

            // The delegate receives the ordered list and the shop's own list; its two resulting
            // texts fill the available and not-available views.
            CarateristicaData carateristicaData = detalleLocalDelegate.transformCaracteristicas(caracteristicasLocales, data.local.getCaracteristicasList());
            characteristics.setText(carateristicaData.getPrecargado());
            characteristicsNoAvailable.setText(carateristicaData.getNoPrecargado());
        }
    }

    /**
     * Holds the error dialog currently shown; every dialog callback clears it, so a later hide
     * call then does nothing.
     */
    private ErrorDialogFragment errorDialogFragment = null;
    /**
     * When show is true, it displays the error dialog with the default title and either the given
     * message or the default no-connection subtitle. When false, it dismisses the held dialog
     * through the parent fragment manager, if one is held.
     */
    public void toggleNoConnectionScreen(boolean show, boolean isDialog, String errorMessage) {
        if (show) {
            errorDialogFragment = Utils.showErrorDialog(requireActivity().getSupportFragmentManager(), isDialog,
                    getString(R.string.error_title_default),
                    errorMessage != null ? errorMessage : getString(R.string.no_conn_error_msg_sub_title),
                    false, new ErrorDialogFragment.IErrorDialogCallback() {
                        @Override
                        public void onRetry() {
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
        } else {
            if (errorDialogFragment != null) {
                Utils.dismissDialogSafely(errorDialogFragment, getParentFragmentManager());
                errorDialogFragment = null;
            }
        }
    }

    @Override
    public boolean hasData() {
        return data != null;
    }

    /**
     * Only forgets the response; the views keep their text until the next initElements.
     */
    public void clearData() {
        data = null;
    }

    /**
     * Runs only while the map container is empty. The first call adds the loading view, so later
     * calls on the same view do nothing. An OutOfMemoryError shows a toast, and any other
     * exception asks the activity to show its error screen as a dialog.
     */
    public void initMap() {
        try {
            LinearLayout container_map_lite = getView().findViewById(R.id.container_map_lite);
            if (container_map_lite.getChildCount() == 0) {
                View loading = LayoutInflater.from(getContext()).inflate(R.layout.loading_map, null);
                container_map_lite.addView(loading);
                // With the interval equal to the total, onTick does nothing and onFinish calls
                // loadMap once, after about 600 ms.
                new CountDownTimer(600, 600) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        loadMap();
                    }
                }.start();
            }
        } catch (OutOfMemoryError e) {
            Toast.makeText(getContext(), "No hay memoria suficiente para cargar el mapa", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            ((ActivityTabsDetalle) getActivity()).toggleNoConnectionScreen(true,  true, null);
        }
    }

    private void loadMap() {
        // The timer can fire after the fragment was detached or its view destroyed; both cases
        // abort.
        if (getActivity() == null || getView() == null)
            return;

        LinearLayout container_map_life = getView().findViewById(R.id.container_map_lite);
        View map_lite = LayoutInflater.from(getContext()).inflate(R.layout.map_lite, null);
        // The map layout is appended after the loading view, so the container now holds both.
        container_map_life.addView(map_lite);
        // MapFragment is a platform fragment, so it is looked up through the activity's framework
        // fragment manager rather than a support one.
        mMapView = (MapFragment) getActivity().getFragmentManager().findFragmentById(R.id.mapView_detalle);

        // With a map already held, the layout is still added but no new map callback is
        // registered.
        if (googleMap != null)
            return;

        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                // Hides the map toolbar so taps go only to the dialog set up below.
                googleMap.getUiSettings().setMapToolbarEnabled(false);

                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style_json));
                // The my-location layer is turned on only if fine location is already granted; no
                // permission request is made here.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    googleMap.setMyLocationEnabled(true);

                // Centres the camera on the shop at zoom level 15, provided a response is present.
                if(data != null && data.local != null) {
                    LatLng sydney = new LatLng(data.local.getLatitud(), data.local.getLongitud());
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15));
                }

                inicializarMapa();
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Asks for confirmation before leaving the app; only the primary
                            // option does anything.
                            Utils.showCustomDialog(getActivity().getSupportFragmentManager(), "", "¿Abrir en Google Maps?", "Sí", "No", R.drawable.dialog_pregunta, true, new CustomDialogFragment.ICustomDialogCallback() {
                                @Override
                                public void onPrimaryOptionClicked() {
                                    // Builds a URI like "geo:10.5,20.25?q=10.5,20.25(Shop)". The
                                    // shop name is URI-encoded.
                                    String uri = "geo:" + data.local.getLatitud() + "," + data.local.getLongitud() + "?q=" + data.local.getLatitud() + "," + data.local.getLongitud() + "(" + Uri.encode(data.local.getNombre()) + ")";
                                    // setPackage limits the intent to the maps app package;
                                    // resolveActivity returns null when that package is absent,
                                    // which shows a toast instead.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                    intent.setPackage("com.google.android.apps.maps");
                                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                                        startActivity(intent);
                                    } else {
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

                // Hides the loading view once the map is ready and set up.
                container_map_life.findViewById(R.id.container_loading_map).setVisibility(View.GONE);
            }
        });
    }

    private void inicializarMapa() {
        insertar_marcadores_lugares();
    }

    /**
     * Expands the hours into the full week. An empty list still yields a single "Hoy: ..." line.
     * Otherwise each entry becomes "dia: Cerrado" or "dia: horario" on its own line, written the
     * same way whether or not it is today's. Entries are written only when getToday found an entry
     * for today; if it found none, the text stays empty.
     */
    private final View.OnClickListener scheduleOpenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String schedules = "";
            View rootView = getView();
            List<Horario> horarios = data.local.getHorarioList();
            Horario today = AndroidUtils.INSTANCE.getToday(horarios);
            if (horarios.isEmpty())
                schedules = today != null && today.horario != null ?
                        "Hoy: " + (today.cerrado ? "Cerrado" : today.horario) :
                        "Hoy: -";
            else {
                for (Horario h : horarios)
                    if (today != null)
                        if (h.dia.equals(today.dia)) {
                            if (h.cerrado)
                                schedules += h.dia + ": Cerrado\n";
                            else
                                schedules += h.dia + ": " + h.horario + "\n";
                        } else
                        if (h.cerrado)
                            schedules += h.dia + ": Cerrado\n";
                        else
                            schedules += h.dia + ": " + h.horario + "\n";
            }
            // Trims the trailing newline, so "Lunes: 9-18\nMartes: Cerrado\n" becomes "Lunes:
            // 9-18\nMartes: Cerrado"; a single "Hoy: -" line has none and is kept as is.
            if(schedules.contains("\n"))
                schedules = schedules.substring(0, schedules.length() - 1); // remove last \n character

            SpannableString spanSchedules = new SpannableString(schedules);
            // bold the first line, or the whole text when there is only one
            int position = schedules.indexOf("\n");
            // For "Lunes: 9-18\nMartes: Cerrado" the newline is at index 11, so characters 0 to 11
            // become bold.
            if (position > 0)
                spanSchedules.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanSchedules.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, schedules.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // applying to text view
            ((TextView) rootView.findViewById(R.id.tv_horarios)).setText(spanSchedules);
            // Swaps in the close listener on both views, so the next tap collapses the list.
            rootView.findViewById(R.id.imagen_horarios).setOnClickListener(scheduleCloseListener);
            rootView.findViewById(R.id.tv_horarios).setOnClickListener(scheduleCloseListener);
            // Rotating the arrow 180 degrees marks the expanded state; scheduleCloseListener sets
            // it back to 0.
            if (rootView.findViewById(R.id.imagen_horarios) != null)
                ((ImageView) rootView.findViewById(R.id.imagen_horarios)).setRotation(180);
        }
    };

    /**
     * Restores the arrow and calls setInitialSchedule, which redraws the summary and reinstalls
     * the open listener.
     */
    private final View.OnClickListener scheduleCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View rootView = getView();
            if (rootView.findViewById(R.id.imagen_horarios) != null)
                ((ImageView) rootView.findViewById(R.id.imagen_horarios)).setRotation(0);
            setInitialSchedule();
        }
    };

    /**
     * With a logo URL, Glide loads it asynchronously and draws the marker from the logo, or from
     * ic_notif_2 if loading fails. Without one, the marker is drawn with no image. Price falls
     * back to 0 and the currency symbol to "$" when the product or its currency is absent. The try
     * only covers the synchronous part; the Glide callbacks run later, outside it.
     */
    private void insertar_marcadores_lugares() {
        if (googleMap != null) {
            try {
                if (Utils.validString(data.local.getLogo())) {
                    Glide.with(this.getContext()).asBitmap().load(data.local.getLogo()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = Utils.getMarkerBitmap(FragmentDetalleLocalRedesign.this.getContext(), (data.producto != null && data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$"),  data.producto != null ? data.producto.precio : 0D, false, resource);
                            // A null marker bitmap adds no marker.
                            if (bitmap != null) {
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                insertMarcadorLocal(bitmapDescriptor);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The bundled drawable stands in for the logo, so a failed download
                            // still yields a price marker.
                            Bitmap bitmap = BitmapFactory.decodeResource(FragmentDetalleLocalRedesign.this.getContext().getResources(), R.drawable.ic_notif_2);
                            bitmap = Utils.getMarkerBitmap(FragmentDetalleLocalRedesign.this.getContext(), (data.producto != null && data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$"),  data.producto != null ? data.producto.precio : 0D, false, bitmap);
                            if (bitmap != null) {
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                insertMarcadorLocal(bitmapDescriptor);
                            }
                        }
                    });
                } else {
                    Bitmap bitmap = Utils.getMarkerBitmap(getContext(), (data.producto != null && data.producto.moneda != null ? data.producto.moneda.getSimbolo() : "$"),  data.producto != null ? data.producto.precio : 0D, false, null);
                    BitmapDescriptor bitmapDescriptor =BitmapDescriptorFactory.fromBitmap(bitmap);
                    insertMarcadorLocal(bitmapDescriptor);
                }
            } catch (Exception e) {
                ((ActivityTabsDetalle) getActivity()).toggleNoConnectionScreen(true, true, null);
            }
        }
    }

    private void insertMarcadorLocal(BitmapDescriptor resource) {
        // The logo can arrive after onDestroyView has dropped the map.
        if (googleMap == null)
            return;
        // Clearing first removes any earlier marker, so repeated calls leave exactly one on the
        // map.
        googleMap.clear();
        // The marker sits 0.0006 degrees of latitude south of the shop, about 67 m, since one
        // degree of latitude is roughly 111 km.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(data.local.getLatitud()-0.0006, data.local.getLongitud()))
                .title(data.local.getNombre())
                .icon(resource);
        googleMap.addMarker(markerOptions);

        // The bounds hold one point, so the centre equals the shop coordinates; the camera centres
        // on the shop at zoom 15, and the shifted marker appears just below the centre.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(data.local.getLatitud(), data.local.getLongitud()));
        LatLngBounds bounds = builder.build();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 15));
    }
}
