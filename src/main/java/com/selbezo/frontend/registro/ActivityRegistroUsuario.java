/*
 * Runs buyer sign-up as a sequence of fragments in one container: email and password, then name,
 * then profile questions. All entered data lives in RegistroSingleton, which the fragments fill
 * and this activity reads. Fragments report each finished step through the IRegistro callbacks.
 * The email step checks availability on the server before moving on. The questions step builds and
 * sends the registration request, saves buying preferences on success and finishes with RESULT_OK.
 * When a Facebook token is already present, the email screen is skipped and availability is
 * checked straight away.
 */
package com.selbezo.frontend.registro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.password.ActivityRecuperaPass;
import com.selbezo.requests.RequestPerfilRespuesta;
import com.selbezo.requests.RequestRegistroComprador;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseRegistroComprador;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRegistroUsuario extends ActivityCustom implements IRegistro {

    /**
     * Request code used when opening the password recovery screen from the "already registered"
     * dialog.
     */
    private static final int ACT_RECUPERA = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_registro_redesing, null));

        ((TextView)findViewById(R.id.toolbar_title)).setText(getString(R.string.registro));
        // Routed through onBackPressed so the back icon follows the same step-by-step navigation
        // as the system back key.
        findViewById(R.id.icon_atras).setOnClickListener((v) -> onBackPressed());

        initFlow();
    }

    private void initToolbar() {
        ((TextView) findViewById(R.id.toolbarTitle)).setTypeface(helvetica_neue_lt_std_bold_condensed);
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getString(R.string.registro));
        findViewById(R.id.toolbarBtnBack).setOnClickListener((v) -> onBackPressed());
    }

@Override
public void onNameCompleted() {
    toQuestionsRegistration();
}

@Override
public void onEmailCompleted() {

    // Availability check for the email held in the singleton. It is not read from any view, so it
    // works for both the typed-email and Facebook paths.
    Call<NewResponse> call = ApiUtils.getApiService().userDisponible(Utils.getTenant(), RegistroSingleton.getInstance().email);
    call.enqueue(new Callback<NewResponse>() {
        @Override
        public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {

            // Only an HTTP 200 reply can advance. Body code 2 shows the server message and code 1
            // offers password recovery; any other code falls through to the name step (e.g. 200
            // with code 0 goes to the name step). A non-200 reply shows a generic error whose
            // retry repeats this check.
            if (response.code() == 200) {
                if (response.body().code == 2) {
                    showError(response.body().message);
                    return;
                } else if (response.body().code == 1) {
                    showRecuperarPasswordDialog(response.body().message);
                    return;
                }
            } else {
                showErrorGenerico(v -> onEmailCompleted());
                return;
            }

            toNameRegistration();
        }

        @Override
        public void onFailure(Call<NewResponse> call, Throwable t) {
            showErrorGenerico(v -> onEmailCompleted());
        }
    });
}

