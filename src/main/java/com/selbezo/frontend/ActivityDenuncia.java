/*
 * Runs the screen where a user reports a problem with a product: it builds radio-button lists of
 * report types from groups passed in the launching intent, fills or unlocks the contact fields
 * according to who is logged in, and loads a WhatsApp country list from the server. On submit,
 * enviarDenuncia validates the chosen type, name, description, WhatsApp number and e-mail, then
 * fetches the device name and posts a RequestDenuncia through the seller API, reporting the
 * outcome in a dialog or toast. The spinner adapter and the listGrupo radio groups are shared
 * state that these steps read. Logged-in buyers can jump to profile editing and, on return, the
 * contact fields are reloaded.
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.DenunciaTipoAgrupados;
import com.selbezo.entities.GruposTipoAgrupados;
import com.selbezo.entities.MedioContacto;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.frontend.adapters.denuncia.CountryAdapter;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.perfil.ActivityPerfilRedesing;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.vendedor.ActivityPerfilVendedor;
import com.selbezo.requests.RequestDenuncia;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.Pais;
import com.selbezo.responses.PaisProvincia;
import com.selbezo.responses.Response;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.gson.Gson;
import com.jaredrummler.android.device.DeviceName;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Three user states drive the screen: seller logged in (Utils.isVendedorLogged), buyer logged in
 * (Utils.isCompradorLogged) or neither. loadDataProfile and enviarDenuncia branch on these same
 * checks, so a change to one branch usually needs the matching change in the other.
 */
