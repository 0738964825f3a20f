/*
 * Runs the last step of creating or editing a seller's store. It collects a description, the terms
 * acceptance and, on Android 13 and later, the notification permission, then joins them with the
 * step data carried in the launching Intent into one request. The "dataLocal" extra chooses the
 * path. Without it, a RequestInsertLocal is sent and a successful insert is followed by an
 * automatic login. With it, a RequestEditLocal is sent and a success returns to ActivityMiLocal. A
 * Finish click runs a debounce, the terms check, the notification check, length validation and a
 * confirmation dialog, in that order, before enviar_registracion fills in device details
 * asynchronously and sends the request. Permission denials are remembered in the
 * isNotificationPermissionDeny flag of the stored ConfiguracionGeneral, so later dialogs can tell
 * when the user has already refused.
 */
package com.selbezo.frontend;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selbezo.R;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.Horario;
import com.selbezo.entities.LocalUbicacionEnGaleria;
import com.selbezo.entities.LocalUbicacionEnGaleriaReq;
import com.selbezo.entities.SerializableRegistrationData01;
import com.selbezo.entities.SerializableRegistrationData02;
import com.selbezo.entities.SerializableRegistrationData03;
import com.selbezo.entities.SerializableRegistrationData04;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.dialog.TermAndConditionsDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.perfil.ProfileUserVendedor;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.requests.RequestEditLocal;
import com.selbezo.requests.RequestInsertLocal;
import com.selbezo.requests.RequestLoginUser;
import com.selbezo.responses.Response;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.responses.ResponseLogin;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jaredrummler.android.device.DeviceName;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The activity is its own click listener for the toolbar back icon and the Finish button, and
 * onClick tells them apart by view id. Any other view registered with this listener falls through
 * without action.
 */
public class ActivityRegistracion_05 extends ActivityCustomVendedor implements View.OnClickListener{