@Override
public void onQuestionsCompleted(Boolean aceptaTyC) {

    // Hidden again in both callbacks, so every outcome clears the progress dialog.
    showProgressDialog(getString(R.string.cargando));

    RequestRegistroComprador req = new RequestRegistroComprador();

    req.email = RegistroSingleton.getInstance().email;
    req.facebookToken = RegistroSingleton.getInstance().facebookToken;
    req.facebookUserId = RegistroSingleton.getInstance().facebookUserId;

    req.idPais = RegistroSingleton.getInstance().pais;
    req.idProvincia = RegistroSingleton.getInstance().provincia;

    req.nickname = RegistroSingleton.getInstance().nickname;
    req.apellido = RegistroSingleton.getInstance().lastname;
    req.nombre = RegistroSingleton.getInstance().name;
    req.password = RegistroSingleton.getInstance().password;

    req.perfilRespuestaList = new ArrayList();

    for (int i = 0; i < RegistroSingleton.getInstance().preguntasRespuestas.size(); i++) {
        RequestPerfilRespuesta requestPerfilRespuesta = new RequestPerfilRespuesta();

        // Each map entry is expected to hold one question/answer pair, and only its first key and
        // first value are used; for example, a map {3=7} becomes idPregunta 3 with idRespuesta 7.
        requestPerfilRespuesta.idPregunta = (Integer) RegistroSingleton.getInstance().preguntasRespuestas.get(i).keySet().toArray()[0];
        requestPerfilRespuesta.idRespuesta = (Integer) RegistroSingleton.getInstance().preguntasRespuestas.get(i).values().toArray()[0];

        req.perfilRespuestaList.add(requestPerfilRespuesta);
    }

    // Only a buyer who answered 1 to question 1 is not a retail-only buyer
    List<RequestPerfilRespuesta> list = new ArrayList();
    for(RequestPerfilRespuesta request : req.perfilRespuestaList){
        if(request.idPregunta == 1 && request.idRespuesta == 1)
            list.add(request);
    }

    // Kept final so the callback can read it; it is written to the configuration only after a
    // successful registration. With answers [(1,2),(2,5)] the list stays empty and the value is
    // true.
    final boolean finalOnlyMinorista = list.isEmpty();

    req.user = RegistroSingleton.getInstance().email;

    req.whatsapp = RegistroSingleton.getInstance().whatsapp;
    req.idPaisWhatsapp = RegistroSingleton.getInstance().idPaisWhatsapp;
    req.aceptaTyC = aceptaTyC;

    String token = Utils.getDeviceId(this);
    ApiUtils.getApiService()
            .doRegistroComprador(Utils.getTenant(), token, req)
            .enqueue(new Callback<ResponseRegistroComprador>() {
                @Override
                public void onResponse(Call<ResponseRegistroComprador> call, Response<ResponseRegistroComprador> response) {
                    hideProgressDialog();
                    // Retrofit gives a body only for successful HTTP codes. Success here also
                    // requires a null message and a non-null id; a body that carries a message is
                    // treated as a server-side rejection.
                    if (response.body() != null) {
                        if (response.body().message == null && response.body().id != null) {
                            // Read-modify-write of the stored configuration, so other settings are
                            // kept while minorista and chooseTypeBuy are updated.
                            ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(getApplicationContext());
                            configuracionGeneral.minorista = finalOnlyMinorista;
                            configuracionGeneral.chooseTypeBuy = true;
                            Utils.setConfiguracion(getApplicationContext(), configuracionGeneral);

                            // Set before finish so the caller receives RESULT_OK.
                            setResult(RESULT_OK);

                            // The id is parsed as an integer for the analytics event, and the flag
                            // records whether the account came through Facebook.
                            AnalyticsService.registrocomprador_registracion_ok(ActivityRegistroUsuario.this, Integer.parseInt(response.body().id), req.facebookToken != null);

                            finish();
                            return;
                        } else {
                            showError(response.body().message);
                            return;
                        }
                    }

                    // Error bodies are parsed as a NewResponse. A message containing "ya existe"
                    // leads to password recovery. A body that cannot be read or parsed, or has no
                    // message, ends in the catch with a retryable generic error.
                    try {
                        String error = response.errorBody().string();
                        NewResponse r = new Gson().fromJson(error, NewResponse.class);
                        if (r.message.contains("ya existe"))
                            showRecuperarPasswordDialog(r.message);
                        else
                            showError(r.message);
                        return;
                    }catch (Exception e){
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                        // The retry sends the same aceptaTyC value as the original request.
                        showErrorGenerico(v -> onQuestionsCompleted(aceptaTyC));
                    }
                }

                @Override
                public void onFailure(Call<ResponseRegistroComprador> call, Throwable t) {
                    hideProgressDialog();
                    showErrorGenerico(v -> onQuestionsCompleted(aceptaTyC));
                }
            });
}

@Override
public void onBackPressed() {

    // Fragments are replaced without a back stack, so each step's back destination is decided
    // here. The name step returns to email, or closes the activity in the Facebook flow where no
    // email step was shown. The questions step returns to the name step.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    if(fragment instanceof FragmentRegistroNombre){
        if(RegistroSingleton.getInstance().facebookToken != null) {
            finish();
            return;
        }

        toEmailRegistration();
        return;
    } else if(fragment instanceof FragmentRegistroPreguntas){
        toNameRegistration();
        return;
    }

    super.onBackPressed();
}

private void initFlow(){
    // In the Facebook flow the email is already in the singleton, so availability is checked
    // immediately instead of showing the email form.
    if (RegistroSingleton.getInstance().facebookToken != null)
        onEmailCompleted();
    else
        toEmailRegistration();
}

private void toEmailRegistration() {
    replaceFragment(new FragmentRegistroEmail());
}

private void toNameRegistration() {
    replaceFragment(new FragmentRegistroNombre());
}

private void toQuestionsRegistration() {
    replaceFragment(new FragmentRegistroPreguntas());
}

/**
 * No addToBackStack call, so the system never pops steps on its own; onBackPressed handles that.
 */
private void replaceFragment(Fragment fragment) {
    getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, null)
            .commit();
}

private void showRecuperarPasswordDialog(String message) {
    String msg = message;
    // The secondary label depends on the path: it reads as changing the email when one was typed,
    // or as going back in the Facebook flow.
    String secondary = RegistroSingleton.getInstance().facebookToken == null ? getString(R.string.cambiar_email) : getString(R.string.volver);
    Utils.showCustomDialog(getSupportFragmentManager(), "", msg, getString(R.string.recuperar_password), secondary, R.drawable.dialog_info, true, new CustomDialogFragment.ICustomDialogCallback() {
        @Override
        public void onPrimaryOptionClicked() {
            startActivityForResult(new Intent(ActivityRegistroUsuario.this, ActivityRecuperaPass.class), ACT_RECUPERA);

            // In the Facebook flow this activity closes right after starting recovery, so the
            // recovery result is not forwarded through onActivityResult.
            if (RegistroSingleton.getInstance().facebookToken != null)
                ActivityRegistroUsuario.this.finish();
        }

        @Override
        public void onSecondaryOptionClicked() {
            // Only the Facebook flow reacts here; in the email flow no action is taken, so the
            // user stays on the current step.
            if (RegistroSingleton.getInstance().facebookToken != null)
                ActivityRegistroUsuario.this.finish();
        }

        @Override
        public void onThirdOptionClicked() {
        }

        @Override
        public void onClose() {
        }
    });
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked: any result from an activity started for result is passed up
    // unchanged and ends registration.
    setResult(resultCode, data);
    finish();
}

}
