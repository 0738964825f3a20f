/*
 * Renders a store's rating tab for buyers in the product-detail screen: the overall score and
 * approval chip, the current user's own rating answers with the store's reply, other users'
 * opinions, and buttons to rate, edit or report. The host activity calls initElements with the
 * product-detail response after the view exists. That call binds the views, refreshes the buyer
 * profile from the server, and then cargarBotonesCalificaciones decides which buttons appear.
 * Rating and editing go through getCalificaciones, which uses the rating-form config cached in
 * ConfiguracionGeneral or fetches and caches it, then hands it to the parent activity. The data
 * field is shared by every path, and several of them stop or show a message when it is null.
 */
package com.selbezo.frontend.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.DenunciaOpinionTipo;
import com.selbezo.entities.GruposTipoAgrupados;
import com.selbezo.entities.Pregunta;
import com.selbezo.entities.calificacion.Calificacion;
import com.selbezo.entities.calificacion.CalificacionLocalVendedor;
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt;
import com.selbezo.entities.calificacion.CalificacionRespuesta;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityDenuncia;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.DialogDenunciaOpinion;
import com.selbezo.frontend.adapters.AdapterPreguntas;
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificacionesOpiniones;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.perfil.ActivityPerfilRedesing;
import com.selbezo.frontend.perfil.ProfileUserComprador;
import com.selbezo.frontend.perfil.ProfileUserVendedor;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.frontend.registro.ActivityLoginUsuario;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.responses.ResponseCalificacionesParent;
import com.selbezo.responses.ResponseGetDenunciaOpinionTipo;
import com.selbezo.responses.ResponseGetDenunciaTipoAgrupados;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.responses.ResponseUserData;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FragmentDetalleTabInterface so the tab host can push the detail response through
 * initElements and ask hasData whether it already did.
 */
