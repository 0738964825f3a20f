/*
 * Screens extend this activity to share its error, dialog and event handling. An error flows from
 * logAndShowErrorResponse through mensajeDeError, which prefers a message found in the JSON error
 * body, into mostrarError. mostrarError hides the progress dialog and wires the error dialog's
 * retry, contact and back buttons. aat_app.activity_actual holds the simple class name of the
 * resumed screen: onResume sets it, and onStop clears it only if no later screen has replaced it.
 * Each event handler removes its sticky event when it runs, and aat_app.closeSession lets only one
 * screen act on a closed session.
 */
package com.selbezo.frontend;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.databinding.ActivitySnackBarCustomViewBinding;
import com.selbezo.entities.adapter.LauncherAbortEvent;
import com.selbezo.entities.adapter.LoginEvent;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.responses.NewResponse;
import com.selbezo.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Base of the app's screens: shared fonts, the progress dialog, error dialogs with retry, the
 * update snackbar and the app-wide events (launcher abort, session closed). While started, the
 * activity is registered on EventBus, so subclasses' @Subscribe methods receive events too.
 */
public class ActivityCustom extends AppCompatActivity {

    /**
     * All six fields come from the plus_jakarta_sans family; the light, plain and w03_light fields
     * share one regular face. They stay null until inicializar_fuentes runs.
     */
    public static Typeface helvetica_neue_lt_std_light_condensed;
    public static Typeface helvetica_neue_lt_std_condensed;
    public static Typeface helvetica_neue_lt_std_medium_condensed;
    public static Typeface helvetica_neue_lt_std_bold_condensed;
    public static Typeface trasandina_w03_medium;
    public static Typeface trasandina_w03_light;

    /** True while the launcher-abort dialog is on screen. */
    public boolean isAbortDialogShowing = false;

    /**
     * Created on the first showProgressDialog and then reused, so later calls only change the
     * message.
     */
    private CustomProgressDialog progressDialog;

    /** Loads the app fonts into the static Typefaces; called once from aat_app.onCreate. */
    public static void inicializar_fuentes(Context ctx) {
        Typeface regular = fuente(ctx, R.font.plus_jakarta_sans_regular);
        helvetica_neue_lt_std_light_condensed = regular;
        helvetica_neue_lt_std_condensed = regular;
        helvetica_neue_lt_std_medium_condensed = fuente(ctx, R.font.plus_jakarta_sans_medium);
        helvetica_neue_lt_std_bold_condensed = fuente(ctx, R.font.plus_jakarta_sans_bold);
        trasandina_w03_medium = fuente(ctx, R.font.plus_jakarta_sans_semi_bold);
        trasandina_w03_light = regular;
    }

    /**
     * Callers can use the result directly, since it is never null.
     */
    private static Typeface fuente(Context ctx, int id) {
        try {
            Typeface typeface = ResourcesCompat.getFont(ctx, id);
            if (typeface != null) return typeface;
        } catch (Exception ignored) {
            // A font that cannot be loaded falls back to the system default.
        }
        return Typeface.DEFAULT;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // refuses by throwing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        aat_app.activity_actual = getClass().getSimpleName();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sticky events posted while no screen is registered are delivered when a screen next
        // registers.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // The next screen has already set its name when this one stops.
        if (getClass().getSimpleName().equals(aat_app.activity_actual)) aat_app.activity_actual = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // activity.
        hideProgressDialog();
        super.onDestroy();
    }

