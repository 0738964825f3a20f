/*
 * Runs the app's startup sequence and reports its progress, failures and success through a
 * CallbackStartup. startupData resets the shared timing mark and error flag, waits for the
 * Firebase setup coroutine, starts a device registration and then calls the single startup
 * endpoint. That endpoint's data is merged into the stored ConfiguracionGeneral before onOK is
 * called. A separate chain (getConfiguration, then continueStart, then cargarCaracteristicas,
 * getRubros and getWizard) fetches the same kinds of data endpoint by endpoint. All methods share
 * the error flag as a first-failure latch, so one run raises at most one retry prompt from these
 * paths, and showRetryMessage turns that prompt into a restart or an exit.
 */
package com.selbezo.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.ConfiguracionApp
import com.selbezo.entities.ConfiguracionGeneral
import com.selbezo.entities.Rol
import com.selbezo.entities.Rubro
import com.selbezo.entities.adapter.LauncherAbortEvent
import com.selbezo.enums.Ambiente
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.requests.RequestGetHomeComprador
import com.selbezo.requests.RequestRegistrarDispositivo
import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.responses.ResponseTenantData
import com.selbezo.responses.startup.StartupData
import com.selbezo.responses.wizard.ResponseWizard
import com.selbezo.responses.wizard.ResponseWizardRole
import com.selbezo.services.AnalyticsService
import com.selbezo.ws.ApiUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.jaredrummler.android.device.DeviceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource

object StartupUtils {
    val TAG = "StartupUtils"
    /**
     * Set at the start of startupData. Every later log line dereferences it with !!, so calling
     * any method here before startupData throws NullPointerException.
     */
    private var startMark: TimeSource.Monotonic.ValueTimeMark? = null
    /**
     * Assigned in initializeFirebase and read by evaluarRemoteConfig, which skips all Remote
     * Config reading while this is still null.
     */
    var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Shared latch for the current run. Each failure path uses compareAndSet(false, true), so only
     * the first failure reports a retry. evaluarRemoteConfig also sets it on a launcher abort,
     * which stops getStartupUnificado from calling onOK.
     */
    var error: AtomicBoolean = AtomicBoolean(false)

    /**
     * In the code shown, log receives every progress message, retry is called at most once per run
     * through the error latch, and onOK signals that startup may continue.
     */
    interface CallbackStartup{
        fun log(log:String)
        fun retry(title: String, message: String)
        fun onError(message: String)
        fun onOK()
        fun onFinish()
    }

    // Flujo: Firebase → registro de dispositivo → startup unificado
    suspend fun startupData(context: Context, callbackStartup: CallbackStartup){
        // Taken before the first log call, because every later message prints the milliseconds
        // elapsed since this mark.
        startMark = TimeSource.Monotonic.markNow()
        // Clears the latch left by a previous attempt so this run can report its own first error.
        error.set(false)
        log("0ms. startupData", callbackStartup)
        // coroutineScope keeps startupData suspended until its children finish. The Firebase job
        // is joined before anything else runs. initializeFirebase only attaches task listeners, so
        // the join waits for the setup calls and not for the Remote Config or token results.
        coroutineScope {
            val firebaseJob = launch {
                initializeFirebase(context, callbackStartup)
            }
            firebaseJob.join()
            // Registro de dispositivo
            registerDevice(context, "", callbackStartup)
            // Endpoint unificado (config + caracteristicas + rubros + wizard)
            getStartupUnificado(context, callbackStartup)
        }
    }

