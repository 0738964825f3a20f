/*
 * Collects a store name, a WhatsApp number and an email, validates them and posts them to the
 * seller-recovery endpoint, then shows the server's reply in a custom dialog. onCreate builds the
 * form and its character counters, and the accept button runs abrirWhatsapp. abrirWhatsapp checks
 * the fields in a fixed order and calls callEndpoint only when every check passes. callEndpoint
 * shows a progress dialog on the hosting ActivityCustom, and each Retrofit callback hides it.
 * setMessage must be called before the dialog is first shown, because onCreate reads message only
 * once.
 */
package com.selbezo.frontend;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.requests.RequestRecuperarManualmenteVendedorDTO;
import com.selbezo.responses.NewResponse;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogRecuperarContrasenia extends Dialog implements View.OnClickListener {

    /**
     * Empty by default, which leaves the intro text from the layout untouched.
     */
    private String message = "";

    public DialogRecuperarContrasenia(@NonNull Context context) {
        super(context);
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mainView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recuperar_contrasenia_rediseno, null);
        setContentView(mainView);

        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        findViewById(R.id.img_close).setOnClickListener(this);

        // message is parsed as HTML. API 24 and later use the overload that takes mode flags,
        // while older versions use the single-argument form.
        if(!message.isEmpty()){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView)findViewById(R.id.intro)).setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            }else {
                ((TextView)findViewById(R.id.intro)).setText(Html.fromHtml(message));
            }
        }

        // The WhatsApp counter limit comes from the country configuration, while the name and
        // email limits are integer resources. These are the same values that abrirWhatsapp and
        // verificarMailCorrecto later check against.
        ConfiguracionGeneral configuracion = Utils.getConfiguracion(getContext());

        // Nombre del local
        EditText nombre_local = findViewById(R.id.nombre_local);
        TextView contadorName = findViewById(R.id.contadorName);
        int contactarCompradorNameMaxCaracteres = getContext().getResources().getInteger(R.integer.contactar_comprador_max_longitud_name);
        Utils.setContador(getContext(), nombre_local, contadorName, contactarCompradorNameMaxCaracteres);

        // Campo whatsapp
        EditText edtTextWhatsapp = findViewById(R.id.whatsapp);
        TextView contadorWapp = findViewById(R.id.contadorWapp);
        int longitudWhatsapp = configuracion.pais.longitudWhatsapp;
        Utils.setContador(getContext(), edtTextWhatsapp, contadorWapp, longitudWhatsapp);

        // Campo mail
        EditText email = findViewById(R.id.email);
        TextView contadorMail = findViewById(R.id.contadorMail);
        int longitudMailMaxima = getContext().getResources().getInteger(R.integer.max_longitud_mail);
        Utils.setContador(getContext(), email, contadorMail, longitudMailMaxima);

        findViewById(R.id.aceptar).setOnClickListener(this);
        findViewById(R.id.cancelar).setOnClickListener(this);
    }

    private void abrirWhatsapp() {
        String nombre_local = ((EditText) findViewById(R.id.nombre_local)).getText().toString().trim();

        EditText etWhatsapp = findViewById(R.id.whatsapp);
        String whatsapp = etWhatsapp.getText().toString().trim();

        String email = ((EditText) findViewById(R.id.email)).getText().toString().trim();

        // Bloque para validar campos.
        if (nombre_local.isEmpty()) {
            Toast.makeText(getContext(), getContext().getString(R.string.mensaje_ingresarNombreL), Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The name limit is read again here, so the length check matches the counter set up in
            // onCreate.
            int contactarCompradorNameMaxCaracteres = getContext().getResources().getInteger(R.integer.contactar_comprador_max_longitud_name);
            if (nombre_local.length() > contactarCompradorNameMaxCaracteres) {
                Toast.makeText(getContext(), "El nombre no debe superar los " + contactarCompradorNameMaxCaracteres + " caracteres", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Each check that fails shows a single toast and returns, so only the first problem is
        // reported, in the order name empty, name too long, WhatsApp empty, email empty.
        if (whatsapp.isEmpty()) {
            Toast.makeText(getContext(), getContext().getString(R.string.ingresa_wapp), Toast.LENGTH_SHORT).show();
            return;
        }

        if (email.isEmpty()) {
            Toast.makeText(getContext(), getContext().getString(R.string.ingresa_mail), Toast.LENGTH_SHORT).show();
            return;
        }

        // The && stops at the first false, so an invalid WhatsApp number skips the email check and
        // at most one error toast appears.
        if (verificarWhatsappCorrecto(whatsapp) && verificarMailCorrecto(email)) {
            callEndpoint(nombre_local, whatsapp, email);
        }
    }

    /**
     * First rejects a number that Utils.validWhatsapp finds wrong for the country's configured
     * length, then one that begins with +, 54 or 00. For example, a number starting with 54 is
     * refused even when its length passes.
     */
    private boolean verificarWhatsappCorrecto(String whatsapp) {
        int longitudWhatsapp = Utils.getConfiguracion(this.getContext()).pais.longitudWhatsapp;
        if (!Utils.validWhatsapp(whatsapp, longitudWhatsapp)) {
            Toast.makeText(getContext(), getContext().getString(R.string.wapp_invalido_digitos, String.valueOf(longitudWhatsapp)), Toast.LENGTH_LONG).show();
            return false;
        }

        if (whatsapp.startsWith("+") || whatsapp.startsWith("54") || whatsapp.startsWith("00")) {
            Toast.makeText(getContext(), R.string.wapp_invalido_codigo, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Both the format check and the maximum-length check must pass, and either failure shows the
     * same invalid-mail toast.
     */
    private boolean verificarMailCorrecto(String mail) {
        int longitudMailMaxima = getContext().getResources().getInteger(R.integer.max_longitud_mail);
        if (Utils.validMail(mail) && Utils.validMailMax(mail, longitudMailMaxima)) {
            return true;
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.mail_invalido), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Casts the context's activity to ActivityCustom, so the dialog must be hosted by one. The old
     * key sent with the request is derived from the store name by Utils.getOldClave.
     */
    private void callEndpoint(String nombreLocal, String whatsapp, String mail) {
        ActivityCustom activity = (ActivityCustom) Utils.getActivity(getContext());
        activity.showProgressDialog("Enviando...");

        RequestRecuperarManualmenteVendedorDTO request = new RequestRecuperarManualmenteVendedorDTO(nombreLocal, mail, whatsapp);

        String oldClave = Utils.getOldClave(nombreLocal, getContext());
        Call<NewResponse> call = ApiUtils.getApiServiceVendedor().recuperarManualmenteVendedor(Utils.getTenant(), oldClave, request);
        call.enqueue(new Callback<NewResponse>() {
            @Override
            public void onResponse(Call<NewResponse> call, Response<NewResponse> response) {
                ActivityCustom activity = (ActivityCustom) Utils.getActivity(getContext());
                activity.hideProgressDialog();

                // Only an exact 200 counts as success, and any other code, including other 2xx
                // ones, goes to the error branch. A null body keeps the placeholder text.
                if (response.code() == 200) {
                    String mensaje = "Mensaje";
                    if(response.body() != null){
                        mensaje = response.body().message;
                    }
                    Utils.showCustomDialog(
                            Utils.getActivity(getContext()).getSupportFragmentManager(),
                            "Atención",
                            mensaje,
                            "OK",
                            null,
                            R.drawable.dialog_info,
                            true,
                            null);
                }else{
                    // Only a 500 with an error body shows the server's message. A body that
                    // fails to parse leaves the generic error.
                    String mensajeError = Utils.getErrorGenerico(getContext());
                    try {
                        if (response.errorBody() != null && response.code() == 500) {
                            Gson gson = new Gson();
                            NewResponse errorResponse = gson.fromJson(response.errorBody().charStream(), NewResponse.class);
                            mensajeError = errorResponse.message;
                        }
                    } catch (Exception e) {
                    }
                    Utils.showCustomDialog(
                            Utils.getActivity(getContext()).getSupportFragmentManager(),
                            "No se pudo recuperar la cuenta",
                            mensajeError,
                            true,
                            getContext().getString(R.string.aceptar),
                            null,
                            R.drawable.dialog_error,
                            true,
                            null);
                }

                // The dialog closes after any HTTP response, success or error. It stays open on
                // onFailure, so after a network failure the filled-in form is still there for
                // another try.
                dismiss();
            }

            @Override
            public void onFailure(Call<NewResponse> call, Throwable t) {
                ActivityCustom activity = (ActivityCustom) Utils.getActivity(getContext());
                activity.hideProgressDialog();
                Utils.showCustomDialog(
                        Utils.getActivity(getContext()).getSupportFragmentManager(),
                        "No se pudo recuperar la cuenta",
                        Utils.getErrorGenerico(getContext()),
                        true,
                        getContext().getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_error,
                        true,
                        null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // aceptar starts validation and the request, while cancelar and img_close share the
        // dismiss branch. Any other id does nothing.
        switch (view.getId()) {
            case R.id.aceptar:
                abrirWhatsapp();
                break;

            case R.id.cancelar:
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