    /**
     * This is the same view as R.id.boton_siguiente_reg_03. The checkbox listener enables and
     * disables that view through findViewById rather than through this field.
     */
    private View btnFinish;
    /**
     * Holds the terms link text. A click opens the terms dialog, and setNotificationEnabled
     * replaces its text once notifications are granted.
     */
    private TextView txtTYC;
    /**
     * The terms checkbox. Besides gating the Finish button, its visibility at send time is what
     * fills aceptaTyC in both request types.
     */
    private CheckBox checkbox;
    /**
     * The elapsedRealtime value of the last click onClick accepted. Starting at 0 lets the first
     * click through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;
    /**
     * Used only for the settings screen opened from the permission button in onCreate.
     * onActivityResult matches this code to re-check whether notifications are now enabled.
     */
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 600;
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires. Its callback receives whether POST_NOTIFICATIONS was
     * granted.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGranted) {
                            // Actualizar configuración
                            ConfiguracionGeneral configuracion = Utils.getConfiguracion(getApplicationContext());
                            // Persisting the denial means the permission button in onCreate later
                            // passes true to Utils.showNotificationsPermissionDialog instead of
                            // false.
                            configuracion.app.isNotificationPermissionDeny = true;
                            Utils.setConfiguracion(getApplicationContext(), configuracion);

                            // A true result means the user denied the permission but the system
                            // will still show its prompt, so the explanation dialog offers to ask
                            // again. A false result right after a denial means the system will not
                            // prompt again, so the user is sent toward the app settings.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityRegistracion_05.this,
                                    Manifest.permission.POST_NOTIFICATIONS)) {
                                showExplanationDialog();
                            } else {
                                showGoToSettingsDialog();
                            }
                        } else {
                            // El usuario concedió el permiso
                            setNotificationEnabled();
                        }
                    }
                });
            });


    /**
     * Sets up the screen and decides which block is visible. When editing, the stored description
     * and the terms acceptance are preloaded. On Android 13 and later, either the permission block
     * or the Finish block is shown, depending on whether notifications are already enabled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflate = LayoutInflater.from(this);
        setContentView(inflate.inflate(R.layout.activity_registracion_05_rediseno, null));

        View icon_atras = findViewById(R.id.icon_atras);
        TextView txtTitle = findViewById(R.id.toolbar_title);

        txtTitle.setText("Información adicional");
        icon_atras.setOnClickListener(this);

        btnFinish = findViewById(R.id.boton_siguiente_reg_03);
        btnFinish.setOnClickListener(this);
        // Passes the description field, its character counter view and the maximum length resource
        // to Utils.setContador. valido later re-checks the same maximum.
        Utils.setContador(this, (EditText) findViewById(R.id.et_desc_final), (TextView) findViewById(R.id.contadorCaracteresDescripcionLocal), getResources().getInteger(R.integer.max_longitud_desc_local));

        // The extra is present only when an existing store is being edited. The checks below
        // assume getData() is non-null whenever dataLocal is.
        ResponseGetLocalVendedor dataLocal = (ResponseGetLocalVendedor) getIntent().getSerializableExtra("dataLocal");
        // The cursor is moved to the end of the prefilled text so typing continues after it.
        if (dataLocal != null && dataLocal.getData().getDescripcion() != null) {
            ((EditText) findViewById(R.id.et_desc_final)).setText(dataLocal.getData().getDescripcion());
            ((EditText) findViewById(R.id.et_desc_final)).setSelection(dataLocal.getData().getDescripcion().length());
        }

        EditText etDescLocal = findViewById(R.id.et_desc_final);
        // The emoji filter is installed after the prefill. Text set earlier by setText has not
        // passed through this filter, and only later input is filtered.
        etDescLocal.setFilters(new InputFilter[] {new Utils.EmojiExcludeFilter()});

        checkbox = findViewById(R.id.checkbox_tyc);
        // The Finish button is enabled only while the box is checked. Unchecking it disables the
        // button again.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> findViewById(R.id.boton_siguiente_reg_03).setEnabled(isChecked));
        txtTYC = findViewById(R.id.txt_tyc);
        txtTYC.setLinkTextColor(Color.BLUE);
        txtTYC.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms URL is read from the stored configuration at click time and handed to
        // TermAndConditionsDialogFragment under the "url" key.
        txtTYC.setOnClickListener(view -> {
            ConfiguracionGeneral conf = Utils.getConfiguracion(this);
            String urlTyc = conf.app.tycUrl;
            TermAndConditionsDialogFragment fragment = new TermAndConditionsDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("url", urlTyc);
            fragment.setArguments(args);
            fragment.show(getSupportFragmentManager(), null);
        });
        // For a new store the box starts unchecked. For an edit it mirrors the stored aceptaTyC
        // value.
        checkbox.setChecked(dataLocal != null && dataLocal.getData().getAceptaTyC());
        // If terms were already accepted, the checkbox and terms text are hidden and Finish is
        // shown enabled, so the user is not asked again.
        if (dataLocal != null && dataLocal.getData().getAceptaTyC()) {
            findViewById(R.id.layout_siguiente).setVisibility(View.VISIBLE);
            findViewById(R.id.container_permission).setVisibility(View.GONE);
            findViewById(R.id.boton_siguiente_reg_03).setEnabled(true);
            checkbox.setVisibility(View.GONE);
            txtTYC.setVisibility(View.GONE);
        }

        // TIRAMISU is API 33, where POST_NOTIFICATIONS became a runtime permission. Older versions
        // skip the permission block entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if notification permission is enabled
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // If notifications are already on, Finish is shown immediately and the permission
            // button never gets a listener.
            if (notificationManager.areNotificationsEnabled()) {
                findViewById(R.id.container_permission).setVisibility(View.GONE);
                findViewById(R.id.layout_siguiente).setVisibility(View.VISIBLE);
            } else {
                // The state is re-checked at click time because the user may have enabled
                // notifications since the screen was created.
                findViewById(R.id.btn_permission).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!notificationManager.areNotificationsEnabled()) {
                            ConfiguracionGeneral configuracion = Utils.getConfiguracion(getApplicationContext());
                            boolean isNotificationPermissionDeny = configuracion.app.isNotificationPermissionDeny;

                            // The first callback asks the system for the permission. The second
                            // opens this app's details page in Settings through
                            // startActivityForResult, so returning from it triggers the re-check
                            // in onActivityResult.
                            Utils.showNotificationsPermissionDialog(ActivityRegistracion_05.this, getSupportFragmentManager(), isNotificationPermissionDeny,
                                    getString(R.string.notification_permission_needed_title),
                                            getString(R.string.notification_permission_needed_message), getString(R.string.notification_permission_settings_message),
                                            getString(R.string.notification_action_accept), getString(R.string.notification_action_open_settings), getString(R.string.contactar),
                                            getString(R.string.common_cancel), R.drawable.dialog_pregunta, false, () -> {
                                       requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                    }, () -> {
                                        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:"
                                        // URI built from getPackageName opens the system settings
                                        // page for this app.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", ActivityRegistracion_05.this.getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_PERMISSION);
                                    }
                            );
                        }
                    }
                });
            }
        } else {
            // Below TIRAMISU
            findViewById(R.id.container_permission).setVisibility(View.GONE);
            findViewById(R.id.layout_siguiente).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shown when the permission was denied but can still be requested. It passes false and the
     * info icon. Its settings option uses plain startActivity, so returning from Settings does not
     * run onActivityResult's re-check.
     */
    private void showExplanationDialog() {
        // Explica por qué necesitas el permiso

        Utils.showNotificationsPermissionDialog(ActivityRegistracion_05.this, getSupportFragmentManager(), false,
                getString(R.string.notification_permission_needed_title),
                getString(R.string.notification_permission_needed_message), getString(R.string.notification_permission_settings_message),
                getString(R.string.notification_action_accept), getString(R.string.notification_action_open_settings), getString(R.string.contactar),
                getString(R.string.common_cancel), R.drawable.dialog_info, false, () -> {
                    requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }, () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
        });
    }

    /**
     * Shown when the system will no longer prompt. It passes true and the settings title, so the
     * dialog leans toward opening the app settings. As in showExplanationDialog, Settings is
     * opened with startActivity.
     */
    private void showGoToSettingsDialog() {
        // Explica y redirige a la configuración

        Utils.showNotificationsPermissionDialog(ActivityRegistracion_05.this, getSupportFragmentManager(), true,
                getString(R.string.notification_permission_settings_title),
                getString(R.string.notification_permission_needed_message), getString(R.string.notification_permission_settings_message),
                getString(R.string.notification_action_accept), getString(R.string.notification_action_open_settings), getString(R.string.contactar),
                getString(R.string.common_cancel), R.drawable.dialog_info, false, () -> {
                    requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }, () -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
        });
    }

    /**
     * Called after a grant from the launcher or after a re-check in onActivityResult. It shows the
     * HTML terms string and swaps the permission block for the Finish block.
     */
    private void setNotificationEnabled() {
        // Html.fromHtml with a flags argument exists only from API 24 (N). Older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtTYC.setText(Html.fromHtml(getString(R.string.registration_tyc2_rediseno), Html.FROM_HTML_MODE_LEGACY));
        } else {
            txtTYC.setText(Html.fromHtml(getString(R.string.registration_tyc2_rediseno)));
        }
       findViewById(R.id.container_permission).setVisibility(View.GONE);
       findViewById(R.id.layout_siguiente).setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the progress dialog when leaving the foreground keeps it from lingering. Network
     * callbacks that finish later call hideProgressDialog again.
     */
    @Override
    protected void onPause() {
        hideProgressDialog();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * Handles the back icon and Finish. Clicks within 1000 ms of the last accepted one are
     * dropped. For example, with the last accepted click at 5000 ms, a click at 5600 ms gives 600
     * < 1000 and returns. A click at 6100 ms is accepted and becomes the new mLastClickTime.
     */
    @Override
    public void onClick(View v) {
        // Prevent spamming on the button
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;
        else
            mLastClickTime = SystemClock.elapsedRealtime();
        int id = v.getId();
        if (id == R.id.icon_atras) {
            // This calls the superclass back handling directly, bypassing any onBackPressed
            // override in this class.
            super.onBackPressed();
        } else if (id == R.id.boton_siguiente_reg_03) {
            // This repeats the terms check with a toast, in case Finish is reached while the box
            // is unchecked.
            if (!checkbox.isChecked()) {
                Toast.makeText(this, R.string.register_vendedor_not_accepted_tyc, Toast.LENGTH_SHORT).show();
                return;
            }
            // Check if the permission for notifications is granted
            NotificationManager notificationManager = null;
            // On API 33 and later, saving goes ahead only if notifications are enabled. Otherwise
            // one of the permission dialogs is shown, and the user must press Finish again after
            // granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationManager = getSystemService(NotificationManager.class);
                if (notificationManager.areNotificationsEnabled()) {
                    save();
                    return;
                }

                // Checkear primero si ya se pidió, y si se rechazó y no preguntar más
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // Check if should show rationale
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.POST_NOTIFICATIONS)) {
                        showExplanationDialog();
                    } else {
                        showGoToSettingsDialog();
                    }
                }
            } else  {
                // Below API 33 there is no runtime notification permission, so the save goes
                // straight ahead.
                save();
            }
        }
    }

    /**
     * After validation, the user must confirm. The message reads as a create or a modify depending
     * on whether dataLocal is present. Only the primary option leads to enviar_registracion. The
     * other options and closing the dialog leave the screen unchanged.
     */
    private void save() {
        if(valido()) {
            Serializable dataLocal = getIntent().getSerializableExtra("dataLocal");
            String message = getString(dataLocal == null? R.string.confirm_ABMLocal_Alta : R.string.confirm_ABMLocal_Modif);
            Utils.confirmacion(getSupportFragmentManager(), message, new CustomDialogFragment.ICustomDialogCallback() {
                @Override
                public void onPrimaryOptionClicked() {
                    enviar_registracion();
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

    /**
     * Compares the trimmed description length against the same resource limit used by the counter.
     * For example, with a limit of 500, text of 502 characters whose last two are spaces trims to
     * 500 and passes. Text of 501 visible characters fails and shows a toast.
     */
    private boolean valido() {
        if (((EditText)findViewById(R.id.et_desc_final)).getText().toString().trim().length() > getResources().getInteger(R.integer.max_longitud_desc_local)) {
            Toast.makeText(this, "La descripción es demasiado larga", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the Intent extras and the description field, then sends it. The
     * progress dialog is shown first and is hidden by the network callbacks. Missing step 3 or
     * step 4 data ends the method before any request is built. The path is chosen the same way as
     * in save, so a retry from the error dialog repeats the same kind of request.
     */
    private void enviar_registracion() {
        showProgressDialog("Enviando");

        SerializableRegistrationData01 data_fragment01 = (SerializableRegistrationData01) getIntent().getSerializableExtra("data_fragment01");
        SerializableRegistrationData02 data_fragment02 = (SerializableRegistrationData02) getIntent().getSerializableExtra("data_fragment02");

        final SerializableRegistrationData03 serializableRegistrationData03 = (SerializableRegistrationData03) getIntent().getSerializableExtra("data_fragment03");
        SerializableRegistrationData04 data_fragment04 = (SerializableRegistrationData04) getIntent().getSerializableExtra("data_fragment04");

        if(serializableRegistrationData03 == null || data_fragment04 == null)
            return;

        ConfiguracionGeneral conf = Utils.getConfiguracion(this);
        Serializable dataLocal = getIntent().getSerializableExtra("dataLocal");

        // Insert path. It includes the password and the push token, which the edit path does not
        // send.
        if(dataLocal == null) {
            RequestInsertLocal aux = new RequestInsertLocal();
            // The FCM token stored in the configuration is sent so the server can reach this
            // device.
            aux.push_id = conf.app.fcmToken;

            aux.nombreLocal = data_fragment01.nombreLocal;
            aux.usuario = data_fragment01.usuario;
            aux.pwd = data_fragment01.pwd;
            aux.medioDeContactoList = data_fragment01.medioDeContactoList;

            // Each gallery location entry is copied into a request entry holding its dimension id
            // and its value. For example, two entries for floor and number become two
            // LocalUbicacionEnGaleriaReq objects in the same order.
            if (data_fragment02.ubicacionEnGaleria != null && !data_fragment02.ubicacionEnGaleria.isEmpty()) {
                aux.ubicacionEnGaleria = new ArrayList<>();
                for (LocalUbicacionEnGaleria localUbicacionEnGaleria : data_fragment02.ubicacionEnGaleria)
                    aux.ubicacionEnGaleria.add(new LocalUbicacionEnGaleriaReq(localUbicacionEnGaleria.getIdGaleriaEstructuraDimension(), localUbicacionEnGaleria.getValor()));
            } else {
                // With no gallery entries, a single entry is sent with dimension id 1 and the
                // plain store number numLocal.
                aux.ubicacionEnGaleria = new ArrayList<>();
                aux.ubicacionEnGaleria.add(new LocalUbicacionEnGaleriaReq(1, data_fragment02.numLocal));
            }

            aux.direccion = data_fragment02.dirLocal;
            aux.codGaleria = data_fragment02.codGaleria;
            aux.idGaleria = data_fragment02.idGaleria;
            aux.latitud = data_fragment02.latLocal;
            aux.longitud = data_fragment02.longLocal;
            // With no proposed gallery, the proposal fields are sent as false and empty strings
            // rather than being left null.
            if(data_fragment02.nuevaGaleria == null){
                aux.galeriaPropuesta = false;
                aux.galeriaPropuestaNombre = "";
                aux.galeriaPropuestaDireccion = "";
                aux.galeriaPropuestaNumero = "";
            }else{
                aux.galeriaPropuesta = true;
                aux.galeriaPropuestaNombre = data_fragment02.nuevaGaleria.gal_nombre;
                aux.galeriaPropuestaDireccion = data_fragment02.nuevaGaleria.gal_direccion;
                aux.galeriaPropuestaNumero = data_fragment02.nuevaGaleria.gal_nro_local;
            }

            aux.caracteristicasId = serializableRegistrationData03.caracteristicas_id;
            aux.compraMinimaParaEnvio = serializableRegistrationData03.minEnvios;
            // Days are numbered 1 for lunes through 7 for domingo. A day is included when its
            // schedule text is not blank or it is marked closed. For example, martes "" with
            // cerrado_martes false is skipped. Domingo "" with cerrado_domingo true becomes
            // Horario(7, "", true).
            aux.horarioList = new ArrayList<>();
            if (!data_fragment01.lunes.trim().isEmpty() || data_fragment01.cerrado_lunes)
                aux.horarioList.add(new Horario(1,data_fragment01.lunes,data_fragment01.cerrado_lunes));
            if (!data_fragment01.martes.trim().isEmpty() || data_fragment01.cerrado_martes)
                aux.horarioList.add(new Horario(2,data_fragment01.martes,data_fragment01.cerrado_martes));
            if (!data_fragment01.miercoles.trim().isEmpty() || data_fragment01.cerrado_miercoles)
                aux.horarioList.add(new Horario(3,data_fragment01.miercoles,data_fragment01.cerrado_miercoles));
            if (!data_fragment01.jueves.trim().isEmpty() || data_fragment01.cerrado_jueves)
                aux.horarioList.add(new Horario(4,data_fragment01.jueves,data_fragment01.cerrado_jueves));
            if (!data_fragment01.viernes.trim().isEmpty() || data_fragment01.cerrado_viernes)
                aux.horarioList.add(new Horario(5,data_fragment01.viernes,data_fragment01.cerrado_viernes));
            if (!data_fragment01.sabado.trim().isEmpty() || data_fragment01.cerrado_sabado)
                aux.horarioList.add(new Horario(6,data_fragment01.sabado,data_fragment01.cerrado_sabado));
            if (!data_fragment01.domingo.trim().isEmpty() || data_fragment01.cerrado_domingo)
                aux.horarioList.add(new Horario(7,data_fragment01.domingo,data_fragment01.cerrado_domingo));

            aux.faq = data_fragment04.getQuestions();

            aux.descripcion = ((EditText)findViewById(R.id.et_desc_final)).getText().toString().trim();

            // The key is the MD5 of the store name concatenated with a string resource. The edit
            // path computes it the same way.
            aux.clave = Utils.md5(aux.nombreLocal+getString(R.string.clave_servicios));
            // In the insert path dataLocal is absent, so onCreate never hid the checkbox and this
            // evaluates to true.
            aux.aceptaTyC = checkbox.getVisibility() == View.VISIBLE;

            aux.imei = Utils.getDeviceId(this);
            // The platform SDK level is sent as a decimal string, for example "33".
            aux.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
            aux.versionApp = "2.1.0.3-187";

            // The model name is fetched asynchronously, so insert_local is called from inside the
            // callback. This guarantees modeloDisp is set before the request leaves. For example,
            // manufacturer "Maker", market name "Phone", model "M1" gives "Maker Phone(M1)".
            DeviceName.with(this).request(new DeviceName.Callback() {
                @Override
                public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                    String manufacturer = info.manufacturer;
                    String marketName = info.marketName;
                    String modelu = info.model;

                    aux.modeloDisp =  manufacturer + " " + marketName + "(" + modelu + ")";
                    insert_local(aux);
                }
            });
        }else{
            // Edit path. The seller and store ids come from the logged-in user stored in the
            // configuration, not from the extras. The description goes into desc instead of
            // descripcion.
            RequestEditLocal aux = new RequestEditLocal();
            aux.idVendedor = conf.usuario.idVendedor;
            aux.codLocal = conf.usuario.idLocal;

            aux.nombreLocal = data_fragment01.nombreLocal;
            aux.usuario = data_fragment01.usuario;
            aux.medioDeContactoList = data_fragment01.medioDeContactoList;

            if (data_fragment02.ubicacionEnGaleria != null && !data_fragment02.ubicacionEnGaleria.isEmpty()) {
                aux.ubicacionEnGaleria = new ArrayList<>();
                for (LocalUbicacionEnGaleria localUbicacionEnGaleria : data_fragment02.ubicacionEnGaleria)
                    aux.ubicacionEnGaleria.add(new LocalUbicacionEnGaleriaReq(localUbicacionEnGaleria.getIdGaleriaEstructuraDimension(), localUbicacionEnGaleria.getValor()));
            } else {
                aux.ubicacionEnGaleria = new ArrayList<>();
                aux.ubicacionEnGaleria.add(new LocalUbicacionEnGaleriaReq(1, data_fragment02.numLocal));
            }

            aux.direccion = data_fragment02.dirLocal;
            aux.codGaleria = data_fragment02.codGaleria;
            aux.idGaleria = data_fragment02.idGaleria;
            aux.latitud = data_fragment02.latLocal;
            aux.longitud = data_fragment02.longLocal;
            if(data_fragment02.nuevaGaleria == null){
                aux.galeriaPropuesta = false;
                aux.galeriaPropuestaNombre = "";
                aux.galeriaPropuestaDireccion = "";
                aux.galeriaPropuestaNumero = "";
            }else{
                aux.galeriaPropuesta = true;
                aux.galeriaPropuestaNombre = data_fragment02.nuevaGaleria.gal_nombre;
                aux.galeriaPropuestaDireccion = data_fragment02.nuevaGaleria.gal_direccion;
                aux.galeriaPropuestaNumero = data_fragment02.nuevaGaleria.gal_nro_local;
            }

            aux.caracteristicasId = serializableRegistrationData03.caracteristicas_id;
            aux.compraMinimaParaEnvio = serializableRegistrationData03.minEnvios;
            aux.desc = ((EditText)findViewById(R.id.et_desc_final)).getText().toString().trim();
            aux.aceptaTyC = checkbox.getVisibility() == View.VISIBLE;

            aux.clave = Utils.md5(aux.nombreLocal+getString(R.string.clave_servicios));
            aux.horarioList = new ArrayList<>();
            if (!data_fragment01.lunes.trim().isEmpty() || data_fragment01.cerrado_lunes)
                aux.horarioList.add(new Horario(1,data_fragment01.lunes,data_fragment01.cerrado_lunes));
            if (!data_fragment01.martes.trim().isEmpty() || data_fragment01.cerrado_martes)
                aux.horarioList.add(new Horario(2,data_fragment01.martes,data_fragment01.cerrado_martes));
            if (!data_fragment01.miercoles.trim().isEmpty() || data_fragment01.cerrado_miercoles)
                aux.horarioList.add(new Horario(3,data_fragment01.miercoles,data_fragment01.cerrado_miercoles));
            if (!data_fragment01.jueves.trim().isEmpty() || data_fragment01.cerrado_jueves)
                aux.horarioList.add(new Horario(4,data_fragment01.jueves,data_fragment01.cerrado_jueves));
            if (!data_fragment01.viernes.trim().isEmpty() || data_fragment01.cerrado_viernes)
                aux.horarioList.add(new Horario(5,data_fragment01.viernes,data_fragment01.cerrado_viernes));
            if (!data_fragment01.sabado.trim().isEmpty() || data_fragment01.cerrado_sabado)
                aux.horarioList.add(new Horario(6,data_fragment01.sabado,data_fragment01.cerrado_sabado));
            if (!data_fragment01.domingo.trim().isEmpty() || data_fragment01.cerrado_domingo)
                aux.horarioList.add(new Horario(7,data_fragment01.domingo,data_fragment01.cerrado_domingo));

            aux.faq = data_fragment04.getQuestions();

            aux.imei = Utils.getDeviceId(this);
            aux.versionAndroid = String.valueOf(Build.VERSION.SDK_INT);
            aux.versionApp = "2.1.0.3-187";

            // As in the insert path, edit_local waits for the device name callback so modeloDisp
            // is filled before sending.
            DeviceName.with(this).request(new DeviceName.Callback() {
                @Override
                public void onFinished(DeviceName.DeviceInfo info, Exception error) {
                    String manufacturer = info.manufacturer;
                    String marketName = info.marketName;
                    String modelu = info.model;

                    aux.modeloDisp =  manufacturer + " " + marketName + "(" + modelu + ")";
                    edit_local(aux);
                }
            });
        }
    }

    /**
     * Sends the edit, with the store code both as a call argument and inside the body. A 200 with
     * errorCode 0 stores the possibly changed username, clears ActivityMiLocal's cached data and
     * returns to it. A non-empty server message is shown as a toast on success and on error alike.
     */
    private void edit_local(RequestEditLocal data){
        ApiUtils.getApiServiceVendedor().editLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),data.codLocal,data).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                hideProgressDialog();
                if(response.code() == 200){
                    com.selbezo.responses.Response resp = response.body();
                    if(resp != null){
                        if(resp.getErrorCode() == 0) {
                            ConfiguracionGeneral conf = Utils.getConfiguracion(ActivityRegistracion_05.this);
                            // The username is updated because the edit request can change it, and
                            // the stored configuration must match what the server now holds.
                            conf.usuario.username = data.usuario;
                            Utils.setConfiguracion(ActivityRegistracion_05.this, conf);
                            ActivityMiLocal.clearDataLocal();
                            ActivityMiLocal.anularDatos();
                            Intent it = new Intent(ActivityRegistracion_05.this, ActivityMiLocal.class);
                            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
                            // ActivityMiLocal, including this one, so the user lands back on the
                            // refreshed store screen.
                            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(it);
                        }
                        if(resp.getMessage() != null && !resp.getMessage().isEmpty())
                            Toast.makeText(ActivityRegistracion_05.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                    } else Toast.makeText(ActivityRegistracion_05.this, Utils.getErrorGenerico(ActivityRegistracion_05.this), Toast.LENGTH_SHORT).show();
                } else toggleNoConnectionScreen(true, true, null);
            }

            @Override
            public void onFailure(Call<com.selbezo.responses.Response> call, Throwable t) {
                hideProgressDialog();
                // Transport failures open the same dialog with onCall false.
                toggleNoConnectionScreen(true, false, null);
            }
        });
    }

    /**
     * Sends the new store. On errorCode 0 it records the registration in analytics, shows the
     * pending-verification notice and logs the new seller in. A server error code shows the
     * server's message. A non-200 status opens the retry dialog. A transport failure shows only a
     * toast, and the user can press Finish again.
     */
    private void insert_local(RequestInsertLocal data){
        ApiUtils.getApiServiceVendedor().insertLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(),data).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                hideProgressDialog();
                if(response.code() == 200){
                    com.selbezo.responses.Response resp = response.body();
                    if(resp != null){
                        if(resp.getErrorCode() == 0) {
                            AnalyticsService.registracion(ActivityRegistracion_05.this, data);
                            Toast.makeText(ActivityRegistracion_05.this,getString(R.string.mensaje_altalocal_pendienteverificacion),Toast.LENGTH_LONG).show();
                            // autologueo shows its own progress dialog, after this callback has
                            // already hidden the one from enviar_registracion.
                            autologueo();
                        }
                        else {
                            hideProgressDialog();
                            Toast.makeText(ActivityRegistracion_05.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else{
                        hideProgressDialog();
                        Toast.makeText(ActivityRegistracion_05.this, Utils.getErrorGenerico(ActivityRegistracion_05.this), Toast.LENGTH_SHORT).show();
                    }
                } else toggleNoConnectionScreen(true, true, null);
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in with the email and password entered in step 1, taken again from the Intent extras,
     * together with the device id and push token. Every outcome, whether success, buyer account,
     * error code, empty body, non-200 status or failure, ends with finish().
     */
    private void autologueo(){
        SerializableRegistrationData01 data_fragment01 = (SerializableRegistrationData01) getIntent().getSerializableExtra("data_fragment01");
        ConfiguracionGeneral conf = Utils.getConfiguracion(this);
        final String email = data_fragment01.usuario, password = data_fragment01.pwd;

        RequestLoginUser request = new RequestLoginUser();
        request.email = email;
        request.password = password;
        request.imei = Utils.getDeviceId(this);

        request.pushId = conf.app.fcmToken;

        showProgressDialog("Iniciando sesión");

        Call<ResponseLogin> loginCall = ApiUtils.getApiService().doLogin(Utils.getTenant(), request);
        loginCall.enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, retrofit2.Response<ResponseLogin> response) {
                hideProgressDialog();
                if(response.code() == 200) {
                    ResponseLogin dataResponse = response.body();
                    if(dataResponse != null) {
                        if(dataResponse.code == 0){
                            // Un usuario comprador no continúa al flujo de vendedor
                            if(!dataResponse.isComprador()) {
                                ProfileUserVendedor profile = new ProfileUserVendedor();
                                profile.accessToken = response.body().getAccessToken();
                                profile.id = response.body().getIdUsuario();
                                profile.refreshToken = response.body().getRefreshToken();
                                profile.expirationToken = response.body().getAccessTokenVencimiento();
                                // The new tokens are kept in the UserVendedor singleton so later
                                // authenticated calls can use them.
                                UserVendedor.getInstance().setProfile(profile);

                                FirebaseCrashlytics.getInstance().log("Registro vendedor.");
                                Log.d("AA1T", "Registro vendedor.");

                                ConfiguracionGeneral conf = Utils.getConfiguracion(ActivityRegistracion_05.this);
                                // The credentials, seller id, token and store code are persisted
                                // so the app starts logged in as this seller. getIdVendedor() is
                                // assumed non-null here.
                                conf.usuario.setLoginData(email, password, dataResponse.getIdVendedor().intValue(), dataResponse.getAccessToken(), dataResponse.getCodLocal());
                                Utils.setConfiguracion(ActivityRegistracion_05.this, conf);
                                Utils.suscribir_a_topico(ActivityRegistracion_05.this, 2);
                                Intent intent = new Intent(getApplicationContext(), ActivityMiLocal.class);
                                // CLEAR_TOP combined with the finish() below leaves
                                // ActivityMiLocal as the screen the user returns to.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(ActivityRegistracion_05.this, Utils.getErrorGenerico(ActivityRegistracion_05.this), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }else{
                            Toast.makeText(ActivityRegistracion_05.this, dataResponse.message, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        Toast.makeText(ActivityRegistracion_05.this, Utils.getErrorGenerico(ActivityRegistracion_05.this), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(ActivityRegistracion_05.this, Utils.getErrorGenerico(ActivityRegistracion_05.this), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Keeps the error dialog currently shown so toggleNoConnectionScreen(false, ...) can dismiss
     * it. Every dialog callback clears it.
     */
    private ErrorDialogFragment errorDialogFragment = null;

    /**
     * Passing true shows the error dialog, using the default no-connection subtitle when
     * errorMessage is null. Passing false dismisses a dialog still held in errorDialogFragment and
     * does nothing otherwise. In both cases the progress dialog is hidden first.
     */
    public void toggleNoConnectionScreen(boolean showNoConnectionScreen, boolean onCall, String errorMessage) {
        hideProgressDialog();

        if (showNoConnectionScreen) {
            errorDialogFragment = Utils.showErrorDialog(getSupportFragmentManager(), onCall, getString(R.string.error_title_default), errorMessage == null ? getString(R.string.no_conn_error_msg_sub_title) : errorMessage, false, new ErrorDialogFragment.IErrorDialogCallback() {
                @Override
                public void onRetry() {
                    errorDialogFragment = null;
                    // Retry runs enviar_registracion again, which rebuilds the request from the
                    // extras and the current screen and chooses insert or edit by dataLocal.
                    enviar_registracion();
                }

                @Override
                public void onGoHome() {
                    // Go home, contact and back only drop the reference. The user stays on this
                    // screen with the form intact.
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
            if (errorDialogFragment != null) {
                Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
                errorDialogFragment = null;
            }
        }
    }

    /**
     * Handles the return from the Settings page opened from the permission button. The resultCode
     * is not consulted. The real state is read again from NotificationManager, and the Finish
     * block is shown only if notifications are now enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestCode == REQUEST_CODE_NOTIFICATION_PERMISSION) {
                NotificationManager notificationManager = null;
                notificationManager = getSystemService(NotificationManager.class);
                if (notificationManager.areNotificationsEnabled()) {
                    setNotificationEnabled();
                }
            }
        }
    }
}
