/*
 * Lets a seller send a contact message from a form. onCreate looks in the stored configuration for
 * the seller's first mail contact. If one is found, it is shown. If not, the screen shows a text
 * with a tappable span that calls openProfile, which fetches the seller's local data and opens the
 * profile screen. The send button checks the description's length and that an email exists before
 * calling enviar_log, which builds the request, waits for the device-name lookup, then posts it.
 * onBackPressed uses forceBack to ask before discarding typed text.
 */
package com.selbezo.frontend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.MedioContacto;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.vendedor.ActivityPerfilVendedor;
import com.selbezo.requests.RequestContactoAA1TVendedor;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;
import com.jaredrummler.android.device.DeviceName;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityContactoVendedor extends ActivityCustomVendedor {

    /**
     * Stays null when the configuration has no local or no mail-type contact; the send button then
     * refuses to send and shows R.string.completar_email.
     */
    private String email = null;
    /**
     * Back-navigation state read by onBackPressed: 0 means no discard has been confirmed, 1 means
     * the user picked the discard option in the dialog, 2 means the screen is leaving.
     */
    private int forceBack = 0;//0 inicial 1 pregunta 2 cerrar

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.activity_contacto_vendedor_rediseno, null);
        setContentView(contentView);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.contactanos));
        View txtBack = findViewById(R.id.icon_atras);
        // Calls the superclass back handling directly, so this class's onBackPressed and its
        // discard dialog are skipped for the toolbar arrow.
        txtBack.setOnClickListener(view -> ActivityContactoVendedor.super.onBackPressed());
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        if (config.local != null) {
            // Filters the local's contact list down to MAIL entries; only the first match's valor
            // is used as the email.
            List<MedioContacto> medioContacto = MedioContacto.findAllByMedioContactoTipo(config.local.getData().getMedioDeContactoList(), MedioContactoTipo.MAIL);
            if (!medioContacto.isEmpty()) {
                this.email = medioContacto.get(0).valor;
            }
        }
        if (email != null) {
            EditText editText = findViewById(R.id.mail_registrado_vendedor);
            editText.setText(email);
            // With a known email the profile link is not needed, so only the read-only field stays
            // visible.
            findViewById(R.id.btn_cambiar_mail_vendedor).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_cambiar_mail_vendedor).setVisibility(View.VISIBLE);
            // Without an email both the mail container and its field are hidden, and the link text
            // takes their place.
            findViewById(R.id.container_mail_registrado).setVisibility(View.GONE);
            findViewById(R.id.mail_registrado_vendedor).setVisibility(View.GONE);

            String texto = getString(R.string.completar_perfil_vendedor);
            SpannableString spannableString = new SpannableString(texto);
            // Tapping the span starts the profile fetch in openProfile.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openProfile();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.text_color_oscuro));
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                    ds.setUnderlineText(true);
                }
            };
            // The span covers only the literal phrase "tocando aquí". If the string resource does
            // not contain it, indexOf returns -1 and the text is shown with no tappable part.
            int startIndex = texto.indexOf("tocando aquí");
            if (startIndex != -1) {
                int endIndex = startIndex + "tocando aquí".length();
                if (endIndex <= texto.length()) {
                    spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            TextView textView = findViewById(R.id.btn_cambiar_mail_vendedor);
            textView.setText(spannableString);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight keeps the tapped phrase from being tinted.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setEnabled(true);

        }


        // Replaces the listener set above with one of the same behaviour, so the arrow still
        // bypasses the discard dialog.
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityContactoVendedor.super.onBackPressed();
            }
        });
        View btnContactanos = findViewById(R.id.enviar_error);
        btnContactanos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs in order: lower length bound, then upper bound, then email
                // presence. Only when all three pass is enviar_log called.
                EditText editDescripcion = findViewById(R.id.descripcion_error);
                int max_longitud_denuncia_local = getResources().getInteger(R.integer.min_longitud_denuncia_local);
                // The trimmed length must be strictly greater than the resource value. If the
                // value were 10, a 10-character text is rejected and 11 passes. Surrounding spaces
                // do not count.
                if (editDescripcion.getText().toString().trim().length() <= max_longitud_denuncia_local) {
                    Toast.makeText(ActivityContactoVendedor.this, "Por favor ingresá un texto mayor a " + max_longitud_denuncia_local + " caracteres", Toast.LENGTH_SHORT).show();
                } else {
                    int max_longitud_descripcion_contactanos = getResources().getInteger(R.integer.max_longitud_descripcion_contactanos);
                    // The upper bound is inclusive: a trimmed text exactly
                    // max_longitud_descripcion_contactanos long is accepted.
                    if (editDescripcion.getText().toString().trim().length() > max_longitud_descripcion_contactanos) {
                        Toast.makeText(ActivityContactoVendedor.this, "El texto no debe superar los " + max_longitud_descripcion_contactanos + " caracteres", Toast.LENGTH_SHORT).show();
                    } else {
                        if (email == null) {
                            Toast.makeText(ActivityContactoVendedor.this, R.string.completar_email, Toast.LENGTH_SHORT).show();
                        } else {
                            enviar_log();
                        }
                    }
                }
            }
        });
        EditText descripcionContactanos = findViewById(R.id.descripcion_error);
        TextView contador = findViewById(R.id.contadorDescripcionContactanosVendedor);
        // The on-screen counter uses the same maximum as the check above.
        Utils.setContador(this, descripcionContactanos, contador, getResources().getInteger(R.integer.max_longitud_descripcion_contactanos));
    }

    public void openProfile() {
        // The progress dialog is hidden on every callback path below: success, error codes and
        // network failure.
        showProgressDialog("Obteniendo datos");
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        // Uses the local id stored in the configured user to ask for that local's data.
        ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), config.usuario.idLocal).enqueue(new Callback<ResponseGetLocalVendedor>() {
            @Override
            public void onResponse(Call<ResponseGetLocalVendedor> call, Response<ResponseGetLocalVendedor> response) {
                // The profile opens only on HTTP 200 with a non-null body whose errorCode is 0.
                // Any other outcome shows the server message or the generic error.
                if (response.code() == 200) {
                    hideProgressDialog();
                    ResponseGetLocalVendedor local = response.body();
                    if (local != null) {
                        if (local.getErrorCode() == 0) {
                            Intent intent = new Intent(ActivityContactoVendedor.this, ActivityPerfilVendedor.class);
                            // The whole response is handed to the profile screen under the
                            // "dataLocal" extra.
                            intent.putExtra("dataLocal", local);
                            startActivity(intent);
                        } else {
                            if (local.getMessage() != null) {
                                Toast.makeText(ActivityContactoVendedor.this, local.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideProgressDialog();
                    Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseGetLocalVendedor> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still showing, so it is not left attached when the
        // activity is destroyed mid-request.
        hideProgressDialog();
        super.onDestroy();
    }

    private void enviar_log() {
        // The dialog stays up across the device-name lookup and the network call, and is hidden
        // only in the network callbacks.
        showProgressDialog("Enviando...");
        RequestContactoAA1TVendedor requestContacto = new RequestContactoAA1TVendedor();
        requestContacto.usuarioVendedor = Utils.getConfiguracion(this).usuario.username;
        requestContacto.introduccion = "Contacto - vendedor";
        EditText editDescripcion = findViewById(R.id.descripcion_error);
        // Sends the trimmed text, the same value that passed the length checks.
        requestContacto.descripcion = editDescripcion.getText().toString().trim();
        requestContacto.imei = Utils.getDeviceId(this);
        // clave is the MD5 of the device id concatenated with the clave_servicios string resource,
        // so it changes with the device.
        requestContacto.clave = Utils.md5(requestContacto.imei + getString(R.string.clave_servicios));
        requestContacto.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
        requestContacto.versionApp = String.valueOf(187);
        DeviceName.Request devicename = DeviceName.with(this);
        // The request is posted only after the device-name lookup finishes, because modeloDisp is
        // filled in inside this callback.
        devicename.request(new DeviceName.Callback() {
            @Override
            public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                // Built as manufacturer, space, market name, then the model in parentheses. For
                // example, "Maker", "Phone" and "M1" give "Maker Phone(M1)".
                requestContacto.modeloDisp = info.manufacturer + " " + info.marketName + "(" + info.model + ")";
                // The local id is sent as a string, alongside the token and tenant used by the
                // other vendor calls.
                ApiUtils.getApiServiceVendedor().contactoAA1TVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), String.valueOf(Utils.getConfiguracion(ActivityContactoVendedor.this).usuario.idLocal), requestContacto).enqueue(new Callback<com.selbezo.responses.Response>() {
                    @Override
                    public void onResponse(Call<com.selbezo.responses.Response> call, Response<com.selbezo.responses.Response> rsp) {
                        hideProgressDialog();
                        com.selbezo.responses.Response result = rsp.body();
                        if (rsp.code() == 200) {
                            if (result != null) {
                                if (result.getErrorCode() == 0) {
                                    Toast.makeText(ActivityContactoVendedor.this, getString(R.string.contacto_ok), Toast.LENGTH_SHORT).show();
                                    // A successful send closes the screen, so the typed text is
                                    // not kept.
                                    finish();
                                } else {
                                    if (result.getMessage() != null) {
                                        // An empty server message falls back to the generic error
                                        // text.
                                        Toast.makeText(ActivityContactoVendedor.this, !TextUtils.isEmpty(result.getMessage()) ? result.getMessage() : Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // For non-200 codes the body is read from the error body as JSON in
                            // the same Response shape. Any failure while reading or parsing,
                            // including a null error body, ends in the generic error toast.
                            try {
                                Gson gson = new Gson();
                                if (result == null) {
                                    result = gson.fromJson(rsp.errorBody().string(), com.selbezo.responses.Response.class);
                                }
                                Toast.makeText(ActivityContactoVendedor.this, TextUtils.isEmpty(result.getMessage()) ? Utils.getErrorGenerico(ActivityContactoVendedor.this) : result.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(ActivityContactoVendedor.this, Utils.getErrorGenerico(ActivityContactoVendedor.this), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<com.selbezo.responses.Response> call, Throwable throwable) {
                        hideProgressDialog();
                        // Uses the application context for the no-connection toast.
                        Toast.makeText(ActivityContactoVendedor.this.getApplicationContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }


    @Override
    public void onBackPressed() {

        EditText editDescripcion = findViewById(R.id.descripcion_error);
        // The dialog appears only while nothing has been confirmed and the text is non-empty. The
        // check is on the untrimmed text, so spaces alone still trigger it.
        if (forceBack == 0 && !editDescripcion.getText().toString().isEmpty()) {
            Utils.showCustomDialog(getSupportFragmentManager(), "", getString(R.string.save_text), getString(R.string.descartar), getString(R.string.volver_form), R.drawable.dialog_advertencia, true, new CustomDialogFragment.ICustomDialogCallback() {
                @Override
                public void onClose() {
                }

                @Override
                public void onPrimaryOptionClicked() {
                    // Setting 1 and calling onBackPressed again makes the second pass skip this
                    // dialog and reach the confirmed-discard branch below.
                    forceBack = 1;
                    onBackPressed();

                }

                // The other options leave forceBack at 0, so the user stays on the form and the
                // next back press asks again.
                @Override
                public void onSecondaryOptionClicked() {

                }

                @Override
                public void onThirdOptionClicked() {
                }
            });
            // Keeps the activity open until the user picks an option in the dialog.
            return;
        }
        // An empty form leaves at once without asking.
        if (editDescripcion.getText().toString().isEmpty()) {
            forceBack = 2;
            super.onBackPressed();
        }
        // Reached with text present only after the user confirmed the discard, which set forceBack
        // to 1.
        if (!editDescripcion.getText().toString().isEmpty() && forceBack == 1) {
            forceBack = 2;
            super.onBackPressed();
        }


    }
}
