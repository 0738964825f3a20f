/*
 * Shows a one-time prompt asking a guest to register, or skips straight to the caller's continue
 * action. show() decides between the two using a flag in RegistroSingleton and whether a buyer
 * profile exists. The register button dismisses the prompt and opens the login screen. Continuing,
 * or skipping the prompt, dismisses it and runs the optional cancel callback.
 */
package com.selbezo.frontend.registro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.selbezo.R;
import com.selbezo.frontend.perfil.UserComprador;

public class DialogRegistro extends AlertDialog {

    private final Context ctx;
    private final View.OnClickListener cancelCallback;

    public DialogRegistro(Context context, View.OnClickListener cancelCallback) {
        super(context);
        this.ctx = context;
        this.cancelCallback = cancelCallback;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Window features must be requested before content is set, which happens later in
        // onCreate. The transparent background lets the inflated layout supply the visible shape.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_registro_rediseno, null));
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        TextView txtMesage = (TextView) findViewById(R.id.txtMesage);
        AppCompatButton btnRegistrarme = (AppCompatButton) findViewById(R.id.btnRegistrarme);
        AppCompatButton btnContinuar = (AppCompatButton) findViewById(R.id.btnContinuar);

        btnRegistrarme.setOnClickListener(v -> openLoginActivity());
        btnContinuar.setOnClickListener(v -> cancelAndContinue());
    }

    @Override
    public void show() {
        // The prompt appears only while the flag is set and no profile is loaded. The flag is then
        // cleared, so every later call goes straight to cancelAndContinue, as does any call from a
        // logged-in user.
        if(RegistroSingleton.getInstance().shouldShowRegisterDialog && UserComprador.getInstance().getProfile() == null) {
            super.show();
            RegistroSingleton.getInstance().shouldShowRegisterDialog = false;
        } else
            cancelAndContinue();

    }

    private void openLoginActivity() {
        dismiss();
        // Uses the context given at construction, since the dialog is already dismissed at this
        // point.
        ctx.startActivity(new Intent(ctx, ActivityLoginUsuario.class));
    }

    private void cancelAndContinue() {
        dismiss();
        // The callback receives a null view, so implementations must not use their argument.
        if(cancelCallback != null)
            cancelCallback.onClick(null);
    }
}