public class ActivityDenuncia extends ActivityCustom {
    /**
     * Product code taken from the intent extra "productoId" and sent unchanged as codProducto.
     */
    private String productoId;
    /**
     * Country picker for the WhatsApp number. It stays without an adapter until
     * getPaisesProvincias returns, and both verificarWhatsappCorrecto and the send callback read
     * the selected Pais from it.
     */
    private AppCompatSpinner spinnerPaisWapp;
    /**
     * Server country list. It is null until the fetch answers and stays null if the response body
     * is null.
     */
    private List<PaisProvincia> listPaises = null;
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. When the profile-edit screen returns, with any result code,
     * loadDataProfile refills the contact fields from the updated profile.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            loadDataProfile();
        }
    });

    /**
     * Holds one RadioGroup per report-type group, and only one of them is visible at a time.
     */
    private LinearLayout container_denuncias;

    /**
     * Tab buttons for the first two groups. A third or later group never gets a button.
     */
    private Button btn0;
    private Button btn1;

    /**
     * Same RadioGroups, in creation order, as the ones added to container_denuncias. Rebuilt by
     * cargarDenunciasRedesing and scanned by enviarDenuncia to find the checked option.
     */
    private List<RadioGroup> listGrupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras holding "productoId" and a serializable ArrayList under
        // "gruposTipoAgrupados". Without extras, getExtras() yields null and these reads throw.
        productoId = extras.getString("productoId");
        ArrayList<GruposTipoAgrupados> gruposTipoAgrupados = (ArrayList<GruposTipoAgrupados>) extras.getSerializable("gruposTipoAgrupados");

        View view = LayoutInflater.from(this).inflate(R.layout.activity_ayuda_redesing, null);
        setContentView(view);

        btn0 = findViewById(R.id.btn0);
        btn1 = findViewById(R.id.btn1);
        spinnerPaisWapp = findViewById(R.id.spinner_pais_wapp);
        findViewById(R.id.btn_volver).setOnClickListener(view1 -> finish());
        // Description counter is bounded by the min and max integer resources, and enviarDenuncia
        // checks the same two values again before sending.
        Utils.setContadorComentario(this, (EditText) findViewById(R.id.et_detalles_denuncia), (TextView) findViewById(R.id.contadorCaracteresDenunciaDesc),
                getResources().getInteger(R.integer.min_longitud_desc_denuncia), getResources().getInteger(R.integer.max_longitud_desc_denuncia));
        // Starts the contact counter at a fixed maximum. setPaisesWhatsapp later applies the
        // selected country's length as the limit on the anonymous WhatsApp field.
        Utils.setContador(this, (EditText) findViewById(R.id.et_contacto_denuncia), (TextView) findViewById(R.id.contadorCaracteresDenunciaContacto), getResources().getInteger(R.integer.max_longitud_denuncia_whatsapp));

        container_denuncias = findViewById(R.id.container);
        findViewById(R.id.enviarDenuncia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarDenuncia();
            }
        });

        // Order matters: the fields are set up for the login state first, then the radio groups
        // are built. The country fetch is asynchronous, so until it returns the spinner has no
        // adapter and a send attempt stops at the "country not selected" toast.
        loadDataProfile();
        cargarDenunciasRedesing(gruposTipoAgrupados);
        getPaisesProvincias();
    }

    /**
     * Validates the form in a fixed order and returns at the first failure, after a toast and, for
     * most checks, focusing the offending field. Only when every check passes does it start the
     * asynchronous device-name lookup and the network call.
     */
    private void enviarDenuncia() {
        EditText editDescripcion = findViewById(R.id.et_detalles_denuncia);
        EditText editContacto = findViewById(R.id.et_contacto_denuncia);
        EditText editEmail = findViewById(R.id.et_email);
        EditText editWhatsapp = findViewById(R.id.editWhatsapp);
        EditText editNombre = findViewById(R.id.et_name);
        String descripcion = editDescripcion.getText().toString().trim();

        // Normalises the logged-in contact number in place with Utils.parsearWhatsapp. contacto
        // and whatsappContacto are both read afterwards, so they hold the same parsed text.
        editContacto.setText(Utils.parsearWhatsapp(editContacto.getText().toString()));
        String contacto = editContacto.getText().toString();
        String contacto_mail = editEmail.getText().toString();
        String whatsappContacto = editContacto.getText().toString();
        String edit_whatsapp_no_log = editWhatsapp.getText().toString();
        String nombre = editNombre.getText().toString().trim();
        DenunciaTipoAgrupados denunciaSelectedFinal = null;

        // Radio selection is cleared across groups by the listener set in cargarDenunciasRedesing.
        // If more than one group still reports a checked button, the last group in the list wins.
        // When a group has nothing checked, getCheckedRadioButtonId gives -1, the lookups give
        // null, and that group is skipped.
        for (RadioGroup grupo : listGrupo) {
            int radioButtonId = grupo.getCheckedRadioButtonId();
            View radioButton = grupo.findViewById(radioButtonId);
            int idx = grupo.indexOfChild(radioButton);

            RadioButton selectedRadioButton = (RadioButton) grupo.getChildAt(idx);
            if (selectedRadioButton != null) {
                // Each RadioButton carries its DenunciaTipoAgrupados as its tag, so the selected
                // option is read back directly and needs no index mapping.
                DenunciaTipoAgrupados denunciaTipo = (DenunciaTipoAgrupados) selectedRadioButton.getTag();
                if (denunciaTipo != null) {
                    denunciaSelectedFinal = denunciaTipo;
                }
            }
        }

        if (denunciaSelectedFinal == null) {
            Toast.makeText(getApplicationContext(), "Seleccioná un tipo de problema", Toast.LENGTH_SHORT).show();
            return;
        }

        // Name is required only from users who are neither seller nor buyer. Logged-in users have
        // it filled from their profile or do not need it.
        if (!Utils.isVendedorLogged() && !Utils.isCompradorLogged() && nombre.isEmpty()) {
            Toast.makeText(this, "Ingresá tu nombre", Toast.LENGTH_SHORT).show();
            editNombre.requestFocus();
            return;
        }

        // Length is measured on the trimmed text. With a minimum of 20, for example, "  short  "
        // counts as 5 characters and is rejected.
        int descripcionMin = getResources().getInteger(R.integer.min_longitud_desc_denuncia);
        if (descripcion.length() < descripcionMin) {
            Toast.makeText(this, "La descripción debe ser de al menos " + descripcionMin + " caracteres", Toast.LENGTH_SHORT).show();
            editDescripcion.requestFocus();
            return;
        }

        int descripcionMax = getResources().getInteger(R.integer.max_longitud_desc_denuncia);
        if (descripcion.length() > descripcionMax) {
            Toast.makeText(this, "La descripción excede los " + descripcionMax + " caracteres", Toast.LENGTH_SHORT).show();
            return;
        }

        // Anonymous users must type a number in the separate WhatsApp field shown only to them.
        if (!Utils.isVendedorLogged() && !Utils.isCompradorLogged() && edit_whatsapp_no_log.isEmpty()) {
            Toast.makeText(this, getString(R.string.ingresa_wapp), Toast.LENGTH_LONG).show();
            editWhatsapp.requestFocus();
            return;
        }

        // Buyers send the number loaded from their profile, so it is refused if that profile had
        // none.
        if (whatsappContacto.isEmpty() && Utils.isCompradorLogged()) {
            Toast.makeText(this, getString(R.string.ingresa_wapp), Toast.LENGTH_LONG).show();
            editContacto.requestFocus();
            return;
        }

        // Every non-seller must give an e-mail. Sellers skip this and are checked against their
        // stored configuration instead.
        if (contacto_mail.isEmpty() && !Utils.isVendedorLogged()) {
            Toast.makeText(this, getString(R.string.ingresa_mail), Toast.LENGTH_LONG).show();
            editEmail.requestFocus();
            return;
        }

        // Sellers are not asked to type an e-mail: getEmail must find a MAIL contact in the seller
        // configuration, or the send is refused.
        if (Utils.isVendedorLogged() && getEmail() == null) {
            Toast.makeText(this, getString(R.string.ingresa_mail), Toast.LENGTH_SHORT).show();
            editEmail.requestFocus();
            return;
        }

        // Chooses which field to validate. A non-buyer who typed in the anonymous field is checked
        // on that text. Everyone else, including a seller whose anonymous field is hidden, is
        // checked on the contact field.
        boolean wappCorrecto = false;
        if (!Utils.isCompradorLogged() && !edit_whatsapp_no_log.isEmpty()) {
            wappCorrecto = verificarWhatsappCorrecto(editWhatsapp.getText().toString().trim());
        } else {
            wappCorrecto = verificarWhatsappCorrecto(editContacto.getText().toString().trim());
        }

        if (wappCorrecto) {

            // Format and length are checked only for non-sellers, since sellers' typed e-mail is
            // not the one that matters for them.
            if (!verificarContactoMail(contacto_mail, getResources().getInteger(R.integer.max_longitud_mail)) && !Utils.isVendedorLogged()) {
                Toast.makeText(this, getString(R.string.mail_invalido), Toast.LENGTH_LONG).show();
                return;
            }

            // Runs the WhatsApp check a second time with the same inputs. A failure again shows
            // the toast from verificarWhatsappCorrecto and stops here.
            if (!Utils.isCompradorLogged() && !edit_whatsapp_no_log.isEmpty()) {
                wappCorrecto = verificarWhatsappCorrecto(editWhatsapp.getText().toString().trim());
            } else {
                wappCorrecto = verificarWhatsappCorrecto(editContacto.getText().toString().trim());
            }


            if (wappCorrecto) {


                // Both branches of the insert callback hide this dialog, but the dialog stays up
                // while DeviceName resolves.
                showProgressDialog(getString(R.string.sending));

                DenunciaTipoAgrupados finalDenunciaSelected = denunciaSelectedFinal;

                // DeviceName resolves the device name asynchronously, so the request is built
                // inside its callback. Locals used there are captured through effectively final
                // copies such as finalDenunciaSelected.
                DeviceName.with(this.getApplicationContext()).request(new DeviceName.Callback() {
                    @Override
                    public void onFinished(DeviceName.DeviceInfo info, Exception error) {

                        String whatsappFinal;
                        int idPaisWappFinal = 0;
                        // Visibility set by loadDataProfile decides the source. When the anonymous
                        // container is shown, the typed number and the spinner country id are
                        // sent. Otherwise the profile contact number is sent with country id 0.
                        if (findViewById(R.id.container_wapp_no_logueado).getVisibility() == View.VISIBLE)
                        {
                            whatsappFinal = edit_whatsapp_no_log;
                            CountryAdapter adapter = (CountryAdapter) spinnerPaisWapp.getAdapter();
                            Pais countries = adapter.getItem(spinnerPaisWapp.getSelectedItemPosition());
                            idPaisWappFinal = (countries != null) ? countries.id : 0;
                        }
                        else
                        {
                            whatsappFinal = contacto;
                        }


                        RequestDenuncia denuncia = new RequestDenuncia();
                        denuncia.imei = Utils.getDeviceId(getApplicationContext());
                        // The request key is the MD5 of the device id joined with a string
                        // resource, so the server can match it to the imei sent alongside.
                        denuncia.clave = Utils.md5(denuncia.imei + getApplicationContext().getString(R.string.clave_servicios));
                        denuncia.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
                        denuncia.versionApp = String.valueOf(187);
                        denuncia.modeloDisp = Build.BRAND + " " + info.marketName + "(" + info.model + ")";
                        denuncia.codProducto = productoId;
                        denuncia.idDenunciaTipo = finalDenunciaSelected.getDenunciaTipoId();
                        denuncia.descripcion = descripcion;
                        denuncia.whatsapp = whatsappFinal;
                        denuncia.email = contacto_mail;
                        denuncia.idPaisWhatsapp = String.valueOf(idPaisWappFinal);

                        // Sends the report with the access token and tenant, and results are
                        // handled on the callback.
                        ApiUtils.getApiServiceVendedor().insertDenuncia(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), denuncia).enqueue(new Callback<Response>() {
                            @Override
                            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                                hideProgressDialog();
                                // Only HTTP 200 is read as a body. errorCode 0 means success. Any
                                // other code still shows the server's message in the closing
                                // dialog, which finishes the screen when accepted.
                                if (response.code() == 200) {
                                    Response responseData = response.body();
                                    if (responseData != null) {
                                        if (responseData.getErrorCode() == 0) {
                                            // Falls back to a fixed success text when the server
                                            // message is null or empty.
                                            String message = (responseData.getMessage() == null || responseData.getMessage().isEmpty()) ? "¡Enviado correctamente!" : responseData.getMessage();
                                            closeDialog(message);
                                        } else {
                                            closeDialog(responseData.getMessage());
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), Utils.getErrorGenerico(getApplicationContext()), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // For non-200 answers, the error body is parsed as a
                                    // NewResponse to show its message. Any parse failure falls
                                    // back to the generic error text.
                                    if (response.errorBody() != null) {
                                        try {
                                            NewResponse responseError = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                                            Toast.makeText(getApplicationContext(), responseError.message, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Toast.makeText(getApplicationContext(), Utils.getErrorGenerico(getApplicationContext()), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), Utils.getErrorGenerico(getApplicationContext()), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Response> call, Throwable t) {
                                hideProgressDialog();
                                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Passes only when the address is both well formed and within longitudMail characters, as
     * decided by the two Utils checks.
     */
    private boolean verificarContactoMail(String contactoMail, int longitudMail) {
        return Utils.validMail(contactoMail) && Utils.validMailMax(contactoMail, longitudMail);
    }

    /**
     * Checks the number against the selected country's WhatsApp length and shows its own toast on
     * failure, so callers only branch on the result. Without an adapter or selection the result is
     * false with the "country not selected" toast. For example, with a country length of 10 the
     * failure message is formatted with "10".
     */
    private boolean verificarWhatsappCorrecto(String whatsapp) {
        CountryAdapter adapter = (CountryAdapter) spinnerPaisWapp.getAdapter();
        Pais countries = adapter != null ? adapter.getItem(spinnerPaisWapp.getSelectedItemPosition()) : null;
        boolean wappCorrecto = false;
        if (countries != null) {
            int longitudWapp = countries.longitudWhatsapp;
            if (!Utils.validWhatsapp(whatsapp, longitudWapp)) {
                Toast.makeText(this, getString(R.string.wapp_invalido_digitos, String.valueOf(longitudWapp)), Toast.LENGTH_LONG).show();
                return false;
            }
            wappCorrecto = true;
        } else {
            Toast.makeText(this, R.string.pais_no_seleccionado, Toast.LENGTH_LONG).show();
        }
        return wappCorrecto;
    }

    /**
     * Returns the first MAIL contact of the seller's stored local, or null when there is no local
     * or no such contact.
     */
    private String getEmail() {
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        if (config.local != null) {
            List<MedioContacto> maills = MedioContacto.findAllByMedioContactoTipo(config.local.getData().getMedioDeContactoList(), MedioContactoTipo.MAIL);
            if (maills.isEmpty()) {
                return null;
            } else {
                return maills.get(0).valor;
            }
        } else {
            return null;
        }
    }

    /**
     * Fetches countries for the tenant. Any HTTP response, including an error with a null body,
     * hides the progress dialog and rebuilds the spinner. A network failure leaves the spinner
     * without an adapter.
     */
    private void getPaisesProvincias() {
        showProgressDialog(getString(R.string.cargando));
        retrofit2.Call<List<PaisProvincia>> call = ApiUtils.getApiService().getPaisesProvincias(Utils.getTenant());
        call.enqueue(new Callback<List<PaisProvincia>>() {
            @Override
            public void onResponse(Call<List<PaisProvincia>> call, retrofit2.Response<List<PaisProvincia>> response) {
                hideProgressDialog();
                listPaises = response.body();
                setPaisesWhatsapp();
            }

            @Override
            public void onFailure(Call<List<PaisProvincia>> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the spinner only with countries whose longitudWhatsapp is above 0. It preselects the
     * one matching the configured country, by its index in the filtered list. For example, from [A
     * len 0, B len 10, C len 9] with local country C, the list becomes [B, C] and selection is 1.
     * If no country matches, or the configuration has none, the first entry is selected.
     */
    private void setPaisesWhatsapp() {
        Pais paisLocal = Utils.getConfiguracion(this).pais;
        List<String> paisesWhatsapp = new ArrayList<>();
        List<Pais> paisesWhatsappEntities = new ArrayList<>();
        int defaultSelection = 0, i = 0;
        if (listPaises != null) {
            for (PaisProvincia paisProvincia : listPaises) {
                if (paisProvincia.pais.longitudWhatsapp > 0) {
                    // The label list is built alongside the entity list but is not handed to the
                    // adapter. The adapter receives paisesWhatsappEntities.
                    paisesWhatsapp.add(paisProvincia.pais.nombre + " (+" + paisProvincia.pais.codigoPais + ")");
                    paisesWhatsappEntities.add(paisProvincia.pais);

                    if (paisLocal != null && paisProvincia.pais.id == paisLocal.id)
                        defaultSelection = i; // Selected country
                    i++;
                }
            }
        }
        CountryAdapter adapter = new CountryAdapter(this, R.layout.item_spinner_country, paisesWhatsappEntities);
        spinnerPaisWapp.setAdapter(adapter);
        // Set listener
        spinnerPaisWapp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row id as an index into paisesWhatsappEntities. It then resets the
                // anonymous field's counter and the explanation text to that country's maximum
                // length.
                int maxLength = paisesWhatsappEntities.get((int) id).longitudWhatsapp;
                Utils.setContador(ActivityDenuncia.this, findViewById(R.id.editWhatsapp), (TextView) findViewById(R.id.contadorCaracteresDenunciaContacto), maxLength);
                ((TextView) findViewById(R.id.label_whatsapp_explicacion)).setText(getString(R.string.whatsapp_explicacion, String.valueOf(maxLength)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Setting the selection after the listener is attached lets the listener run and apply the
        // default country's length limit.
        spinnerPaisWapp.setSelection(defaultSelection);
    }

    /**
     * Configures the contact fields for the current login state. It runs from onCreate and again
     * when the profile editor returns through mStartForResult.
     */
    private void loadDataProfile() {
        if (Utils.isVendedorLogged()) {
            ConfiguracionGeneral configuracion = Utils.getConfiguracion(this);
            findViewById(R.id.container_phone_denuncia).setVisibility(View.VISIBLE);
            findViewById(R.id.container_wapp_no_logueado).setVisibility(View.GONE);
            findViewById(R.id.contadorCaracteresDenunciaContacto).setVisibility(View.GONE);
            // Assumes a seller always has config.local. The first WHATSAPP contact supplies both
            // the prefix and the number.
            List<MedioContacto> wappList = MedioContacto.findAllByMedioContactoTipo(configuracion.local.getData().getMedioDeContactoList(), MedioContactoTipo.WHATSAPP);
            if (!wappList.isEmpty()) {
                ((TextView) findViewById(R.id.prefijo)).setText(wappList.isEmpty() ? "" : "+" + wappList.get(0).prefijo);
                ((EditText) findViewById(R.id.et_contacto_denuncia)).setText(!wappList.isEmpty() ? wappList.get(0).valor : "");
            } else {
                ((EditText) findViewById(R.id.et_contacto_denuncia)).setText("");
            }
        } else if (!Utils.isCompradorLogged()) {
            // Anonymous users get editable name, contact and e-mail fields with counters. The
            // logged-in phone block and the change-number link are hidden and the separate
            // WhatsApp block is shown.
            EditText editNombre = findViewById(R.id.et_name);
            editNombre.setEnabled(true);
            Utils.setContador(this, findViewById(R.id.et_name), (TextView) findViewById(R.id.contadorName), getResources().getInteger(R.integer.contactar_comprador_max_longitud_name));
            EditText editContacto = findViewById(R.id.et_contacto_denuncia);
            editContacto.setEnabled(true);
            findViewById(R.id.container_phone_denuncia).setVisibility(View.GONE);
            findViewById(R.id.container_wapp_no_logueado).setVisibility(View.VISIBLE);
            findViewById(R.id.contadorCaracteresDenunciaContacto).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_cambiar_wapp).setVisibility(View.GONE);

            EditText editEmail = findViewById(R.id.et_email);
            editEmail.setEnabled(true);


            Utils.setContador(this, findViewById(R.id.et_email), (TextView) findViewById(R.id.contadorCaracteresEmail), getResources().getInteger(R.integer.max_longitud_mail));
        } else {
            ((EditText) findViewById(R.id.et_name)).setText(UserComprador.getInstance().getProfile().user);
            Utils.setContador(this, findViewById(R.id.et_name), (TextView) findViewById(R.id.contadorName), getResources().getInteger(R.integer.contactar_comprador_max_longitud_name));
            SpannableString content = spannableString(getString(R.string.cambiar_wapp));
            TextView textView = findViewById(R.id.btn_cambiar_wapp);
            textView.setText(content);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setEnabled(true);

            findViewById(R.id.container_phone_denuncia).setVisibility(View.VISIBLE);
            findViewById(R.id.container_wapp_no_logueado).setVisibility(View.GONE);
            findViewById(R.id.contadorCaracteresDenunciaContacto).setVisibility(View.GONE);
            // Only the background is swapped to the disabled look here. The field itself is
            // disabled below, when a profile exists.
            findViewById(R.id.et_contacto_denuncia).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_edit_text_registracion_disabled));

            // The prefix gets a "+" added only if the stored code lacks one, so "54" and "+54"
            // both display as "+54".
            if (UserComprador.getInstance().getProfile() != null) {
                String prefijo = UserComprador.getInstance().getProfile().codigoPaisWhatsapp;
                if (prefijo != null)
                    ((TextView) findViewById(R.id.prefijo)).setText(prefijo.startsWith("+") ? prefijo : "+" + prefijo);
                ((EditText) findViewById(R.id.et_contacto_denuncia)).setText(UserComprador.getInstance().getProfile().whatsapp);
                ((EditText) findViewById(R.id.et_contacto_denuncia)).setEnabled(false);
                findViewById(R.id.container_phone_denuncia).setEnabled(false);
                ((EditText) findViewById(R.id.et_email)).setText(UserComprador.getInstance().getProfile().email);
                ((EditText) findViewById(R.id.et_email)).setEnabled(false);

                textView.setEnabled(true);
            }
        }
    }

    /**
     * Makes part of the text a bold, underlined, primary-colour link that opens the profile
     * editor. The link covers eight characters starting two positions after the first comma; for
     * example, a comma at index 10 gives span 12 to 20.
     */
    private SpannableString spannableString(String text) {
        SpannableString content = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                modificarPerfil((ActivityCustom) Utils.getActivity(ActivityDenuncia.this));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.color_primary));
                ds.setTypeface(Typeface.DEFAULT_BOLD);
                ds.setUnderlineText(true);
            }
        };
        int pos = text.indexOf(",");
        content.setSpan(clickableSpan, pos + 2, pos + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * If the description already has text, the user must confirm in a warning dialog before
     * leaving for the profile editor. Only the primary option proceeds, and the other choices keep
     * the form as it is.
     */
    private void modificarPerfil(ActivityCustom context) {
        boolean hayCambios = !((EditText) findViewById(R.id.et_detalles_denuncia)).getText().toString().isEmpty();
        if (hayCambios) {
            Utils.showCustomDialog(getSupportFragmentManager(), "", getString(R.string.save_text), getString(R.string.modificar_datos), getString(R.string.volver_form), R.drawable.dialog_advertencia, true, new CustomDialogFragment.ICustomDialogCallback() {
                @Override
                public void onPrimaryOptionClicked() {
                    openEditProfile(context);
                }

                @Override
                public void onSecondaryOptionClicked() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onThirdOptionClicked() {

                }
            });
        } else {
            openEditProfile(context);
        }
    }

    /**
     * Buyers open the profile editor through mStartForResult, so the fields reload on return. Any
     * other user goes through openProfile.
     */
    public void openEditProfile(ActivityCustom context) {
        if (Utils.isCompradorLogged()) {
            Intent intent = new Intent(context, ActivityPerfilRedesing.class);
            intent.putExtra("toEdit", true);
            mStartForResult.launch(intent);
        } else {
            openProfile();
        }
    }

    /**
     * Loads the seller's local by configuration.usuario.idLocal and opens the seller profile with
     * it. This screen is started with startActivityForResult and code 100, so its result does not
     * pass through mStartForResult. Any non-200 answer, null body or failure shows a toast, using
     * the server message when errorCode is non-zero and a message exists.
     */
    public void openProfile() {
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        retrofit2.Call<ResponseGetLocalVendedor> call = ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), configuracionGeneral.usuario.idLocal);
        call.enqueue(new Callback<ResponseGetLocalVendedor>() {
            @Override
            public void onResponse(Call<ResponseGetLocalVendedor> call, retrofit2.Response<ResponseGetLocalVendedor> response) {
                if (response.code() == 200) {
                    ResponseGetLocalVendedor local = response.body();
                    if (local != null) {
                        if (local.getErrorCode() == 0) {
                            Intent intent = new Intent(ActivityDenuncia.this, ActivityPerfilVendedor.class);
                            intent.putExtra("dataLocal", local);
                            Utils.getActivity(ActivityDenuncia.this).startActivityForResult(intent, 100);
                        } else {
                            if (local.getMessage() != null) {
                                Toast.makeText(ActivityDenuncia.this, local.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityDenuncia.this, Utils.getErrorGenerico(ActivityDenuncia.this), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(ActivityDenuncia.this, Utils.getErrorGenerico(ActivityDenuncia.this), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityDenuncia.this, Utils.getErrorGenerico(ActivityDenuncia.this), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseGetLocalVendedor> call, Throwable t) {
                Toast.makeText(ActivityDenuncia.this, Utils.getErrorGenerico(ActivityDenuncia.this), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Single-button info dialog whose "Aceptar" closes the screen. It is used for both successful
     * and rejected reports.
     */
    private void closeDialog(String dialogText) {
        Utils.showCustomDialog(getSupportFragmentManager(), "", dialogText, "Aceptar", null, R.drawable.dialog_info, false, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                finish();
            }

            @Override
            public void onSecondaryOptionClicked() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onThirdOptionClicked() {

            }
        });
    }

    /**
     * Builds one RadioGroup per group, each tagged "radioGroupN" by its position, and stores them
     * in listGrupo for enviarDenuncia. Each option is a RadioButton tagged with its
     * DenunciaTipoAgrupados, followed by a one-pixel divider view. Finally it shows group 0.
     */
    private void cargarDenunciasRedesing(List<GruposTipoAgrupados> gruposTipoAgrupados) {
        container_denuncias.removeAllViews();
        listGrupo = new ArrayList<>();

        // Only groups 0 and 1 get tab buttons. Clicking one restyles both buttons and shows the
        // matching group.
        if (gruposTipoAgrupados.size() > 0) {
            btn0.setText(gruposTipoAgrupados.get(0).getNombreGrupo());
            btn0.setOnClickListener(v -> {
                btn0.setTextColor(getResources().getColor(R.color.blanco, null));
                btn0.setBackgroundResource(R.drawable.background_button_denuncia_active);
                btn1.setTextColor(getResources().getColor(R.color.color_grey_50, null));
                btn1.setBackgroundResource(R.drawable.background_button_denuncia_inactive);
                setRadioGroupSelected(0);
            });
            if (gruposTipoAgrupados.size() > 1) {
                btn1.setText(gruposTipoAgrupados.get(1).getNombreGrupo());
                btn1.setOnClickListener(v -> {
                    btn0.setTextColor(getResources().getColor(R.color.color_grey_50, null));
                    btn0.setBackgroundResource(R.drawable.background_button_denuncia_inactive);
                    btn1.setTextColor(getResources().getColor(R.color.blanco, null));
                    btn1.setBackgroundResource(R.drawable.background_button_denuncia_active);
                    setRadioGroupSelected(1);
                });
            }
        }

        int cantidadRadioGroup = 0;
        for (GruposTipoAgrupados grupoTipoAgrupado : gruposTipoAgrupados) {
            // Crear un RadioGroup
            RadioGroup radioGroup = new RadioGroup(this);
            // Tag format must match the lookup in setRadioGroupSelected, which builds the same
            // string from an index.
            radioGroup.setTag("radioGroup" + cantidadRadioGroup);

            // Añadir RadioButtons al RadioGroup
            for (DenunciaTipoAgrupados opcion : grupoTipoAgrupado.getOpcionesList()) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.MATCH_PARENT)
                );
                radioButton.setButtonDrawable(R.drawable.radio_button); // Usar el ID del drawable
                radioButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                radioButton.setTag(opcion); // Guardar el objeto Opcion en el RadioButton
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                radioButton.setTypeface(ResourcesCompat.getFont(this, R.font.plus_jakarta_sans_medium));
                radioButton.setPadding(0, 30, 0, 30);
                radioButton.setText(opcion.getNombre());
                radioGroup.addView(radioButton);

                // Añadir un OnCheckedChangeListener a cada RadioButton
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    for (RadioGroup otroGrupo : listGrupo) {
                        if (otroGrupo != radioGroup) {
                            otroGrupo.clearCheck(); // Deseleccionar todos los RadioButtons en otros grupos
                        }
                    }
                });

                // Crear un View para representar el Divider
                View divider = new View(this);
                divider.setLayoutParams(new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        1
                ));
                divider.setBackgroundColor(Color.parseColor("#D9D9D9"));

                radioGroup.addView(divider);
            }

            container_denuncias.addView(radioGroup);
            listGrupo.add(radioGroup);
            cantidadRadioGroup++;
        }
        // Starts with the first group shown. This needs at least one group, because
        // setRadioGroupSelected looks the view up by tag.
        setRadioGroupSelected(0);
    }

    /**
     * Hides every child of the container, then shows the group whose tag carries groupIndex.
     * Hidden groups keep their checked state.
     */
    private void setRadioGroupSelected(int groupIndex) {
        for (int i = 0; i < container_denuncias.getChildCount(); i++) {
            View child = container_denuncias.getChildAt(i);
            child.setVisibility(View.GONE);
        }
        container_denuncias.findViewWithTag("radioGroup" + groupIndex).setVisibility(View.VISIBLE);
    }
}
