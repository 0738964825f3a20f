/*
 * Displays the buyer-facing ratings tab of a product detail screen. It shows the product's
 * per-attribute scores, the signed-in buyer's own rating with its answers, comments and the
 * store's reply, and other buyers' opinions. After onCreateView, the host activity passes in the
 * product data through initElements, which binds every view and fills each section from that one
 * data object. The three buttons share one click listener. That listener either opens the host's
 * rating form, using a rating configuration cached in or fetched into the general configuration,
 * or loads report reasons from the server and opens a report dialog. A one-time coach-mark tour
 * and a bouncing animation of the report button are also provided.
 */
package com.selbezo.frontend.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.DenunciaOpinionTipo;
import com.selbezo.entities.Pregunta;
import com.selbezo.entities.calificacion.Calificacion;
import com.selbezo.entities.calificacion.CalificacionLocalAtributo;
import com.selbezo.entities.calificacion.CalificacionLocalVendedor;
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt;
import com.selbezo.entities.calificacion.CalificacionRespuesta;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.ActivityTabsDetalle;
import com.selbezo.frontend.DialogDenunciaOpinion;
import com.selbezo.frontend.adapters.AdapterPreguntas;
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificaciones;
import com.selbezo.frontend.adapters.calificaciones.AdapterCalificacionesOpiniones;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.perfil.ActivityPerfil;
import com.selbezo.frontend.perfil.ProfileUserComprador;
import com.selbezo.frontend.perfil.ProfileUserVendedor;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.frontend.registro.ActivityLoginUsuario;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.responses.ResponseCalificacionLocalVendedor;
import com.selbezo.responses.ResponseCalificacionesParent;
import com.selbezo.responses.ResponseGetDenunciaOpinionTipo;
import com.selbezo.responses.ResponseGetDenunciaTipoAgrupados;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.responses.ResponseUserData;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;

import org.jetbrains.annotations.NotNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the product data received in initElements in a field. Every later step reads from that
 * field: button setup, the rating form, reports and the tour.
 */
public class FragmentCalificacionesComprador extends Fragment implements FragmentDetalleTabInterface {

    private RecyclerView mRecyclerViewCalificaciones;
    private RecyclerView mRecyclerViewPreguntas;
    private RecyclerView mRecyclerViewOpiniones;
    /**
     * Holds the same view as mRecyclerViewPreguntas, since both are looked up by
     * R.id.recycler_calificaciones_preguntas. Button setup changes its visibility, and
     * cargar_preguntas_calificaciones gives it its adapter.
     */
    private RecyclerView recyclerCalificacionesPreguntas;
    private AdapterCalificaciones mAdapterCalificaciones;
    private AdapterPreguntas mAdapterPreguntas;
    private AdapterCalificacionesOpiniones mAdapterOpiniones;

    public ArrayList<Calificacion> calificaciones;

    private TextView headerCalificaciones;
    private TextView headerCalificacionesNuevo;
    private TextView introBtnCalificar;
    private TextView introBtnReportar;

    private TextView descripcionPuntajes;
    private CardView cardComprador;
    private CardView cardMiCalificacion;
    private ImageView imgPositivaMiCalificacion;

    /**
     * Set in init_objects by casting the host activity, so this fragment can only live inside
     * ActivityTabsDetalle. The rating form is opened through it.
     */
    ActivityTabsDetalle parent;

    private Button btnCalificarLocal;
    private Button btnCalificarReportar;
    private Button btnCambiarCalificacion;

    private NestedScrollView scroll;
    private TextView txtOpiniones;
    private ResponseGetProductoDetalleComprador data;

    /**
     * Request code used when the profile screen is started from this fragment so the buyer can
     * validate their email. The result is routed back to this fragment, not to the activity.
     */
    private final static int ACTIVITY_PERFIL = 1;


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout here. Views are bound later in initElements, which relies on
        // getView() and so must run after this method has returned.
        View v = inflater.inflate(R.layout.fragment_calificaciones_comprador, container, false);

        init_objects(v);