    // Endpoint unificado
    // Reemplaza: getConfiguration + cargarCaracteristicas + getRubros + getWizard
    internal suspend fun getStartupUnificado(context: Context, callbackStartup: CallbackStartup){
        // Calls the suspending startup endpoint and picks one of four outcomes. A 200 with data
        // merges that data and may call onOK. A 200 without data goes to handleStartupError, a
        // non-200 code goes to handleStartupHttpError, and any thrown exception raises a
        // connection retry.
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getStartupUnificado endpoint", callbackStartup)
        val punto = System.nanoTime()

        try {
            val deviceId = Utils.getDeviceId(context)
            // The key is the MD5 of the device id concatenated with the clave_servicios string
            // resource; registerDevice and getRubros build the same value.
            val clave = Utils.md5(deviceId + context.getString(R.string.clave_servicios))
            val api = ApiUtils.getApiServiceVendedor()
            val multitenant = Utils.getTenant()

            val response = api.getStartup(multitenant, deviceId, clave, null)

            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getStartupUnificado response code: ${response.code()}", callbackStartup)

            // --- Procesar respuesta exitosa ---
            if (response.code() == 200) {
                val resp = response.body()
                val data = resp?.data
                log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getStartupUnificado resp is null: ${resp == null}, data is null: ${data == null}", callbackStartup)

                if(data != null){
                    log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. DATA: tenant=${data.tenant != null}, wizard=${data.wizard?.size ?: 0}, rubros=${data.rubros?.size ?: 0}, caracComp=${data.caracteristicasComprador?.size ?: 0}, caracVend=${data.caracteristicasVendedor?.size ?: 0}", callbackStartup)

                    // The stored configuration is loaded once, changed in memory by the three
                    // processing steps and written back in a single setConfiguracion call.
                    val configuracion = Utils.getConfiguracion(context)

                    // Procesar cada componente EN MEMORIA (strings, listas, etc.)
                    procesarTenantEnMemoria(context, data.tenant, configuracion, callbackStartup)
                    procesarCaracteristicasEnMemoria(data, configuracion, callbackStartup)
                    procesarRubrosEnMemoria(data.rubros, configuracion, callbackStartup)
                    // Saved before procesarWizard runs; that step only reads configuracion.usuario
                    // and stores the wizard roles in aat_app instead.
                    Utils.setConfiguracion(context, configuracion)

                    // Descargar archivos en background (no bloqueante, incluyendo wizard)
                    procesarWizard(context, data.wizard, configuracion, callbackStartup)

                    val puntoFinalizado = System.nanoTime()
                    // System.nanoTime differences are in nanoseconds; dividing by 1,000,000 gives
                    // milliseconds, for example 250,000,000 ns is logged as 250ms.
                    val tiempoTranscurrido = puntoFinalizado - punto
                    log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getStartupUnificado Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)

                    // Continuar el flujo (si no hubo error)
                    if(error.compareAndSet(false, false)){
                        log("getStartupUnificado Finish - continue login", callbackStartup)
                        callbackStartup.onOK()
                    }
                } else {
                    handleStartupError(context, callbackStartup, response.code(), "Startup data null")
                }
            } else {
                handleStartupHttpError(context, callbackStartup, response)
            }

        } catch (e: Exception) {
            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getStartupUnificado EXCEPTION: ${e.message}", callbackStartup)
            Log.e(TAG, "getStartupUnificado error", e)
            // Network or parsing exceptions land here; the retry is shown only if no earlier step
            // already reported one, and its text depends on whether Wi-Fi is connected.
            if(error.compareAndSet(false, true)){
                callbackStartup.retry(context.getString(R.string.splash_no_connection_title), getErrorConnectionMessage(context))
            }
        }
    }

    // Procesa solo los campos de configuración que se usan EN MEMORIA (sync)
    // El logotipo se carga después en background
    private fun procesarTenantEnMemoria(context: Context, tenant: ResponseTenantData?, configuracion: ConfiguracionGeneral, callbackStartup: CallbackStartup){
        // A null tenant leaves the configuration untouched.
        if(tenant != null){
            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. procesarTenantEnMemoria", callbackStartup)

            // Created when missing so the field assignments below have an object to write into.
            if(configuracion.app == null) configuracion.app = ConfiguracionApp()
            configuracion.pais = tenant.pais
            // A missing platform name is stored as an empty string rather than null.
            configuracion.app.plataforma = if(tenant.nombrePlataforma != null) tenant.nombrePlataforma else ""

            if(tenant.config != null){
                val versionCode = Utils.getConfigurationField(tenant.config, "versionCode_android")
                if(versionCode != null){
                    // A value that does not parse as a Long is ignored and the previous versionApp
                    // is kept, for example "12a" leaves it unchanged.
                    try { configuracion.app.versionApp = versionCode.toLong() } catch (_: Exception) {}
                }
                // Keys read through ?.let only overwrite a field when getConfigurationField
                // returns a value, so fields keep their earlier values when the result is null.
                Utils.getConfigurationField(tenant.config, "faq_url")?.let { configuracion.app.faqUrl = it }
                Utils.getConfigurationField(tenant.config, "tyc_url")?.let { configuracion.app.tycUrl = it }
                Utils.getConfigurationField(tenant.config, "slogan")?.let { configuracion.app.slogan = it }

                // Logotipo (solo el nombre para referencia, la imagen se carga en background)
                val logotipoUrl = Utils.getConfigurationField(tenant.config, "logotipo_url")
                if(logotipoUrl != null){
                    configuracion.app.logo = logotipoUrl
                    // Se lanza en una corrutina, no bloquea
                    CoroutineScope(Dispatchers.Main).launch {
                        com.bumptech.glide.Glide.with(context).load(ConstantesAAT.APIAAT_URL + logotipoUrl)
                            .circleCrop()
                            .into(object : com.bumptech.glide.request.target.CustomTarget<android.graphics.drawable.Drawable>() {
                                override fun onResourceReady(resource: android.graphics.drawable.Drawable, transition: com.bumptech.glide.request.transition.Transition<in android.graphics.drawable.Drawable>?) {
                                    // The loaded image is tinted and then applied only when the
                                    // context is an Activity whose current layout contains
                                    // lInfoPlataforma; otherwise the result is dropped.
                                    resource.setTintList(AppCompatResources.getColorStateList(context, R.color.primarySelectedColorSidebarHeader))
                                    (context as? Activity)?.let { activity ->
                                        val lInfoPlataforma = activity.findViewById<ConstraintLayout>(R.id.lInfoPlataforma)
                                        // A fresh drawable from the constant state is used as the
                                        // background; when constantState is null the background is
                                        // set to null.
                                        if (lInfoPlataforma != null) lInfoPlataforma.background = resource.constantState?.newDrawable()
                                    }
                                }
                                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                            })
                    }
                }

                Utils.getConfigurationField(tenant.config, "privacidad_url")?.let { configuracion.app.politicaPrivacidadUrl = it }
                Utils.getConfigurationField(tenant.config, "comprador_ir_a_vendedor_texto")?.let { configuracion.app.sidebarIrAVendedor = it }
                Utils.getConfigurationField(tenant.config, "vendedor_ir_a_comprador_texto")?.let { configuracion.app.vendedorIrAComprador = it }
                Utils.getConfigurationField(tenant.config, "mail_info")?.let { configuracion.app.mailContacto = it }
                Utils.getConfigurationField(tenant.config, "registracion_diasqueabre")?.let { configuracion.app.diasAbiertos = it }
                Utils.getConfigurationField(tenant.config, "registracion_vendedor_direccion_detalle")?.let { configuracion.app.registracionVendedorDireccionDetalle = it }
                Utils.getConfigurationField(tenant.config, "registracion_direccionejemplo")?.let { configuracion.app.registracionDireccionEjemplo = it }
                // Unlike the neighbouring fields, this is assigned directly, so a null result from
                // getConfigurationField replaces any earlier list setting with null.
                configuracion.app.listadoMultitenant = Utils.getConfigurationField(tenant.config, "listado_multitenant")
                Utils.getConfigurationField(tenant.config, "listado_multitenant_incluirtodos")?.let {
                    // Only "true" in any letter case or "1" gives true; any other text, such as
                    // "yes", gives false.
                    configuracion.app.listadoMultitenantIncluirTodos = it.equals("true", ignoreCase = true) || it == "1"
                }
                Utils.getConfigurationField(tenant.config, "listado_multitenant_defaultindex")?.let {
                    // Any value that is not an integer, for example "first", stores -1.
                    try { configuracion.app.listadoMultitenantDefaultIndex = it.toInt() } catch (_: Exception) { configuracion.app.listadoMultitenantDefaultIndex = -1 }
                }
                Utils.getConfigurationField(tenant.config, "video_enabled")?.let {
                    val value = it.trim().lowercase(Locale.ROOT)
                    // The value is trimmed and lowercased first, so " NO " disables video, while
                    // an empty string or any other word leaves it enabled.
                    configuracion.app.videoEnabled = (value != "false" && value != "0" && value != "no")
                }
                Utils.getConfigurationField(tenant.config, "premium_anuncio_vendedor_id")?.let { configuracion.app.premiumAnuncioVendedor = it }
            }
        }
    }

    // Procesa solo las listas de características EN MEMORIA
    private fun procesarCaracteristicasEnMemoria(data: StartupData, configuracion: ConfiguracionGeneral, callbackStartup: CallbackStartup){
        // Each list is copied into a new ArrayList. A null list keeps the previous value; vendor
        // characteristics go to caracteristicasList and buyer characteristics to
        // caracteristicasFiltroBusqueda.
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. procesarCaracteristicasEnMemoria", callbackStartup)
        data.caracteristicasVendedor?.let { configuracion.caracteristicasList = ArrayList(it) }
        data.caracteristicasComprador?.let { configuracion.caracteristicasFiltroBusqueda = ArrayList(it) }
    }

    // Procesa solo las listas de rubros EN MEMORIA
    private fun procesarRubrosEnMemoria(rubros: List<Rubro>?, configuracion: ConfiguracionGeneral, callbackStartup: CallbackStartup){
        // A null or empty list keeps the rubros already stored.
        if(rubros != null && rubros.isNotEmpty()){
            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. procesarRubrosEnMemoria", callbackStartup)
            configuracion.rubroList = ArrayList(rubros)
        }
    }

    // Procesa el wizard: guarda referencia y descarga archivos en background
    private fun procesarWizard(context: Context, wizard: List<ResponseWizardRole>?, configuracion: ConfiguracionGeneral, callbackStartup: CallbackStartup){
        // Skipped when the response has no wizard. Otherwise it runs only when there is no user
        // yet or the user's mostrar_wizard flag is set.
        if(wizard != null){
            if (configuracion.usuario == null || configuracion.usuario.mostrar_wizard) {
                log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. procesarWizard", callbackStartup)
                // Roles are matched by their exact name, and only the first match of each is used.
                // The role is stored in aat_app before its image download starts, so readers see
                // the data even while files are still loading.
                wizard.find { it.name == "comprador" }?.let { wizardComprador ->
                    aat_app.responseWizardComprador = wizardComprador
                    // Descarga de imágenes en background (no bloquea)
                    CoroutineScope(Dispatchers.Main).launch {
                        ConfiguracionUtils.procesarWizardComprador(context, wizardComprador)
                    }
                }
                wizard.find { it.name == "vendedor" }?.let { wizardVendedor ->
                    aat_app.responseWizardVendedor = wizardVendedor
                    // Descarga de imágenes en background (no bloquea)
                    CoroutineScope(Dispatchers.Main).launch {
                        ConfiguracionUtils.procesarWizardVendedor(context, wizardVendedor)
                    }
                }
            } else {
                log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. procesarWizard - NO SE PROCESA (wizard ya visto)", callbackStartup)
            }
        }
    }

    // Manejo de error unificado
    private fun handleStartupError(context: Context, callbackStartup: CallbackStartup, code: Int, mensaje: String){
        // Reports to analytics and raises a retry only for the first failure of the run. The
        // formatted message receives "Startup", the HTTP code and the given text.
        if(error.compareAndSet(false, true)){
            AnalyticsService.sendSplashErrors(context, "Startup", code, mensaje)
            callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Startup", code.toString(), mensaje))
        }
    }

    /**
     * The error body is parsed as a NewResponse. A non-null message is shown as is with "
     * (Startup)" appended; a null message or a parse exception falls back to the generic formatted
     * text with the code and, for exceptions, the exception message.
     */
    private fun <T> handleStartupHttpError(context: Context, callbackStartup: CallbackStartup, response: Response<T>){
        if(error.compareAndSet(false, true)){
            val errorBody = response.errorBody()
            if(errorBody != null) {
                try {
                    val gson = Gson()
                    val respJson: NewResponse = gson.fromJson(errorBody.charStream(), NewResponse::class.java)
                    if(respJson.message != null){
                        AnalyticsService.sendSplashErrors(context, "Startup", response.code(), respJson.message)
                        callbackStartup.retry(context.getString(R.string.splash_error_title), "${respJson.message} " + "(Startup)")
                    } else {
                        AnalyticsService.sendSplashErrors(context, "Startup", response.code(), "")
                        callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Startup", response.code().toString(), ""))
                    }
                } catch (e: Exception){
                    AnalyticsService.sendSplashErrors(context, "Startup", response.code(), e.message)
                    callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Startup", response.code().toString(), e.message))
                }
            } else {
                AnalyticsService.sendSplashErrors(context, "Startup", response.code(), "")
                callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Startup", response.code().toString(), ""))
            }
        }
    }

    /**
     * Does not wait for any Firebase result: it configures Remote Config, attaches listeners and
     * returns. The listeners run later, so evaluarRemoteConfig and the token-based registration
     * can run at the same time as getStartupUnificado.
     */
    internal suspend fun initializeFirebase(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. initializeFirebase get Remote Config", callbackStartup)
        val punto = System.nanoTime()

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Cached values are reused for 720 seconds (12 minutes) before a new fetch, and each fetch
        // gives up after 30 seconds.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(720)
            .setFetchTimeoutInSeconds(30).build()
        // The settings task is started and not awaited before fetchAndActivate is called.
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)

        mFirebaseRemoteConfig!!.fetchAndActivate()
            .addOnCompleteListener { task ->
                val puntoFinalizado = System.nanoTime()
                val tiempoTranscurrido = puntoFinalizado - punto
                if (task.isSuccessful) {
                    log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. initializeFirebase. get Remote Config OK (${tiempoTranscurrido/1000000}ms)", callbackStartup)

                    // Evaluar Remote Config una vez activado
                    CoroutineScope(Dispatchers.IO).launch {
                        evaluarRemoteConfig(context, callbackStartup)
                    }
                } else {
                    log("Error al hacer fetchAndActivate. " + task.exception?.message, callbackStartup)
                }
            }.addOnFailureListener {
                log("Error al hacer fetchAndActivate", callbackStartup)
            }

        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. initializeFirebase. getToken start", callbackStartup)
        val puntoTokenFirebase = System.nanoTime()
        // If the token task fails, nothing is stored and no second registration is made.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            val puntoTokenFirebase2 = System.nanoTime()
            val tiempoTranscurrido2 = puntoTokenFirebase2 - puntoTokenFirebase
            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. initializeFirebase. getToken OK (${tiempoTranscurrido2/1000000}ms)", callbackStartup)
            val token = task.result
            // Guardar el token y registrar el dispositivo con su modelo
            Utils.updateConfiguracion(context, 3, null, null, null, token, null, null, null)
            try{
                // The device name is resolved asynchronously. When info is present the description
                // becomes marketName(model); otherwise it stays empty, and registration is
                // launched in both cases.
                DeviceName.with(context).request { `info`, `error` ->
                    var descripcion = ""
                    if (info != null){
                        descripcion = "${info.marketName}(${info.model})"
                    }
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        registerDevice(context, descripcion, callbackStartup)
                    }
                }
            } catch (_: Exception){
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    registerDevice(context, "", callbackStartup)
                }
            }
        }
    }

    /**
     * Every progress message goes both to Logcat under TAG and to the caller's callback.
     */
    internal fun log(message: String, callbackStartup: CallbackStartup){
        Log.i(TAG, message)
        callbackStartup.log(message)
    }

    @Throws(InterruptedException::class)
    private suspend fun continueStart(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. start with other endpoints", callbackStartup)
        runBlocking {
            cargarCaracteristicas(context, callbackStartup)
            getRubros(context, callbackStartup)
            getWizard(context, callbackStartup)
        }
    }

    /**
     * Reads Remote Config after activation. A non-empty launcher_abort value posts a sticky
     * LauncherAbortEvent, sets the error flag and returns before the URL override and
     * configuration update run.
     */
    internal suspend fun evaluarRemoteConfig(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. evaluarRemoteConfig", callbackStartup)
        val punto = System.nanoTime()
        if(mFirebaseRemoteConfig != null) {
            val launcherAbort = mFirebaseRemoteConfig!!.getString("launcher_abort")
            if(launcherAbort != null && launcherAbort.isNotEmpty()){
                // Como el evento se envía post Sticky, se recibirá cuando la App esté lista para recibirlo
                EventBus.getDefault().postSticky(LauncherAbortEvent(launcherAbort))
                error.set(true)
                return
            }
            // A non-empty api_prod_url replaces the PROD environment URL; an empty value keeps the
            // current one.
            val urlAmbiente = mFirebaseRemoteConfig!!.getString("api_prod_url")
            if(urlAmbiente != null && urlAmbiente.isNotEmpty()){
                Ambiente.PROD.setUrlProd(urlAmbiente)
            }
            // Actualizar configuración directamente sin coroutine
            Utils.updateConfiguracion(context, 2, null, null, mFirebaseRemoteConfig, null, null, null, null)
        }

        val puntoFinalizado = System.nanoTime()
        val tiempoTranscurrido = puntoFinalizado - punto
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. evaluarRemoteConfig. Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)
    }

    /**
     * Builds and enqueues the registration request. The role is filled in only when chooseTypeBuy
     * is set: buyer mode with minorista gives COMPRADOR_MINORISTA, buyer mode without it gives
     * COMPRADOR_MAYORISTA, and seller mode gives VENDEDOR.
     */
    internal suspend fun registerDevice(context: Context, dispositivoDescripcion:String, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. registerDevice", callbackStartup)
        val punto = System.nanoTime()
        val configuracion = Utils.getConfiguracion(context)
        val requestDispositivo = RequestRegistrarDispositivo()
        if(configuracion.chooseTypeBuy){
            // Reads the stored configuration a second time; its usuario must be non-null whenever
            // chooseTypeBuy is true.
            if(Utils.getConfiguracion(context).usuario.modo_comprador){
                if(configuracion.minorista){
                    requestDispositivo.rol = Rol.COMPRADOR_MINORISTA.name
                }else{
                    requestDispositivo.rol = Rol.COMPRADOR_MAYORISTA.name
                }
            }else{
                requestDispositivo.rol = Rol.VENDEDOR.name
            }
        }
        // The SDK level is always appended, so an empty description is sent as " SDK: 34" on API
        // 34.
        requestDispositivo.dispositivoDesc = dispositivoDescripcion + " SDK: " + Build.VERSION.SDK_INT
        // Before the token listener has stored a token, this sends whatever fcmToken the saved
        // configuration holds.
        requestDispositivo.pushToken = configuracion.app.fcmToken
        requestDispositivo.clave = Utils.md5(Utils.getDeviceId(context)+context.getString(R.string.clave_servicios))
        requestDispositivo.platform = "android"
        val call = ApiUtils.getApiServiceVendedor().registerInfoDevice(AccessUtils.getAccessToken(),
            Utils.getTenant(),
            Utils.getDeviceId(context),
            requestDispositivo)
        // enqueue returns immediately; the result is only logged and never touches the error flag
        // or the callback's retry.
        call.enqueue(object: retrofit2.Callback<com.selbezo.responses.Response>{
            override fun onResponse(
                call: retrofit2.Call<com.selbezo.responses.Response>,
                response: retrofit2.Response<com.selbezo.responses.Response>
            ) {
                val puntoFinalizado = System.nanoTime()
                val tiempoTranscurrido = puntoFinalizado - punto
                log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. registerDevice. Finish code ${response.code()} (${tiempoTranscurrido/1000000}ms)", callbackStartup)
            }

            override fun onFailure(call: retrofit2.Call<com.selbezo.responses.Response>, t: Throwable) {
                log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. registerDevice. Error: ${t.message}", callbackStartup)
            }
        })
    }

    /**
     * Fetches vendor characteristics and then buyer characteristics. A 200 response whose body has
     * errorCode 0 is stored through updateConfiguracion with types 1 and 4. A 200 response with
     * any other errorCode, or with no body, is ignored without an error.
     */
    internal suspend fun cargarCaracteristicas(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. cargarCaracteristicas", callbackStartup)
        val puntoCaracteristicas1 = System.nanoTime()
        try{
            val responseCaracteristicasVendedor = ApiUtils.getApiServiceVendedor().getAllCaracteristicasAnonymus(Utils.getTenant(), context.getString(R.string.ws_caracteristicas_filtro_vendedor), Utils.getOldClave(context), Utils.getDeviceId(context))
            if(responseCaracteristicasVendedor.code() == 200){
                val responseData = responseCaracteristicasVendedor .body()
                if(responseData != null && responseData .errorCode == 0){
                    Utils.updateConfiguracion(context, 1, null, responseData.data, null, null, null, null, null)
                    val puntoFinalizado = System.nanoTime()
                    val tiempoTranscurrido = puntoFinalizado - puntoCaracteristicas1
                    log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. cargarCaracteristicas VEND. Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)
                }
            } else {
                // A non-200 vendor response trips the latch, but execution continues, so the buyer
                // request is still sent afterwards.
                if(error.compareAndSet(false, true)){
                    val errorBody = responseCaracteristicasVendedor.errorBody()
                    if(errorBody == null) {
                        AnalyticsService.sendSplashErrors(context, "Carac Vend", responseCaracteristicasVendedor.code(), "")
                        callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Carac Vend", responseCaracteristicasVendedor.code().toString(), ""))
                    } else{
                        try{
                            val respJson = Gson().fromJson(errorBody.charStream(), NewResponse::class.java)
                            if(respJson.message != null){
                                AnalyticsService.sendSplashErrors(context, "Carac Vend", responseCaracteristicasVendedor.code(), respJson.message)
                                callbackStartup.retry(context.getString(R.string.splash_error_title), "${respJson.message} " + "(\"Carac Vend)")
                            } else {
                                AnalyticsService.sendSplashErrors(context, "Carac Vend", responseCaracteristicasVendedor.code(), "")
                                callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Carac Vend", responseCaracteristicasVendedor.code().toString(), ""))
                            }
                        } catch (e: Exception){
                            AnalyticsService.sendSplashErrors(context, "Carac Vend", responseCaracteristicasVendedor.code(), e.message)
                            callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Carac Vend", responseCaracteristicasVendedor.code().toString(), e.message))
                        }
                    }
                }
            }
            // Timing for the buyer request starts here, separate from the vendor timing.
            val puntoCaracteristicas2 = System.nanoTime()
            val responseCaracteristicaComprador = ApiUtils.getApiServiceVendedor().getAllCaracteristicasAnonymus(Utils.getTenant(), context.getString(R.string.ws_caracteristicas_filtro_comprador), Utils.getOldClave(context), Utils.getDeviceId(context))
            if(responseCaracteristicaComprador.code() == 200){
                val responseData = responseCaracteristicaComprador .body()
                if(responseData != null && responseData .errorCode == 0){
                    Utils.updateConfiguracion(context, 4, null, null, null, null, responseData.data, null, null)
                    val puntoFinalizado = System.nanoTime()
                    val tiempoTranscurrido = puntoFinalizado - puntoCaracteristicas2
                    log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. cargarCaracteristicas COMP. Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)
                }
            } else {
                // After a vendor failure the latch is already set, so a buyer failure here is
                // neither reported to analytics nor shown.
                if(error.compareAndSet(false, true)){
                    val errorBody = responseCaracteristicaComprador.errorBody()
                    if(errorBody == null) {
                        AnalyticsService.sendSplashErrors(context, "Carac Compr", responseCaracteristicaComprador.code(), "")
                        callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Carac Compr", responseCaracteristicaComprador.code().toString(), ""))
                    } else{
                        try{
                            val respJson = Gson().fromJson(errorBody.charStream(), NewResponse::class.java)
                            if(respJson.message != null){
                                AnalyticsService.sendSplashErrors(context, "Carac Compr", responseCaracteristicaComprador.code(), respJson.message)
                                callbackStartup.retry(context.getString(R.string.splash_error_title), "${respJson.message} " + "(\"Carac Compr)")
                            } else {
                                AnalyticsService.sendSplashErrors(context, "Carac Compr", responseCaracteristicaComprador.code(), "")
                                callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Carac Compr", responseCaracteristicaComprador.code().toString(), ""))
                            }
                        } catch (e: Exception){
                            AnalyticsService.sendSplashErrors(context, "Carac Compr", responseCaracteristicaComprador.code(), e.message)
                            callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Carac Compr", responseCaracteristicaComprador.code().toString(), e.message))
                        }
                    }
                }
            }
        } catch (e: Exception){
            // An exception from either request skips the remaining work and raises the connection
            // retry if the latch is still clear.
            if(error.compareAndSet(false, true)){
                callbackStartup.retry(context.getString(R.string.splash_no_connection_title), getErrorConnectionMessage(context))
            }
        }
    }

    /**
     * Fetches rubros from the anonymous buyer home endpoint, sending the device id and the same
     * MD5 key as the startup call.
     */
    internal suspend fun getRubros(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getRubros", callbackStartup)
        val punto = System.nanoTime()
        val requestGetHomeComprador = RequestGetHomeComprador()
        requestGetHomeComprador.valor = Utils.getDeviceId(context)
        requestGetHomeComprador.clave = Utils.md5(requestGetHomeComprador.valor + context.getString(R.string.clave_servicios))
        try{
            val response = ApiUtils.getApiServiceVendedor().getHomeCompradorAnonymusSuspend(
                Utils.getTenant(), Utils.getDeviceId(context), Utils.md5(requestGetHomeComprador.valor + context.getString(R.string.clave_servicios))
            )
            if (response.code() == 200){
                val resp: ResponseGetHomeComprador? = response.body()
                if(resp != null){
                    val rubroList = resp.rubros
                    if(resp.errorCode == 0 && rubroList != null){
                        // An empty list or a non-zero errorCode leaves the stored rubros unchanged
                        // and reports no error.
                        if (rubroList.isNotEmpty()) {
                            // Actualizar en configuración
                            Utils.updateConfiguracion(context, 6, null, null, null, null, null, null, rubroList)

                            // Actualizar la variable en memoria
                            val configuracion = Utils.getConfiguracion(context)
                            // Besides the updateConfiguracion call, the list is also written into
                            // a freshly loaded configuration and saved, so both stores hold the
                            // new rubros.
                            configuracion.rubroList = ArrayList(rubroList)
                            Utils.setConfiguracion(context, configuracion)

                            val puntoFinalizado = System.nanoTime()
                            val tiempoTranscurrido = puntoFinalizado - punto
                            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getRubros Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)
                        }
                    }
                } else{
                    // A 200 response with no body counts as a failure and raises a retry.
                    if(error.compareAndSet(false, true)){
                        AnalyticsService.sendSplashErrors(context, "Rub", response.code(), "")
                        callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Rub", response.code().toString(), ""))
                    }
                }
            } else{
                if(error.compareAndSet(false, true)){
                    val errorBody = response.errorBody()
                    if(errorBody == null){
                        AnalyticsService.sendSplashErrors(context, "Rub", response.code(), "")
                        callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Rub", response.code().toString(), ""))
                    } else {
                        try {
                            val respJson = Gson().fromJson(errorBody.charStream(), NewResponse::class.java)
                            if(respJson.message != null) {
                                AnalyticsService.sendSplashErrors(context, "Rub", response.code(), respJson.message)
                                callbackStartup.retry(context.getString(R.string.splash_error_title), "${respJson.message} " + "(Rub)")
                            } else {
                                AnalyticsService.sendSplashErrors(context, "Rub", response.code(), "")
                                callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Rub", response.code().toString(), ""))
                            }
                        } catch (e: Exception) {
                            AnalyticsService.sendSplashErrors(context, "Rub", response.code(), e.message)
                            callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Rub", response.code().toString(), e.message))
                        }
                    }
                }
            }
        } catch (e: Exception){
            if(error.compareAndSet(false, true)){
                callbackStartup.retry(context.getString(R.string.splash_no_connection_title), getErrorConnectionMessage(context))
            }
        }
    }

    /**
     * Fetches tenant configuration. On a 200 response the body, even if null, is stored as update
     * type 5 and the per-endpoint chain continues through continueStart. Other codes and
     * exceptions use the same latch and retry pattern as the other loaders.
     */
    private suspend fun getConfiguration(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getConfiguration endpoint", callbackStartup)
        val punto = System.nanoTime()
        try{
            val tenantRequest = Utils.getTenant()
            val responseConfiguration = ApiUtils.getApiServiceVendedor().getConfiguration(tenantRequest)
            if(responseConfiguration.code() == 200){
                val responseData = responseConfiguration .body()
                Utils.updateConfiguracion(context, 5, null, null, null, null, null, responseData, null)
                val puntoFinalizado = System.nanoTime()
                val tiempoTranscurrido = puntoFinalizado - punto
                log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getConfiguration. Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)
                continueStart(context, callbackStartup)
            } else {
                if(error.compareAndSet(false, true)){
                    val errorBody = responseConfiguration.errorBody()
                    if(errorBody == null) {
                        AnalyticsService.sendSplashErrors(context, "Ten", responseConfiguration.code(), "")
                        callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Ten", responseConfiguration.code().toString(), ""))
                    } else{
                        try{
                            val respJson = Gson().fromJson(errorBody.charStream(), NewResponse::class.java)
                            if(respJson.message != null) {
                                AnalyticsService.sendSplashErrors(context, "Ten", responseConfiguration.code(), respJson.message)
                                callbackStartup.retry(context.getString(R.string.splash_error_title), "${respJson.message} " + "(Ten)")
                            } else {
                                AnalyticsService.sendSplashErrors(context, "Ten", responseConfiguration.code(), "")
                                callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Ten", responseConfiguration.code().toString(), ""))
                            }
                        } catch (e: Exception) {
                            AnalyticsService.sendSplashErrors(context, "Ten", responseConfiguration.code(), e.message)
                            callbackStartup.retry(context.getString(R.string.splash_error_title), context.getString(R.string.splash_error_unknown, "Ten", responseConfiguration.code().toString(), e.message))
                        }
                    }
                }
            }
        } catch (e: Exception){
            if(error.compareAndSet(false, true)){
                callbackStartup.retry(context.getString(R.string.splash_no_connection_title), getErrorConnectionMessage(context))
            }
        }
    }

    /**
     * Chooses the no-connection text by network type: the Wi-Fi message when Wi-Fi is connected,
     * otherwise the mobile data message.
     */
    private fun getErrorConnectionMessage(context: Context):String{
        if(AndroidUtils.isWifiConnected(context)){
            return context.getString(R.string.splash_no_connection_wifi)
        }
        return context.getString(R.string.splash_no_connection_data)
    }

    /**
     * Uses the same rule as procesarWizard: the wizard is fetched only when there is no user or
     * mostrar_wizard is set.
     */
    internal suspend fun getWizard(context: Context, callbackStartup: CallbackStartup){
        log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getWizard", callbackStartup)
        val punto = System.nanoTime()
        val configuracion = Utils.getConfiguracion(context)
        if (configuracion.usuario == null || configuracion.usuario.mostrar_wizard) {
            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getWizard endpoint", callbackStartup)
            try{
                val response = ApiUtils.getApiService().getWizard(Utils.getTenant(), null)
                if (response.code() == 200){
                    val resp: ResponseWizard? = response.body()
                    if(resp != null){
                        // Stores and downloads each role exactly as procesarWizard does, matching
                        // the names "comprador" and "vendedor".
                        resp.data.find { it.name == "comprador" }?.let { wizardComprador ->
                            aat_app.responseWizardComprador = wizardComprador
                            // Descarga de imágenes en background (no bloquea)
                            CoroutineScope(Dispatchers.Main).launch {
                                ConfiguracionUtils.procesarWizardComprador(context, wizardComprador)
                            }
                        }
                        resp.data.find { it.name == "vendedor" }?.let { wizardVendedor ->
                            aat_app.responseWizardVendedor = wizardVendedor
                            // Descarga de imágenes en background (no bloquea)
                            CoroutineScope(Dispatchers.Main).launch {
                                ConfiguracionUtils.procesarWizardVendedor(context, wizardVendedor)
                            }
                        }
                    }
                    val puntoFinalizado = System.nanoTime()
                    val tiempoTranscurrido = puntoFinalizado - punto
                    log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getWizard Finish (${tiempoTranscurrido/1000000}ms)", callbackStartup)
                } else {
                    // Wizard failures are only sent to analytics, with code 0 for exceptions. They
                    // neither set the error flag nor call retry, so they cannot block startup.
                    AnalyticsService.sendSplashErrors(context, "Wizard", response.code(), "")
                }
            } catch (e: Exception){
                AnalyticsService.sendSplashErrors(context, "Wizard", 0, e.message)
            }
        } else {
            log("${startMark!!.elapsedNow().inWholeMilliseconds} ms. getWizard NO SE DESCARGA", callbackStartup)
        }
    }

    /**
     * Shows the connection error dialog. The primary option restarts the same Activity class after
     * a 100 ms delay and finishes the current instance. The secondary option closes every activity
     * in the task through finishAffinity.
     */
    fun showRetryMessage(activity: AppCompatActivity, title: String, message: String){
        Utils.informarErrorConexion(activity.supportFragmentManager, activity, title, message, object: CustomDialogFragment.ICustomDialogCallback{
            override fun onPrimaryOptionClicked() {
                Handler(Looper.getMainLooper()).postDelayed({
                    activity.startActivity(Intent(activity, activity.javaClass))
                    activity.finish()
                }, 100)
            }

            override fun onSecondaryOptionClicked() {
                activity.finishAffinity()
            }
            override fun onThirdOptionClicked() {}
            override fun onClose() {}
        }, false)
    }
}
