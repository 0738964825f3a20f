/*
 * Runs the first step of a seller's store registration, and also serves as the first step of
 * profile editing. The "dataLocal" intent extra decides the mode. When it is present, onCreate
 * fills the form from it and from the stored configuration and hides the password fields.
 * Otherwise the user name is proposed from the store name. cargarWhatsapp adds one WhatsApp row
 * per configured line. On "next", validar checks the form locally, then chained remote calls check
 * the store name, then the user name, then (when registering) the first WhatsApp. The flow ends in
 * goToSecondStep, which packs the fields into a serializable object and opens
 * ActivityRegistracion_02.
 */
package com.selbezo.frontend;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selbezo.R;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.Horario;
import com.selbezo.entities.MedioContacto;
import com.selbezo.entities.SerializableRegistrationData01;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.interfaces.DialogOptionListener;
import com.selbezo.responses.Pais;
import com.selbezo.responses.Response;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.responses.ResponseWhatsappEnUso;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The back icon and the next button share onClick through this listener. The "dataLocal" extra is
 * read again in validar, onClick, back_pressed and goToSecondStep instead of being kept in a
 * field, so its presence is the single switch between registering and editing everywhere.
 */
public class ActivityRegistracion_01 extends ActivityCustomVendedor implements View.OnClickListener {

