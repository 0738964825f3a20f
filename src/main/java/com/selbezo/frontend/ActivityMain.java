/*
 * Main home screen for buyer mode. It builds a side drawer, a search bar with server-side
 * suggestions, a pager of category tabs, a strip of stories and a rotating carousel of
 * announcements. onCreate wires the views, loads the user's data and starts loading stories.
 * onResume loads the home data (rubros and anuncios) if it is not loaded yet and refreshes the
 * cart badge. The home response is kept in respGetHomeComprador and pushed into the tab fragments
 * and the carousel, while stories go through the shared aat_app.storiesList into StoryViewAdapter.
 * Most network failures end in toggleNoConnectionScreen, and every search or category pick leaves
 * through consultar_productos.
 */
package com.selbezo.frontend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.aat_app;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.ConfiguracionGeneral;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.Rubro;
import com.selbezo.entities.adapter.StoryEvent;
import com.selbezo.enums.Ordenamiento;
import com.selbezo.frontend.adapters.AdapterAnuncios;
import com.selbezo.frontend.adapters.AutoCompleteAdapter;
import com.selbezo.frontend.adapters.TabsMain;
import com.selbezo.frontend.dialog.CustomDialogFragment;
import com.selbezo.frontend.perfil.ActivityPerfil;
import com.selbezo.frontend.perfil.ProfileUserComprador;
import com.selbezo.frontend.perfil.ProfileUserVendedor;
import com.selbezo.frontend.perfil.UserComprador;
import com.selbezo.frontend.perfil.UserVendedor;
import com.selbezo.frontend.registro.ActivityLoginUsuario;
import com.selbezo.frontend.registro.DialogRegistro;
import com.selbezo.frontend.seguirlocal.ActivityLocalesSeguidos;
import com.selbezo.frontend.shoppingcart.ActivityCarro;
import com.selbezo.frontend.story.StoryViewAdapter;
import com.selbezo.interfaces.ActivityMainFragment;
import com.selbezo.interfaces.Searcher;
import com.selbezo.requests.RequestAutocomplete;
import com.selbezo.requests.RequestGetHomeComprador;
import com.selbezo.responses.ResponseAutoComplete;
import com.selbezo.responses.ResponseGetHomeComprador;
import com.selbezo.responses.ResponseIntData;
import com.selbezo.responses.ResponseTenant;
import com.selbezo.responses.ResponseUserData;
import com.selbezo.responses.stories.ResponseStories;
import com.selbezo.responses.stories.StoryData;
import com.selbezo.responses.stories.StoryDataItem;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AdsUtils;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.JobUtils;
import com.selbezo.utils.Utils;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;
import com.yarolegovich.discretescrollview.DSVScrollConfig;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the Searcher for the search box (searchFromSearch, copyToSearch) and as the single
 * OnClickListener for most drawer and toolbar rows, which onClick dispatches by view id.
 */
public class ActivityMain extends ActivityCustom implements Searcher, View.OnClickListener {

    /**
     * Request code for ActivityLoginUsuario; onActivityResult matches on it to show the welcome
     * dialog and reload user data and stories.
     */
    public static final int ACTIVITY_LOGIN = 0;
    /**
     * Request code for ActivityPerfil; any result for it makes onActivityResult fetch the user
     * data again.
     */
    private static final int ACTIVITY_PERFIL = 1;

    // variables para no tener problemas de doble tap y futuro tap interruptus
    private long mLastClickTime = 0;
    /**
     * True from the moment showWizard shows the coach-mark queue until the queue's complete
     * listener fires; while true, the back key cancels the queue instead of leaving the screen.
     */
    private boolean mIsQueueShowing = false;

    /**
     * Rebuilt by every showWizard call, so it always refers to the queue of the latest home load,
     * which is what onBackPressed cancels.
     */
    private FancyShowCaseQueue mQueue;

    private ViewPager mViewPager;
    private DrawerLayout drawer;
    private CircleImageView imgUser;

    // GetRubros
    private ResponseGetHomeComprador respGetHomeComprador;
    /**
     * Last cart summary from getOrdersCount; its getData() count drives the badge on the cart row.
     */
    private ResponseIntData responseOrderResume = null;
    private ShimmerFrameLayout shimmer;
    private RecyclerView storyViewRV;
    private ConstraintLayout layoutNoFollowing;

    /**
     * Filled only after getImagesAnuncios has walked every announcement, and read by
     * cargarAnuncios to build the carousel.
     */
    private List<Anuncio> listAnuncios;
    private DiscreteScrollView scrollView;
    private PageIndicatorView piv;
    private ConstraintLayout containerNoticias;
    /**
     * Adapter position the carousel listener last reported; the page indicator is updated only
     * when the new position differs from it.
     */
    private int lastIndexPosition;
    /**
     * Carousel rotation timer; it is replaced by createRotadorNoticias, cancelled when a single
     * announcement is shown and cancelled again in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept so a later cargarAnuncios can remove the previous scroll listener before adding a new
     * one; without that, each home reload would stack another listener.
     */
    private DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder> noticiasScrollListener;

    /**
     * Null until init_elements creates it; onResume checks it before asking for a redraw.
     */
    private StoryViewAdapter storyAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init_elements must run before the loads below, because getStoryData touches shimmer,
        // storyViewRV and storyAdapter, which are assigned only there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init_elements();

        // Passing true lets a logged-in buyer's data be fetched from the server; without a buyer
        // profile this only fills the drawer with the logged-out layout.
        getUserDataAccount(true);

        JobUtils.INSTANCE.checkRefreshTokenJob(this);

