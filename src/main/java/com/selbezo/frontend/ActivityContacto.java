/*
 * Runs the buyer contact form: it prepares the name, email and WhatsApp fields one way for guests
 * and another for logged-in buyers, validates them on send, and posts a
 * RequestContactoAA1TComprador to the vendor API. At the end of onCreate it loads the country
 * list, and setPaisesWhatsapp fills the spinner with countries that have a WhatsApp length, which
 * verificarWhatsappCorrecto then uses to check the number's digits. Sending waits for the
 * asynchronous device-name lookup before enqueuing the request, and a success dialog closes the
 * screen. Leaving with a non-empty description goes through a discard dialog driven by forceBack,
 * and the profile link uses the same dialog.
 */
package com.selbezo.frontend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import com.selbezo.R;
import com.selbezo.frontend.adapters.denuncia.CountryAdapter;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.perfil.ActivityPerfilRedesing;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.requests.RequestContactoAA1TComprador;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.Pais;
import com.selbezo.responses.PaisProvincia;
import com.selbezo.responses.Response;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;
import com.jaredrummler.android.device.DeviceName;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class ActivityContacto extends ActivityCustom {

    /**
     * Country selector for the WhatsApp prefix; it has no adapter until setPaisesWhatsapp runs
     * after the country request returns, which is why verificarWhatsappCorrecto treats a null
     * adapter as an error.
     */
    private AppCompatSpinner spinnerPaisWapp;
    private int ACTIVITY_PERFIL = 500;
    /**
     * Countries from getPaisesProvincias; stays null if the request fails or returns no body, and
     * setPaisesWhatsapp then builds an empty spinner list.
     */
    private List<PaisProvincia> listPaises = null;
    /**
     * Back-navigation state: 0 means the discard dialog has not been confirmed, 1 means the user
     * chose to discard and onBackPressed is being re-entered, 2 means the screen is leaving
     * through super.onBackPressed.
     */
    private int forceBack = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(this).inflate(R.layout.activity_contacto_rediseno, null);
        setContentView(v);
        TextView tvAccion = findViewById(R.id.toolbar_title);
        tvAccion.setText(R.string.contactanos);
        findViewById(R.id.icon_atras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, so the toolbar arrow leaves without
                // the discard dialog that the overridden onBackPressed shows.
                ActivityContacto.super.onBackPressed();
            }
        });
        spinnerPaisWapp = findViewById(R.id.spinner_pais_wapp);

        // Guest path: name and email become editable with length counters, and the number is typed
        // in the container with the country spinner instead of the read-only profile phone row.
        if (!Utils.isCompradorLogged()) {
            findViewById(R.id.edit_name).setEnabled(true);
            Utils.setContador(ActivityContacto.this, ((EditText) findViewById(R.id.edit_name)),
                    ((TextView) findViewById(R.id.contadorName)),
                    this.getResources().getInteger(R.integer.contactar_comprador_max_longitud_name));
            Utils.getConfiguracion(this);
            findViewById(R.id.btn_cambiar_wapp).setVisibility(View.GONE);
            findViewById(R.id.container_phone_contactanos).setVisibility(View.GONE);
            findViewById(R.id.container_wapp_no_logueado).setVisibility(View.VISIBLE);
            findViewById(R.id.contadorContactoCompradorContacto).setVisibility(View.VISIBLE);
            findViewById(R.id.mail_registrado).setEnabled(true);
            Utils.setContador(this, (EditText) findViewById(R.id.mail_registrado), (TextView) findViewById(R.id.contador_mail_registrado), ActivityContacto.this.getResources().getInteger(R.integer.max_longitud_mail));

        } else {
            ((EditText) findViewById(R.id.edit_name)).setText(UserComprador.getInstance().getProfile().user);

            // Logged-in buyer path: fields are prefilled from the profile and the phone row is
            // shown read-only; part of the btn_cambiar_wapp text becomes a link that opens the
            // profile through modificarPerfil.
            TextView textView = findViewById(R.id.btn_cambiar_wapp);
            String fullText = textView.getText().toString();
            SpannableString spannableText = new SpannableString(fullText);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    modificarPerfil();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.color_primary));
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                    ds.setUnderlineText(true);
                }
            };

            // Encontrar la posición del numero de wapp del usuario para aplicar el estilo a la parte clicable del texto
            int spanStart = fullText.indexOf(",");
            // The clickable part starts two characters after the first comma and ends ten after
            // it, so it covers eight characters; with the comma at index 20 the span runs from 22
            // to 30. With no comma, or fewer than ten characters after it, the text stays plain.
            if (spanStart >= 0 && spanStart + 10 <= fullText.length()) {
                int spanEnd = spanStart + 10;
                spannableText.setSpan(clickableSpan, spanStart + 2, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(spannableText);
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT); // Evitar que haya un color de resaltado al hacer clic
            textView.setEnabled(true);

            findViewById(R.id.container_phone_contactanos).setVisibility(View.VISIBLE);
            findViewById(R.id.container_phone_contactanos).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_read_only));

            findViewById(R.id.container_wapp_no_logueado).setVisibility(View.GONE);

            String codigoPaisWhatsapp = UserComprador.getInstance().getProfile().codigoPaisWhatsapp;
            // The stored code is shown with a leading plus added only when missing, so "12" and
            // "+12" both display as "+12".
            if (codigoPaisWhatsapp != null) {
                ((TextView) findViewById(R.id.prefijo)).setText(codigoPaisWhatsapp.startsWith("+") ? codigoPaisWhatsapp : "+" + codigoPaisWhatsapp);
            }
            findViewById(R.id.contadorContactoCompradorContacto).setVisibility(View.GONE);

            ((EditText) findViewById(R.id.forma_contacto)).setText(UserComprador.getInstance().getProfile().whatsapp);
            ((EditText) findViewById(R.id.mail_registrado)).setText(UserComprador.getInstance().getProfile().email);
        }
        // The description counter uses the same min and max resources that the send handler checks
        // below.
        Utils.setContadorComentario(
                this,
                (EditText) findViewById(R.id.descripcion_error),
                (TextView) findViewById(R.id.contadorDescripcionContactanosComprador),
                this.getResources().getInteger(R.integer.min_longitud_desc_denuncia),
                this.getResources().getInteger(R.integer.max_longitud_descripcion_contactanos)
        );

        findViewById(R.id.enviar_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText edit_name = findViewById(R.id.edit_name);

                EditText edit_descripcion = findViewById(R.id.descripcion_error);
                EditText formaContacto = findViewById(R.id.forma_contacto);
                // The contact field is replaced by the result of Utils.parsearWhatsapp before any
                // check, so validation, the request and the visible field all use that value.
                formaContacto.setText(Utils.parsearWhatsapp(formaContacto.getText().toString()));
                EditText email_registrado = findViewById(R.id.mail_registrado);

                EditText editWhatsapp = findViewById(R.id.editWhatsapp);
                String numeroWhatsapp = editWhatsapp.getText().toString();

                int min = ActivityContacto.this.getResources().getInteger(R.integer.min_longitud_desc_denuncia);
                // Lengths are measured after trimming and a length equal to min is rejected, so
                // the description needs at least min + 1 characters; text of only spaces counts as
                // zero.
                if (edit_descripcion.getText().toString().trim().length() <= min) {
                    Toast.makeText(ActivityContacto.this, "Por favor ingresá un texto mayor a 5 caracteres", Toast.LENGTH_SHORT).show();
                    edit_descripcion.requestFocus();
                    return;
                }
                int max = ActivityContacto.this.getResources().getInteger(R.integer.max_longitud_descripcion_contactanos);
                if (edit_descripcion.getText().toString().trim().length() > max) {
                    Toast.makeText(ActivityContacto.this, "El contenido de la descripción no debe superar los " + max + " caracteres", Toast.LENGTH_SHORT).show();
                    return;
                }
                int maxName = ActivityContacto.this.getResources().getInteger(R.integer.contactar_comprador_max_longitud_name);
                // The name must be non-blank and at most maxName characters after trimming; the
                // request later sends the untrimmed text.
                if (edit_name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ActivityContacto.this, R.string.ingresa_name, Toast.LENGTH_SHORT).show();
                    edit_name.requestFocus();
                    return;
                }

                if (edit_name.getText().toString().trim().length() > maxName) {
                    Toast.makeText(ActivityContacto.this, "El nombre no debe superar los " + maxName + " caracteres", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only when nobody is logged in is the separate editWhatsapp field required; a
                // logged-in buyer is checked on forma_contacto just below.
                if (!Utils.isVendedorLogged() && !Utils.isCompradorLogged()) {
                    if (numeroWhatsapp != null && numeroWhatsapp.isEmpty()) {
                        Toast.makeText(ActivityContacto.this, R.string.ingresa_wapp, Toast.LENGTH_SHORT).show();
                        editWhatsapp.requestFocus();
                        return;
                    }
                }


                if (formaContacto.getText().toString().trim().length() == 0 && Utils.isCompradorLogged()) {
                    Toast.makeText(ActivityContacto.this, R.string.ingresa_wapp, Toast.LENGTH_SHORT).show();
                    formaContacto.requestFocus();
                    return;
                }
                // Email is required in both paths; its format and length are checked afterwards by
                // verificarMailCorrecto.
                if (email_registrado.getText().toString().trim().length() == 0) {
                    Toast.makeText(ActivityContacto.this, R.string.ingresa_mail, Toast.LENGTH_SHORT).show();
                    email_registrado.requestFocus();
                    return;
                }
                // A guest who typed a number is validated on editWhatsapp, otherwise
                // forma_contacto is validated; because of the && the mail check runs only after
                // WhatsApp passes, so at most one of the two error toasts appears.
                boolean isWhatsappOK = !Utils.isCompradorLogged() && !numeroWhatsapp.isEmpty() ? verificarWhatsappCorrecto(editWhatsapp.getText().toString().trim())
                        : verificarWhatsappCorrecto(formaContacto.getText().toString().trim());
                boolean isMailOK = isWhatsappOK && verificarMailCorrecto(email_registrado.getText().toString().trim());

                if (isWhatsappOK && isMailOK) {

                    // The progress dialog stays up until one of the API callbacks hides it.
                    showProgressDialog("Enviando...");
                    final RequestContactoAA1TComprador req = new RequestContactoAA1TComprador();
                    int idPais = 0;
                    // The guest container is visible only in the not-logged branch of onCreate, so
                    // guests send the spinner's country id, while logged-in buyers send
                    // forma_contacto as the number and idPais stays 0.
                    if (findViewById(R.id.container_wapp_no_logueado).getVisibility() == View.VISIBLE) {
                        // A null item at the selected position leaves idPais at 0.
                        Pais paisItem = ((CountryAdapter) spinnerPaisWapp.getAdapter()).getItem(spinnerPaisWapp.getSelectedItemPosition());
                        if (paisItem != null) {
                            idPais = paisItem.id;
                        }
                    } else {
                        numeroWhatsapp = formaContacto.getText().toString();
                    }

                    req.imei = Utils.getDeviceId(ActivityContacto.this);
                    req.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
                    req.versionApp = String.valueOf(187);
                    req.introduccion = "Contacto - comprador";
                    // The key is the MD5 of the device id followed by the clave_servicios string.
                    req.clave = Utils.md5(req.imei + getString(R.string.clave_servicios));
                    req.descripcion = edit_descripcion.getText().toString().trim();
                    req.nombre = edit_name.getText().toString();
                    req.whatsapp = numeroWhatsapp;
                    req.email = email_registrado.getText().toString();
                    req.idPaisWhatsapp = String.valueOf(idPais);

                    // The device-name lookup is asynchronous, and the request is enqueued inside
                    // its callback so modeloDisp is filled before sending.
                    DeviceName.with(ActivityContacto.this).request(new DeviceName.Callback() {
                        @Override
                        public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                            req.modeloDisp = Build.BRAND + " " + info.marketName + "(" + info.model + ")";

                            ApiUtils.getApiServiceVendedor().contactoAA1TComprador(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), req).enqueue(new Callback<Response>() {
                                @Override
                                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                                    hideProgressDialog();
                                    Response r = response.body();
                                    // For status 200 the body's error code decides: 0 shows the
                                    // server message in a dialog whose accept or close ends the
                                    // screen, non-zero shows the server message or the generic
                                    // error, and a missing body shows the generic error.
                                    if (response.code() == 200) {
                                        if (r != null) {
                                            if (r.getErrorCode() == 0) {
                                                Utils.showCustomDialog(
                                                        getSupportFragmentManager(),
                                                        "",
                                                        r.getMessage(),
                                                        ActivityContacto.this.getString(R.string.aceptar),
                                                        null,
                                                        R.drawable.feather_icon_svg, true,
                                                        new CustomDialogFragment.ICustomDialogCallback() {
                                                            @Override
                                                            public void onPrimaryOptionClicked() {
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onSecondaryOptionClicked() {
                                                                // Nada, segunda opcion
                                                            }

                                                            @Override
                                                            public void onThirdOptionClicked() {
                                                                // Nada, tecera opcion
                                                            }

                                                            @Override
                                                            public void onClose() {
                                                                finish();
                                                            }
                                                        });
                                            } else {
                                                Toast.makeText(ActivityContacto.this, TextUtils.isEmpty(r.getMessage()) ? Utils.getErrorGenerico(ActivityContacto.this) : r.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(ActivityContacto.this, Utils.getErrorGenerico(ActivityContacto.this), Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    }
                                    // Non-200 responses show the message parsed from the error
                                    // body as a NewResponse; a parse failure, or no error body at
                                    // all, falls back to the generic error.
                                    if (response.errorBody() != null) {
                                        try {
                                            NewResponse objs = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                                            Toast.makeText(ActivityContacto.this, objs.message, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Toast.makeText(ActivityContacto.this, Utils.getErrorGenerico(ActivityContacto.this), Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    }
                                    Toast.makeText(ActivityContacto.this, Utils.getErrorGenerico(ActivityContacto.this), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onFailure(Call<Response> call, Throwable t) {
                                    // Transport failures only hide the progress dialog and report
                                    // no connection; the form keeps its input for another try.
                                    hideProgressDialog();
                                    Toast.makeText(getApplicationContext(), ActivityContacto.this.getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }

            }
        });

        getPaisesProvincias();
    }



    /**
     * Called once at the end of onCreate; both callbacks run setPaisesWhatsapp, so the spinner
     * always gets an adapter, an empty one when the request failed.
     */
    private void getPaisesProvincias() {
        showProgressDialog(this.getString(R.string.cargando));
        ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant()).enqueue(new Callback<List<PaisProvincia>>() {
            @Override
            public void onResponse(Call<List<PaisProvincia>> call, retrofit2.Response<List<PaisProvincia>> response) {
                hideProgressDialog();
                // A null body leaves listPaises null, which setPaisesWhatsapp treats as no
                // countries.
                listPaises = response.body();
                setPaisesWhatsapp();

            }

            @Override
            public void onFailure(Call<List<PaisProvincia>> call, Throwable t) {
                hideProgressDialog();
                setPaisesWhatsapp();
            }
        });
    }

    private void setPaisesWhatsapp() {
        // The configured country picks the initial selection; if it is absent or not among the
        // kept countries, position 0 is selected.
        Pais paisConfig = Utils.getConfiguracion(this).pais;
        List<Pais> paisesWhatsappEntities = new ArrayList<>();
        int selected = 0;
        if (listPaises != null) {
            int i = 0;
            for (PaisProvincia pais : listPaises) {
                // Only countries with a positive WhatsApp length are kept, and i counts kept
                // entries only, so selected is a position in the filtered list: for [A length 0, B
                // length 10, C length 9] with C configured, the list is [B, C] and selected is 1.
                if (pais.pais.longitudWhatsapp > 0) {
                    paisesWhatsappEntities.add(pais.pais);
                    if (paisConfig != null && pais.pais.id == paisConfig.id) {
                        selected = i;
                    }
                    i++;
                }
            }
        }

        // The adapter receives the filtered list, so spinner positions match indexes in
        // paisesWhatsappEntities.
        CountryAdapter adapter = new CountryAdapter(this, R.layout.item_spinner_country, paisesWhatsappEntities);
        spinnerPaisWapp.setAdapter(adapter);
        spinnerPaisWapp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int longitud;
                // The row id indexes the filtered list; the chosen country's length becomes the
                // editWhatsapp counter limit and is shown in the explanation label.
                longitud = paisesWhatsappEntities.get((int) id).longitudWhatsapp;
                Utils.setContador(ActivityContacto.this, (EditText) findViewById(R.id.editWhatsapp), (TextView) findViewById(R.id.contadorContactoCompradorContacto), longitud);
                ((TextView) findViewById(R.id.label_whatsapp_explicacion)).setText(getString(R.string.whatsapp_explicacion, String.valueOf(longitud)));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerPaisWapp.setSelection(selected);
    }

    private boolean verificarWhatsappCorrecto(String number) {
        // With no countries loaded the number cannot be checked, so a generic error is shown and
        // sending stops.
        if (spinnerPaisWapp.getAdapter() == null || spinnerPaisWapp.getAdapter().isEmpty()) {
            Toast.makeText(this, Utils.getErrorGenericoToast(this), Toast.LENGTH_SHORT).show();
            return false;
        }

        Pais paisItem = ((CountryAdapter) spinnerPaisWapp.getAdapter()).getItem(spinnerPaisWapp.getSelectedItemPosition());
        if (paisItem != null) {
            int longitudWhatsapp = paisItem.longitudWhatsapp;
            // A number with the right digit count for the selected country is still rejected, with
            // the country-code message, if it starts with a plus.
            if (Utils.validWhatsapp(number, longitudWhatsapp)) {
                if (number.startsWith("+")) {
                    Toast.makeText(this, R.string.wapp_invalido_codigo, Toast.LENGTH_LONG).show();
                    return false;
                } else {

                    return true;
                }
            } else {
                Toast.makeText(this, getString(R.string.wapp_invalido_digitos, String.valueOf(longitudWhatsapp)), Toast.LENGTH_LONG).show();
                return false;
            }
        } else {
            // With no selected country the message is shown and the method falls through to return
            // false.
            Toast.makeText(this, getString(R.string.pais_no_seleccionado), Toast.LENGTH_LONG).show();
        }
        return false;
    }

    private boolean verificarMailCorrecto(String mail) {
        int max = getResources().getInteger(R.integer.max_longitud_mail);

        // The address must pass both the format check and the max_longitud_mail length limit.
        if (Utils.validMail(mail) && Utils.validMailMax(mail, max)) {
            return true;
        }
        Toast.makeText(this, getString(R.string.mail_invalido), Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Opens the profile from the WhatsApp link; if a description was typed it first shows the
     * warning dialog and opens the profile only on the discard option. The contact screen is not
     * finished, so it stays below the profile.
     */
    private void modificarPerfil() {

        boolean isTextoAparece = !((EditText) findViewById(R.id.descripcion_error)).getText().toString().isEmpty();
        if (isTextoAparece) {
            Utils.showCustomDialog(
                    getSupportFragmentManager(),
                    "",
                    getString(R.string.save_text),
                    getString(R.string.descartar),
                    getString(R.string.volver_form),
                    R.drawable.dialog_advertencia, true,
                    new CustomDialogFragment.ICustomDialogCallback() {
                        @Override
                        public void onPrimaryOptionClicked() {
                            Intent intent = new Intent(getApplicationContext(), ActivityPerfilRedesing.class);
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
        } else {
            // Si no escribio ningun texto le llevo al perfil directamente
            Intent intent = new Intent(getApplicationContext(), ActivityPerfilRedesing.class);
            startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {
        EditText edit_descripcion = findViewById(R.id.descripcion_error);
        boolean isTextoAparece = !edit_descripcion.getText().toString().isEmpty();
        // The first press with a description shows the warning and returns; choosing discard sets
        // forceBack to 1 and calls onBackPressed again, which skips this block and leaves through
        // the isTextoAparece && forceBack == 1 branch.
        if (forceBack == 0) {
            // aca entra si todavia no confirmo descartar el texto en el dialogo de advertencia
            if (isTextoAparece) {
                Utils.showCustomDialog(
                        getSupportFragmentManager(),
                        "",
                        getString(R.string.save_text),
                        getString(R.string.descartar),
                        getString(R.string.volver_form),
                        R.drawable.dialog_advertencia, true,
                        new CustomDialogFragment.ICustomDialogCallback() {
                            @Override
                            public void onPrimaryOptionClicked() {
                                forceBack = 1;
                                onBackPressed();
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
                return;
            }

        }
        // Without text there is nothing to lose, so the screen leaves at once.
        if (!isTextoAparece) {
            forceBack = 2;
            super.onBackPressed();
        }
        if (isTextoAparece && forceBack == 1) {
            forceBack = 2;
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy(){
        // Hides any progress dialog still shown by a request that has not answered before the
        // activity is torn down.
        hideProgressDialog();
        super.onDestroy();
    }

}
