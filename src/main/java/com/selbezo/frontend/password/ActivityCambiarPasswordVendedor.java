/*
 * Hosts the logged-in seller's password-change screen: onCreate places FragmentChangePassword in
 * fragment_container, and that fragment calls back into onPassword with the old and new passwords.
 * onPassword sends them to the change-password API, authenticated with the stored profile's access
 * token, the tenant, the profile id and the device id. A 200 reply shows a confirmation dialog
 * whose button ends the activity with RESULT_OK. Any other status or a network failure shows an
 * error dialog instead. The progress dialog opened before the call is closed in both callback
 * branches.
 */
package com.selbezo.frontend.password;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.selbezo.R;
import com.selbezo.frontend.ActivityCustom;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.perfil.ProfileUserVendedor;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.requests.changepassword.RequestChangePassword;
import com.selbezo.responses.NewResponse;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCambiarPasswordVendedor extends ActivityCustom implements IPassword {

    /**
     * Intent extra key names, identical to the ones in ActivityRecuperaPass; this activity's own
     * result carries no extras.
     */
    public static String EXTRA_EMAIL = "extra_email";
    public static String EXTRA_PASSWORD = "extra_password";

    private String email;
    private String code;

    /**
     * setContentView must run before initToolbar and toIngresarPassword, because both look up
     * views (toolbar buttons, fragment_container) in this layout.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appbar_fragment_redesing);
        initToolbar();
        toIngresarPassword();
    }

    private void initToolbar() {
        findViewById(R.id.toolbarBtnBack).setOnClickListener(view -> onBackPressed());
        ((android.widget.TextView) findViewById(R.id.toolbarTitle)).setText(R.string.change_password_title);
    }

    /**
     * replace() removes whatever fragment is in the container before adding the new one; commit()
     * is asynchronous, so the fragment is attached later on the main thread.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }

    //------------------------------------------------------------------------------------------------------------------
    //  FRAGMENTS
    //------------------------------------------------------------------------------------------------------------------

    private void toIngresarPassword() {
        replaceFragment(new FragmentChangePassword(), "Password");
    }

    //------------------------------------------------------------------------------------------------------------------
    //  SERVICES
    //------------------------------------------------------------------------------------------------------------------

    private ProfileUserVendedor getProfile() {
        return UserVendedor.getInstance().getProfile();
    }

    //------------------------------------------------------------------------------------------------------------------
    //  LISTENERS
    //------------------------------------------------------------------------------------------------------------------

    @Override public String getEmail() {
        return email;
    }

    @Override public void onEmail(String email) {}

    @Override public void onCode(String code) {}

    @Override public void onNoCode() {}

    /**
     * The profile is read from the UserVendedor singleton at call time, so its access token and id
     * must already be set when the fragment submits the form.
     */
    @Override public void onPassword(String oldPassword, String newPassword) {
        showProgressDialog(getString(R.string.cargando));
        ProfileUserVendedor profile = getProfile();
        RequestChangePassword requestChangePassword = new RequestChangePassword(oldPassword, newPassword);
        ApiUtils.getApiService().changePassword(profile.getAccessToken(), Utils.getTenant(),
                String.valueOf(profile.id), Utils.getDeviceId(this), requestChangePassword).enqueue(new Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                hideProgressDialog();
                // Only an exact 200 counts as success; any other status, including other 2xx codes
                // such as 204, goes to the error dialog.
                if (response.code() == 200) {
                    Utils.showCustomDialog(getSupportFragmentManager(),
                            "",
                            getString(R.string.password_cambiada_ok),
                            getString(R.string.aceptar),
                            null,
                            R.drawable.dialog_info,
                            true,
                            new CustomDialogFragment.ICustomDialogCallback() {
                                @Override public void onClose() { }

                                // The result is RESULT_OK with no data intent, so the caller
                                // learns only that the change succeeded.
                                @Override public void onPrimaryOptionClicked() {
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override public void onSecondaryOptionClicked() { }

                                @Override public void onThirdOptionClicked() { }
                            });
                } else {
                    showPassError(response);
                }
            }

            // Passing null makes showPassError keep its default message, because there is no error
            // body to read.
            @Override public void onFailure(Call<Void> call, Throwable t) {
                hideProgressDialog();
                showPassError(null);
            }
        });
    }

    /**
     * Starts from the generic error text and replaces it with the "message" field of the JSON
     * error body when one can be read; any exception while reading or parsing is swallowed and the
     * default text stays.
     */
    private void showPassError(Response response) {
        String message = getString(R.string.password_cambiada_error);
        try {
            if (response != null && response.errorBody() != null) {
                NewResponse error = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                message = error.message;
            }
        } catch (Exception ignored) {

        }
        // The error dialog's callbacks are all empty, so dismissing it only closes it and the user
        // stays on the form to try again.
        Utils.showCustomDialog(getSupportFragmentManager(), "",
                message, getString(R.string.aceptar), null,
                R.drawable.dialog_error, true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override public void onClose() { }

                    @Override public void onPrimaryOptionClicked() { }

                    @Override public void onSecondaryOptionClicked() { }

                    @Override public void onThirdOptionClicked() { }
                });
    }

    //------------------------------------------------------------------------------------------------------------------
    //  OTHERS
    //------------------------------------------------------------------------------------------------------------------

    @Override public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