        // Stories load on every creation; the home rubros load later in onResume.
        getStoryData();
    }

    private void init_elements() {
        drawer = findViewById(R.id.menu_drawer_main);
        imgUser = findViewById(R.id.imgUser);
        // The drawer is closed before the logout confirmation appears, so the dialog is not shown
        // over an open menu.
        findViewById(R.id.layout_btnLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(GravityCompat.START);
                logout();
            }
        });

        shimmer = findViewById(R.id.shimmer_layout);
        layoutNoFollowing = findViewById(R.id.layout_no_following);
        storyViewRV = findViewById(R.id.storyViewRV);
        storyViewRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Two separate copies of the shared list, one for the visible items and one for all items,
        // so later clear-and-refill of aat_app.storiesList in saveStories does not change the
        // adapter's lists in place; the strip starts with whatever stories an earlier load left
        // there.
        ArrayList<StoryData> ordenedList = new ArrayList<>(aat_app.storiesList);
        ArrayList<StoryData> copyAllItems = new ArrayList<>(aat_app.storiesList);

        storyAdapter = new StoryViewAdapter(ordenedList, copyAllItems);
        storyViewRV.setAdapter(storyAdapter);

        scrollView = findViewById(R.id.container_noticias_carousel);
        piv = findViewById(R.id.view_pager_indicator_noticias);
        containerNoticias = findViewById(R.id.containerNoticias);

        findViewById(R.id.layout_irALogin).setOnClickListener(this);
        findViewById(R.id.layout_ModificarPerfil).setOnClickListener(this);
        findViewById(R.id.layout_LocalesSeguidos).setOnClickListener(this);
        findViewById(R.id.layout_shopping_cart).setOnClickListener(this);
        findViewById(R.id.solo_favoritos).setOnClickListener(this);
        findViewById(R.id.btnShopCar).setOnClickListener(this);
        findViewById(R.id.layout_shopping_cart_menu).setOnClickListener(this);
        findViewById(R.id.layout_volver_a_vendedor).setOnClickListener(this);
        findViewById(R.id.searchButton).setOnClickListener(this);
        findViewById(R.id.closeSearch).setOnClickListener(this);
        findViewById(R.id.btn_mostrar_ofertas).setOnClickListener(this);

        AppCompatAutoCompleteTextView autoCompleteTextView = findViewById(R.id.autocompleteTextView);

        // Every editor action, not only the search key, runs a search with the trimmed text;
        // searchFromSearch returns at once if that text is empty.
        autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, final int actionId, KeyEvent event) {
                searchFromSearch(false, v.getText().toString().trim(), "");
                return true;
            }
        });
        autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // The same integer resource sets the dropdown threshold and, in onTextChanged, the minimum
        // length before asking the server for suggestions.
        autoCompleteTextView.setThreshold(getResources().getInteger(R.integer.defaultLetterSearchThreshold));
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a threshold of 3, typing "ab" sends nothing and typing "abc" sends one
                // request; each further change of three or more characters sends its own request.
                if (s.toString().length() >= getResources().getInteger(R.integer.defaultLetterSearchThreshold)) {
                    callSuggestions(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Textos sin conexion
        ((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.title)).setTypeface(helvetica_neue_lt_std_medium_condensed);
        ((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.sub_title)).setTypeface(helvetica_neue_lt_std_light_condensed);

        mViewPager = findViewById(R.id.pager_rubros);
        // Keeps up to three pages on each side of the current one attached, which matters because
        // cargarRubros and the offers button find tab fragments by tag and expect them to exist.
        mViewPager.setOffscreenPageLimit(3);
        TabsMain adapter = new TabsMain(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout_rubros);
        tabLayout.setupWithViewPager(mViewPager);

        // Button de btn_ver_ofertas
        TextView btn_ver_ofertas = findViewById(R.id.btn_ver_ofertas);
        btn_ver_ofertas.setTypeface(helvetica_neue_lt_std_light_condensed);

        // Estilo y typeface para las etiquetas de los tabs
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Runs after setupWithViewPager because the tabs exist only once the pager is bound;
            // each tab gets its own inflated label so the typeface can be set on it.
            TextView titulo = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout_tv, null);
            titulo.setTypeface(helvetica_neue_lt_std_light_condensed);
            tabLayout.getTabAt(i).setCustomView(titulo);
        }

        // Toggles the drawer: an open drawer is closed, a closed one is opened.
        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.menu_drawer_main);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        findViewById(R.id.layout_irAFavoritos).setOnClickListener(this);
        findViewById(R.id.layout_contacto_main).setOnClickListener(this);
        findViewById(R.id.layout_contacto_main_vendedor).setOnClickListener(this);
        findViewById(R.id.layout_soy_vendedor).setOnClickListener(this);
        findViewById(R.id.layout_faq).setOnClickListener(this);
        findViewById(R.id.reintentar).setOnClickListener(this);
        findViewById(R.id.notificar).setOnClickListener(this);
        findViewById(R.id.layout_politica_privacidad).setOnClickListener(this);

        ((TextView) findViewById(R.id.irAFavoritos)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.contacto_main)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.contacto_main_vendedor)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.soy_vendedor)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.faq)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.politica_privacidad)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.btnLogout)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.irALogin)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.txtModificarPerfil)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);

        ((TextView) findViewById(R.id.txtLocalesSeguidos)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);
        ((TextView) findViewById(R.id.txt_shopping_cart)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);

        ((Button) findViewById(R.id.notificar)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);
        ((Button) findViewById(R.id.reintentar)).setTypeface(ActivityCustom.helvetica_neue_lt_std_bold_condensed);

        ((TextView) findViewById(R.id.volver_a_vendedor)).setTypeface(ActivityCustom.helvetica_neue_lt_std_light_condensed);

        // The text of the "soy vendedor" row comes from the stored configuration, not from
        // resources.
        ConfiguracionGeneral miconf = Utils.getConfiguracion(this);
        ((TextView) findViewById(R.id.soy_vendedor)).setText(miconf.app.sidebarIrAVendedor);

        // The stored mode decides the drawer layout: buyer mode shows contact, "soy vendedor" and
        // the cart; seller mode shows the return-to-seller row and the seller contact, and hides
        // the login row.
        if (Utils.getConfiguracion(this).usuario.modo_comprador) {
            // Opciones del lateral para el modo comprador
            findViewById(R.id.layout_contacto_main).setVisibility(View.VISIBLE);
            findViewById(R.id.separador_soy_vendedor).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_soy_vendedor).setVisibility(View.VISIBLE);

            findViewById(R.id.separador_volver_a_vendedor).setVisibility(View.GONE);
            findViewById(R.id.layout_volver_a_vendedor).setVisibility(View.GONE);
            findViewById(R.id.layout_contacto_main_vendedor).setVisibility(View.GONE);

            findViewById(R.id.separadorShoppingCart).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_shopping_cart).setVisibility(View.VISIBLE);
        } else {
            // Opciones del lateral para el modo vendedor
            findViewById(R.id.layout_contacto_main).setVisibility(View.GONE);
            findViewById(R.id.separador_soy_vendedor).setVisibility(View.GONE);
            findViewById(R.id.layout_soy_vendedor).setVisibility(View.GONE);

            findViewById(R.id.separador_volver_a_vendedor).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_volver_a_vendedor).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_contacto_main_vendedor).setVisibility(View.VISIBLE);

            findViewById(R.id.layout_irALogin).setVisibility(View.GONE);
            findViewById(R.id.viewSeparadorIniciarSesion).setVisibility(View.GONE);
        }


        // Help button beside the empty-stories layout; it only explains the no-follow state in an
        // info dialog with one accept button and no callback.
        findViewById(R.id.btnHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showCustomDialog(getSupportFragmentManager(),
                        getString(R.string.no_follow_title),
                        getString(R.string.no_follow_message),
                        getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_info,
                        true,
                        null);
            }
        });
    }

    /**
     * Asks the server for autocomplete suggestions for term. The request carries the term and a
     * clave built with Utils.md5 over the term followed by the clave_servicios string resource.
     * Suggestions are applied only for HTTP 200 with a non-null body and error code 0; anything
     * else, including failures, leaves the current dropdown untouched.
     */
    private void callSuggestions(String term) {
        RequestAutocomplete request = new RequestAutocomplete();
        request.valor = term;
        request.clave = Utils.md5(request.valor + getString(R.string.clave_servicios));
        ApiUtils.getApiServiceVendedor().getAutocompletadoListadoComprador(
                AccessUtils.INSTANCE.getAccessToken(),
                Utils.getTenant(),
                request
        ).enqueue(new Callback<ResponseAutoComplete>() {
            @Override
            public void onResponse(Call<ResponseAutoComplete> call, Response<ResponseAutoComplete> response) {
                if (response.code() == 200) {
                    ResponseAutoComplete body = response.body();
                    if (body != null) {
                        if (body.getErrorCode() == 0) {

                            AppCompatAutoCompleteTextView autoCompleteTextView = findViewById(R.id.autocompleteTextView);
                            AutoCompleteAdapter adapter = (AutoCompleteAdapter) autoCompleteTextView.getAdapter();
                            // The adapter is null only if none was ever set; the search button
                            // always installs an empty one, so the usual path replaces the data of
                            // the existing adapter.
                            if (adapter == null) {
                                autoCompleteTextView.setAdapter(new AutoCompleteAdapter(body.data, ActivityMain.this));
                            } else {
                                adapter.setData(body.data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseAutoComplete> call, Throwable t) {

            }
        });
    }

    /**
     * Runs a product search from the search bar or from a suggestion. With isLocal the query is
     * restricted to idLocal and the search text is empty, while valor still serves as the title on
     * the results screen. The analytics event is logged before navigation, and the bar is closed
     * after the results screen has been started.
     */
    @Override
    public void searchFromSearch(boolean isLocal, String valor, String idLocal) {
        // check textsearch has at least one character
        if (valor.isEmpty()) return;

        AnalyticsService.searchComprador(this, valor);

        ParametrosBusqueda busqueda = new ParametrosBusqueda();
        if (isLocal) {
            busqueda.idLocal = idLocal;
            busqueda.search = "";
        } else {
            busqueda.search = valor;
        }

        // isLocal is passed as the buscaramiGusto flag and no campaign id (0) is used.
        consultar_productos(busqueda, valor, 0, isLocal);
        closeSearch();
    }

    /**
     * One callback shared by the logged-in and the anonymous home requests. The home counts as
     * loaded only with HTTP 200, a body, error code 0 and at least one rubro. Then the error
     * screen is hidden, the response is kept, the rubros are stored in the configuration and
     * cargarHomeComprador fills the screen. Every other outcome shows the no-connection screen.
     */
    private final Callback<ResponseGetHomeComprador> listenerHome = new Callback<ResponseGetHomeComprador>() {
        @Override
        public void onResponse(
                @NonNull Call<ResponseGetHomeComprador> call,
                Response<ResponseGetHomeComprador> response) {
            hideProgressDialog();
            if (response.code() == 200) {
                ResponseGetHomeComprador body = response.body();
                if (body != null) {
                    if (body.getErrorCode() == 0 && body.getRubros() != null && body.getRubros().size() > 0) {
                        toggleNoConnectionScreen(false, false, null, null);
                        // Kept in the field because onResume, the offers button and cargarRubros
                        // all read it later.
                        respGetHomeComprador = body;
                        ConfiguracionGeneral config = Utils.getConfiguracion(ActivityMain.this);
                        // A copy of the rubros is written into the stored configuration so later
                        // getConfiguracion calls see them.
                        config.rubroList = new ArrayList<>(respGetHomeComprador.getRubros());
                        Utils.setConfiguracion(ActivityMain.this, config);
                        cargarHomeComprador();
                    } else {
                        FirebaseCrashlytics.getInstance().log("getHomeComprador no devolvió rubros");
                        // A body without rubros or with an error code shows the server-error
                        // screen, with the server's message as subtitle (the default subtitle if
                        // that message is null).
                        toggleNoConnectionScreen(true, true, body.getMessage(), null);
                    }
                } else {
                    FirebaseCrashlytics.getInstance().log("getHomeComprador devolvió null");
                    toggleNoConnectionScreen(true, true, null, "Respuesta nula");
                }
            } else {
                // Non-200 codes get the server-error screen with its default texts and the extra
                // error line hidden.
                toggleNoConnectionScreen(true, true, null, null);
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseGetHomeComprador> call, Throwable t) {
            // Transport failure gets the no-internet texts; the empty string keeps the extra error
            // line from being hidden.
            toggleNoConnectionScreen(true, false, null, "");
        }
    };

    /**
     * Clicks less than one second apart are dropped: a tap at 10000 ms of uptime followed by one
     * at 10600 ms is ignored, while one at 11000 ms passes. The search and close-search buttons
     * always pass so the bar can be opened and closed quickly. Every accepted click, those two
     * included, resets mLastClickTime.
     */
    @Override
    public void onClick(View v) {

        // use this to avoid double tap, but search button and close search
        // may be tapped one right after the other
        if (SystemClock.elapsedRealtime() - mLastClickTime >= 1000 || (v.getId() == R.id.searchButton || v.getId() == R.id.closeSearch)) {

            // Preventing multiple clicks, using threshold of 1 second
            mLastClickTime = SystemClock.elapsedRealtime();

            // Every case in this first switch returns; ids it does not list fall through to the
            // second switch, and ids listed in neither do nothing.
            switch (v.getId()) {
                case R.id.layout_contacto_main:
                    // ActivityContacto is opened only from the listener handed to DialogRegistro,
                    // not directly by this click.
                    new DialogRegistro(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ActivityMain.this, ActivityContacto.class));
                        }
                    }).show();
                    drawer.closeDrawer(GravityCompat.START);
                    return;
                case R.id.layout_contacto_main_vendedor:
                    startActivity(new Intent(ActivityMain.this, ActivityContactoVendedor.class));
                    drawer.closeDrawer(GravityCompat.START);
                    return;
                case R.id.layout_faq:
                    startActivity(new Intent(ActivityMain.this, ActivityFaq.class));
                    drawer.closeDrawer(GravityCompat.START);
                    return;
                case R.id.layout_irAFavoritos:
                    irAFavoritos();
                    drawer.closeDrawer(GravityCompat.START);
                    return;
                case R.id.layout_irALogin:
                    drawer.closeDrawer(GravityCompat.START);
                    irALogin();
                    return;
                case R.id.layout_LocalesSeguidos:
                    drawer.closeDrawer(GravityCompat.START);
                    irALocalesSeguidos();
                    return;
                case R.id.layout_politica_privacidad:
                    startActivity(new Intent(ActivityMain.this, ActivityPoliticaPrivacidad.class));
                    drawer.closeDrawer(GravityCompat.START);
                    return;
                case R.id.layout_soy_vendedor:
                    // A logged-in buyer must log out first; the dialog's logout callback clicks
                    // this row again, and that second pass finds no profile and goes on to the
                    // switch below.
                    if (UserComprador.getInstance().getProfile() != null) {
                        showDialogEstasRegistrado();
                        return;
                    }
                    // The mode change is written back to the stored configuration before
                    // ActivityLogin starts, so the next screen already sees seller mode.
                    ConfiguracionGeneral config = Utils.getConfiguracion(this);
                    config.usuario.modo_comprador = false;
                    Utils.setConfiguracion(this, config);

                    // ahora el vendedor estará suscripto al tópico correspondiente
                    Utils.suscribir_a_topico(this, 2);

                    // voy a login
                    startActivity(new Intent(ActivityMain.this, ActivityLogin.class));
                    // finishAffinity closes this activity and those below it in the task, so the
                    // seller flow does not sit on top of the buyer screens.
                    finishAffinity();
                    return;
                case R.id.layout_volver_a_vendedor:
                    // Delegates to onBackPressed, which in seller mode opens ActivityLogin or
                    // ActivityMiLocal and finishes this screen.
                    onBackPressed();
                    return;
                case R.id.layout_shopping_cart_menu:
                    drawer.closeDrawer(GravityCompat.START);
                    startActivity(new Intent(this, ActivityCarro.class));
                    return;
                case R.id.layout_shopping_cart:
                    startActivity(new Intent(this, ActivityCarro.class));
                    return;
                case R.id.searchButton:
                    // Opening the search clears the old text and installs an empty suggestion
                    // adapter so results of an earlier search are not shown, then focuses the box
                    // and asks for the soft keyboard.
                    AppCompatAutoCompleteTextView autoCompleteTextView = findViewById(R.id.autocompleteTextView);
                    autoCompleteTextView.setText("");
                    autoCompleteTextView.setAdapter(new AutoCompleteAdapter(new ArrayList<>(), this));
                    findViewById(R.id.containerSearchBar).setVisibility(View.VISIBLE);
                    autoCompleteTextView.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT);
                    return;
                case R.id.closeSearch:
                    closeSearch();
                    return;
                case R.id.reintentar:
                    // Retry repeats the three loads of the screen; user data is redrawn from the
                    // stored profile only (false), without a server call.
                    getHomeComprador();
                    getUserDataAccount(false);
                    getStoryData();
                    return;
                case R.id.notificar:
                    startActivity(new Intent(this, ActivityContacto.class));
                    return;
            }

            switch (v.getId()) {
                case R.id.solo_favoritos:
                    irAFavoritos();
                    break;
                case R.id.btn_mostrar_ofertas:
                    // Needs a loaded home response, otherwise the no-connection screen is shown.
                    // The fragment of the current pager page provides the rubro id, and the dialog
                    // offers that rubro only or all offers.
                    if (respGetHomeComprador != null && respGetHomeComprador.getRubros() != null) {
                        // The fragment is found by the tag Utils.getFragmentTag builds from the
                        // pager id and the current page index, and is cast to
                        // ActivityMainFragment.
                        ActivityMainFragment f = (ActivityMainFragment) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), mViewPager.getCurrentItem()));
                        String idRubro = f.getRubroID();
                        // The rubro name shown in the dialog texts comes from
                        // respGetHomeComprador.getRubroPadreById for the fragment's rubro id.
                        Rubro current_Rubro = respGetHomeComprador.getRubroPadreById(idRubro);
                        String categoria_id = idRubro;
                        String categoria_nombre = current_Rubro.getNombre();

                        final String finalCategoria_id = categoria_id;
                        final String finalCategoria_nombre = categoria_nombre;
                        Utils.showCustomDialog(getSupportFragmentManager(),
                                "",
                                "¿Querés ver todas las publicaciones, o solo las de " + categoria_nombre.toLowerCase() + "?",
                                "Solo " + categoria_nombre,
                                "Todas",
                                R.drawable.dialog_pregunta,
                                true,
                                new CustomDialogFragment.ICustomDialogCallback() {
                                    @Override
                                    public void onPrimaryOptionClicked() {
                                        // Primary option: results filtered by the current rubro
                                        // id, titled with its name.
                                        ParametrosBusqueda busqueda = new ParametrosBusqueda();
                                        // Ver sólo categoría
                                        busqueda.rubro_id = finalCategoria_id;
                                        consultar_productos(busqueda, finalCategoria_nombre, 0, false);
                                    }

                                    @Override
                                    public void onSecondaryOptionClicked() {

                                        // Secondary option: an empty rubro_id means no rubro
                                        // filter, titled "Todas las ofertas".
                                        ParametrosBusqueda busqueda = new ParametrosBusqueda();
                                        // Ver todo
                                        busqueda.rubro_id = ""; // ver todo
                                        consultar_productos(busqueda, "Todas las ofertas", 0, false);

                                    }

                                    @Override
                                    public void onThirdOptionClicked() {

                                    }

                                    @Override
                                    public void onClose() {

                                    }
                                });
                    } else {
                        toggleNoConnectionScreen(true, true, null, null);
                    }
                    break;
                case R.id.layout_ModificarPerfil:
                    drawer.closeDrawer(GravityCompat.START);
                    irAModificarPerfil();
                    break;
                case R.id.btnShopCar:
                    irALocalesSeguidos();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Ir a los productos favoritos del comprador
     */
    private void irAFavoritos() {
        // Opens results restricted to the buyer's favourites, sorted with ORD_MAS_RECIENTE_A_FAV,
        // with no campaign.
        ParametrosBusqueda busqueda = new ParametrosBusqueda();
        busqueda.mostrar_solo_favoritas = true;
        busqueda.ordenamiendo_id = Ordenamiento.ORD_MAS_RECIENTE_A_FAV.id;
        consultar_productos(busqueda, "Productos favoritos", 0, false);
    }

    /**
     * esconder el buscador
     */
    private void closeSearch() {
        // Hides the search bar. The keyboard is hidden only when some view has focus, because its
        // window token comes from that focused view.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //hide the keyboard
        if (getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        (findViewById(R.id.containerSearchBar)).setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Grabacion de datos para análisis de errores de los usuarios
        ConfiguracionGeneral conf = Utils.getConfiguracion(this);
        // Crash reports are tagged with the configured user id on every resume, so a login or
        // logout since the last resume is reflected.
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(conf.usuario.idUsuario));
        // Empty string when no buyer is logged in, so the key is always written.
        String compradorId = UserComprador.getInstance().getProfile() != null ? String.valueOf(UserComprador.getInstance().getProfile().id) : "";
        CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                .putString("compradorID", compradorId)
                .putString("deviceId", Utils.getDeviceId(ActivityMain.this))
                .build();
        FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);


        // verificar si hay una actualización disponible
        evaluateSnackBarUpdateApp(findViewById(R.id.container_main));

        // Al resumir, consultar rubros otra vez si todavía no están cargados
        if (respGetHomeComprador == null || respGetHomeComprador.getRubros() == null) {
            // The home data is requested only while it is missing; onDestroy clears the field, so
            // a new instance loads it again.
            getHomeComprador();
        }

        // aat_app.getDataUserComprador is a one-shot flag: when some other code sets it, this
        // resume fetches user data from the server, and clearing it afterwards makes later resumes
        // only redraw from the stored profile.
        getUserDataAccount(aat_app.getDataUserComprador);
        aat_app.getDataUserComprador = false;

        // The cart badge is refreshed on every resume, since the cart may have changed in another
        // screen.
        getOrdersCount();

        // Redraws the story strip with its current items; no new data is loaded here.
        if (storyAdapter != null) {
            storyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the cart summary for the current token and device id and updates the badge. A count
     * of 3 shows "3", a count of 0 hides the badge, and a failed call also hides it. Non-200
     * responses and empty bodies leave the badge as it was.
     */
    private void getOrdersCount() {
        ApiUtils.getApiService().getOrderShoppingCartByCompradorResume(
                        AccessUtils.INSTANCE.getAccessToken(),
                        Utils.getTenant(),
                        Utils.getDeviceId(this))
                .enqueue(new Callback<ResponseIntData>() {
                    @Override
                    public void onResponse(Call<ResponseIntData> call, Response<ResponseIntData> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // Stored in the field first because the Runnable below reads the
                                // count from it.
                                ActivityMain.this.responseOrderResume = response.body();
                                ActivityMain.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ActivityMain.this.responseOrderResume.getData() > 0) {
                                            ((TextView) ActivityMain.this.findViewById(R.id.txt_shopping_cart_budget)).setText("" + responseOrderResume.getData());
                                            ((TextView) ActivityMain.this.findViewById(R.id.txt_shopping_cart_budget)).setVisibility(View.VISIBLE);
                                        } else {
                                            ((TextView) ActivityMain.this.findViewById(R.id.txt_shopping_cart_budget)).setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseIntData> call, Throwable t) {
                        ((TextView) ActivityMain.this.findViewById(R.id.txt_shopping_cart_budget)).setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Requests the home data (rubros and anuncios) behind a "Cargando rubros" progress dialog;
     * listenerHome handles both endpoints. The request object only serves to build valor (the
     * device id) and its clave; the calls pass the device id and the same md5 digest as separate
     * arguments.
     */
    private void getHomeComprador() {
        showProgressDialog("Cargando rubros");
        RequestGetHomeComprador request = new RequestGetHomeComprador();
        request.valor = Utils.getDeviceId(this);
        request.clave = Utils.md5(request.valor + getString(R.string.clave_servicios));

        ProfileUserComprador profileUserComprador = UserComprador.getInstance().getProfile();
        ProfileUserVendedor profileUserVendedor = UserVendedor.getInstance().getProfile();

        // jwt stays null and user_id stays 0 when neither profile is stored, which leads to the
        // anonymous endpoint.
        String jwt = null;
        int user_id = 0;

        if (profileUserComprador != null) {
            user_id = profileUserComprador.id;
            jwt = profileUserComprador.accessToken;
        }

        if (profileUserVendedor != null) {
            // el id del comprador tiene prioridad sobre el del vendedor
            if (user_id <= 0) {
                // The seller id is used only when no positive buyer id was found. With buyer id 12
                // and seller id 40, user_id is 12.
                user_id = profileUserVendedor.id;
            }
            // The token, unlike the id, is always taken from the seller profile when one exists.
            // With buyer id 12 and seller id 40, the call sends id 12 with the seller's token.
            jwt = profileUserVendedor.accessToken;
        }


        // Any positive id selects the authenticated endpoint; otherwise the anonymous one is
        // called without a token or user id.
        if (user_id > 0) {
            ApiUtils.getApiServiceVendedor().getHomeComprador(jwt,
                            Utils.getTenant(),
                            Utils.getDeviceId(this),
                            Utils.md5(request.valor + getString(R.string.clave_servicios)),
                            String.valueOf(user_id))
                    .enqueue(listenerHome);
        } else {
            ApiUtils.getApiServiceVendedor().getHomeCompradorAnonymus(Utils.getTenant(), Utils.getDeviceId(this),
                            Utils.md5(request.valor + getString(R.string.clave_servicios)))
                    .enqueue(listenerHome);
        }
    }

    /**
     * Fills the screen from respGetHomeComprador in this order: rubros into the tab fragments,
     * then the announcement images and carousel, then the one-time coach mark on the cart button.
     */
    private void cargarHomeComprador() {
        cargarRubros();
        // A copy is handed over because getImagesAnuncios removes items as it walks the list, and
        // the response's own list must stay complete for cargarAnuncios.
        getImagesAnuncios(new ArrayList<>(respGetHomeComprador.getAnuncios()));
        showWizard();
    }

    /**
     * Gives each tab fragment the rubro at the same index.
     */
    private void cargarRubros() {

        if (respGetHomeComprador == null || respGetHomeComprador.getRubros() == null) {
            toggleNoConnectionScreen(true, true, null, "Cargar rubros: No hay rubros");
        }

        // Loops over the pager's attached child views; child index x is matched to rubro index x
        // and the fragment is found by the same tag scheme the offers button uses. Indices without
        // a rubro are left unchanged.
        for (int x = 0; x < mViewPager.getChildCount(); x++) {

            final ActivityMainFragment f = (ActivityMainFragment) getSupportFragmentManager().findFragmentByTag(Utils.getFragmentTag(mViewPager.getId(), x));

            if (respGetHomeComprador.getRubros().size() > x) {
                f.cargarRubros(respGetHomeComprador.getRubros().get(x));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The response is dropped and the rotation timer cancelled, so the timer cannot keep
        // scrolling the carousel of a destroyed screen.
        respGetHomeComprador = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Common exit to ActivityTabs for every search, favourites, category and campaign pick.
     * AndroidUtils.goToLocal fills the intent with the title and the flag, and the
     * ParametrosBusqueda follows as a separate extra.
     */
    public void consultar_productos(ParametrosBusqueda busquedaParams, String categoria_nombre, int campaniaId, boolean buscaramiGusto) {
        Intent i = new Intent(ActivityMain.this, ActivityTabs.class);
        AndroidUtils.INSTANCE.goToLocal(
                i,
                null,
                categoria_nombre,
                buscaramiGusto,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
        i.putExtra(ParametrosBusqueda.getIntentExtraName(), busquedaParams);
        // campaniaId is added only when positive, so 0 means "no campaign" and the extra is
        // absent.
        if (campaniaId > 0) {
            i.putExtra("campaniaId", campaniaId);
        }
        startActivity(i);
    }

    /**
     * Back is handled in priority order: an open search bar with a focused view is closed first,
     * then a running coach mark is cancelled, then seller mode leaves to the seller screens, and
     * only buyer mode asks for confirmation to exit the app.
     */
    @Override
    public void onBackPressed() {
        if (getCurrentFocus() != null) {
            if ((findViewById(R.id.containerSearchBar)).getVisibility() == View.VISIBLE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                findViewById(R.id.containerSearchBar).setVisibility(View.GONE);
                return;
            }
        }
        // The flag is cleared here as well as in the queue's complete listener, so a second back
        // press takes the normal path.
        if (mIsQueueShowing) {
            mIsQueueShowing = false;
            if (mQueue != null) {
                mQueue.cancel(true);
            }
        } else {
            ConfiguracionGeneral conf = Utils.getConfiguracion(this);
            if (!conf.usuario.modo_comprador) {
                Intent i;
                // A seller without a configured username goes to ActivityLogin, one with a
                // username to ActivityMiLocal.
                if (conf.usuario.username.isEmpty()) {
                    // Si no está configurado, mostrar Inicio
                    i = new Intent(this, ActivityLogin.class);
                } else {
                    i = new Intent(this, ActivityMiLocal.class);
                }
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the target in this
                // task to the front instead of creating another; this screen then finishes.
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                finish();
            } else {
                Utils.confirmacion(getSupportFragmentManager(),
                        "¿Estás seguro de querer salir de la aplicación?",
                        new CustomDialogFragment.ICustomDialogCallback() {
                            @Override
                            public void onPrimaryOptionClicked() {
                                // On confirmation the activity finishes first and a 200 ms timer
                                // then ends the process with System.exit(0), which gives the
                                // finish time to run before the process ends.
                                finish();
                                new CountDownTimer(200, 200) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Do nothing
                                    }

                                    @Override
                                    public void onFinish() {
                                        System.exit(0); // Explicit Process Descruction
                                    }
                                }.start();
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
        }
    }

    /**
     * Swaps between the main content and the error screen and fills the error texts. The main
     * container becomes INVISIBLE rather than GONE, so the layout keeps its size. A server error
     * uses the error titles and sub_titulo (the default one if null); otherwise the no-internet
     * texts are used and sub_titulo is ignored. A null volley_error hides the extra error line,
     * any other value, even empty, is written to it. The device id is always shown.
     */
    public void toggleNoConnectionScreen(boolean mostrar, boolean server_error, String sub_titulo, String volley_error) {
        // Every caller reaches this after a request, so the progress dialog is closed here whether
        // or not the error screen is shown.
        hideProgressDialog();
        if (mostrar) {
            findViewById(R.id.no_conn_screen).setVisibility(View.VISIBLE);
            findViewById(R.id.containerMain).setVisibility(View.INVISIBLE);
        } else {
            findViewById(R.id.no_conn_screen).setVisibility(View.GONE);
            findViewById(R.id.containerMain).setVisibility(View.VISIBLE);
        }

        if (server_error) {
            ((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.title)).setText(getString(R.string.no_conn_error_msg_title));
            if (sub_titulo == null) {
                (((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.sub_title))).setText(getString(R.string.no_conn_error_msg_sub_title));
            } else {
                ((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.sub_title)).setText(sub_titulo);
            }
        } else {
            ((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.title)).setText(getString(R.string.no_conn_internet_msg_title));
            (((TextView) (findViewById(R.id.no_conn_screen)).findViewById(R.id.sub_title))).setText(getString(R.string.no_conn_internet_msg_sub_title));
        }

        if (volley_error != null) {
            ((TextView) findViewById(R.id.volley_error)).setText(volley_error);
        } else {
            ((TextView) findViewById(R.id.volley_error)).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.deviceId)).setText(Utils.getDeviceId(this));
    }

    /**
     * Puts valor in the search box and the cursor after its last character.
     */
    @Override
    public void copyToSearch(String valor) {
        ((AppCompatAutoCompleteTextView) findViewById(R.id.autocompleteTextView)).setText(valor);
        ((AppCompatAutoCompleteTextView) findViewById(R.id.autocompleteTextView)).setSelection(valor.length());
    }

    private void irALogin() {
        AnalyticsService.registrocomprador_pantalla_login(this);
        // The result comes back to onActivityResult under ACTIVITY_LOGIN.
        startActivityForResult(new Intent(this, ActivityLoginUsuario.class), ACTIVITY_LOGIN);
    }

    /**
     * A successful login shows a welcome dialog and reloads stories, a failed or cancelled login
     * does nothing, and any return from the profile screen reloads user data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_LOGIN) {
            if (resultCode == RESULT_OK) {

                // Default text for a plain login; the registration flags replace it with the email
                // text (showing extra_email_address) or the Facebook text.
                String mensaje = getString(R.string.login_mensaje);

                // Si viene del Registro
                if (data.getExtras() != null && data.getExtras().getBoolean("extra_from_registro", false)) {
                    if (data.getExtras().getBoolean("extra_from_email", false)) {
                        // Viene de email
                        mensaje = getString(R.string.registro_mensaje,
                                data.getExtras().getString("extra_email_address"));
                    } else {
                        // El registro fue por facebook
                        mensaje = getString(R.string.registro_mensaje_facebook);
                    }
                }

                Utils.showCustomDialog(getSupportFragmentManager(),
                        "",
                        mensaje,
                        getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_info,
                        true,
                        new CustomDialogFragment.ICustomDialogCallback() {
                            @Override
                            public void onPrimaryOptionClicked() {
                                // User data is fetched from the server only when the dialog's
                                // accept button is pressed.
                                getUserDataAccount(true);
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

                // Stories reload right away, without waiting for the dialog, since the logged-in
                // request may return other stories than the anonymous one.
                getStoryData();
                return;

            }
        } else if (requestCode == ACTIVITY_PERFIL) {
            getUserDataAccount(true);
        }
    }

    /**
     * Redraws the drawer's user section and, when asked, refreshes the buyer's profile from the
     * server. The fetch happens only with a stored buyer profile that has an access token and
     * listenerClick true. The drawer is always redrawn at once from the stored profile and redrawn
     * again after a successful fetch.
     */
    private void getUserDataAccount(boolean listenerClick) {
        ProfileUserComprador profile = UserComprador.getInstance().getProfile();
        if (profile != null) {
            if (profile.accessToken != null && listenerClick) {


                ApiUtils.getApiService().getUserData(Utils.getTenant(), profile.getAccessToken(), profile.id)
                        .enqueue(new Callback<ResponseUserData>() {
                            @Override
                            public void onResponse(Call<ResponseUserData> call, Response<ResponseUserData> response) {
                                if (response.code() == 200) {
                                    // A 200 with a null body or an id of 0 or less changes nothing
                                    // and shows no error.
                                    if (response.body() != null && response.body().idUsuario > 0) {
                                        // The profile is read from the singleton again instead of
                                        // reusing the outer variable, so the fields are copied
                                        // into whatever profile is stored when the response
                                        // arrives, then saved with setProfile.
                                        ProfileUserComprador profile = UserComprador.getInstance().getProfile();
                                        profile.id = response.body().idUsuario;
                                        profile.user = response.body().nickname;
                                        profile.email = response.body().email;
                                        profile.whatsapp = response.body().whatsapp;
                                        profile.emailValidado = response.body().emailValidado;
                                        profile.whatsappValidado = response.body().whatsappValidado;
                                        profile.facebookUserId = response.body().facebookUserId;
                                        profile.idPais = response.body().idPais;
                                        profile.idProvincia = response.body().idProvincia;
                                        profile.aceptaTyC = response.body().aceptaTyC;
                                        profile.respuestas = response.body().perfilRespuestaList;
                                        profile.codigoPaisWhatsapp = response.body().codigoPaisWhatsapp;
                                        profile.idPaisWhatsapp = response.body().idPaisWhatsapp;
                                        UserComprador.getInstance().setProfile(profile);

                                        fillViewsWithUserData();

                                    }
                                } else {

                                    // A non-200 answer is reported to Crashlytics with the buyer
                                    // id and response code, then the server-error screen is shown.
                                    FirebaseCrashlytics.getInstance().recordException(
                                            new Exception(String.format(
                                                    Locale.getDefault(),
                                                    "Error al obtener los datos del usuario comprador. Tendrá vencido su token y falla el refresh? " +
                                                            "Usuario: %d, Response code: %d",
                                                    profile.id,
                                                    response.code()
                                            ))
                                    );

                                    toggleNoConnectionScreen(true, true, null, null);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseUserData> call, Throwable t) {
                                // Transport failure shows the no-internet screen.
                                toggleNoConnectionScreen(true, false, null, null);
                            }
                        });
            }
        }
        fillViewsWithUserData();
    }

    /**
     * Sets the drawer's user section. Every call first resets it to the logged-out layout: user
     * data and logout hidden, login shown, profile row hidden. Only buyer mode with a stored
     * profile turns it back into the logged-in layout, so after a logout the same call shows the
     * logged-out state. Seller mode always hides the login row.
     */
    private void fillViewsWithUserData() {
        findViewById(R.id.layoutUserData).setVisibility(View.GONE);
        findViewById(R.id.layout_btnLogout).setVisibility(View.GONE);
        findViewById(R.id.layout_irALogin).setVisibility(View.VISIBLE);

        findViewById(R.id.layout_ModificarPerfil).setVisibility(View.GONE);
        findViewById(R.id.viewSeparadorModificarPerfil).setVisibility(View.GONE);
        findViewById(R.id.layout_LocalesSeguidos).setVisibility(View.VISIBLE);

        ConfiguracionGeneral conf = Utils.getConfiguracion(this);

        findViewById(R.id.separadorShoppingCart).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_shopping_cart).setVisibility(View.VISIBLE);

        findViewById(R.id.viewSeparadorLocalesSeguidos).setVisibility(View.VISIBLE);

        if (conf.usuario.modo_comprador) {
            // Mostrar usuario logueado
            ProfileUserComprador profile = UserComprador.getInstance().getProfile();
            if (profile != null) {
                // A Facebook user id selects the profile photo, loaded by Picasso from the URL
                // format in the facebook_photo_url resource; otherwise the photo is hidden and the
                // letters from getCapLetter are shown when they exist.
                if (profile.facebookUserId != null) {
                    // Cargar la foto con Picasso de facebook
                    imgUser.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(String.format(getString(R.string.facebook_photo_url), profile.facebookUserId))
                            .into(imgUser);
                    findViewById(R.id.txtCapLetters).setVisibility(View.GONE);
                } else {
                    // Mostrar las dos letras del email
                    imgUser.setVisibility(View.GONE);
                    if (profile.getCapLetter() != null) {
                        TextView txtCapLetters = findViewById(R.id.txtCapLetters);
                        txtCapLetters.setText(profile.getCapLetter());
                        txtCapLetters.setVisibility(View.VISIBLE);
                    }
                }

                ((TextView) (findViewById(R.id.txtUsername))).setText(profile.user);
                ((TextView) (findViewById(R.id.txtEmail))).setText(profile.email);
                // The logged-in layout shows user data, logout, profile and followed-stores rows
                // and hides the login row.
                findViewById(R.id.layoutUserData).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_btnLogout).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_irALogin).setVisibility(View.GONE);

                findViewById(R.id.layout_ModificarPerfil).setVisibility(View.VISIBLE);
                findViewById(R.id.viewSeparadorModificarPerfil).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_LocalesSeguidos).setVisibility(View.VISIBLE);

                findViewById(R.id.separadorShoppingCart).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_shopping_cart).setVisibility(View.VISIBLE);

                findViewById(R.id.viewSeparadorLocalesSeguidos).setVisibility(View.VISIBLE);
            }
        } else {
            // Ocultar el botón login
            findViewById(R.id.layout_irALogin).setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation; only the yes button logs out, with no follow-up action.
     */
    private void logout() {
        Utils.showCustomDialog(getSupportFragmentManager(),
                "",
                getString(R.string.logount_mensaje),
                getString(R.string.si),
                getString(R.string.no),
                R.drawable.dialog_pregunta,
                true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        doRequestLogout(null);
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
     * Result comes back under ACTIVITY_PERFIL, which reloads user data.
     */
    private void irAModificarPerfil() {
        AnalyticsService.registrocomprador_pantalla_perfil(this);
        startActivityForResult(new Intent(ActivityMain.this, ActivityPerfil.class), ACTIVITY_PERFIL);
    }

    /**
     * Shown when a logged-in buyer taps "soy vendedor". The primary option logs out and then
     * clicks that row again, so the switch to seller mode continues with no buyer profile.
     */
    private void showDialogEstasRegistrado() {
        Utils.showCustomDialog(getSupportFragmentManager(),
                "",
                getString(R.string.estas_registrado_como_comprador),
                getString(R.string.cerrar_sesion_y_continuar),
                getString(R.string.cancelar),
                R.drawable.dialog_pregunta,
                true,
                new CustomDialogFragment.ICustomDialogCallback() {
                    @Override
                    public void onPrimaryOptionClicked() {
                        doRequestLogout(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // performClick goes through onClick again, including its
                                // one-second guard.
                                findViewById(R.id.layout_soy_vendedor).performClick();
                            }
                        });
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
     * Logs the buyer out on the server and always clears the local session, whatever the outcome.
     * The tokens are read from the stored buyer profile, so a buyer must be logged in when this
     * runs. posOption, if given, runs last with a null view, after the progress dialog is hidden.
     */
    private void doRequestLogout(View.OnClickListener posOption) {
        // Intento notificar al server que me voy de este usario
        showProgressDialog(getString(R.string.cerrando_sesion));
        ApiUtils.getApiService().doLogout(UserComprador.getInstance().getProfile().getAccessToken(),
                        Utils.getTenant(),
                        UserComprador.getInstance().getProfile().refreshToken,
                        Utils.getDeviceId(aat_app.getContext()))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Esté o no logueado localmente lo deslogueo
                        UserComprador.getInstance().setProfile(null);
                        // Both the buyer and the seller profiles are cleared, not only the
                        // buyer's.
                        UserVendedor.getInstance().setProfile(null);
                        Utils.clearSession(ActivityMain.this);
                        // Only after a server answer are the refresh-token job cancelled and the
                        // cart badge, stories and country reloaded for the logged-out state.
                        JobUtils.INSTANCE.cancelRefreshTokenJob(ActivityMain.this);

                        fillViewsWithUserData();

                        getOrdersCount();
                        getStoryData();
                        getPais();

                        hideProgressDialog();

                        if (posOption != null) {
                            posOption.onClick(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Esté o no logueado localmente lo deslogueo
                        UserComprador.getInstance().setProfile(null);
                        UserVendedor.getInstance().setProfile(null);
                        // On transport failure the local session is still cleared and the drawer
                        // reset, but none of the reloads above run.
                        Utils.clearSession(ActivityMain.this);

                        fillViewsWithUserData();

                        hideProgressDialog();

                        if (posOption != null) {
                            posOption.onClick(null);
                        }
                    }
                });
    }

    private void irALocalesSeguidos() {
        startActivity(new Intent(this, ActivityLocalesSeguidos.class));
    }

    /**
     * Builds a one-step coach-mark queue that highlights the cart button. showOnce uses the key
     * "Comprador-Seguidos", so FancyShowCase shows that step once per key. The flag is set before
     * show() and reset by the complete listener, which lets onBackPressed cancel the queue while
     * it runs.
     */
    private void showWizard() {
        mQueue = new FancyShowCaseQueue();
        FancyShowCaseView fancyShowCaseView1 = new FancyShowCaseView.Builder(this)
                .fitSystemWindows(true)
                .focusOn(findViewById(R.id.btnShopCar))
                .showOnce("Comprador-Seguidos")
                .customView(R.layout.layout_fancy_view_centered, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        ((TextView) view.findViewById(R.id.fancyViewText)).setText(getString(R.string.coach_comprador_seguidos_boton));
                        (view.findViewById(R.id.saltarFancyView)).setVisibility(View.GONE);
                        (view.findViewById(R.id.fancyViewHelp)).setVisibility(View.VISIBLE);
                    }
                })
                .build();
        mIsQueueShowing = true;
        mQueue.setCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete() {
                mIsQueueShowing = false;
            }
        });
        mQueue.add(fancyShowCaseView1).show();
    }

    /**
     * Loads the story strip. The shimmer runs and the list stays invisible until showStories
     * finishes. With no buyer and no seller profile the anonymous endpoint is used and the method
     * returns there. Otherwise the token and id come from the buyer profile, or from the seller's
     * if there is no buyer. A 200 whose body, data or story list is null changes nothing, and the
     * shimmer keeps running.
     */
    private void getStoryData() {
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        storyViewRV.setVisibility(View.INVISIBLE);

        String deviceId = Utils.getDeviceId(this);
        // Same signing as the other requests: the device id followed by the clave_servicios
        // string, passed to Utils.md5.
        String clave = Utils.md5(deviceId + getString(R.string.clave_servicios));
        // Both media kinds are always requested and no country is sent.
        Boolean showVideos = true;
        Boolean showImages = true;
        String idPais = null;

        ProfileUserComprador profileUserComprador = UserComprador.getInstance().getProfile();
        ProfileUserVendedor profileUserVendedor = UserVendedor.getInstance().getProfile();

        if (profileUserComprador == null && profileUserVendedor == null) {
            ApiUtils.getApiService().getStoriesNoAuth(Utils.getTenant(), deviceId, clave, showVideos, showImages, idPais)
                    .enqueue(new Callback<ResponseStories>() {
                        @Override
                        public void onResponse(Call<ResponseStories> call, Response<ResponseStories> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getData() != null) {
                                        if (response.body().getData().getHistoriasList() != null) {
                                            List<StoryData> list = response.body().getData().getHistoriasList();
                                            saveStories(list);
                                            showStories();
                                        }
                                    }
                                }
                            } else {

                                // A non-200 answer is reported with the device id, since there is
                                // no user id in this branch, and the server-error screen is shown.
                                FirebaseCrashlytics.getInstance().recordException(
                                        new Exception(String.format(
                                                Locale.getDefault(),
                                                "Error al obtener los datos de las historias de forma anónima. DeviceId: %s, Response code: %d",
                                                deviceId,
                                                response.code()
                                        ))
                                );

                                toggleNoConnectionScreen(true, true, null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseStories> call, Throwable t) {
                            toggleNoConnectionScreen(true, false, null, null);
                        }
                    });
            // Ends the anonymous path so the authenticated request below is not also sent.
            return;
        }

        // El access token se obtiene del profile comprador o vendedor según corresponda
        String access_token;
        int comprador_id;
        if (profileUserComprador != null) {
            access_token = profileUserComprador.getAccessToken();
            comprador_id = profileUserComprador.id;
        } else {
            access_token = profileUserVendedor.getAccessToken();
            comprador_id = profileUserVendedor.id;
        }
        ApiUtils.getApiService().getStories(access_token, Utils.getTenant(), deviceId, clave, showVideos, showImages, idPais)
                .enqueue(new Callback<ResponseStories>() {
                    @Override
                    public void onResponse(Call<ResponseStories> call, Response<ResponseStories> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getData() != null) {
                                    if (response.body().getData().getHistoriasList() != null) {
                                        List<StoryData> list = response.body().getData().getHistoriasList();
                                        saveStories(list);
                                        showStories();
                                    }
                                }
                            }
                        } else {

                            // Same as the anonymous branch, but the report carries the user id
                            // picked above.
                            FirebaseCrashlytics.getInstance().recordException(
                                    new Exception(String.format(
                                            Locale.getDefault(),
                                            "Error al obtener los datos de las historias estando logueado. " +
                                                    "Usuario: %d, Response code: %d",
                                            comprador_id,
                                            response.code()
                                    ))
                            );

                            toggleNoConnectionScreen(true, true, null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseStories> call, Throwable t) {
                        toggleNoConnectionScreen(true, false, null, null);
                    }
                });
    }

    /**
     * Rebuilds the shared aat_app.storiesList from a server list. Only stories of type "local" or
     * "admob" that have an item list are kept, and within them only items of type "producto" or
     * "vendedor". A story left with no items is dropped. Example: a local story with items
     * producto, video, vendedor is kept with producto and vendedor; an admob story with only other
     * item types is dropped.
     */
    private void saveStories(List<StoryData> list) {
        // The shared list is cleared before filtering, so a failed parse or an all-filtered
        // response leaves it empty rather than stale.
        aat_app.storiesList.clear();
        for (StoryData storyData : list) {
            if (!(storyData.getTipo().equalsIgnoreCase("local") ||
                    storyData.getTipo().equalsIgnoreCase("admob"))) {
                continue;
            }
            List<StoryDataItem> itemsToAdd = new ArrayList();
            if (storyData.getItemList() == null) {
                continue;
            }
            for (StoryDataItem item : storyData.getItemList()) {
                if (item.getTipo().equalsIgnoreCase("producto") ||
                        item.getTipo().equalsIgnoreCase("vendedor")) {
                    itemsToAdd.add(item);
                }
            }
            if (!itemsToAdd.isEmpty()) {
                // The filtered list replaces the item list on the server's StoryData object
                // itself.
                storyData.setItemList(itemsToAdd);
                aat_app.storiesList.add(storyData);
            }
        }
    }

    /**
     * Shows the stories now held in aat_app.storiesList. It collects the photo and thumbnail URLs,
     * hands the list to AdsUtils.getAds, preloads the first thumbnail and the first full image
     * through Glide, then fills the adapter and ends the loading state on the UI thread.
     */
    private void showStories() {

        List<String> fotoThumbList = new ArrayList<>();
        List<String> fotoList = new ArrayList<>();
        for (StoryData storyData : aat_app.storiesList) {
            if (storyData.getItemList() == null) {
                continue;
            }
            for (StoryDataItem storyDataItem : storyData.getItemList()) {
                if (storyDataItem.getFotoUrl() != null) {
                    fotoList.add(storyDataItem.getFotoUrl());
                }
                if (storyDataItem.getFotoThumbUrl() != null) {
                    fotoThumbList.add(storyDataItem.getFotoThumbUrl());
                }
            }
        }

        AdsUtils.INSTANCE.getAds(getApplicationContext(), aat_app.storiesList);

        // This check sits after getAds and before the Glide calls, which are tied to this
        // activity; a destroyed or finishing screen skips the preloading and the view updates.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // pre loading images
        final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
        // Only the first thumbnail and the first full image are preloaded, into the disk cache
        // with every strategy and with Glide's memory category raised to HIGH.
        if (fotoThumbList.size() > 0) {
            String thumbSrc = fotoThumbList.get(0);
            Glide.with(this).load(thumbSrc).apply(options).preload();
        }
        if (fotoList.size() > 0) {
            String imageSrc = fotoList.get(0);
            Glide.with(this).load(imageSrc).apply(options).preload();
        }

        runOnUiThread(new Runnable() {
            public void run() {
                // procesar los datos del nuevo servicio getStories
                if (aat_app.storiesList != null) {
                    processStoriesData(aat_app.storiesList);
                }
                shimmer.stopShimmer();

                // With stories, the list is shown and the shimmer removed; with none, the
                // no-following layout appears and the stopped shimmer stays in place.
                if (aat_app.storiesList != null && !aat_app.storiesList.isEmpty()) {
                    layoutNoFollowing.setVisibility(View.GONE);
                    storyViewRV.setVisibility(View.VISIBLE);
                    shimmer.setVisibility(View.GONE);
                } else {
                    layoutNoFollowing.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Gives the adapter two lists: the visible one holds only stories of type "local", and the
     * full one also keeps the rest. From local A, admob B and local C, the visible list is A, C
     * and the full list is A, B, C.
     */
    private void processStoriesData(List<StoryData> list) {
        // Historias de tipo local
        List<StoryData> ordenedList = new ArrayList<>();
        for (StoryData item : list) {
            if (item.getTipo().equalsIgnoreCase("local")) {
                ordenedList.add(item);
            }
        }
        // Se asignan las historias de locales y la lista completa
        storyAdapter.setItems(ordenedList);
        storyAdapter.setAllItems(list);
        storyAdapter.notifyDataSetChanged();
    }

    /**
     * Sticky subscription on the main thread, so a StoryEvent posted before this subscriber was
     * registered is still delivered. Removing the sticky event makes it handled once, and the
     * story strip is then reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceived(StoryEvent event) {
        EventBus.getDefault().removeStickyEvent(StoryEvent.class);
        getStoryData();
    }

    /**
     * Loads the tenant configuration only when no country with a non-zero id is stored. A 200
     * response is saved with Utils.setConfiguration; failures and other codes are ignored.
     */
    private void getPais() {
        ConfiguracionGeneral conf = Utils.getConfiguracion(this);
        if (conf.pais != null && conf.pais.id != 0) {
            return;
        }

        ApiUtils.getApiServiceVendedor().getConfigurationNoBlock(Utils.getTenant())
                .enqueue(new Callback<ResponseTenant>() {
                    @Override
                    public void onResponse(Call<ResponseTenant> call, Response<ResponseTenant> response) {
                        if (response.code() == 200) {
                            ResponseTenant body = response.body();
                            Utils.setConfiguration(ActivityMain.this, body);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseTenant> call, Throwable t) {
                    }
                });
    }

    /**
     * Preloads each announcement image into Glide's disk cache by taking the head of the list and
     * calling itself on the rest, so the recursion depth equals the number of announcements. When
     * the list is empty the carousel is built from the full list in the home response, not from
     * the emptied copy.
     */
    private void getImagesAnuncios(final List<Anuncio> anuncios) {
        if (anuncios == null || anuncios.isEmpty()) {
            listAnuncios = respGetHomeComprador.getAnuncios();
            cargarAnuncios();
            return;
        }
        // The list passed in is consumed; cargarHomeComprador hands over a copy for this reason.
        Anuncio sig = anuncios.remove(0);
        if (sig.getUrlImagen() != null) {
            final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(sig.getUrlImagen()).apply(options).preload();
        }
        getImagesAnuncios(anuncios);
    }

    /**
     * Cargar la lista de anuncios
     */
    private void cargarAnuncios() {
        // Fills the carousel only when there are announcements and the carousel view is visible;
        // otherwise the news area is hidden.
        if (listAnuncios != null && !listAnuncios.isEmpty()) {
            if (scrollView.getVisibility() == View.VISIBLE) {
                piv.setCount(listAnuncios.size());
                AdapterAnuncios adapter = new AdapterAnuncios(listAnuncios, this, null, new AdapterAnuncios.AnunciosCallback() {
                    @Override
                    public void clickCampania(Anuncio anuncio) {
                        openCampania(anuncio);
                    }

                    @Override
                    public void clickAnuncio(Anuncio anuncio) {
                    }
                });
                scrollView.setAdapter(adapter);
                // Starting position: a multiple of the list size near the middle of the int range,
                // so position modulo size is 0. With 4 announcements: 2147483647 / 4 = 536870911,
                // / 2 = 268435455, times 4 = 1073741820.
                int index = (Integer.MAX_VALUE / listAnuncios.size() / 2) * listAnuncios.size();

                scrollView.scrollToPosition(index);

                // Rotar, sólo si hay más de uno
                if (listAnuncios.size() > 1) {
                    // Automatic rotation only runs with two or more announcements.
                    createRotadorNoticias();
                } else {
                    // A single announcement stops any earlier rotation and disables manual
                    // scrolling.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    scrollView.setScrollConfig(DSVScrollConfig.DISABLED);
                }


                // Drops the listener of an earlier load before adding the new one.
                if (noticiasScrollListener != null) {
                    scrollView.removeScrollStateChangeListener(noticiasScrollListener);
                }
                scrollView.addScrollStateChangeListener(noticiasScrollListener = new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
                    @Override
                    public void onScrollStart(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                    }

                    @Override
                    public void onScrollEnd(RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

                    }

                    @Override
                    public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {
                        // The indicator is updated only when the target position changes. The dot
                        // comes from the holder's posicionNoticiaEnLista, not from the adapter
                        // position.
                        if (lastIndexPosition != newPosition) {
                            lastIndexPosition = newPosition;
                            if (newCurrent != null) {
                                AdapterAnuncios.MyViewHolder holder = (AdapterAnuncios.MyViewHolder) newCurrent;
                                piv.setSelection(holder.posicionNoticiaEnLista);
                            }
                        }
                    }
                });

            } else {
                ocultarNoticias();
            }
        } else {
            ocultarNoticias();
        }
    }

    /**
     * Opens a campaign from a carousel click. The campaign id is parsed from anuncio.getData() and
     * the results are titled with the announcement name. If parsing or anything else throws, the
     * exception is swallowed, and neither navigation nor the analytics event happens.
     */
    private void openCampania(Anuncio anuncio) {
        try {
            // con data tenemos el id de la campania
            ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
            consultar_productos(parametrosBusqueda, anuncio.getNombre(), Integer.parseInt(anuncio.getData()), false);
            AnalyticsService.clickCampania(this, anuncio.getNombre());
        } catch (Exception e) {
            // Nothing todo
        }
    }


    /**
     * Hacer que las noticias pasen alternativamente
     * pasado los cinco segundos se cancela el contador solo, por eso siempre que se termina el contador se lo reinicia
     */
    private void createRotadorNoticias() {
        // Any previous timer is cancelled so only one rotation loop runs at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A single 5000 ms tick that does its work in onFinish; ticks in between do nothing.
        countDownTimer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Rotation stops when the carousel has no adapter or no items; it only logs then
                // and does not restart.
                if (scrollView.getAdapter() != null && scrollView.getAdapter().getItemCount() > 0) {
                    int p = scrollView.getCurrentItem();
                    try {
                        // Moves to the next position; an IllegalArgumentException from the scroll
                        // is swallowed so the loop keeps going.
                        scrollView.smoothScrollToPosition(p + 1);
                    } catch (IllegalArgumentException e) {
                        // No se pudo, fallar sin matar la app
                    }
                    // Restarts this same timer, so the carousel advances every five seconds until
                    // it is cancelled.
                    start();
                } else {
                    Log.v("Rotador de noticias", "no hay noticias para mostrar");
                }
            }
        }.start();
    }

    /**
     * Hides the news container and carousel. The page indicator is hidden only when there are no
     * announcements, not when the carousel was merely invisible. Any exception while hiding is
     * swallowed.
     */
    private void ocultarNoticias() {
        try {
            containerNoticias.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            if (listAnuncios == null || listAnuncios.isEmpty()) {
                piv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Nothing to todo
        }
    }

}
