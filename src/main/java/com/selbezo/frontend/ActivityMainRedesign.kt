/*
 * Runs the buyer home screen: it builds the toolbar, drawer, search bar, news carousel, story
 * list, rubro tabs and the videos, recommended and historic sections, then fills them from several
 * independent server calls. Retrofit callbacks store what they receive in shared state
 * (respGetHomeComprador, aat_app.storiesList, responseOrderResume, listAnuncios), and later steps
 * such as cargarRubros, the page-change callback and onViewAllOffersClicked read rubros back from
 * respGetHomeComprador, so the home response must be stored before they run. Typing in the search
 * bar requests suggestions, and a submitted search, a favorites click, a campaign banner, an image
 * search or the view-all button all end in consultar_productos, which opens ActivityTabs with a
 * ParametrosBusqueda. Login, profile, logout and user-data results all end in
 * fillViewsWithUserData, which redraws the drawer header from the current buyer or seller profile.
 */
package com.selbezo.frontend

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.Anuncio
import com.selbezo.frontend.adapters.AutoCompleteAdapterRedesign
import com.selbezo.frontend.adapters.home.AdapterHomeRecommended
import com.selbezo.frontend.adapters.home.AdapterHomeVideos
import com.selbezo.frontend.adapters.home.VideoDisplayItem
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.story.StoryViewAdapter
import com.selbezo.interfaces.Searcher
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.responses.ResponseIntData
import com.selbezo.utils.JobUtils
import com.selbezo.utils.Utils
import com.selbezo.widgets.customswitch.CustomSwitchView
import com.selbezo.widgets.customswitch.OnCheckedChangeListener
import com.selbezo.widgets.toobar.ToolbarMain
import com.selbezo.ws.WS
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.rd.PageIndicatorView
import com.theartofdev.edmodo.cropper.CropImage
import com.yarolegovich.discretescrollview.DiscreteScrollView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseQueue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.ArrayList
import android.os.SystemClock
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.homelist.ActivityMainFragment
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.registro.DialogRegistro
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.requests.RequestAutocomplete
import com.selbezo.responses.ResponseAutoComplete
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.ws.ApiUtils
import com.google.firebase.crashlytics.CustomKeysAndValues
import java.util.Locale
import com.selbezo.frontend.homelist.TabsMain
import com.selbezo.requests.RequestGetHomeComprador
import com.selbezo.responses.ResponseUserData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selbezo.frontend.listado.ActivityListadoComprador
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import com.selbezo.entities.GrupoAutoCompletado
import com.selbezo.entities.MedioContacto
import com.selbezo.enums.MedioContactoTipo
import com.selbezo.enums.Ordenamiento
import com.selbezo.frontend.perfil.ActivityPerfilRedesing
import com.selbezo.frontend.registro.ActivityLoginUsuario
import com.selbezo.frontend.seguirlocal.ActivityLocalesSeguidosRedesing
import com.squareup.picasso.Picasso
import com.selbezo.entities.adapter.StoryEvent
import com.selbezo.responses.ResponseTenant
import com.selbezo.responses.stories.ResponseStories
import com.selbezo.responses.stories.StoryData
import com.selbezo.responses.stories.StoryDataItem
import com.selbezo.utils.AdsUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.selbezo.entities.Rubro
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.adapters.AdapterAnuncios
import com.selbezo.frontend.ads.NoticiaFullScreenDialog
import com.selbezo.interfaces.DialogOptionListener
import com.selbezo.responses.HistoricRecommendedProduct
import com.yarolegovich.discretescrollview.DSVScrollConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selbezo.entities.adapter.ContactProductEvent
import com.selbezo.entities.adapter.VisitProductEvent
import com.selbezo.utils.RecentVisitsPrefs
import com.selbezo.responses.VideoListResponse
import com.selbezo.frontend.videoplayer.VideoFeedActivity

/**
 * Main buyer screen. It handles the toolbar and drawer clicks, search suggestions from the server,
 * and the path to the product list.
 * Clicks on most drawer and toolbar views are routed to this activity's onClick, and image search
 * arrives through the toolbar callback.
 */
class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {

    /**
     * Set in init_elements and handed to the gallery and camera result handlers and to
     * managePhotoResult, so init_elements must run before any photo result is delivered.
     */
    private lateinit var toolbarMain: ToolbarMain
    /**
     * Navigation drawer; most drawer branches in onClick close its START side before or after
     * navigating, and onBackPressed closes it before offering to exit.
     */
    private lateinit var drawer: DrawerLayout

    // Layout noticias / indicador de paginador
    private lateinit var containerNoticias: ConstraintLayout
    /**
     * Page indicator under the news carousel; its count is the anuncios list size and its
     * selection follows each item's position in that list, not the carousel's adapter position.
     */
    private lateinit var piv: PageIndicatorView

    /**
     * Shown and started by getStoryData while stories load, and stopped in showStories once the
     * adapter has been filled.
     */
    private lateinit var shimmer: ShimmerFrameLayout // Agregado para almacenar el ShimmerFrameLayout

    /**
     * Anuncios shown in the carousel, copied from respGetHomeComprador; cargarAnuncios reads it to
     * build the carousel and ocultarNoticias checks it to decide whether the indicator stays
     * visible.
     */
    internal var listAnuncios: List<Anuncio>? = null

    /**
     * Last fully valid home response; null until the first successful load and set back to null in
     * onDestroy. onResume requests the home again whenever it is null or has no rubros.
     */
    var respGetHomeComprador: ResponseGetHomeComprador? = null
    /**
     * Cart summary stored by getOrdersCount just before OrdersCountRunnable is posted to the UI
     * thread.
     */
    var responseOrderResume: ResponseIntData? = null

    /**
     * The error dialog most recently shown by toggleNoConnectionScreen; every dialog callback
     * clears it, so a later toggleNoConnectionScreen(false) only dismisses a dialog that is still
     * open.
     */
    private var errorDialogFragment: ErrorDialogFragment? = null

    // ── Stories ───────────────────────────────────────────────────────────────
    private var storyAdapter: StoryViewAdapter? = null
    /**
     * Horizontal story list; kept INVISIBLE while loading so its space stays reserved, and made
     * VISIBLE only when at least one story survives filtering.
     */
    private var storyViewRV: RecyclerView? = null
    /**
     * Drawer avatar; fillViewsWithUserData shows it only for a buyer photo or a configured shop
     * logo and hides it otherwise.
     */
    private var imgUser: CircleImageView? = null

    /**
     * News carousel filled by cargarAnuncios and advanced every five seconds by the timer from
     * createRotadorNoticias.
     */
    private lateinit var scrollView: DiscreteScrollView

    /**
     * When mIsQueueShowing is true, the back key cancels this queue instead of closing the screen.
     */
    private var mQueue: FancyShowCaseQueue? = null
    private var mIsQueueShowing = false

    /**
     * Grid of recommended products, two columns; its shimmer covers it while fetchRecommendedHome
     * runs.
     */
    private var rvRecommendedHome: RecyclerView? = null
    internal var adapterRecommended: AdapterHomeRecommended? = null
    private var shimmerRecommended: ShimmerFrameLayout? = null

    /**
     * Horizontal list of video previews fed by adapterVideos.
     */
    private var rvVideosHome: RecyclerView? = null
    internal var adapterVideos: AdapterHomeVideos? = null

    /**
     * Every video item received from the server; openVideoFeed packs this list into intent extras
     * and does nothing when it is null or empty.
     */
    internal var allVideoItemsFromApi: List<VideoDisplayItem>? = null
    internal var currentVideoItems: List<VideoDisplayItem>? = null
    private var rvHistoricHome: RecyclerView? = null
    internal var adapterHistoric: AdapterHomeRecommended? = null

    //Layout seccion Videos
    internal var layoutVideos: ConstraintLayout? = null
    private var shimmerVideos: ShimmerFrameLayout? = null

    /**
     * Historic products section, hidden by fetchHistoricHome when its request throws.
     */
    internal var layoutHistoric: ConstraintLayout? = null
    private var shimmerHistoric: ShimmerFrameLayout? = null

    /**
     * Shown with a running shimmer in onCreate and hidden by cargarRubros once the tabs are
     * attached.
     */
    private var shimmerRubros: ShimmerFrameLayout? = null // Agregado para almacenar el ShimmerFrameLayout de rubros

    /**
     * Main-looper handler used for the delayed tab setup in cargarRubros; onDestroy removes all
     * its pending posts so that setup never runs after the activity is gone.
     */
    private lateinit var mainHandler: Handler

    /**
     * Last carousel position seen by the scroll listener, so the indicator is updated once per new
     * position instead of on every scroll frame.
     */
    private var lastIndexPosition = 0
    /**
     * Rubro pager; ViewPager2 tags its fragments with "f" plus the item id, which is how this
     * activity finds the fragment for a page.
     */
    private var mViewPager: ViewPager2? = null

    /**
     * Suggestion adapter of the search field; replaced by search(), showSearchComponent() and
     * callSuggestions when the field has none, and read by checkLocalName to match typed text to a
     * shop.
     */
    private var adapter: AutoCompleteAdapterRedesign? = null
    /**
     * Shown by showStories when no story survives filtering, instead of the story list.
     */
    private var layoutNoFollowing: ConstraintLayout? = null
    internal var layoutRecommended: ConstraintLayout? = null

    /**
     * Comma-separated product codes passed as extra_productos_iniciales when "ver más" is pressed
     * in the recommended section, only when non-empty.
     */
    internal var recommendedProductsCsv: String? = null
    internal var txtHistory: TextView? = null

