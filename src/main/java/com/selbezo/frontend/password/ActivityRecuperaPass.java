/*
 * Runs password recovery as three screens swapped into fragment_container: entering the email,
 * entering the code, and choosing a new password. onEmail posts the email and moves to the code
 * screen on a 200 reply. onCode checks the code and moves to the password screen. onNoCode resends
 * the email and restarts the timer on the code screen. onPassword sends the stored code with the
 * new password, and a confirmed success returns the email and the new password to the caller. The
 * email and code fields carry state between steps, so each step depends on the ones before it
 * having run.
 */
package com.selbezo.frontend.password;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseRecuperarContraseniaCode;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRecuperaPass extends ActivityCustom implements IPassword {

    public static String EXTRA_EMAIL = "extra_email";
    public static String EXTRA_PASSWORD = "extra_password";
    private String email;
    private String code;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment_redesing);
        initToolbarRedesing();
        toIngresarEmail();
    }

    private void initToolbarRedesing() {
        findViewById(R.id.toolbarBtnBack).setOnClickListener(view -> onBackPressed());
    }

    private void initToolbar() {
        ((TextView)findViewById(R.id.toolbarTitle)).setTypeface(helvetica_neue_lt_std_bold_condensed);
        ((TextView)findViewById(R.id.toolbarTitle)).setText(getString(R.string.recuperar_password));
        findViewById(R.id.toolbarBtnBack).setOnClickListener(view -> onBackPressed());
    }

    private void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment,tag).commit();
    }

    //------------------------------------------------------------------------------------------------------------------
    //  FRAGMENTS
    //------------------------------------------------------------------------------------------------------------------

    private void toIngresarEmail() {
        replaceFragment(new FragmentIngresarEmail(), "Email");
    }

    /**
     * The tag "Codigo" is required: onNoCode finds this fragment by that tag to reset its timer.
     */
    private void toIngresarCodigo() {
        FragmentIngresarCodigo fragment = new FragmentIngresarCodigo();
        fragment.setFromComprador(true);
        replaceFragment(fragment, "Codigo");
    }

    private void toIngresarPassword() {
        replaceFragment(new FragmentRecoveryPassword(), "Password");
    }

    //------------------------------------------------------------------------------------------------------------------
    //  SERVICES
    //------------------------------------------------------------------------------------------------------------------

    @Override public void onEmail(String email) {
        // The email is saved before the request so that onNoCode, getEmail and the final result
        // intent can reuse it.
        this.email = email;
        showProgressDialog(getString(R.string.cargando));
        // The email goes to the API as a raw text/plain body rather than as form or JSON data.
        RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
        ApiUtils.getApiService().sendEmailToRecoverPassword(Utils.getTenant(), emailBody).enqueue(new Callback<NewResponse>() {
            @Override public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                // On 200 the server's message is toasted if a body exists, and navigation happens
                // either way. On other statuses an error is shown only when the error body parses;
                // otherwise only the progress dialog closes.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        showToast(response.body().message);
                    }
                    toIngresarCodigo();
                } else {
                    if (response.errorBody() != null) {
                        NewResponse error = parseError(response);
                        if (error != null) {
                            showErrorLong(error.message);
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override public void onFailure(Call<NewResponse> call, Throwable t) {
                hideProgressDialog();
                // The retry action repeats the whole email step with the same address.
                showErrorGenerico(v -> onEmail(email));
            }
        });
    }

    /**
     * The code is kept in a field because onPassword later sends this.code together with the new
     * password.
     */
    @Override public void onCode(String code) {
        this.code = code;
        showProgressDialog(getString(R.string.cargando));
        ApiUtils.getApiService().sendCodeToRecoverPassword(Utils.getTenant(), this.code).enqueue(new Callback<ResponseRecuperarContraseniaCode>() {
            @Override public void onResponse(Call<ResponseRecuperarContraseniaCode> call, Response<ResponseRecuperarContraseniaCode> response) {
                if (response.code() == 200) {
                    toIngresarPassword();
                } else if (response.code() == 400 || response.code() == 404) {
                    if (response.errorBody() != null) {
                        NewResponse error = parseError(response);
                        if (error != null) {
                            showError(error.message);
                        } else {
                            showErrorGenerico(v -> onCode(code));
                        }
                    } else {
                        showErrorGenerico(v -> onCode(code));
                    }
                } else {
                    showErrorGenerico(v -> onCode(code));
                }
                hideProgressDialog();
            }

            @Override public void onFailure(Call<ResponseRecuperarContraseniaCode> call, Throwable t) {
                hideProgressDialog();
                showErrorGenerico(v -> onCode(code));
            }
        });
    }

    /**
     * Resending reuses the email stored by onEmail instead of asking the user again.
     */
    @Override public void onNoCode() {
        showProgressDialog(getString(R.string.cargando));
        RequestBody emailBody = RequestBody.create(MediaType.parse("text/plain"), email);
        ApiUtils.getApiService().sendEmailToRecoverPassword(Utils.getTenant(), emailBody).enqueue(new Callback<NewResponse>() {
            @Override public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        showToast(response.body().message);
                    }
                    // Expects the fragment tagged "Codigo" to be attached, which holds while the
                    // code screen is the current one.
                    FragmentIngresarCodigo fragmentIngresarCodigo = (FragmentIngresarCodigo) getSupportFragmentManager().findFragmentByTag("Codigo");
                    fragmentIngresarCodigo.resetTimer();
                } else {
                    if (response.errorBody() != null) {
                        NewResponse error = parseError(response);
                        if (error != null) {
                            showErrorLong(error.message);
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override public void onFailure(Call<NewResponse> call, Throwable t) {
                hideProgressDialog();
                // The retry runs onEmail, which on success replaces the code screen with a fresh
                // one.
                showErrorGenerico(v -> onEmail(email));
            }
        });
    }

    /**
     * oldPassword is not used in recovery: only the new password is sent, with the code stored by
     * onCode, as a text/plain body.
     */
    @Override public void onPassword(String oldPassword, String password) {
        showProgressDialog(getString(R.string.cargando));
        RequestBody passBody = RequestBody.create(MediaType.parse("text/plain"), password);
        ApiUtils.getApiService().sendCodeAndPasswordToRecoverPassword(Utils.getTenant(), code, passBody).enqueue(new Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    Utils.showCustomDialog(getSupportFragmentManager(),
                            "",
                            getString(R.string.cambiar_password_mensaje),
                            getString(R.string.aceptar),
                            null,
                            R.drawable.dialog_pregunta,
                            true,
                            new CustomDialogFragment.ICustomDialogCallback() {
                                @Override public void onClose() { }

                                @Override public void onPrimaryOptionClicked() {
                                    // Closes the progress dialog again before finish(), in case
                                    // one is still showing when the dialog button is pressed.
                                    hideProgressDialog();
                                    Intent intent = new Intent();
                                    // The caller receives the email and the new password in the
                                    // result extras, for example to fill in or perform a login.
                                    intent.putExtra(EXTRA_EMAIL, email);
                                    intent.putExtra(EXTRA_PASSWORD, password);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override public void onSecondaryOptionClicked() { }

                                @Override public void onThirdOptionClicked() { }
                            });
                } else {
                    // Any status other than 200 shows the generic error with a retry that resends
                    // the same password; null stands in for the unused old password.
                    showErrorGenerico(v -> onPassword(null, password));
                }
            }

            @Override public void onFailure(Call<Void> call, Throwable t) {
                hideProgressDialog();
                showErrorGenerico(v -> onPassword(null, password));
            }
        });
    }

    //------------------------------------------------------------------------------------------------------------------
    //  LISTENERS
    //------------------------------------------------------------------------------------------------------------------

    @Override public String getEmail() {
        return email;
    }

    //------------------------------------------------------------------------------------------------------------------
    //  OTHERS
    //------------------------------------------------------------------------------------------------------------------

    @Override public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Long toast used for server messages from the email steps, so longer texts stay on screen
     * longer.
     */
    public void showErrorLong(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    public void showToast(String error){
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only JsonParseException is caught: malformed JSON yields null, and callers then fall back to
     * a generic error or show nothing.
     */
    private NewResponse parseError(Response<?> response) {
        try {
            return new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

}
