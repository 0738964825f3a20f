/*
 * Runs the seller login screen. The stored configuration supplies the welcome text, the logo and a
 * tappable "tocá acá" link that switches the app to buyer mode. Submitting sends the credentials
 * to the login endpoint. A non-buyer account then needs a second call confirming its store belongs
 * to the tenant; only after that is the profile put in UserVendedor, the login data saved, token
 * refresh scheduled and ActivityMiLocal opened. Password recovery goes through a manual dialog or
 * through DialogRecuperarContraseniaVendedor and ActivityRecuperaPassVendedor, whose result is fed
 * back into login. The tenant configuration is fetched in the background when no country is
 * stored.
 */
package com.selbezo.frontend

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.ProfileUserVendedor
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.frontend.recuperarcontraseniavendedor.ActivityRecuperaPassVendedor
import com.selbezo.frontend.recuperarcontraseniavendedor.DialogRecuperarContraseniaVendedor
import com.selbezo.requests.RequestLoginUser
import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseLogin
import com.selbezo.responses.ResponsePerteneceLocal
import com.selbezo.responses.ResponseTenant
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.JobUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityLogin : ActivityCustomVendedor(), View.OnClickListener {

    companion object {
        /**
         * Request code used when starting ActivityRecuperaPassVendedor for a result;
         * onActivityResult handles only this code.
         */
        private const val ACT_RECUPERA = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_login_rediseno, null))

        findViewById<View>(R.id.tv_olvidaste_contrasena).setOnClickListener(this)
        findViewById<View>(R.id.btn_iniciar_sesion).setOnClickListener(this)
        findViewById<View>(R.id.tv_crear_cuenta).setOnClickListener(this)

        val configuracion = Utils.getConfiguracion(this)

        // Texto con "tocá acá" en negrita y clickeable al final
        val tvComprador = findViewById<TextView>(R.id.tv_vendedor_comprador_spannable)
        // The configured text falls back to a string resource when null. It is trimmed so exactly
        // one space comes before the bold suffix.
        val textoInicial = (configuracion.app.vendedorIrAComprador
            ?: getString(R.string.login_no_tenes_local)).trim()
        val textoCompleto = "$textoInicial toc\u00e1 ac\u00e1"
        // The bold, clickable range is the fixed suffix at the end. For example, an initial text
        // of "abc" gives "abc tocá acá" (length 12); the suffix has 8 characters, so the range is
        // 4 to 12.
        val inicioNegrita = textoCompleto.length - "toc\u00e1 ac\u00e1".length
        val finNegrita = textoCompleto.length
        val spannable = SpannableString(textoCompleto)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                handleVerCompradorClick()
            }
            // The link is drawn without underline, in the primary color and on a transparent
            // background, instead of the default link style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ActivityLogin, R.color.color_primary)
                ds.bgColor = Color.TRANSPARENT
                ds.typeface = ds.typeface
            }
        }
        // The spans are set only when the range lies inside the string; otherwise the text is
        // shown plain.
        if (inicioNegrita in 0..<finNegrita && finNegrita <= textoCompleto.length) {
            spannable.setSpan(clickSpan, inicioNegrita, finNegrita, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), inicioNegrita, finNegrita, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvComprador.text = spannable
        // The ClickableSpan only gets taps with LinkMovementMethod. The transparent highlight
        // stops the tapped range from being tinted.
        tvComprador.movementMethod = LinkMovementMethod.getInstance()
        tvComprador.highlightColor = Color.TRANSPARENT

        val txtWelcome = findViewById<TextView>(R.id.txt_welcome)
        txtWelcome.text = getString(R.string.iniciar_sesion_bienvenido, configuracion.app.slogan)

        // The null check is kept even though the type says non-null. A null or empty logo shows
        // the bundled drawable; otherwise Glide loads the configured logo into the same view.
        @Suppress("SENSELESS_COMPARISON")
        if (configuracion.app.logo == null || configuracion.app.logo.isEmpty()) {
            val imgLogo = findViewById<AppCompatImageView>(R.id.img_logo)
            imgLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_name_splash))
        } else {
            Glide.with(this).load(configuracion.app.logo).into(findViewById<ImageView>(R.id.img_logo))
        }

        // Runs last and returns at once; the fetch happens on a background coroutine.
        getConfiguration()
    }

    /**
     * The progress dialog that login shows is hidden whenever the screen leaves the foreground, so
     * it is not left over this activity.
     */
    override fun onPause() {
        hideProgressDialog()
        super.onPause()
    }

    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_olvidaste_contrasena) {
            // Only the exact value "manual" opens DialogRecuperarContrasenia; any other value,
            // null included, uses the seller recovery dialog.
            if (Utils.getConfiguracion(this).app.recuperarPasswordVendedorModo == "manual") {
                DialogRecuperarContrasenia(this).show()
            } else {
                abrirDialogRecuperarContrasenia()
            }
        } else if (id == R.id.btn_iniciar_sesion) {
            // The predicate trims spaces and control characters from both ends. Empty results are
            // rejected inside login.
            val usuario = findViewById<EditText>(R.id.et_usuario).text.toString().trim { it <= ' ' }
            val clave = findViewById<EditText>(R.id.et_pass).text.toString().trim { it <= ' ' }
            login(usuario, clave)
        } else if (id == R.id.tv_crear_cuenta) {
            val intent = Intent(this, ActivityRegistracionIntro::class.java)
            intent.putExtra("from_login", true)
            startActivity(intent)
        }
    }

    // Pasa al modo comprador y abre la pantalla principal
    private fun handleVerCompradorClick() {
        val config = Utils.getConfiguracion(this)
        // Buyer mode is saved to the configuration before the main screen starts. finishAffinity
        // then closes this activity and those below it in the task, so Back does not return to
        // login. The topic argument is 1 here, against 2 after a seller login.
        config.usuario.modo_comprador = true
        Utils.setConfiguracion(this, config)
        val intent = Intent(this@ActivityLogin, ActivityMainRedesign::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        Utils.suscribir_a_topico(this@ActivityLogin, 1)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * The recovery dialog reports through a callback. Success starts ActivityRecuperaPassVendedor
     * with ACT_RECUPERA, and its result comes back in onActivityResult. Errors show an error
     * dialog and stay on this screen.
     */
    private fun abrirDialogRecuperarContrasenia() {
        val actDialog = DialogRecuperarContraseniaVendedor()

        actDialog.setCallback(object : DialogRecuperarContraseniaVendedor.IPopupPasswordCallback {
            override fun onSuccess(message: String?, emailEnabled: Boolean?, textToSend: String) {
                val intent = Intent(this@ActivityLogin, ActivityRecuperaPassVendedor::class.java)
                val bundle = Bundle()
                bundle.putSerializable("message", message)
                // "emailEnabled" is put only when it is true, so the recovery screen finds the key
                // missing for both false and null.
                if (emailEnabled != null && emailEnabled) {
                    bundle.putSerializable("emailEnabled", emailEnabled)
                }
                bundle.putSerializable("textToSend", textToSend)
                intent.putExtras(bundle)
                startActivityForResult(intent, ACT_RECUPERA)
            }

            override fun onError(message: String?) {
                Utils.showCustomDialog(supportFragmentManager, "No se pudo recuperar la cuenta", message, true, getString(R.string.aceptar), null, R.drawable.dialog_error, true, null)
            }
        })

        actDialog.show(supportFragmentManager, null)
    }
    override fun onBackPressed() {
        val salirApp = intent.getBooleanExtra("from_notificacion", false)
        if (salirApp) {
            // Opened from a notification, Back behaves normally. Otherwise a confirmation dialog
            // is shown first.
            super.onBackPressed()
        } else {
            Utils.confirmacion(
                supportFragmentManager,
                getString(R.string.confirm_Salir),
                object : CustomDialogFragment.ICustomDialogCallback {
                    override fun onPrimaryOptionClicked() {
                        finish()
                        // After finish(), a timer whose duration equals its interval fires
                        // onFinish once, after 200 ms. That call ends the whole process with
                        // System.exit(0).
                        val contador = object : CountDownTimer(200, 200) {
                            override fun onTick(l: Long) {}

                            override fun onFinish() {
                                System.exit(0)
                            }
                        }
                        contador.start()
                    }

                    override fun onSecondaryOptionClicked() {}
                    override fun onThirdOptionClicked() {}

                    override fun onClose() {}
                })
        }
    }

    /**
     * Three cases are handled. Returned data with a password logs in again with the returned id
     * and password. Data without a password does nothing. No data reopens recovery: result code 5
     * gives the manual dialog, and any other code the seller dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == ACT_RECUPERA) {
            if (data != null) {
                if (data.getStringExtra(ActivityRecuperaPassVendedor.EXTRA_PASSWORD) != null) {
                    // When a password is present, the email and id extras must be present too, or
                    // the non-null assertions throw.
                    val email = data.getStringExtra(ActivityRecuperaPassVendedor.EXTRA_EMAIL)!!
                    val id = data.getStringExtra(ActivityRecuperaPassVendedor.EXTRA_ID)!!
                    val password = data.getStringExtra(ActivityRecuperaPassVendedor.EXTRA_PASSWORD)!!
                    recoverUserByLocal(email, id, password)
                }
            } else {
                if (resultCode == 5) { // Código 5: recuperación manual
                    DialogRecuperarContrasenia(this).show()
                } else {
                    abrirDialogRecuperarContrasenia()
                }
            }
        }
    }


    /**
     * Empty fields stop the login with a toast and no request. Otherwise the request also carries
     * the device id and the stored FCM token. ActivityListaOfertasVendedor.anularDatos() is called
     * before the call is queued.
     */
    private fun login(email: String, password: String) {
        if (email.isEmpty()) {
            Toast.makeText(this, getString(R.string.validacion_Usuario), Toast.LENGTH_SHORT).show()
            return
        }

        if (password.isEmpty()) {
            Toast.makeText(this, getString(R.string.validacion_Clave), Toast.LENGTH_SHORT).show()
            return
        }

        val configuracion = Utils.getConfiguracion(this)
        val user = RequestLoginUser()
        user.email = email
        user.password = password
        user.imei = Utils.getDeviceId(this)
        user.pushId = configuracion.app.fcmToken

        showProgressDialog("Iniciando sesión")
        ActivityListaOfertasVendedor.anularDatos()

        // The callback branches on the response. 200 with body code 0 and a non-buyer account goes
        // on to the tenant check. 200 in any other case shows a generic error, 401 shows the
        // server's error message, and other codes a toast.
        ApiUtils.getApiService().doLogin(Utils.getTenant(), user).enqueue(object : Callback<ResponseLogin> {
            override fun onResponse(call: Call<ResponseLogin>, response: Response<ResponseLogin>) {
                hideProgressDialog()
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body()!!.code == 0) {
                            if (!response.body()!!.isComprador()) {
                                val vendedor = ProfileUserVendedor()
                                vendedor.accessToken = response.body()!!.accessToken
                                vendedor.id = response.body()!!.idUsuario
                                vendedor.refreshToken = response.body()!!.refreshToken
                                vendedor.expirationToken = response.body()!!.accessTokenVencimiento

                                // The store check uses the access token just returned. It requires
                                // codLocal in the login body, or the assertion throws.
                                val respData = ApiUtils.getApiServiceVendedor().perteneceTenant(vendedor.accessToken, Utils.getTenant(), response.body()!!.codLocal!!)

                                respData.enqueue(object : Callback<ResponsePerteneceLocal> {
                                    override fun onResponse(call: Call<ResponsePerteneceLocal>, response2: Response<ResponsePerteneceLocal>) {
                                        hideProgressDialog()

                                        // Login continues only when the store check answers 200
                                        // and its data flag is true; any other answer shows the
                                        // server message or a generic error.
                                        if (response2.code() == 200 && response2.body() != null && response2.body()!!.data) {
                                            FirebaseCrashlytics.getInstance().log("Login vendedor.")
                                            Log.d("AA1T", "Login vendedor.")

                                            UserVendedor.getInstance().setProfile(vendedor)

                                            val configuracion = Utils.getConfiguracion(this@ActivityLogin)
                                            // Here `response` is still the outer login response,
                                            // not response2. The stored login data also needs
                                            // idVendedor to be non-null.
                                            configuracion.usuario.setLoginData(email, password, response.body()!!.idVendedor!!.toInt(), response.body()!!.accessToken, response.body()!!.codLocal)
                                            Utils.setConfiguracion(this@ActivityLogin, configuracion)
                                            // The scope is not tied to the activity's lifecycle,
                                            // so scheduling the token refresh continues after
                                            // finish() below.
                                            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                                                // Programa el refresco del token fuera del hilo principal
                                                withContext(Dispatchers.IO) {
                                                    JobUtils.scheduleRefreshToken(this@ActivityLogin)
                                                }
                                            }

                                            // The next screen is started before finish(), so Back
                                            // from it does not come back to login.
                                            startActivity(Intent(this@ActivityLogin, ActivityMiLocal::class.java))
                                            Utils.suscribir_a_topico(this@ActivityLogin, 2)

                                            AnalyticsService.login(this@ActivityLogin, user)
                                            AnalyticsService.setUserId(this@ActivityLogin, response.body()!!.idVendedor.toString())
                                            finish()

                                        } else {

                                            // The server's message is shown when present;
                                            // otherwise the generic error text.
                                            val textError: String = if (response2.body() != null && response2.body()!!.message != null) {
                                                response2.body()!!.message!!
                                            } else {
                                                Utils.getErrorGenerico(this@ActivityLogin)
                                            }
                                            Utils.showCustomDialog(supportFragmentManager, "", textError, false, getString(R.string.aceptar), null, R.drawable.dialog_error, false, null)
                                        }
                                    }

                                    override fun onFailure(call: Call<ResponsePerteneceLocal>, t: Throwable) {
                                        hideProgressDialog()
                                        Toast.makeText(this@ActivityLogin, Utils.getErrorGenerico(this@ActivityLogin), Toast.LENGTH_SHORT).show()
                                    }
                                })
                            } else {
                                // Buyer accounts are rejected here; no token or profile is stored.
                                showError(getString(R.string.usuario_no_vendedor))
                            }
                        } else {
                            showError(Utils.getErrorGenerico(this@ActivityLogin))
                        }
                    } else {
                        showError(Utils.getErrorGenerico(this@ActivityLogin))
                    }
                } else if (response.code() == 401) {
                    val gson = Gson()
                    // The 401 error body is parsed as NewResponse. Any parse failure gives null,
                    // which falls back to the generic error text.
                    val message = runCatching { gson.fromJson(response.errorBody()?.charStream(), NewResponse::class.java) }.getOrNull()
                    showError(message?.message ?: Utils.getErrorGenerico(this@ActivityLogin))
                } else {
                    Toast.makeText(this@ActivityLogin, Utils.getErrorGenerico(this@ActivityLogin), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseLogin>, t: Throwable) {
                hideProgressDialog()
                Toast.makeText(this@ActivityLogin, Utils.getErrorGenerico(this@ActivityLogin), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The recovered id is sent as the login user name, together with the recovered password.
     */
    private fun recoverUserByLocal(email: String, id: String, password: String) {
        login(id, password)
    }

    /**
     * The fetch runs only while no country is stored or its id is 0, so after a configuration with
     * a country is saved, later openings skip the request.
     */
    private fun getConfiguration() {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // Pide la configuración del tenant si todavía no hay país cargado
            try {
                withContext(Dispatchers.IO) {
                    val configuracion = Utils.getConfiguracion(this@ActivityLogin)
                    if (configuracion.pais == null || configuracion.pais.id == 0) {
                        // This is a blocking Retrofit call on the IO dispatcher. Non-200 responses
                        // are ignored, and exceptions are only logged, so the screen works without
                        // the fetched configuration.
                        val response = ApiUtils.getApiServiceVendedor().getConfiguration(Utils.getTenant())
                        if (response.code() == 200) {
                            val configuration = response.body() as ResponseTenant?
                            Utils.setConfiguration(this@ActivityLogin, configuration)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("ActivityLogin", "getConfiguration", e)
            }
        }
    }
}
