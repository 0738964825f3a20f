/*
 * Shows one product's detail screen in three pager tabs (offer, shop, ratings) and lets the buyer
 * contact the shop by WhatsApp, phone or mail. onResume starts the product request while data is
 * null. A successful response sets data, redraws the cart badge, fills the toolbar and pushes data
 * into the tab fragments already created, while a fragment lifecycle callback covers tabs created
 * later. The data field is the state shared by nearly every method: contact, cart and rating
 * actions read data.local and data.producto, and several of them fall back to the error dialog
 * when data is missing. WhatsApp contact may first ask for the notification permission on Android
 * 13 and up, then picks between the regular and Business apps and opens a prefilled chat.
 */
package com.selbezo.frontend;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.MedioContacto;
import com.selbezo.entities.adapter.ContactProductEvent;
import com.selbezo.entities.adapter.VisitProductEvent;
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt;
import com.selbezo.enums.MedioContactoTipo;
import com.selbezo.enums.OrigenLista;
import com.selbezo.frontend.adapters.TabsDetalle;
import com.selbezo.frontend.calificacion.ActivityCalificarLocal;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.error.ErrorDialogFragment;
import com.selbezo.frontend.fragments.FragmentCalificacionesCompradorRedesign;
import com.selbezo.frontend.fragments.FragmentDetalleLocalRedesign;
import com.selbezo.frontend.fragments.FragmentDetalleOfertaRedesign;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign;
import com.selbezo.frontend.whatsapp.DialogMultiWhatsappRedesign;
import com.selbezo.frontend.whatsapp.DialogWhatsapp;
import com.selbezo.interfaces.FragmentDetalleTabInterface;
import com.selbezo.requests.EmptyRequest;
import com.selbezo.requests.RequestContactoCompradorAVendedor;
import com.selbezo.responses.ResponseCalificaciones;
import com.selbezo.responses.ResponseGetProductoDetalleComprador;
import com.selbezo.responses.productdetail.ResponseProductDetailParent;
import com.selbezo.responses.shoppingcart.ResponseShoppingCartResume;
import com.selbezo.responses.shoppingcart.ResponseShoppingCartResumeItem;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.toobar.ToolbarMainExtended;
import com.selbezo.ws.ApiUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.URLEncoder;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the verification icon and the cart menu, and as the callback
 * for both WhatsApp dialogs: the regular-or-Business choice and the choice between several
 * numbers.
 */
