/*
 * Runs the app's launch screen. It shows a recoloured loading animation, counts the launch, and
 * loads startup data through StartupUtils on a background coroutine, then sends the user to the
 * right screen. startDownload drives the load, and its callback sets finished. On success it calls
 * evaluar_login once, which opens the welcome wizard, the buyer flow, the login screen, a token
 * re-login or the seller screen, finishing the splash on each path that navigates. On Wi-Fi a
 * timer can force the IPv4 DNS setting and restart the load through changeIPv4. In debug builds
 * startup log lines collect in a dialog, and login waits in pendingContinuation until that dialog
 * is closed.
 */
package com.selbezo.frontend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.ProfileUserVendedor
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.shopperchoose.ShopperChooseActivity
import com.selbezo.frontend.welcome.WelcomeActivity
import com.selbezo.requests.RequestLoginToken
import com.selbezo.requests.RequestRegistrarDispositivo
import com.selbezo.responses.ResponseLogin
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.AndroidUtils
import com.selbezo.utils.StartupUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.selbezo.ws.RetrofitClient
import com.selbezo.ws.RetrofitClientVendedor
import com.selbezo.ws.WS
import com.selbezo.ws.glide.GlideClientProvider
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivitySplash : ActivityCustom() {
    companion object {
        /**
         * Seconds a Wi-Fi load may run before IPv4 is forced; multiplied by 1000 for postDelayed,
         * so 15 becomes 15000 ms.
         */
        private val DELAY_SECONDS = 15L
    }

    /**
     * The debug log dialog. It is non-null while it is on screen and is cleared when Cerrar is
     * pressed; continueAfterDebugLogs uses it to decide whether to defer.
     */
    private var dialog: AlertDialog? = null
    /**
     * Set when the log dialog is first built. Once the dialog is closed, this flag together with a
     * null dialog makes showLog drop every later line instead of opening a new dialog.
     */
    private var initDialogError = false
    /**
     * Set by every StartupUtils outcome callback; the IPv4 timer reads it so it does not restart a
     * load that has already reported back.
     */
    var finished: Boolean = false
    /**
     * Keeps the timer from forcing IPv4 more than once per activity instance, even though each
     * restart schedules a new timer.
     */
    private var ipv4Forced = false
    /**
     * Example: the first load stalls, the timer restarts it, and both loads later call onOK; only
     * the first call runs evaluar_login.
     */
    private var loginEvaluated = false
    /**
     * Work held back while the debug dialog is open; Cerrar runs it and then clears it.
     */
    private var pendingContinuation: (() -> Unit)? = null

    // Declara el TextView como propiedad de la clase
    private lateinit var textView: TextView

    /**
     * scrollView and textView are created together with the dialog, and showLog only appends to
     * them while that dialog exists.
     */
    private lateinit var scrollView: ScrollView

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_redesing)
        val boldColor = "#105E99"
        // Each of the three layer groups gets the same blue on its "Fond 1" layers; the "**"
        // segment matches nested layers at any depth.
        val lottieloadingCogitation: LottieAnimationView = findViewById(R.id.lt_loading)
        lottieloadingCogitation.addValueCallback(
            KeyPath("left", "**", "Fond 1"),
            LottieProperty.COLOR,
            LottieValueCallback(Color.parseColor(boldColor))
        )
        lottieloadingCogitation.addValueCallback(
            KeyPath("center", "**", "Fond 1"),
            LottieProperty.COLOR,
            LottieValueCallback(Color.parseColor(boldColor))
        )
        lottieloadingCogitation.addValueCallback(
            KeyPath("right", "**", "Fond 1"),
            LottieProperty.COLOR,
            LottieValueCallback(Color.parseColor(boldColor))
        )

        val CLARITY_KEY = "YOUR_CLARITY_PROJECT_ID"
        // Clarity session recording is started only when the project key string is non-empty.
        if (CLARITY_KEY.isNotEmpty()) {
            val config = ClarityConfig(
                projectId = CLARITY_KEY,
                logLevel = LogLevel.None,
            )
            Clarity.initialize(applicationContext, config)
        }
        // The version label ends with the name of the current WS environment.
        findViewById<TextView>(R.id.version).text = "v2.1.0.3-187 " + WS.ambiente.nombre

        //manejo de carga
        val lottieLoading = findViewById<LottieAnimationView>(R.id.lt_loading_view_redesing)
        val ivLoading = findViewById<ImageView>(R.id.iv_loading_view_redesing)
        // 1 - Mostrar animación Lottie
        lottieLoading?.visibility = View.VISIBLE
        // The Lottie loader and the static image share one slot, so the image is hidden while the
        // animation plays.
        ivLoading?.visibility = View.GONE

        // 2 - Iniciarla
        lottieLoading?.playAnimation()

        // ALMACENA SI YA LA ABRISTE ALGUNA VEZ
        var configuracion = Utils.getConfiguracion(applicationContext)
        // The launch counter is read, incremented and saved before any startup work, so every
        // onCreate counts, including a recreate() from the retry dialog.
        configuracion.timesOpened++
        Utils.setConfiguracion(this, configuracion)

        isAbortDialogShowing = false

        // The first load starts here; changeIPv4 also calls startDownload to run it again.
        startDownload()
    }
    // [COROUTINE] Use CoroutineScope with Dispatchers and SupervisorJob
    private fun startDownload() {
        //log plataforma
        AnalyticsService.setUserProperties(applicationContext)
        // Analytics user properties and the device id are set on every load start, including
        // restarts after an IPv4 switch.
        AnalyticsService.setDeviceId(applicationContext, Utils.getDeviceId(applicationContext))

        // Each call builds its own IO scope with a SupervisorJob, so a failure inside this launch
        // does not cancel other coroutines.
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {

            withContext(Dispatchers.IO) {
                //evaluar si es wifi y aplicar ipv4 segun la configuracion
                if(AndroidUtils.isWifiConnected(applicationContext)) {
                    // On Wi-Fi the saved IPv4 choice is applied to both Retrofit clients and to
                    // Glide before any request goes out; comparing with true makes a null result
                    // count as false.
                    val useIPv4 = Utils.getConfiguracion(applicationContext).useIPv4() == true

                    RetrofitClient.setUseCustomDns(useIPv4)
                    RetrofitClientVendedor.setUseCustomDns(useIPv4)
                    GlideClientProvider.updateClient(useIPv4)

                    // Timer on the main looper, so it runs on the UI thread. If no callback has
                    // set finished after DELAY_SECONDS and IPv4 has not been forced yet, it
                    // switches to IPv4 and restarts the load. It is only scheduled on Wi-Fi.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!finished && !ipv4Forced) {
                            ipv4Forced = true
                            if (aat_app.debug) showLog(this@ActivitySplash, "CAMBIO A IPv4")
                            changeIPv4()
                        }
                    }, DELAY_SECONDS * 1000)

                }

                StartupUtils.startupData(this@ActivitySplash, object: StartupUtils.CallbackStartup {
                    override fun onFinish() {
                        Log.i(StartupUtils.TAG, "startupData FINISH. Back to Splash")
                        // onFinish closes the splash without opening any other screen.
                        finished = true
                        finish()
                    }
                    override fun onOK() {
                        Log.i(StartupUtils.TAG, "startupData onOK. Back to Splash")
                        finished = true
                        if (loginEvaluated) return
                        loginEvaluated = true
                        // In debug builds the log dialog may be open; login then waits for Cerrar,
                        // or runs at once if no dialog exists.
                        if (aat_app.debug) {
                            // pause the login action until Cerrar is pressed
                            continueAfterDebugLogs { evaluar_login() }
                        } else {
                            evaluar_login()
                        }
                    }

                    // onError only records completion and logs the error, so the splash stays on
                    // screen with no navigation.
                    override fun onError(error: String) {
                        finished = true
                        Log.i(StartupUtils.TAG, "startupData onError. Back to Splash. ERROR: $error")
                    }

                    override fun retry(title: String, mensaje: String) {
                        finished = true
                        Log.i(StartupUtils.TAG, "startupData retry. Back to Splash. MESSAGE: $mensaje")
                        // The retry dialog lets the user restart the activity or quit the app.
                        showRetryMessage(title, mensaje)
                    }

                    override fun log(message: String) {
                        // Log lines reach the dialog only in debug builds and only while the
                        // activity is still alive.
                        if (aat_app.debug && !this@ActivitySplash.isFinishing && !this@ActivitySplash.isDestroyed) {
                            showLog(this@ActivitySplash, message)
                        }
                    }
                })
            }
        }
    }

    /**
     * The primary option switches to IPv4 and restarts the load. The secondary option goes
     * straight to evaluar_login with the current network setting. Closing and the third option do
     * nothing.
     */
    private fun showIPv4Dialog() {

        Utils.showCustomDialog(
            supportFragmentManager,
            getString(R.string.splash_ipv4_title),
            getString(R.string.splash_ipv4_message),
            getString(R.string.splash_ipv4_change),
            getString(R.string.splash_ipv4_close),
            R.drawable.dialog_pregunta,
            true,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onSecondaryOptionClicked() {
                    evaluar_login()
                }
                override fun onPrimaryOptionClicked() {
                    changeIPv4()
                }
                override fun onThirdOptionClicked() {
                }
                override fun onClose() {
                }
            }
        )
    }

    /**
     * Stores the switch time as epoch milliseconds in configuracion.ipv4 and forces custom DNS on
     * both Retrofit clients and Glide, whatever the saved preference. It then clears Glide's
     * caches and reloads. Glide needs clearMemory on the main thread and clearDiskCache off it,
     * which is why the disk clear gets its own Thread.
     */
    internal fun changeIPv4() {

        AnalyticsService.logEventChangeToIPv4(this)
        var configuracion = Utils.getConfiguracion(applicationContext)
        configuracion.ipv4 = Date().time
        Utils.setConfiguracion(aat_app.getContext(), configuracion)

        RetrofitClient.setUseCustomDns(true)
        RetrofitClientVendedor.setUseCustomDns(true)
        GlideClientProvider.updateClient(true)

        Glide.get(applicationContext).clearMemory()
        Thread { Glide.get(applicationContext).clearDiskCache() }.start()

        // The restarted load reads the configuration again. On Wi-Fi it schedules another timer,
        // which ipv4Forced keeps from firing.
        startDownload()
    }

    /**
     * Can be called from any thread. Lifecycle is checked before posting and again inside
     * runOnUiThread, because the activity may finish in between. The first call builds the dialog
     * with that message; later calls append and scroll. The dialog therefore opens at most once
     * per activity instance.
     */
    internal fun showLog(activity: Activity, log: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (initDialogError && dialog == null) return
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            if (dialog == null) {
                initDialogError = true
                // Crear contenedor ScrollView
                scrollView = ScrollView(activity)
                textView = TextView(activity).apply {
                    text = "$log\n"
                    setPadding(40, 40, 40, 40)
                    textSize = 16f
                }
                scrollView.addView(textView)

                // Crear el AlertDialog
                dialog = AlertDialog.Builder(activity)
                    .setTitle("Logs")
                    .setView(scrollView)
                    .setCancelable(false)
                    .setPositiveButton("Cerrar") { dialog, _ ->
                        dialog.dismiss()
                        // The field is cleared before the pending work runs, so showLog's early
                        // return blocks later log lines.
                        this.dialog = null // liberar referencia
                        pendingContinuation?.invoke()
                        pendingContinuation = null
                    }
                    .create()
                dialog?.show()
                return@runOnUiThread
            }
            textView.append("$log\n")
            // Auto-scroll hacia abajo (opcional)
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * If the log dialog is showing, the action replaces any earlier pending one and runs when
     * Cerrar is pressed; otherwise it runs immediately.
     */
    internal fun continueAfterDebugLogs(action: () -> Unit) {
        if (dialog != null) {
            pendingContinuation = action
        } else {
            action.invoke()
        }
    }

    /**
     * Does nothing if the activity is already finishing or destroyed, since a dialog cannot be
     * attached then.
     */
    internal fun showRetryMessage(title: String, mensaje: String) {
        if (this.isFinishing || this.isDestroyed) {
            return
        }
        Utils.informarErrorConexion(
            supportFragmentManager,
            this,
            title,
            mensaje,
            object : CustomDialogFragment.ICustomDialogCallback {
                override fun onSecondaryOptionClicked() {
                    // The secondary option finishes the splash, then ends the process once the
                    // timer completes.
                    this@ActivitySplash.finish()
                    // finish in 200 miliseconds
                    object : CountDownTimer(200, 200) {
                        override fun onTick(millisUntilFinished: Long) {
                        }

                        override fun onFinish() {
                            System.exit(0)
                        }
                    }.start()
                }

                override fun onPrimaryOptionClicked() {
                    // recreate() runs onCreate again, which counts another launch and restarts the
                    // whole load.
                    recreate()
                }

                override fun onClose() {
                }

                override fun onThirdOptionClicked() {
                }
            },
            false
        )
    }

    /**
     * Routing is tried in a fixed order: welcome wizard, then buyer mode, then an empty token
     * going to login, then a token without a seller profile needing a re-login, and finally the
     * seller screen. Every branch that opens a screen also finishes the splash.
     */
    internal fun evaluar_login() {
        //si el usuario ya estaba logueado, ir a la activity principal
        //si no, ir al login
        val act = this@ActivitySplash
        val configuracion = Utils.getConfiguracion(act)


        //si el usuario no habia visto el wizard, ir a mostrarlo
        if(configuracion.usuario.mostrar_wizard) {
            val startIntent = Intent(act, WelcomeActivity::class.java)
            startActivity(startIntent)
            finish()
            return
        }

        //si el usuario habia seleccionado MODO COMPRADOR, no pedirle nada, a menos que queira guardar direcciones o pedidos
        if(configuracion.usuario.modo_comprador) {
            //registrar su deviceinfo
            val configuracionComprador = Utils.getConfiguracion(act)
            val deviceInfo = Utils.getDeviceId(act)
            // Device registration does not block: both callbacks are empty, and navigation goes on
            // without waiting for the reply.
            ApiUtils.getApiServiceVendedor().registerInfoDevice(
                AccessUtils.getAccessToken(), Utils.getTenant(),deviceInfo,
                RequestRegistrarDispositivo(null,configuracionComprador.app.fcmToken,null,"android",null)
            ).enqueue(object: Callback<com.selbezo.responses.Response> {
                override fun onFailure(call: Call<com.selbezo.responses.Response>, t: Throwable) {
                    //nada por agora
                }
                override fun onResponse(
                    call: Call<com.selbezo.responses.Response>,
                    response: Response<com.selbezo.responses.Response>
                ) {
                    //TO-DO: en caso de error, mostrar algn mensaje
                }
            })

            // The splash is finished here, so it does not stay under ShopperChooseActivity in the
            // back stack.
            if(AndroidUtils.needWizardComprador(act)) {
                // mostrar el wizard de tipo de compra para dejar las formas de compra habilitadas
                val startIntent = Intent(act, ShopperChooseActivity::class.java)
                // The "choose" extra is set to true when opening ShopperChooseActivity.
                startIntent.putExtra("choose", true)
                startActivity(startIntent)
                finish()
                return
            }

            //mover esto al motivo del wizard de motivo compra
            if(UserComprador.getInstance().getProfile()!= null) {
                // When a buyer profile is loaded, its purchase type and minorista flag are saved,
                // and its id tags analytics before the main screen opens.
                configuracion.chooseTypeBuy = true
                configuracion.minorista = UserComprador.getInstance().getProfile()!!.isMinoristaOnly
                Utils.setConfiguracion(act, configuracion)
                AnalyticsService.setUserId(
                    act,
                    UserComprador.getInstance().getProfile()!!.id.toString()
                )
            }
            //si ya tenia tipo de compra seleccionado
            Utils.suscribir_a_topico(act, 1)
            val i = Intent(act, ActivityMainRedesign::class.java)
            startActivity(i)
            finish()
            return
        }

        //si no tenia ningun token en config, mostrar el login
        val token = configuracion.usuario.token
        // An empty token means no saved seller session, so the user goes to the login screen.
        if (token.isEmpty()) {
            irALogin()
            return
        }
        //si tenia el token pero no tenia el userprofile, loguearlo, tambien la primera vez
        if(UserVendedor.getInstance().getProfile() == null) {//si es un vendedor
            val request = RequestLoginToken()
            request.token = Utils.getConfiguracion(act)
                .usuario.token
            request.push_id = configuracion.app.fcmToken
            request.imei = Utils.getDeviceId(act)
            // clave is the MD5 of the saved token joined with the clave_servicios string resource.
            request.clave = Utils.md5(
                Utils.getConfiguracion(act)
                    .usuario.token + getString(R.string.clave_servicios)
            )

            ApiUtils.getApiServiceVendedor().loginTokenLegacy(
                Utils.getTenant(),
                request
            ).enqueue(object : Callback<ResponseLogin> {
                override fun onResponse(
                    call: Call<ResponseLogin>,
                    response: Response<ResponseLogin>
                ) {
                    // HTTP 200 with body code 0 and a non-buyer account builds the seller profile
                    // and opens ActivityMiLocal. A buyer account shows an error and finishes. 401
                    // clears the session and goes to login. Anything else, such as 200 with a null
                    // body or a non-zero code, shows a generic toast and finishes.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body()!!.code == 0) {
                            if (!response.body()!!.isComprador()) {
                                val profileUserVendedor = ProfileUserVendedor()
                                profileUserVendedor.accessToken = response.body()!!.accessToken
                                profileUserVendedor.id = response.body()!!.idUsuario
                                profileUserVendedor.refreshToken = response.body()!!.refreshToken
                                profileUserVendedor.expirationToken = response.body()!!.accessTokenVencimiento

                                UserVendedor.getInstance().setProfile(profileUserVendedor)
                                FirebaseCrashlytics.getInstance()
                                    .setUserId(profileUserVendedor.id.toString())
                                FirebaseCrashlytics.getInstance().log(
                                    "Autologin vendedor."
                                )
                                Log.d(
                                    "AA1T",
                                    "Autologin vendedor."
                                )
                                Utils.suscribir_a_topico(
                                    this@ActivitySplash,
                                    2
                                )
                                startActivity(
                                    Intent(
                                        this@ActivitySplash,
                                        ActivityMiLocal::class.java
                                    )
                                )
                                finish()
                                return
                            } else {
                                // showError is called, and control then falls through to the
                                // finish below.
                                showError(getString(R.string.usuario_no_vendedor))
                            }
                            finish()
                            return
                        }
                    } else if (response.code() == 401) {
                        Toast.makeText(
                            this@ActivitySplash,
                            R.string.login_legacy_error_ir_a_login,
                            Toast.LENGTH_LONG
                        ).show()
                        // The session is cleared first, so the rejected token is not tried again
                        // on the next launch.
                        Utils.clearSession(this@ActivitySplash)
                        irALogin()
                        return
                    }
                    Toast.makeText(
                        this@ActivitySplash,
                        R.string.login_legacy_error,
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }


                // A network failure shows the same generic toast and closes the splash without
                // opening another screen.
                override fun onFailure(call: Call<ResponseLogin>, t: Throwable) {
                    Toast.makeText(
                        this@ActivitySplash,
                        R.string.login_legacy_error,
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            })
            // Returning here keeps the logged-in path below from running while the token login is
            // still in progress.
            return
        }

        //si ya estaba logueado

        //setear crashlytics y analytics por usuario
        //setear id local si corresponde
        val idLocal = Utils.getConfiguracion(act).usuario.idLocal
        val idUsuario = Utils.getConfiguracion(act).usuario.idUsuario
        FirebaseCrashlytics.getInstance().setUserId(idUsuario.toString())
        AnalyticsService.setUserId(act,idUsuario.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("idLocal", idLocal)

        val configuracionVendedor = Utils.getConfiguracion(act)
        val deviceInfo = Utils.getDeviceId(act)
        // The same device registration as the buyer path; it does not block and its result is
        // ignored.
        ApiUtils.getApiServiceVendedor().registerInfoDevice(
            AccessUtils.getAccessToken(), Utils.getTenant(),deviceInfo,
            RequestRegistrarDispositivo(null,configuracionVendedor.app.fcmToken,null,"android",null)
        ).enqueue(object: Callback<com.selbezo.responses.Response> {
            override fun onFailure(call: Call<com.selbezo.responses.Response>, t: Throwable) {
                //nada por agora
            }
            override fun onResponse(
                call: Call<com.selbezo.responses.Response>,
                response: Response<com.selbezo.responses.Response>
            ) {
                //TO-DO: en caso de error, mostrar algn mensaje
            }
        })

        Utils.suscribir_a_topico(act,2)
        startActivity(Intent(act, ActivityMiLocal::class.java))
        finish()
    }

    private fun irALogin() {
        // The login activity is started before this one finishes, so the app keeps a screen in the
        // foreground.
        startActivity(Intent(this, ActivityLogin::class.java))
        finish()
    }

}
