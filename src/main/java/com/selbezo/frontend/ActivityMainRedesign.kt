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
import com.yarolegovich.discretescrollview.DiscreteScrollView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.launch
import me.toptas.fancyshowcase.FancyShowCaseQueue
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection
import java.util.ArrayList

class ActivityMainRedesign : ActivityCustom(), Searcher, View.OnClickListener, ToolbarMain.CallbackImageSearch {

    private lateinit var toolbarMain: ToolbarMain
    private lateinit var drawer: DrawerLayout

    private lateinit var containerNoticias: ConstraintLayout
    private var piv: PageIndicatorView? = null

    private lateinit var shimmer: ShimmerFrameLayout // Agregado para almacenar el ShimmerFrameLayout

    internal var listAnuncios: List<Anuncio>? = null

    internal lateinit var respGetHomeComprador: ResponseGetHomeComprador
    internal lateinit var responseOrderResume: ResponseIntData

    private var errorDialogFragment: ErrorDialogFragment? = null

    private var storyAdapter: StoryViewAdapter? = null
    private var storyViewRV: RecyclerView? = null
    private var imgUser: CircleImageView? = null

    private var scrollView: DiscreteScrollView? = null

    private var mQueue: FancyShowCaseQueue? = null
    private var mIsQueueShowing = false

    private var rvRecommendedHome: RecyclerView? = null
    internal var adapterRecommended: AdapterHomeRecommended? = null
    private var shimmerRecommended: ShimmerFrameLayout? = null

    private var rvVideosHome: RecyclerView? = null
    internal var adapterVideos: AdapterHomeVideos? = null

    internal var allVideoItemsFromApi: List<VideoDisplayItem>? = null
    internal var currentVideoItems: List<VideoDisplayItem>? = null
    private var rvHistoricHome: RecyclerView? = null
    internal var adapterHistoric: AdapterHomeRecommended? = null

    internal var layoutVideos: ConstraintLayout? = null
    private var shimmerVideos: ShimmerFrameLayout? = null

    internal var layoutHistoric: ConstraintLayout? = null
    private var shimmerHistoric: ShimmerFrameLayout? = null

    private var shimmerRubros: ShimmerFrameLayout? = null // Agregado para almacenar el ShimmerFrameLayout de rubros

    private lateinit var mainHandler: Handler

    private var lastIndexPosition = 0
    private var mViewPager: ViewPager2? = null

    private var adapter: AutoCompleteAdapterRedesign? = null
    private var layoutNoFollowing: ConstraintLayout? = null
    internal var layoutRecommended: ConstraintLayout? = null

    internal var recommendedProductsCsv: String? = null
    internal var txtHistory: TextView? = null