    /**
     * Repeating five-second carousel timer; at most one exists because createRotadorNoticias
     * cancels the previous one, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The carousel listener currently attached, kept so cargarAnuncios can remove it before adding
     * a new one and listeners do not pile up on reloads.
     */
    private var noticiasScrollListener: DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>? = null
    internal var btnVerTodosVideos: View? = null
    /**
     * Order matters: the handler is created and init_elements binds every view before
     * shimmerRubros, the story list and the switch are used. The home payload itself is not
     * requested here; onResume does that because respGetHomeComprador is still null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_redesign)

        // Restyles the view-all button only when aat_app.nuevoEstiloVerTodas is false; any
        // exception while doing so is swallowed so the rest of onCreate still runs.
        try {
            val btnViewAll = findViewById<MaterialButton>(R.id.viewAllButton)

            if (!aat_app.nuevoEstiloVerTodas) {
                btnViewAll.setBackgroundResource(R.drawable.background_btn_blue)
                btnViewAll.setTextColor(ContextCompat.getColor(this@ActivityMainRedesign, R.color.blanco))

                // 📏 Estirar el tamaño al 100%
                val alturaEnDp = resources.getDimensionPixelSize(R.dimen.button_height)

                // Height comes from the button_height dimension in pixels and width is stretched
                // to the parent before the params are reassigned, which makes the layout apply the
                // change.
                val params = btnViewAll.layoutParams
                params.height = alturaEnDp
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                btnViewAll.layoutParams = params

                btnViewAll.requestLayout()

                // Reforzar estilo: quitar sombras
                btnViewAll.setAllCaps(true)
                // Removing the state list animator drops the elevation change on press, so the
                // button keeps a flat look.
                btnViewAll.stateListAnimator = null

                btnViewAll.backgroundTintList = null // <-- ¡clave para ahora aplicar el color real!
            }
        } catch (e: Exception) {
        }

        // Must exist before any home response reaches cargarRubros, which posts to it.
        mainHandler = Handler(Looper.getMainLooper())

        init_elements()

        // Relies on init_elements having assigned shimmerRubros; it keeps shimmering until
        // cargarRubros has built the tabs.
        shimmerRubros!!.visibility = View.VISIBLE
        shimmerRubros!!.startShimmer()

        // With true, a logged-in buyer's data is requested from the server; in every case the
        // drawer is first drawn from the profile already in memory.
        getUserDataAccount(true)

        // Shows a fixed build label plus the environment name from WS.ambiente, with an extra IPv4
        // line when the configuration is set to use IPv4.
        val txtVersion = findViewById<View>(R.id.version) as TextView
        val mConfiguracion = Utils.getConfiguracion(this@ActivityMainRedesign)

        if (mConfiguracion.useIPv4()) {
            txtVersion.text = "v2.1.0.3-187 " + WS.ambiente.nombre + "\nIPv4"
        } else {
            txtVersion.text = "v2.1.0.3-187 " + WS.ambiente.nombre
        }

        JobUtils.checkRefreshTokenJob(this)
        getStoryData()

        val switch: CustomSwitchView = findViewById(R.id.switch_min_may)

        // A logged-in seller always sees the mayorista mode chosen from the sidebar; the
        // configuration is saved before the switch reads it.
        if (UserVendedor.getInstance().getProfile() != null) {
            mConfiguracion.minorista = false
            mConfiguracion.chooseFromSidebar = true
            Utils.setConfiguracion(aat_app.getContext(), mConfiguracion)
        }

        // The switch is synced half a second later from the configuration captured here, through
        // OnCreateSwitchUpdater.
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(OnCreateSwitchUpdater(switch, mConfiguracion), 500)

        // Toggling does not apply the change directly. A confirmation dialog is shown, and
        // SwitchDialogCallback receives the new state. A false state shows the mayorista texts,
        // and a true state shows the minorista texts.
        switch.setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(state: Boolean) {
                Utils.showCustomDialog(
                    supportFragmentManager,
                    getString(if (!state) R.string.sidebar_title_mayorista else R.string.sidebar_title_minorista),
                    getString(if (!state) R.string.sidebar_message_mayorista else R.string.sidebar_message_minorista),
                    getString(R.string.sidebar_message_change),
                    getString(R.string.volver),
                    R.drawable.dialog_pregunta,
                    true, SwitchDialogCallback(switch, state, this@ActivityMainRedesign)
                )
            }
        })

        // Starts the recommended, historic and videos loads; they do not depend on the home
        // response.
        fetchHomeData()
    }

    /**
     * The three loads are child coroutines of one lifecycleScope launch, so a slow or failing
     * section does not hold up the others and all of them are cancelled when the activity's
     * lifecycle is destroyed.
     */
    internal fun fetchHomeData() {
        lifecycleScope.launch {
            // Las tres partes se cargan en paralelo
            launch { loadRecommendedHome(this@ActivityMainRedesign) }
            launch { loadHistoricHome(this@ActivityMainRedesign) }
            launch { loadVideosHome(this@ActivityMainRedesign) }
        }
    }

    /**
     * Shared by all three getHomeComprador variants. A failure shows the no-connection dialog; a
     * 200 with a body, errorCode 0 and non-empty rubros stores the data and builds the home; any
     * other 200 shows an error dialog with the server message; a non-200 code goes to
     * logAndShowErrorResponse with getHomeComprador as retry.
     */
    private val listenerHome: Callback<ResponseGetHomeComprador> =
        object : Callback<ResponseGetHomeComprador> {
            override fun onFailure(call: Call<ResponseGetHomeComprador?>, t: Throwable) {
                toggleNoConnectionScreen(true, isError = false, message = null, volleyError = "")
            }

            override fun onResponse(
                call: Call<ResponseGetHomeComprador?>?,
                response1: Response<ResponseGetHomeComprador?>
            ) {
                // Runs first for every response, whatever its code, so a progress dialog never
                // stays over an error.
                hideProgressDialog()
                if (response1.code() == HttpURLConnection.HTTP_OK) {
                    val respGetHomeComprador = response1.body()
                    if (respGetHomeComprador != null) {
                        if (respGetHomeComprador.errorCode == 0) {
                            if (respGetHomeComprador.rubros != null && !respGetHomeComprador.rubros!!
                                    .isEmpty()
                            ) {

                                // Dismisses an error dialog left from a previous attempt before
                                // the home is rebuilt.
                                toggleNoConnectionScreen(false, isError = false, message = null, volleyError = null)
                                // This field is only assigned on a fully valid response, so it
                                // stays null until the first successful load.
                                this@ActivityMainRedesign.respGetHomeComprador =
                                    respGetHomeComprador
                                // The rubros are also saved in the persisted configuration as
                                // rubroList, as a new ArrayList copied from the response.
                                val mConfiguracion =
                                    Utils.getConfiguracion(this@ActivityMainRedesign)
                                mConfiguracion.rubroList =
                                    ArrayList(respGetHomeComprador.rubros)
                                Utils.setConfiguracion(
                                    this@ActivityMainRedesign,
                                    mConfiguracion
                                )

                                // Needs the field assigned just above, because cargarHomeComprador
                                // and cargarRubros read respGetHomeComprador rather than the local
                                // value.
                                cargarHomeComprador()
                            } else {
                                // Empty or null rubros are treated as an error even when errorCode
                                // is 0, and show the server's message.
                                FirebaseCrashlytics.getInstance().log("getHomeComprador no devolvió rubros")

                                toggleNoConnectionScreen(
                                    true,
                                    isError = true,
                                    message = respGetHomeComprador.message,
                                    volleyError = null
                                )
                            }
                        } else {
                            // A non-zero errorCode takes the same path as missing rubros: log,
                            // then an error dialog carrying the server message, or the default
                            // text when it is null.
                            FirebaseCrashlytics.getInstance().log("getHomeComprador no devolvió rubros")

                            toggleNoConnectionScreen(
                                true,
                                isError = true,
                                message = respGetHomeComprador.message,
                                volleyError = null
                            )
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().log("getHomeComprador devolvió null")
                        // A 200 with no body shows the error dialog with the default message.
                        toggleNoConnectionScreen(true, isError = true, message = null, volleyError = "Respuesta nula")
                    }
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("getHomeComprador devolvió codigo ${response1.code()}")
                    // The lambda is the retry action handed to logAndShowErrorResponse; it repeats
                    // the same home request.
                    logAndShowErrorResponse(response1, "cargar home") {
                        getHomeComprador()
                    }
                }
            }
        }

    /**
     * Set to SystemClock.elapsedRealtime() at the start of every onClick.
     */
    private var mLastClickTime: Long = 0