public class ActivityTabsDetalle extends ActivityCustom implements
        View.OnClickListener,
        DialogWhatsapp.IWhatsappCallback, DialogMultiWhatsappRedesign.IMultiWhatsappDialogCallback {
    /**
     * Request code whose result reaches onActivityResult; only a result code of 1 makes the offer
     * tab run updateNoStory.
     */
    public static final int REQUEST_SHOW_LOCAL_HISTORY = 700;

    /**
     * Product payload, null until obtener_info_producto succeeds. After loading, producto is set
     * to null when codProducto is null or "0", so a shop-only page has local but no producto, and
     * every reader must check producto on its own.
     */
    public ResponseGetProductoDetalleComprador data;

    /**
     * Kept in a field so onContactSelected can dismiss the number picker after a choice.
     */
    private DialogMultiWhatsappRedesign dialogWhatsappNumbers;

    /**
     * Copied from data.local.getVerificado on each load; it decides whether the verification icon
     * is shown and clickable.
     */
    private boolean verificado;

    /**
     * Pager of the three tabs. Its id, passed to Utils.getFragmentTag with a position (0 offer, 1
     * shop, 2 ratings), is how this class finds each tab fragment.
     */
    private ViewPager mViewPager;

    /**
     * Request code matched in onRequestPermissionsResult for the CALL_PHONE permission.
     */
    private final static int REQUEST_CODE_LLAMAR_POR_TELEFONO = 1;
    /**
     * Request code used when the app settings screen is opened from the notification alert; on
     * return, WhatsApp contact is retried with lastMedioContacto.
     */
    private static final int REQUEST_CODE_NOTIFICATION_PERMISSION = 600;
    /**
     * Toolbar cart view; it opens the cart and also serves as the view passed to
     * openDialogOnItemClick for toolbar contacts.
     */
    private ConstraintLayout shoppingCartMenu;
    /**
     * Last cart summary. It stays null until the web service answers or updateCartBadge builds a
     * placeholder, and onClick and hasPendingOrders read its count.
     */
    private ResponseShoppingCartResume responseOrderResume = null;

    /**
     * True means retail price and retail share link are preferred. It is set by
     * calcularModoMinorista and copied into the offer fragment when that fragment is created.
     */
    private boolean precioMinoristaPrincipal = false;

    /**
     * Queue for the one-time showcase built in showWizard.
     */
    FancyShowCaseQueue mQueue;
    /**
     * True from the moment showWizard starts the queue until the queue's complete listener runs.
     */
    boolean isQueueShowing=false;

    /**
     * The link and contact are stashed here while DialogWhatsapp asks which app to use, because
     * onWhatsapp and onWhatsappBusiness receive no arguments.
     */
    private String currentLink;
    private MedioContacto currentMedioContacto;

    /**
     * Skeleton placeholder. When it is null, the pager is never hidden and the shimmer steps are
     * skipped.
     */
    private View skeletonLoader;

    /**
     * Popup dismissed by whatsappClickListner once a number has been picked.
     */
    PopupWindow popup;

    /**
     * Expects the clicked view's tag to hold the MedioContacto to use; it starts WhatsApp contact
     * and then closes the popup.
     */
    View.OnClickListener whatsappClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MedioContacto medioContacto = (MedioContacto) view.getTag();
            contactarWhatsapp(medioContacto);
            popup.dismiss();
        }
    };

    /**
     * Lays out the screen and wires the views, but does not load the product; the fetch is left to
     * onResume, which sees data as null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_detalle_redesign);

        // Resetting data here is what makes the first onResume fetch the product instead of only
        // refreshing the cart.
        data = null;

        cargar_elementos(savedInstanceState);
        // Sticky posting keeps the event in EventBus, so subscribers that register after this
        // point still receive the visit.
        EventBus.getDefault().postSticky(VisitProductEvent.INSTANCE);
    }

    /**
     * Loads the product while none is held, which includes after a failed load. Otherwise it
     * refetches the cart summary from the web service each time the screen resumes, so the badge
     * shows the server's current count.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(data == null){
            obtener_info_producto();
        }else{
            loadOrderCounts(true);
        }
    }

    /**
     * Precedence is soloMinorista, then soloMayorista, then minorista, then the stored preference.
     * For example, an intent with both soloMayorista and minorista gives false, because
     * soloMayorista is checked first.
     */
    private void calcularModoMinorista(){
        if(getIntent().hasExtra("soloMinorista")){
            precioMinoristaPrincipal = true;
        }else{
            if(getIntent().hasExtra("soloMayorista")){
                precioMinoristaPrincipal = false;
            }else{
                if(getIntent().hasExtra("minorista")){
                    precioMinoristaPrincipal = true;
                }else{
                    precioMinoristaPrincipal = Utils.isSetMinorista(this);
                }
            }
        }
    }

    /**
     * calcularModoMinorista runs before init_elements so the retail flag is already set when the
     * fragment lifecycle callback copies it into the offer tab.
     */
    private void cargar_elementos(Bundle savedInstanceState) {
        calcularModoMinorista();

        init_elements(savedInstanceState);

        // Inicializar el skeleton loader
        skeletonLoader = findViewById(R.id.skeleton_loader);
        
        // The favourite button is hidden and the contact menu shown; this activity handles contact
        // menu clicks itself.
        findViewById(R.id.favButton).setVisibility(View.GONE);
        findViewById(R.id.contactar_menu).setVisibility(View.VISIBLE);
        findViewById(R.id.contactar_menu).setOnClickListener(ActivityTabsDetalle.this);
        // The cart menu is always visible; onClick decides between opening the cart and nudging
        // the offer tab.
        shoppingCartMenu = findViewById(R.id.layout_shopping_cart_menu);
        shoppingCartMenu.setVisibility(View.VISIBLE);
        shoppingCartMenu.setOnClickListener(this);
        // The search button of the extended toolbar is hidden on this screen.
        var toolBar = ((ToolbarMainExtended)findViewById(R.id.toolbar_title_btns));
        toolBar.findViewById(R.id.searchButton).setVisibility(View.GONE);
    }

    /**
     * Redraws the badge from the count cached on data, without a network call.
     */
    public void loadOrderCounts() {
        loadOrderCounts(false);
    }

    /**
     * Does nothing until data is loaded, because the request needs the shop code. With true it
     * asks the server for the cart summary of this shop and device. A 200 with a body stores the
     * summary, caches the count on data and redraws the badge, and a missing inner data object
     * counts as 0. Errors and failures leave the badge as it was. With false it only redraws from
     * data.cantProductosEnCarritoLocal.
     */
    public void loadOrderCounts(boolean loadWebService) {
        if(data == null){
            return;
        }

        if(loadWebService){
            ApiUtils.getApiService().
                    getOrderShoppingCartResume(
                            AccessUtils.INSTANCE.getAccessToken(),
                            Utils.getTenant(),
                            String.valueOf(data.local.getCodLocal()),
                            Utils.getDeviceId(this)
                    )
                    .enqueue(new Callback<ResponseShoppingCartResume>() {
                        @Override
                        public void onResponse(@NonNull Call<ResponseShoppingCartResume> call,
                                               @NonNull Response<ResponseShoppingCartResume> response) {
                            if (response.code() == 200 && response.body() != null) {
                                responseOrderResume = response.body();

                                final int cantidad;
                                if (responseOrderResume.getData() != null) {
                                    cantidad = responseOrderResume.getData().getCantProductosEnCarrito();
                                } else {
                                    cantidad = 0;
                                }

                                // Caching the count on data lets later calls with false show the
                                // same number without asking the server again.
                                ActivityTabsDetalle.this.data.cantProductosEnCarritoLocal = cantidad;

                                // The badge is drawn on the UI thread because it touches views.
                                runOnUiThread(() -> updateCartBadge(cantidad));
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResponseShoppingCartResume> call,
                                              @NonNull Throwable t) {
                            // No hacer nada en caso de error
                        }
                    });
        }else{
            updateCartBadge(data.cantProductosEnCarritoLocal);
        }
    }

    /**
     * The badge shows only a positive count; zero or a negative value hides it.
     */
    private void updateCartBadge(int cantidad) {
        if (cantidad > 0) {
            ((TextView) findViewById(R.id.txt_shopping_cart_budget)).setText(String.valueOf(cantidad));
            ((TextView) findViewById(R.id.txt_shopping_cart_budget)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.txt_shopping_cart_budget)).setVisibility(View.GONE);
        }
        // Builds a placeholder summary only when none exists, so onClick and hasPendingOrders can
        // read a count before the web service answers. For example, a cached count of 3 and no
        // summary yet gives a summary holding 3, and a cart tap then opens the cart. A summary
        // already fetched is never replaced here.
        if(responseOrderResume == null){
            responseOrderResume = new ResponseShoppingCartResume(new ResponseShoppingCartResumeItem(cantidad));
        }
    }

    @Override
    public void onBackPressed() {
        if(getIntent().hasExtra("fromDeepLink")){
            Intent lastTabIntent = new Intent(ActivityTabsDetalle.this, ActivityMainRedesign.class);
            lastTabIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(lastTabIntent);
        }
        super.onBackPressed();
    }

    /**
     * Sets up the back icon, the callback that feeds data to tab fragments, the pager adapter and
     * the tab strip.
     */
    private void init_elements(Bundle savedInstanceState) {
        ((TextView)findViewById(R.id.toolbar_title)).setGravity(Gravity.START);

        // The toolbar back icon goes through onBackPressed, so the deep-link handling applies to
        // it too.
        findViewById(R.id.icon_atras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
// interfaz para inizializar los fragments una vez creados con los datos obtenidos por el padre (esta actividad)
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    // Runs for each fragment that reaches the activity-created state. It gives
                    // data to tabs created after the product arrived, while inicializarTabs covers
                    // tabs that already exist. The hasData check keeps a tab from being
                    // initialized twice. The callback is registered with false, so child fragments
                    // inside the tabs do not trigger it.
                    @Override
                    public void onFragmentActivityCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                        super.onFragmentActivityCreated(fm, f, savedInstanceState);
                        if (f instanceof FragmentDetalleTabInterface) {
                            FragmentDetalleTabInterface fdti = (FragmentDetalleTabInterface) f;
                            if(f instanceof FragmentDetalleOfertaRedesign){
                                FragmentDetalleOfertaRedesign fdr = (FragmentDetalleOfertaRedesign) f;
                                // The retail flag is copied before initElements so the offer tab
                                // prices with the right mode on its first fill.
                                fdr.precioMinoristaPrincipal = precioMinoristaPrincipal;
                            }

                            // If data has not arrived yet, the tab stays empty until
                            // inicializarTabs runs from the response.
                            if(data != null && !fdti.hasData()) {
                                fdti.initElements(data);
                            }
                        }
                    }
                }, false);

	    TabsDetalle tabsAdapter = new TabsDetalle(getSupportFragmentManager(), this);
	    // The adapter receives the product id from the intent extra.
	    tabsAdapter.productIdToScroll = getIntent().getStringExtra("id_producto_to_scroll");

        mViewPager = findViewById(R.id.pager_detalle);
        mViewPager.setAdapter(tabsAdapter);
        // With only three tabs, a limit of 3 keeps every tab alive once created, so the tag
        // lookups by position are not defeated by a tab being destroyed.
        mViewPager.setOffscreenPageLimit(3);

        // Looks up the same pager view again as a final local, which the anonymous page listener
        // below uses.
        final ViewPager mViewPager = findViewById(R.id.pager_detalle);
        TabLayout tabLayout = findViewById(R.id.tab_layout_detalle_oferta);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tab strip takes its titles and tab count from the pager's adapter.
        tabLayout.setupWithViewPager(mViewPager);

        // Al pasar a la pestaña del local se inicializa el mapa
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The shop tab's map is initialized only when that tab (position 1) is selected.
                // The fragment is null if it has not been created yet, and then nothing happens.
                if (position == 1) {
                    FragmentDetalleLocalRedesign fdlr = (FragmentDetalleLocalRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 1));
                    if (fdlr != null)
                        fdlr.initMap();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Highlights the ratings tab (index 2) once, using the showOnce key. If that tab does not
     * exist, it returns without calling the given listener. Otherwise the listener runs when the
     * queue completes.
     */
    public void showWizard(OnCompleteListener onCompleteListenerFragment) {
        mQueue = new FancyShowCaseQueue();
        TabLayout tabLayout = findViewById(R.id.tab_layout_detalle_oferta);
        TabLayout.Tab tabReviews = tabLayout.getTabAt(2);

        if (tabReviews == null) {
            return;
        }

        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(this)
                .fitSystemWindows(true)
                .focusOn(tabReviews.view)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .showOnce("Detalle-Comprador-Calificacion-tab")
                .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(@NonNull View view) {
                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(
                                getString(R.string.detalle_commprador_calificaciones_tab)
                        );
                        // The skip control is hidden because the queue holds a single step.
                        view.findViewById(R.id.saltarFancyView).setVisibility(View.GONE);
                    }
                })
                .build();
        // The flag is raised before show so callers can see the showcase as active right away.
        isQueueShowing = true;

        // The completion hook clears the flag before passing completion on to the caller's
        // listener.
        mQueue.setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete() {
                isQueueShowing = false;
                onCompleteListenerFragment.onComplete();
            }
        });
        mQueue.add(fancyShowCaseView);

        mQueue.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Code 1050 is the rating form started by cargarFormularioCalificaciones. A RESULT_OK
            // on it, or on code 0, reloads the product and clears the shop and rating tabs.
            case 0:
            case 1050:
                if (resultCode == Activity.RESULT_OK) {
                    refreshAllData();
                }
                break;
            case REQUEST_CODE_NOTIFICATION_PERMISSION:
                // The settings screen gives no meaningful result, so WhatsApp contact is retried
                // whatever the result code. It uses the contact saved when the alert's accept
                // button was tapped.
                contactarWhatsapp(lastMedioContacto);
                break;
            case REQUEST_SHOW_LOCAL_HISTORY:
                // Only result code 1 counts here; any other result leaves the offer tab untouched.
                if(resultCode == 1){
                    FragmentDetalleOfertaRedesign fdor = (FragmentDetalleOfertaRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 0));
                    if (fdor != null)
                        fdor.updateNoStory();
                }
                break;
            // Any result other than RESULT_OK for code 1000 shows the msj_gps_off message in a
            // dialog whose buttons do nothing.
            case 1000:
                if (resultCode != Activity.RESULT_OK) {
                    Utils.informar(getSupportFragmentManager(), this, getString(R.string.msj_gps_off), new CustomDialogFragment.ICustomDialogCallback() {
                        @Override
                        public void onPrimaryOptionClicked() {
                        }
                        @Override
                        public void onSecondaryOptionClicked() {
                        }
                        @Override
                        public void onThirdOptionClicked() {
                        }
                        @Override
                        public void onClose() {
                            // TODO ver si queda esto
                        }
                    }, true);
                }
                break;
        }
    }

    /**
     * Clearing the shop and rating tabs resets their hasData, so inicializarTabs refills them from
     * the new response. The offer tab is not cleared, so it keeps its content if it already has
     * data.
     */
    private void refreshAllData() {
        FragmentDetalleLocalRedesign fl = (FragmentDetalleLocalRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 1));
        if (fl != null) {
            fl.clearData();
        }
        FragmentCalificacionesCompradorRedesign fragment3 = (FragmentCalificacionesCompradorRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 2));
        if (fragment3 != null) {
            fragment3.clearData();
        }
        obtener_info_producto();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case REQUEST_CODE_LLAMAR_POR_TELEFONO:
                if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)
                        && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    llamar();
                }
                else
                {
                    Toast.makeText(this, "No se aceptaron los permisos necesarios", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * With no data yet, it only starts the product fetch and does not contact, so the user has to
     * tap again. Otherwise it dispatches by contact type and then logs the contact. Analytics
     * always runs, and the server log is posted only when there is a product. A non-200 log
     * response shows an error whose retry calls contactar again, which repeats the contact step as
     * well as the log.
     */
    public void contactar(MedioContacto medio_origen, boolean fromToolbar){
        if(this.data == null){
            obtener_info_producto();
        }else{
            // Contact types other than WhatsApp, phone and mail match no case and skip straight to
            // logging.
            MedioContactoTipo medioContactoTipo = MedioContactoTipo.fromId(medio_origen.tipo);
            switch (medioContactoTipo) {
                case WHATSAPP:
                    // Counts the shop's WhatsApp entries. With two numbers the picker dialog
                    // opens, and with one the given contact is used directly.
                    if(MedioContacto.findAllByMedioContactoTipo(data.local.getMedioDeContactoList(), MedioContactoTipo.WHATSAPP).size() > 1) {
                        // fromToolbar only decides which view is passed on: the cart menu or the
                        // contactShop view.
                        if(fromToolbar){
                            openDialogOnItemClick(shoppingCartMenu, fromToolbar);
                        }else{
                            openDialogOnItemClick(findViewById(R.id.contactShop), fromToolbar);
                        }
                    }else{
                        contactarWhatsapp(medio_origen);
                    }
                    break;
                case TELEFONO:
                    checkCallPermission(medio_origen);
                    break;
                case MAIL:
                    contactarMail(medio_origen);
                    break;
            }

            if(data.producto != null){
                AnalyticsService.contactoComprador(this,
                        data.local.getCodLocal(),
                        data.local.getNombre(),
                        data.producto.codProducto,
                        data.producto.nombre,
                        data.producto.precio,
                        MedioContactoTipo.fromId(medio_origen.tipo).name());

                RequestContactoCompradorAVendedor requestLogContacto = new RequestContactoCompradorAVendedor();
                // The log request carries the contact type id, shop and product codes, and the
                // device id.
                requestLogContacto.idContactoMedio = medio_origen.tipo;
                requestLogContacto.codLocal = data.local.getCodLocal();
                requestLogContacto.codProducto = data.producto.codProducto;
                requestLogContacto.imei = Utils.getDeviceId(this);
                requestLogContacto.mensaje = "";
                // clave is the MD5 of the device id concatenated with the clave_servicios string
                // resource.
                requestLogContacto.clave = Utils.md5(requestLogContacto.imei + getString(R.string.clave_servicios));

                ApiUtils.getApiServiceVendedor().
                        contactoCompradorAVendedor(
                        AccessUtils.INSTANCE.getAccessToken(),
                                Utils.getTenant(),
                                requestLogContacto)
                        .enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                                if(response.code() != 200){
                                    logAndShowErrorResponse(response, "enviar contacto", view -> contactar(medio_origen, fromToolbar));
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                                // On a network failure the progress dialog is hidden and a
                                // no-connection toast is shown; the contact itself has already
                                // been started.
                                ActivityTabsDetalle.this.hideProgressDialog();
                                Toast.makeText(ActivityTabsDetalle.this.getApplicationContext(), getString(R.string.sin_conexion),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }else{
                // Shop-only pages use the analytics overload without product fields, and no server
                // log is sent.
                AnalyticsService.contactoComprador(this,
                        data.local.getCodLocal(),
                        data.local.getNombre(),
                        MedioContactoTipo.fromId(medio_origen.tipo).name());
            }
        }
    }

    /**
     * Contact remembered when the notification alert's accept button is tapped, so the permission
     * callback or the return from settings can resume WhatsApp contact.
     */
    private MedioContacto lastMedioContacto = null;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. A denial is saved in the stored configuration, so the next alert
     * sends the user to app settings instead. Either way WhatsApp contact continues.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (!isGranted) {
                    ConfiguracionGeneral conf = Utils.getConfiguracion(getApplicationContext());
                    conf.app.isNotificationPermissionDeny = true;
                    Utils.setConfiguracion(getApplicationContext(), conf);
                }
                contactarWhatsapp(lastMedioContacto);
            });

    /**
     * On Android 13 and up, with notifications off, the first call in the app process sets
     * aat_app.notificationAlertShow and returns without contacting. It shows the alert only when
     * POST_NOTIFICATIONS is not granted. Every alert option calls this method again, which then
     * passes because the flag is set. Next it picks the share link: retail mode with a positive
     * retail price uses shareLinkMinorista, otherwise shareLink. A blank link becomes null, which
     * selects the no-link message.
     */
    public void contactarWhatsapp(MedioContacto medioContacto) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if(!notificationManager.areNotificationsEnabled() && !aat_app.notificationAlertShow) {
                aat_app.notificationAlertShow = true;
                if ((ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {
                    ConfiguracionGeneral conf = Utils.getConfiguracion(getApplicationContext());
                    showNotificationAlertPopup(medioContacto, conf.app.isNotificationPermissionDeny);
                }
                // Returns whether or not the alert was shown; the contact only goes ahead on a
                // later call.
                return;
            }
        }

        //levantar pagina whatsapp con mensaje de autocompletado
        if (this.data != null) {
            // A shop-only page, with no product but a shop present, takes the else branch and gets
            // an empty link.
            if (data.producto != null || data.local == null) {
                // For example, retail mode with precioMinorista 0 falls through to shareLink,
                // because the retail price is not positive.
                if(precioMinoristaPrincipal && data.producto.precioMinorista > 0){
                    if (data.producto.shareLinkMinorista != null && !data.producto.shareLinkMinorista.trim().isEmpty()) {
                        intentAContactarWhatsapp(medioContacto, data.producto.shareLinkMinorista);
                    }  else {
                        intentAContactarWhatsapp(medioContacto, null);
                    }
                }else{
                    if(data.producto.shareLink != null && !data.producto.shareLink.trim().isEmpty()){
                        intentAContactarWhatsapp(medioContacto, data.producto.shareLink);
                    }  else {
                        intentAContactarWhatsapp(medioContacto, null);
                    }
                }
            } else {
                // The empty link only matters for the message text, which abrirWhatsapp picks from
                // the missing product anyway.
                intentAContactarWhatsapp(medioContacto, "");
            }
        } else {
            // TODO: manejar error, no se encontro el producto o no tiene whatsapp el local
            toggleNoConnectionScreen(true, true, null);
        }
    }

    /**
     * The message tells the user to turn on notifications in settings when a denial was saved
     * before, or asks for the permission otherwise. Accept saves the contact and either opens this
     * app's settings page (the result arrives as code 600) or launches the permission request. The
     * secondary button and closing the dialog both go on to WhatsApp without the permission.
     */
    private void showNotificationAlertPopup(MedioContacto medioContacto, boolean isNotificationPermissionDeny) {
        Utils.showCustomDialog(getSupportFragmentManager(),
                getString(R.string.notificacion_alert_title),
                getString(isNotificationPermissionDeny ? R.string.notificacion_alert_message_settings : R.string.notificacion_alert_message),
                getString(R.string.notificacion_alert_accept),
                null,
                R.drawable.dialog_pregunta,
                true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        lastMedioContacto = medioContacto;
                        if(isNotificationPermissionDeny) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_CODE_NOTIFICATION_PERMISSION);
                        }else{
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    }
                    @Override
                    public void onSecondaryOptionClicked() {
                        contactarWhatsapp(medioContacto);
                    }
                    @Override
                    public void onClose() {
                        contactarWhatsapp(medioContacto);
                    }
                    @Override
                    public void onThirdOptionClicked() {

                    }
                });
    }

    /**
     * Posts a sticky ContactProductEvent before anything else, even when no WhatsApp app opens.
     * When both apps are installed it uses the saved choice (1 regular, 2 Business) or asks
     * through DialogWhatsapp, stashing the link and contact for its callback. When only one app is
     * installed it uses that one. When neither is installed nothing opens.
     */
    public void intentAContactarWhatsapp(MedioContacto medioContacto, String link) {
        EventBus.getDefault().postSticky(new ContactProductEvent());

        if (data != null) {
            if(Utils.whatsappInstalled(Utils.whatsappPackage, getApplicationContext()) &&
                    Utils.whatsappInstalled(Utils.whatsappBusinessPackage, getApplicationContext())) {
                if (aat_app.whatsapp_selection == 1) {
                    abrirWhatsapp(false, link, medioContacto);
                } else if (aat_app.whatsapp_selection == 2) {
                    abrirWhatsapp(true, link, medioContacto);
                } else {
                    currentLink = link;
                    currentMedioContacto = medioContacto;
                    DialogWhatsapp dialog = new DialogWhatsapp();
                    dialog.show(getSupportFragmentManager(), null);
                }
            }else if(Utils.whatsappInstalled(Utils.whatsappPackage, getApplicationContext())) {
                abrirWhatsapp(false, link, medioContacto);
            }else if(Utils.whatsappInstalled(Utils.whatsappBusinessPackage, getApplicationContext())) {
                abrirWhatsapp(true, link, medioContacto);
            }
        }
        else {
            // TODO: manejar error, no se encontro el producto o no tiene whatsapp el local
            toggleNoConnectionScreen(true, true, null);
        }
    }

    /**
     * A null contact shows a toast, records a non-fatal Crashlytics report with the product id,
     * and opens nothing.
     */
    private void abrirWhatsapp(Boolean whatsappBusiness, String link, MedioContacto medioContacto) {
        if (medioContacto == null) {
            Toast.makeText(this, getString(R.string.open_whatsapp_no_contact), Toast.LENGTH_LONG).show();
            String openWhatsappErrorMessage = "Producto sin medio contacto Whatsapp: " + getIntent().getStringExtra("id_producto_to_scroll");
            FirebaseCrashlytics.getInstance().log(openWhatsappErrorMessage);
            FirebaseCrashlytics.getInstance().recordException(new Exception(openWhatsappErrorMessage));
            return;
        }

        // Picks the template: no product gives the shop message, a null or empty link with a
        // product name gives the no-link template, and anything else fills both [PRODUCTO] and
        // [LINK].
        String message = "";

        try {
            if (data.producto == null) {
                message = getString(R.string.whatsapp_init_message_sin_prod);
            } else if ((link == null || link.isEmpty()) && data.producto.nombre != null) {
                // The product name is wrapped in asterisks, which WhatsApp renders as bold; for
                // example, "Mate" becomes "*Mate*".
                message = getString(R.string.whatsapp_init_message_no_link).replace("[PRODUCTO]", "*" + data.producto.nombre + "*");
            } else {
                message = getString(R.string.whatsapp_init_message).replace("[PRODUCTO]", "*" + data.producto.nombre + "*");
                if (link != null && !link.trim().isEmpty()) {
                    message = message.replace("[LINK]", link);
                } else {
                    message = message.replace("[LINK]", "");
                }
            }
            // The text is URL-encoded as UTF-8 so it can sit in the query string. Any exception
            // while building it leaves the message empty, and the chat still opens, just without
            // text.
            message = URLEncoder.encode(message, "UTF-8");
        } catch (Exception e) {
            message = "";
        }

        // The phone parameter is "+" followed by the prefix and the trimmed number, with no other
        // cleanup.
        Uri uri = Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s&text=%s", "+" + medioContacto.prefijo + medioContacto.valor.trim(), message));
        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage sends the link to the chosen WhatsApp app rather than showing a chooser or
        // opening the browser.
        if(!whatsappBusiness) {
            whatsappIntent.setPackage(Utils.whatsappPackage);
        }else{
            whatsappIntent.setPackage(Utils.whatsappBusinessPackage);
        }
        startActivity(whatsappIntent);
        // The toast asks the user to wait for the product preview to appear before sending the
        // message.
        Toast.makeText(this, "Esperá que aparezca la info del producto para enviar el mensaje", Toast.LENGTH_LONG).show();
    }

    /**
     * Mail goes out only when the share link for the chosen price mode is not blank; with a blank
     * link nothing happens. A shop-only page, with no product, shows the error dialog instead.
     */
    private void contactarMail(MedioContacto medioContacto) {
        if (data != null && data.producto != null) {
            if(precioMinoristaPrincipal && data.producto.precioMinorista > 0){
                if (data.producto.shareLinkMinorista != null && !data.producto.shareLinkMinorista.trim().isEmpty()) {
                    intentAContactarMail(medioContacto, data.producto.shareLinkMinorista);
                }
            }else{
                if(data.producto.shareLink != null && !data.producto.shareLink.trim().isEmpty()){
                    intentAContactarMail(medioContacto, data.producto.shareLink);
                }
            }
        } else {
            // TODO: manejar error, no se encontro el producto o no tiene mail el local
            toggleNoConnectionScreen(true, true, null);
        }
    }

    /**
     * Replaces [PRODUCTO] in the body (with asterisks) and in the subject (plain). A non-blank
     * link is appended after " \n ". ACTION_SENDTO with a bare mailto: URI limits the choice to
     * mail apps and takes the address from EXTRA_EMAIL. If no app resolves, nothing happens, and
     * any exception shows the generic error toast.
     */
    public void intentAContactarMail(MedioContacto medioContacto, String link) {
        String subjectEmail = getString(R.string.email_init_asunto);

        if (data != null) {
            String body;
            if (data.producto == null) {
                body = getString(R.string.email_init_message_sin_prod);
            } else {
                body = getString(R.string.email_init_message).replace("[PRODUCTO]", "*" + data.producto.nombre + "*");
                subjectEmail = subjectEmail.replace("[PRODUCTO]", data.producto.nombre);
            }
            if (link != null && !link.trim().isEmpty()) {
                body = body + " \n " + link;
            }
            String[] emails = {medioContacto.valor.trim()};

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, emails);
            intent.putExtra(Intent.EXTRA_SUBJECT, subjectEmail);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            try {
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                Toast.makeText(this, Utils.getErrorGenerico(this), Toast.LENGTH_SHORT).show();
            }

        } else {
            // TODO: manejar error, no se encontro el producto o no tiene mail el local
            toggleNoConnectionScreen(true, true, null);
        }
    }

    /**
     * Contact kept across the permission request so llamar can dial it once the result arrives.
     */
    MedioContacto medioContactoParaLlamar;

    /**
     * Calls at once if CALL_PHONE is already granted. Otherwise onRequestPermissionsResult calls
     * llamar after a grant.
     */
    private void checkCallPermission(MedioContacto medioContacto) {
        medioContactoParaLlamar = medioContacto;
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},REQUEST_CODE_LLAMAR_POR_TELEFONO);
        }else{
            llamar();
        }
    }

    /**
     * Asks for confirmation before placing the call. ACTION_CALL dials directly, which is why
     * CALL_PHONE is needed, and it uses valor as stored, without trimming.
     */
    private void llamar() {
        if(medioContactoParaLlamar!=null) {
            Utils.confirmacion(getSupportFragmentManager(), "¿Llamar al local?", new CustomDialogFragment.ICustomDialogCallback() {
                @Override
                public void onPrimaryOptionClicked() {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + medioContactoParaLlamar.valor));
                    ActivityTabsDetalle.this.startActivity(intent);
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_icon_verif) {
            Toast.makeText(this, R.string.mensaje_verificado, Toast.LENGTH_LONG).show();
        } else if (id == R.id.layout_shopping_cart_menu) {
            if (data == null || responseOrderResume == null || responseOrderResume.getData() == null || responseOrderResume.getData().getCantProductosEnCarrito() <= 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.shopping_cart_empty), Toast.LENGTH_SHORT).show();
                FragmentDetalleOfertaRedesign fdor = (FragmentDetalleOfertaRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 0));
                if (fdor != null) {
                    fdor.scrollAdd();
                    fdor.animateHelpButton(false);
                }
            }else {
                startActivity(
                        new Intent(this, ActivityCarroRedesign.class)
                                .putExtra("idLocal", data.local.getCodLocal())
                );
            }
        }
    }

    /**
     * mostrarLink true shares a link. Otherwise esContactar picks WhatsApp over mail.
     * minoristaDisponible true selects shareLink and false selects shareLinkMinorista.
     */
    private void callAction(boolean mostrarLink, boolean minoristaDisponible, boolean esContactar, MedioContacto medioDeContacto){
        if (mostrarLink) {
            if(minoristaDisponible) {
                intentACompartirProducto(data.producto.shareLink);
            }else {
                intentACompartirProducto(data.producto.shareLinkMinorista);
            }
        }else{
            if(minoristaDisponible) {
                if(esContactar){
                    intentAContactarWhatsapp(medioDeContacto, data.producto.shareLink);
                }else{
                    intentAContactarMail(medioDeContacto, data.producto.shareLink);
                }
            }else {
                if(esContactar){
                    intentAContactarWhatsapp(medioDeContacto, data.producto.shareLinkMinorista);
                }else{
                    intentAContactarMail(medioDeContacto, data.producto.shareLinkMinorista);
                }
            }
        }
    }

    /**
     * The subject and chooser title are fixed text. The share is logged as soon as the chooser
     * opens, whether or not the user completes it.
     */
    public void intentACompartirProducto(String link) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Compartir oferta");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, "Compartir oferta"));

        logEventoCompartir();
    }

    /**
     * Logs the share to analytics and to the server, sending user id 0 when there is no buyer
     * profile. The server response and any failure are ignored.
     */
    private void logEventoCompartir() {
        if(data != null) {
            AnalyticsService.shareProducto(
                    this,
                    data.producto.codProducto,
                    data.producto.nombre,
                    data.producto.codRubro,
                    data.local.getNombre(),
                    true,
                    data.producto.rubroNombreAnalytics
            );

            long userId = 0;
            if(UserComprador.getInstance().getProfile() != null){
                userId = UserComprador.getInstance().getProfile().id;
            }
            ApiUtils.getApiServiceVendedor().logCompartirProductoComprador(
                AccessUtils.INSTANCE.getAccessToken(),
                    Utils.getTenant(),
                    data.producto.codProducto,
                    userId,
                    Utils.getOldClave(this),
                    Utils.getDeviceId(this), new EmptyRequest()
            )
            .enqueue(new Callback<com.selbezo.responses.Response>() {
                @Override
                public void onResponse(@NonNull Call<com.selbezo.responses.Response> call, @NonNull Response<com.selbezo.responses.Response> response) {
                    // nothing
                }
                @Override
                public void onFailure(@NonNull Call<com.selbezo.responses.Response> call, Throwable t) {
                    // nothing
                }
            });
        }
    }

    /**
     * Shows the skeleton and hides the pager, then asks the seller API for the product. The
     * request sends the product id, the origin string, the list position (null when the extra is
     * missing or -1), an MD5 of the product id plus the service key, and the device id. A 200 with
     * code 0 loads the screen. Another code shows the server's message, and a null body shows the
     * default error. A non-200 reply shows an error with retry, and a network failure shows the
     * no-connection dialog without cache.
     */
    public void obtener_info_producto() {
        if (skeletonLoader != null) {
            skeletonLoader.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            startShimmerAnimation();
        }

        String producto_id = getIntent().getStringExtra("id_producto_to_scroll");
        int i = -1;
        if (getIntent().hasExtra("position")) {
            i = getIntent().getIntExtra("position", -1);
        }

        String deviceId = Utils.getDeviceId(this);

        // The numeric origin only goes to analytics, while the server receives the string form.
        int origenLocal = evaluateOrigen();
        String origen = evaluateOrigenString();
        Integer origenPosition = null;
        if (i != -1) {
            origenPosition = i;
        }
        String md5_producto = Utils.md5(producto_id + getString(R.string.clave_servicios));

        ApiUtils.getApiServiceVendedor().getProductoDetalleCompradorRedesign(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                producto_id,
                origen,
                origenPosition,
                md5_producto,
                deviceId).enqueue(new Callback<ResponseProductDetailParent>() {
            @Override
            public void onResponse(@NonNull Call<ResponseProductDetailParent> call, @NonNull Response<ResponseProductDetailParent> response) {
                if (response.code() == 200) {
                    ResponseProductDetailParent responseApi = response.body();
                    if (responseApi != null) {
                        if(responseApi.code == 0) {

                            ResponseGetProductoDetalleComprador response2 = responseApi.getData();

                            // A success dismisses any error dialog left from an earlier failure.
                            toggleNoConnectionScreen(false, false, null);
                            data = response2;

                            // Called without the network so the badge shows the count that came
                            // with the payload. onResume refetches it later.
                            loadOrderCounts();
                            // A product code that is null or "0" means there is no live product.
                            // producto is set to null so the rest of the screen treats the page as
                            // shop-only.
                            if (data.producto.codProducto == null || data.producto.codProducto.equals("0")) {
                                data.producto = null;
                            }

                            verificado = data.local.getVerificado();

                            findViewById(R.id.image_icon_verif).setVisibility((verificado)? View.VISIBLE:View.GONE);
                            // The click listener is attached only when the shop is verified and
                            // removed otherwise.
                            findViewById(R.id.image_icon_verif).setOnClickListener(verificado? ActivityTabsDetalle.this:null);

                            // Fills the toolbar, then pushes data into the tab fragments that
                            // already exist.
                            inicializarPantalla();

                            inicializarTabs();

                            if (skeletonLoader != null) {
                                stopShimmerAnimation();
                                skeletonLoader.setVisibility(View.GONE);
                                mViewPager.setVisibility(View.VISIBLE);
                            }

                            if (data.producto == null) {
                                // Without a product, the view is logged with the intent's product
                                // id, fixed labels and a zero price.
                                AnalyticsService.verDetalleProducto(ActivityTabsDetalle.this, getIntent().getStringExtra("id_producto_to_scroll"), "VENCIDO O DADO DE BAJA", "20", data.local.getNombre(), 0.0, getIntent().hasExtra("fromDeepLink"), "oferta nula o vencida", origenLocal);
                            } else {
                                AnalyticsService.verDetalleProducto(
                                        ActivityTabsDetalle.this,
                                        data.producto.codProducto,
                                        data.producto.nombre,
                                        data.producto.codRubro,
                                        data.local.getNombre(),
                                        data.producto.precio,
                                        getIntent().hasExtra("fromDeepLink"),
                                        data.producto.rubroNombreAnalytics,
                                        origenLocal);
                            }
                        }else{
                            // A non-zero code shows the server's message in the error dialog.
                            toggleNoConnectionScreen(true, true, ((ResponseProductDetailParent)responseApi).message);
                        }
                    } else {
                        toggleNoConnectionScreen(true, true, null);
                    }

                    // Hides the skeleton on every 200 path, including error codes and a null body.
                    if (skeletonLoader != null) {
                        stopShimmerAnimation();
                        skeletonLoader.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                    }
                    hideProgressDialog();
                } else {
                    if (skeletonLoader != null) {
                        stopShimmerAnimation();
                        skeletonLoader.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                    }
                    hideProgressDialog();
                    // Passes true and a retry that reruns this whole request.
                    logAndShowErrorResponse(response, "cargar producto", true, view -> obtener_info_producto());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseProductDetailParent> call, @NonNull Throwable t) {
                if (skeletonLoader != null) {
                    stopShimmerAnimation();
                    skeletonLoader.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                }
                hideProgressDialog();
                // Passes false for cacheAvailable, unlike the server-error paths.
                toggleNoConnectionScreen(true, false, null);
            }
        });
    }

    /**
     * fromOtrasOfertasVendedor takes precedence. Otherwise origenLista is kept only if it is in
     * the listed set, and anything else, including a missing extra (0), becomes LISTADO_OFERTAS.
     * For example, the MAPA id is kept, while an id outside the list maps to LISTADO_OFERTAS.
     */
    private int evaluateOrigen() {
        int origen = getIntent().getIntExtra("origenLista", 0);

        boolean fromOtrasOfertasLocal = getIntent().getBooleanExtra("fromOtrasOfertasVendedor", false);
        if (fromOtrasOfertasLocal) {
            return OrigenLista.OTRA_OFERTA_MISMO_VENDEDOR.origenId;
        }

        //por defecto viene el origen lista
        int origenProducto = OrigenLista.LISTADO_OFERTAS.origenId;
        if (OrigenLista.MAPA_DESTACADO.origenId == origen ||
                OrigenLista.MAPA.origenId == origen ||
                OrigenLista.LISTADO_OFERTAS_DESTACADO.origenId == origen ||
                OrigenLista.DETALLE_OFERTA_IR_TIENDA.origenId == origen ||
                OrigenLista.DYNAMIC_LINK_LOCAL.origenId == origen ||
                OrigenLista.CAMPANIA.origenId == origen ||
                OrigenLista.DYNAMIC_LINK_OFERTA.origenId == origen ||
                OrigenLista.SEGUIDOS_PRODUCTO.origenId == origen ||
                OrigenLista.SEGUIDOS_LISTADO_OFERTAS.origenId == origen ||
                OrigenLista.PODRIA_INTERESARTE.origenId == origen ||
                OrigenLista.DESDE_FAVORITO.origenId == origen ||
                OrigenLista.STORY.origenId == origen ||
                OrigenLista.STORY_VER_CATALOGO.origenId == origen ||
                OrigenLista.CARRITO_TIENDA_LOCAL.origenId == origen ||
                OrigenLista.HOME_PRODUCTO_RECOMENDADO.origenId == origen ||
                OrigenLista.HOME_PRODUCTO_HISTORICO.origenId == origen
        ) {
            origenProducto = origen;
        }

        return origenProducto;
    }

    /**
     * Unlike evaluateOrigen, it applies no allowed list: any OrigenLista constant with a matching
     * id gives its string, a null string becomes "listado", and no match gives LISTADO_OFERTAS.
     * The numeric and string origins can therefore name different constants.
     */
    private String evaluateOrigenString() {
        int origen = getIntent().getIntExtra("origenLista", 0);
        boolean fromOtrasOfertasLocal = getIntent().getBooleanExtra("fromOtrasOfertasVendedor", false);
        if (fromOtrasOfertasLocal) {
            return OrigenLista.OTRA_OFERTA_MISMO_VENDEDOR.origenString;
        }

        //por defecto viene el origen lista
        String origenStr = OrigenLista.LISTADO_OFERTAS.origenString;

        for (OrigenLista origenLista : OrigenLista.values()) {
            if (origenLista.origenId == origen) {
                if(origenLista.origenString == null){
                    origenStr = "listado";
                } else
                    origenStr = origenLista.origenString;
                break;
            }
        }

        return origenStr;
    }

    /**
     * The toolbar shows the shop name, upper-cased on a shop-only page. A missing payload or shop
     * shows the error dialog.
     */
    private void inicializarPantalla() {
        if (data != null && data.local != null) {
            if (data.producto != null) {
                ((TextView) findViewById(R.id.toolbar_title)).setText(data.local.getNombre());
            } else {
                //ABRIR PAGINA DIRECTA DE LOCAL SIN PRODUCTO
                findViewById(R.id.favButton).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.toolbar_title)).setText(data.local.getNombre().toUpperCase());
            }
        } else {
            toggleNoConnectionScreen(true, true, null);
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO" becomes "Hello". It
     * needs a non-empty string, because substring(0, 1) throws on empty input.
     */
    private String firstCapitalLetter(String s) {
        String upFirstLetter = s.substring(0, 1).toUpperCase();
        String restOfLetters = s.substring(1).toLowerCase();
        return upFirstLetter + restOfLetters;
    }

    /**
     * fromHtml followed by toString drops the markup, so the dialog receives plain text; its
     * buttons do nothing.
     */
    public void showDialogLocalVirtual() {
        Utils.showCustomDialog(
                getSupportFragmentManager(),
                getString(R.string.localvirtual_quees_titulo),
                Html.fromHtml(getString(R.string.localvirtual_quees_faq)).toString(),
                getString(R.string.localvirtual_quees_boton_aceptar),
                null,
                R.drawable.dialog_pregunta, true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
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
     * Same plain-text conversion, left-aligned with Gravity.START. The false argument and the
     * single close button come from Utils.showCustomDialogGravity's parameters.
     */
    public void showDialogVerificado() {
        Utils.showCustomDialogGravity(
                getSupportFragmentManager(),
                getString(R.string.tienda_verificada_titulo),
                Html.fromHtml(getString(R.string.tienda_verificada_contenido)).toString(),
                false,
                getString(R.string.localesseguidos_quees_boton_cerrar),
                null,
                R.drawable.dialog_info, true, Gravity.START,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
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
     * The secondary option opens the FAQ at the "virtual" anchor; the other options do nothing.
     */
    public void showDialogLocalesSeguidos() {
        Utils.showCustomDialog(
                getSupportFragmentManager(),
                getString(R.string.localesseguidos_quees_titulo),
                Html.fromHtml(getString(R.string.localesseguidos_quees_contenido)).toString(),
                getString(R.string.localesseguidos_quees_boton_cerrar),
                null,
                R.drawable.dialog_info, true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                    }
                    @Override
                    public void onSecondaryOptionClicked() {
                        Intent faqIntent = new Intent(ActivityTabsDetalle.this, ActivityFaq.class);
                        faqIntent.putExtra("anchor", "virtual");
                        startActivity(faqIntent);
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
     * Pushes data into each tab fragment that exists and has no data yet. Tabs created later
     * receive it through the lifecycle callback registered in init_elements.
     */
    private void inicializarTabs() {
        FragmentDetalleOfertaRedesign fdor = (FragmentDetalleOfertaRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 0));
        if (fdor != null) {
            if(!fdor.hasData()) {
                fdor.initElements(data);
            }
        }

        FragmentDetalleLocalRedesign fdlr = (FragmentDetalleLocalRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 1));
        if (fdlr != null) {
            if(!fdlr.hasData()) {
                fdlr.initElements(data);
            }
        }

        FragmentCalificacionesCompradorRedesign fragment3 = (FragmentCalificacionesCompradorRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 2));
        if (fragment3 != null) {
            if(!fragment3.hasData()) {
                fragment3.initElements(data);
            }
        }
    }

    /**
     * Holds the error dialog on screen so a later success can dismiss it. Each dialog callback
     * clears it.
     */
    private ErrorDialogFragment errorDialogFragment = null;

    /**
     * Always hides the progress dialog. With set true it hides the skeleton and shows the error
     * dialog, using the default subtitle when message is null, and its retry reruns the product
     * request. With set false it only dismisses an existing error dialog.
     */
    public void toggleNoConnectionScreen(boolean set, boolean cacheAvailable, String message) {
        // Ocultar el skeleton loader y mostrar el contenido
        if (skeletonLoader != null && set) {
            stopShimmerAnimation();
            skeletonLoader.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
        }
        hideProgressDialog();
        if (set) {
            errorDialogFragment = Utils.showErrorDialog(
                    getSupportFragmentManager(),
                    cacheAvailable,
                    getString(R.string.error_title_default),
                    (message == null ? getString(R.string.no_conn_error_msg_sub_title) : message),
                    false, new ErrorDialogFragment.IErrorDialogCallback() {
                        @Override
                        public void onRetry() {
                            errorDialogFragment = null;
                            obtener_info_producto();
                        }

                        @Override
                        public void onGoHome() {
                            errorDialogFragment = null;
                        }

                        @Override
                        public void onContact() {
                            errorDialogFragment = null;
                            Intent contactActivity = new Intent(ActivityTabsDetalle.this, ActivityContacto.class);
                            startActivity(contactActivity);
                        }

                        @Override
                        public void onBack() {
                            errorDialogFragment = null;
                        }
                    });
        }
        else{
            if(errorDialogFragment !=null){
                Utils.dismissDialogSafely(errorDialogFragment, getSupportFragmentManager());
                errorDialogFragment = null;
            }
        }
    }

    /**
     * The view and fromToolbar are not passed on. The picker lists the shop's WhatsApp entries, so
     * it needs data to be loaded.
     */
    private void openDialogOnItemClick(View view, boolean fromToolbar) {
        List<MedioContacto> medioContactoList = MedioContacto.findAllByMedioContactoTipo(data.local.getMedioDeContactoList(), MedioContactoTipo.WHATSAPP);
        openDialogOnItemClick(medioContactoList);
    }

    /**
     * Builds a new dialog on each call and keeps it so onContactSelected can dismiss it.
     */
    private void openDialogOnItemClick(List<MedioContacto> medioContactoList) {
        dialogWhatsappNumbers = new DialogMultiWhatsappRedesign(medioContactoList);
        dialogWhatsappNumbers.show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the rating form with no previous answers.
     */
    public void cargarFormularioCalificaciones(ResponseCalificaciones responseCalificaciones) {
        cargarFormularioCalificaciones(responseCalificaciones, null);
    }

    /**
     * Needs data to be loaded. The product id is sent only when there is a product, and the result
     * arrives as code 1050, where RESULT_OK reloads everything.
     */
    public void cargarFormularioCalificaciones(ResponseCalificaciones responseCalificaciones, CalificacionLocalVendedorExt calificacionLocalVendedorResponse) {
            Intent calificacionIntent = new Intent(this, ActivityCalificarLocal.class);
            calificacionIntent.putExtra("idLocal", data.local.getCodLocal());
            if (data.producto != null) {
                calificacionIntent.putExtra("idProducto", data.producto.codProducto);
            }
            calificacionIntent.putExtra("preguntas", responseCalificaciones);
            calificacionIntent.putExtra("respuestas", calificacionLocalVendedorResponse);
            startActivityForResult(calificacionIntent, 1050);
    }


    public void moveToSecondTab() {
        mViewPager.setCurrentItem(1, true);
    }
    /**
     * Also calls animateHelpButton(false) on the ratings tab if that fragment exists.
     */
    public void moveToThirdTab() {
        mViewPager.setCurrentItem(2, true);
        FragmentCalificacionesCompradorRedesign calificacionesFragment = (FragmentCalificacionesCompradorRedesign) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), 2));
        if (calificacionesFragment != null) {
            calificacionesFragment.animateHelpButton(false);
        }
    }


    /**
     * True only when a cart summary exists and reports a positive item count.
     */
    public boolean hasPendingOrders() {
        return (responseOrderResume != null && responseOrderResume.getData() != null && responseOrderResume.getData().getCantProductosEnCarrito() > 0);
    }

    /**
     * Uses the link and contact stashed by intentAContactarWhatsapp before DialogWhatsapp was
     * shown.
     */
    @Override
    public void onWhatsapp() {
        abrirWhatsapp(false, currentLink, currentMedioContacto);
    }

    @Override
    public void onWhatsappBusiness() {
        abrirWhatsapp(true, currentLink, currentMedioContacto);
    }

    /**
     * The chosen number still goes through contactarWhatsapp, so the notification check and the
     * app choice apply to it.
     */
    @Override
    public void onContactSelected(MedioContacto contacto) {
        contactarWhatsapp(contacto);
        dialogWhatsappNumbers.dismiss();
    }

    /**
     * One Animation instance is shared by all seven skeleton views, so they shimmer in step; a
     * missing view is skipped.
     */
    private void startShimmerAnimation() {
        if (skeletonLoader != null) {
            Animation shimmerAnim = AnimationUtils.loadAnimation(this, R.anim.shimmer);

            View skeletonImage = skeletonLoader.findViewById(R.id.skeleton_image);
            View skeletonTitle = skeletonLoader.findViewById(R.id.skeleton_title);
            View skeletonPrice = skeletonLoader.findViewById(R.id.skeleton_price);
            View skeletonDesc1 = skeletonLoader.findViewById(R.id.skeleton_description_1);
            View skeletonDesc2 = skeletonLoader.findViewById(R.id.skeleton_description_2);
            View skeletonDesc3 = skeletonLoader.findViewById(R.id.skeleton_description_3);
            View skeletonButton = skeletonLoader.findViewById(R.id.skeleton_button);

            if (skeletonImage != null) skeletonImage.startAnimation(shimmerAnim);
            if (skeletonTitle != null) skeletonTitle.startAnimation(shimmerAnim);
            if (skeletonPrice != null) skeletonPrice.startAnimation(shimmerAnim);
            if (skeletonDesc1 != null) skeletonDesc1.startAnimation(shimmerAnim);
            if (skeletonDesc2 != null) skeletonDesc2.startAnimation(shimmerAnim);
            if (skeletonDesc3 != null) skeletonDesc3.startAnimation(shimmerAnim);
            if (skeletonButton != null) skeletonButton.startAnimation(shimmerAnim);
        }
    }

    /**
     * Clears the animation on the same seven views; it is called before the skeleton is hidden.
     */
    private void stopShimmerAnimation() {
        if (skeletonLoader != null) {
            View skeletonImage = skeletonLoader.findViewById(R.id.skeleton_image);
            View skeletonTitle = skeletonLoader.findViewById(R.id.skeleton_title);
            View skeletonPrice = skeletonLoader.findViewById(R.id.skeleton_price);
            View skeletonDesc1 = skeletonLoader.findViewById(R.id.skeleton_description_1);
            View skeletonDesc2 = skeletonLoader.findViewById(R.id.skeleton_description_2);
            View skeletonDesc3 = skeletonLoader.findViewById(R.id.skeleton_description_3);
            View skeletonButton = skeletonLoader.findViewById(R.id.skeleton_button);

            if (skeletonImage != null) skeletonImage.clearAnimation();
            if (skeletonTitle != null) skeletonTitle.clearAnimation();
            if (skeletonPrice != null) skeletonPrice.clearAnimation();
            if (skeletonDesc1 != null) skeletonDesc1.clearAnimation();
            if (skeletonDesc2 != null) skeletonDesc2.clearAnimation();
            if (skeletonDesc3 != null) skeletonDesc3.clearAnimation();
            if (skeletonButton != null) skeletonButton.clearAnimation();
        }
    }
}