    private var countDownTimer: CountDownTimer? = null
    internal var btnVerTodosVideos: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_redesign)

        // Any exception while restyling is swallowed. The button keeps its layout style, and
        // onCreate continues.
        try {
            val btnViewAll = findViewById<MaterialButton>(R.id.viewAllButton)

            if (!aat_app.nuevoEstiloVerTodas) {
                btnViewAll.setBackgroundResource(R.drawable.background_btn_blue)
                btnViewAll.setTextColor(ContextCompat.getColor(this@ActivityMainRedesign, R.color.blanco))

                // 📏 Estirar el tamaño al 100%
                val alturaEnDp = resources.getDimensionPixelSize(R.dimen.button_height)

                val params = btnViewAll.layoutParams
                params.height = alturaEnDp
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                btnViewAll.layoutParams = params

                btnViewAll.requestLayout()

                // Reforzar estilo: quitar sombras
                btnViewAll.setAllCaps(true)
                btnViewAll.stateListAnimator = null

                btnViewAll.backgroundTintList = null // <-- ¡clave para ahora aplicar el color real!
            }
        } catch (e: Exception) {
        }

        mainHandler = Handler(Looper.getMainLooper())

        init_elements()

        // The non-null assertion depends on init_elements having bound shimmerRubros, so this must
        // stay after that call.
        shimmerRubros!!.visibility = View.VISIBLE
        shimmerRubros!!.startShimmer()

        getUserDataAccount(true)

        val txtVersion = findViewById<View>(R.id.version) as TextView
        val mConfiguracion = Utils.getConfiguracion(this@ActivityMainRedesign)

        // The IPv4 marker is added on a second line only when the configuration enables IPv4.
        if (mConfiguracion.useIPv4()) {
            txtVersion.text = "v2.1.0.3-187 " + WS.ambiente.nombre + "\nIPv4"
        } else {
            txtVersion.text = "v2.1.0.3-187 " + WS.ambiente.nombre
        }

        JobUtils.checkRefreshTokenJob(this)
        getStoryData()

        val switch: CustomSwitchView = findViewById(R.id.switch_min_may)

        // When a seller profile exists, the configuration is forced to mayorista and
        // chosen-from-sidebar, then saved. This happens before the delayed task below reads the
        // same object.
        if (UserVendedor.getInstance().getProfile() != null) {
            mConfiguracion.minorista = false
            mConfiguracion.chooseFromSidebar = true
            Utils.setConfiguracion(aat_app.getContext(), mConfiguracion)
        }

        val mHandler = Handler(Looper.getMainLooper())
        // The switch is synced 500 ms later, using the configuration object as it stands after the
        // seller override.
        mHandler.postDelayed(onCreateDelayedTask(switch, mConfiguracion), 500)

        // Toggling does not apply the change directly. A confirmation dialog is shown, and
        // checkedChangedCallback receives the new state. A false state shows the mayorista texts,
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
                    true, checkedChangedCallback(switch, state, this@ActivityMainRedesign)
                )
            }
        })

        fetchHomeData()
    }

    /**
     * The three parts run as children of one outer coroutine in lifecycleScope, so they are
     * cancelled together when the activity is destroyed. An uncaught exception in one part also
     * cancels the other two.
     */
    internal fun fetchHomeData() {
        lifecycleScope.launch {
            // Las tres partes se cargan en paralelo
            launch { fetchHomeDataPart1(this@ActivityMainRedesign) }
            launch { fetchHomeDataPart2(this@ActivityMainRedesign) }
            launch { fetchHomeDataPart3(this@ActivityMainRedesign) }
        }
    }

    private val listenerHome: Callback<ResponseGetHomeComprador> =
        object : Callback<ResponseGetHomeComprador> {
            override fun onFailure(call: Call<ResponseGetHomeComprador?>, t: Throwable) {
                // A transport failure shows the no-connection screen with isError false, unlike
                // the server-side failures below, which pass isError true.
                toggleNoConnectionScreen(true, isError = false, message = null, volleyError = "")
            }

            override fun onResponse(
                call: Call<ResponseGetHomeComprador?>?,
                response1: Response<ResponseGetHomeComprador?>
            ) {
                hideProgressDialog()
                if (response1.code() == HttpURLConnection.HTTP_OK) {
                    val respGetHomeComprador = response1.body()
                    if (respGetHomeComprador != null) {
                        if (respGetHomeComprador.errorCode == 0) {
                            // An HTTP 200 with errorCode 0 but a null or empty rubros list is
                            // treated as an error: the error screen is shown and nothing is
                            // stored.
                            if (respGetHomeComprador.rubros != null && !respGetHomeComprador.rubros!!
                                    .isEmpty()
                            ) {

                                toggleNoConnectionScreen(false, isError = false, message = null, volleyError = null)
                                // This field is lateinit and is only assigned on a fully valid
                                // response. Reading it before the first successful load throws.
                                this@ActivityMainRedesign.respGetHomeComprador =
                                    respGetHomeComprador
                                val mConfiguracion =
                                    Utils.getConfiguracion(this@ActivityMainRedesign)
                                // The rubros are copied into a new ArrayList and persisted in the
                                // configuration before the home is drawn, so cargarHomeComprador
                                // runs with the saved list already in place.
                                mConfiguracion.rubroList =
                                    ArrayList(respGetHomeComprador.rubros)
                                Utils.setConfiguracion(
                                    this@ActivityMainRedesign,
                                    mConfiguracion
                                )

                                cargarHomeComprador()
                            } else {
                                FirebaseCrashlytics.getInstance().log("getHomeComprador no devolvió rubros")

                                toggleNoConnectionScreen(
                                    true,
                                    isError = true,
                                    message = respGetHomeComprador.message,
                                    volleyError = null
                                )
                            }
                        } else {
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
                        toggleNoConnectionScreen(true, isError = true, message = null, volleyError = "Respuesta nula")
                    }
                } else {
                    FirebaseCrashlytics.getInstance()
                        .log("getHomeComprador devolvió codigo ${response1.code()}")
                    // For any non-200 status, the error display is delegated to the helper, and
                    // retrying is wired to getHomeComprador.
                    logAndShowErrorResponse(response1, "cargar home") {
                        getHomeComprador()
                    }
                }
            }
        }

    private var mLastClickTime: Long = 0

    /**
     * These launchers are registered as property initializers, so registration happens before the
     * activity starts, which the Activity Result API requires. A new picker helper is built for
     * each result.
     */
    private val launcherGallery =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val imagePickerHelper = ProfileImagePickerHelper(toolbarMain, this)
            lifecycleScope.launch {
                imagePickerHelper.processGalleryResult(result)
            }

        }
    private val launcherCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val imagePickerHelper = ProfileImagePickerHelper(toolbarMain, this)
            lifecycleScope.launch {
                imagePickerHelper.processCameraResult(result)
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            ACTIVITY_LOGIN -> {
                if (resultCode == RESULT_OK) {
                    var message = getString(R.string.login_mensaje)

                    // data may be null when the login screen finishes. In that case, and when
                    // extras are missing, the default login message is kept.
                    val extras = if (data !== null) data.extras else null

                    // The registration messages are used only when extra_from_registro is true.
                    // The email variant is used only when extra_from_email is also true.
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

                    Utils.showCustomDialog(
                        supportFragmentManager, "",
                        message, getString(R.string.aceptar),
                        null,
                        R.drawable.dialog_info, true, object : CustomDialogFragment.ICustomDialogCallback {
                            override fun onPrimaryOptionClicked() {
                                // Account data is reloaded only when the dialog's primary option
                                // is pressed. Closing the dialog skips the reload.
                                getUserDataAccount(true)
                            }

                            override fun onClose() {}

                            override fun onSecondaryOptionClicked() {

                            }

                            override fun onThirdOptionClicked() {

                            }
                        }

                    )

                    // Stories and the drawer are refreshed right away, whatever the user does with
                    // the dialog.
                    getStoryData()
                    refreshDrawer()

                }
            }

            // The profile result refreshes the account and drawer whatever the resultCode is.
            ACTIVITY_PERFIL -> {
                getUserDataAccount(true)
                refreshDrawer()
            }

            // The photo result is forwarded without checking resultCode. The toolbar receives both
            // codes and the data.
            203 -> {
                lifecycleScope.launch {
                    toolbarMain.managePhotoResult(requestCode, resultCode, data)
                }
            }
        }
    }

    private fun refreshDrawer() {
        val switch: CustomSwitchView = findViewById(R.id.switch_min_may)
        // The configuration is read fresh here, so changes saved since onCreate are reflected. The
        // same 500 ms delay as in onCreate is used before syncing the switch.
        val configuracion = Utils.getConfiguracion(applicationContext)
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(refreshDrawerDelayedTask(switch, configuracion), 500)
    }

    companion object {
        const val ACTIVITY_LOGIN = 0

        private const val ACTIVITY_PERFIL = 1

        internal const val LIMIT_HOME_PRODUCTS: Int = 7
        private const val LIMIT_HOME_VIDEOS: Int = 10
    }

}
