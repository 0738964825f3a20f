/*
 * Shows a seller's local profile from the ResponseGetLocalVendedor passed in the "dataLocal"
 * extra: profile rows, contact rows, features, FAQ and opening hours. It also lets the seller
 * replace or remove the local's logo. The logo flow is a chain: openSelectionDialog picks camera
 * or gallery, and onActivityResult hands the image to the cropper. The crop result is scaled to
 * the configured size and passed to subirImagenLogo, and a successful upload or removal calls
 * obtenerDataLocal to reload the local and refresh the logo widget. Failures surface through
 * toggleNoConnectionScreen, which owns the single errorDialogFragment reference. The field data is
 * set in onCreate and replaced only by obtenerDataLocal.
 */
package com.selbezo.frontend.vendedor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.selbezo.entities.CaracteristicaLocal;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.FAQVendedor;
import com.selbezo.entities.Horario;
import com.selbezo.entities.IdNameBooleanItem;
import com.selbezo.entities.MedioContacto;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.frontend.ActivityContactoVendedor;
import com.selbezo.frontend.ActivityCustomVendedor;
import com.selbezo.frontend.ActivityMiLocal;
import com.selbezo.frontend.ActivityRegistracion_01;
import com.selbezo.frontend.DialogCamaraGaleria;
import com.selbezo.frontend.adapters.faq.AdapterFAQDetalleLocal;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.password.ActivityCambiarPasswordVendedor;
import com.selbezo.frontend.password.IPassword;
import com.selbezo.frontend.perfil.IPerfil;
import com.selbezo.frontend.perfil.ItemPerfil;
import com.selbezo.requests.RequestUploadLogoLocal;
import com.selbezo.responses.NewResponse;
import com.selbezo.responses.ResponseGetAllCaracteristicas;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.LogoWidget;
import com.selbezo.ws.ApiUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles its own clicks through onClick, which tells the back icon, edit button, retry and notify
 * views apart by id.
 */
public class ActivityPerfilVendedor extends ActivityCustomVendedor implements View.OnClickListener, IPerfil, IPassword {

    /**
     * Request code for the camera intent; onActivityResult requires it together with RESULT_OK
     * before reading image_path.
     */
    public static final int REQUEST_IMAGE_CAPTURE_EVENTO = 2;
    /**
     * Request code for the gallery chooser; the data URI of its result is checked for readability
     * and then cropped.
     */
    public static final int REQUEST_IMAGE_GALLERY = 3;
    /**
     * Request code for the change-password screen; a RESULT_OK reply to it also finishes this
     * profile.
     */
    public static final int REQUEST_CHANGE_PASSWORD= 600;
    /**
     * Arguments attached by replaceFragment to each fragment it shows, holding "edit" = true; the
     * same Bundle instance is reused each time.
     */
    private Bundle fBundle;
    /**
     * Absolute path of the temporary file the camera writes to. It is set in sacar_foto and read
     * back in onActivityResult, because the image is taken from this file and not from the result
     * intent.
     */
    private static String image_path = "";
    private LogoWidget logoWidget;
    /**
     * Profile taken from the intent extra, later replaced by obtenerDataLocal after a logo change;
     * everything in onCreate after the null check relies on it being non-null.
     */
    private ResponseGetLocalVendedor data;
    /**
     * Full feature catalog, either from the cached configuration or from the features web call;
     * cargar_caracteristicasItem splits it against the local's own feature list.
     */
    public List<CaracteristicaLocal> caracteristicas;
    private RecyclerView mRecyclerViewFaqVendedor;
    private AdapterFAQDetalleLocal mAdapterFaqVendedor;
    private TextView itemNameLocalEncabezado, sinFaqVendedor;
    /**
     * Holds the two coach-mark steps so they are shown one after another.
     */
    private FancyShowCaseQueue mQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(this).inflate(R.layout.activity_perfil_vendedor_rediseno, null);
        setContentView(view);

        View btn_atras = findViewById(R.id.icon_atras);
        itemNameLocalEncabezado = findViewById(R.id.toolbar_title);

        fBundle = new Bundle();
        fBundle.putBoolean("edit", true);

        // The profile is only read from the launching intent; onCreate issues no request for it.
        data = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");

        // Without a profile nothing below can be filled, so an error dialog with retry is shown
        // and onCreate returns before any listener or view is set up.
        if (data == null)
        {
            // The message becomes the error dialog's text, and the retry button is enabled.
            toggleNoConnectionScreen(true, true, "No se pudo obtener el perfil");
            return;
        }

        Utils.getConfiguracion(this);

