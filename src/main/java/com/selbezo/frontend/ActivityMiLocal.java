/*
 * Runs the seller's home screen: a non-swipeable pager of tabs (subscriptions, share, home,
 * statistics), a side drawer that shows the store's status and logo, and the actions for logo
 * upload, logout and quitting. The store data lives in the static dataLocal together with the
 * dataLocalLoaded flag. onCreate clears the flag, onResume then calls obtenerDataLocal, and only a
 * successful fetch sets the flag, redraws the sidebar, enables the other tabs and notifies the tab
 * fragments. A logo goes from camera or gallery through onActivityResult to the cropper, is
 * resized to the configured limit and is uploaded as base64. On API 33 and above, refusing
 * notifications closes the app.
 */
package com.selbezo.frontend;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfigLocalField;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.enums.BroadcastAction;
import com.selbezo.frontend.adapters.AdapterAnuncios;
import com.selbezo.frontend.adapters.TabsHomeVendedor;
import com.selbezo.frontend.ads.NoticiaFullScreenDialog;
import com.selbezo.frontend.contratos.FragmentSuscripcionVendedor;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.fragments.FragmentHomeVendedorCompartirLocal;
import com.selbezo.frontend.fragments.FragmentHomeVendedorEstadisticas;
import com.selbezo.frontend.fragments.FragmentHomeVendedorInicio;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.frontend.vendedor.ActivityPerfilVendedor;
import com.selbezo.requests.RequestUploadLogoLocal;
import com.selbezo.responses.Response;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.services.AnalyticsService;
import com.selbezo.services.MyFirebaseMessagingService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.CustomNonSwipeViewPager;
import com.selbezo.utils.JobUtils;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.HomeButton;
import com.selbezo.widgets.LogoWidget;
import com.selbezo.ws.ApiUtils;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Serves as the click listener for every drawer entry, tab button and header control wired in
 * inicializarObjetos and onCreate, and dispatches them all in onClick.
 */
public class ActivityMiLocal extends ActivityCustomVendedor implements View.OnClickListener {
    public static final int TAB_SUSCRIPCIONES_INDEX = 2;
    private static final int TAB_ESTADISTICAS_INDEX = 3;
    /**
     * Holds the last position that changeTab accepted. The refresh button reads it to choose which
     * tab to reload. inicializarObjetos sets it to the home position before any click can happen.
     */
    private int selectedTab = 0;
    /**
     * Constantes para controlar las pestañas
     */
    public static final String TAB_COMPRADOR = "comprador";
    public static final String TAB_INICIO = "inicio";
    public static final String TAB_COMPARTIR = "compartir";
    public static final String TAB_SUSCRIPCIONES = "suscripciones";
    public static final String TAB_ESTADISTICAS = "estadisticas";

    /**
     * Mapeo de nombres de pestañas a números para el ViewPager
     * 0: Suscripciones
     * 1: Compartir
     * 2: Inicio
     * 3: Estadísticas
     * 4: Comprador
     */
    public static int getTabNumber(String tabName) {
        // Switching on a String throws NullPointerException for a null name. Any unrecognised name
        // falls to the home position, so "compartir" gives 1 and "xyz" gives 2. Every tag lookup
        // and tab comparison in the class goes through this mapping.
        switch (tabName) {
            case TAB_SUSCRIPCIONES:
                return 0;
            case TAB_COMPARTIR:
                return 1;
            case TAB_INICIO:
                return 2;
            case TAB_ESTADISTICAS:
                return 3;
            case TAB_COMPRADOR:
                return 4;
            default:
                return 2; // Default: Inicio
        }
    }
    /**
     * Left-edge navigation drawer. Most drawer actions close it after they start their target.
     */
    private DrawerLayout drawer;
    private View layout_verComoComprador, layout_cerrarSesionVendedor, layout_politica_privacidadVendedor, layout_ModificarPerfilVendedor, layout_contacto_miLocal, layout_contactoWap_miLocal;
    /**
     * Static, so one copy is shared by all instances in the process and outlives a recreated
     * activity. It is written by a successful obtenerDataLocal or by a state restore, and nulled
     * only by clearDataLocal.
     */
    public static ResponseGetLocalVendedor dataLocal;
    /**
     * True only after obtenerDataLocal succeeds in this process. anularDatos and clearDataLocal
     * reset it, and a restored dataLocal does not set it, so a restored copy still triggers a
     * fresh fetch.
     */
    private static boolean dataLocalLoaded = false;


    /**
     * Request code for the camera capture result handled in onActivityResult.
     */
    public static final int REQUEST_IMAGE_CAPTURE_EVENTO = 2;
    /**
     * Request code for the gallery picker result handled in onActivityResult.
     */
    public static final int REQUEST_IMAGE_GALLERY = 3;
    /**
     * Sidebar logo view. It is assigned in inicializarObjetos and must exist before
     * cargarSidebarConLocal uses it.
     */
    private LogoWidget logoWidget;

    /**
     * Tab to open on the first onResume after creation. It is saved to and restored from the
     * instance-state bundle under "tabInicial".
     */
    private int tabInicial = 0;
    /**
     * Request code for the camera permission. onRequestPermissionsResult checks it and then takes
     * the photo.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Absolute path of the temp file handed to the camera app, read back when the capture result
     * arrives. It is static and is not written to the bundle, so it survives only while the
     * process does.
     */
    private static String image_path = "";

    /**
     * Request code for the return from the app-settings screen. onActivityResult uses it to
     * re-check whether notifications are enabled.
     */
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 600;
    /**
     * Registered while the field is initialised, because the Activity Result API requires
     * registration before the activity reaches STARTED. On denial it persists
     * isNotificationPermissionDeny, which the next checkNotificationPermission passes to the
     * dialog, then shows a toast, finishes and terminates the process.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (!isGranted) {
            ConfiguracionGeneral conf = Utils.getConfiguracion(getApplicationContext());
            conf.app.isNotificationPermissionDeny = true;
            Utils.setConfiguracion(getApplicationContext(), conf);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getText(R.string.seller_register_notificacion_not_accepted), Toast.LENGTH_SHORT).show();
                    finish();
                    System.exit(0);
                }
            });
        }
    });
    /**
     * Listens for local PRODUCT_ABM broadcasts. It is registered in onCreate and unregistered in
     * onDestroy, and it ignores broadcasts until the store data is loaded.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcastAction.PRODUCT_ABM.name())) {
                if (ActivityMiLocal.isDataLocalLoaded()) {
                    CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
                    // Tab fragments are found by a tag built from the pager id and the page
                    // position. findFragmentByTag returns null for a page not yet created, which
                    // is why each result is null-checked.
                    FragmentHomeVendedorInicio fragInicio = (FragmentHomeVendedorInicio) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_INICIO)));
                    if (fragInicio != null) {
                        // Refreshes only the home tab's metrics, not its whole content.
                        fragInicio.refreshMetricsOnly();
                    }
                    FragmentHomeVendedorEstadisticas fragTab3 = (FragmentHomeVendedorEstadisticas) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_ESTADISTICAS)));
                    if (fragTab3 != null) {
                        fragTab3.getAllData();
                    }
                }
            }
        }
    };

    /**
     * Drops the cached static data of the share, statistics and home fragments and marks the store
     * data as not loaded. It keeps dataLocal itself, so the sidebar can still render the last copy
     * while a new fetch runs. It is called from onCreate, the error-dialog retry and quit_app.
     */
    public static void anularDatos() {
        FragmentHomeVendedorCompartirLocal.shareLink = null;
        FragmentHomeVendedorEstadisticas.metricas = null;
        FragmentHomeVendedorInicio.metricas = null;
        FragmentHomeVendedorInicio.anuncios = null;
        dataLocalLoaded = false;
    }