    public void showProgressDialog(String mensaje) {
        // A dialog cannot be shown on a finishing or destroyed activity, so the request is
        // dropped.
        if (isFinishing() || isDestroyed()) return;
        if (progressDialog == null) progressDialog = new CustomProgressDialog(this);
        progressDialog.setMensaje(mensaje);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already detached.
            }
        }
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** The generic error with a retry button; retry gets null. */
    public void showErrorGenerico(Consumer<Void> retry) {
        // The Consumer is wrapped in a Runnable so it shares mostrarError with the response path.
        // The false keeps the screen open when the user presses back.
        mostrarError(Utils.getErrorGenerico(this), false, () -> retry.accept(null));
    }

    public void logAndShowErrorResponse(Response<?> response, String accion, View.OnClickListener retry) {
        logAndShowErrorResponse(response, accion, false, retry);
    }

    /**
     * Logs the failed call to Crashlytics and shows the server's message (or the generic error)
     * with a retry button. With cerrarAlVolver, the dialog's back button also closes the screen.
     */
    public void logAndShowErrorResponse(Response<?> response, String accion, boolean cerrarAlVolver, View.OnClickListener retry) {
        // A null response, such as after a network failure, logs code 0 and shows the generic
        // message.
        int code = response == null ? 0 : response.code();
        FirebaseCrashlytics.getInstance().log("Error al " + accion + ". Response code: " + code);
        // The listener receives the window's decor view as its View argument.
        mostrarError(mensajeDeError(response), cerrarAlVolver, () -> retry.onClick(getWindow().getDecorView()));
    }

    private String mensajeDeError(Response<?> response) {
        if (response != null && response.errorBody() != null) {
            try {
                // A body whose message field parses to non-empty text is shown as is. An empty
                // message or a body that fails to parse falls through to the generic text.
                NewResponse body = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                if (body != null && body.message != null && !body.message.isEmpty()) return body.message;
            } catch (Exception ignored) {
                // Not JSON: the generic message is shown.
            }
        }
        return Utils.getErrorGenerico(this);
    }

    private void mostrarError(String mensaje, boolean cerrarAlVolver, Runnable retry) {
        // Hiding the dialog first keeps the spinner from staying over the error dialog.
        hideProgressDialog();
        Utils.showErrorDialog(getSupportFragmentManager(), true, getString(R.string.error_title_default), mensaje, false,
                new ErrorDialogFragment.IErrorDialogCallback() {
                    @Override
                    public void onRetry() {
                        retry.run();
                    }

                    @Override
                    public void onContact() {
                        // This opens a mail app addressed to the contact email. If no app can
                        // handle it, a toast appears instead.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Utils.getEmailContacto(ActivityCustom.this)));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            showError(Utils.getErrorGenericoToast(ActivityCustom.this));
                        }
                    }

                    @Override
                    public void onBack() {
                        // Without cerrarAlVolver, pressing back only closes the dialog.
                        if (cerrarAlVolver) finish();
                    }

                    @Override
                    public void onGoHome() {
                    }
                });
    }

    /**
     * Shows a snackbar that offers the store page when the backend's versionCode_android is newer
     * than the installed version.
     */
    public void evaluateSnackBarUpdateApp(View view) {
        if (view == null) return;
        // versionApp is boxed; null means no required version, so no snackbar is shown.
        Long requerida = Utils.getConfiguracion(this).app.versionApp;
        long instalada;
        try {
            // getLongVersionCode returns the full 64-bit version code on every API level.
            instalada = PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Example: with 42 required and 40 installed the snackbar shows; with 40 required, or
        // null, nothing appears.
        if (requerida == null || requerida <= instalada) return;
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        ViewGroup snackbarView = (ViewGroup) snackbar.getView();
        // This hides the snackbar's own content so only the custom layout added next is visible.
        if (snackbarView.getChildCount() > 0) snackbarView.getChildAt(0).setVisibility(View.GONE);
        ActivitySnackBarCustomViewBinding binding = ActivitySnackBarCustomViewBinding.inflate(getLayoutInflater());
        snackbarView.addView(binding.getRoot());
        binding.actualizarApp.setOnClickListener(v -> {
            snackbar.dismiss();
            abrirTienda();
        });
        snackbar.show();
    }

    private void abrirTienda() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /** Remote Config asked to stop the app: the message is shown and its button closes every screen. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLauncherAbort(LauncherAbortEvent event) {
        // The flag belongs to this instance and stops a second delivery here from stacking a
        // second dialog.
        if (isAbortDialogShowing) return;
        isAbortDialogShowing = true;
        // Removing the sticky event stops screens that register later from receiving it again.
        EventBus.getDefault().removeStickyEvent(event);
        hideProgressDialog();
        Utils.showCustomDialog(getSupportFragmentManager(), "", event.getLauncherAbort(), getString(R.string.exit), null,
                R.drawable.dialog_error, false, new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        isAbortDialogShowing = false;
                        // The flag is reset before every screen and task is closed.
                        aat_app.finishAllActivitiesAndRemoveTasks();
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

    /**
     * The session was closed (token refresh refused, or a push asked for it): local session data
     * is cleared, and after the notice the app starts again from the splash.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The event is removed before the check, so it is used up even when closeSession is
        // already false and nothing is shown.
        EventBus.getDefault().removeStickyEvent(event);
        if (!aat_app.closeSession) return;
        // Clearing the flag first means only the first registered screen to receive the event
        // shows the dialog; the others return early.
        aat_app.closeSession = false;
        Utils.clearSession(this);
        UserComprador.getInstance().setProfile(null);
        hideProgressDialog();
        String titulo = event.getTitle() == null ? "" : event.getTitle();
        // A null message falls back to the string that sends the user to log in.
        String mensaje = event.getMessage() == null ? getString(R.string.login_legacy_error_ir_a_login) : event.getMessage();
        Utils.showCustomDialog(getSupportFragmentManager(), titulo, mensaje, getString(R.string.msj_ok), null,
                R.drawable.dialog_info, false, new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        Intent intent = new Intent(ActivityCustom.this, ActivitySplash.class);
                        // NEW_TASK together with CLEAR_TASK drops every screen in the task, so
                        // back cannot return to the signed-out screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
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
