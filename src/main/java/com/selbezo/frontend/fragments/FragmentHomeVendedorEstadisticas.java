/*
 * Shows a seller's statistics screen. When the fragment resumes, or when ActivityMiLocal reports
 * that its local data is ready, it requests metrics and ratings in parallel through Retrofit, and
 * a skeleton placeholder stays visible until both callbacks have set their loaded flags. The
 * ratings response fills two lists: a per-attribute score list and a detailed list of buyer
 * ratings. The attribute and sentiment spinners request the ratings again with the chosen filter,
 * and a search box filters the detailed list locally. Tapping a rating opens a reply dialog whose
 * text is posted to the API. The lifecycle methods and the network callbacks share the
 * dataRequested, metricasLoaded and calificacionesLoaded flags, and the static metricas field is
 * shared by every instance.
 */
package com.selbezo.frontend.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.calificacion.Calificacion;
import com.selbezo.entities.calificacion.CalificacionLocalAtributo;
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt;
import com.selbezo.frontend.ActivityMiLocal;
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificaciones;
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificacionesDetalle;
import com.selbezo.frontend.dialog.CalifacionResponseDialogFragment;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.requests.calificaciones.SendAnswerCalificationRequest;
import com.selbezo.responses.ResponseCalificacionLocalVendedor;
import com.selbezo.responses.ResponseCalificacionLocalVendedorParent;
import com.selbezo.responses.ResponseGetMetricas;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentHomeVendedorEstadisticas extends Fragment {

    private static final String TAG = "EstadisticasFragment";

    /**
     * Starts false. The first onItemSelected of the attribute spinner sets it and returns without
     * a request, so the selection a Spinner reports when first laid out does not reload the
     * ratings; only later user choices do.
     */
    private Boolean fired = false;
    private RecyclerView mRecyclerViewCalificaciones;
    /**
     * Holds the unfiltered detailed ratings from the latest ratings response. filterCalificaciones
     * always searches this list, not the adapter's current items, so deleting search text brings
     * back the hidden entries.
     */
    private List<CalificacionLocalVendedorExt> calificacionList;
    /**
     * Holds the attribute list from the latest ratings response and stays null until one arrives.
     * Position i > 0 of the attribute spinner maps to calificacion.get(i - 1).
     */
    private List<CalificacionLocalAtributo> calificacion = null;
    /**
     * An attribute id of 0 means all attributes. It is sent together with sentimientoSelected on
     * every ratings request, so changing one filter keeps the other.
     */
    private int atributoSelected = 0;
    /**
     * Stays null until the sentiment spinner reports a selection; after that it holds "todas",
     * "positivos", "negativos" or an empty string.
     */
    private String sentimientoSelected = null;

    /**
     * Backing list of the attribute spinner. Entry 0 is added in setupSpinners after clearing the
     * list, and attribute names are appended only when the ratings adapter is set on a new
     * recycler. That keeps their order
     * aligned with calificacion, offset by one.
     */
    private final List<String> arraySpinner = new ArrayList<>();
    public ArrayList<Calificacion> calificaciones;
    private RecyclerView recyclerCalificaciones;
    private AdapterCalificaciones mAdapterCalificaciones;
    private AdapterCalificacionesDetalle mAdapterCalificacionesDetalle;
    private View skeletonLayout;
    private LinearLayout layoutPrincipal;
    /**
     * Set when a load starts and cleared only by anularDatos, so onResume and onDataLocalReady do
     * not start a second load for the same fragment instance.
     */
    private boolean dataRequested = false;
    /**
     * metricasLoaded and calificacionesLoaded are each set by every completion path of their
     * request, success or failure, so checkAndHideSkeleton sees both as true once both calls have
     * returned.
     */
    private boolean metricasLoaded = false;
    private boolean calificacionesLoaded = false;

    private NestedScrollView scroll;
    private TextView txtSubtitleCalificaciones;
    private TextView txtDetailCalificaciones;
    private ConstraintLayout containerScoring;
    private TextView scoringCalificacion;
    private Spinner spinnerPositivoNegativo;

    /**
     * Static, so it outlives a single instance and is visible to all of them. anularDatos nulls it
     * in onCreate and onDestroy, and hasData reports it as present only while it is non-null.
     */
    public static ResponseGetMetricas metricas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resets here so a new instance does not treat the static metrics left by an earlier
        // instance as its own.
        anularDatos();
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState
    ) {

        View fragmentView = layoutInflater.inflate(R.layout.fragment_home_vendedor_estadisticas_rediseno, viewGroup, false);

        layoutPrincipal = fragmentView.findViewById(R.id.layout_principal);
        recyclerCalificaciones = fragmentView.findViewById(R.id.recycler_calificaciones);
        scroll = fragmentView.findViewById(R.id.scroll);
        skeletonLayout = fragmentView.findViewById(R.id.skeleton_layout);

        txtSubtitleCalificaciones = fragmentView.findViewById(R.id.txt_title_calificaciones);
        txtDetailCalificaciones = fragmentView.findViewById(R.id.txt_detail_calificaciones);
        containerScoring = fragmentView.findViewById(R.id.container_scoring);
        scoringCalificacion = fragmentView.findViewById(R.id.txt_scoring);

        // The listeners are attached here, but the Spinner reports selections only after layout,
        // by which time mRecyclerViewCalificaciones below has been assigned.
        setupSpinners(fragmentView);
        initSearch(fragmentView);

        mRecyclerViewCalificaciones = (RecyclerView) fragmentView.findViewById(R.id.recycler_calificaciones_vendedor);

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() - dataRequested=" + dataRequested + ", isDataLocalLoaded=" + ActivityMiLocal.isDataLocalLoaded());
        // Loads at most once per reset. Coming back to this screen shows the existing content and
        // does not show the skeleton or request again.
        if (!dataRequested) {
            Log.d(TAG, "onResume() - Showing skeleton and checking if data is ready");
            showSkeleton(true);

            // Verificar si ya se cargó la información del vendedor
            if (ActivityMiLocal.isDataLocalLoaded()) {
                Log.d(TAG, "onResume() - Data is ready, loading data");
                // Si ya está lista, proceder a cargar
                loadData();
            } else {
                Log.d(TAG, "onResume() - Data not ready, waiting for callback");
                // Si no está lista, esperar el callback (onDataLocalReady())
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the flags and the shared static metrics before the fragment is destroyed, so a
        // later instance starts from a clean state.
        anularDatos();
        super.onDestroy();
    }

    /**
     * Resets only the load flags and the static metrics. The adapters, the spinner lists and the
     * views keep their contents.
     */
    private void anularDatos() {
        Log.d(TAG, "anularDatos() - Resetting all flags and data");
        dataRequested = false;
        metricasLoaded = false;
        calificacionesLoaded = false;
        metricas = null;
    }

    /**
     * Llamado desde ActivityMiLocal cuando la información del vendedor ya está cargada.
     */
    public void onDataLocalReady() {
        Log.d(TAG, "onDataLocalReady() - isResumed=" + isResumed() + ", dataRequested=" + dataRequested);
        // Si el fragment está visible y aún no se ha hecho la request, cargar información
        if (isResumed() && !dataRequested) {
            Log.d(TAG, "onDataLocalReady() - Loading data");
            loadData();
        }

        // Actualizar puntaje (se hace aparte porque viene de dataLocal, no de API)
        if (ActivityMiLocal.dataLocal != null && ActivityMiLocal.dataLocal.getData() != null) {
            cargar_puntaje(ActivityMiLocal.dataLocal.getData().getScoring());
        }
    }

    /**
     * Verifica si ya hay información cargada.
     * @return true si metricas ya fue cargada
     */
    public boolean hasData() {
        return metricas != null;
    }

    /**
     * Realiza la request de información usando la API con callbacks.
     */
    private void loadData() {
        Log.d(TAG, "loadData() - Setting dataRequested=true and calling getAllDataLazy()");
        // Set before the request is enqueued, so a second call to onResume or onDataLocalReady
        // during the request does not start another one.
        dataRequested = true;
        getAllDataLazy();
    }

    /**
     * Muestra u oculta el skeleton loading y el contenido principal.
     */
    private void showSkeleton(boolean show) {
        Log.d(TAG, "showSkeleton(" + show + ") - skeletonLayout=" + (skeletonLayout != null));
        // skeletonLayout is assigned only in onCreateView, together with layoutPrincipal, so
        // before the view exists this call changes nothing.
        if (skeletonLayout != null) {
            skeletonLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            layoutPrincipal.setVisibility(show ? View.GONE : View.VISIBLE);
            Log.d(TAG, "showSkeleton(" + show + ") - Applied: skeleton=" + (show ? "VISIBLE" : "GONE") + ", layoutPrincipal=" + (show ? "GONE" : "VISIBLE"));
        }
    }

    /**
     * Verifica si ambas solicitudes (metricas y calificaciones) se completaron,
     * y oculta el skeleton cuando ambas están listas.
     */
    private void checkAndHideSkeleton() {
        Log.d(TAG, "checkAndHideSkeleton() - metricasLoaded=" + metricasLoaded + ", calificacionesLoaded=" + calificacionesLoaded);
        // Hides the skeleton only when both flags are true. For example, if the metrics call fails
        // first, metricasLoaded becomes true but the skeleton stays; it hides when the ratings
        // callback later sets calificacionesLoaded.
        if (metricasLoaded && calificacionesLoaded) {
            Log.d(TAG, "checkAndHideSkeleton() - Both requests completed, hiding skeleton");
            showSkeleton(false);
        } else {
            Log.d(TAG, "checkAndHideSkeleton() - Not hiding skeleton yet, waiting for more requests");
        }
    }

    /**
     * Forces a full reload. Unlike the lazy path, it resets the flags and static metrics itself
     * and shows the skeleton before starting both requests, with no attribute or sentiment filter.
     */
    public void getAllData() {
        anularDatos();
        dataRequested = true;
        metricasLoaded = false;
        calificacionesLoaded = false;

        showSkeleton(true);
        obtenerMetricas();
        obtenerCalificaciones(0, null);
    }

    /**
     * Does no reset and shows no skeleton. It relies on onResume having shown the skeleton and on
     * loadData having set dataRequested.
     */
    public void getAllDataLazy() {
        Log.d(TAG, "getAllDataLazy() - Starting obtenerMetricasLazy and obtenerCalificacionesLazy");
        obtenerMetricasLazy();
        obtenerCalificacionesLazy(0, null);
    }

    private void obtenerMetricasLazy() {
        Log.d(TAG, "obtenerMetricasLazy() - Calling obtenerMetricas()");
        obtenerMetricas();
    }

    private void obtenerCalificacionesLazy(int atributo, String sentimiento) {
        Log.d(TAG, "obtenerCalificacionesLazy() - Calling obtenerCalificaciones(" + atributo + ", " + sentimiento + ")");
        obtenerCalificaciones(atributo, sentimiento);
    }

    /**
     * Only forwards show == true, so calls that would hide the screen do nothing here. The host
     * activity must be an ActivityMiLocal for the cast to hold.
     */
    private void toggleNoConnectionScreen(boolean show, boolean retry, String message) {
        if (show && getActivity() != null)
            ((ActivityMiLocal) getActivity()).toggleNoConnectionScreen(show, retry, message);
    }

    private void cargarDataMetricas() {
        // Sets metricasLoaded only when the view still exists and metrics were stored. Otherwise
        // the flag keeps its value and the skeleton state is left unchanged.
        if (getView() != null && metricas!=null) {
            Log.d(TAG, "cargarDataMetricas() - Marking metricasLoaded=true");
            // Marcar que las métricas ya están cargadas
            metricasLoaded = true;

            // El puntaje ya se carga en onDataLocalReady desde dataLocal, no duplicar aquí
            checkAndHideSkeleton();
        }
    }

    private void obtenerMetricas() {
        Log.d(TAG, "obtenerMetricas() - Starting request");
        ConfiguracionGeneral configuracion = Utils.getConfiguracion(getContext());
        Call<ResponseGetMetricas> call = ApiUtils.getApiServiceVendedor().getMetricas(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                configuracion.usuario.idLocal,
                true);
        call.enqueue(new Callback<ResponseGetMetricas>() {
            @Override
            public void onResponse(Call<ResponseGetMetricas> call, Response<ResponseGetMetricas> response) {

                // Only HTTP 200 with errorCode 0 stores the metrics. A null body marks the metrics
                // as loaded and returns without touching the no-connection screen.
                if(response.code() == 200) {

                    ResponseGetMetricas body = response.body();

                    if (body == null) {
                        metricasLoaded = true;
                        checkAndHideSkeleton();
                        return;
                    }

                    // An errorCode of 0 stores the body in the static field. Any other code marks
                    // the metrics as loaded and shows the no-connection screen with the server's
                    // message and retry enabled.
                    if(body.getErrorCode() == 0) {
                        toggleNoConnectionScreen(false, false, null);
                        metricas = body;
                        cargarDataMetricas();
                    } else {
                        metricasLoaded = true;
                        checkAndHideSkeleton();
                        toggleNoConnectionScreen(true, true, body.getMessage());
                    }
                } else {
                    metricasLoaded = true;
                    checkAndHideSkeleton();
                    toggleNoConnectionScreen(true, true, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMetricas> call, Throwable t) {
                Log.d(TAG, "obtenerMetricas() onFailure - Marking metricasLoaded=true");
                metricasLoaded = true;
                checkAndHideSkeleton();
                // The retry argument is false for an IOException, which Retrofit raises for
                // network errors. For any other Throwable, such as a conversion failure, retry is
                // true.
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });
    }

    public void obtenerCalificaciones(int idAtributo, String sentimiento){
        Log.d(TAG, "obtenerCalificaciones() - Starting request for atributo=" + idAtributo + ", sentimiento=" + sentimiento);
        // Hides the content while this request is in flight. The delayed block in
        // cargarCalificacionesItem shows it again only when the attribute list is non-empty.
        layoutPrincipal.setVisibility(View.GONE);
        Log.d(TAG, "obtenerCalificaciones() - Redesign mode: hiding layoutPrincipal");

        ConfiguracionGeneral configuracion = Utils.getConfiguracion(getContext());
        Call<ResponseCalificacionLocalVendedorParent> call = ApiUtils.getApiServiceVendedor().getCalificacionesByLocal(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                configuracion.usuario.idLocal+"",
                idAtributo,
                sentimiento);
        call.enqueue(new Callback<ResponseCalificacionLocalVendedorParent>() {
            @Override
            public void onResponse(Call<ResponseCalificacionLocalVendedorParent> call, Response<ResponseCalificacionLocalVendedorParent> response) {

                if(response.code() == 200) {

                    ResponseCalificacionLocalVendedorParent body = response.body();

                    // Both lists on screen come from the same response data. A missing body or
                    // missing data is handled like an HTTP error: the ratings count as loaded and
                    // the no-connection screen is shown.
                    if (body != null && body.getData()!=null){

                        cargarCalificacionesItem(body.getData());

                        cargarDetalleCalificaciones(body.getData());

                    }else{
                        calificacionesLoaded = true;
                        checkAndHideSkeleton();
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else {
                    calificacionesLoaded = true;
                    checkAndHideSkeleton();
                    toggleNoConnectionScreen(true, true, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseCalificacionLocalVendedorParent> call, Throwable t) {
                Log.d(TAG, "obtenerCalificaciones() onFailure - Marking calificacionesLoaded=true");
                // Si hay fallo, marcar como cargado
                calificacionesLoaded = true;
                checkAndHideSkeleton();
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });

    }

    // Carga el puntaje desde dataLocal (información del vendedor, no de estadísticas)
    public void cargar_puntaje(String scoring){
        boolean puntaje_valido = false;

        if (scoring != null && !scoring.isEmpty() && !scoring.equalsIgnoreCase("0.0")){

            puntaje_valido = true;
        }

        if (puntaje_valido){

            txtSubtitleCalificaciones.setText(getString(R.string.puntaje_actual_vendedor));
            containerScoring.setVisibility(View.VISIBLE);
            scoringCalificacion.setText(scoring);
            txtDetailCalificaciones.setText(getString(R.string.resumen_calificaciones_detalle));

        }else{

            txtSubtitleCalificaciones.setText(getString(R.string.sin_puntaje_vendedor));
            containerScoring.setVisibility(View.GONE);
            txtDetailCalificaciones.setText(getString(R.string.txt_detalle_puntaje_vendedor));
        }

    }

    private void cargarCalificacionesItem(ResponseCalificacionLocalVendedor data){

        // Stored right away, before the delayed update runs, so the attribute spinner's index
        // mapping uses the newest list.
        calificacion = data.getCalificacionXatributoList();

        // All view updates, and calificacionesLoaded itself, are applied 200 ms later on the main
        // thread. The skeleton therefore cannot hide before this delayed block has run.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            List<CalificacionLocalAtributo> calificacionXatributoList = data.getCalificacionXatributoList();

            if (!calificacionXatributoList.isEmpty()) {

                // First response for this view: sets up the recycler and fills the spinner names.
                // Later responses, such as filter changes, only replace the items, so names are never
                // appended twice.
                if (mAdapterCalificaciones == null || mRecyclerViewCalificaciones.getAdapter() == null) {

                    //En caso de que sea la primera vez que se genera el adapter de calificaciones del vendedor

                    mRecyclerViewCalificaciones.setHasFixedSize(false);
                    // Vertical scrolling is disabled, and nested scrolling is turned off below, so
                    // the surrounding NestedScrollView scrolls the whole page and this list is
                    // laid out at its full height.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };

                    mRecyclerViewCalificaciones.setLayoutManager(mLayoutManager);
                    mRecyclerViewCalificaciones.setNestedScrollingEnabled(false);

                    ArrayList<Calificacion> calificacionList = new ArrayList<>();

                    for (CalificacionLocalAtributo calificacion : calificacionXatributoList) {

                        Calificacion calificacionObject = new Calificacion(calificacion.getIdCalificacionAtributo(), calificacion.getNombre(), calificacion.getPuntaje(), calificacion.getVotos());
                        calificacionList.add(calificacionObject);
                        calificacion.getVotos();
                        arraySpinner.add(calificacion.getNombre());
                    }

                    mAdapterCalificaciones = new AdapterCalificaciones(calificacionList, true, false);
                    mRecyclerViewCalificaciones.setAdapter(mAdapterCalificaciones);

                } else {

                    ArrayList<Calificacion> calificacionList = new ArrayList<>();

                    for (CalificacionLocalAtributo calificacion : calificacionXatributoList) {

                        Calificacion calificacionObject = new Calificacion(calificacion.getIdCalificacionAtributo(), calificacion.getNombre(), calificacion.getPuntaje(), calificacion.getVotos());
                        calificacionList.add(calificacionObject);
                        calificacion.getVotos();
                    }

                    // Replaces the items of the existing adapter with the same two flags the
                    // constructor received. Spinner names are left untouched on this path.
                    mAdapterCalificaciones.setItems(calificacionList, true, false);
                }

                mAdapterCalificaciones.notifyDataSetChanged();

                Log.d(TAG, "obtenerCalificaciones() onResponse - Marking calificacionesLoaded=true");
                // Marcar que las calificaciones ya están cargadas
                calificacionesLoaded = true;
                checkAndHideSkeleton();
                // Shows the content again after obtenerCalificaciones hid it. An empty attribute
                // list keeps it hidden in the branch below.
                layoutPrincipal.setVisibility(View.VISIBLE);
            } else {
                //En caso que no tenga calificaciones, directamente se oculta el diseño de estadísticas
                Log.d(TAG, "obtenerCalificaciones() onResponse - No calificaciones, marking calificacionesLoaded=true");
                calificacionesLoaded = true;
                checkAndHideSkeleton();
                layoutPrincipal.setVisibility(View.GONE);
            }

        }, 200 );

    }

// Carga el listado de las calificaciones del vendedor
    private void cargarDetalleCalificaciones(ResponseCalificacionLocalVendedor data){

        // The field keeps the full list for search. A new adapter is created for each non-empty
        // response, so any text already typed in the search box is not reapplied to new results.
        calificacionList = data.getCalificacionList();
        List<CalificacionLocalVendedorExt> calificacionList = data.getCalificacionList();

        // With an empty list, the previous detail adapter stays attached but hidden, and
        // searchFromSearch can still update it.
        if (!data.getCalificacionList().isEmpty()) {

            recyclerCalificaciones.setVisibility(View.VISIBLE);
            recyclerCalificaciones.setHasFixedSize(false);
            // Passes openResponse as the item callback, so tapping a rating opens the reply dialog
            // for that rating.
            mAdapterCalificacionesDetalle = new AdapterCalificacionesDetalle(data.getCalificacionList(), this::openResponse);

            recyclerCalificaciones.setAdapter(mAdapterCalificacionesDetalle);

            mAdapterCalificacionesDetalle.notifyDataSetChanged();
        } else {

            recyclerCalificaciones.setVisibility(View.GONE);

        }
    }

    /**
     * Opens a dialog that collects reply text and a publish flag. onSend posts them for this
     * rating's id, and the result opens a success or error dialog. The Bundle passed as arguments
     * is empty.
     */
    private void openResponse(CalificacionLocalVendedorExt calificacion){

        CalifacionResponseDialogFragment dialogFragment = new CalifacionResponseDialogFragment();

        Bundle bundleResponse = new Bundle();

        dialogFragment.setCallback(new CalifacionResponseDialogFragment.ICalificacionResponseDialogCallback() {
            @Override
            public void onSend(String response, boolean publicar) {

                SendAnswerCalificationRequest body = new SendAnswerCalificationRequest(response, publicar);

                String token = AccessUtils.INSTANCE.getAccessToken();

                Call<Void> call = ApiUtils.getApiServiceVendedor().calificacionVendedorResponse(token, Utils.getTenant(), calificacion.getIdCalificacion(), body);

                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                        // Skips all UI work when the reply finishes after the fragment has been
                        // detached, because getString and requireContext need an attached
                        // fragment.
                        if (!FragmentHomeVendedorEstadisticas.this.isAdded()) return;

                        if(response.isSuccessful()){

                            // The analytics event is recorded only after a successful reply, using
                            // the rating's id.
                            AnalyticsService.calificacionesResponder(requireContext(),calificacion.getIdCalificacion());
                            Utils.showCustomDialog(getActivity().getSupportFragmentManager(), "", getString(R.string.calificacion_response_ok_message), getString(R.string.aceptar), null, R.drawable.dialog_info, true,
                                    new CustomDialogFragment.ICustomDialogCallback() {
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
                                    });

                        }else{

                            // The error dialog shows the HTTP reason phrase from
                            // response.message(); this may be empty on some servers.
                            Utils.showCustomDialog(getActivity().getSupportFragmentManager(), "", response.message(), getString(R.string.aceptar), null, R.drawable.dialog_error, true,
                                    new CustomDialogFragment.ICustomDialogCallback() {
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
                                    });
                        }

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        if (!FragmentHomeVendedorEstadisticas.this.isAdded()) return;
                        // A transport failure shows a fixed Spanish message rather than the
                        // Throwable's text.
                        Utils.showCustomDialog(getActivity().getSupportFragmentManager(), "", "Error al enviar respuesta al comprador", getString(R.string.aceptar), null, R.drawable.dialog_error, true,
                                new CustomDialogFragment.ICustomDialogCallback() {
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
                                });
                    }
                });
            }
        });

        dialogFragment.setArguments(bundleResponse);
        // Shows the dialog without a tag. requireFragmentManager throws if the fragment is not
        // attached when the item is tapped.
        dialogFragment.show(requireFragmentManager(), null);

    }

    private void setupSpinners(View rootView) {

        // The attribute adapter wraps arraySpinner directly. Entry 0 is the "all attributes"
        // label, and names appended later through the ratings response become the following
        // positions.
        Spinner spinner = rootView.findViewById(R.id.spinner_atributos);
        // Solo definimos el adapter si aún no hay uno asignado
        if (spinner.getAdapter() == null) {
            arraySpinner.clear();
            arraySpinner.add(getString(R.string.todos_atributos));
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, arraySpinner);
            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Swallows the selection the Spinner reports once after layout, so opening the
                // screen does not send an extra filtered request.
                if(!fired){
                    fired = true;
                    return;
                }

                int idAtributo;

                // Position 0 maps to attribute id 0, meaning all attributes. For example, position
                // 2 looks up calificacion.get(1) and sends that attribute's id.
                if(i == 0){

                    idAtributo = 0;

                }else{

                    idAtributo = calificacion.get(i - 1).getIdCalificacionAtributo();
                }

                atributoSelected = idAtributo;
                obtenerCalificaciones(atributoSelected, sentimientoSelected);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerPositivoNegativo = rootView.findViewById(R.id.spinner_positivo_negativo);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(requireContext(), R.layout.spinner_item, Arrays.asList(getResources().getStringArray(R.array.opciones)));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerPositivoNegativo.setAdapter(spinnerArrayAdapter);

        spinnerPositivoNegativo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                String sentimiento = "";

                // Maps positions 0, 1 and 2 to the API values "todas", "positivos" and
                // "negativos"; any other position sends an empty string. The Spinner also reports
                // position 0 once after layout, which sends a ratings request with "todas" and the
                // current attribute.
                switch (i){
                    case 0:
                        sentimiento = "todas";
                        break;
                    case 1:
                        sentimiento = "positivos";
                        break;
                    case 2:
                        sentimiento = "negativos";
                        break;
                }

                sentimientoSelected = sentimiento;
                obtenerCalificaciones(atributoSelected, sentimientoSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initSearch(View rootView){

        AppCompatAutoCompleteTextView editBuscar = rootView.findViewById(R.id.edit_buscar);

        // Posting the scroll makes it run after pending layout passes, so the field's bottom edge
        // has its final value when the page scrolls to it.
        editBuscar.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                scroll.post(() -> scroll.scrollTo(0, editBuscar.getBottom()));
            }
        });

        // The editor action filters with the trimmed text, hides the keyboard, and returns true to
        // consume the action.
        editBuscar.setOnEditorActionListener((v, actionId, event) -> {
            String nombreProducto = v.getText().toString().trim();
            // search
            searchFromSearch(nombreProducto);
            Utils.ocultar_teclado(getContext(), editBuscar);
            return true;
        });

        // Sets the autocomplete dropdown threshold from an integer resource. It does not limit
        // searchFromSearch, which runs on every text change.
        int threshold = getResources().getInteger(R.integer.defaultLetterSearchThreshold);
        editBuscar.setThreshold(threshold);

        editBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with the raw, untrimmed text. Only the editor action
                // trims the query.
                searchFromSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void searchFromSearch(String query) {
        // Does nothing until a non-empty ratings response has created the detail adapter.
        if (mAdapterCalificacionesDetalle!=null) {
            mAdapterCalificacionesDetalle.setItems(filterCalificaciones(query));
            mAdapterCalificacionesDetalle.notifyDataSetChanged();
        }
    }

    /**
     * Matches by case-insensitive substring on each rating's toString. An empty query matches
     * every item and restores the full list, and a null calificacionList yields an empty list.
     */
    private List<CalificacionLocalVendedorExt> filterCalificaciones(String query) {
        List<CalificacionLocalVendedorExt> filteredCalificaciones = new ArrayList<>();
        if (calificacionList != null) {
            for (CalificacionLocalVendedorExt t:calificacionList) {
                if (t.toString().toLowerCase().contains(query.toLowerCase())) {
                    filteredCalificaciones.add(t);
                }
            }
        }
        return filteredCalificaciones;
    }

}