        logoWidget = (LogoWidget) findViewById(R.id.logo_widget);
        logoWidget.setCallback(new LogoWidget.ILogoWidgetCallback() {

            // Opens the camera/gallery picker only when the local's puedeTenerLogo config parses
            // as true; Boolean.parseBoolean treats null or any text other than "true" (any case)
            // as false, so the tap then does nothing.
            @Override
            public void onUpload() {

                if (data != null) {
                    if (Boolean.parseBoolean(data.getConfig(ConfigLocalField.puedeTenerLogo))) {
                        openSelectionDialog();
                    }
                }
                else
                {
                    toggleNoConnectionScreen(true, false, null);
                }

            }

            @Override
            public void onRemove() {
                // Asks for confirmation first; only the primary option removes the logo, while the
                // other three callbacks leave everything as is.
                Utils.confirmacion(getSupportFragmentManager(), getString(R.string.confirm_RemoveLogo), new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        // A null bitmap means removal: subirImagenLogo then shows "Eliminando
                        // logo" and sends the request without imagenBase64.
                        subirImagenLogo(null);
                        // Runs as soon as the removal request is queued, not after the server
                        // answers.
                        ActivityMiLocal.clearDataLocal();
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
        });

        if (data != null) {
            // The logo area has three states. Logo allowed with an existing value shows the image.
            // Allowed without one shows the placeholder with the upload option. Not allowed shows
            // the placeholder with the options hidden.
            if (Boolean.parseBoolean(data.getConfig(ConfigLocalField.puedeTenerLogo))) {
                logoWidget.mostrarOpcionUpload();
                if (Utils.validString(data.getData().getLogo())) {
                    logoWidget.setVisibilityLogos(View.GONE, View.VISIBLE);
                    logoWidget.setLogo(data.getData().getLogo());
                } else {
                    logoWidget.setVisibilityLogos(View.VISIBLE, View.GONE);
                    logoWidget.sinFoto();
                }
            } else {
                logoWidget.setVisibilityLogos(View.VISIBLE, View.GONE);
                logoWidget.ocultarOpciones(true);
            }
        }

        // The toolbar title and the first profile row both show the local's name.
        itemNameLocalEncabezado.setText(data.getData().getNombre());

        ItemPerfil itemNombreLocal = findViewById(R.id.itemNombreLocal);
        itemNombreLocal.setValue(data.getData().getNombre());

        ItemPerfil itemNombre = findViewById(R.id.itemNombre);
        itemNombre.setValue(data.getData().getUsuario());

        ItemPerfil itemDireccion = findViewById(R.id.itemDireccion);
        // The address may hold HTML markup; Html.fromHtml(...).toString() keeps only its text.
        itemDireccion.setValue(Html.fromHtml(data.getData().getDireccion()).toString());

        // Only the first MAIL contact is shown; with none, the row shows an empty string.
        List<MedioContacto> itemsMail = MedioContacto.findAllByMedioContactoTipo(data.getData().getMedioDeContactoList(), MedioContactoTipo.MAIL);
        ItemPerfil itemEmail = findViewById(R.id.itemEmail);
        itemEmail.setValue(itemsMail.isEmpty() ? "" : itemsMail.get(0).valor);

        List<MedioContacto> itemsWhatsApp = MedioContacto.findAllByMedioContactoTipo(data.getData().getMedioDeContactoList(), MedioContactoTipo.WHATSAPP);
        ItemPerfil itemWhatsApp = findViewById(R.id.itemWhatsapp);
        // Only the first WhatsApp contact is formatted, as prefix, number and description in
        // parentheses; with none the row is empty.
        if (!itemsWhatsApp.isEmpty()) {
            MedioContacto mc = itemsWhatsApp.get(0);
            String prefijo = "";
            if (mc.prefijo != null)
            {
                // Normalises the prefix to start with "+": "9" becomes "+9", while "+9" stays
                // unchanged.
                prefijo = mc.prefijo.startsWith("+") ? mc.prefijo : "+" + mc.prefijo;
            }
            // Example: prefijo "9", valor "1234", descripcion null gives "+9 1234 (-)". With a
            // null prefijo the text starts with a space: " 1234 (-)".
            String occupation = prefijo + " " + mc.valor + " (" + (itemsWhatsApp.get(0).descripcion != null ? itemsWhatsApp.get(0).descripcion : "-") + ")";
            itemWhatsApp.setValue(occupation);
        }
        else
        {
            itemWhatsApp.setValue("");
        }

        // Every contact, of any type, also gets its own row with icon and value in
        // container_contacto; when the list is null or empty, the contact label is hidden instead.
        if (data.getData().getMedioDeContactoList() != null && !data.getData().getMedioDeContactoList().isEmpty() )
        {

            for (int j=0; j<data.getData().getMedioDeContactoList().size(); j++) {
                View vv = LayoutInflater.from(this).inflate(R.layout.item_contacto_rediseno, null);
                MedioContacto contacto =  data.getData().getMedioDeContactoList().get(j);
                ((ImageView)vv.findViewById(R.id.imagen)).setImageDrawable(ContextCompat.getDrawable(this,MedioContacto.getDrawable(contacto)));
                ((TextView)vv.findViewById(R.id.valor)).setText(Utils.showPrefijo(contacto, true));
                vv.setTag(contacto);
                ((LinearLayout)findViewById(R.id.container_contacto)).addView(vv);
            }

        }
        else
        {
            findViewById(R.id.label_contacto).setVisibility(View.GONE);
        }

        // Fills the feature lists, possibly only after a web call returns, so this section can
        // appear later than the rest of the screen.
        cargar_caracteristicas();

        // The FAQ list comes straight from the profile; an empty or placeholder list shows the "no
        // FAQ" text.
        cargar_faq_vendedor(data.getData().getFaq());

        // The minimum-purchase row is visible only when the value is non-null and non-empty.
        if (data.getData().getCompraMinimaParaEnvio() != null && !data.getData().getCompraMinimaParaEnvio().isEmpty()) {
            ItemPerfil itemCompraMinima = findViewById(R.id.itemCompraMinima);
            itemCompraMinima.setValue(data.getData().getCompraMinimaParaEnvio());
            itemCompraMinima.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.itemCompraMinima).setVisibility(View.GONE);
        }

        cargarHorarios(data);

        ItemPerfil itemDescripcion = findViewById(R.id.itemDescripcion);
        // Falls back to a string resource when the description is null or empty.
        itemDescripcion.setValue(data.getData().getDescripcion() != null && !data.getData().getDescripcion().isEmpty() ? data.getData().getDescripcion() : getString(R.string.cargadireccion));

        ItemPerfil itemPassword = findViewById(R.id.itemPassword);
        itemPassword.setButtonText(getString(R.string.modificar_editar_perfil));
        // The password row's button starts ActivityCambiarPasswordVendedor for a result; see
        // REQUEST_CHANGE_PASSWORD.
        itemPassword.setButtonListenerPass(v -> toCambiarPassword());

        // BOTÓN PRINCIPAL
        findViewById(R.id.btnEditarPerfil).setOnClickListener(this);

        btn_atras.setOnClickListener(this);

        // Runs last, after the views it focuses on have been filled.
        showFancy();
    }