    /**
     * Verifica si los datos del local están completamente cargados
     * @return true si dataLocal no es null y la carga terminó exitosamente
     */
    public static boolean isDataLocalLoaded() {
        // Both checks are needed: after a state restore dataLocal is non-null while the flag is
        // false, and this returns false.
        return dataLocalLoaded && dataLocal != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Restoring here, before cargarSidebarConLocal runs later in onCreate, lets the
            // sidebar show the saved store at once instead of staying empty until the fetch
            // returns.
            dataLocal = (ResponseGetLocalVendedor) savedInstanceState.getSerializable("DATALOCAL");
        }

        // Layout de Mi Local
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_mi_local_rediseno, null);
        this.setContentView(layout);

        // Configurar el botón cerrar del header del drawer
        findViewById(R.id.btn_close).setOnClickListener(this);



        // Registered before any fragment can send PRODUCT_ABM, and paired with the unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(BroadcastAction.PRODUCT_ABM.name()));

        // Must run before cargarSidebarConLocal, because that method uses logoWidget and the
        // drawer views that this call looks up.
        inicializarObjetos();


        // The token is read from the stored configuration and re-sent on every creation of this
        // screen.
        String fcmToken = Utils.getConfiguracion(this).app.fcmToken;
        // Refresco los datos del Token en caso de que se encuentre la sesion cerrada por ejemplo
        MyFirebaseMessagingService.sendRegistrationToServer(this, fcmToken);

        // Fills the sidebar only when a restored dataLocal exists; otherwise it does nothing until
        // the fetch completes.
        cargarSidebarConLocal();

        // Runs after the sidebar is drawn, so restored data is shown but marked stale; onResume
        // then sees the flag false and fetches.
        anularDatos();


        if (savedInstanceState != null) {
            // Defaults to 0 (subscriptions) if the key is missing. onResume, not this method,
            // applies the value.
            tabInicial = savedInstanceState.getInt("tabInicial", 0);
        } else {
            tabInicial = getTabNumber(TAB_INICIO);
        }

        // Makes sure the periodic access-token refresh job is scheduled for this session.
        JobUtils.INSTANCE.checkRefreshTokenJob(this);
        checkNotificationPermission();
        // On a fresh start dataLocal is normally null here, so this returns early. The effective
        // call is the one made after obtenerDataLocal succeeds.
        checkPremiumAd();
    }

    /**
     * Shows the premium interstitial once the app-open counter reaches the configured session
     * count. For example, with the setting "5" and timesOpened 7 the ad is shown and the counter
     * is reset to 0. A missing or non-numeric setting becomes 0, and with 0 the ad is never shown.
     */
    private void checkPremiumAd() {
        if (dataLocal == null) return;
        ConfiguracionGeneral conf = Utils.getConfiguracion(getApplicationContext());
        int sesionActual = conf.timesOpened;
        String configSesiones = conf.local.getConfig(ConfigLocalField.premium_interstitial_sesiones);
        int configSesionesInt = 0;
        try {
            configSesionesInt = configSesiones != null ? Integer.parseInt(configSesiones) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (dataLocal.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium) && configSesionesInt > 0 && sesionActual >= configSesionesInt) {
            Anuncio anuncioPremium = AdsUtils.INSTANCE.getPremiumFullScreen(this);
            if (anuncioPremium != null) {
                // The chosen ad is also published through aat_app.currentAnuncio before the dialog
                // is built.
                aat_app.currentAnuncio = anuncioPremium;
                // Verificamos que la actividad no esté terminando y no haya un estado guardado (savedInstanceState != null)
                if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) {
                    NoticiaFullScreenDialog.Companion.newInstance(anuncioPremium).show(getSupportFragmentManager(), "NoticiaDialog");
                }
            }
            // Runs whenever the threshold condition holds, even if no premium ad was found or the
            // dialog was skipped, so counting starts again from zero.
            conf.timesOpened = 0;
            Utils.setConfiguracion(getApplicationContext(), conf);
        }
    }


    /**
     * Checks notification access only on API 33 and above when notifications are disabled. It
     * passes the stored deny flag so the dialog can choose between asking directly and sending the
     * user to settings.
     */
    private void checkNotificationPermission() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The POST_NOTIFICATIONS runtime permission exists only from API 33. On older versions
        // this whole check is skipped even if notifications are off.
        if (Build.VERSION.SDK_INT >= 33 && !notificationManager.areNotificationsEnabled()) {
            ConfiguracionGeneral configuracion = Utils.getConfiguracion(getApplicationContext());
            boolean isDeny = configuracion.app.isNotificationPermissionDeny;
            Utils.showNotificationsPermissionDialog(
                    this,
                    getSupportFragmentManager(),
                    isDeny,
                    getString(R.string.notification_permission_needed_title),
                    getString(R.string.notification_permission_needed_message),
                    getString(R.string.notification_permission_settings_message),
                    getString(R.string.notification_action_accept),
                    getString(R.string.notification_action_open_settings),
                    getString(R.string.contactar),
                    getString(R.string.common_cancel),
                    R.drawable.dialog_pregunta,
                    false,
                    () -> {// onPrimaryOptionClicked
                        // The request is launched only if the permission is not granted. If the
                        // permission is granted but notifications are switched off in settings,
                        // this option does nothing.
                        if (ContextCompat.checkSelfPermission(
                                getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    },
                    () -> {//onSecondaryOptionClicked()
                        // Redirigir a la configuración de la aplicación
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI naming this app makes the settings intent open this
                        // app's own details page.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // Started for a result so that returning from settings reaches
                        // onActivityResult with REQUEST_CODE_NOTIFICATION_PERMISSION.
                        startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_PERMISSION);
                    });
        }

    }

    /**
     * Chooses which tab to show, then starts a background fetch if the store data is not loaded. A
     * restored non-home tabInicial is applied only once; for example, tabInicial 3 opens
     * statistics once and is then reset to home.
     */
    protected void onResume() {
        super.onResume();

        int toSet = 0;

        if (tabInicial == getTabNumber(TAB_INICIO)) {
            CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
            // When no special start tab is pending, the pager's current page is kept, so returning
            // from another screen re-applies the same tab.
            toSet = vp.getCurrentItem();
        } else {
            toSet = tabInicial;
            tabInicial = getTabNumber(TAB_INICIO); //Sólo la primera vez.
        }

        // changeTab refuses any non-home tab while data is not loaded, so a restored non-home tab
        // falls back to a toast and the pager stays where it was.
        changeTab(toSet);


        //vuelvo a obtener datos en caso de que se hayan borrado, asi se actualizan en segundo plano.
        if (dataLocal == null || !isDataLocalLoaded()) {
            // The condition reduces to !isDataLocalLoaded(). The call runs on every resume until a
            // fetch succeeds.
            obtenerDataLocal();
        }

        View view = findViewById(R.id.container_mi_local);
        // Lets the base class decide, against the main container, whether to show an
        // update-available snackbar.
        evaluateSnackBarUpdateApp(view);
    }

    /**
     * Wires the pager, tab buttons, drawer entries and the logo widget. Tab navigation starts
     * disabled unless data is already loaded.
     */
    private void inicializarObjetos() {
        CustomNonSwipeViewPager pagerhomeVendedor = findViewById(R.id.homeVendedorViewPager);
        pagerhomeVendedor.setAdapter(new TabsHomeVendedor(getSupportFragmentManager()));
        // Keeps up to three pages on each side of the current one attached, so the tag lookups
        // elsewhere can reach tabs that are not visible once they have been created.
        pagerhomeVendedor.setOffscreenPageLimit(3);

        // The home tab is always accepted by changeTab, so this sets selectedTab and the button
        // highlight even before data arrives.
        changeTab(getTabNumber(TAB_INICIO));

        findViewById(R.id.local_verificado).setOnClickListener(this);

        drawer = findViewById(R.id.menu_drawer_mi_local);
        findViewById(R.id.menu_mi_local).setOnClickListener(this);
        layout_cerrarSesionVendedor = findViewById(R.id.layout_cerrarSesionVendedor);
        layout_cerrarSesionVendedor.setOnClickListener(this);
        layout_contacto_miLocal = findViewById(R.id.layout_contacto_miLocal);
        layout_contacto_miLocal.setOnClickListener(this);
        layout_contactoWap_miLocal = findViewById(R.id.layout_contactoWap_miLocal);
        layout_contactoWap_miLocal.setOnClickListener(this);
        layout_verComoComprador = findViewById(R.id.layout_verComoComprador);
        layout_verComoComprador.setOnClickListener(this);
        layout_ModificarPerfilVendedor = findViewById(R.id.layout_ModificarPerfilVendedor);
        layout_ModificarPerfilVendedor.setOnClickListener(this);
        findViewById(R.id.sidebar_account_status_change).setOnClickListener(this);
        layout_politica_privacidadVendedor = findViewById(R.id.layout_politica_privacidadVendedor);
        layout_politica_privacidadVendedor.setOnClickListener(this);
        findViewById(R.id.ll_inicio).setOnClickListener(this);
        findViewById(R.id.ll_compartir).setOnClickListener(this);
        findViewById(R.id.ll_suscripcion).setOnClickListener(this);
        findViewById(R.id.ll_estadisticas).setOnClickListener(this);
        findViewById(R.id.verComoComprador).setOnClickListener(this);
        findViewById(R.id.actualizar).setOnClickListener(this);

        // Deshabilitar inicialmente hasta que la carga del local termine
        enableTabNavigation(isDataLocalLoaded());


        logoWidget = findViewById(R.id.logo_widget);

        // Upload opens the camera/gallery chooser only when the puedeTenerLogo setting parses as
        // true; Boolean.parseBoolean is case-insensitive and gives false for null. Without store
        // data it shows the error dialog and closes the drawer instead.
        logoWidget.setCallback(new LogoWidget.ILogoWidgetCallback() {
            @Override
            public void onUpload() {
                if (dataLocal != null) {
                    if (Boolean.parseBoolean(dataLocal.getConfig(ConfigLocalField.puedeTenerLogo))) {
                        openSelectionDialog();
                    }
                } else {
                    toggleNoConnectionScreen(true, false, null);
                    drawer.closeDrawer(Gravity.START);
                }
            }

            @Override
            public void onRemove() {
                CustomDialogFragment.ICustomDialogCallback callback = new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        // Passing null makes subirImagenLogo send a removal request with no image.
                        subirImagenLogo(null);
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
                };
                // The logo is removed only after the user confirms; the other dialog outcomes do
                // nothing.
                Utils.confirmacion(getSupportFragmentManager(), getString(R.string.confirm_RemoveLogo), callback);
            }

        });
    }


    /**
     * Si no está en la pestaña Inicio vuelve a ella; si ya está, pide confirmación para salir.
     */
    @Override
    public void onBackPressed() {
        // Back goes to the home tab from any other tab; on the home tab it asks whether to quit
        // the app.
        CustomNonSwipeViewPager pagerhomeVendedor = findViewById(R.id.homeVendedorViewPager);
        if (pagerhomeVendedor.getCurrentItem() != getTabNumber(TAB_INICIO)) {
            changeTab(getTabNumber(TAB_INICIO));
        } else
            quit_app();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Manejar el clic del botón verificar
            case R.id.local_verificado:
                // The verified badge only shows an explanatory toast.
                Toast.makeText(this, getString(R.string.mensaje_verificado), Toast.LENGTH_LONG).show();
                break;

            case R.id.verComoComprador:
            case R.id.layout_verComoComprador:
                // Volver a ActivityMainRedesign (Comprador)
                Intent intent = new Intent(ActivityMiLocal.this, ActivityMainRedesign.class);
                // Opens the buyer screen on top without finishing this one, so back returns here.
                startActivity(intent);
                drawer.closeDrawer(Gravity.START);
                break;

            case R.id.layout_cerrarSesionVendedor:
                // desloguearse only shows a confirmation; the logout itself runs in performLogout.
                desloguearse();

                break;
            case R.id.layout_contactoWap_miLocal:
                if(dataLocal != null){
                    // The support number comes from the store configuration. Nothing happens when
                    // dataLocal is null.
                    Uri uri = Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s", dataLocal.getConfig(ConfigLocalField.whatsappSoporte)));
                    Intent whatsappIntent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(whatsappIntent);
                    drawer.closeDrawer(Gravity.START);
                }

                break;
            case R.id.layout_contacto_miLocal:
                intent = new Intent( ActivityMiLocal.this,ActivityContactoVendedor.class);
                startActivity(intent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.layout_ModificarPerfilVendedor:
                // Fetches fresh store data from the server before opening the profile editor,
                // rather than using the cached dataLocal.
                ActivityMiLocal.this.editarDataLocal();
                break;
            case R.id.layout_politica_privacidadVendedor:
                intent = new Intent( ActivityMiLocal.this,ActivityPoliticaPrivacidad.class);
                startActivity(intent);
                break;
            case R.id.notificar:
                intent = new Intent( ActivityMiLocal.this,ActivityContactoVendedor.class);
                startActivity(intent);
                break;
            case R.id.reintentar:
                // Every attached fragment is removed, each in its own committed transaction, and
                // the same intent is then restarted so onCreate runs from scratch.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                // Reiniciamos la actividad de cero
                intent = getIntent();
                startActivity(intent);
                finish();
                break;
            case R.id.ll_inicio:
                changeTab(getTabNumber(TAB_INICIO));
                break;
            case R.id.ll_compartir:
                changeTab(getTabNumber(TAB_COMPARTIR));
                break;
            case R.id.ll_suscripcion:
                changeTab(getTabNumber(TAB_SUSCRIPCIONES));
                break;
            case R.id.ll_estadisticas:
                changeTab(getTabNumber(TAB_ESTADISTICAS));
                break;
            case R.id.actualizar:
                // The refresh button is visible only on the subscriptions and statistics tabs (see
                // changeTab), so any tab other than subscriptions reloads statistics.
                if (selectedTab == getTabNumber(TAB_SUSCRIPCIONES)) {
                    actualizarTabSubscripciones();
                } else {
                    actualizarTabEstadisticas();
                }
                break;
            case R.id.menu_mi_local:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.btn_close:
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.sidebar_account_status_change:
                // A null home-tab ad list is treated as data not loaded, and the error dialog is
                // shown instead of the premium offer.
                if (FragmentHomeVendedorInicio.anuncios == null) {
                    toggleNoConnectionScreen(true, false, null);
                } else {
                    Anuncio anuncioPremium = AdsUtils.INSTANCE.getPremiumFullScreen(this);
                    if (anuncioPremium != null) {
                        NoticiaFullScreenDialog.Companion.newInstance(anuncioPremium).show(getSupportFragmentManager(), "NoticiaDialog");
                        // Logs the popup opening with the store name and the source "sidebar". It
                        // reads dataLocal without a null check.
                        AnalyticsService.premiumvendedor_abrirpopup(this, dataLocal.getData().getNombre(), "sidebar");
                    } else {
                        Toast.makeText(this, getString(R.string.no_hay_anuncios_premium), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Offers camera or gallery. The camera option starts capture before dismissing the dialog, and
     * the gallery option dismisses first.
     */
    private void openSelectionDialog() {
        final DialogCamaraGaleria dialog = new DialogCamaraGaleria(this);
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
                dialog.dismiss();
                disparar_galeria();
            }
        });
        dialog.show();
    }

    /**
     * Opens the cropper with an oval shape, fixed aspect ratio, no flipping and no initial
     * padding. The cropped image returns with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void llamar_recortador(Uri path) {
        CropImage.activity(path)
                .setInitialCropWindowPaddingRatio(0)
                .setCropShape(CropImageView.CropShape.OVAL)
                .setAllowFlipping(false)
                .setFixAspectRatio(true)
                .setCropMenuCropButtonTitle("RECORTAR")
                .start(this);
    }

    /**
     * función para disparar la galeria de imágenes del usuario.
     */
    public void disparar_galeria() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Wraps the picker in a chooser with an empty title. The pick returns with
            // REQUEST_IMAGE_GALLERY.
            startActivityForResult(Intent.createChooser(intent, ""), REQUEST_IMAGE_GALLERY);
        } catch (Exception ex) {
            Toast.makeText(this, "Error al abrir la galería: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * función para disparar la cámara del dispositivo del usuario.
     */
    public void disparar_camara() {
        // Without the camera permission it asks for it, and onRequestPermissionsResult calls
        // sacar_foto once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            sacar_foto();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * función para mostrar la cámara del usuario.
     */
    private void sacar_foto() {
        // The name is "JPG_" plus a timestamp in the default locale; createTempFile appends its
        // own unique part and the ".jpg" suffix.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPG_" + timeStamp + "_";
        // The photo goes to the app-specific pictures directory on external storage.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo;
        try {
            photo = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            // A failed file creation leaves photo null, which is reported by the toast below
            // instead of starting the camera.
            photo = null;
        }
        if (photo != null) {
            image_path = photo.getAbsolutePath();
            // A content URI is needed to give the file to another app. The authority must match a
            // FileProvider registered for the app, or getUriForFile throws
            // IllegalArgumentException.
            Uri outPutFileUri = FileProvider.getUriForFile(this,
                    "com.selbezo.aat.provider", new File(image_path));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE_EVENTO);
        } else
            Toast.makeText(this, "Error C1 al abrir la cámara. Verificá que tengas memoria libre en el celular para grabar la foto", Toast.LENGTH_SHORT).show();
    }

    /**
     * @param requestCode el tipo de evento que disparó la Activity
     * @param resultCode  si la imagene se obtuvo exitosamente RESULT_OK = -1
     * @param data        los datos de la imagen tomada
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles four flows: camera capture and gallery pick both lead to the cropper, the crop
        // result leads to resize and upload, and the return from settings re-checks notifications.
        if (requestCode == REQUEST_IMAGE_CAPTURE_EVENTO || requestCode == REQUEST_IMAGE_GALLERY) {
            // Si se tomó una foto
            if (requestCode == REQUEST_IMAGE_CAPTURE_EVENTO && resultCode == Activity.RESULT_OK) {
                // Uses the static path set in sacar_foto, because the capture intent returns no
                // data when EXTRA_OUTPUT is used.
                final File file = new File(image_path);
                if (file.exists()) {
                    try {
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        final String path = file.getAbsolutePath();
                        options.inJustDecodeBounds = false;
                        // A full decode whose bitmap is discarded; the cropper receives a file URI
                        // for the same path.
                        BitmapFactory.decodeFile(path, options);
                        Uri uri = Uri.fromFile(new File(path));
                        llamar_recortador(uri);
                    } catch (Exception ex) {
                        Toast.makeText(this, "Error C3 al abrir la cámara", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Error C2 al abrir la cámara", Toast.LENGTH_SHORT).show();
                }
            }
            // Si se eliguió una imagen de la Galería
            if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == Activity.RESULT_OK) {
                // A cancelled or empty pick can deliver a null intent, so this returns before
                // data.getData() is dereferenced.
                if (data == null) {
                    Toast.makeText(this, "No se pudo obtener la imagen de galería", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // Each read uses its own stream because reading consumes it, and
                    // try-with-resources closes both. Neither the EXIF object nor the bitmap is
                    // kept; the cropper reads the original URI.
                    try (InputStream exifStream = getContentResolver().openInputStream(data.getData())) {
                        new ExifInterface(exifStream);
                    }
                    try (InputStream bitmapStream = getContentResolver().openInputStream(data.getData())) {
                        BitmapFactory.decodeStream(bitmapStream);
                    }
                    llamar_recortador(data.getData());
                } catch (IOException e2) {
                    Toast.makeText(this, "Error IO al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                } catch (OutOfMemoryError err) {
                    Toast.makeText(this, "No hay suficiente memoria para leer la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show();
                } catch (Exception e3) {
                    Toast.makeText(this, "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                }
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result is read before resultCode is checked, and it is used only on
            // RESULT_OK.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // Verificar si la imagen necesita redimensionamiento
                try {
                    Bitmap b = getBitmapFromUri(resultUri);
                    ConfiguracionGeneral configuracion = Utils.getConfiguracion(this);
                    String tamanio = configuracion.app.tamanioFotoNormal;
                    // tamanioFotoNormal has the form "AxB": the part before "x" is the maximum
                    // height and the part after it is the maximum width. For example, "1024x768"
                    // gives maxHeight 1024 and maxWidth 768. A value without "x" makes substring
                    // throw, and the generic catch below turns that into the error toast.
                    int maxHeight = Integer.parseInt(tamanio.substring(0, tamanio.indexOf("x")));
                    int maxWidth = Integer.parseInt(tamanio.substring(tamanio.indexOf("x") + 1));

                    // Si la imagen es muy grande, redimensionarla
                    if (b.getWidth() > maxWidth || b.getHeight() > maxHeight) {
                        b = Utils.resizeImage(b, maxWidth, maxHeight);
                    }
                    subirImagenLogo(b);
                } catch (IOException e) {
                    Toast.makeText(this, "Error IO al procesar la imagen", Toast.LENGTH_SHORT).show();
                } catch (OutOfMemoryError err) {
                    Toast.makeText(this, "No hay suficiente memoria para procesar la imagen. Cerrá otras aplicaciones y volvé a intentarlo", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "Error general al abrir la imagen. Por favor intentá con otra foto", Toast.LENGTH_LONG).show();
                }
            }
        }

        // After the settings screen, if notifications are still off, this persists the deny flag,
        // shows a toast and terminates the process, as the permission launcher does.
        if (requestCode == REQUEST_CODE_NOTIFICATION_PERMISSION && Build.VERSION.SDK_INT >= 33) {
            if (!((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled()) {
                // Guardar el rechazo al permiso y avisar
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConfiguracionGeneral conf = Utils.getConfiguracion(getApplicationContext());
                        conf.app.isNotificationPermissionDeny = true;
                        Utils.setConfiguracion(getApplicationContext(), conf);
                        Toast.makeText(getApplicationContext(), getText(R.string.seller_register_notificacion_not_accepted), Toast.LENGTH_SHORT).show();
                        finish();
                        System.exit(0);
                    }
                });
            }
        }
    }

    /**
     * Sube la imagen del logo.
     *
     * @param logo imagen en formato bitmap.
     */
    private void subirImagenLogo(final Bitmap logo) {
        // A null bitmap means removing the logo: the request goes out without imagenBase64 and the
        // progress text says so.
        if (logo != null) {
            showProgressDialog("Subiendo logo");

        } else {
            showProgressDialog("Eliminando logo");
        }
        ConfiguracionGeneral configuracion = Utils.getConfiguracion(this);
        RequestUploadLogoLocal params = new RequestUploadLogoLocal();
        if (logo != null) {
            params.imagenBase64 = Utils.convert_base64(logo);
        }

        // Uploads for the store id held in the stored configuration, using the current access
        // token and tenant.
        ApiUtils.getApiServiceVendedor().uploadLogoLocal(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), configuracion.usuario.idLocal, params).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Only HTTP 200 is processed. Any other status just closes the progress dialog
                // without a message.
                if (response.code() == 200) {
                    Response resp = response.body();
                    if (resp != null) {
                        if (resp.getErrorCode() == 0) {
                            // With showing disabled, this call only hides the progress dialog.
                            toggleNoConnectionScreen(false, true, null);
                            if (logo != null) {
                                // A change is told apart from a first upload by whether the cached
                                // store already had a valid logo string.
                                if (dataLocal != null && Utils.validString(dataLocal.getData().getLogo())) {
                                    FirebaseCrashlytics.getInstance().log("Logo cambiado en ActivityMiLocal");
                                } else {
                                    FirebaseCrashlytics.getInstance().log("Logo subido en ActivityMiLocal");
                                }
                            } else {
                                FirebaseCrashlytics.getInstance().log("Logo eliminado en ActivityMiLocal");
                            }
                            // Re-fetches the store, so the sidebar logo is redrawn from the
                            // server's new data.
                            obtenerDataLocal();
                        } else {
                            toggleNoConnectionScreen(true, true, resp.getMessage());
                        }
                    } else {
                        //Response Null
                        toggleNoConnectionScreen(true, true, null);
                    }
                } else {
                    // Error HTTP: cerrar el progreso
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                hideProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.sin_conexion), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cambia de tab en el viewpager
     *
     * @param pos índice de la pestaña a mostrar
     */
    private void changeTab(int pos) {
        // Applies a tab change: it updates the tab highlights, shows the refresh button only for
        // statistics and subscriptions, refreshes those tabs on entry and moves the pager without
        // animation.
        FirebaseCrashlytics.getInstance().log("Cambia tab en home vendedor. Index: " + pos);

        // Si el usuario intenta cambiar a un tab que no es Inicio y los datos no están cargados, no hacer nada.
        if (!isDataLocalLoaded() && pos != getTabNumber(TAB_INICIO)) {
            Toast.makeText(this, "Cargando datos del local...", Toast.LENGTH_SHORT).show();
            return;
        }

        // Recorded before the pager moves, so the refresh button sees the new tab.
        selectedTab = pos;

        ((HomeButton) findViewById(R.id.ll_suscripcion)).setSelectedButton(pos == getTabNumber(TAB_SUSCRIPCIONES), 0);
        ((HomeButton) findViewById(R.id.ll_compartir)).setSelectedButton(pos == getTabNumber(TAB_COMPARTIR), -8);
        ((HomeButton) findViewById(R.id.ll_inicio)).setSelectedButton(pos == getTabNumber(TAB_INICIO), 0);
        ((HomeButton) findViewById(R.id.ll_estadisticas)).setSelectedButton(pos == getTabNumber(TAB_ESTADISTICAS), 0);

        // Entering statistics reloads it through the lazy path.
        if (pos == getTabNumber(TAB_ESTADISTICAS)) {
            findViewById(R.id.actualizar).setVisibility(View.VISIBLE);
            // Lazy load para estadísticas
            actualizarTabEstadisticasLazy();
        } else if (pos == getTabNumber(TAB_SUSCRIPCIONES)) {
            findViewById(R.id.actualizar).setVisibility(View.VISIBLE);
            // Refrescar datos al entrar a la pestaña de suscripciones
            CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
            FragmentSuscripcionVendedor fragSuscripciones = (FragmentSuscripcionVendedor) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), pos));
            if (fragSuscripciones != null) {
                fragSuscripciones.getData();
            }
        } else {
            findViewById(R.id.actualizar).setVisibility(View.GONE);
        }
        CustomNonSwipeViewPager pagerhomeVendedor = findViewById(R.id.homeVendedorViewPager);
        // false means the page switches without a scroll animation.
        pagerhomeVendedor.setCurrentItem(pos, false);
    }

    /**
     * Actualiza los fragmentos (Inicio)
     */
    private void actualizarTabInicio() {
        // Reloads the home tab only when it reports no data. Both the main data and the stories
        // are requested.
        CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
        FragmentHomeVendedorInicio fragInicio = (FragmentHomeVendedorInicio) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_INICIO)));
        if (fragInicio != null && fragInicio.hasNoData()) {
            fragInicio.getAllData();
            fragInicio.getStoriesData();
        }

    }

    /**
     * Actualiza los fragmentos (Estadísticas)
     */
    private void actualizarTabEstadisticas() {
        // Full reload of the statistics fragment, used by the refresh button.
        CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
        FragmentHomeVendedorEstadisticas fragTab3 = (FragmentHomeVendedorEstadisticas) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_ESTADISTICAS)));
        if (fragTab3 != null) {
            fragTab3.getAllData();
        }
    }

    /**
     * Carga estadísticas con lazy loading:
     * - Si ya tiene datos: refresca mostrando skeleton
     * - Si no tiene datos: carga sin skeleton (primera vez)
     */
    private void actualizarTabEstadisticasLazy() {
        CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
        FragmentHomeVendedorEstadisticas fragTab3 = (FragmentHomeVendedorEstadisticas) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_ESTADISTICAS)));
        if (fragTab3 != null) {
            boolean tieneData = fragTab3.hasData();
            android.util.Log.d("ActivityMiLocal", "actualizarTabEstadisticasLazy() - hasData=" + tieneData);
            if (tieneData) {
                // Ya tiene datos - refrescar mostrando skeleton
                android.util.Log.d("ActivityMiLocal", "actualizarTabEstadisticasLazy() - Refreshing with skeleton");
                fragTab3.getAllData();
                // On a refresh the score is also reloaded from the cached store data when
                // available.
                if (ActivityMiLocal.dataLocal != null && ActivityMiLocal.dataLocal.getData() != null) {
                    fragTab3.cargar_puntaje(ActivityMiLocal.dataLocal.getData().getScoring());
                }
            } else {
                // Primera vez - cargar sin skeleton
                android.util.Log.d("ActivityMiLocal", "actualizarTabEstadisticasLazy() - Initial load without skeleton");
                fragTab3.getAllDataLazy();
            }
        }
    }

    /**
     * Actualiza los fragmentos (Suscripciones)
     */
    private void actualizarTabSubscripciones() {
        CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);
        FragmentSuscripcionVendedor fragSuscripciones = (FragmentSuscripcionVendedor) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_SUSCRIPCIONES)));
        if (fragSuscripciones != null) {
            fragSuscripciones.getData();
        }
    }

    /**
     * Fills the drawer header from dataLocal: logo, verified badge, account type, name, status,
     * notes, upgrade button and address. It does nothing when dataLocal is null.
     */
    private void cargarSidebarConLocal() {
        if (dataLocal != null) {
            if (Boolean.parseBoolean(dataLocal.getConfig(ConfigLocalField.puedeTenerLogo))) {
                ((TextView) findViewById(R.id.logo_upload)).setVisibility(View.VISIBLE);
                // With a stored logo the second logo view is shown and loaded. Without one the
                // first view is shown in its no-photo state.
                if (Utils.validString(dataLocal.getData().getLogo())) {
                    logoWidget.setVisibilityLogos(View.GONE, View.VISIBLE);
                    logoWidget.setLogo(dataLocal.getData().getLogo());
                } else {
                    logoWidget.setVisibilityLogos(View.VISIBLE, View.GONE);
                    logoWidget.sinFoto();
                }
            } else {
                // Stores that cannot have a logo get the placeholder view, and the widget's
                // options are hidden.
                logoWidget.setVisibilityLogos( View.VISIBLE, View.GONE);
                logoWidget.ocultarOpciones(false);
            }

            findViewById(R.id.local_verificado).setVisibility(dataLocal.getData().getVerificado() ? View.VISIBLE : View.GONE);

            // The account type name is rendered as HTML, so markup sent by the server is
            // formatted.
            if(dataLocal.getData().getCuentaTipoNombre() != null)
                ((TextView) findViewById(R.id.sidebar_account_status)).setText(Html.fromHtml(dataLocal.getData().getCuentaTipoNombre()));

            ((TextView) findViewById(R.id.sidebar_nombre_local)).setText(dataLocal.getData().getNombre());

            // Configurar explicación del estado de la cuenta (A:Activa. R:Inactiva)
            TextView stringStatus =  findViewById(R.id.sidebar_status_string);
            String statusFlag = dataLocal.getData().getStatusFlags();

            Drawable[] currentDrawables = stringStatus.getCompoundDrawables();

            int statusString;
            int statusColor;
            int statusIcon;

            // The status flag is compared in lower case, so "A" and "a" both mean active. "R"
            // means inactive and turns red. null, empty or any other value shows as pending.
            switch (statusFlag == null ? "" : statusFlag.toLowerCase(Locale.ROOT)) {
                case "a":
                    // Activa
                    statusString = R.string.cuenta_activa;
                    statusColor = R.color.color_tertiary_500;
                    statusIcon = R.drawable.drawer_cuenta_1;
                    break;
                case "r":
                    // Inactiva
                    statusString = R.string.cuenta_inactiva;
                    statusColor = R.color.red;
                    statusIcon = R.drawable.drawer_cuenta_2;
                    break;
                default:
                    // Pendiente
                    statusString = R.string.cuenta_pendiente;
                    statusColor = R.color.color_tertiary_500;
                    statusIcon = R.drawable.drawer_cuenta_3;
                    break;
            }

            stringStatus.setText(statusString);
            stringStatus.setTextColor(getColor(statusColor));
            // Only the left compound drawable is replaced; the existing top, right and bottom
            // drawables are kept.
            stringStatus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, statusIcon), currentDrawables[1], currentDrawables[2], currentDrawables[3]);

            stringStatus.setVisibility(View.VISIBLE);

            TextView observacionView = findViewById(R.id.sidebar_observacion);
            // The notes row is shown only for a non-empty value and hidden otherwise, so stale
            // text from an earlier store is never left visible.
            if(dataLocal.getData().getObservacionesEstado() != null && !dataLocal.getData().getObservacionesEstado().isEmpty()) {
                observacionView.setText(dataLocal.getData().getObservacionesEstado());
                observacionView.setVisibility(View.VISIBLE);
            }
            else
                observacionView.setVisibility(View.GONE);

            // The upgrade button follows the offer-premium setting, and its label comes from
            // configuration.
            findViewById(R.id.sidebar_account_status_change).setVisibility(dataLocal.getConfigBoolean(ConfigLocalField.premium_ofrecerPremium) ? View.VISIBLE : View.GONE);
            ((TextView) findViewById(R.id.sidebar_account_status_change)).setText(dataLocal.getConfig(ConfigLocalField.premium_sidebarBotonUpgradeText));

            // Outside a gallery the full address is shown. Inside one, the gallery name and every
            // parenthesis are removed and the result is trimmed: "Main St 10 (Mall)" with gallery
            // "Mall" becomes "Main St 10".
            if (!dataLocal.getData().getEnGaleria()) {
                findViewById(R.id.sidebar_nombre_galeria).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.sidebar_direccion_local)).setText(dataLocal.getData().getDireccion());
            } else {
                findViewById(R.id.sidebar_nombre_galeria).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.sidebar_nombre_galeria)).setText(dataLocal.getData().getGaleria());
                ((TextView) findViewById(R.id.sidebar_direccion_local)).setText(dataLocal.getData().getDireccion().replace(dataLocal.getData().getGaleria(), "").replace("(", "").replace(")", "").trim());
            }
            ((TextView) findViewById(R.id.nombre_local)).setText(dataLocal.getData().getNombre());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        super.onDestroy();
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs between onStart and onResume, so the restored tabInicial is the value onResume
        // applies.
        dataLocal = (ResponseGetLocalVendedor) savedInstanceState.getSerializable("DATALOCAL");
        tabInicial = savedInstanceState.getInt("tabInicial");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // dataLocal is stored whole as a Serializable under "DATALOCAL"; onCreate and
        // onRestoreInstanceState read it back.
        savedInstanceState.putSerializable("DATALOCAL", dataLocal);
        savedInstanceState.putInt("tabInicial", tabInicial);
        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * deslogueo del usuario.
     */
    private void desloguearse() {
        // Logout happens only if the user confirms the dialog.
        CustomDialogFragment.ICustomDialogCallback callbackConf = new CustomDialogFragment.ICustomDialogCallback() {
            @Override
            public void onPrimaryOptionClicked() {
                performLogout();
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
        };
        Utils.confirmacion(getSupportFragmentManager(), getString(R.string.confirm_Logout), callbackConf);
    }

    /**
     * The server logout is sent without waiting for its result; its callbacks only hide the
     * progress dialog. The local cleanup and the move to login happen at once.
     */
    private void performLogout() {
        // Cierro la sesión en el servidor
        ApiUtils.getApiService().doLogout(UserVendedor.getInstance().getProfile().getAccessToken(), Utils.getTenant(), UserVendedor.getInstance().getProfile().refreshToken, Utils.getDeviceId(aat_app.getContext())).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                hideProgressDialog();
            }
        });

        // Clears the crash-reporting user id and overwrites the store and buyer keys with empty
        // strings, so later reports are not tied to this seller.
        FirebaseCrashlytics.getInstance().setUserId("");
        AnalyticsService.clearUserId(ActivityMiLocal.this);
        CustomKeysAndValues values = new CustomKeysAndValues.Builder()
                .putString("idLocal", "")
                .putString("compradorID", "")
                .build();
        FirebaseCrashlytics.getInstance().setCustomKeys(values);
        Utils.clearSession(ActivityMiLocal.this);
        // The token-refresh job scheduled in onCreate is cancelled along with the local session.
        JobUtils.INSTANCE.cancelRefreshTokenJob(ActivityMiLocal.this);
        Intent i = new Intent(getApplicationContext(), ActivityLogin.class);
        // CLEAR_TOP removes any activities above an existing login screen instead of stacking a
        // new one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        showError("Sesión cerrada exitosamente");
    }

    /**
     * Sale de la aplicación.
     */
    private void quit_app() {
        // After confirmation it finishes every activity in the task, clears the cached data and
        // ends the process once a single 200 ms timer tick completes. If building or showing the
        // dialog throws, the process exits at once.
        try {
            final CustomDialogFragment.ICustomDialogCallback callbackConf = new CustomDialogFragment.ICustomDialogCallback() {
                @Override
                public void onPrimaryOptionClicked() {
                    ActivityCompat.finishAffinity(ActivityMiLocal.this);
                    finish();
                    ActivityMiLocal.anularDatos();
                    // The timer's interval equals its length, so onTick does nothing and onFinish
                    // ends the process once.
                    new CountDownTimer(200, 200) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            System.exit(0);
                        }
                    }.start();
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
            };
            Utils.confirmacion(getSupportFragmentManager(), getString(R.string.confirm_Salir), callbackConf);

        } catch (Exception e) {
            System.exit(0);
        }
    }

    /**
     * Obtiene los datos del local del vendedor.
     */
    public void obtenerDataLocal() {

        // Fetches the store for the stored idLocal. On success the data goes into the static
        // fields and the stored configuration, and the UI is refreshed. Session expiry logs out,
        // and other failures show the error dialog.
        ConfiguracionGeneral configuracion = Utils.getConfiguracion(this);

        // With an empty store id no request is made, and the error dialog is shown instead.
        if (!configuracion.usuario.idLocal.isEmpty()) {

            ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), configuracion.usuario.idLocal)
                    .enqueue(new Callback<ResponseGetLocalVendedor>() {
                                 @Override
                                 public void onResponse(Call<ResponseGetLocalVendedor> call, retrofit2.Response<ResponseGetLocalVendedor> response) {
                                     if (response.code() == 200) {
                                         ResponseGetLocalVendedor resp = response.body();
                                         if (resp.getErrorCode() == 0) {
                                             dataLocal = resp;
                                             // The flag is set together with the data, so
                                             // isDataLocalLoaded becomes true only here.
                                             dataLocalLoaded = true;
                                             FirebaseCrashlytics.getInstance().setUserId(String.valueOf(dataLocal.getData().getIdVendedor()));
                                             AnalyticsService.setUserId(ActivityMiLocal.this, String.valueOf(dataLocal.getData().getIdVendedor()));
                                             CustomKeysAndValues values = new CustomKeysAndValues.Builder()
                                                     .putString("idLocal", dataLocal.getData().getCodLocal())
                                                     .putString("deviceId", Utils.getDeviceId(ActivityMiLocal.this))
                                                     .build();
                                             FirebaseCrashlytics.getInstance().setCustomKeys(values);

                                             // Values from the response are copied into a freshly
                                             // read configuration: the maximum photo size used by
                                             // the crop resize, the support numbers, the store
                                             // code and the whole response, which are then
                                             // persisted.
                                             ConfiguracionGeneral configuracion = Utils.getConfiguracion(ActivityMiLocal.this);
                                             configuracion.app.tamanioFotoNormal = resp.getData().getTamanioMaxFotoNormal();
                                             configuracion.app.whatsappSoporte = resp.getConfig(ConfigLocalField.whatsappSoporte);
                                             configuracion.app.whatsappContratos = resp.getConfig(ConfigLocalField.whatsappContratos);
                                             configuracion.usuario.idLocal = resp.getData().getCodLocal();
                                             configuracion.local = resp;
                                             Utils.setConfiguracion(ActivityMiLocal.this, configuracion);

                                             // Order matters: the sidebar is drawn first, then the
                                             // home tab loads if empty, then
                                             // notifyAllFragmentsDataReady enables the tabs, and
                                             // the premium check runs last with dataLocal now set.
                                             cargarSidebarConLocal();
                                             actualizarTabInicio();
                                             notifyAllFragmentsDataReady();
                                             checkPremiumAd();
                                         } else if (resp.getErrorCode() == -15) {
                                             // Sesión terminada
                                             Toast.makeText(ActivityMiLocal.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                                             performLogout();
                                         } else {
                                             // The HTTP status here is 200, so the dialog appends
                                             // the server message to the standard subtitle.
                                             toggleNoConnectionScreen(true, true, resp.getMessage(), response);
                                         }
                                     } else {
                                         // The non-200 response is passed on so that its error
                                         // body, or its status code, is shown.
                                         toggleNoConnectionScreen(true, true, null, response);
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<ResponseGetLocalVendedor> call, Throwable t) {
                                     toggleNoConnectionScreen(true, !(t instanceof IOException), null);
                                 }
                             }
                    );
        } else {
            hideProgressDialog();
            toggleNoConnectionScreen(true, true, null);
        }
    }


    /**
     * Obtiene los datos del local y abre la edición del perfil del vendedor.
     */
    public void editarDataLocal() {

        // Requests fresh store data for the editor without touching dataLocal; the response is
        // handed to the profile screen as an intent extra.
        ConfiguracionGeneral configuracion = Utils.getConfiguracion(this);
        ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.INSTANCE.getAccessToken(), Utils.getTenant(), configuracion.usuario.idLocal)
                .enqueue(new Callback<ResponseGetLocalVendedor>() {
                      @Override
                             public void onResponse(Call<ResponseGetLocalVendedor> call, retrofit2.Response<ResponseGetLocalVendedor> response) {
                                 if (response.code() == 200) {
                                     ResponseGetLocalVendedor resp = response.body();
                                     if (resp != null) {
                                         if (resp.getErrorCode() == 0) {
                                             toggleNoConnectionScreen(false, true, null);
                                             Intent intent = new Intent(ActivityMiLocal.this, ActivityPerfilVendedor.class);
                                             intent.putExtra("dataLocal", resp);
                                             startActivity(intent);
                                             drawer.closeDrawer(Gravity.START);
                                         } else if (resp.getErrorCode() == -15) {
                                             // Sesión terminada
                                             Toast.makeText(ActivityMiLocal.this, resp.getMessage(), Toast.LENGTH_SHORT).show();
                                             performLogout();
                                         } else {
                                             toggleNoConnectionScreen(true, true, resp.getMessage(),response);

                                         }
                                     } else {
                                         //Respuesta Nula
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
                         }
                );

    }


    /**
     * Controla que mostrar en caso de no conexión.
     *
     * @param mostrarErrorMensaje   si se muestra el diálogo de error
     * @param permitircConectarse   si se permite reintentar la conexión
     * @param mensaje_personalizado mensaje adicional a mostrar
     */
    public void toggleNoConnectionScreen(boolean mostrarErrorMensaje, boolean permitircConectarse, String mensaje_personalizado) {
        // Overload without an HTTP response, so the message is built only from the subtitle and
        // the custom text.
        toggleNoConnectionScreen(mostrarErrorMensaje, permitircConectarse, mensaje_personalizado, null);
    }

    /**
     * Non-null while an error dialog is shown, which stops a second one from stacking. Its primary
     * and secondary options reset it.
     */
    private com.selbezo.frontend.dialog.CustomDialogFragment errorDialogFragment;

    /**
     * Controla que mostrar en caso de no conexión.
     *
     * @param mostrarErrorMensaje   si se muestra el diálogo de error
     * @param permitircConectarse   si se permite reintentar la conexión
     * @param mensaje_personalizado mensaje adicional a mostrar
     * @param response              respuesta HTTP cuyo cuerpo de error se muestra, si no fue exitosa
     */
    public void toggleNoConnectionScreen(boolean mostrarErrorMensaje, boolean permitircConectarse, String mensaje_personalizado, retrofit2.Response<?> response) {
        // The progress dialog is hidden on every call, even when no error dialog is shown.
        hideProgressDialog();
        if (errorDialogFragment == null && mostrarErrorMensaje) {
            String subTitulo = getString(R.string.no_conn_error_msg_sub_title);
            String mensajeDetallado = subTitulo;
            
            // For a failed HTTP response a non-blank error body replaces the whole text, then the
            // custom message, and otherwise the status is appended: for a 500 with an empty body
            // the text is the subtitle plus "Error 500". In other cases the custom text is
            // appended after the subtitle.
            if (response != null && !response.isSuccessful()) {
                String cuerpoError = "";
                try {
                    if (response.errorBody() != null) {
                        // An error body can be read only once; try-with-resources closes it, and
                        // any read failure leaves cuerpoError empty.
                        try (ResponseBody body = response.errorBody()) {
                            cuerpoError = body.string();
                        }
                    }
                } catch (Exception ignore) {}

                if (!cuerpoError.trim().isEmpty()) {
                    mensajeDetallado = cuerpoError;
                } else if (mensaje_personalizado != null && !mensaje_personalizado.trim().isEmpty()) {
                    mensajeDetallado = mensaje_personalizado;
                } else {
                    mensajeDetallado += "\n\nError " + response.code();
                }
            } else {
                if (mensaje_personalizado != null && !mensaje_personalizado.trim().isEmpty()) {
                    mensajeDetallado += "\n\n" + mensaje_personalizado;
                }
            }

            errorDialogFragment = Utils.showThreeOptionsCustomDialog(getSupportFragmentManager(),
                    getString(R.string.home_error_title),
                    mensajeDetallado,
                    getString(R.string.home_error_option1),
                    getString(R.string.home_error_option2),
                    getString(R.string.home_error_option3),
                    R.drawable.dialog_advertencia,
                    false,
                    new CustomDialogFragment.ICustomDialogCallback() {
                        @Override
                        public void onPrimaryOptionClicked() {
                            // Retry: the sidebar is redrawn from the cached data, the data is
                            // marked stale, a new fetch starts, the home tab reloads if it is
                            // empty, and the update snackbar is re-evaluated.
                            errorDialogFragment = null;

                            cargarSidebarConLocal();
                            anularDatos();
                            // anularDatos keeps dataLocal but marks it as not loaded, so a
                            // fresh fetch starts here.
                            if (!isDataLocalLoaded()) {
                                obtenerDataLocal();
                            }
                            actualizarTabInicio();

                            View view = findViewById(R.id.container_mi_local);
                            evaluateSnackBarUpdateApp(view);
                        }

                        @Override
                        public void onSecondaryOptionClicked() {
                            errorDialogFragment = null;

                            // Opens the seller contact screen and leaves this screen as it is.
                            Intent intent = new Intent(ActivityMiLocal.this, ActivityContactoVendedor.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onThirdOptionClicked() {
                            // Logout finishes this activity, so the dialog reference is not reset.
                            performLogout();
                        }

                        @Override
                        public void onClose() {

                        }
                    });

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Camera permission requested in disparar_camara. The photo is taken only when every
        // result is granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Verificar si se concedieron todos los permisos necesarios
            boolean todosLosPermisosConcedidos = true;
            for (int resultado : grantResults) {
                if (resultado != PackageManager.PERMISSION_GRANTED) {
                    todosLosPermisosConcedidos = false;
                    break;
                }
            }

            if (todosLosPermisosConcedidos) {
                // Todos los permisos fueron concedidos
                sacar_foto();
            } else {
                // Permiso denegado
                Toast.makeText(this, "No se aceptaron los permisos necesarios", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == AdapterAnuncios.CALL_PHONE_PERMISSION_CODE) {
            // Permiso pedido desde el carrusel de anuncios
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permiso concedido: abrir el anuncio pendiente
                AdapterAnuncios adapter = (AdapterAnuncios) ((DiscreteScrollView) findViewById(R.id.container_noticias_carousel)).getAdapter();
                // The ad that asked for the phone permission is kept on the carousel adapter and
                // opened now that the permission is granted.
                Anuncio noticia_necesidad = adapter.anuncioParaLlamar;
                adapter.abrirUrl(noticia_necesidad);
            }
        }
    }


    /**
     * Método para limpiar los datos almacenados localmente.
     */
    public static void clearDataLocal() {
        // Unlike anularDatos, this also drops the cached response, so the sidebar has nothing to
        // show until the next fetch.
        dataLocal = null;
        dataLocalLoaded = false;
    }

    /**
     * Notifica a todos los TabFragments que los datos del local están listos.
     */
    private void notifyAllFragmentsDataReady() {
        // Enables the tabs and calls onDataLocalReady only on tab fragments that exist and are
        // resumed. A fragment in any other state is not notified here.
        CustomNonSwipeViewPager vp = findViewById(R.id.homeVendedorViewPager);

        // Habilitar navegación de pestañas
        enableTabNavigation(true);

        // Fragment Inicio (Tab 2)
        FragmentHomeVendedorInicio fragInicio = (FragmentHomeVendedorInicio)
                getSupportFragmentManager().findFragmentByTag(
                        Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_INICIO)));
        if (fragInicio != null && fragInicio.isResumed()) {
            fragInicio.onDataLocalReady();
        }

        // Fragment Estadísticas (Tab 3)
        FragmentHomeVendedorEstadisticas fragEstadisticas = (FragmentHomeVendedorEstadisticas)
                getSupportFragmentManager().findFragmentByTag(
                        Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_ESTADISTICAS)));
        if (fragEstadisticas != null && fragEstadisticas.isResumed()) {
            fragEstadisticas.onDataLocalReady();
        }

        // Fragment Suscripciones (Tab 0)
        FragmentSuscripcionVendedor fragSuscripciones = (FragmentSuscripcionVendedor)
                getSupportFragmentManager().findFragmentByTag(
                        Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_SUSCRIPCIONES)));
        if (fragSuscripciones != null && fragSuscripciones.isResumed()) {
            fragSuscripciones.onDataLocalReady();
        }

        // Fragment Compartir (Tab 1)
        FragmentHomeVendedorCompartirLocal fragCompartir = (FragmentHomeVendedorCompartirLocal)
                getSupportFragmentManager().findFragmentByTag(
                        Utils.getFragmentTag(vp.getId(), getTabNumber(TAB_COMPARTIR)));
        if (fragCompartir != null && fragCompartir.isResumed()) {
            fragCompartir.onDataLocalReady();
        }
    }

    /**
     * Habilita o deshabilita la navegación entre pestañas.
     * Deshabilita: Compartir, Suscripciones, Estadísticas.
     * Mantiene habilitado: Inicio.
     */
    private void enableTabNavigation(boolean enable) {
        // Home is never disabled here. Disabled tabs are also dimmed to half opacity, and
        // changeTab separately refuses non-home tabs until the data is loaded.
        findViewById(R.id.ll_compartir).setEnabled(enable);
        findViewById(R.id.ll_suscripcion).setEnabled(enable);
        findViewById(R.id.ll_estadisticas).setEnabled(enable);

        // Visual feedback: cambiar opacidad
        float alpha = enable ? 1.0f : 0.5f;
        findViewById(R.id.ll_compartir).setAlpha(alpha);
        findViewById(R.id.ll_suscripcion).setAlpha(alpha);
        findViewById(R.id.ll_estadisticas).setAlpha(alpha);
    }

    /**
     * Decodes with ImageDecoder on API 28 and above and with MediaStore.Images.Media.getBitmap
     * below that. Either path can throw IOException, which the crop handler catches.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        Bitmap b;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            b = ImageDecoder.decodeBitmap(ImageDecoder.createSource(getContentResolver(), uri));
        } else {
            b = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        }
        return b;
    }
}
