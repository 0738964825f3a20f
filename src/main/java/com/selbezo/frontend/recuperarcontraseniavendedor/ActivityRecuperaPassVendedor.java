/*
 * Runs seller password recovery in two steps inside one fragment container: code entry, then the
 * new password. onCreate reads the launch extras, restores the code and idLocal after recreation,
 * and shows the code step unless the password step is already on screen. onCode checks the code
 * with the server, and on 200 stores the returned data in idLocal and moves to the password step.
 * onPassword sends the same code with the new password, and after the success dialog it finishes
 * with RESULT_OK and the email text, id and password as extras. onNoCode finishes with result code
 * 5.
 */
package com.selbezo.frontend.recuperarcontraseniavendedor;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.password.FragmentIngresarCodigo;
import com.selbezo.frontend.password.FragmentRecoveryPassword;
import com.selbezo.frontend.password.IPassword;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseRecuperarContraseniaCode;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRecuperaPassVendedor extends ActivityCustom implements IPassword {
    /**
     * Set by onCode before its request and reused by onPassword, so the password step depends on a
     * code having been submitted.
     */
    private String code;
    /**
     * Filled from the body of a 200 code-check response and returned to the caller as EXTRA_ID.
     */
    private String idLocal = "";
    private boolean emailEnabled = false;
    /**
     * Taken from the launch extras, passed to the code fragment, and returned as EXTRA_EMAIL on
     * success.
     */
    private String textToSend = "";
    /**
     * Keys of the extras placed in the RESULT_OK intent.
     */
    public static String EXTRA_EMAIL = "extra_EMAIL";
    public static String EXTRA_ID = "extra_ID";
    public static String EXTRA_PASSWORD = "extra_password";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appbar_fragment_redesing_all);

        // The extras are used without a null check, so this activity must be started with an
        // intent that carries extras.
        Bundle extras = getIntent().getExtras();

        initToolbar();

        emailEnabled = extras.getBoolean("emailEnabled", false);

        textToSend = extras.getString("textToSend", "");

        if (savedInstanceState != null) {
            code = savedInstanceState.getString("code");
            idLocal = savedInstanceState.getString("idLocal", "");
        }

        // After recreation the restored password fragment is kept; in any other case a fresh code
        // fragment replaces whatever is in the container.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentRecoveryPassword)) {
            toIngresarCodigo(extras.getString("message"), emailEnabled, textToSend);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code", code);
        outState.putString("idLocal", idLocal);
    }

    private void initToolbar() {
        // Setear titulo
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.recuperar_password));

        findViewById(R.id.icon_atras).setOnClickListener(view -> onBackPressed());
    }

    /**
     * No back stack entry is added, so a back press does not return to the code step.
     */
    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, null)
                .commit();
    }

    /**
     * The fragment is configured through its setters before the transaction attaches it.
     */
    private void toIngresarCodigo(String message, boolean emailEnabled, String textToSend) {
        FragmentIngresarCodigo fragment = new FragmentIngresarCodigo();

        fragment.setCustomTitle(message);

        fragment.setEmailEnabled(emailEnabled);

        fragment.setTextToSend(textToSend);

        replaceFragment(fragment);
    }

    private void toIngresarPassword() {
        replaceFragment(new FragmentRecoveryPassword());
    }

    @Override
    public void onEmail(String email) {

    }

    /**
     * The field is assigned before the request, so onPassword and the retry both use the latest
     * code.
     */
    @Override
    public void onCode(String code) {
        this.code = code;

        showProgressDialog(getString(R.string.cargando));

        ApiUtils.getApiService()
                .sendCodeToRecoverPassword(Utils.getTenant(), this.code)
                .enqueue(new Callback<ResponseRecuperarContraseniaCode>() {
                    @Override
                    public void onResponse(Call<ResponseRecuperarContraseniaCode> call, Response<ResponseRecuperarContraseniaCode> response) {
                        if (response.code() == 200) {
                            // Only the data field of the body is kept.
                            idLocal = response.body().data;
                            toIngresarPassword();
                        } else if (response.code() == 400 || response.code() == 404) {
                            if (response.errorBody() != null) {
                                NewResponse newResponse = null;
                                try {
                                    newResponse = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                                } catch (Exception ignore) {}

                                if (newResponse != null) {
                                    showError(newResponse.message);
                                } else {
                                    showErrorGenerico(view -> onCode(code));
                                }
                            } else {
                                showErrorGenerico(view -> onCode(code));
                            }
                        } else {
                            showErrorGenerico(view -> onCode(code));
                        }

                        // The progress dialog is hidden after whichever branch ran.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<ResponseRecuperarContraseniaCode> call, Throwable t) {
                        hideProgressDialog();
                        showErrorGenerico(view -> onCode(code));
                    }
                });
    }

    @Override
    public void onNoCode() {
        // The custom result code 5 tells the caller that the user has no code.
        setResult(5);
        finish();
    }

    @Override
    public void onPassword(String email, final String password) {
        showProgressDialog(getString(R.string.cargando));

        // The new password goes as a raw text/plain body rather than JSON.
        RequestBody newPassword = RequestBody.create(MediaType.parse("text/plain"), password);

        ApiUtils.getApiService()
                .sendCodeAndPasswordToRecoverPassword(Utils.getTenant(), this.code, newPassword)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        hideProgressDialog();

                        // Only a 200 opens the confirmation dialog; the activity finishes only
                        // when its primary option is clicked.
                        if (response.code() == 200) {
                            Utils.showCustomDialog(getSupportFragmentManager(),
                                    "",
                                    getString(R.string.cambiar_password_mensaje),
                                    getString(R.string.aceptar),
                                    null,
                                    R.drawable.dialog_info,
                                    true,
                                    new CustomDialogFragment.ICustomDialogCallback() {
                                        @Override
                                        public void onClose() {
                                        }

                                        @Override
                                        public void onPrimaryOptionClicked() {
                                            hideProgressDialog();

                                            Intent nIntent = new Intent();
                                            // The result carries what the caller needs to sign in
                                            // again: the email text from the extras, the id from
                                            // the code check, and the new password.
                                            nIntent.putExtra(EXTRA_EMAIL, textToSend);
                                            nIntent.putExtra(EXTRA_ID, idLocal);
                                            nIntent.putExtra(EXTRA_PASSWORD, password);
                                            setResult(RESULT_OK, nIntent);
                                            finish();
                                        }

                                        @Override
                                        public void onSecondaryOptionClicked() {
                                        }

                                        @Override
                                        public void onThirdOptionClicked() {
                                        }
                                    });


                        } else {
                            // The retry calls onPassword again with a null email, which this
                            // method never reads.
                            showErrorGenerico(view -> onPassword(null, password));
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        hideProgressDialog();
                        showErrorGenerico(view -> onPassword(null, password));
                    }
                });
    }

    @Override
    public String getEmail() {
        return "";
    }

    @Override
    public void showError(String error) {
        Toast toast = Toast.makeText(this, error, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showErrorLong(String error) {
        Toast toast = Toast.makeText(this, error, Toast.LENGTH_LONG);
        toast.show();
    }

    public void showToast(String error) {
        Toast toast = Toast.makeText(this, error, Toast.LENGTH_SHORT);
        toast.show();
    }
}