public class FragmentCalificacionesCompradorRedesign extends Fragment
        implements FragmentDetalleTabInterface {

    private View layoutCalificaciones;
    private TextView txtSubtitleCalificaciones;
    private ConstraintLayout containerScoring;
    private TextView txtDetailCalificaciones;
    private TextView chipSingle;
    private TextView scoringCalificacion;

    /**
     * Smile icon for the user's own rating, swapped between a positive and a negative drawable by
     * cargarBotonesCalificaciones.
     */
    private ImageView imgOpinion;

    /**
     * Request code used when a buyer with an unvalidated email is sent to the profile screen from
     * the rate button.
     */
    private static final int ACTIVITY_PERFIL = 1;

    //preguntas y respuestas
    private RecyclerView mRecyclerViewPreguntas;
    private AdapterPreguntas mAdapterPreguntas;
    private Group groupResultadoCalificaciones;
    private TextView opinionesTitle;
    private View separatorCalificacion1;

    //opiniones
    private RecyclerView mRecyclerViewOpiniones;
    private AdapterCalificacionesOpiniones mAdapterOpiniones;

    private TextView miCalificacion;
    private TextView introBtnCalificar;
    private Button btnCalificarLocal;
    private Button btnCambiarCalificacion;
    private Button btnCalificarReportar;
    private View separatorCalificar;
    private View separatorCalificacionModificar;

    /**
     * Host activity, cast from getActivity() in onCreateView, so the cast fails if the fragment is
     * hosted by any other activity; getCalificaciones calls it to open the rating form.
     */
    ActivityTabsDetalle parent;

    //calificaciones
    public ArrayList<Calificacion> calificaciones;

    /**
     * Product-detail response passed to initElements; null before that call and after clearData,
     * which hasData reports.
     */
    private ResponseGetProductoDetalleComprador data;

    private ImageView imgTiendaNueva;
    /**
     * Buyer profile read from UserComprador; getUserData overwrites its fields in place and stores
     * it back.
     */
    private ProfileUserComprador profile;

    private NestedScrollView scroll;
    private RelativeLayout noConnLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are not looked up here; initElements finds them through getView(), so it must run
        // after this method has returned the view.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.fragment_calificaciones, container, false);
        init_objects();
        return v;
    }

    private void init_objects() {
        parent = (ActivityTabsDetalle) getActivity();
    }

    /**
     * When a buyer is logged in, their data is re-read from the server before the buttons are
     * chosen, so emailValidado is current when the rate button checks it. With no profile it goes
     * straight to cargarBotonesCalificaciones. On failure, a non-200 code, a null body or
     * idUsuario of 0 or less, nothing runs, and the buttons keep their layout visibility.
     */
    private void getUserData() {
        profile = UserComprador.getInstance().getProfile();
        if(profile!=null) {
            ApiUtils.getApiService().getUserData(Utils.getTenant(),profile.getAccessToken(),profile.id).enqueue(new Callback<ResponseUserData>() {
                @Override
                public void onResponse(@NonNull Call<ResponseUserData> call, @NonNull Response<ResponseUserData> response) {
                    if (response.code() == 200) {
                        if(response.body()!=null) {

                            ResponseUserData resp = response.body();
                            // A positive idUsuario is taken as a valid user; only then are the
                            // server values copied onto the existing profile object.
                            if (resp.idUsuario > 0) {
                                profile.id  = resp.idUsuario;
                                profile.user  = resp.nickname;
                                profile.email  = resp.email;
                                profile.whatsapp  = resp.whatsapp;
                                profile.emailValidado  = resp.emailValidado;
                                profile.whatsappValidado  = resp.whatsappValidado;
                                profile.facebookUserId  = resp.facebookUserId;
                                profile.idPais  = resp.idPais;
                                profile.idProvincia  = resp.idProvincia;
                                profile.respuestas  = response.body().perfilRespuestaList;

                                // Writing the profile back lets later reads through UserComprador,
                                // such as the emailValidado check in calificaciones_listener, see
                                // the refreshed values.
                                UserComprador.getInstance().setProfile(profile);
                                cargarBotonesCalificaciones();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseUserData> call, @NonNull Throwable t) {

                }
            });
        } else {
            cargarBotonesCalificaciones();
        }
    }

    /**
     * Called by the host with the detail response; getView() must already be non-null or the first
     * findViewById throws.
     */
    @Override
    public void initElements(ResponseGetProductoDetalleComprador response) {
        data = response;

        final View v = getView();
        scroll = v.findViewById(R.id.califacionesNestedScrollView);
        noConnLayout = v.findViewById(R.id.no_conn_screen_mi_local);
        miCalificacion = v.findViewById(R.id.textViewMiCalificacion);
        introBtnCalificar = v.findViewById(R.id.textViewLeaveFeedback);
        btnCalificarLocal = v.findViewById(R.id.btn_calificar_local);
        separatorCalificar = v.findViewById(R.id.separatorCalificacion);
        btnCambiarCalificacion = v.findViewById(R.id.btnEditRating);
        separatorCalificacionModificar = v.findViewById(R.id.separatorCalificacionModificar);
        btnCalificarReportar = v.findViewById(R.id.btn_calificar_reportar);

        //cabecera de calificación
        layoutCalificaciones = v.findViewById(R.id.layout_calificaciones);
        txtSubtitleCalificaciones = v.findViewById(R.id.txt_title_calificaciones);
        imgTiendaNueva= v.findViewById(R.id.img_tienda_nueva);
        containerScoring = v.findViewById(R.id.container_scoring);
        txtDetailCalificaciones = v.findViewById(R.id.txt_detail_calificaciones);
        chipSingle = v.findViewById(R.id.chip_single);
        scoringCalificacion = v.findViewById(R.id.txt_scoring);
        groupResultadoCalificaciones = v.findViewById(R.id.groupResultadoCalificaciones);
        imgOpinion = v.findViewById(R.id.img_opinion);
        mRecyclerViewPreguntas = v.findViewById(R.id.recyclerViewCalificacionPreguntas);
        opinionesTitle = v.findViewById(R.id.opinionesTitle);
        separatorCalificacion1 = v.findViewById(R.id.separatorCalificacion1);


        //opiniones

        mRecyclerViewOpiniones = v.findViewById(R.id.recyclerViewOpiniones);
        // Scrolling is turned off so the list lays out all its rows inside the NestedScrollView,
        // and the outer scroll view does all the scrolling.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false; //disable scrolling
            }
        };

        mRecyclerViewOpiniones.setLayoutManager(layoutManager);

        // With null data only the views are bound; no listeners are set and nothing is loaded.
        if (data!=null) {

            // The profile request is asynchronous, so the buttons are set only when the server
            // replies, while the score, answers and opinions below render at once.
            getUserData();
            cargar_puntaje(response.local.getScoring());

            btnCalificarLocal.setOnClickListener(calificaciones_listener);
            btnCalificarReportar.setOnClickListener(calificaciones_listener);
            btnCambiarCalificacion.setOnClickListener(calificaciones_listener);
            separatorCalificacionModificar.setOnClickListener(calificaciones_listener);

            // Passes the user's own rating, or null when there is none, which hides the answers
            // group and list.
            if (data.calificacion!=null) {
                cargar_preguntas_calificaciones(data.calificacion.getCalificacionPropia());
            } else {
                cargar_preguntas_calificaciones(null);
            }


            if (response.calificacion != null) {
                response.calificacion.getCalificacionList();

                cargar_opiniones(response.calificacion.getCalificacionList());
            } else {
                cargar_opiniones(null);
            }

        }
    }
    
    /**
     * The score counts as absent when it is null, empty or exactly "0.0" (any case). For example
     * "4.5" shows the scoring container with that text, while "0.0" shows the new-store image and
     * the new-store subtitle and detail strings.
     */
    private void cargar_puntaje(String puntaje){

        if (puntaje!=null && !puntaje.isEmpty() && !puntaje.equalsIgnoreCase("0.0")) {
            txtSubtitleCalificaciones.setText(getString(R.string.calificacion_subtitle));
            imgTiendaNueva.setVisibility(View.GONE);
            containerScoring.setVisibility(View.VISIBLE);
            scoringCalificacion.setText(puntaje);
            txtDetailCalificaciones.setText(getString(R.string.resumen_calificaciones_detalle));
        } else {
            txtSubtitleCalificaciones.setText(getString(R.string.calificacion_subtitle_nueva));
            imgTiendaNueva.setVisibility(View.VISIBLE);
            containerScoring.setVisibility(View.GONE);
            txtDetailCalificaciones.setText(getString(R.string.resumen_calificaciones_detalle_nueva));
        }

        // Reads data.local, so data must be set before this runs; initElements assigns it first.
        String statusFlags = data.local.getStatusFlags();

        // A null or empty flag string leaves the chip at its layout visibility; only a non-empty
        // value other than "a" (compared in lower case) hides it.
        if (statusFlags!=null && !statusFlags.isEmpty()) {
            if (statusFlags.toLowerCase(Locale.ROOT).equals("a") ) {
                chipSingle.setText(getString(R.string.calificacion_tienda_aprobada));
                chipSingle.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.chips_background_blue));
                chipSingle.setTextColor(ContextCompat.getColor(getContext(),R.color.color_tertiary_500));
                chipSingle.setVisibility(View.VISIBLE);
            } else {
                chipSingle.setVisibility(View.GONE);
            }
        }

        
    }


    /**
     * Builds the rows of the user's own rating as Pregunta items: each answered question, then the
     * comment, then the store's reply with a relative date. The first constructor argument is 1
     * for answers, 100 for the comment and 101 for the reply.
     */
    private void cargar_preguntas_calificaciones(CalificacionLocalVendedor data){
        FragmentActivity activity = getActivity();

        @SuppressLint("WrongConstant") RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false; //disable scrolling
            }
        };

        mRecyclerViewPreguntas.setLayoutManager(layoutManager);

        ArrayList<Pregunta> preguntaList = new ArrayList<>();


        if(data != null) {

            groupResultadoCalificaciones.setVisibility(View.VISIBLE);
            mRecyclerViewPreguntas.setVisibility(View.VISIBLE);

            // Reverses the list held by the rating object in place, so rows appear in the opposite
            // order from the one the list holds.
            Collections.reverse(data.getPreguntasYrespuestasRespondidas());
            for (CalificacionRespuesta pregunta : data.getPreguntasYrespuestasRespondidas()) {
                String key = pregunta.getName();
                String value = pregunta.getValue();
                preguntaList.add(new Pregunta(1, key,value));
            }


            // getComentarios() is dereferenced without a null check; an empty comment adds no row.
            if (!data.getComentarios().isEmpty()) {
                String key = "Comentarios";
                String value = data.getComentarios();
                preguntaList.add(new Pregunta(100, key,value));
            }

            // The reply row is added only when a reply date is present; the date is read as epoch
            // milliseconds by setTimeInMillis.
            if (data.getRespuestaLocalFecha() !=null) {
                try {
                    // Starting label. The chain below replaces it with today, yesterday, a day
                    // count under 30, or a dd/MM/yyyy date.
                    String msg = "ayer";
                    Calendar cal = Calendar.getInstance(); // creates calendar
                    cal.setTimeInMillis(data.getRespuestaLocalFecha() ); // sets calendar time/date
                    if (DateUtils.isToday(cal.getTimeInMillis())){
                        msg = "hoy";
                    } else {
                        // Adding one day and testing isToday detects a reply from the previous
                        // calendar day, not merely one from within the last 24 hours.
                        if (DateUtils.isToday(cal.getTimeInMillis() + DateUtils.DAY_IN_MILLIS)) {
                            msg = "ayer";
                        } else {
                            long date = new Date().getTime();
                            long fechaOpinion = cal.getTimeInMillis();

                            long difference = (date - fechaOpinion);
                            // The long division truncates to whole days before widening to double.
                            // For example, 5 days and 20 hours gives 5 and the label "hace 5
                            // días"; 30 or more days switches to the formatted date.
                            double dias = (difference / (1000 * 60 * 60 * 24));
                            if (dias < 30) {
                                msg = "hace " + (int)dias + " días";
                            } else {
                                // No locale is passed, so the pattern uses the device default
                                // locale.
                                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                Date d = new Date(cal.getTimeInMillis());
                                msg = "el " + df.format(d.getTime());
                            }

                        }
                    }

                    String key = "Respuesta del local";
                    String value = String.format("(%s) %s", msg, data.getRespuestaLocal());
                    preguntaList.add(new Pregunta(101, key,value));
                } catch (Exception err) {

                }
            }
        } else {
            groupResultadoCalificaciones.setVisibility(View.GONE);
            mRecyclerViewPreguntas.setVisibility(View.GONE);
        }






        // The adapter is rebuilt on every call; with null data it gets an empty list, and the
        // recycler is hidden anyway.
        mAdapterPreguntas = new AdapterPreguntas(preguntaList, (ActivityCustom) activity);
        mRecyclerViewPreguntas.setAdapter(mAdapterPreguntas);
        mAdapterPreguntas.notifyDataSetChanged();
    }


    /**
     * Shows other users' opinions; a null or empty list hides the list, its title and its
     * separator together.
     */
    private void cargar_opiniones(List<CalificacionLocalVendedorExt> data){
        if (data!=null && !data.isEmpty()) {
            mRecyclerViewOpiniones.setVisibility(View.VISIBLE);
            opinionesTitle.setVisibility(View.VISIBLE);
            separatorCalificacion1.setVisibility(View.VISIBLE);

            // The adapter calls back with the id of an opinion to report. A logged-in buyer goes
            // to openDenuncia; anyone else gets a dialog whose primary option opens the login
            // screen.
            mAdapterOpiniones = new AdapterCalificacionesOpiniones(data, idCalificacion -> {
                if (UserComprador.getInstance().getProfile() != null) {
                    openDenuncia(idCalificacion);
                } else {
                    Utils.showCustomDialog(getActivity().getSupportFragmentManager(),
                            getString(R.string.calificacion_no_logueado_title),
                            getString(R.string.opinion_no_logueado_message),
                            getString(R.string.calificar_dialog_login),
                            getString(R.string.cancelar),
                            R.drawable.dialog_info,
                            true, new CustomDialogFragment.ICustomDialogCallback() {
                                @Override
                                public void onPrimaryOptionClicked() {
                                    // Started from the activity, so the login result reaches the
                                    // activity's onActivityResult rather than this fragment's.
                                    getActivity().startActivityForResult(new Intent(getActivity(), ActivityLoginUsuario.class),0);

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
            mRecyclerViewOpiniones.setAdapter(mAdapterOpiniones);
            mAdapterOpiniones.notifyDataSetChanged();
        } else {
            mRecyclerViewOpiniones.setVisibility(View.GONE);
            opinionesTitle.setVisibility(View.GONE);
            separatorCalificacion1.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a progress dialog, fetches the opinion-report reasons, and opens DialogDenunciaOpinion
     * with them. A reply that arrives after detach returns without touching the dialog or the
     * activity.
     */
    private void openDenuncia(int idCalificacion){
        if (getActivity() != null)
            ((ActivityCustom) getActivity()).showProgressDialog("Un momento");
        ApiUtils.getApiService().getDenunciarOpinionMotivos(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant()).enqueue(new Callback<ResponseGetDenunciaOpinionTipo>() {
            @Override
            public void onResponse(@NonNull Call<ResponseGetDenunciaOpinionTipo> call, @NonNull Response<ResponseGetDenunciaOpinionTipo> response) {
                // Returns before casting getActivity(), which would be null once the fragment is
                // detached.
                if (getActivity() == null)
                    return;
                ((ActivityCustom) getActivity()).hideProgressDialog();
                if (response.code() == 200) {
                    ResponseGetDenunciaOpinionTipo resp = response.body();
                    if (resp != null && resp.getErrorCode() == 0) {
                        // An empty or null reason list shows a toast instead of an empty dialog.
                        if(resp.data != null && resp.data.size() != 0)
                            showDenunciaDialog(resp.data, idCalificacion);
                        else
                            Toast.makeText(getContext(), "No hay motivos cargados", Toast.LENGTH_SHORT).show();
                    } else if (resp != null) {
                        Toast.makeText(getContext(), resp.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Utils.getErrorGenerico(getContext());
                    }
                } else {
                    Utils.getErrorGenerico(getContext());
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseGetDenunciaOpinionTipo> call, @NonNull Throwable t) {
                if (getActivity() != null) {
                    ((ActivityCustom) getActivity()).hideProgressDialog();
                    Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Passes the rating id and reasons in the arguments bundle under the keys "idCalificacion" and
     * "tipos". Showing it on the child fragment manager ties the dialog to this fragment.
     */
    private void showDenunciaDialog(ArrayList<DenunciaOpinionTipo> tipos, int idCalificacion) {
        final DialogDenunciaOpinion dialog = new DialogDenunciaOpinion();
        final Bundle bndl = new Bundle();
        bndl.putInt("idCalificacion", idCalificacion);
        bndl.putParcelableArrayList("tipos", tipos);
        dialog.setArguments(bndl);
        dialog.show(getChildFragmentManager(),null);
    }

    /**
     * maxRepeat and currentRepeat count the spring legs run by animateHelpButton.
     */
    private final int maxRepeat = 6;
    private int currentRepeat = 0;
    /**
     * Error dialog currently shown by toggleNoConnectionScreen; every callback of that dialog
     * clears it so a later hide does not dismiss it twice.
     */
    private ErrorDialogFragment errorDialogFragment = null;

    /**
     * With visible true it shows an error dialog using the given message, or the default
     * no-connection text when the message is null; with false it dismisses the one it keeps, if
     * any.
     */
    public void toggleNoConnectionScreen(boolean visible, boolean isMiTienda, String errorMessage) {
         if (visible) {
            errorDialogFragment = Utils.showErrorDialog(getActivity().getSupportFragmentManager(),
                    isMiTienda,
                    getString(R.string.error_title_default),
                    (errorMessage == null ? getString(R.string.no_conn_error_msg_sub_title) : errorMessage),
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
                    });
         } else {
             if (null != errorDialogFragment) {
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
     * One listener for all the rating buttons, routed by view id.
     */
    private final View.OnClickListener calificaciones_listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.btnEditRating:
                // Edit buttons skip the login checks and go straight to the form.
                case R.id.btn_cambiar_calificacion:{
                    getCalificaciones();
                    break;
                }
                // Checked in order: a logged-in seller gets an error dialog and returns; a missing
                // buyer or one whose email is not validated gets a prompt; otherwise the form
                // opens.
                case R.id.btn_calificar_local:{
                    //validar si es comprador logueado
                    ProfileUserVendedor profile  = UserVendedor.getInstance().getProfile();
                    ProfileUserComprador profileComprador  = UserComprador.getInstance().getProfile();
                    if (profile != null) { //logueo como vendedor
                        Utils.showCustomDialog(getActivity().getSupportFragmentManager(),
                                getString(R.string.calificacion_title_vendedor_no_califica),
                                getString(R.string.calificacion_message_vendedor_no_califica),
                                getString(R.string.aceptar),
                                null,
                                R.drawable.dialog_error,
                                true, null);
                        return;
                    }

                    // One dialog whose message and primary label depend on whether a buyer profile
                    // exists. For example, a profile with emailValidado false shows the validate
                    // text, and its primary option opens the profile screen.
                    if (profileComprador == null || !profileComprador.emailValidado ) {
                        //ir a login
                        Utils.showCustomDialog(getActivity().getSupportFragmentManager(),
                                getString(R.string.calificacion_no_validado_title),
                                (profileComprador != null?
                                        getString(R.string.calificacion_no_validado_message) :
                                        getString(R.string.calificacion_no_logueado_message)),
                                (profileComprador != null?
                                        getString(R.string.calificar_dialog_validar) :
                                        getString(R.string.calificar_dialog_login)),
                                getString(R.string.cancelar),
                                R.drawable.dialog_info,
                                true, new CustomDialogFragment.ICustomDialogCallback() {
                                    @Override
                                    public void onPrimaryOptionClicked() {
                                        if (profileComprador != null) {
                                            // Uses the fragment's startActivityForResult, so the
                                            // ACTIVITY_PERFIL result is routed to this fragment.
                                            startActivityForResult(new Intent(getActivity(), ActivityPerfilRedesing.class),ACTIVITY_PERFIL);
                                        } else {
                                            getActivity().startActivityForResult(new Intent(getActivity(), ActivityLoginUsuario.class),0);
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
                    } else {
                        //ir a formulario de calificacion
                        getCalificaciones();
                    }
                    break;
                }
                // Reports the store through ayuda; it is the last case, so nothing follows it.
                case R.id.btn_calificar_reportar: {
                    ayuda();
                }
            }
        }
    };

    /**
     * Opens the rating form with the cached form config when ConfiguracionGeneral holds one;
     * otherwise it fetches the config, caches it, then opens the form. In both paths the user's
     * own rating is passed too when it exists.
     */
    private void getCalificaciones() {
        ConfiguracionGeneral config = Utils.getConfiguracion(requireContext());
        if (config.calificacion != null) {
            if (data.calificacion != null && data.calificacion.getCalificacionPropia() != null) {
                parent.cargarFormularioCalificaciones(config.calificacion, data.calificacion.getCalificacionPropia());
            } else {
                parent.cargarFormularioCalificaciones(config.calificacion);
            }
        } else {
            if (getActivity() != null)
            ((ActivityCustom) getActivity()).showProgressDialog("Un momento");
            ApiUtils.getApiService().getCalificaciones(AccessUtils.INSTANCE.getAccessToken(),Utils.getTenant()).enqueue(new Callback<ResponseCalificacionesParent>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCalificacionesParent> call, @NonNull Response<ResponseCalificacionesParent> response) {
                    if (getActivity() != null)
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                    if (response.code() == 200) {
                        ResponseCalificacionesParent resp = response.body();
                        if (resp != null) {
                            // Re-reads the stored config before writing, so only its calificacion
                            // field changes and the next call finds it cached.
                            ConfiguracionGeneral config = Utils.getConfiguracion(requireContext());
                            config.calificacion = resp.getData();
                            Utils.setConfiguracion(requireContext(), config);
                            // data may be cleared while the request is in flight; the config is
                            // still cached, but no form is opened.
                            if (data == null) {
                                return;
                            }
                            if (data.calificacion != null && data.calificacion.getCalificacionPropia() != null) {
                                parent.cargarFormularioCalificaciones(resp.getData(), data.calificacion.getCalificacionPropia());
                            } else {
                                parent.cargarFormularioCalificaciones(resp.getData());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCalificacionesParent> call, @NonNull Throwable t) {
                    if (getActivity() != null)
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                }
            });
        }

    }

    /**
     * Fetches grouped report reasons using the token, tenant, device id and stored key, then opens
     * ActivityDenuncia. With null data it shows the no-connection toast and sends no request.
     */
    private void ayuda(){
        if (data != null) {
            if (getActivity() != null)
                ((ActivityCustom) getActivity()).showProgressDialog("Un momento");
            String deviceid = Utils.getDeviceId(getActivity());
            String clave = Utils.getOldClave(getActivity());
            ApiUtils.getApiServiceVendedor().getDenunciaTipoAgrupados(AccessUtils.INSTANCE.getAccessToken(),
                    Utils.getTenant(), deviceid, clave).enqueue(new Callback<ResponseGetDenunciaTipoAgrupados>() {
                @Override
                public void onResponse(@NonNull Call<ResponseGetDenunciaTipoAgrupados> call, @NonNull Response<ResponseGetDenunciaTipoAgrupados> response) {
                    if (getActivity() == null)
                        return;
                    ((ActivityCustom) getActivity()).hideProgressDialog();
                    if (response.code() == 200) {
                        ResponseGetDenunciaTipoAgrupados resp = response.body();
                        if (resp != null
                                && data != null) {
                            if (resp.getErrorCode() == 0) {
                                // An errorCode of 0 is taken to mean getData() returns a list; an
                                // empty one shows a toast instead of opening the screen.
                                if(resp.getData().size() == 0) {
                                    Toast.makeText(getContext(), "No hay motivos cargados", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                abrirDialogSeleccionDenunciaTipo(resp.getData());
                            } else {
                                Toast.makeText(getContext(), resp.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Utils.getErrorGenerico(getContext());
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<ResponseGetDenunciaTipoAgrupados> call, @NonNull Throwable t) {
                    if (getActivity() != null) {
                        ((ActivityCustom) getActivity()).hideProgressDialog();
                        Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the product code and a copy of the groups as an ArrayList, the type Intent extras
     * accept for a list.
     */
    private void abrirDialogSeleccionDenunciaTipo(List<GruposTipoAgrupados> tipos) {
        Intent intent = new Intent(getContext(), ActivityDenuncia.class);
        intent.putExtra("productoId", data.producto.codProducto );
        intent.putExtra("gruposTipoAgrupados", new ArrayList<>(tipos));
        startActivity(intent);
    }

    /**
     * Nulls the response; hasData then reports false, and the guarded callbacks stop.
     */
    public void clearData() {
        data = null;
    }

    /**
     * Arma el layout de calificaciones según el usuario que se logueo
     * <p>
     * Vendedor, no puede calificar
     * Si ya calificó el local, puede modificar su calificación
     * Si no calificó, se muestra el botón para calificar
     */
    private void cargarBotonesCalificaciones() {
        // Can be reached from the async getUserData reply after clearData, hence the guard.
        if (data == null) {
            return;
        }

        // The seller check comes first, so a logged-in seller sees only the report button even if
        // a buyer profile also exists.
        if (UserVendedor.getInstance().getProfile() != null ) { //se logueo como vendedor
            //no puede calificar
            btnCalificarLocal.setVisibility(View.GONE);
            introBtnCalificar.setVisibility(View.GONE);
            separatorCalificar.setVisibility(View.GONE);
            btnCambiarCalificacion.setVisibility(View.GONE);
            separatorCalificacionModificar.setVisibility(View.GONE);
            groupResultadoCalificaciones.setVisibility(View.GONE);
            imgOpinion.setVisibility(View.GONE);
            btnCalificarReportar.setVisibility(View.VISIBLE);

        } else if (data.calificacion == null || data.calificacion.getCalificacionPropia() == null) { //todavía no calificó
            btnCalificarLocal.setVisibility(View.VISIBLE);
            separatorCalificar.setVisibility(View.VISIBLE);
            introBtnCalificar.setVisibility(View.VISIBLE);
            btnCambiarCalificacion.setVisibility(View.GONE);
            separatorCalificacionModificar.setVisibility(View.GONE);
            groupResultadoCalificaciones.setVisibility(View.GONE);
            btnCalificarReportar.setVisibility(View.VISIBLE);
        } else { //ya calificó el local

            btnCalificarLocal.setVisibility(View.GONE);
            introBtnCalificar.setVisibility(View.GONE);
            separatorCalificar.setVisibility(View.GONE);
            btnCambiarCalificacion.setVisibility(View.VISIBLE);
            separatorCalificacionModificar.setVisibility(View.VISIBLE);
            groupResultadoCalificaciones.setVisibility(View.VISIBLE);
            // getPositiva picks the icon; when the fragment has no context the drawable is left
            // unchanged but the icon is still made visible.
            if (data.calificacion.getCalificacionPropia().getPositiva()) {
                if (getContext() != null) {
                    imgOpinion.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.smile_orange));
                }
                imgOpinion.setVisibility(View.VISIBLE);
            } else {
                if (getContext() != null) {
                    imgOpinion.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.smile_orange_bad));
                }
                imgOpinion.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the report button between offset 30 and 0 with a bouncy, low-stiffness spring, and the
     * end listener restarts it in the other direction. Starting with true, the targets run 0, 30,
     * 0, 30, 0, 30: after the sixth leg currentRepeat reaches maxRepeat of 6, resets to 0, and the
     * button rests at 30.
     */
    public void animateHelpButton(Boolean isShow) {
        SpringAnimation cardAnimation = new SpringAnimation(btnCalificarReportar, DynamicAnimation.TRANSLATION_Y, 30);
        if (isShow) {
            cardAnimation = new SpringAnimation(btnCalificarReportar, DynamicAnimation.TRANSLATION_Y, 0);
        }
        cardAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY);
        cardAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);

        Boolean show = isShow;
        cardAnimation.addEndListener((animation, canceled, value, velocity) -> {
            currentRepeat++;
            if (currentRepeat < maxRepeat) {
                animateHelpButton(!show);
            } else {
                currentRepeat =0;
            }
        });
        cardAnimation.start();
    }

    /**
     * Returns true only when the view's top and bottom lie strictly inside the root view's drawing
     * rectangle, which includes the root's scroll offset; getY is measured in the view's own
     * parent's coordinates.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        getView().getDrawingRect(scrollBounds);
        float top = view.getY();
        float bottom = top + view.getHeight();
        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }
}