    /**
     * Builds two coach-mark overlays, one on the items block and one on the edit button, and
     * queues them so the second appears after the first is closed. Each uses showOnce with its own
     * key, so the library displays it only the first time for that key. The skip and help controls
     * in both custom layouts are hidden.
     */
    private void showFancy() {

        mQueue = new FancyShowCaseQueue();

        FancyShowCaseView mKaliFancyV = new FancyShowCaseView.Builder(this)
                .fitSystemWindows(true)
                .focusOn(findViewById(R.id.layoutItems))
                .showOnce("PerfilVendedor-Pantalla")
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.layout_fancy_view, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        TextView mKaliText = (TextView) view.findViewById(R.id.fancyViewText);
                        mKaliText.setText(getString(R.string.coach_vendedor_perfil_pantalla));

                        View mSaltar = view.findViewById(R.id.saltarFancyView);
                        mSaltar.setVisibility(View.GONE);
                        View mFancyHelp = view.findViewById(R.id.fancyViewHelp);
                        mFancyHelp.setVisibility(View.GONE);
                    }
                })
                .build();

        FancyShowCaseView mKalikFancyV = new FancyShowCaseView.Builder(this)
                .fitSystemWindows(true)
                .focusOn(findViewById(R.id.btnEditarPerfil))
                .showOnce("PerfilVendedor-ModificarPerfil")
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        TextView mKaliText = (TextView) view.findViewById(R.id.fancyViewText);
                        mKaliText.setText(getString(R.string.coach_vendedor_perfil_modificar));

                        View mSaltar = view.findViewById(R.id.saltarFancyView);
                        mSaltar.setVisibility(View.GONE);
                        View mFancyHelp = view.findViewById(R.id.fancyViewHelp);
                        mFancyHelp.setVisibility(View.GONE);
                    }
                })
                .build();

        // The order of add is the order in which the overlays are shown.
        mQueue.add(mKaliFancyV)
                .add(mKalikFancyV);

        mQueue.show();

    }

    /**
     * Builds one line per Horario as "<day name>: <hours>", or "Cerrado" when closed, in list
     * order. idDia 1 to 7 maps to the day_of_week1..7 strings, and any other value adds no day
     * name, leaving just ": ...". Example: [{idDia 1, "9-18"}, {idDia 7, cerrado}] gives day-1
     * name + ": 9-18", a newline, then day-7 name + ": Cerrado".
     */
    private void cargarHorarios(ResponseGetLocalVendedor data) {
        ItemPerfil itemHorarios = findViewById(R.id.itemHorarios);

        String horarios = "";

        for (Horario h : data.getData().getHorarioList()) {
            switch (h.idDia) {
                case 1:
                    horarios += getString(R.string.day_of_week1);
                    break;
                case 2:
                    horarios += getString(R.string.day_of_week2);
                    break;
                case 3:
                    horarios += getString(R.string.day_of_week3);
                    break;
                case 4:
                    horarios += getString(R.string.day_of_week4);
                    break;
                case 5:
                    horarios += getString(R.string.day_of_week5);
                    break;
                case 6:
                    horarios += getString(R.string.day_of_week6);
                    break;
                case 7:
                    horarios += getString(R.string.day_of_week7);
                    break;
            }

            // Every line, including the last, gets a trailing "\n" here; the last one is cut
            // below.
            horarios += ": " + (h.cerrado ? "Cerrado" : h.horario) + "\n";
        }

        try {
            // Removes the final "\n". The isEmpty check keeps an empty list from calling
            // substring(0, -1), so zero entries yield "".
            if (!horarios.isEmpty()) {
                horarios = horarios.substring(0, horarios.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemHorarios.setValue(horarios);
    }

    /**
     * Uses the feature catalog cached in the configuration when present and fills the lists at
     * once. Otherwise it fetches the catalog asynchronously and fills them in the callback. In
     * both cases caracteristicas is set before cargar_caracteristicasItem runs.
     */
    private void cargar_caracteristicas() {
        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        if (config.caracteristicasList != null) {
            caracteristicas = config.caracteristicasList;
            cargar_caracteristicasItem();
        }
        else {
            retrofit2.Call<ResponseGetAllCaracteristicas> call = ApiUtils.getApiServiceVendedor().getAllCaracteristicasNoBlock(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), getString(R.string.ws_caracteristicas_filtro_vendedor), Utils.getOldClave(ActivityPerfilVendedor.this), Utils.getDeviceId(ActivityPerfilVendedor.this));
            call.enqueue(new Callback<ResponseGetAllCaracteristicas>() {
                @Override
                public void onResponse(Call<ResponseGetAllCaracteristicas> call, Response<ResponseGetAllCaracteristicas> response) {

                    hideProgressDialog();

                    // A 200 or any other HTTP response first closes an earlier error dialog; the
                    // branches below may open a new one.
                    toggleNoConnectionScreen(false, true, null);

                    if (response.code() == 200) {
                        ResponseGetAllCaracteristicas data = response.body();
                        if (data != null) {
                            // errorCode 0 means success; any other code shows the server's message
                            // in the error dialog.
                            if (data.getErrorCode() == 0) {
                                caracteristicas = data.data;
                                cargar_caracteristicasItem();
                            }
                            else
                            {
                                toggleNoConnectionScreen(true, true, data.getMessage());
                            }
                        }
                        else
                        {
                            toggleNoConnectionScreen(true, true, null);
                        }
                    } else {
                        // On a non-200 status the error body is parsed as NewResponse and its
                        // message is toasted; a missing or unparsable body falls back to the
                        // generic error text.
                        if (response.errorBody() != null) {
                            try {
                                NewResponse errorResponses = new Gson().fromJson(response.errorBody().charStream(), NewResponse.class);
                                Toast.makeText(ActivityPerfilVendedor.this, errorResponses.message, Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(ActivityPerfilVendedor.this, Utils.getErrorGenerico(ActivityPerfilVendedor.this), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivityPerfilVendedor.this, Utils.getErrorGenerico(ActivityPerfilVendedor.this), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetAllCaracteristicas> call, Throwable t) {
                    // The retry button is hidden for IOException failures and shown for any other
                    // throwable.
                    toggleNoConnectionScreen(true, !(t instanceof IOException), null);
                }
            });
        }
    }

    /**
     * Splits the catalog into checked and unchecked features and shows each group as one " -
     * "-joined line. A catalog feature is checked only when the local's list has an entry with its
     * id and activo true; all others, including features absent from the local list, are
     * unchecked. Example: catalog ids 1, 2, 3 and local entries {1 active, 3 inactive} give
     * checked "1" and unchecked "2 - 3", by each item's toString, in catalog order.
     */
    private void cargar_caracteristicasItem() {

        // Reads the profile again from the intent, not from the data field, so a reload by
        // obtenerDataLocal does not change this split.
        ResponseGetLocalVendedor data = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);


        ArrayList<CaracteristicaLocal> orden = new ArrayList<>();

        ArrayList<CaracteristicaLocal> selected = new ArrayList<>();
        // Starts as a copy of the whole catalog; matching active features are removed as found, so
        // the remaining ones keep catalog order.
        ArrayList<CaracteristicaLocal> notSelected = new ArrayList<>(caracteristicas);

        for (CaracteristicaLocal caracteristica : caracteristicas) {
            for (IdNameBooleanItem i : data.getData().getCaracteristicasList()) {
                if (i.id == caracteristica.caracteristicaLocalId) {
                    orden.add(caracteristica);

                    if (i.activo) {
                        selected.add(caracteristica);
                        notSelected.remove(caracteristica);
                    }
                    // Stops at the first local entry with a matching id, so a later duplicate id
                    // in the local list is never examined.
                    break;
                }
            }
        }

        for (CaracteristicaLocal caracteristica : caracteristicas) {
            boolean hit = false;
            for (CaracteristicaLocal caracteristicaLocal : orden) {
                if (caracteristicaLocal.caracteristicaLocalId == caracteristica.caracteristicaLocalId) {
                    hit = true;
                    break;
                }
            }

            if (!hit) {
                orden.add(caracteristica);
            }
        }

        ((TextView) findViewById(R.id.txt_checked)).setText(getListItems(selected, " - "));
        ((TextView) findViewById(R.id.txt_unchecked)).setText(getListItems(notSelected, " - "));

    }

    /**
     * Reference to the error dialog now shown, so a later call with forceOpen false can dismiss
     * it; each of the dialog's callbacks clears it.
     */
    private ErrorDialogFragment errorDialogFragment = null;
    /**
     * With forceOpen true, shows the error dialog, with a retry button only if showRetry, and
     * keeps its reference. The text is the given message or, when message is null, the default
     * no-connection subtitle. With forceOpen false, it dismisses the stored dialog if there is
     * one. Both paths first hide the progress dialog, so callers can use it as their last cleanup
     * step.
     */
    public void toggleNoConnectionScreen(boolean forceOpen, boolean showRetry, String message) {
        hideProgressDialog();

        if (forceOpen) {
            errorDialogFragment = Utils.showErrorDialog(getSupportFragmentManager(), showRetry, getString(R.string.error_title_default), message == null ? this.getString(R.string.no_conn_error_msg_sub_title) : message, false, new ErrorDialogFragment.IErrorDialogCallback() {

                @Override
                public void onRetry() {
                    // The dialog's buttons do nothing here beyond forgetting the reference.
                    errorDialogFragment = null;
                }

                @Override
                public void onGoHome() {
                    errorDialogFragment = null;
                }

                @Override
                public void onContact() {
                    errorDialogFragment = null;
                }

                @Override
                public void onBack() {
                    errorDialogFragment = null;
                }
            });
        } else {
            // DISMISS ERROR DIALOG
            if (errorDialogFragment != null) {
                Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
                errorDialogFragment = null;
            }
        }
    }

    /**
     * Shows the FAQ list in a vertical RecyclerView. The "no FAQ" text appears instead when the
     * list is null, empty, or a single entry whose question and answer are both null.
     */
    private void cargar_faq_vendedor(List<FAQVendedor> faqVendedorList) {

        mRecyclerViewFaqVendedor = findViewById(R.id.recyclerViewFaq);
        sinFaqVendedor = findViewById(R.id.sin_faq_vendedor);

        //aca seteamos recicler view

        if (faqVendedorList != null && !faqVendedorList.isEmpty()) {
            // A lone entry with null question and null answer is treated as no FAQ at all.
            if (faqVendedorList.size() == 1 && faqVendedorList.get(0).getQuestion() == null
                    && faqVendedorList.get(0).getAnswer() == null) {
                sinFaqVendedor.setVisibility(View.VISIBLE);
                mRecyclerViewFaqVendedor.setVisibility(View.GONE);
            } else {
                sinFaqVendedor.setVisibility(View.GONE);
                mRecyclerViewFaqVendedor.setVisibility(View.VISIBLE);


                LinearLayoutManager llm2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewFaqVendedor.setLayoutManager(llm2);

                mAdapterFaqVendedor = new AdapterFAQDetalleLocal(this, faqVendedorList);
                mRecyclerViewFaqVendedor.setAdapter(mAdapterFaqVendedor);
                mAdapterFaqVendedor.notifyDataSetChanged();
            }
        } else {

            sinFaqVendedor.setVisibility(View.VISIBLE);
            mRecyclerViewFaqVendedor.setVisibility(View.GONE);
        }
    }


    /**
     * Writes the given text into et_reg_telefono only when that field is blank after trimming, so
     * text already typed is never overwritten.
     */
    private void copyToPhone(String string) {
        if (((EditText) findViewById(R.id.et_reg_telefono)).getText().toString().trim().isEmpty()) {
            ((EditText) findViewById(R.id.et_reg_telefono)).setText(string);
        }
    }

    @Override
    protected void onPause() {
        // Hides any progress dialog before the activity leaves the foreground, so it is not left
        // attached to a paused screen.
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Same cleanup on destroy, so no progress dialog outlives the activity.
        hideProgressDialog();
        super.onDestroy();
    }


    /**
     * Normalises the WhatsApp field inside the given view through Utils.parsearWhatsapp and writes
     * the result back into the same field.
     */
    private void evaluar_input_whatsapp(View view) {
        String pattern = ((EditText) view.findViewById(R.id.et_reg_whatsapp)).getText().toString().trim();
        pattern = Utils.parsearWhatsapp(pattern);
        ((EditText) view.findViewById(R.id.et_reg_whatsapp)).setText(pattern);
    }


    @Override
    public void onClick(View view) {
        // Each id is checked separately; a view has one id, so at most one branch runs.
        if (view.getId() == R.id.back || view.getId() == R.id.icon_atras) {
            finish();
        }

        if (view.getId() == R.id.btnEditarPerfil) {
            // Opens the edit flow with the current profile, under the same "dataLocal" key this
            // screen reads.
            Intent intent = new Intent(this, ActivityRegistracion_01.class);
            intent.putExtra("dataLocal", data);
            startActivity(intent);
        }

        if (view.getId() == R.id.reintentar) {
            // Removes every fragment, including an open error dialog, then restarts this activity
            // with its original intent and finishes it, so onCreate runs again with the same
            // extras.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }

            startActivity(getIntent());
            finish();
        }

        if (view.getId() == R.id.notificar) {
            startActivity(new Intent(this, ActivityContactoVendedor.class));
        }
    }



    /**
     * Shows the camera-or-gallery dialog; each choice starts its flow and then dismisses the
     * dialog.
     */
    private void openSelectionDialog() {
        final DialogCamaraGaleria dialog =new DialogCamaraGaleria(this);
        dialog.setNueva_foto_click_listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disparar_camara();
                dialog.dismiss();
            }
        });
        dialog.setDesde_galeria_click_listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disparar_galeria();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Request code passed with the camera permission prompt.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Opens a chooser for any image type with ACTION_GET_CONTENT; the result arrives under
     * REQUEST_IMAGE_GALLERY, and any exception while starting it is shown in a toast with its
     * message.
     */
    public void disparar_galeria() {

        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, ""), REQUEST_IMAGE_GALLERY);
        } catch (Exception e) {
            Toast.makeText(this, "Error al abrir la galería: "+e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes the photo only when CAMERA permission is already granted; otherwise it only asks for
     * the permission, and no photo is taken in this call.
     */
    public void disparar_camara() {

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            sacar_foto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Creates a uniquely named temporary JPEG in the app's external pictures directory and stores
     * its path in image_path. It then asks a camera app to write the full image to that file.
     */
    private void sacar_foto() {
        // The prefix is "JPG_" plus a timestamp plus "_"; createTempFile appends a unique part and
        // ".jpg".
        String audioFileName = "JPG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = null;
        try {
            // If createTempFile throws IOException, file stays null and the toast below reports
            // the failure.
            file = File.createTempFile(
                    audioFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
        }

        if (file!=null) {
            image_path = file.getAbsolutePath();

            Uri imageUri = FileProvider.getUriForFile(this, "com.selbezo.aat.provider", new File(image_path));
            Intent cameraImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The result returns to onActivityResult under REQUEST_IMAGE_CAPTURE_EVENTO, with
            // image_path already pointing at the target file.
            startActivityForResult(cameraImageIntent, REQUEST_IMAGE_CAPTURE_EVENTO);
        } else {
            Toast.makeText(this,"Error C1 al abrir la cámara. Verificá que tengas memoria libre en el celular para grabar la foto",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reloads the local profile and, on success, replaces data and redraws only the logo widget;
     * the other rows keep the values set in onCreate. A bad status or empty body opens the error
     * dialog, and a network failure opens it without retry.
     */
    public void obtenerDataLocal() {
        showProgressDialog("Obteniendo datos");

        ConfiguracionGeneral config = Utils.getConfiguracion(this);
        // The local id comes from the stored configuration's user, not from data.
        retrofit2.Call<ResponseGetLocalVendedor> call = ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), config.usuario.idLocal);
        call.enqueue(new Callback<ResponseGetLocalVendedor>() {
            @Override
            public void onResponse(Call<ResponseGetLocalVendedor> call, Response<ResponseGetLocalVendedor> response) {
                if (response.code() == 200) {
                    hideProgressDialog();
                    ResponseGetLocalVendedor data = response.body();
                    if (data != null) {
                        if (data.getErrorCode() == 0) {
                            toggleNoConnectionScreen(false, true, null);
                            // Inside this callback data is the response; the activity's field is
                            // reached through ActivityPerfilVendedor.this.
                            ActivityPerfilVendedor.this.data = data;
                            if (Utils.validString(data.getData().getLogo())) {
                                logoWidget.setVisibilityLogos(View.GONE, View.VISIBLE);
                                logoWidget.setLogo(data.getData().getLogo());
                            } else {
                                logoWidget.setVisibilityLogos(View.VISIBLE, View.GONE);
                                logoWidget.sinFoto();
                            }
                        }
                    } else {
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else {
                    toggleNoConnectionScreen(true, true, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetLocalVendedor> call, Throwable t) {
                toggleNoConnectionScreen(true, !(t instanceof IOException), null);
            }
        });

    }


    /**
     * Uploads the given bitmap as the local's logo, or removes the logo when bitmap is null. The
     * image is sent Base64-encoded in RequestUploadLogoLocal. On success the event is logged to
     * Crashlytics, and obtenerDataLocal reloads the profile so the widget shows the server's
     * state.
     */
    private void subirImagenLogo(final Bitmap bitmap) {

        if (bitmap != null) {
            showProgressDialog("Subiendo logo");
        } else {
            showProgressDialog("Eliminando logo");
        }

        ConfiguracionGeneral config = Utils.getConfiguracion(ActivityPerfilVendedor.this);
        RequestUploadLogoLocal requestUploadLogoLocal = new RequestUploadLogoLocal();
        if (bitmap != null) {
            requestUploadLogoLocal.imagenBase64 = Utils.convert_base64(bitmap);
        }

        // The same call is made for upload and removal; only whether imagenBase64 is set differs.
        retrofit2.Call<com.selbezo.responses.Response> call = ApiUtils.getApiServiceVendedor().uploadLogoLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), config.usuario.idLocal, requestUploadLogoLocal);
        call.enqueue(new Callback<com.selbezo.responses.Response>() {

            @Override
            public void onResponse(Call<com.selbezo.responses.Response> call, Response<com.selbezo.responses.Response> response) {
                // The progress dialog is hidden before any branch, so it closes whatever the
                // outcome.
                hideProgressDialog();
                if (response.code() == 200) {
                    com.selbezo.responses.Response data = response.body();
                    if (data != null) {
                        if (data.getErrorCode() == 0) {
                            toggleNoConnectionScreen(false, true, null);
                            // Logs "subido" when the earlier profile had no valid logo and
                            // "cambiado" when it had one; this reads data before obtenerDataLocal,
                            // whose response replaces it.
                            if (bitmap != null) {
                                // the previously loaded local data tells whether a logo already existed
                                if (!(ActivityPerfilVendedor.this.data != null && Utils.validString(ActivityPerfilVendedor.this.data.getData().getLogo()))) {
                                    FirebaseCrashlytics.getInstance().log("Logo subido en ActivityPerfilVendedor");
                                } else {
                                    FirebaseCrashlytics.getInstance().log("Logo cambiado en ActivityPerfilVendedor");
                                }
                            } else {
                                FirebaseCrashlytics.getInstance().log("Logo eliminado en ActivityPerfilVendedor");
                            }
                            obtenerDataLocal();

                        } else {
                            toggleNoConnectionScreen(true, true, data.getMessage());
                        }
                    } else {
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else {
                    toggleNoConnectionScreen(true, true, null);
                }
            }

            @Override
            public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                // A network failure here only shows a toast; it does not open the error dialog.
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Routes results by request code. Camera and gallery images go to the cropper, the cropped
     * image is scaled and uploaded, and a successful password change closes this screen. Results
     * without RESULT_OK are ignored for each of these.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_IMAGE_CAPTURE_EVENTO || requestCode == REQUEST_IMAGE_GALLERY) {


            if (requestCode == REQUEST_IMAGE_CAPTURE_EVENTO && resultCode == RESULT_OK) {
                // The camera writes to image_path instead of returning data, so the file's
                // existence is the success check.
                File imgFile = new File(image_path);
                if (imgFile.exists()) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        // Any Exception thrown while decoding the file is caught below, and the
                        // cropper is then not opened.
                        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

                        llamar_recortador(Uri.fromFile(new File(imgFile.getAbsolutePath())));

                    } catch (Exception e) {
                        Toast.makeText(ActivityPerfilVendedor.this,"Error C3 al abrir la cámara",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityPerfilVendedor.this,"Error C2 al abrir la cámara",Toast.LENGTH_SHORT).show();
                }
            }

            if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == RESULT_OK) {
                // A null result intent has no URI to read, so a toast is shown and the method
                // returns.
                if (intent == null) {
                    Toast.makeText(this, "No se pudo obtener la imagen de galería", Toast.LENGTH_SHORT).show();
                    return;
                }



                try {
                    // Both streams are closed by try-with-resources; an unreadable URI throws
                    // IOException here, so the cropper opens only after both reads finish.
                    try (InputStream exifStream = getContentResolver().openInputStream(intent.getData())) {
                        new ExifInterface(exifStream);
                    }
                    try (InputStream bitmapStream = getContentResolver().openInputStream(intent.getData())) {
                        BitmapFactory.decodeStream(bitmapStream);
                    }

                    llamar_recortador(intent.getData());

                } catch (IOException e) {
                    Toast.makeText(this, "Error IO al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                } catch (OutOfMemoryError e) {
                    Toast.makeText(this, "No hay suficiente memoria para leer la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                }
            }
        }

        // The cropper's result comes back under the library's own request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    Bitmap bitmap= getBitmapFromUri(resultUri);
                    String tamanioFoto = Utils.getConfiguracion(this).app.tamanioFotoNormal;
                    // tamanioFoto has the form "<height>x<width>": "1024x768" gives alto 1024 and
                    // ancho 768. Without an "x", indexOf returns -1 and substring(0, -1) throws,
                    // which the general catch turns into a toast.
                    int alto = Integer.parseInt(tamanioFoto.substring(0, tamanioFoto.indexOf("x")));
                    int ancho = Integer.parseInt(tamanioFoto.substring(tamanioFoto.indexOf("x")+1));

                    // Resizes only when either side exceeds the limit. With limit 1024x768, a
                    // 2000x500 crop is resized (2000 > 768), while a 700x700 crop is sent as is.
                    if (bitmap.getWidth() > ancho || bitmap.getHeight() > alto) {
                        bitmap = Utils.resizeImage(bitmap, ancho, alto);
                    }

                    subirImagenLogo(bitmap);

                    // As with removal, this runs once the upload is queued, not after it succeeds.
                    ActivityMiLocal.clearDataLocal();
                } catch (IOException e) {
                    Toast.makeText(this, "Error IO al procesar la imagen", Toast.LENGTH_SHORT).show();
                } catch (OutOfMemoryError e) {
                    Toast.makeText(this, "No hay suficiente memoria para procesar la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                }
            }

        }

        // A RESULT_OK from the password screen also finishes this profile.
        if (requestCode == REQUEST_CHANGE_PASSWORD && resultCode == RESULT_OK)
        {
            finish();
        }
    }


    /**
     * Opens the cropper on the image with a fixed-ratio oval window, flipping disabled and a
     * "RECORTAR" button. Zero initial padding starts the window at the image's full extent. The
     * result returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void llamar_recortador(Uri uriFromGallery) {
        CropImage.activity(uriFromGallery)
                .setInitialCropWindowPaddingRatio(0)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setAllowFlipping(false)
                .setFixAspectRatio(true)
                .setCropMenuCropButtonTitle("RECORTAR")
                .start(this);
    }


    /**
     * Replaces whatever is in fragment_container with the given fragment, passing fBundle as its
     * arguments; with addBack true the change goes on the back stack, so Back undoes it.
     */
    private void replaceFragment(Fragment fragment, boolean addBack) {
        fragment.setArguments(fBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, null);
        if (addBack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void toValidarEmail() {

    }

    /**
     * Opened for a result so onActivityResult can close this screen after RESULT_OK.
     */
    @Override
    public void toCambiarPassword() {
        Intent intent = new Intent(this, ActivityCambiarPasswordVendedor.class);
        startActivityForResult(intent, REQUEST_CHANGE_PASSWORD);
    }

    /**
     * Joins items by their toString with the separator only between them: ["A","B","C"] with " - "
     * gives "A - B - C", one item gives "A", and an empty list gives "".
     */
    private String getListItems(List<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i<items.size(); i++) {
            sb.append(items.get(i));
            if (i < items.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Decodes the cropped image with ImageDecoder on Android 9 (API 28) and above, and with
     * MediaStore.Images.Media.getBitmap on older versions, where ImageDecoder does not exist.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(getContentResolver(), uri);
            return ImageDecoder.decodeBitmap(source);
        } else {
            return MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        }
    }

    @Override
    public void onEmail(String email) {

    }

    @Override
    public void onCode(String code) {

    }

    @Override
    public void onNoCode() {

    }

    @Override
    public void onPassword(String password, String repitePassword) {

    }

    @Override
    public String getEmail() {
        return null;
    }

}
