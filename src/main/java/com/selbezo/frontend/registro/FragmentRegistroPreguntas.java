/*
 * Shows the sign-up questionnaire with a terms checkbox, and is reused to edit a buyer profile's
 * answers when the "edit" argument is true. View setup first finds the widgets and wires their
 * listeners. It then fetches the questions asynchronously and binds them to a recycler whose
 * adapter shares the respuestas list. The finish button checks that every fetched question id
 * appears in respuestas. It then either writes the answers into the profile and asks
 * ActivityPerfilRedesing to send it, or flattens them into RegistroSingleton and notifies the
 * IRegistro host.
 */
package com.selbezo.frontend.registro;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.dialog.TermAndConditionsDialogFragment;
import com.selbezo.frontend.perfil.ActivityPerfilRedesing;
import com.selbezo.frontend.perfil.PerfilRespuesta;
import com.selbezo.frontend.perfil.ProfileUserComprador;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.registro.adapter.ParentPreguntasRespuestasAdapter;
import com.selbezo.responses.PreguntasRespuestas;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRegistroPreguntas extends Fragment {

    /**
     * Questions as returned by the server; null until the fetch succeeds, which makes
     * allQuestionsHaveAnswers pass vacuously.
     */
    private List<PreguntasRespuestas> preguntasRespuestasResponse;
    private RecyclerView prRecycler;
    /**
     * Answers in registration form, one single-entry map from question id to answer id per answer;
     * rebuilt on each finish tap.
     */
    private List<Map<Integer, Integer>> preguntasRespuestas = new ArrayList<>();
    private TextView txtTYC;
    private CheckBox cbTYC;
    private Button btnFinish;
    private TextView title;
    private LinearLayout layoutPreguntas;
    /**
     * Set from the "edit" argument in onCreateView, before onViewCreated and setQuestionsRecycler
     * read it.
     */
    private boolean isFromProfile = false;
    private ProfileUserComprador profile;
    /**
     * One list instance is handed to the adapter, checked by allQuestionsHaveAnswers and sent on
     * finish; null until the questions arrive.
     */
    public ArrayList<PerfilRespuesta> respuestas;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null && getArguments().getBoolean("edit", false)) {
            isFromProfile = true;
        }

        return inflater.inflate(
                R.layout.fragment_registro_preguntas_redesing, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle data) {

        super.onViewCreated(v, data);


        // Widgets must be looked up before setComponentsAttributes uses them.
        setupComponents(v);

        setComponentsAttributes();

        if (isFromProfile) {
            title = v.findViewById(R.id.labelRegistroMailIntro);
            title.setText(R.string.title_editar_perfil);
            v.findViewById(R.id.step_2).setEnabled(true);
            v.findViewById(R.id.separator_step_2).setVisibility(View.GONE);
            v.findViewById(R.id.step_3).setVisibility(View.GONE);
        }

    }

    private void setupComponents(View view) {

        setupInputMethod(view);
        setupLayoutComponents(view);
        setupQuestions(view);

    }

    private void setupInputMethod(View view) {

        // Hides any soft keyboard open on this window.
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

    }

    private void setupLayoutComponents(View view) {

        cbTYC = view.findViewById(R.id.checkbox_tyc);
        txtTYC = view.findViewById(R.id.txt_tyc);
        btnFinish = view.findViewById(R.id.btnFinish);

    }

    private void setupQuestions(View view) {

        Call<List<PreguntasRespuestas>> call =
                ApiUtils.getApiService().getPreguntas(Utils.getTenant());
        // Runs asynchronously; the recycler and preguntasRespuestasResponse are filled only when a
        // non-null body arrives, and a null body is ignored without retry.
        call.enqueue(new Callback<List<PreguntasRespuestas>>() {
            @Override
            public void onResponse(Call<List<PreguntasRespuestas>> call,
                                   Response<List<PreguntasRespuestas>> response) {
                if (response.body() != null) {
                    preguntasRespuestasResponse = response.body();
                    setQuestionsRecycler(response.body(), view);
                }

            }

            @Override
            public void onFailure(Call<List<PreguntasRespuestas>> call, Throwable t) {

                // Skipped once the fragment is detached; otherwise the generic error's retry
                // action calls setupQuestions again with the same view.
                if (getActivity() == null) return;
                ((ActivityCustom) getActivity()).showErrorGenerico(aVoid -> setupQuestions(view));

            }
        });

    }

    private void setQuestionsRecycler(List<PreguntasRespuestas> preguntasRespuestas, View view) {

        if (view == null) return;
        prRecycler = view.findViewById(R.id.recycler_questions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        prRecycler.setLayoutManager(linearLayoutManager);
        // In edit mode starts from a copy of the profile's saved answers; this dereferences
        // profile, so setProfile must have been called before the response arrives.
        respuestas = new ArrayList<>(isFromProfile ? profile.respuestas : new ArrayList<>());
        ParentPreguntasRespuestasAdapter preguntasRespuestasAdapter =
                new ParentPreguntasRespuestasAdapter(preguntasRespuestas, isFromProfile, respuestas);
        prRecycler.setAdapter(preguntasRespuestasAdapter);
        preguntasRespuestasAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan for any answer to the given question id; duplicate answers are harmless and an
     * empty list returns false.
     */
    private Boolean tieneRespuestaById(int id, List<PerfilRespuesta> respuestas) {

        for (PerfilRespuesta r : respuestas) {

            if (r.idPregunta == id) {
                return true;
            }
        }

        return false;
    }

    private void setComponentsAttributes() {

        setTyCAttributes();
        setCheckboxAttributes();
        setBtnFinishAttributes();
    }

    private void setTyCAttributes() {

        txtTYC.setLinkTextColor(Color.BLUE);
        txtTYC.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the text opens a dialog with the terms URL taken from the app configuration.
        txtTYC.setOnClickListener(view -> {
            String urlTYC = Utils.getConfiguracion(getContext()).app.tycUrl;
            TermAndConditionsDialogFragment tyc = new TermAndConditionsDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("url", urlTYC);
            tyc.setArguments(args);
            tyc.show(getActivity().getSupportFragmentManager(), null);
        });

        // Runs before setCheckboxAttributes registers its listener, so checking the box here does
        // not enable btnFinish; the block below does that.
        cbTYC.setChecked(profile != null && profile.aceptaTyC != null && profile.aceptaTyC);
        // Si el perfil ya aceptó los TyC ocultamos el check y habilitamos el botón
        if (profile != null && profile.aceptaTyC != null && profile.aceptaTyC) {
            cbTYC.setVisibility(View.GONE);
            txtTYC.setVisibility(View.GONE);
            btnFinish.setEnabled(true);
        }
    }

    private void setCheckboxAttributes() {

        // btnFinish stays enabled only while the box is checked.
        cbTYC.setOnCheckedChangeListener((compoundButton, b) -> {

            btnFinish.setEnabled(b);

        });

    }

    private void setBtnFinishAttributes() {

        btnFinish.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (allQuestionsHaveAnswers()) {
                            if (isFromProfile) {
                                // Stores the edited answers in the profile before handing it to
                                // UserComprador.
                                if (respuestas != null) profile.respuestas = respuestas;
                                UserComprador.getInstance().setProfile(profile);
                                // The checkbox visibility tells the host whether terms still need
                                // accepting: it is hidden only when the profile already accepted
                                // them.
                                if (getActivity() != null) {
                                    ((ActivityPerfilRedesing) getActivity()).sendProfile(cbTYC.getVisibility() == View.VISIBLE);
                                }
                            } else {
                                // Example: answers (3,11) and (5,20) become [{3=11}, {5=20}].
                                for (PerfilRespuesta r : respuestas != null ? respuestas : new ArrayList<PerfilRespuesta>()) {
                                    Map<Integer, Integer> mappedQR = new HashMap<>();
                                    mappedQR.put(r.idPregunta, r.idRespuesta);
                                    preguntasRespuestas.add(mappedQR);
                                }
                                RegistroSingleton.getInstance().preguntasRespuestas = preguntasRespuestas;
                                if (getActivity() != null) {
                                    ((IRegistro) getActivity()).onQuestionsCompleted(cbTYC.getVisibility() == View.VISIBLE);
                                }
                            }
                        } else {
                            ((ActivityCustom) getActivity()).showError(getString(R.string.respuestas_invalidas));
                        }
                    }
                }
        );

    }



    /**
     * Resets preguntasRespuestas so repeated finish taps don't append duplicate maps, then
     * requires each fetched question id to appear in respuestas. Example: questions 3 and 5 with
     * an answer only for 3 returns false.
     */
    private boolean allQuestionsHaveAnswers() {

        preguntasRespuestas = new ArrayList<>();
        // Verificamos que cada pregunta tenga una respuesta asociada
        if (preguntasRespuestasResponse != null) {
            for (PreguntasRespuestas r : preguntasRespuestasResponse) {
                if (!tieneRespuestaById(r.pregunta.id, respuestas)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Must be called before the view is created, because the terms pre-check and edit mode both
     * read it.
     */
    public void setProfile(ProfileUserComprador profile) {
        this.profile = profile;
    }
}