        return v;
    }


    private void init_objects(View v) {
        parent = (ActivityTabsDetalle) getActivity();
    }

    /**
     * Entry point called by the host activity with the product detail response. It stores the data
     * and binds all views, and it must not be called before the view exists, since getView() is
     * dereferenced right away. With null data, views are bound but nothing is filled, buttons keep
     * their layout defaults and no listeners are attached. Otherwise the sections load in this
     * order: the email check starts, the buttons are set up, then the aggregate scores, the own
     * rating and the opinions are loaded.
     */
    @Override
    public void initElements(ResponseGetProductoDetalleComprador data) {

        this.data = data;

        View v = getView();

        headerCalificaciones = v.findViewById(R.id.label_calificaciones);
        headerCalificacionesNuevo = v.findViewById(R.id.label_calificaciones_nuevo);


        introBtnCalificar = v.findViewById(R.id.label_calificaciones_intro_btn_calificar);
        introBtnReportar = v.findViewById(R.id.label_calificaciones_intro_btn_reportar);
        imgPositivaMiCalificacion = v.findViewById(R.id.img_positiva_mi_calificacion);

        btnCalificarLocal = v.findViewById(R.id.btn_calificar_local);
        btnCambiarCalificacion = v.findViewById(R.id.btn_cambiar_calificacion);
        btnCalificarReportar = v.findViewById(R.id.btn_calificar_reportar);

        mRecyclerViewCalificaciones = v.findViewById(R.id.recycler_calificaciones);
        recyclerCalificacionesPreguntas = v.findViewById(R.id.recycler_calificaciones_preguntas);

        descripcionPuntajes = v.findViewById(R.id.txt_descripcion_puntajes);

        cardComprador = v.findViewById(R.id.cardview_comprador);
        scroll = v.findViewById(R.id.container_contenido_mi_local);

        txtOpiniones = v.findViewById(R.id.label_opiniones);
        mRecyclerViewOpiniones = v.findViewById(R.id.recycler_opiniones);
        // Returns false so the opinions list never scrolls vertically on its own.
        LinearLayoutManager l = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecyclerViewOpiniones.setLayoutManager(l);

        if (this.data != null) {
            // Starts an asynchronous check. The button setup on the next line runs right away, and
            // it may run again when the server answers.
            checkCompradorLogueadoConMailValidado();
            cargarBotonesCalificaciones();
            cargar_calificacionesItem(data.calificacion);
            // The same listener instance serves all three buttons and tells them apart by view id.
            v.findViewById(R.id.btn_calificar_local).setOnClickListener(calificaciones_listener);
            v.findViewById(R.id.btn_calificar_reportar).setOnClickListener(calificaciones_listener);
            btnCambiarCalificacion.setOnClickListener(calificaciones_listener);

            // A missing rating block still calls the loader with null, which hides the "my rating"
            // card.
            if(data.calificacion != null)
                cargar_preguntas_calificaciones(v, data.calificacion.getCalificacionPropia());
            else
                cargar_preguntas_calificaciones(v, null);

            // Opinions load only when the list exists. An absent list leaves the opinions label as
            // the layout defines it, whereas an empty list hides it inside cargar_opiniones.
            if(data.calificacion != null && data.calificacion.getCalificacionList() != null)
                cargar_opiniones(data.calificacion.getCalificacionList());
        }
    }

    /**
     * Refreshes the buyer's email-validated flag when a buyer is signed in but stored as not
     * validated. It asks the server for user data, and only a 200 reply with a body, a positive
     * idUsuario and emailValidado true sets the flag on the stored profile and re-runs the button
     * setup. Any other reply and any network failure leave everything unchanged. No request is
     * made when nobody is signed in as a buyer or the flag is already true.
     */
    private void checkCompradorLogueadoConMailValidado() {
        final ProfileUserComprador profile = UserComprador.getInstance().getProfile();

        if (profile != null && !profile.emailValidado) {
            ApiUtils.getApiService().getUserData(Utils.getTenant(), profile.getAccessToken(), profile.id).enqueue(new Callback<ResponseUserData>() {
                @Override
                public void onResponse(Call<ResponseUserData> call, Response<ResponseUserData> response) {
                    if (response.code() == 200 && response.body() != null && response.body().idUsuario > 0) {
                        if (response.body().emailValidado) {
                            // Re-reads the profile from the singleton at response time instead of
                            // reusing the one captured before the request.
                            ProfileUserComprador profile = UserComprador.getInstance().getProfile();
                            profile.emailValidado = true;
                            UserComprador.getInstance().setProfile(profile);
                            cargarBotonesCalificaciones();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseUserData> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Decides which rating controls are shown. It requires data to be non-null and the button
     * fields to be bound by initElements. There are four cases: no product hides everything,
     * including the report intro; a signed-in seller sees rate and report but no own-rating list;
     * a buyer who already rated sees change, report, their answers and a thumb icon; anyone else
     * sees rate, its intro text and report.
     */
    private void cargarBotonesCalificaciones() {
        if (data.producto == null) {
            btnCalificarLocal.setVisibility(View.GONE);
            btnCambiarCalificacion.setVisibility(View.GONE);
            btnCalificarReportar.setVisibility(View.GONE);
            introBtnReportar.setVisibility(View.GONE);
            return;
        }

        // Es un vendedor
        if (UserVendedor.getInstance().getProfile() != null) {
            // The rate button stays visible for sellers. Its click handler then shows a dialog
            // saying sellers cannot rate, instead of opening the form.
            btnCalificarLocal.setVisibility(View.VISIBLE);
            introBtnCalificar.setVisibility(View.GONE);
            btnCambiarCalificacion.setVisibility(View.GONE);
            recyclerCalificacionesPreguntas.setVisibility(View.GONE);

            btnCalificarReportar.setVisibility(View.VISIBLE);
        } else {
            // Ya se califico el producto
            if (data.calificacion != null && data.calificacion.getCalificacionPropia() != null) {
                btnCalificarLocal.setVisibility(View.GONE);
                introBtnCalificar.setVisibility(View.GONE);
                btnCambiarCalificacion.setVisibility(View.VISIBLE);
                recyclerCalificacionesPreguntas.setVisibility(View.VISIBLE);

                btnCalificarReportar.setVisibility(View.VISIBLE);

                // The image's layout params are edited in place, which is why requestLayout is
                // called after the icon is set.
                ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) imgPositivaMiCalificacion.getLayoutParams();
                imgPositivaMiCalificacion.setVisibility(View.VISIBLE);
                // A positive rating gets an 8dp bottom margin and a thumbs-up. A negative one gets
                // an 8dp top margin and a thumbs-down, so the two icons sit at different heights.
                if (data.calificacion.getCalificacionPropia().getPositiva()) {
                    p.setMargins(p.getMarginStart(), 0, p.getMarginEnd(), Utils.dpToPx(getContext(), 8));
                    imgPositivaMiCalificacion.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pulgar_arriba));
                } else {
                    p.setMargins(p.getMarginStart(), Utils.dpToPx(getContext(), 8), p.getMarginEnd(), 0);
                    imgPositivaMiCalificacion.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pulgar_abajo));
                }

                imgPositivaMiCalificacion.requestLayout();

            } else {
                // El producto aun no fue calificado
                btnCalificarLocal.setVisibility(View.VISIBLE);
                introBtnCalificar.setVisibility(View.VISIBLE);
                btnCambiarCalificacion.setVisibility(View.GONE);
                recyclerCalificacionesPreguntas.setVisibility(View.GONE);

                btnCalificarReportar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the aggregate per-attribute scores. It reads the fragment's current view, so it must
     * run after onCreateView. When the rating block or its attribute list is null, it shows the
     * help button and the "no opinions" text and hides the buyer card, both headers and the score
     * description. Otherwise it copies each attribute into a Calificacion and hands the list to
     * AdapterCalificaciones, together with a flag saying whether every score is zero.
     */
    private void cargar_calificacionesItem(ResponseCalificacionLocalVendedor calificacion){
        View view = this.getView();

        if (calificacion == null || calificacion.getCalificacionXatributoList() == null ){
            view.findViewById(R.id.btnHelp).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_no_hay_opiniones).setVisibility(View.VISIBLE);
            cardComprador.setVisibility(View.GONE);
            headerCalificaciones.setVisibility(View.GONE);
            headerCalificacionesNuevo.setVisibility(View.GONE);
            descripcionPuntajes.setVisibility(View.GONE);

        } else {
            cardComprador.setVisibility(View.VISIBLE);
            descripcionPuntajes.setVisibility(View.VISIBLE);

            // Disables the score list's own vertical scrolling, like the other two lists in this
            // class.
            LinearLayoutManager l = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerViewCalificaciones.setLayoutManager(l);

            ArrayList<Calificacion> calificaciones = new ArrayList<>();

            int votos;
            // Each attribute becomes one Calificacion built from its id, name, score and vote
            // count, in the order the server sent them.
            for (CalificacionLocalAtributo item : calificacion.getCalificacionXatributoList()) {
                calificaciones.add(new Calificacion(item.getIdCalificacionAtributo(),
                        item.getNombre(),
                        item.getPuntaje(),
                        item.getVotos()));
                votos = item.getVotos();
            }

            headerCalificaciones.setVisibility(View.VISIBLE);
            headerCalificacionesNuevo.setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnHelp).setVisibility(View.GONE);
            view.findViewById(R.id.txt_no_hay_opiniones).setVisibility(View.GONE);

            // Ends true only if every score equals 0.0, and also for an empty list. The first
            // nonzero score makes it false, and the else branch then keeps it false. For example,
            // scores 0.0, 3.5, 0.0 give true, then false, then false, so the result is false.
            boolean tieneVotos = true;

            for (Calificacion item : calificaciones) {
                if (tieneVotos && item.getPuntuacion()== 0.0) {
                    tieneVotos = true;

                } else {
                    tieneVotos = false;
                }
            }

            // The third argument tells the adapter whether all scores are zero.
            mAdapterCalificaciones = new AdapterCalificaciones(calificaciones, false, tieneVotos);
            mRecyclerViewCalificaciones.setAdapter(mAdapterCalificaciones);
            mAdapterCalificaciones.notifyDataSetChanged();

            // When all scores are zero, the help button and the "no opinions" text hidden a few
            // lines above are shown again.
            if (tieneVotos) {
                view.findViewById(R.id.btnHelp).setVisibility(View.VISIBLE);
                view.findViewById(R.id.txt_no_hay_opiniones).setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the rows of the "my rating" card from the buyer's own rating. With null it hides the
     * card and installs an empty adapter. Otherwise each answered question becomes a row, then a
     * comments row is added when the comment text is non-empty, then a store reply row when a
     * reply date exists. The rows are added in that order.
     */
    private void cargar_preguntas_calificaciones(View v, CalificacionLocalVendedor calificacion){
        cardMiCalificacion = v.findViewById(R.id.card_mi_calificacion);
        mRecyclerViewPreguntas = v.findViewById(R.id.recycler_calificaciones_preguntas);
        LinearLayoutManager l = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerViewPreguntas.setLayoutManager(l);

        ArrayList<Pregunta> preguntasList = new ArrayList<>();

        if (calificacion != null) {
            cardMiCalificacion.setVisibility(View.VISIBLE);
            // Collections.reverse works in place on the list it receives.
            Collections.reverse(calificacion.getPreguntasYrespuestasRespondidas());
            for (CalificacionRespuesta item : calificacion.getPreguntasYrespuestasRespondidas()) {
                String name = item.getName();
                String value = item.getValue();
                Pregunta p = new Pregunta(1, name, value);
                preguntasList.add(p);
            }
            // This call's result is discarded; the next line fetches the comments again for the
            // emptiness check.
            calificacion.getComentarios();
            if (!calificacion.getComentarios().isEmpty()) {
                String comentarios = calificacion.getComentarios();
                Pregunta p1 = new Pregunta(100, "Comentarios", comentarios);
                preguntasList.add(p1);
            }

            // The reply row is prefixed with a relative age: "hoy", "ayer", "hace N días" under 30
            // whole days, and "el dd/MM/yyyy" after that.
            if (calificacion.getRespuestaLocalFecha() != null) {
                String respuestaDesc;
                try {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(calificacion.getRespuestaLocalFecha());
                    if (DateUtils.isToday(cal.getTimeInMillis())) {
                        // DateUtils.isToday compares calendar days in the device time zone, not a
                        // 24-hour window.
                        respuestaDesc = "hoy";
                    } else if (DateUtils.isToday(cal.getTimeInMillis() + DateUtils.DAY_IN_MILLIS)) {
                        // Adding one day to the reply time and landing on today means the reply
                        // was made yesterday.
                        respuestaDesc = "ayer";
                    } else {
                        long diff = new Date().getTime() - cal.getTimeInMillis();
                        // The long division runs before the widening to double, so the value is
                        // always whole days rounded down. For example, a reply 5 days and 20 hours
                        // old gives 5 and shows "hace 5 días", while 45 days falls through to the
                        // date format.
                        double daysDiff = diff / (24 * 60 * 60 * 1000);
                        if (daysDiff < 30) {
                            respuestaDesc = "hace " + (int) daysDiff + " días";
                        } else {
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            String date = df.format(cal.getTimeInMillis());
                            respuestaDesc = "el " + date;
                        }
                    }

                    String respuesta = String.format("(%s) %s", respuestaDesc, calificacion.getRespuestaLocal());
                    Pregunta p2 = new Pregunta(101, "Respuesta del local", respuesta);
                    // Any exception while formatting the date or the reply drops only the reply
                    // row. The rows already built are still shown.
                    preguntasList.add(p2);
                } catch (Exception ignored) {

                }
            }

        } else {
            cardMiCalificacion.setVisibility(View.GONE);
        }

        mAdapterPreguntas = new AdapterPreguntas(preguntasList, (ActivityCustom)getActivity());
        mRecyclerViewPreguntas.setAdapter(mAdapterPreguntas);
        mAdapterPreguntas.notifyDataSetChanged();
    }

    /**
     * Shows other buyers' opinions. A null or empty list makes the label INVISIBLE, which keeps
     * its layout space, and no adapter is set. Each opinion's report action goes to openDenuncia
     * for a signed-in buyer. Anyone else gets a dialog whose primary button starts the login
     * screen from the host activity with request code 0.
     */
    private void cargar_opiniones(List<CalificacionLocalVendedorExt> opiniones) {
        if (opiniones == null || opiniones.isEmpty()) {
            txtOpiniones.setVisibility(View.INVISIBLE);
            return;
        }

        mAdapterOpiniones = new AdapterCalificacionesOpiniones(opiniones, new AdapterCalificacionesOpiniones.IOpinionResponseCallback() {
            @Override
            public void onDenunciarOpinion(int idCalificacion) {
                if (UserComprador.getInstance().getProfile() != null) {
                    FragmentCalificacionesComprador.this.openDenuncia(idCalificacion);
                } else {
                    Utils.showCustomDialog(getActivity().getSupportFragmentManager(),
                            getString(R.string.calificacion_no_logueado_title),
                            getString(R.string.opinion_no_logueado_message),
                            getString(R.string.calificar_dialog_login),
                            getString(R.string.cancelar),
                            R.drawable.dialog_info, true, new CustomDialogFragment.ICustomDialogCallback() {
                                @Override
                                public void onPrimaryOptionClicked() {
                                    // Started through the activity, not the fragment, so the login
                                    // result is delivered to the host activity.
                                    getActivity().startActivityForResult(new Intent(getActivity(), ActivityLoginUsuario.class), 0);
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

        mRecyclerViewOpiniones.setAdapter(mAdapterOpiniones);
        mAdapterOpiniones.notifyDataSetChanged();
    }

    /**
     * Fetches the list of reasons for reporting an opinion and opens the report dialog for the
     * given rating id. A progress dialog covers the request and is hidden in both callbacks,
     * unless the fragment has already lost its activity. The dialog opens only on a 200 reply
     * whose body has error code 0 and a non-empty reason list. Every other outcome ends in a
     * toast: no reasons, the server's message, a generic error, or no connection.
     */
    private void openDenuncia(int idCalificacion) {
        if (getActivity() != null)
            ((ActivityCustom)getActivity()).showProgressDialog("Un momento");

        Utils.getDeviceId(this.getActivity());
        Utils.getOldClave(this.getActivity());

        Call<ResponseGetDenunciaOpinionTipo> call = ApiUtils.getApiService().getDenunciarOpinionMotivos(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant());
        call.enqueue(new Callback<ResponseGetDenunciaOpinionTipo>() {
            @Override
            public void onResponse(@NotNull Call<ResponseGetDenunciaOpinionTipo> call, @NotNull Response<ResponseGetDenunciaOpinionTipo> response) {
                // Returns early if the fragment was detached while the request was in flight,
                // since every step below needs the activity or its context.
                if (getActivity() == null)
                    return;

                ((ActivityCustom)getActivity()).hideProgressDialog();

                if (response.code() == 200) {
                    ResponseGetDenunciaOpinionTipo data = response.body();

                    if (data != null && data.getErrorCode() == 0) {
                        if (data.data != null && data.data.size() != 0) {
                            FragmentCalificacionesComprador.this.showDenunciaDialog(data.data, idCalificacion);

                        } else {
                            Toast.makeText(getContext(), "No hay motivos cargados", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A null body with a 200 status falls back to the generic error text,
                        // because there is no server message to show.
                        Toast.makeText(getContext(), data != null ? data.getMessage() : Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onFailure(@NotNull Call<ResponseGetDenunciaOpinionTipo> call, @NotNull Throwable t) {
                if (getActivity() == null)
                    return;

                ((ActivityCustom)getActivity()).hideProgressDialog();
                Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the opinion report dialog, passing the rating id under "idCalificacion" and the
     * reasons under "tipos" as arguments. Using the child fragment manager ties the dialog's
     * lifetime to this fragment, not to the activity.
     */
    private void showDenunciaDialog(ArrayList<DenunciaOpinionTipo> tipos, int idCalificacion) {
        DialogDenunciaOpinion dialog = new DialogDenunciaOpinion();

        Bundle args = new Bundle();
        args.putInt("idCalificacion", idCalificacion);
        args.putParcelableArrayList("tipos", tipos);

        dialog.setArguments(args);
        dialog.show(this.getChildFragmentManager(), null);
    }

    /**
     * Swaps the content container for the no-connection screen, or back. It then sets that
     * screen's texts, but only if the fragment still has a context. A connection error shows the
     * error title plus the given reason, or the default subtitle when reason is null. Otherwise
     * the no-internet title and subtitle are used. The texts are updated even when the screen is
     * being hidden.
     */
    public void toggleNoConnectionScreen(boolean show, boolean connError, String reason, @NotNull View view) {
        if (show) {
            view.findViewById(R.id.container_contenido_mi_local).setVisibility(View.GONE);
            view.findViewById(R.id.no_conn_screen_mi_local).setVisibility(View.VISIBLE);

        } else {
            view.findViewById(R.id.no_conn_screen_mi_local).setVisibility(View.GONE);
            view.findViewById(R.id.container_contenido_mi_local).setVisibility(View.VISIBLE);
        }

        if(getContext() == null) return;

        if(connError){
            ((TextView)view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.title)).setText(getContext().getString(R.string.no_conn_error_msg_title));
            if (reason == null)
                ((TextView)view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.sub_title)).setText(getContext().getString(R.string.no_conn_error_msg_sub_title));
            else
                ((TextView)view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.sub_title)).setText(reason);
        }else{
            ((TextView)view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.title)).setText(getContext().getString(R.string.no_conn_internet_msg_title));
            ((TextView)view.findViewById(R.id.no_conn_screen_mi_local).findViewById(R.id.sub_title)).setText(getContext().getString(R.string.no_conn_internet_msg_sub_title));
        }
    }

    /**
     * Reports whether product data has been received. It becomes false again after clearData.
     */
    @Override
    public boolean hasData() {
        return data != null;
    }

    /**
     * Single click handler for the rate, report and change-rating buttons, dispatched by view id.
     * Rating is gated in this order: a signed-in seller is refused with an error dialog, a missing
     * or unvalidated buyer is sent to login or to the profile, and only a validated buyer reaches
     * the form. Changing an existing rating skips these checks, because that button is only made
     * visible when the buyer already has a rating.
     */
    private final View.OnClickListener calificaciones_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_calificar_local:
                    final ProfileUserVendedor profileVendedor = UserVendedor.getInstance().getProfile();
                    final ProfileUserComprador profileComprador = UserComprador.getInstance().getProfile();

                    if (profileVendedor != null) {
                        Utils.showCustomDialog(FragmentCalificacionesComprador.this.getActivity().getSupportFragmentManager(),
                                FragmentCalificacionesComprador.this.getString(R.string.calificacion_title_vendedor_no_califica),
                                FragmentCalificacionesComprador.this.getString(R.string.calificacion_message_vendedor_no_califica),
                                FragmentCalificacionesComprador.this.getString(R.string.aceptar),
                                null,
                                R.drawable.dialog_error, true, null);

                    } else if (profileComprador == null || !profileComprador.emailValidado) {
                        // The same dialog serves two cases. A signed-in buyer sees the "not
                        // validated" message with a validate button, and a guest sees the "not
                        // logged in" message with a login button.
                        String body = profileComprador != null ? FragmentCalificacionesComprador.this.getString(R.string.calificacion_no_validado_message) : FragmentCalificacionesComprador.this.getString(R.string.calificacion_no_logueado_message);
                        String primaryBtn = profileComprador != null ? FragmentCalificacionesComprador.this.getString(R.string.calificar_dialog_validar) : FragmentCalificacionesComprador.this.getString(R.string.calificar_dialog_login);

                        Utils.showCustomDialog(FragmentCalificacionesComprador.this.getActivity().getSupportFragmentManager(),
                                FragmentCalificacionesComprador.this.getString(R.string.calificacion_no_validado_title),
                                body,
                                primaryBtn,
                                FragmentCalificacionesComprador.this.getString(R.string.cancelar),
                                R.drawable.dialog_info, true, new CustomDialogFragment.ICustomDialogCallback() {
                                    @Override
                                    public void onPrimaryOptionClicked() {
                                        if (profileComprador != null) {
                                            // Started through the fragment with ACTIVITY_PERFIL,
                                            // so the profile screen's result comes back to this
                                            // fragment.
                                            FragmentCalificacionesComprador.this.startActivityForResult(new Intent(FragmentCalificacionesComprador.this.getActivity(), ActivityPerfil.class), ACTIVITY_PERFIL);
                                        } else {
                                            // Started through the activity with request code 0,
                                            // the same as the login launched from the opinions
                                            // list.
                                            FragmentCalificacionesComprador.this.getActivity().startActivityForResult(new Intent(FragmentCalificacionesComprador.this.getActivity(), ActivityLoginUsuario.class), 0);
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
                        getCalificaciones();
                    }

                    break;

                case R.id.btn_calificar_reportar:
                    ayuda();
                    break;

                case R.id.btn_cambiar_calificacion:
                    getCalificaciones();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Opens the host's rating form. If the rating configuration is already stored in the general
     * configuration, it is used right away with no network call. Otherwise it is fetched, saved
     * into the configuration and then used, so later calls take the cached path. In both paths the
     * buyer's own rating is passed along whenever one exists. A non-200 reply, an empty body or a
     * network failure only hides the progress dialog.
     */
    private void getCalificaciones() {
        ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        if (config.calificacion != null) {
            if (this.data.calificacion != null && this.data.calificacion.getCalificacionPropia() != null) {
                this.parent.cargarFormularioCalificaciones(config.calificacion, this.data.calificacion.getCalificacionPropia());
            } else {
                this.parent.cargarFormularioCalificaciones(config.calificacion);
            }

        } else {
            if (getActivity() != null)
                ((ActivityCustom)getActivity()).showProgressDialog("Un momento");

            Call<ResponseCalificacionesParent> call = ApiUtils.getApiService().getCalificaciones(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant());

            call.enqueue(new Callback<ResponseCalificacionesParent>() {
                @Override
                public void onResponse(@NotNull Call<ResponseCalificacionesParent> call, @NotNull Response<ResponseCalificacionesParent> response) {
                    if (getActivity() != null)
                        ((ActivityCustom)getActivity()).hideProgressDialog();

                    if (response.code() == 200) {
                        ResponseCalificacionesParent data = response.body();
                        if (data != null) {
                            // save locally
                            ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
                            // Saving here means the next getCalificaciones call finds
                            // config.calificacion set and skips the request.
                            config.calificacion = data.getData();
                            Utils.setConfiguracion(getContext(), config);

                            // Reads the fragment's data again at response time. It is qualified
                            // with the class name because the local response variable shadows the
                            // field.
                            if (FragmentCalificacionesComprador.this.data.calificacion != null && FragmentCalificacionesComprador.this.data.calificacion.getCalificacionPropia() != null) {
                                FragmentCalificacionesComprador.this.parent.cargarFormularioCalificaciones(data.getData(), FragmentCalificacionesComprador.this.data.calificacion.getCalificacionPropia());
                            } else {
                                FragmentCalificacionesComprador.this.parent.cargarFormularioCalificaciones(data.getData());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseCalificacionesParent> call, @NotNull Throwable t) {
                    if (getActivity() != null)
                        ((ActivityCustom)getActivity()).hideProgressDialog();
                }
            });
        }
    }

    /**
     * Loads the grouped report types from the seller API, sending the access token, tenant, device
     * id and stored old key. It then opens the product report dialog for the current product code.
     * If the fragment has no data when called, it only shows the no-connection toast. A non-200
     * reply hides the progress dialog and shows nothing else.
     */
    private void ayuda() {
        if (this.data != null) {
            if (getActivity() != null)
                ((ActivityCustom)getActivity()).showProgressDialog("Un momento");

            String deviceId = Utils.getDeviceId(this.getActivity());
            String oldClave = Utils.getOldClave(this.getActivity());

            Call<ResponseGetDenunciaTipoAgrupados> call = ApiUtils.getApiServiceVendedor().getDenunciaTipoAgrupados(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), deviceId, oldClave);
            call.enqueue(new Callback<ResponseGetDenunciaTipoAgrupados>() {
                @Override
                public void onResponse(@NotNull Call<ResponseGetDenunciaTipoAgrupados> call, @NotNull Response<ResponseGetDenunciaTipoAgrupados> response) {
                    if (getActivity() == null)
                        return;

                    ((ActivityCustom)getActivity()).hideProgressDialog();

                    if (response.code() == 200) {
                        ResponseGetDenunciaTipoAgrupados data = response.body();

                        // Checks the fragment's data again, because clearData may have run while
                        // the request was pending and the product code is read from it below.
                        if (data != null && FragmentCalificacionesComprador.this.data != null) {
                            if (data.getErrorCode() == 0) {
                                // An empty type list ends with a toast instead of an empty dialog.
                                if (data.getData().size() == 0) {
                                    Toast.makeText(getContext(), "No hay motivos cargados", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                Utils.showDialogoDenuncia((ActivityCustom)getActivity(), FragmentCalificacionesComprador.this.data.producto.codProducto, data.getData());

                            } else {
                                Toast.makeText(getContext(), data.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getContext(), Utils.getErrorGenerico(getContext()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseGetDenunciaTipoAgrupados> call, @NotNull Throwable t) {
                    if (getActivity() == null)
                        return;

                    ((ActivityCustom)getActivity()).hideProgressDialog();

                    Toast.makeText(getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this.getContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops the product data, so hasData returns false and ayuda shows the no-connection toast
     * until initElements runs again.
     */
    public void clearData() {
        data = null;
    }

    /**
     * Number of spring runs in one bounce cycle of the report button, and the runs done so far.
     * The counter is shared by all calls and reset to 0 when a cycle finishes.
     */
    private int maxRepeat = 6;
    private int currentRepeat = 0;

    /**
     * Bounces the report button with a spring on its Y translation. It moves it 30 pixels down, or
     * back to 0 when reverse is true. Each run's end listener counts the run and starts the
     * opposite run until six have ended, then resets the counter. For example, starting with false
     * gives down, up, down, up, down, up, so the button ends at its original position. Cancelled
     * runs count too, and overlapping calls advance the same counter.
     */
    public void animateHelpButton(Boolean reverse){

        SpringAnimation anim;
        if (reverse) {
            anim = new SpringAnimation(btnCalificarReportar, DynamicAnimation.TRANSLATION_Y, 0);
        } else {
            anim = new SpringAnimation(btnCalificarReportar, DynamicAnimation.TRANSLATION_Y, 30);
        }

        // A damping ratio of 0.5 lets the spring overshoot and settle, and a stiffness of 200
        // gives a slow movement.
        anim.getSpring().setDampingRatio(0.5f);
        anim.getSpring().setStiffness(200f);

        anim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                currentRepeat++;

                if (currentRepeat < maxRepeat){
                    animateHelpButton(!reverse);
                } else{
                    currentRepeat = 0;
                }
            }
        });

        anim.start();
    }

    /**
     * Queue of the first tour pass. The flag is true from the moment that queue is built until it
     * completes.
     */
    FancyShowCaseQueue mQueue;
    boolean isQueueShowing = false;

    /**
     * Runs a coach-mark tour over this tab. It does nothing until there is an activity and
     * initElements has bound the views. Each step uses a showOnce key, so it appears at most once
     * under that key. The first pass covers the stars step, then the rate button if visible, then
     * the report button and the opinions list only if they are already on screen. When it
     * completes, a second pass covers report and opinions steps that were visible but off screen:
     * it scrolls, waits 300 ms and shows them.
     */
    public void showWizard(){
        if(getActivity() == null || cardComprador == null){
           return;
        }

        mQueue = new FancyShowCaseQueue();

        // The stars step has no focus target, so it uses the centered layout and highlights
        // nothing.
        FancyShowCaseView fancyForEstrellas = new FancyShowCaseView.Builder(getActivity())
                .fitSystemWindows(true)
                .showOnce("Calificaciones-Comprador-Estrellas")
                .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_calificacion_comprador_estrellas));
                        ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);
                        view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                    }
                })
                .build();

        FancyShowCaseView fancyForCalificar = new FancyShowCaseView.Builder(getActivity())
                .fitSystemWindows(true)
                .focusOn(btnCalificarLocal)
                .showOnce("Calificaciones-Comprador-Calificar")
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        ((TextView)view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_calificacion_comprador_calificar));
                        ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);
                        view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                    }
                })
                .build();

        FancyShowCaseView fancyForReportarProblema = new FancyShowCaseView.Builder(getActivity())
                .fitSystemWindows(true)
                .focusOn(btnCalificarReportar)
                .showOnce("Calificaciones-Comprador-ReportarProblema")
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.layout_fancy_view, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_calificacion_comprador_reportarProblema));
                        ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);
                        view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                    }
                })
                .build();

        FancyShowCaseView fancyForOtrosCompradores = new FancyShowCaseView.Builder(getActivity())
                .fitSystemWindows(true)
                .focusOn(mRecyclerViewOpiniones)
                .showOnce("Calificaciones-Comprador-OtrosCompradores")
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.layout_fancy_view, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_calificacion_comprador_otrasCalificaciones));
                        ((TextView) view.findViewById(R.id.fancyViewText)).setTypeface(ActivityCustom.helvetica_neue_lt_std_condensed);
                        view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                    }
                })
                .build();

        isQueueShowing =true;

        // Runs after the first queue ends. It reloads the configuration from storage so it sees
        // the flags saved at the end of showWizard.
        mQueue.setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete() {
                isQueueShowing = false;
                final FancyShowCaseQueue mQueue2 = new FancyShowCaseQueue();
                boolean fancySeen = false;
                boolean fancySeen2 = false;

                final ConfiguracionGeneral config = Utils.getConfiguracion(getContext());

                // A step goes into the second pass only if it was not already shown, its control
                // is visible and it is scrolled out of view. For example, a visible report button
                // below the fold that was never flagged gets queued here.
                if(!config.app.alreadyFancyReportar && btnCalificarReportar.getVisibility() == View.VISIBLE && !Utils.isViewVisible(getView(), btnCalificarReportar)) {
                    mQueue2.add(fancyForReportarProblema);
                    fancySeen = true;
                }
                if(!config.app.alreadyFancyOpiniones && txtOpiniones.getVisibility() == View.VISIBLE && !Utils.isViewVisible(getView(), mRecyclerViewOpiniones)) {
                    mQueue2.add(fancyForOtrosCompradores);
                    fancySeen2 = true;
                }

                // Nothing was queued, so it returns without scrolling.
                if (!fancySeen && !fancySeen2) return;


                // The flags are stored before the second queue is shown, so each off-screen step
                // is offered by this path at most once.
                if (fancySeen ) config.app.alreadyFancyReportar = true;
                if (fancySeen2) config.app.alreadyFancyOpiniones = true;

                Utils.setConfiguracion(getContext(), config);
                scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls to the bottom edge of the report button, which brings it into
                        // view so its highlight has a target on screen.
                        scroll.smoothScrollTo(0, btnCalificarReportar.getBottom());
                        // The 300 ms delay gives the smooth scroll time to finish before the
                        // library measures the focused views.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mQueue2.show();
                            }
                        }, 300);
                    }
                });
            }
        });

        mQueue.add(fancyForEstrellas);
        // The rate step is only queued when the rate button is shown, so sellers and buyers who
        // already rated skip it.
        if (btnCalificarLocal.getVisibility() == View.VISIBLE)
            mQueue.add(fancyForCalificar);

        final ConfiguracionGeneral config = Utils.getConfiguracion(getContext());
        // Steps already on screen join the first pass, and their flags are set so the completion
        // handler does not queue them again.
        if (btnCalificarReportar.getVisibility() == View.VISIBLE && Utils.isViewVisible(getView(), btnCalificarReportar)) {
            mQueue.add(fancyForReportarProblema);
            config.app.alreadyFancyReportar = true;
        }

        if(txtOpiniones.getVisibility() == View.VISIBLE && Utils.isViewVisible(getView(), mRecyclerViewOpiniones)){
            mQueue.add(fancyForOtrosCompradores);
            config.app.alreadyFancyOpiniones = true;
        }

        // The flags are saved before the queue starts, so the completion handler reads them back
        // from storage.
        Utils.setConfiguracion(getContext(), config);
        mQueue.show();
    }

}