    public Pais pais;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts as the registration header and is replaced by the edit header when a "dataLocal"
        // extra arrives.
        String titulo = getString(R.string.header_registracion_minus);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_registracion_01_rediseno, null));

        // Both views route to onClick, which tells them apart by view id.
        findViewById(R.id.icon_atras).setOnClickListener(this);
        findViewById(R.id.boton_siguiente_reg_01).setOnClickListener(this);

        EditText nombreView = (EditText) findViewById(R.id.et_reg_nombre_local);
        // setFilters replaces the view's whole filter array with the emoji filter alone, so the
        // store name's length is enforced by validar against max_longitud_nombre_local rather than
        // by an input filter.
        nombreView.setFilters(new InputFilter[] { new Utils.EmojiExcludeFilter() });

        ((CheckBox) findViewById(R.id.cerrado_lunes)).setOnCheckedChangeListener(checked_listener);
        ((CheckBox) findViewById(R.id.cerrado_martes)).setOnCheckedChangeListener(checked_listener);
        ((CheckBox) findViewById(R.id.cerrado_miercoles)).setOnCheckedChangeListener(checked_listener);
        ((CheckBox) findViewById(R.id.cerrado_jueves)).setOnCheckedChangeListener(checked_listener);
        ((CheckBox) findViewById(R.id.cerrado_viernes)).setOnCheckedChangeListener(checked_listener);
        ((CheckBox) findViewById(R.id.cerrado_sabado)).setOnCheckedChangeListener(checked_listener);
        ((CheckBox) findViewById(R.id.cerrado_domingo)).setOnCheckedChangeListener(checked_listener);

        /*CONTADOR*/
        Utils.setContador(this, (EditText) findViewById(R.id.et_reg_nombre_local), ((TextView) findViewById(R.id.contadorCaracteresNombreLocal)), getResources().getInteger(R.integer.max_longitud_nombre_local));
        // The store name and the user name both get a counter tied to their integer resource
        // limits, but validar re-checks only the store name's length against its limit.
        Utils.setContador(this, (EditText) findViewById(R.id.et_reg_user), ((TextView) findViewById(R.id.contadorCaracteresUsuario)), getResources().getInteger(R.integer.max_longitud_usuario));


        // Obtener el intent y recuperar el objeto serializable
        Intent intent = getIntent();
        // A null result means a new registration and a non-null result means profile editing. The
        // same key is forwarded unchanged to step two by goToSecondStep.
        ResponseGetLocalVendedor dataLocalEdit = (ResponseGetLocalVendedor) intent.getSerializableExtra("dataLocal");
        // In edit mode the user name and password come from the stored configuration, not from the
        // intent extra, so both must already be saved there.
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        if(dataLocalEdit != null){
            titulo = getString(R.string.header_modificarperfil);
            ((TextView) findViewById(R.id.toolbar_title)).setText(titulo);
            ((EditText) findViewById(R.id.et_reg_nombre_local)).setText(dataLocalEdit.getData().getNombre());
            ((EditText) findViewById(R.id.et_reg_nombre_local)).setSelection(dataLocalEdit.getData().getNombre().length());
            ((EditText) findViewById(R.id.et_reg_user)).setText(configuracionGeneral.usuario.username);
            ((EditText) findViewById(R.id.et_reg_pass)).setText(configuracionGeneral.usuario.pass);
            ((EditText) findViewById(R.id.et_reg_pass_repeat)).setText(configuracionGeneral.usuario.pass);
            // Only the first mail and the first phone of each type are shown. An empty list leaves
            // the field blank, and for the phone prefix a blank here makes the tenant prefix be
            // applied further down.
            List<MedioContacto> mailList =  MedioContacto.findAllByMedioContactoTipo(dataLocalEdit.getData().getMedioDeContactoList(), MedioContactoTipo.MAIL);
            List<MedioContacto> telefonoList =  MedioContacto.findAllByMedioContactoTipo(dataLocalEdit.getData().getMedioDeContactoList(), MedioContactoTipo.TELEFONO);
            ((EditText) findViewById(R.id.et_reg_mail)).setText( mailList.isEmpty() ? "" : mailList.get(0).valor );
            ((TextView) findViewById(R.id.prefijo)).setText( telefonoList.isEmpty() ? "" : "+" + telefonoList.get(0).prefijo);
            ((EditText) findViewById(R.id.et_reg_telefono)).setText( telefonoList.isEmpty() ? "" :telefonoList.get(0).valor);
            // These are hidden but still filled with the stored password. validar skips every
            // password check in edit mode, and goToSecondStep still reads et_reg_pass, so the
            // stored password travels on to step two.
            findViewById(R.id.labelPassword).setVisibility(View.GONE);
            findViewById(R.id.layout_password).setVisibility(View.GONE);
            findViewById(R.id.labelRepeatPassword).setVisibility(View.GONE);
            findViewById(R.id.layout_repeat_password).setVisibility(View.GONE);
            String horario;
            // idDia 1 to 7 map Monday to Sunday, and any other value is ignored by the switch.
            // Example: a Horario with idDia 3 and horario "9 a 18" fills et_reg_miercoles.
            for(Horario h : dataLocalEdit.getData().getHorarioList()){
                switch(h.idDia){
                    case 1:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_lunes)).setText(horario);
                        // The checkbox listener is already attached, so setChecked(true) fires
                        // checked_listener, which clears the text just written, disables the field
                        // and sets the closed background. A closed day therefore shows no hours
                        // text, and the setBackground below repeats what the listener already did.
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_lunes)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_lunes)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                    // Each remaining case repeats the Monday pattern for its own EditText and
                    // CheckBox.
                    case 2:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_martes)).setText(horario);
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_martes)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_martes)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                    case 3:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_miercoles)).setText(horario);
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_miercoles)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_miercoles)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                    case 4:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_jueves)).setText(horario);
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_jueves)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_jueves)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                    case 5:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_viernes)).setText(horario);
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_viernes)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_viernes)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                    case 6:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_sabado)).setText(horario);
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_sabado)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_sabado)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                    case 7:
                        horario = h.horario;
                        ((EditText) findViewById(R.id.et_reg_domingo)).setText(horario);
                        if(h.cerrado){
                            ((CheckBox) findViewById(R.id.cerrado_domingo)).setChecked(h.cerrado);
                            ((EditText) findViewById(R.id.et_reg_domingo)).setBackground(getDrawable(R.drawable.bg_edit_day_close));
                        }
                        break;
                }
            }
        }else{
            ((TextView) findViewById(R.id.toolbar_title)).setText(titulo);
            //Crear listener de usuario
            findViewById(R.id.et_reg_nombre_local).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Attached only when registering. When the store name loses focus and the user
                // field is blank, only plain spaces are removed to build the proposal: "Casa Pepe"
                // becomes "CasaPepe", with case and other characters kept.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    //Pierde el foco y no hay usuario: se propone el nombre del local sin espacios
                    if (!hasFocus && ((EditText) findViewById(R.id.et_reg_user)).getText().toString().trim().isEmpty()) {
                        ((EditText) findViewById(R.id.et_reg_user)).setText(((EditText) findViewById(R.id.et_reg_nombre_local)).getText().toString().replace(" ",""));
                    }
                }
            });
        }


        // Colocar el prefijo del teléfono
        String tenantPrefix = getPrefijoTenant();
        // A new registration always gets the tenant prefix. In edit mode it is applied only when
        // no phone was found, because the prefix view was then set to an empty string. Example: a
        // stored phone with prefijo 54 keeps "+54".
        if(dataLocalEdit == null || ((TextView) findViewById(R.id.prefijo)).getText().length() == 0){
            ((TextView) findViewById(R.id.prefijo)).setText(tenantPrefix);
        }

        // Runs after the fields are filled. It takes its WhatsApps from the stored configuration's
        // local, not from the intent extra.
        cargarWhatsapp();

        //Configurar los botones de mostrar/ocultar password
        TextInputLayout passwordLayout = findViewById(R.id.layout_password);
        TextInputLayout repeatPasswordLayout = findViewById(R.id.layout_repeat_password);
        // Applied even in edit mode, where both layouts are hidden.
        setupNoFocusToggleButton(passwordLayout);
        setupNoFocusToggleButton(repeatPasswordLayout);
    }



    /**
     * Decides the number of rows from the stored local's maxLineasWhatsapp setting, or one row
     * when no local is stored. It inflates that many rows into containerWhatsapps. In edit mode
     * each row is filled from the stored WhatsApp at the same index.
     */
    private void cargarWhatsapp(){
        // region Cargar whatsapps
        LinearLayout containerWhatsapps = findViewById(R.id.containerWhatsapps);
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        List<MedioContacto> whatsapps = new ArrayList<>();
        // Type 1 marks a WhatsApp, and the stored order is kept so row i can be filled from
        // whatsapps.get(i).
        if(configuracionGeneral.local != null){
            // region parsear datos del local
            for(MedioContacto medio : configuracionGeneral.local.getData().getMedioDeContactoList()){
                // tipo 1: whatsapp
                if(medio.tipo == 1){
                    whatsapps.add(medio);
                }
            }
            // endregion
        }

        String tenantPrefix = getPrefijoTenant();
        // One row is the default for a new registration, where no local is stored yet.
        int maxLineasWhatsapp = 1;
        if(configuracionGeneral.local != null){
            try {
                // A missing or non-numeric setting makes parseInt throw. The catch then shows a
                // toast and sets zero rows, so no WhatsApp can be entered and validar later fails
                // at its "at least one WhatsApp" check.
                maxLineasWhatsapp = Integer.parseInt(configuracionGeneral.local.getConfig(ConfigLocalField.maxLineasWhatsapp));

            }catch (Exception e){
                Toast.makeText(this, "Error al obtener la configuración de whatsapps del local W1", Toast.LENGTH_SHORT).show();
                maxLineasWhatsapp = 0;
            }
        }

        for(int i = 0; i < maxLineasWhatsapp; i++){
            // Inflated without a parent and attached to the container at the end of the iteration.
            View itemWhatsapp = LayoutInflater.from(this).inflate(R.layout.item_whatsapp_registracion_rediseno, null);

            // With a single line the description is hidden, since there is only one number to tell
            // apart, and the row gets the tenant prefix. With several lines, row 0 keeps its
            // prefix from the layout or from the stored contact.
            if(maxLineasWhatsapp == 1) {
                itemWhatsapp.findViewById(R.id.et_reg_whatsapp_descripcion).setVisibility(View.GONE);

                // Colocar el prefijo del teléfono
                ((TextView) itemWhatsapp.findViewById(R.id.prefijo)).setText(tenantPrefix);
            }

            // The layout's label is rewritten by dropping its first character and prefixing the
            // row number plus "º w". For a label reading "Whatsapp" and i = 1 the result is "2º
            // whatsapp". The label text must not be empty, or substring(1, 0) throws.
            if(i > 0){
                // Si es segundo whatsapp y tiene mas de 1, actualizamos el label
                String labelNroWhatsapp = ((TextView) itemWhatsapp.findViewById(R.id.reg_01_label_whatsapp)).getText().toString();
                labelNroWhatsapp = String.format("%sº w", String.valueOf(i + 1)).concat(
                        labelNroWhatsapp.substring(1, labelNroWhatsapp.length())
                );
                ((TextView) itemWhatsapp.findViewById(R.id.reg_01_label_whatsapp)).setText(labelNroWhatsapp);

                // Colocar el prefijo del teléfono
                ((TextView) itemWhatsapp.findViewById(R.id.prefijo)).setText(tenantPrefix);
            }

            /*CONTADOR*/
            Utils.setContador(this, (EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp), ((TextView) itemWhatsapp.findViewById(R.id.contadorCaracteresWhatsapp)), configuracionGeneral.pais.longitudWhatsapp);

            //Crear listener de whatsapp
            if(configuracionGeneral.local == null){
                // region Registracion normal (nuevo local)
                itemWhatsapp.findViewById(R.id.et_reg_whatsapp).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    // The listener is set on et_reg_whatsapp itself, so this parameter is the
                    // EditText, not the row. View.findViewById returns the view itself when the id
                    // matches, which is why the lookups below still find it.
                    @Override
                    public void onFocusChange(View itemWhatsapp, boolean hasFocus) {
                        //Pierde el foco: formatear el whatsapp y copiarlo al teléfono
                        if (!hasFocus) {
                            // The number is formatted before being read, so the phone field
                            // receives the formatted value.
                            evaluar_input_whatsapp(itemWhatsapp.findViewById(R.id.et_reg_whatsapp));
                            String content = ((EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp)).getText().toString();
                            // Only the row that first loses focus while the phone is blank fills
                            // it; later rows leave it alone.
                            copyToPhone(content);
                        }
                    }
                });
                // endregion
            } else{
                // region Edicion de perfil (tiene local)
                if(whatsapps.size() > i){
                    ((TextView) itemWhatsapp.findViewById(R.id.prefijo)).setText(Utils.validString(whatsapps.get(i).prefijo) ? "+" + whatsapps.get(i).prefijo : "");
                    ((EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp)).setText(Utils.validString(whatsapps.get(i).valor) ? whatsapps.get(i).valor : "");
                    ((EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp_descripcion)).setText(Utils.validString(whatsapps.get(i).descripcion) ? whatsapps.get(i).descripcion : "");
                }
                // endregion
            }


            // Rows are appended in index order, so container child i is row i. validar,
            // verifyWhatsappEnUso and goToSecondStep walk these children and expect every child to
            // contain et_reg_whatsapp and et_reg_whatsapp_descripcion. Edit-mode rows get no focus
            // listener, so they are formatted only when validar runs.
            containerWhatsapps.addView(itemWhatsapp);
        }
        // endregion
    }

    /**
     * Builds a "+" followed by the country's WhatsApp code from the stored configuration, for
     * example codigoWhatsapp 54 gives "+54". It returns an empty string when no country is stored.
     */
    private String getPrefijoTenant(){
        String resultado = "";
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        Pais pais = configuracionGeneral.pais;
        if(pais != null){
            resultado = "+" + pais.codigoWhatsapp;
        }
        return resultado;
    }

    /**
     * Writes the WhatsApp into the phone field only while that field is blank after trimming, so a
     * phone the user typed is never overwritten.
     */
    private void copyToPhone(String content) {
        EditText input_telefono = (EditText) findViewById(R.id.et_reg_telefono);
        if(input_telefono.getText().toString().trim().isEmpty()){
            input_telefono.setText(content);
        }
    }

    /* hide de progress_dialog */
    @Override
    protected void onPause() {
        // Step two is started without finishing this activity, so the activity pauses then. Hiding
        // the dialog here keeps "Verificando" from staying on screen when the user comes back.
        hideProgressDialog();
        super.onPause();
    }

    /* hide de progress_dialog */
    @Override
    protected void onDestroy() {
        // The dialog is hidden again in case the activity is destroyed without passing through
        // onPause first.
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * A field initializer runs when the activity is constructed, so this listener already exists
     * when onCreate attaches it. It expects each day's CheckBox to sit directly in a
     * ConstraintLayout whose third child (index 2) is that day's EditText. Reordering the layout
     * breaks the cast.
     */
    private final CompoundButton.OnCheckedChangeListener checked_listener = new   CompoundButton.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(CompoundButton chk, boolean isChecked) {
            // Obtener el elemento ConstraintLayout padre del chk checkbox
            ConstraintLayout constraintLayout = (ConstraintLayout) chk.getParent();
            // Obtener el EditText contenido en el padre ConstraintLayout
            EditText edit = (EditText) constraintLayout.getChildAt(2);
            if (isChecked) {
                // The text is cleared so closed days reach goToSecondStep with empty hours and
                // pass the hours-length check in validar. Unchecking re-enables the field but does
                // not bring the old text back.
                edit.setText("");
                edit.setEnabled(false);
                edit.setBackground(getDrawable(R.drawable.bg_edit_day_close));
            } else {
                edit.setEnabled(true);
                edit.setBackground(getDrawable(R.drawable.background_edit_rediseno));

            }
        }
    };

    /**
     * The argument may be the row or the EditText itself, because findViewById matches the view's
     * own id first. Every caller here passes the EditText. The text is trimmed and replaced with
     * whatever Utils.parsearWhatsapp returns.
     */
    private void evaluar_input_whatsapp(View itemWhatsapp){
        String phone = ((EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp)).getText().toString().trim();
        ((EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp)).setText( Utils.parsearWhatsapp(phone) );
    }

    @Override
    public void onClick(View view) {
        // Only the two ids registered in onCreate reach this switch.
        switch (view.getId()){
            case R.id.icon_atras:
                back_pressed();
                break;
            case R.id.boton_siguiente_reg_01:
                // Remote checks start only after every local check passes. validar has already
                // reformatted the WhatsApp fields by the time this returns.
                if( validar() ) {
                    // region Verificar nombre de local
                    showProgressDialog("Verificando");

                    String nombreLocal = ((EditText) findViewById(R.id.et_reg_nombre_local)).getText().toString().trim();
                    ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
                    String local_id = configuracionGeneral.usuario.idLocal;
                    String nombreLocalMinusculas = nombreLocal.toLowerCase();
                    // A blank idLocal is sent as null instead of an empty string. The lowercased
                    // name is sent both through Utils.getOldClave and as is.
                    Call<Response> call = ApiUtils.getApiServiceVendedor().existNameLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), (local_id == null || local_id.trim().isEmpty()) ? null : local_id, Utils.getOldClave(nombreLocal.toLowerCase(), this), nombreLocalMinusculas);
                    call.enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                            hideProgressDialog();
                            // Only HTTP 200 is acted on. Any other status just leaves the form as
                            // it is, with the dialog already hidden.
                            if(response.code() == 200){
                                Response data = response.body();
                                if(data != null){
                                    // Error code 0 means the store name was accepted. The
                                    // user-name call is started from inside this callback, so it
                                    // runs only after the name check succeeds.
                                    if (data.getErrorCode() == 0) {
                                        findViewById(R.id.warning_lcal_ya_registrado).setVisibility(View.GONE);
                                        // region Verificar nombre de usuario
                                        String usuarioInput = ((EditText) findViewById(R.id.et_reg_user)).getText().toString().trim();

                                        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(ActivityRegistracion_01.this);
                                        long usuario_id = configuracionGeneral.usuario.idVendedor;
                                        String usuarioMinusculas = usuarioInput.toLowerCase();
                                        // Same pattern as the store-name call, using the seller id
                                        // from the stored configuration and the lowercased user
                                        // name.
                                        Call<Response> callUsuario = ApiUtils.getApiServiceVendedor().existUserNameVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),  String.valueOf(usuario_id), Utils.getOldClave(usuarioInput.toLowerCase(), ActivityRegistracion_01.this), usuarioMinusculas);
                                        callUsuario.enqueue(new Callback<Response>() {
                                            @Override
                                            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                                                hideProgressDialog();
                                                if(response.code() == 200){
                                                    Response data = response.body();
                                                    if(data != null){
                                                        if (data.getErrorCode() == 0) {
                                                            findViewById(R.id.warning_usuario_ya_registrado).setVisibility(View.GONE);
                                                            // In edit mode the WhatsApp-in-use check is skipped
                                                            // and step two opens directly.
                                                            if (getIntent().getSerializableExtra("dataLocal") != null) {
                                                                // Si se está editando el perfil, no hay que verificar el whatsapp
                                                                goToSecondStep();
                                                            } else{
                                                                // Avanzar siguiente paso
                                                                verifyWhatsappEnUso();
                                                            }

                                                        } else{
                                                            hideProgressDialog();
                                                            // A rejected user name shows its warning, the
                                                            // server's message and moves focus to the user field
                                                            // so it can be corrected.
                                                            findViewById(R.id.warning_usuario_ya_registrado).setVisibility(View.VISIBLE);
                                                            Toast.makeText(ActivityRegistracion_01.this , data.getMessage(), Toast.LENGTH_SHORT).show();
                                                            findViewById(R.id.et_reg_user).requestFocus();
                                                        }
                                                    } else{
                                                        hideProgressDialog();
                                                        // An empty body is handled like a rejected user
                                                        // name, but with the generic error text.
                                                        findViewById(R.id.warning_usuario_ya_registrado).setVisibility(View.VISIBLE);
                                                        Toast.makeText(ActivityRegistracion_01.this , Utils.getErrorGenerico(ActivityRegistracion_01.this), Toast.LENGTH_SHORT).show();
                                                        findViewById(R.id.et_reg_user).requestFocus();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Response> call, Throwable t) {
                                                // Covers network and conversion failures of the
                                                // user-name call.
                                                Toast.makeText(getApplicationContext() , getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // endregion
                                    }else{
                                        hideProgressDialog();
                                        // A rejected store name shows its warning, the server's
                                        // message and moves focus to the name field.
                                        findViewById(R.id.warning_lcal_ya_registrado).setVisibility(View.VISIBLE);
                                        Toast.makeText(ActivityRegistracion_01.this , data.getMessage(), Toast.LENGTH_SHORT).show();
                                        findViewById(R.id.et_reg_nombre_local).requestFocus();
                                    }
                                }else{
                                    hideProgressDialog();
                                    // An empty body is handled like a rejected store name, but
                                    // with the generic error text.
                                    findViewById(R.id.warning_lcal_ya_registrado).setVisibility(View.VISIBLE);
                                    Toast.makeText(ActivityRegistracion_01.this , Utils.getErrorGenerico(ActivityRegistracion_01.this), Toast.LENGTH_SHORT).show();
                                    findViewById(R.id.et_reg_nombre_local).requestFocus();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {
                            // Covers network and conversion failures of the store-name call.
                            hideProgressDialog();
                            Toast.makeText(getApplicationContext() , getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                        }
                    });

                    // endregion
                }
                break;
        }
    }

    private void verifyWhatsappEnUso(){
        // findViewById on the container returns the first matching descendant, so only the first
        // row's WhatsApp is checked. With rows "" and "1123456789", the first row is empty and
        // step two opens without any check.
        String whatsapp = ((EditText)((LinearLayout) findViewById(R.id.containerWhatsapps)).findViewById(R.id.et_reg_whatsapp)).getText().toString().trim();
        if(whatsapp.isEmpty()){
            goToSecondStep();
            return;
        }
        // The trimmed number is sent both as is and through Utils.getOldClave.
        Call<ResponseWhatsappEnUso> call = ApiUtils.getApiServiceVendedor().isWhatsappEnUso(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),  whatsapp, Utils.getOldClave(whatsapp, this));
        call.enqueue(new Callback<ResponseWhatsappEnUso>() {
            @Override
            public void onResponse(Call<ResponseWhatsappEnUso> call, retrofit2.Response<ResponseWhatsappEnUso> response) {
                // The dialog is hidden only on HTTP 200, before the body is inspected.
                if(response.code() == 200){
                    hideProgressDialog();
                    ResponseWhatsappEnUso data = response.body();
                    if(data != null){
                        // With error code 0, data.data true means the number is already assigned
                        // to a store. That opens the choice dialog instead of moving on.
                        if(data.getErrorCode() == 0){
                            // Existe local asignado al Whatsapp
                            if(data.data){
                                // Usar estrategia de desbloqueo
                                openDialogComoSeguimos();
                            }else{
                                // Avanzar
                                goToSecondStep();
                            }
                        }else{
                            // A non-zero error code shows the server's message and leaves the form
                            // as it is.
                            Toast.makeText(ActivityRegistracion_01.this , data.getMessage() , Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // An empty body reuses the user-name warning and moves focus to the user
                        // field.
                        findViewById(R.id.warning_usuario_ya_registrado).setVisibility(View.VISIBLE);
                        Toast.makeText(ActivityRegistracion_01.this , Utils.getErrorGenerico(ActivityRegistracion_01.this), Toast.LENGTH_SHORT).show();
                        findViewById(R.id.et_reg_user).requestFocus();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseWhatsappEnUso> call, Throwable t) {
                // Covers network and conversion failures of the WhatsApp check.
                hideProgressDialog();
                Toast.makeText(getApplicationContext() , getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog's listener gets the string "SIGUIENTE" to continue to step two. Any other value
     * opens the password recovery dialog instead.
     */
    private void openDialogComoSeguimos(){
        DialogWhatsappEnUso dlgWhatsappEnUso = new DialogWhatsappEnUso(this, new DialogOptionListener() {
            @Override
            public void objeto_seleccionado(Object obj) {
                if(obj.toString().equals("SIGUIENTE")){
                    goToSecondStep();
                }else{
                    new DialogRecuperarContrasenia(ActivityRegistracion_01.this).show();
                }
            }
        });
        dlgWhatsappEnUso.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a toast and scrolls
     * or moves focus to the offending area. The order is: store name, user name, password
     * (registration only), at least one WhatsApp, WhatsApp format, country code, phone length,
     * mail, mail length, hours. The WhatsApp fields are reformatted first, even when a later check
     * fails.
     */
    private boolean validar(){
        ScrollView scroll = (ScrollView) findViewById(R.id.scrollview);
        LinearLayout containerWhatsapps = findViewById(R.id.containerWhatsapps);

        // Formatear todos los whatsapps
        for (int i = 0; i < containerWhatsapps.getChildCount(); i++) {
            View itemWhatsapp = containerWhatsapps.getChildAt(i);
            // Formatting comes first so the length and country-code checks below see the formatted
            // value, and so goToSecondStep reads that same value.
            evaluar_input_whatsapp(itemWhatsapp.findViewById(R.id.et_reg_whatsapp));
        }

        // Nombre local
        if( ((EditText) findViewById(R.id.et_reg_nombre_local)).getText().toString().trim().isEmpty() ){
            Toast.makeText(this , "Ingresá el nombre de la tienda", Toast.LENGTH_SHORT).show();
            // The scroll is posted so it runs on a later pass of the UI thread instead of inside
            // the click handling.
            scroll.post(new Runnable() {
                public void run() {
                    scroll.smoothScrollTo(0, 0);
                }
            });
            return false;
        } else {
            int maxLongitudNombre = getResources().getInteger(R.integer.max_longitud_nombre_local);
            // Emptiness is tested on the trimmed text but length on the raw text, so trailing
            // spaces count toward the limit. With a limit of 30, a 29-letter name plus two spaces
            // fails.
            if(((EditText) findViewById(R.id.et_reg_nombre_local)).getText().toString().length() > maxLongitudNombre){
                Toast.makeText(this , "El nombre de la tienda excede el límite de " + maxLongitudNombre + " caracteres", Toast.LENGTH_LONG).show();
                scroll.post(new Runnable() {
                    public void run() {
                        scroll.smoothScrollTo(0, 0);
                    }
                });
                return false;
            }
        }
        // Usuario
        if( ((EditText) findViewById(R.id.et_reg_user)).getText().toString().trim().isEmpty() ){
            Toast.makeText(this , "Ingresá tu nombre de usuario", Toast.LENGTH_SHORT).show();
            scroll.post(new Runnable() {
                public void run() {
                    scroll.smoothScrollTo(0, 0);
                }
            });
            return false;
        }

        // Contraseña
        Intent intent = getIntent();
        ResponseGetLocalVendedor dataLocalEdit = (ResponseGetLocalVendedor) intent.getSerializableExtra("dataLocal");
        // The password checks apply only when registering. In edit mode the fields are hidden and
        // hold the stored password.
        if(dataLocalEdit == null){
            // Registro
            if( ((EditText) findViewById(R.id.et_reg_pass)).getText().toString().trim().isEmpty() ){
                Toast.makeText(this , "Ingresá tu contraseña", Toast.LENGTH_SHORT).show();
                scroll.post(new Runnable() {
                    public void run() {
                        scroll.smoothScrollTo(0, 0);
                    }
                });
                return false;
            } else {
                // Verificar contenido de las contraseñas
                String contrasenia = ((EditText) findViewById(R.id.et_reg_pass)).getText().toString();
                String contrasenia_repeat = ((EditText) findViewById(R.id.et_reg_pass_repeat)).getText().toString();
                // Compared before trimming, so "abc " and "abc" do not match.
                if(!contrasenia.equals(contrasenia_repeat)){
                    Toast.makeText(this , "Las contraseñas no coinciden", Toast.LENGTH_SHORT).show();
                    scroll.post(new Runnable() {
                        public void run() {
                            scroll.smoothScrollTo(0, 0);
                        }
                    });
                    return false;
                } else {
                    // verificar largo de la contrasenia
                    contrasenia = contrasenia.trim();
                    // Length is measured after trimming. "ab cd" has 5 characters and passes,
                    // while " abcd " trims to 4 and fails.
                    if(contrasenia.length() < 5){
                        Toast.makeText(this, getString(R.string.error_password_min_length), Toast.LENGTH_SHORT).show();
                        findViewById(R.id.et_reg_pass).requestFocus();
                        scroll.post(new Runnable() {
                            @Override
                            public void run() {
                                scroll.smoothScrollTo(0, 0);
                            }
                        });
                        return false;
                    }
                }
            }
        }

        // Verificar existencia de al menos un whatsapp
        boolean existeAlMenosUnWhatsapp = false;
        // Any non-empty row sets the flag. The loop does not stop early, which has no effect on
        // the result.
        for (int i = 0; i < containerWhatsapps.getChildCount(); i++) {
            View itemWhatsapp = containerWhatsapps.getChildAt(i);
            if(!((EditText) itemWhatsapp.findViewById(R.id.et_reg_whatsapp)).getText().toString().trim().isEmpty()){
                existeAlMenosUnWhatsapp = true;
            }
        }
        if(!existeAlMenosUnWhatsapp){
            String mensaje = getString(R.string.error_registration_empty_contact_list);
            // Edit mode uses its own message for the same condition.
            if (getIntent().getSerializableExtra("dataLocal") != null) {
                mensaje = getString(R.string.error_edit_profile_empty_contact_list);
            }
            Toast.makeText(this , mensaje, Toast.LENGTH_SHORT).show();
            // Guards the case of zero rows, which happens when the WhatsApp setting could not be
            // parsed.
            if(containerWhatsapps.getChildCount() > 0){
                ((EditText) containerWhatsapps.getChildAt(0).findViewById(R.id.et_reg_whatsapp)).requestFocus();
            }
            scroll.post(new Runnable() {
                public void run() {
                    // Scrolls to the contact section's label instead of the top of the form.
                    scroll.smoothScrollTo(0, findViewById(R.id.reg_01_label_informacion_contacto).getTop());
                }
            });
            return false;
        }

        // Verificar el formato y la longitud de cada whatsapp
        ConfiguracionGeneral configuracionGeneral = Utils.getConfiguracion(this);
        // The country's WhatsApp length from the stored configuration is the digit count every
        // non-empty row must match.
        int longitudWhatsapp = configuracionGeneral.pais.longitudWhatsapp;
        for (int i = 0; i < containerWhatsapps.getChildCount(); i++) {
            View itemWhatsapp = containerWhatsapps.getChildAt(i);
            EditText et_whatsapp = itemWhatsapp.findViewById(R.id.et_reg_whatsapp);
            String whatsapp = et_whatsapp.getText().toString().trim();

            if(whatsapp.length() > 0){
                // Empty rows are skipped. Each non-empty row must pass Utils.validWhatsapp for the
                // country's length, and the first row that fails gets focus.
                if(!Utils.validWhatsapp(whatsapp, longitudWhatsapp)){
                    Toast.makeText(this , "El Whatsapp debe tener "+longitudWhatsapp+" dígitos. No debe incluir el código de país, + o 0 al principio, ni el 15", Toast.LENGTH_LONG).show();
                    et_whatsapp.requestFocus();
                    return false;
                }
            }
        }

        // Verificar que el whatsapp NO contenga el codigo de país
        for (int i = 0; i < containerWhatsapps.getChildCount(); i++) {
            View itemWhatsapp = containerWhatsapps.getChildAt(i);
            EditText et_whatsapp = itemWhatsapp.findViewById(R.id.et_reg_whatsapp);
            String whatsapp = et_whatsapp.getText().toString().trim();
            // Runs after the format check and rejects a number starting with "+", with "00" or
            // with the country's phone code. For a code "54", "5411223344" is rejected.
            if(whatsapp.startsWith("+") || whatsapp.startsWith(configuracionGeneral.pais.codigoTelefonico) || whatsapp.startsWith("00")){
                Toast.makeText(this , "El whatsapp no debe contener el código de país. Solamente código de área y número", Toast.LENGTH_LONG).show();
                et_whatsapp.requestFocus();
                return false;
            }
        }

        int maxLongitudTelefono = getResources().getInteger(R.integer.max_longitud_telefono);
        // The phone is optional, so only its trimmed length is capped, by max_longitud_telefono.
        if(((EditText) findViewById(R.id.et_reg_telefono)).getText().toString().trim().length() > maxLongitudTelefono){
            Toast.makeText(this , "El teléfono es demasiado largo", Toast.LENGTH_SHORT).show();
            findViewById(R.id.et_reg_telefono).requestFocus();
            return false;
        }

        // Verificar mail
        if( !((EditText) findViewById(R.id.et_reg_mail)).getText().toString().trim().isEmpty() ){
            // Mail is optional and its format is checked only when something was typed.
            if( !Utils.validMail(((EditText) findViewById(R.id.et_reg_mail)).getText().toString().trim()) ){
                Toast.makeText(this , "Ingresá un mail válido", Toast.LENGTH_SHORT).show();
                findViewById(R.id.et_reg_mail).requestFocus();
                return false;
            }
        }

        int maxLongitudMail = getResources().getInteger(R.integer.max_longitud_mail);
        // Compared after trimming, against max_longitud_mail.
        if(((EditText) findViewById(R.id.et_reg_mail)).getText().toString().trim().length() > maxLongitudMail){
            Toast.makeText(this , "El mail es demasiado largo", Toast.LENGTH_SHORT).show();
            findViewById(R.id.et_reg_mail).requestFocus();
            return false;
        }

        int maxLongitudHorario = getResources().getInteger(R.integer.max_longitud_horario);
        // Every day's hours text is capped at max_longitud_horario after trimming. Closed days are
        // empty and pass, and focus is not moved.
        for (Integer id : Arrays.asList(R.id.et_reg_lunes, R.id.et_reg_martes, R.id.et_reg_miercoles, R.id.et_reg_jueves, R.id.et_reg_viernes, R.id.et_reg_sabado, R.id.et_reg_domingo)){
            if(((EditText) findViewById(id)).getText().toString().trim().length() > maxLongitudHorario){
                Toast.makeText(this , "Revisá los horarios. Alguno de ellos es demasiado largo", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Reached only when every check above passed.
        return true;
    }

    /**
     * Asks for confirmation before leaving, with a message that depends on whether this is a
     * registration or an edit. Only the primary option closes the screen; the other callbacks are
     * left empty.
     */
    private void back_pressed(){
        Intent intent = getIntent();
        ResponseGetLocalVendedor dataLocalEdit = (ResponseGetLocalVendedor) intent.getSerializableExtra("dataLocal");
        String titulo = getString((dataLocalEdit == null) ? R.string.confirm_Cancelar_Registracion : R.string.confirm_Cancelar_EdicionPerfil);

        Utils.confirmacion(getSupportFragmentManager(), titulo, new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                // The framework's onBackPressed is called directly because this class overrides
                // it. Calling onBackPressed() here would re-enter back_pressed and show the dialog
                // again.
                ActivityRegistracion_01.super.onBackPressed();
            }
            @Override
            public void onSecondaryOptionClicked() {}

            @Override
            public void onThirdOptionClicked() {

            }

            @Override
            public void onClose() {

            }
        });
    }

    /*NAVIGATE*/
    //Guarda todo en el objeto fragment01, creado para poder pasarlo
    private void goToSecondStep(){
        // Packs trimmed form values into a serializable object. Contacts are added in this order:
        // each non-empty WhatsApp (type 1), then mail (type 3), then phone (type 2). Two WhatsApps
        // and a mail without a phone give types [1, 1, 3]. Empty fields add nothing.
        SerializableRegistrationData01 data = new SerializableRegistrationData01();
        data.nombreLocal = ((EditText) findViewById(R.id.et_reg_nombre_local)).getText().toString().trim();
        data.usuario = ((EditText) findViewById(R.id.et_reg_user)).getText().toString().trim();
        // In edit mode this is the stored password prefilled by onCreate, since the field is
        // hidden.
        data.pwd = ((EditText) findViewById(R.id.et_reg_pass)).getText().toString().trim();
        String mail = ((EditText) findViewById(R.id.et_reg_mail)).getText().toString().trim();
        String telefono = ((EditText) findViewById(R.id.et_reg_telefono)).getText().toString().trim();
        List<MedioContacto> medioDeContactoList = new ArrayList<>();

        LinearLayout containerWhatsapps = findViewById(R.id.containerWhatsapps);
        for (int i = 0; i < containerWhatsapps.getChildCount(); i++) {
            View itemWhatsapp = containerWhatsapps.getChildAt(i);
            EditText et_whatsapp = itemWhatsapp.findViewById(R.id.et_reg_whatsapp);
            EditText et_whatsapp_descripcion = itemWhatsapp.findViewById(R.id.et_reg_whatsapp_descripcion);
            String whatsapp = et_whatsapp.getText().toString().trim();
            String whatsapp_descripcion = et_whatsapp_descripcion.getText().toString().trim();
            if(!whatsapp.isEmpty()){
                // tipo 1: whatsapp
                MedioContacto medioDeContacto = new MedioContacto(1, whatsapp, whatsapp_descripcion, null);
                medioDeContactoList.add(medioDeContacto);
            }
        }

        if(!mail.isEmpty()){
            // tipo 3: mail
            MedioContacto medioDeContacto = new MedioContacto(3, mail, "", null);
            medioDeContactoList.add(medioDeContacto);
        }

        if(!telefono.isEmpty()){
            // tipo 2: teléfono
            MedioContacto medioDeContacto = new MedioContacto(2, telefono, "", null);
            medioDeContactoList.add(medioDeContacto);
        }
        data.medioDeContactoList = medioDeContactoList;

        // A closed day's hours are empty, because checked_listener cleared them.
        data.lunes = ((EditText) findViewById(R.id.et_reg_lunes)).getText().toString().trim();
        data.martes = ((EditText) findViewById(R.id.et_reg_martes)).getText().toString().trim();
        data.miercoles = ((EditText) findViewById(R.id.et_reg_miercoles)).getText().toString().trim();
        data.jueves = ((EditText) findViewById(R.id.et_reg_jueves)).getText().toString().trim();
        data.viernes = ((EditText) findViewById(R.id.et_reg_viernes)).getText().toString().trim();
        data.sabado = ((EditText) findViewById(R.id.et_reg_sabado)).getText().toString().trim();
        data.domingo = ((EditText) findViewById(R.id.et_reg_domingo)).getText().toString().trim();

        // The closed flags travel separately from the hours text, so step two gets both.
        data.cerrado_lunes =( (CheckBox) findViewById(R.id.cerrado_lunes) ).isChecked();
        data.cerrado_martes =( (CheckBox) findViewById(R.id.cerrado_martes) ).isChecked();
        data.cerrado_miercoles =( (CheckBox) findViewById(R.id.cerrado_miercoles) ).isChecked();
        data.cerrado_jueves =( (CheckBox) findViewById(R.id.cerrado_jueves) ).isChecked();
        data.cerrado_viernes =( (CheckBox) findViewById(R.id.cerrado_viernes) ).isChecked();
        data.cerrado_sabado =( (CheckBox) findViewById(R.id.cerrado_sabado) ).isChecked();
        data.cerrado_domingo =( (CheckBox) findViewById(R.id.cerrado_domingo) ).isChecked();

        Intent intent = new Intent(this, ActivityRegistracion_02.class);
        Bundle b = new Bundle();
        b.putSerializable("data_fragment01", data);

        // Obtener el intent y recuperar el objeto serializable
        Intent intentRecibido = getIntent();
        ResponseGetLocalVendedor dataLocalEdit = (ResponseGetLocalVendedor) intentRecibido.getSerializableExtra("dataLocal");
        // Forwarded as received, null when registering, so step two runs in the same mode.
        b.putSerializable("dataLocal", dataLocalEdit);

        intent.putExtras(b);
        // This activity is not finished, so returning from step two shows this form with its
        // fields intact.
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same confirmation dialog as the toolbar back icon.
        back_pressed();
    }

    /**
     * Looks up the Material end icon inside the layout and makes it not focusable and hidden from
     * accessibility services. Tapping the show/hide toggle therefore does not move focus away from
     * the password field. The layout must have an end icon configured, or the lookup returns null.
     */
    private void setupNoFocusToggleButton(TextInputLayout textInputLayout) {
        View toggleButton = textInputLayout.findViewById(R.id.text_input_end_icon);
        toggleButton.setFocusable(false);
        toggleButton.setFocusableInTouchMode(false);
        toggleButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
