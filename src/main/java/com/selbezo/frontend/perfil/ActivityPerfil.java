/*
 * Hosts the buyer profile screens in one container: it shows FragmentPerfil first and swaps in the
 * password, name and questions fragments when those screens call back into it. All data comes from
 * the UserComprador singleton profile, whose access token and id go with each API call. Password
 * change, email validation and profile saving each show a progress dialog, enqueue a Retrofit
 * call, hide the dialog in both callbacks and then show a result dialog. A failure that offers a
 * retry calls the same method again. A successful password or profile save closes the activity
 * when the user accepts the dialog.
 */
package com.selbezo.frontend.perfil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.dialog.CustomDialogFragment.ICustomDialogCallback;
import com.selbezo.frontend.password.FragmentChangePassword;
import com.selbezo.frontend.password.IPassword;
import com.selbezo.frontend.registro.FragmentRegistroNombre;
import com.selbezo.frontend.registro.FragmentRegistroPreguntas;
import com.selbezo.requests.RequestPerfilRespuesta;
import com.selbezo.requests.RequestRegistroComprador;
import com.selbezo.requests.changepassword.RequestChangePassword;
import com.selbezo.responses.NewResponse;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPerfil extends ActivityCustom implements IPerfil, IPassword {

    /**
     * Arguments set once in onCreate with edit=true; the same Bundle object is attached to every
     * fragment that replaceFragment shows.
     */
    private Bundle fBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment);

        // Without a stored profile none of the screens can fill their fields or sign requests, so
        // the user sees the generic error and the activity is asked to finish.
        if (getProfile() == null){
            Toast.makeText(this, Utils.getErrorGenerico(this), Toast.LENGTH_LONG).show();
            finish();
        }
        initToolbar();
        fBundle = new Bundle();
        fBundle.putBoolean("edit", true);
        toMain();
    }

    private ProfileUserComprador getProfile(){
        // Each call reads the singleton afresh instead of caching the profile, so every request
        // uses the profile's current state.
        return UserComprador.getInstance().getProfile();
    }

    private void initToolbar(){
        ((TextView)findViewById(R.id.toolbarTitle)).setTypeface(helvetica_neue_lt_std_bold_condensed);
        ((TextView)findViewById(R.id.toolbarTitle)).setText(getString(R.string.modificar_perfil));
        // The toolbar back button behaves like the system back button, so it pops a stacked
        // fragment before leaving the activity.
        findViewById(R.id.toolbarBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Hides any leftover progress dialog and shows the profile view as the root screen; with stack
     * false it has no back-stack entry, so back from it leaves the activity.
     */
    private void toMain(){
        hideProgressDialog();
        replaceFragment(new FragmentPerfil(), false);
    }

    /**
     * Every fragment replaces whatever is in fragment_container. With stack true the transaction
     * is recorded, so back pops to the previous fragment; this is how the password, name and
     * questions screens return to the profile view.
     */
    private void replaceFragment(Fragment fragment, boolean stack) {
        fragment.setArguments(fBundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        if (stack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void toCambiarPassword() {
        replaceFragment(new FragmentChangePassword(), true);
    }

    /**
     * Sends the change with the access token, tenant, profile id as a string and device id. Only
     * HTTP 200 counts as success. Any other code, or a network failure, goes to showPassError,
     * which gets null on failure because there is no error body to read.
     */
    @Override
    public void onPassword(String oldPassword, String newPassword) {
        showProgressDialog(getString(R.string.cargando));

        ProfileUserComprador profile = getProfile();
        RequestChangePassword request = new RequestChangePassword(oldPassword, newPassword);
        ApiUtils.getApiService().changePassword(
                profile.getAccessToken(),
                Utils.getTenant(),
                String.valueOf(profile.id),
                Utils.getDeviceId(this),
                request
        ).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    Utils.showCustomDialog(getSupportFragmentManager(),
                            "",
                            getString(R.string.password_cambiada_ok),
                            getString(R.string.aceptar), null,
                            R.drawable.dialog_info,
                            true,
                            new ICustomDialogCallback() {
                                @Override
                                public void onClose() {
                                }

                                @Override
                                public void onPrimaryOptionClicked() {
                                    // Accepting the success dialog closes the whole profile
                                    // activity, not just the password fragment.
                                    finish();
                                }

                                @Override
                                public void onSecondaryOptionClicked() {
                                }

                                @Override
                                public void onThirdOptionClicked() {
                                }
                            });
                }else{
                    showPassError(response);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                hideProgressDialog();
                showPassError(null);
            }
        });
    }

    /**
     * Starts from the generic password-error text and replaces it with the server's message field
     * when the error body parses as NewResponse with a non-null message. Any parse exception is
     * swallowed, so the default text stays. The dialog's buttons do nothing, so the user stays on
     * the password form.
     */
    private void showPassError(Response response){
        String body = getString(R.string.password_cambiada_error);
        if (response != null && response.errorBody() != null){
            try {
                NewResponse error = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                if (error.message != null) body = error.message;
            } catch (Exception ignore) {}
        }
        Utils.showCustomDialog(getSupportFragmentManager(),
                "",
                body,
                getString(R.string.aceptar), null,
                R.drawable.dialog_error,
                true,
                new ICustomDialogCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onPrimaryOptionClicked() {
                    }

                    @Override
                    public void onSecondaryOptionClicked() {
                    }

                    @Override
                    public void onThirdOptionClicked() {
                    }
                });
    }

    /**
     * Asks the server to send the validation email. A successful body's message is shown as info.
     * Otherwise the message from a parsable error body is shown as a validation error. The generic
     * error with a retry appears when the error body can't be parsed or yields nothing, when
     * neither body exists, and on network failure; the retry re-runs this whole request.
     */
    @Override
    public void toValidarEmail(){
        showProgressDialog(getString(R.string.cargando));
        ProfileUserComprador profile = getProfile();
        ApiUtils.getApiService()
                .sendEmailToValidation(
                        profile.getAccessToken(),
                        Utils.getTenant(),
                        String.valueOf(profile.id)
                ).enqueue(new Callback<NewResponse>() {
            @Override
            public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                hideProgressDialog();
                if (response.body() != null){
                    showInfo(response.body().message);
                }else if (response.errorBody() != null){
                    NewResponse newResponse = null;
                    try {
                        newResponse = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                    } catch (Exception ignore) {}
                    if (newResponse != null){
                        showErrorValidate(newResponse.message);
                    }else{
                        showErrorGenerico(new Consumer<Void>() {
                            @Override
                            public void accept(Void aVoid) {
                                toValidarEmail();
                            }
                        });
                    }
                }else{
                    showErrorGenerico(new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) {
                            toValidarEmail();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<NewResponse> call, Throwable t) {
                hideProgressDialog();
                showErrorGenerico(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {
                        toValidarEmail();
                    }
                });
            }
        });
    }

    private void showInfo(String message){
        Utils.showCustomDialog(getSupportFragmentManager(),
                getString(R.string.validate_email_ok_title),
                message,
                getString(R.string.cerrar), null,
                R.drawable.dialog_info,
                true,
                new ICustomDialogCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onPrimaryOptionClicked() {
                    }

                    @Override
                    public void onSecondaryOptionClicked() {
                    }

                    @Override
                    public void onThirdOptionClicked() {
                    }
                });
    }

    private void showErrorValidate(String message){
        Utils.showCustomDialog(getSupportFragmentManager(),
                getString(R.string.validate_email_error_title),
                message,
                getString(R.string.cerrar), null,
                R.drawable.dialog_error,
                true,
                new ICustomDialogCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onPrimaryOptionClicked() {
                    }

                    @Override
                    public void onSecondaryOptionClicked() {
                    }

                    @Override
                    public void onThirdOptionClicked() {
                    }
                });
    }

    @Override
    public void onEmail(String email) {
    }

    @Override
    public void onCode(String code) {
    }

    @Override
    public void onNoCode() {
    }

    @Override
    public String getEmail() {
        return null;
    }

    /**
     * Opens the name form on the back stack; the edit button in FragmentPerfil calls this.
     */
    public void toEditarPerfil(){
        replaceFragment(new FragmentRegistroNombre(), true);
    }

    /**
     * Opens the questions form on the back stack, so back returns to the previous screen.
     */
    public void toPreguntas(){
        replaceFragment(new FragmentRegistroPreguntas(), true);
    }

    /**
     * Rebuilds the full buyer registration request from the current singleton profile and saves
     * it. profile.respuestas must be non-null, since its size is read directly. acceptTyC is
     * copied as given, including null.
     */
    public void sendProfile(Boolean acceptTyC){
        showProgressDialog(getString(R.string.cargando));
        ProfileUserComprador profile = getProfile();

        RequestRegistroComprador request = new RequestRegistroComprador();
        request.perfilRespuestaList = new ArrayList<>();
        // Each stored answer becomes one question/answer id pair, in the profile's order; e.g.
        // answers (1,10) and (3,30) produce two entries carrying those ids.
        for (int i = 0; i < profile.respuestas.size(); i++){
            RequestPerfilRespuesta perfilRequest = new RequestPerfilRespuesta();
            perfilRequest.idPregunta = profile.respuestas.get(i).idPregunta;
            perfilRequest.idRespuesta = profile.respuestas.get(i).idRespuesta;
            request.perfilRespuestaList.add(perfilRequest);
        }

        request.email = profile.email;
        request.whatsapp = profile.whatsapp;
        request.idPaisWhatsapp = profile.idPaisWhatsapp;
        // The request's nickname is filled from the profile's user field.
        request.nickname = profile.user;
        request.idPais = profile.idPais;
        request.idProvincia = profile.idProvincia;
        request.aceptaTyC = acceptTyC;

        ApiUtils.getApiService().saveProfileComprador(
                profile.getAccessToken(),
                Utils.getTenant(),
                profile.id,
                Utils.getDeviceId(this),
                request
        ).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                hideProgressDialog();
                // Only 200 counts as saved, and accepting the dialog closes the activity.
                if (response.code() == 200){
                    Utils.showCustomDialog(getSupportFragmentManager(),
                            "",
                            getString(R.string.modificar_perfil_exitoso),
                            getString(R.string.aceptar), null,
                            R.drawable.dialog_info,
                            true,
                            new ICustomDialogCallback() {
                                @Override
                                public void onClose() {
                                }

                                @Override
                                public void onPrimaryOptionClicked() {
                                    finish();
                                }

                                @Override
                                public void onSecondaryOptionClicked() {
                                }

                                @Override
                                public void onThirdOptionClicked() {
                                }
                            });
                }else{
                    // The retry calls sendProfile again with the same acceptTyC, which rebuilds
                    // the request from the profile as it is at that moment.
                    showErrorGenerico(new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) {
                            sendProfile(acceptTyC);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                hideProgressDialog();
                showErrorGenerico(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) {
                        sendProfile(acceptTyC);
                    }
                });
            }
        });
    }
}