    /**
     * These launchers are registered as property initializers, so registration happens before the
     * activity starts, which the Activity Result API requires. Each result is handed to the toolbar.
     */
    val launcherGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch {
                // Runs inside a lifecycleScope coroutine, so the handling is tied to the
                // activity's lifecycle.
                handleGalleryPhotoResult(toolbarMain, result)
            }

        }
    val launcherCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            lifecycleScope.launch {
                handleCameraPhotoResult(toolbarMain, result)
            }
        }

    /**
     * Only results started with ACTIVITY_LOGIN (0), ACTIVITY_PERFIL (1) or the crop request code
     * are handled; any other request code is ignored after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            ACTIVITY_LOGIN -> {
                if (resultCode == RESULT_OK) {
                    // Picks the dialog text: the login message by default, the email registration
                    // message with the address when the extras say it came from registration by
                    // email, and the other registration message when it came from registration
                    // without email.
                    var message = getString(R.string.login_mensaje)

                    val extras = if (data !== null) data.extras else null

                    if (extras != null && extras.getBoolean("extra_from_registro", false)) {
                        if (extras.getBoolean("extra_from_email", false)) {
                            message = getString(
                                R.string.registro_mensaje,
                                extras.getString("extra_email_address")
                            )
                        } else {
                            message = getString(R.string.registro_mensaje_facebook)
                        }
                    }

                    // Pressing the dialog's primary option requests fresh user data; stories and
                    // the drawer switch are refreshed right away without waiting for the dialog.
                    Utils.showCustomDialog(
                        supportFragmentManager, "",
                        message, getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_info, true, object : CustomDialogFragment.ICustomDialogCallback {
                            override fun onPrimaryOptionClicked() {
                                getUserDataAccount(true)
                            }

                            override fun onClose() {}

                            override fun onSecondaryOptionClicked() {

                            }

                            override fun onThirdOptionClicked() {

                            }
                        }

                    )

                    getStoryData()
                    refreshDrawer()

                }
            }

            // Runs for any result code, so the drawer is redrawn even when the profile screen was
            // left without saving.
            ACTIVITY_PERFIL -> {
                getUserDataAccount(true)
                refreshDrawer()
            }

            // The cropped image result is handed to the toolbar inside a lifecycleScope coroutine.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                lifecycleScope.launch {
                    toolbarMain.managePhotoResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Reads the configuration now and, after the same 500 ms delay as onCreate, lets
     * RefreshDrawerSwitchUpdater sync the min/may switch with it.
     */
    private fun refreshDrawer() {
        val switch: CustomSwitchView = findViewById(R.id.switch_min_may)
        val configuracion = Utils.getConfiguracion(applicationContext)
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(RefreshDrawerSwitchUpdater(switch, configuracion), 500)
    }


    /*
        EVENT HANDLERS
         */
    override fun onResume() {
        // Each resume tags crash reports with the user id, the buyer id (empty text when no buyer
        // is logged in) and the device id.
        super.onResume()
        FirebaseCrashlytics.getInstance().setUserId(
            Utils.getConfiguracion(
                this
            ).usuario.idUsuario.toString()
        )
        val compradorId: String =
            if (UserComprador.getInstance().getProfile() != null) UserComprador.getInstance()
                .getProfile().id.toString() else ""
        val customKeysAndValues = CustomKeysAndValues.Builder()
            .putString("compradorID", compradorId)
            .putString("deviceId", Utils.getDeviceId(this))
            .build()
        FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues)
        evaluateSnackBarUpdateApp(findViewById(R.id.container_main))
        // The home is requested only when nothing valid is stored, so returning to a screen that
        // already loaded does not reload its tabs.
        if (respGetHomeComprador != null) {
            if (respGetHomeComprador!!.rubros == null) getHomeComprador()
        } else {
            getHomeComprador()
        }

        // With false no user-data request is sent; the drawer is only redrawn from the profile in
        // memory.
        getUserDataAccount(false)

        getOrdersCount()
    }

    /**
     * Pending tab setup and the carousel timer are stopped so neither touches views after
     * destruction.
     */
    override fun onDestroy() {
        if (mainHandler != null) mainHandler!!.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        respGetHomeComprador = null
        super.onDestroy()
    }

    /**
     * Signs the typed text with MD5 of the text followed by the services key. On a 200 with
     * errorCode 0, the adapter attached to the field is reused, or a new one is created and
     * attached, and then given the new data; errors are only logged and failures are ignored.
     */
    private fun callSuggestions(search: String) {
        val requestAutocomplete = RequestAutocomplete()
        requestAutocomplete.valor = search
        requestAutocomplete.clave = Utils.md5(search + getString(R.string.clave_servicios))
        ApiUtils.getApiServiceVendedor().getAutocompletadoListadoComprador(
            AccessUtils.getAccessToken(), Utils.getTenant(), requestAutocomplete
        ).enqueue(object : Callback<ResponseAutoComplete?> {
            override fun onResponse(
                call: Call<ResponseAutoComplete?>,
                response1: Response<ResponseAutoComplete?>
            ) {
                if (response1.code() == 200) {
                    val respAC = response1.body()
                    if (respAC != null && respAC.errorCode == 0) {
                        val autoCompleteTextView =
                            findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
                        // The field may have no adapter, in which case the cast yields null and a
                        // new adapter is built below.
                        adapter = autoCompleteTextView.adapter as AutoCompleteAdapterRedesign?
                        if (adapter == null) {
                            adapter = AutoCompleteAdapterRedesign(
                                respAC.data,
                                this@ActivityMainRedesign
                            )
                            autoCompleteTextView.setAdapter(
                                adapter
                            )
                        }
                        adapter?.setData(respAC.data)
                    }
                } else {
                    var msgError: String
                    // Reading the error body can throw, in which case the HTTP status message is
                    // logged instead.
                    msgError = try {
                        response1.errorBody()?.string() ?: ""
                    } catch (e: Exception) {
                        response1.message()
                    }
                    FirebaseCrashlytics.getInstance()
                        .log("Autocomplete error " + response1.code() + ": " + msgError)
                }
            }

            override fun onFailure(call: Call<ResponseAutoComplete?>, t: Throwable) {}
        })
    }

    /**
     * Requires respGetHomeComprador to be set; builds the rubro tabs, then hands a copy of the
     * anuncios to getImagesAnuncios.
     */
    private fun cargarHomeComprador() {
        cargarRubros()
        getImagesAnuncios(respGetHomeComprador!!.anuncios?.toMutableList())
    }

    /*
    METODOS PARA EVENT HANDLERS
     */
    override fun onBackPressed() {
        /* Valida si el teclado está si la barra se búsqueda está abierta */
        if (currentFocus != null && findViewById<View?>(R.id.containerSearchBar) != null && findViewById<View?>(R.id.containerSearchBar).visibility == View.VISIBLE) {
            // When the search bar is open and a view has focus, back only hides the keyboard and
            // the bar and restores the header buttons, leaving the search text as it was.
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
            findViewById<View>(R.id.containerSearchBar).setVisibility(View.GONE)
            findViewById<View>(R.id.menu_button).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.searchButton).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.solo_favoritos).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.layout_shopping_cart_menu).setVisibility(View.VISIBLE)
        } else if (mIsQueueShowing) {
            // The tutorial queue takes the next back press and is cancelled.
            mIsQueueShowing = false
            if (mQueue != null) mQueue!!.cancel(true)
        } else {
            // In seller mode back leaves to ActivityLogin when no username is stored, or to
            // ActivityMiLocal otherwise, reusing an existing instance through REORDER_TO_FRONT,
            // and this screen finishes.
            val configuracion = Utils.getConfiguracion(this)
            if (!configuracion.usuario.modo_comprador) {
                val username = configuracion.usuario.username
                val intent: Intent = if (username.length == 0) Intent(
                    this,
                    ActivityLogin::class.java
                ) else Intent(this, ActivityMiLocal::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                finish()
                return
            }
            // In buyer mode an open drawer is closed first; only with the drawer closed is the
            // exit confirmation shown, whose primary option finishes every activity and removes
            // the task.
            if (drawer!!.isDrawerOpen(Gravity.START)) {
                drawer!!.closeDrawer(Gravity.START)
            } else {
                Utils.confirmacion(
                    supportFragmentManager,
                    "¿Estás seguro de querer salir de la aplicación?",
                    object : CustomDialogFragment.ICustomDialogCallback {
                        override fun onPrimaryOptionClicked() {
                            aat_app.finishAllActivitiesAndRemoveTasks()
                            finishAndRemoveTask()
                        }

                        override fun onSecondaryOptionClicked() {}
                        override fun onThirdOptionClicked() {}
                        override fun onClose() {}
                    })
            }
        }
    }

    /**
     * Handles the toolbar, drawer and error-screen views registered in init_elements; a view whose
     * id has no branch is ignored.
     */
    override fun onClick(view: View) {
        mLastClickTime = SystemClock.elapsedRealtime()
        when (view.id) {
            R.id.backSearch -> {
                showHeader()
                closeSearch()
            }
            R.id.btnShopCar -> irAShopping()
            R.id.btn_volver_vendedor -> onBackPressed()
            R.id.closeSearch -> clearSearchText()
            // Both search icons hide the header buttons and open the search bar with an empty
            // field and fresh suggestions.
            R.id.searchButton, R.id.edit_searchButton -> {
                hideHeader()
                showSearchComponent()
            }
            // Retry reloads the home, redraws the drawer and reloads stories, but does not refresh
            // the cart count.
            R.id.reintentar -> {
                getHomeComprador()
                getUserDataAccount(false)
                getStoryData()
            }
            // A logged-in buyer must log out first; showDialogEstasRegistrado clicks this view
            // again after logout, which then takes the else branch because the buyer profile is
            // null. Otherwise seller mode is saved, topic 2 is subscribed, the seller login opens
            // and all activities in this affinity finish.
            R.id.soy_vendedor -> if (UserComprador.getInstance().getProfile() != null) {
                showDialogEstasRegistrado()
            } else {
                Utils.setConfiguracion(this, Utils.getConfiguracion(this).apply {
                    usuario.modo_comprador = false
                })
                Utils.suscribir_a_topico(this, 2)
                startActivity(Intent(this, ActivityLogin::class.java))
                finishAffinity() // Close all activities
            }
            R.id.irAFavoritos -> {
                irAFavoritos()
                drawer!!.closeDrawer(Gravity.START)
            }
            R.id.solo_favoritos -> irAFavoritos()
            R.id.txt_mi_carrito -> {
                drawer!!.closeDrawer(Gravity.START)
                irAShopping()
            }
            R.id.txtLocalesSeguidosre -> {
                drawer!!.closeDrawer(Gravity.START)
                irALocalesSeguidos()
            }
            R.id.faq -> {
                startActivity(Intent(this, ActivityFaq::class.java))
                drawer!!.closeDrawer(Gravity.START)
            }
            R.id.editarPerfil -> {
                drawer!!.closeDrawer(Gravity.START)
                irAModificarPerfil()
            }
            R.id.irALogin -> {
                drawer!!.closeDrawer(Gravity.START)
                irALogin()
            }
            R.id.notificar -> {
                startActivity(Intent(this, ActivityContacto::class.java))
            }
            R.id.politica_privacidad -> {
                startActivity(Intent(this, ActivityPoliticaPrivacidad::class.java))
                drawer!!.closeDrawer(Gravity.START)
            }
            // A seller opens the seller contact screen; anyone else gets DialogRegistro, whose
            // button opens the general contact screen.
            R.id.contacto_main -> if (UserVendedor.getInstance().getProfile() != null) {
                startActivity(Intent(this, ActivityContactoVendedor::class.java))
                drawer!!.closeDrawer(Gravity.START)
            } else {
                val dialog = DialogRegistro(this, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        startActivity(Intent(this@ActivityMainRedesign, ActivityContacto::class.java))
                    }
                })
                dialog.show()
                drawer!!.closeDrawer(Gravity.START)
            }
        }
    }

    /**
     * A new empty adapter replaces any earlier suggestions so stale results never show when the
     * bar reopens; SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private fun showSearchComponent() {
        findViewById<View>(R.id.containerSearchBar).visibility = View.VISIBLE
        val autoCompleteTextView = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        autoCompleteTextView.setText("")
        adapter = AutoCompleteAdapterRedesign(ArrayList(), this@ActivityMainRedesign)
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(autoCompleteTextView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Called back by the suggestion adapter through Searcher; the cursor is moved to the end so
     * typing continues after the copied text.
     */
    override fun copyToSearch(text: String) {
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setText(
            text
        )
        findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView).setSelection(
            text.length
        )
    }

    private fun irAShopping() {
        val intent = Intent(this, ActivityCarroRedesign::class.java)
        startActivity(intent)
    }

    /**
     * Returns without searching when both the text and idLocal are empty. A shop click searches by
     * idLocal with empty search text, while a normal search sends the text, for example "mesa"
     * gives search="mesa". Analytics records the text in both cases, and the bar is closed
     * afterwards.
     */
    override fun searchFromSearch(clickLocal: Boolean, text: String, idLocal: String?) {
        if (text.length == 0 && (idLocal == null || idLocal.length == 0)) {
            return
        }
        AnalyticsService.searchComprador(this, text)
        val parametrosBusqueda = ParametrosBusqueda()
        if (clickLocal) {
            parametrosBusqueda.idLocal = idLocal
            parametrosBusqueda.search = ""
        } else {
            parametrosBusqueda.search = text
        }
        consultar_productos(parametrosBusqueda, text, 0, clickLocal)
        // Necesito cerrar el search
        closeSearch()
        showHeader()
    }

    /**
     * Opens ActivityTabs with the search parameters; idLocal is passed to AndroidUtils.goToLocal
     * only for shop clicks. In minorista mode id 2 is added to caracteristicas_id once, so [5]
     * becomes [5, 2] and a second call with the same object keeps [5, 2]. The campaign id is added
     * only when positive.
     */
    fun consultar_productos(
        params: ParametrosBusqueda,
        nombreCategoria: String?,
        campanaId: Int,
        clickLocal: Boolean
    ) {
        val intent = Intent(this, ActivityTabs::class.java)
        AndroidUtils.goToLocal(
            intent,
            if (clickLocal) params.idLocal else null,
            nombreCategoria,
            clickLocal,
            null, null, null, null, null, null, null
        )

        if (Utils.isSetMinorista(this) && !params.caracteristicas_id.contains(2)) {
            params.caracteristicas_id.add(2)
        }
        intent.putExtra(ParametrosBusqueda.getIntentExtraName(), params)
        if (campanaId > 0) intent.putExtra("campaniaId", campanaId)
        startActivity(intent)
    }

    /**
     * Without a stored home response or rubros the error dialog is shown. No fragment, a fragment
     * without rubro or a non-listable rubro all list every offer; otherwise a dialog offers the
     * current rubro or everything.
     */
    fun onViewAllOffersClicked() {
        if (respGetHomeComprador == null || respGetHomeComprador!!.rubros == null) {
            toggleNoConnectionScreen(true, true, null, null)
            return
        }

        // ViewPager2 tags its fragments "f" plus the item id, which TabsMain derives from the
        // rubro code. When no fragment is found, all offers are listed.
        val f = supportFragmentManager.findFragmentByTag("f" + mViewPager!!.adapter?.getItemId(mViewPager!!.currentItem)) as ActivityMainFragment?
            ?: run {
                // no es grave que no tenga rubro, mostramos todas las ofertas
                val busqueda = ParametrosBusqueda()
                busqueda.rubro_id = ""
                consultar_productos(busqueda, "Todas las publicaciones", 0, false)
                return
            }
        val rubro = f.rubro

        if (rubro == null) { // no es grave que no tenga rubro, mostramos todas las ofertas
            val busqueda = ParametrosBusqueda()
            busqueda.rubro_id = ""
            consultar_productos(busqueda, "Todas las publicaciones", 0, false)
            return
        }
        // The dialog uses the name of the parent rubro that respGetHomeComprador returns for the
        // tab rubro's code.
        val rubroP = respGetHomeComprador!!.getRubroPadreById(rubro.codRubro)
        val nombreRubro = rubroP!!.nombre
        if (!rubro.listable) {
            val busqueda = ParametrosBusqueda()
            busqueda.rubro_id = ""
            consultar_productos(busqueda, "Todas las publicaciones", 0, false)
            return
        }
        Utils.showCustomDialog(
            supportFragmentManager,
            "",
            "¿Querés ver todas las publicaciones, o solo las de " + nombreRubro!!
                .lowercase(
                    Locale.getDefault()
                ) + "?",
            "Solo $nombreRubro",
            "Todas",
            R.drawable.dialog_pregunta,
            true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    val busqueda = ParametrosBusqueda()
                    // The filter is the rubro code wrapped in brackets, for example codRubro 14
                    // gives "[14]".
                    busqueda.rubro_id = "[" + rubro.codRubro + "]"
                    busqueda.search = ""
                    consultar_productos(
                        busqueda,
                        "Publicaciones de $nombreRubro", 0, false
                    )
                }

                override fun onSecondaryOptionClicked() {
                    val busqueda = ParametrosBusqueda()
                    busqueda.rubro_id = ""
                    consultar_productos(busqueda, "Todas las publicaciones", 0, false)
                }

                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }

    /**
     * Clears only the text; the bar stays open with the keyboard as it was.
     */
    private fun clearSearchText() {
        val autoComplete = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        autoComplete.setText("")
    }

    /**
     * Hides the keyboard only when a view has focus, then clears the text and hides the bar;
     * callers restore the header with showHeader.
     */
    private fun closeSearch() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        val autoComplete = findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        autoComplete.setText("")
        val layoutSearch = findViewById<View>(R.id.containerSearchBar)
        layoutSearch.visibility = View.GONE
    }

    /**
     * Shows the error dialog when there are no rubros. Otherwise tab setup is posted REFRESH_RATE
     * (100 ms) later and checks the response again, because onDestroy may have cleared it
     * meanwhile.
     */
    private fun cargarRubros() {
        if (respGetHomeComprador == null || respGetHomeComprador!!.rubros == null) {
            toggleNoConnectionScreen(true, true, null, "Cargar rubros: No hay rubros")
            return
        }
        mainHandler!!.postDelayed({
            if (respGetHomeComprador != null && respGetHomeComprador!!.rubros != null) {
                // Limit in order to keep the fragments always loaded
                mViewPager!!.offscreenPageLimit = respGetHomeComprador!!.rubros!!.size
                // One page per rubro; TabLayoutMediator labels each tab with the rubro at the same
                // position, or an empty label if the response is gone when the tab is configured.
                mViewPager!!.adapter = TabsMain(this@ActivityMainRedesign, respGetHomeComprador!!.rubros!!)
                val tabLayout: TabLayout = findViewById(R.id.tab_layout_rubros)
                TabLayoutMediator(tabLayout, mViewPager!!, TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab?, position: Int ->
                    val tabLabel =
                        if (respGetHomeComprador != null && respGetHomeComprador!!.rubros != null) respGetHomeComprador!!.rubros!![position].nombre else ""
                    tab!!.text = tabLabel
                }).attach()
                // Fragments already created under tag "f" plus the index and still without a rubro
                // get rubros[i]; pages created later get theirs through onPageSelected.
                for (i in 0 until mViewPager!!.adapter!!.itemCount) {
                    val mainFragment =
                        supportFragmentManager.findFragmentByTag("f$i") as ActivityMainFragment?
                    if (respGetHomeComprador != null && respGetHomeComprador!!.rubros != null) {
                        if (respGetHomeComprador!!.rubros!!.size > i && mainFragment != null && mainFragment.rubro == null) {
                            mainFragment.cargarRubros(respGetHomeComprador!!.rubros!![i])
                        }
                    }
                }
                // Loading indicators give way to the tabs and the view-all button only after the
                // adapter is attached.
                shimmerRubros!!.stopShimmer()
                shimmerRubros!!.visibility = View.GONE
                findViewById<View>(R.id.viewAllButton).visibility = View.VISIBLE
            }
        }, REFRESH_RATE)
    }

    /**
     * Always hides the progress dialog. With mostrar true it shows the error dialog, using the
     * default subtitle when message is null, and keeps only the newest dialog in
     * errorDialogFragment; with false it dismisses the stored dialog if any.
     */
    fun toggleNoConnectionScreen(mostrar: Boolean, isError: Boolean, message: String?, volleyError: String?) {
        hideProgressDialog()
        if (mostrar) {
            errorDialogFragment = Utils.showErrorDialog(
                supportFragmentManager, isError, getString(R.string.error_title_default),
                message
                    ?: getString(R.string.no_conn_error_msg_sub_title), false,
                object : ErrorDialogFragment.IErrorDialogCallback {
                    // Retry repeats every initial load except the recommended, historic and video
                    // sections.
                    override fun onRetry() {
                        errorDialogFragment = null
                        getHomeComprador()
                        getUserDataAccount(false)
                        getOrdersCount()
                        getStoryData()
                    }

                    override fun onGoHome() {
                        errorDialogFragment = null
                    }

                    override fun onContact() {
                        errorDialogFragment = null
                    }

                    // Going back from the error dialog finishes this activity and then ends the
                    // process.
                    override fun onBack() {
                        errorDialogFragment = null
                        finish()
                        System.exit(0)
                    }
                })
        } else {
            if (errorDialogFragment != null) {
                Utils.dismissDialogSafely(errorDialogFragment!!, supportFragmentManager)
                errorDialogFragment = null
            }
        }
    }

    /**
     * Needs a buyer profile, whose tokens and the device id are sent. On any HTTP response both
     * profiles and the session are cleared, the refresh-token job is cancelled and every section
     * reloads as anonymous; on failure the session is only cleared locally and the drawer redrawn.
     * The callback runs in both cases.
     */
    private fun doRequestLogout(callbackAfterLogout: View.OnClickListener?) {
        showProgressDialog(getString(R.string.cerrando_sesion))
        ApiUtils.getApiService().doLogout(
            UserComprador.getInstance().profile!!.accessToken,
            Utils.getTenant(),
            UserComprador.getInstance().profile!!.refreshToken,
            Utils.getDeviceId(aat_app.getContext())
        ).enqueue(object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                UserComprador.getInstance().profile = null
                UserVendedor.getInstance().profile = null
                Utils.clearSession(this@ActivityMainRedesign)
                JobUtils.cancelRefreshTokenJob(this@ActivityMainRedesign)
                fillViewsWithUserData()
                getOrdersCount()
                getStoryData()
                getPais()
                fetchHomeData()
                hideProgressDialog()
                if (callbackAfterLogout != null) {
                    callbackAfterLogout.onClick(null)
                }
            }

            override fun onFailure(call: Call<Void?>, t: Throwable) {
                UserComprador.getInstance().profile = null
                UserVendedor.getInstance().profile = null
                Utils.clearSession(this@ActivityMainRedesign)
                fillViewsWithUserData()
                hideProgressDialog()
                if (callbackAfterLogout != null) {
                    callbackAfterLogout.onClick(null)
                }
            }
        })
    }

    /**
     * The home is requested for the buyer id when positive, otherwise for the seller id when
     * positive, and anonymously when neither profile has a positive id. Every variant signs the
     * device id with MD5 of the id followed by the services key.
     */
    private fun getHomeComprador() {
        val request = RequestGetHomeComprador()
        request.valor = Utils.getDeviceId(this)
        request.clave = Utils.md5(request.valor + getString(R.string.clave_servicios))
        val profile = UserComprador.getInstance().profile
        val profileVend = UserVendedor.getInstance().profile
        var idUserComp: Int = 0
        var idUserVend: Int = 0
        var accessToken: String? = null
        if (profile != null) {
            idUserComp = profile.id
            accessToken = profile.accessToken
        }
        if (profileVend != null) {
            idUserVend = profileVend.id
            accessToken = profileVend.accessToken
        }
        if (idUserComp > 0) {

            ApiUtils.getApiServiceVendedor().getHomeComprador(
                    accessToken,
                    Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.md5(request.valor + getString(R.string.clave_servicios)),
                    idUserComp.toString()
                ).enqueue(listenerHome)
        } else if (idUserVend > 0) {
            ApiUtils.getApiServiceVendedor().getHomeComprador(
                    accessToken,
                    Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.md5(request.valor + getString(R.string.clave_servicios)),
                    idUserVend.toString()
                ).enqueue(listenerHome)
        } else {
            ApiUtils.getApiServiceVendedor().getHomeCompradorAnonymus(
                    Utils.getTenant(),
                    Utils.getDeviceId(this), Utils.md5(request.valor + getString(R.string.clave_servicios))
                ).enqueue(listenerHome)
        }
    }

    /**
     * Only a buyer profile with an access token and existAccessToken true triggers a request. A
     * 200 whose body has a positive idUsuario copies the server fields into the profile; any other
     * code drops the profile, which logs the buyer out locally; failures change nothing.
     */
    private fun getUserDataAccount(existAccessToken: Boolean) {
        val profile = UserComprador.getInstance().profile
        if (profile != null) {
            if (profile.accessToken != null) {
                if (existAccessToken) {
                    ApiUtils.getApiService().getUserData(
                            Utils.getTenant(),
                            profile.accessToken,
                            profile.id
                        ).enqueue(object : Callback<ResponseUserData?> {
                            override fun onResponse(call: Call<ResponseUserData?>, response: Response<ResponseUserData?>) {
                                val code = response.code()
                                if (code == 200) {
                                    // A 200 without a body or with idUsuario 0 leaves the stored
                                    // profile untouched.
                                    if (response.body() != null && response.body()!!.idUsuario > 0) {
                                        val profileUser = UserComprador.getInstance().profile
                                        profileUser!!.id = response.body()!!.idUsuario
                                        profileUser.user = response.body()!!.nickname
                                        profileUser.email = response.body()!!.email
                                        profileUser.whatsapp = response.body()!!.whatsapp
                                        profileUser.emailValidado = response.body()!!.emailValidado
                                        profileUser.whatsappValidado = response.body()!!.whatsappValidado
                                        profileUser.facebookUserId = response.body()!!.facebookUserId
                                        profileUser.idPais = response.body()!!.idPais
                                        profileUser.idProvincia = response.body()!!.idProvincia
                                        profileUser.respuestas = response.body()!!.perfilRespuestaList
                                        UserComprador.getInstance().profile = profileUser
                                        fillViewsWithUserData()
                                    }
                                } else {
                                    UserComprador.getInstance().profile = null
                                    fillViewsWithUserData()
                                }
                            }

                            override fun onFailure(call: Call<ResponseUserData?>, t: Throwable) {}
                        })
                }
            }
        }
        // Runs before any response arrives, so the drawer always reflects the profile in memory
        // right away and is redrawn again when data comes back.
        fillViewsWithUserData()
    }

    // Sets up the home screen: toolbar, drawer, click listeners, story list,
    // and the videos, recommended and historic sections.
    private fun init_elements() {
        // The toolbar reports image searches back through onImageSearch because this activity is
        // its callback.
        toolbarMain = findViewById(R.id.toolbar_main)
        toolbarMain!!.setCallback(this)
        drawer = findViewById(R.id.menu_drawer_main)
        // Kept hidden until the historic section has content; clicking it opens the full listing
        // with extra_recomendaciones false, and any exception while starting it is swallowed.
        txtHistory = findViewById<TextView>(com.selbezo.R.id.txt_history).also { it?.visibility = View.GONE }
        txtHistory?.setOnClickListener {
            try {
                val intent = Intent(this@ActivityMainRedesign, ActivityListadoComprador::class.java)
                intent.putExtra("extra_recomendaciones", false)
                startActivity(intent)
            } catch (_: Exception) {}
        }
        imgUser = findViewById(R.id.imgUser)
        if (findViewById<View>(R.id.btnLogout) != null) {
            // Logout always goes through the confirmation dialog in logout().
            findViewById<View>(R.id.btnLogout).setOnClickListener {
                drawer!!.closeDrawer(GravityCompat.START)
                logout()
            }
        }
        if (findViewById<View>(R.id.irALogin) != null) {
            findViewById<View>(R.id.irALogin).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.editarPerfil) != null) {
            findViewById<View>(R.id.editarPerfil).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.txtLocalesSeguidosre) != null) {
            findViewById<View>(R.id.txtLocalesSeguidosre).setOnClickListener(this)
        }
        findViewById<View>(R.id.solo_favoritos).setOnClickListener(this)
        findViewById<View>(R.id.btnShopCar).setOnClickListener(this)
        if (findViewById<View>(R.id.btn_volver_vendedor) != null) {
            findViewById<View>(R.id.btn_volver_vendedor).setOnClickListener(this)
        }
        findViewById<View>(R.id.closeSearch).setOnClickListener(this)
        // Binds the search field before the pager is set up.
        search()
        mViewPager = findViewById(R.id.pager_rubros)
        // On each page change, the fragment under "f" plus the position receives its rubro, but
        // only when a response exists, the position is within the rubro list and the fragment has
        // been created.
        mViewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val fragment = supportFragmentManager.findFragmentByTag(
                    "f$position"
                ) as ActivityMainFragment?
                if (respGetHomeComprador == null) {
                    return
                } else if (respGetHomeComprador!!.rubros!!.size <= position) {
                    return
                } else if (fragment == null) {
                    return
                }
                fragment.cargarRubros(respGetHomeComprador!!.rubros!![position])
            }
        })
        // The menu button toggles the drawer's START side.
        findViewById<View>(R.id.menu_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val drawerLayout = findViewById<View>(R.id.menu_drawer_main) as DrawerLayout
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        })
        if (findViewById<View>(R.id.irAFavoritos) != null) {
            findViewById<View>(R.id.irAFavoritos).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.contacto_main) != null) {
            findViewById<View>(R.id.contacto_main).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.txt_mi_carrito) != null) {
            findViewById<View>(R.id.txt_mi_carrito).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.soy_vendedor) != null) {
            // The seller-entry label text comes from the app section of the stored configuration.
            findViewById<TextView>(R.id.soy_vendedor).setText(
                Utils.getConfiguracion(this).app.sidebarIrAVendedor
            )
            findViewById<View>(R.id.soy_vendedor).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.faq) != null) {
            findViewById<View>(R.id.faq).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.reintentar) != null) {
            findViewById<View>(R.id.reintentar).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.notificar) != null) {
            findViewById<View>(R.id.notificar).setOnClickListener(this)
        }
        if (findViewById<View>(R.id.politica_privacidad) != null) {
            findViewById<View>(R.id.politica_privacidad).setOnClickListener(this)
        }
        shimmer = findViewById(R.id.shimmer_layout)
        layoutNoFollowing = findViewById(R.id.layout_no_following)

        // ── Inicializar RecyclerView de Stories ──────────────────────────────
        storyViewRV = findViewById(R.id.storyViewRV)
        // The adapter starts with aat_app.storiesList for both lists; processStoriesData later
        // narrows the shown items to shop stories.
        storyViewRV!!.setLayoutManager(
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        )
        storyAdapter = StoryViewAdapter(aat_app.storiesList, aat_app.storiesList)
        storyViewRV!!.setAdapter(storyAdapter)

        shimmerRubros = findViewById(R.id.shimmer_layout_rubros)

        // ── Botón de ayuda de seguimientos ────────────────────────────────────
        findViewById<View>(R.id.btnHelp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Utils.showCustomDialog(
                    supportFragmentManager,
                    getString(com.selbezo.R.string.no_follow_title),
                    getString(com.selbezo.R.string.no_follow_message),
                    getString(com.selbezo.R.string.aceptar),
                    null,
                    R.drawable.dialog_info,
                    true,
                    null
                )
            }
        })

        // ── Carousel de noticias ──────────────────────────────────────────────
        scrollView = findViewById(R.id.container_noticias_carousel)
        piv = findViewById(R.id.view_pager_indicator_noticias)
        containerNoticias = findViewById(R.id.containerNoticias)

        // ── Videos ────────────────────────────────────────────────────────────
        rvVideosHome = findViewById(R.id.rvVideosHome)
        layoutVideos = findViewById(R.id.layout_videos)
        shimmerVideos = findViewById(R.id.shimmer_videos)

        // Fixed size lets the list skip re-measuring itself when items change.
        rvVideosHome?.apply {
            layoutManager = LinearLayoutManager(aat_app.getContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        // A tap opens the feed at the tapped position; the adapter's second argument is not used.
        adapterVideos = AdapterHomeVideos { startPos, _ ->
            openVideoFeed(startPos)
        }
        rvVideosHome?.adapter = adapterVideos
        btnVerTodosVideos = findViewById(R.id.btn_ver_todos_videos)
        btnVerTodosVideos?.setOnClickListener { openVideoFeed(0) }

        // ── Historial + Recomendados ──────────────────────────────────────────
        rvRecommendedHome = findViewById(R.id.rvRecommendedHome)
        // Two columns, with prefetch set to 50 items on the grid layout manager.
        val layoutManagerRec = GridLayoutManager(aat_app.getContext(), 2)
        layoutManagerRec.initialPrefetchItemCount = 50
        rvRecommendedHome!!.setLayoutManager(layoutManagerRec)

        // Taps open the product detail tagged with the recommended-product origin.
        adapterRecommended = AdapterHomeRecommended(
            true,
            2,
            { product ->
                openRecommendedProduct(product!!)
            }
        )
        rvRecommendedHome!!.setAdapter(adapterRecommended)
        layoutRecommended = findViewById(R.id.layout_recommended)
        shimmerRecommended = findViewById(R.id.shimmer_recommended)

        // Opens the listing in recommendations mode and passes the codes already shown when there
        // are any; exceptions while starting are swallowed.
        findViewById<View>(R.id.btn_ver_mas_recomendados).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val intent = Intent(this@ActivityMainRedesign, ActivityListadoComprador::class.java)
                    intent.putExtra("extra_recomendaciones", true)
                    recommendedProductsCsv?.let { if (it.isNotEmpty()) intent.putExtra("extra_productos_iniciales", it) }
                    startActivity(intent)
                } catch (_: Exception) {}
            }
        })

        rvHistoricHome = findViewById(R.id.rvHistoricHome)
        // Three columns, with prefetch set to 50 items on the grid layout manager.
        val layoutManagerHist = GridLayoutManager(aat_app.getContext(), 3)
        layoutManagerHist.initialPrefetchItemCount = 50
        rvHistoricHome!!.setLayoutManager(layoutManagerHist)

        // Taps open the product detail tagged with the historic-product origin.
        adapterHistoric = AdapterHomeRecommended(
            false,
            3,
            { product ->
                openHistoricProduct(product!!)
            }
        )
        rvHistoricHome!!.setAdapter(adapterHistoric)
        layoutHistoric = findViewById(R.id.layout_historic)
        shimmerHistoric = findViewById(R.id.shimmer_historic)

        findViewById<View>(R.id.btn_ver_mas_historic).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    val intent = Intent(this@ActivityMainRedesign, ActivityListadoComprador::class.java)
                    intent.putExtra("extra_recomendaciones", false)
                    startActivity(intent)
                } catch (_: Exception) {}
            }
        })

        // In seller mode the drawer offers a way back to the seller side instead of the
        // seller-entry link.
        if (!Utils.getConfiguracion(this).usuario.modo_comprador) {
            findViewById<View>(R.id.soy_vendedor).visibility = View.GONE
            findViewById<View>(R.id.btn_volver_vendedor).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.soy_vendedor).visibility = View.VISIBLE
            findViewById<View>(R.id.btn_volver_vendedor).visibility = View.GONE
        }

        findViewById<View>(R.id.viewAllButton).setOnClickListener {
            onViewAllOffersClicked()
        }
    }

    //busqueda comun manual
    private fun search() {
        // Pressing the keyboard search action closes the keyboard, clears the field and checks
        // whether the text names a shop among the current suggestions; a match asks whether to
        // open that shop through SearchDialogCallback, otherwise a plain text search starts. Every
        // editor action is reported as handled.
        val txtAutocompletado = findViewById<View>(R.id.autocompleteTextView) as AppCompatAutoCompleteTextView
        adapter = AutoCompleteAdapterRedesign(null, this)
        txtAutocompletado.setAdapter(adapter)
        txtAutocompletado.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                val value = v.text.toString()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //cerrar teclado
                    Utils.ocultar_teclado(this@ActivityMainRedesign, txtAutocompletado)
                    txtAutocompletado.setText("")
                    //verificar si el texto corresponde a una caja
                    val local_name = checkLocalName(value.trim { it <= ' ' })
                    if (local_name != null) {
                        Utils.showCustomDialog(
                            supportFragmentManager,
                            getString(R.string.search_shop_title),
                            getString(R.string.search_shop_message, value.uppercase(Locale.getDefault())),
                            getString(R.string.yes), getString(R.string.no),
                            R.drawable.dialog_pregunta, true,
                            SearchDialogCallback(
                                this@ActivityMainRedesign,
                                local_name, value
                            )
                        )
                    } else searchFromSearch(false, value.trim { it <= ' ' }, "")
                    return true
                }
                return true
            }
        })
        txtAutocompletado.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        // The dropdown appears only after the threshold number of characters set in resources.
        txtAutocompletado.setThreshold(
            resources
                .getInteger(R.integer.defaultLetterSearchThreshold)
        )
        val closeSearch = findViewById<View>(R.id.closeSearch) as ImageButton

        // Each text change at or above the threshold length sends a new suggestion request, so
        // with a threshold of 3, "me" sends none and "mes" sends one. The clear button is visible
        // only while the field has text.
        txtAutocompletado.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length >= resources
                        .getInteger(R.integer.defaultLetterSearchThreshold)
                ) {
                    callSuggestions(s.toString())
                }
                closeSearch.visibility = if (s.length > 0) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Walks the adapter's groups, skipping null ones, ones with an empty name and ones without
     * items. Item names lose their <b> and </b> tags and are compared case-insensitively with the
     * input, so "<b>Mes</b>a Sur" matches "mesa sur" and its data is returned. Returns null for an
     * empty adapter or no match.
     */
    private fun checkLocalName(it: String): String? {
        if (adapter?.count == 0) {
            return null
        }
        for (i in 0 until adapter?.count!!) {
            val obj = adapter?.getItem(i) as GrupoAutoCompletado?
            if (obj != null) {
                if (obj.nombreGrupo.isEmpty()) {
                    continue
                }
                if (obj.items == null) {
                    continue
                }
                for (j in 0 until obj.items.size) {
                    if (obj.items[j].nombre.replace("<b>", "").replace("</b>", "")
                            .equals(it.lowercase(Locale.getDefault()), ignoreCase = true)
                    ) {
                        return obj.items[j].data
                    }
                }
            } else {
                continue
            }
        }
        return null
    }

    /**
     * Shows the same four header views that hideHeader hides; called after the search bar closes.
     */
    private fun showHeader() {
        findViewById<View>(R.id.menu_button).visibility = View.VISIBLE
        findViewById<View>(R.id.searchButton).visibility = View.VISIBLE
        findViewById<View>(R.id.solo_favoritos).visibility = View.VISIBLE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.VISIBLE
    }

    /**
     * Frees the toolbar space for the search bar.
     */
    private fun hideHeader() {
        findViewById<View>(R.id.menu_button).visibility = View.GONE
        findViewById<View>(R.id.searchButton).visibility = View.GONE
        findViewById<View>(R.id.solo_favoritos).visibility = View.GONE
        findViewById<View>(R.id.layout_shopping_cart_menu).visibility = View.GONE
    }

    /**
     * Lists only favorites, ordered most recently favorited first, under the title "Favoritos";
     * consultar_productos still adds the minorista characteristic when that mode is set.
     */
    private fun irAFavoritos() {
        val params = ParametrosBusqueda()
        params.mostrar_solo_favoritas = true
        params.ordenamiendo_id = Ordenamiento.ORD_MAS_RECIENTE_A_FAV.id
        consultar_productos(params, "Favoritos", 0, false)
    }

    /**
     * Resets the drawer header to the logged-out look first, then overlays buyer or seller data. A
     * seller without configured shop data keeps the reset look, and in seller mode the login entry
     * stays hidden.
     */
    private fun fillViewsWithUserData() {
        findViewById<View>(R.id.btnLogout).visibility = View.GONE
        findViewById<View>(R.id.irALogin).visibility = View.VISIBLE
        findViewById<View>(R.id.editarPerfil).visibility = View.GONE
        findViewById<View>(R.id.txtLocalesSeguidosre).visibility = View.VISIBLE
        findViewById<View>(R.id.layoutUserData).visibility = View.VISIBLE
        findViewById<View>(R.id.txtCapLetters).visibility = View.VISIBLE
        (findViewById<View>(R.id.txtCapLetters) as TextView).text = ""

        findViewById<View>(R.id.icon_user_no_log).visibility = View.VISIBLE
        imgUser!!.visibility = View.GONE

        findViewById<View>(R.id.txtUsername).visibility = View.GONE
        findViewById<View>(R.id.txtEmail).visibility = View.GONE

        if (!Utils.getConfiguracion(this).usuario.modo_comprador)
            findViewById<View>(R.id.irALogin).visibility = View.GONE

        val profile = UserComprador.getInstance().profile
        if (profile != null) {
            // A buyer with facebookUserId gets a photo whose URL is built from the
            // facebook_photo_url format; otherwise the capital letter is shown if present, and if
            // it is null the default icon stays.
            if (profile.facebookUserId != null) {
                imgUser!!.visibility = View.VISIBLE
                Picasso.get()
                    .load(String.format(getString(R.string.facebook_photo_url), profile.facebookUserId))
                    .into(imgUser)
                findViewById<View>(R.id.txtCapLetters).visibility = View.GONE
                findViewById<View>(R.id.icon_user_no_log).visibility = View.GONE
            } else {
                imgUser!!.visibility = View.GONE
                if (profile.capLetter != null) {
                    val txtLetter = findViewById<View>(R.id.txtCapLetters) as TextView
                    txtLetter.text = profile.capLetter
                    txtLetter.visibility = View.VISIBLE
                    findViewById<View>(R.id.icon_user_no_log).visibility = View.GONE
                }
            }
            findViewById<View>(R.id.txtUsername).visibility = View.VISIBLE
            findViewById<View>(R.id.txtEmail).visibility = View.VISIBLE
            (findViewById<View>(R.id.txtUsername) as TextView).text = profile.user
            (findViewById<View>(R.id.txtEmail) as TextView).text = profile.email
            findViewById<View>(R.id.layoutUserData).visibility = View.VISIBLE
            findViewById<View>(R.id.btnLogout).visibility = View.VISIBLE
            findViewById<View>(R.id.irALogin).visibility = View.GONE
            findViewById<View>(R.id.editarPerfil).visibility = View.VISIBLE
        } else {
            // Only consulted when no buyer is logged in; the header then shows the shop's logo or
            // first letter, its name and email, and hides logout, login and profile editing.
            val local = UserVendedor.getInstance().profile
            if (local != null) {
                val conf = Utils.getConfiguracion(applicationContext)
                if (conf.local != null && conf.local.data != null) {
                    //verificar si tiene logo la caja configurada
                    if (conf.local.data.logo != null) {
                        imgUser!!.visibility = View.VISIBLE
                        Picasso.get().load(conf.local.data.logo).into(imgUser)
                        findViewById<View>(R.id.txtCapLetters).visibility = View.GONE
                    } else {
                        imgUser!!.visibility = View.GONE

                        val txtLetter = findViewById<View>(R.id.txtCapLetters) as TextView
                        txtLetter.text = AndroidUtils.letterByName(conf.local.data.nombre)
                        txtLetter.visibility = View.VISIBLE
                        findViewById<View>(R.id.icon_user_no_log).visibility = View.GONE
                    }
                    findViewById<View>(R.id.txtUsername).visibility = View.VISIBLE
                    findViewById<View>(R.id.txtEmail).visibility = View.VISIBLE
                    (findViewById<View>(R.id.txtUsername) as TextView).text = conf.local.data.nombre
                    (findViewById<View>(R.id.txtEmail) as TextView).text = getEmail(conf.local.data.medioDeContactoList)
                    findViewById<View>(R.id.layoutUserData).visibility = View.VISIBLE
                    findViewById<View>(R.id.btnLogout).visibility = View.GONE
                    findViewById<View>(R.id.irALogin).visibility = View.GONE
                    findViewById<View>(R.id.editarPerfil).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the value of the first MAIL contact, or null when the list has none.
     */
    private fun getEmail(medioDeContactoList: List<MedioContacto?>?): String? {
        val list: List<MedioContacto>? =
            MedioContacto.findAllByMedioContactoTipo(
                medioDeContactoList, MedioContactoTipo.MAIL
            )
        if (list!!.isEmpty()) {
            return null
        }
        return list[0].valor
    }

    private fun irALocalesSeguidos() {
        startActivity(Intent(this, ActivityLocalesSeguidosRedesing::class.java))
    }

    private fun irALogin() {
        AnalyticsService.registrocomprador_pantalla_login(this)
        // The result comes back to onActivityResult as ACTIVITY_LOGIN.
        startActivityForResult(Intent(this, ActivityLoginUsuario::class.java), ACTIVITY_LOGIN)
    }

    private fun irAModificarPerfil() {
        AnalyticsService.registrocomprador_pantalla_perfil(this)
        // The result comes back as ACTIVITY_PERFIL, which refreshes the drawer whatever the result
        // code.
        startActivityForResult(Intent(this, ActivityPerfilRedesing::class.java), ACTIVITY_PERFIL)
    }

    /**
     * Only the primary option logs out, with no follow-up action.
     */
    private fun logout() {
        Utils.showCustomDialog(
            supportFragmentManager, "", getString(R.string.logount_mensaje),
            getString(R.string.si), getString(R.string.no),
            R.drawable.dialog_pregunta, true, object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    doRequestLogout(null)
                }

                override fun onSecondaryOptionClicked() {}
                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }

    /**
     * After logout the follow-up clicks soy_vendedor, so the seller login starts without a second
     * tap.
     */
    private fun showDialogEstasRegistrado() {
        Utils.showCustomDialog(
            supportFragmentManager, "", getString(R.string.estas_registrado_como_comprador),
            getString(R.string.cerrar_sesion_y_continuar), getString(R.string.cancelar),
            R.drawable.dialog_pregunta, true, object : CustomDialogFragment.ICustomDialogCallback {
                override fun onPrimaryOptionClicked() {
                    doRequestLogout(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            findViewById<View>(R.id.soy_vendedor).performClick()
                        }
                    })
                }

                override fun onSecondaryOptionClicked() {}
                override fun onThirdOptionClicked() {}
                override fun onClose() {}
            }
        )
    }

    /**
     * Starts a load: it shows and starts the shimmer, hides the story list, then calls getStories
     * for a logged-in profile or getStoriesNoAuth otherwise.
     */
    private fun getStoryData() {
            shimmer!!.visibility = View.VISIBLE
            shimmer!!.startShimmer()
            storyViewRV!!.visibility = View.INVISIBLE

            // The signature is MD5 of the device id followed by the services key, the same scheme
            // as the other signed requests here.
            val device_id = Utils.getDeviceId(this)
            val md5Signature = Utils.md5(device_id + getString(R.string.clave_servicios))
            val userComprador = UserComprador.getInstance().profile
            val userVendedor = UserVendedor.getInstance().profile
            val includeImages = true

            // A buyer profile wins over a seller profile when both exist; both its id and its
            // token are sent.
            if (userComprador != null || userVendedor != null) {
                val accessToken: String?
                val usuario: Int
                if (userComprador != null) {
                    usuario = userComprador.id
                    accessToken = userComprador.accessToken
                } else {
                    usuario = userVendedor!!.id
                    accessToken = userVendedor.accessToken
                }

                ApiUtils.getApiService().getStories(
                    accessToken,
                    Utils.getTenant(),
                    device_id,
                    md5Signature,
                    true,
                    includeImages,
                    null
                ).enqueue(object : Callback<ResponseStories> {
                    override fun onResponse(
                        call: Call<ResponseStories>,
                        response: Response<ResponseStories>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.data != null && response.body()!!.data!!.historiasList != null) {

                                // Stories are filtered into the shared list before showStories
                                // reads it.
                                saveStories(
                                    response.body()!!.data!!.historiasList!!,
                                    response.body()!!.data!!.sigueTiendas
                                )
                                showStories()
                            }
                        } else {
                            // Non-200 responses are recorded with the user id and status code,
                            // then offered for retry through triggerStoryData.
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    String.format(
                                        Locale.getDefault(),
                                        "Error al obtener los datos de las historias estando logueado. Usuario: %d, Response code: %d",
                                        usuario,
                                        response.code()
                                    )
                                )
                            )
                            logAndShowErrorResponse(
                                response,
                                "cargar historias"
                            ) {
                                triggerStoryData()
                            }
                        }
                    }

                    // A network failure shows the no-connection dialog without an error flag.
                    override fun onFailure(call: Call<ResponseStories>, t: Throwable) {
                        toggleNoConnectionScreen(true, false, null, null)
                    }
                })
            } else {
                ApiUtils.getApiService().getStoriesNoAuth(
                    Utils.getTenant(),
                    device_id,
                    md5Signature,
                    true,
                    includeImages,
                    null
                ).enqueue(object : Callback<ResponseStories> {
                    override fun onResponse(
                        call: Call<ResponseStories>,
                        response: Response<ResponseStories>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body()!!.data != null && response.body()!!.data!!.historiasList != null) {

                                saveStories(
                                    response.body()!!.data!!.historiasList!!.toMutableList(),
                                    response.body()!!.data!!.sigueTiendas
                                )

                                showStories()
                            }
                        } else {
                            // The anonymous variant records the device id instead of a user id.
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    String.format(
                                        Locale.getDefault(),
                                        "Error al obtener los datos de las historias de forma anónima. DeviceId: %s, Response code: %d",
                                        device_id,
                                        response.code()
                                    )
                                )
                            )
                            logAndShowErrorResponse(
                                response,
                                "cargar historias"
                            ) {
                                triggerStoryData()
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResponseStories>, t: Throwable) {
                        toggleNoConnectionScreen(true, false, null, null)
                    }
                })
            }
        }





    //se reciben los datos de historias y se almacenan en aat_app
    private fun saveStories(historiasList: List<StoryData>, sigueTiendas: Boolean) {
        // Replaces the shared list in aat_app. Only "local" and "admob" stories are kept, each
        // keeps only "producto" and "vendedor" items, and a story left with no items is dropped;
        // for example a local story with items [producto, vendedor, anything else] keeps two
        // items.
        aat_app.storiesList!!.clear()
        aat_app.sigueTiendas = sigueTiendas

        for (historia in historiasList) {
            if (historia.tipo.equals("local", ignoreCase = true)
                || historia.tipo.equals("admob", ignoreCase = true)
            ) {

                val itemList = ArrayList<StoryDataItem>()

                if (historia.itemList != null) {
                    for (item in historia.itemList!!) {
                        if (item.tipo.equals("producto", ignoreCase = true)
                            || item.tipo.equals("vendedor", ignoreCase = true)
                        ) {

                            itemList.add(item)
                        }
                    }
                }


                if (!itemList.isEmpty()) {
                    // The filtered list replaces the story's own itemList, so later readers only
                    // see kept items.
                    historia.itemList = itemList
                    aat_app.storiesList!!.add(historia)
                }
            }
        }
    }

    /**
     * Gathers thumbnail and full-size URLs, hands the stories to AdsUtils.getAds, then stops if
     * the activity is finishing or destroyed. Images are preloaded on a background thread while
     * the adapter is filled on the UI thread.
     */
    private fun showStories() {
        val listPre = ArrayList<String>()
        val listFull = ArrayList<String>()

        for (data in aat_app.storiesList!!) {
            if (data.itemList != null) {
                for (item in data.itemList!!) {
                    if (item.fotoUrl != null) {
                        listFull.add(item.fotoUrl)
                    }
                    if (item.fotoThumbUrl != null) {
                        listPre.add(item.fotoThumbUrl)
                    }
                }
            }
        }


        AdsUtils.getAds(applicationContext, aat_app.storiesList!!)


        if (isFinishing || isDestroyed) {
            return
        }

        // Raises Glide's memory category to HIGH before the story images are preloaded.
        Glide.get(this)
            .setMemoryCategory(MemoryCategory.HIGH)


        // Procesa las miniaturas y las fotos completas en segundo plano
        Thread(
            ShowStoriesPreloader(
                listPre,
                this,
                listFull
            )
        ).start()


        // When called from the main thread, runOnUiThread runs this block at once.
        runOnUiThread(object : Runnable {
            override fun run() {
                if (aat_app.storiesList != null) {
                    processStoriesData(
                        aat_app.storiesList!!,
                        aat_app.sigueTiendas
                    )
                }
                //indicamos que el progress bar ya se cargó
                shimmer!!.stopShimmer()

                // With no stories the placeholder shows and the list stays invisible.
                if (aat_app.storiesList == null || aat_app.storiesList!!.isEmpty()) {
                    layoutNoFollowing!!.visibility = View.VISIBLE
                } else {
                    layoutNoFollowing!!.visibility = View.GONE
                    storyViewRV!!.visibility = View.VISIBLE
                    shimmer!!.visibility = View.GONE
                }
            }
        })
    }


    /**
     * Only shop stories ("local") become the visible items, while allItems keeps the whole list;
     * the adapter is refreshed in full.
     */
    private fun processStoriesData(
        storyList: List<StoryData>,
        siguetiendas: Boolean
    ) {
        val localList = ArrayList<StoryData>()
        for (data in storyList) {
            if (data.tipo.equals("local", ignoreCase = true)) {
                localList.add(data)
            }
        }

        // El adaptador muestra solo las historias locales y recibe además la lista completa
        storyAdapter!!.items = localList

         storyAdapter!!.allItems = storyList


        storyAdapter!!.notifyDataSetChanged()


    }

    //al recibir el evento de historias se vuelven a cargar los datos
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageReceived(messageEvent: StoryEvent?) {
        // The sticky event is removed before reloading so it is not delivered again.
        val eventBus = EventBus.getDefault()
        eventBus.removeStickyEvent(StoryEvent::class.java)
        getStoryData()

    }

    /**
     * Fires the request. Only a 200 with a body stores the result and updates the UI. Other codes
     * change nothing, and a failure hides the cart budget text.
     */
    private fun getOrdersCount() {
            // OrdersCountRunnable is posted to the UI thread after responseOrderResume is stored.
            ApiUtils.getApiService().getOrderShoppingCartByCompradorResume(
                AccessUtils.getAccessToken(),
                Utils.getTenant(),
                Utils.getDeviceId(this)
            )
                .enqueue(object : Callback<ResponseIntData> {
                    override fun onResponse(
                        call: Call<ResponseIntData>,
                        response: Response<ResponseIntData>
                    ) {
                        if (response.code() == 200 && response.body() != null) {
                            responseOrderResume = response.body()
                            runOnUiThread(OrdersCountRunnable(this@ActivityMainRedesign))
                        }
                    }

                    override fun onFailure(call: Call<ResponseIntData>, t: Throwable) {
                        findViewById<TextView>(R.id.txt_shopping_cart_budget).visibility = View.GONE
                    }
                })
        }

    /**
     * Requests the tenant configuration only when no country is stored or its id is 0; a 200 body
     * is saved with Utils.setConfiguration, and other codes and failures are ignored.
     */
    private fun getPais() {
            //se verifica si ya se consiguio el pais
            val conf = Utils.getConfiguracion(this)
            if (conf.pais == null || conf.pais.id == 0) {
                ApiUtils.getApiServiceVendedor().getConfigurationNoBlock(Utils.getTenant())
                    .enqueue(object : Callback<ResponseTenant> {
                        override fun onResponse(
                            call: Call<ResponseTenant>,
                            response: Response<ResponseTenant>
                        ) {
                            if (response.code() == 200) {
                                val tenant = response.body()
                                Utils.setConfiguration(this@ActivityMainRedesign, tenant)
                            }
                        }

                        override fun onFailure(call: Call<ResponseTenant>, t: Throwable) {
                        }
                    })
            }
        }

    /**
     * An empty or null list shows the carousel straight from the response, and cargarAnuncios
     * hides it when that is empty too. Otherwise the images are queued for caching on a background
     * thread and ImagesAnunciosRunnable is posted to the UI thread afterwards.
     */
    private fun getImagesAnuncios(listaPendienteDeProcesar: List<Anuncio>?) {
        if (listaPendienteDeProcesar == null || listaPendienteDeProcesar.isEmpty()) {
            listAnuncios = respGetHomeComprador!!.anuncios?.toMutableList()
            this.cargarAnuncios()
            return
        }

        Thread {
            // Preload images into Glide cache
            preloadAnunciosImages(ArrayList(listaPendienteDeProcesar))

            runOnUiThread(
                ImagesAnunciosRunnable(this@ActivityMainRedesign)
            )
        }.start()
    }


    /**
     * Queues a Glide preload with DiskCacheStrategy.ALL for each anuncio that has an image URL;
     * anuncios without one are skipped.
     */
    private fun preloadAnunciosImages(listaPendienteDeProcesar: List<Anuncio>) {
        // Preload all images into Glide's disk cache
        for (anuncio in listaPendienteDeProcesar) {
            if (anuncio.urlImagen != null) {
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

                Glide.with(this)
                    .load(anuncio.urlImagen)
                    .apply(requestOptions)
                    .preload()
            }
        }
    }

    /**
     * With a non-empty list it shows the carousel and sizes the indicator; otherwise it hides the
     * news block through ocultarNoticias.
     */
    fun cargarAnuncios(){
        val list = listAnuncios
        if(list != null && list.isNotEmpty()){
            containerNoticias.visibility = View.VISIBLE
            scrollView.visibility = View.VISIBLE
            piv.visibility = View.VISIBLE
            piv.count = list.count()

            // Noticias
            val anunciosAdapter = AdapterAnuncios(list, this, null, object: AdapterAnuncios.AnunciosCallback{
                // Campaign banners open a filtered product search; other anuncios open a
                // full-screen dialog.
                override fun clickCampania(anuncio: Anuncio) {
                    openCampania(anuncio)
                }

                override fun clickAnuncio(anuncio: Anuncio) {
                    NoticiaFullScreenDialog.newInstance(anuncio).show(supportFragmentManager, "NoticiaDialog")
                }
            })
            scrollView.adapter = anunciosAdapter
            // A multiple of the list size near the middle of the Int range; with 3 items,
            // 2147483647 / 3 = 715827882, / 2 = 357913941, * 3 = 1073741823.
            val midPosition: Int = Int.MAX_VALUE / list.size / 2 * list.size
            scrollView.scrollToPosition(midPosition)

            // Rotation runs only with two or more items; a single item cancels any running timer
            // and disables scrolling.
            if(list.size > 1){
                createRotadorNoticias()
            }
            else{
                // Cancel timer
                countDownTimer?.cancel()
                scrollView.scrollConfig = DSVScrollConfig.DISABLED
            }

            //PAGINADOR
            noticiasScrollListener?.let { scrollView.removeScrollStateChangeListener(it) }
            scrollView.addScrollStateChangeListener(object : DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>{
                override fun onScroll(
                    scrollPosition: Float,
                    currentPosition: Int,
                    newPosition: Int,
                    currentHolder: RecyclerView.ViewHolder?,
                    newCurrent: RecyclerView.ViewHolder?
                ) {
                    // The indicator uses the holder's position in the list, because carousel
                    // positions start near the middle of the Int range.
                    if(lastIndexPosition != newPosition){
                        lastIndexPosition = newPosition
                        val holder = newCurrent as AdapterAnuncios.MyViewHolder?
                        if(holder != null){
                            piv.selection = holder.posicionNoticiaEnLista
                        }
                    }
                }

                override fun onScrollEnd(
                    currentItemHolder: RecyclerView.ViewHolder,
                    adapterPosition: Int
                ) {
                }

                override fun onScrollStart(
                    currentItemHolder: RecyclerView.ViewHolder,
                    adapterPosition: Int
                ) {
                }
            }.also { noticiasScrollListener = it })
        }
        else{
            ocultarNoticias()
        }
    }

    /**
     * The anuncio's data text is parsed as the campaign id and the anuncio name becomes the title,
     * for example data "12" sends campaniaId 12. A null or non-numeric value throws and is
     * swallowed, so nothing opens and no analytics event is sent.
     */
    private fun openCampania(anuncio: Anuncio){
        try {
            // Seteo para mandar parametro por campaña
            val params = ParametrosBusqueda()
            consultar_productos(params, anuncio.nombre, anuncio.data!!.toInt(), false)
            AnalyticsService.clickCampania(this, anuncio.nombre)
        } catch (e: Exception) {
        }
    }

    /**
     * The CountDownTimer works as a repeating five-second tick: onFinish scrolls one item forward
     * and restarts itself while the carousel has items. An IllegalArgumentException from the
     * scroll is ignored, and the timer stops once the adapter is missing or empty.
     */
    private fun createRotadorNoticias() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 5000) {
            override fun onFinish() {
                if (scrollView.adapter != null && scrollView.adapter!!.getItemCount() > 0) {
                    val currentItem = scrollView.getCurrentItem()
                    try {
                        scrollView.smoothScrollToPosition(currentItem + 1) // setea la siguiente publicación
                    } catch (iae: IllegalArgumentException) {
                    }
                    this.start()
                } else {
                    Log.v("Rotador de noticias", "no hay noticias para mostrar")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        countDownTimer?.start()
    }


    /**
     * The indicator stays visible if listAnuncios still has items; exceptions, such as views not
     * yet bound, are swallowed.
     */
    private fun ocultarNoticias(){
        try {
            containerNoticias.visibility = View.GONE
            scrollView.visibility = View.GONE
            if(listAnuncios == null || listAnuncios!!.isEmpty()){
                piv.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Called by the toolbar with the chosen image. Without loaded rubros it hides the progress
     * dialog and returns; otherwise AndroidUtils.searchRubrosImage scores the rubros and
     * DialogRubrosRedesign lets the user pick one, which starts a search by image URI and rubro
     * code. Any exception hides the progress dialog and is recorded.
     */
    override suspend fun onImageSearch(uri: Uri){
        try {
            showProgressDialog("Cargando rubros")

            val listRubros = respGetHomeComprador?.rubros ?: run {
                hideProgressDialog()
                return
            }

            val scores = AndroidUtils.searchRubrosImage(this, uri, listRubros.toMutableList())

            hideProgressDialog()

            // Abrir dialog con Rubros
            val dialog = DialogRubrosRedesign(object : DialogOptionListener {
                override fun objeto_seleccionado(objeto: Any?) {
                    val rubro = objeto as Rubro
                    AnalyticsService.searchComprador(this@ActivityMainRedesign, "")

                    val params = ParametrosBusqueda()
                    params.imageUri = uri.toString()
                    params.rubro_id = rubro.codRubro
                    consultar_productos(params, "", 0, false)

                    // Close
                    closeSearch()
                    showHeader()
                }
            }, ArrayList(listRubros), null, "", scores)
            dialog.show(supportFragmentManager, null)
        }
        catch (e: Exception){
            hideProgressDialog()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Opens the detail screen at the product's code, tagged with the recommended origin; start
     * failures are swallowed.
     */
    private fun openRecommendedProduct(p: HistoricRecommendedProduct){
        // Detalle producto
        try {
            startActivity(Intent(this, ActivityTabsDetalle::class.java)
                    .putExtra("id_producto_to_scroll", p.codProducto)
                    .putExtra("origenLista", OrigenLista.HOME_PRODUCTO_RECOMENDADO.origenId))
        } catch (e: Exception) {
        }
    }


    /**
     * Same as openRecommendedProduct but tagged with the historic origin, so the detail screen can
     * tell the two home sections apart.
     */
    private fun openHistoricProduct(p: HistoricRecommendedProduct){
        // Detalle producto
        try {
            startActivity(Intent(this, ActivityTabsDetalle::class.java)
                    .putExtra("id_producto_to_scroll", p.codProducto)
                    .putExtra("origenLista", OrigenLista.HOME_PRODUCTO_HISTORICO.origenId))
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the shimmer on Main, builds the call on IO and applies the result on Main. The m value
     * is set only in minorista mode. An exception hides the whole section, and finally always
     * stops the shimmer.
     */
    internal suspend fun fetchRecommendedHome() {
        try {
            val m = if (Utils.isSetMinorista(this@ActivityMainRedesign)) "ino" else null
            // Request key: MD5 of the device id followed by the services key
            val clave = Utils.md5(Utils.getDeviceId(aat_app.getContext()) +
                    getString(R.string.clave_servicios))

            withContext(Dispatchers.Main) {
                shimmerRecommended?.visibility = View.VISIBLE
                shimmerRecommended?.startShimmer()
            }

            val call = withContext(Dispatchers.IO) {
                ApiUtils.getApiService().getListadoCompradorRecomendaciones(
                    AccessUtils.accessToken,
                    Utils.getTenant(),
                    Utils.getDeviceId(this@ActivityMainRedesign),
                    clave!!,
                    m,
                    LIMIT_HOME_PRODUCTS,
                    null
                )
            }

            withContext(Dispatchers.Main) {
                updateRecommendedHome(this@ActivityMainRedesign, call)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                layoutRecommended?.visibility = View.GONE
            }
        } finally {
            withContext(Dispatchers.Main) {
                shimmerRecommended?.stopShimmer()
                shimmerRecommended?.visibility = View.GONE
            }
        }
    }

    /**
     * Same Main, IO, Main pattern as fetchRecommendedHome, plus the recent-visit CSV from
     * RecentVisitsPrefs, sent as null when empty. An exception hides the section and its history
     * link, and the shimmer always stops.
     */
    suspend fun fetchHistoricHome() {
        try {
            // ===============================
            // Preparar datos
            // ===============================
            val flagComprador = if (Utils.isSetMinorista(this)) "ino" else null
            val claveMd5 = Utils.md5(
                Utils.getDeviceId(aat_app.getContext()) +
                        getString(R.string.clave_servicios)
            )

            val recientesCsv: String? = RecentVisitsPrefs.getRecentCsv(this)

            // ✅ UI: mostrar shimmer ANTES de lanzar la petición
            withContext(Dispatchers.Main) {
                shimmerHistoric?.visibility = View.VISIBLE
                shimmerHistoric?.startShimmer()
            }

            val call = withContext(Dispatchers.IO) {
                ApiUtils.getApiService().getListadoCompradorHistorial(
                    authorization = AccessUtils.getAccessToken(),
                    tenant = Utils.getTenant(),
                    deviceId = Utils.getDeviceId(this@ActivityMainRedesign),
                    clave = claveMd5!!,
                    m = flagComprador,
                    limit = LIMIT_HOME_PRODUCTS,
                    // ✅ NULL cuando está vacío
                    recientes = recientesCsv?.takeIf { it.isNotEmpty() }
                )
            }

            // ============================================
            // Limpieza historial
            // ============================================
            try {
                // Old visits are purged after the request is built; a purge failure is ignored so
                // it cannot hide the section.
                RecentVisitsPrefs.purgeOld(this)
            } catch (_: Exception) {
            }

            // ===============================
            // Main: procesar resultado
            // ===============================
            withContext(Dispatchers.Main) {
                updateHistoricHome(this@ActivityMainRedesign, call)
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Si cae aquí, ocultamos recomendaciones en home
                layoutHistoric?.visibility = View.GONE
                txtHistory?.visibility = View.GONE
            }
        } finally {
            withContext(Dispatchers.Main) {
                shimmerHistoric?.stopShimmer()
                shimmerHistoric?.visibility = View.GONE
            }
        }
    }

    /**
     * Sticky visit and contact events posted while this screen was hidden are handled once here
     * and then removed; a visit reloads the historic section and a contact reloads the recommended
     * one.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().getStickyEvent(VisitProductEvent::class.java)?.let {
            handleProductVisited(it)
            EventBus.getDefault().removeStickyEvent(it)
        }
        EventBus.getDefault().getStickyEvent(ContactProductEvent::class.java)?.let {
            handleProductContact(it)
            EventBus.getDefault().removeStickyEvent(it)
        }
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun handleProductVisited(event: VisitProductEvent) {
        lifecycleScope.launch {
            fetchHistoricHome()
        }
    }

    private fun handleProductContact(event: ContactProductEvent) {
        lifecycleScope.launch {
            fetchRecommendedHome()
        }
    }

    /**
     * When video features are off, the section, its shimmer and its button are hidden and no
     * request is sent.
     */
    internal suspend fun fetchVideosHome() {

        //Si el flag es false no llama al backend
        if (!Utils.isVideoFeaturesEnabled(this)) {
            withContext(Dispatchers.Main) {
                shimmerVideos?.stopShimmer()
                shimmerVideos?.visibility = View.GONE
                layoutVideos?.visibility = View.GONE
                btnVerTodosVideos?.visibility = View.GONE
            }
            return
        }

        val previewLimit = 10
        // One more than the preview, to know whether there are more videos to show
        val totalToLoad = previewLimit + 1

        try {
            withContext(Dispatchers.Main) {
                shimmerVideos?.visibility = View.VISIBLE
                shimmerVideos?.startShimmer()
            }

            // Asks the server for totalToLoad videos, which is 11 with the preview limit of 10,
            // and updateVideosHome receives both numbers.
            val response: Response<VideoListResponse> = withContext(Dispatchers.IO) {
                ApiUtils.getApiService().getListadoCompradorVideos(
                    AccessUtils.getAccessToken(), Utils.getTenant(),
                    Utils.getDeviceId(this@ActivityMainRedesign), true, totalToLoad
                )
            }

            withContext(Dispatchers.Main) {
                updateVideosHome(this@ActivityMainRedesign, response, totalToLoad, previewLimit)
            }

        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                layoutVideos?.visibility = View.GONE
                btnVerTodosVideos?.visibility = View.GONE
            }
        } finally {
            withContext(Dispatchers.Main) {
                shimmerVideos?.stopShimmer()
                shimmerVideos?.visibility = View.GONE
            }
        }
    }

    // Packs every loaded video into parallel extras and opens the feed at the given index.
    private fun openVideoFeed(startPosition: Int) {
        // Packs every loaded video into parallel extras, one entry per video in the same order,
        // with null text fields sent as "" and null prices as NaN. For example, five videos opened
        // at index 2 send five-element arrays and the feed starts at the third. Players in the
        // home list are paused before leaving, and any exception is swallowed.
        try {
            val videoItems = allVideoItemsFromApi
            if (videoItems.isNullOrEmpty()) {
                return
            }

            val intent = Intent(this, VideoFeedActivity::class.java)
            intent.putExtra("extra_start_index", startPosition)
            intent.putExtra("extra_titles", ArrayList(videoItems.map { it.title ?: "" }))
            intent.putExtra("extra_urls", ArrayList(videoItems.map { it.streamUrl ?: "" }))
            intent.putExtra("extra_product_images", ArrayList(videoItems.map { it.productImageUrl ?: "" }))
            intent.putExtra("extra_product_descriptions", ArrayList(videoItems.map { it.productDescription ?: "" }))
            intent.putExtra("extra_product_prices", videoItems.map { it.productPrice ?: Double.NaN }.toDoubleArray())
            intent.putExtra("extra_product_ids", ArrayList(videoItems.map { it.productId ?: "" }))
            intent.putExtra("extra_local_ids", ArrayList(videoItems.map { it.localId ?: "" }))
            intent.putExtra("extra_product_favorites", videoItems.map { it.isFavorite }.toBooleanArray())

            adapterVideos?.let { adapterVideos -> adapterVideos.pauseAll() }
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Used as the retry action in the story error paths.
     */
    private fun triggerStoryData() = getStoryData()

    /**
     * ACTIVITY_LOGIN and ACTIVITY_PERFIL are the request codes checked in onActivityResult.
     * LIMIT_HOME_PRODUCTS caps the recommended and historic requests, and REFRESH_RATE is the
     * delay in milliseconds before cargarRubros builds the tabs.
     */
    companion object {
        const val ACTIVITY_LOGIN = 0

        private const val ACTIVITY_PERFIL = 1

        internal const val LIMIT_HOME_PRODUCTS: Int = 7
        private const val LIMIT_HOME_VIDEOS: Int = 10
        private const val REFRESH_RATE = 100L
    }

}
