/*
 * Signs a buyer in with email and password or through Facebook. On success it stores the returned
 * tokens, schedules token refresh, loads the full profile and finishes with RESULT_OK plus extras
 * that say how the login happened. Both paths end in login(), which builds the request from its
 * arguments and from the Facebook token and user id held in RegistroSingleton. That singleton is
 * therefore shared state between the Facebook callback, the registration result and the request.
 * Password recovery and registration are started for result; onActivityResult first feeds the
 * Facebook CallbackManager, then retries login with the credentials that come back.
 */
package com.selbezo.frontend.registro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.adapter.ContactProductEvent
import com.selbezo.entities.adapter.VisitProductEvent
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.password.ActivityRecuperaPass
import com.selbezo.frontend.perfil.ProfileUserComprador
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.requests.RequestLoginUser
import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseLogin
import com.selbezo.responses.ResponseUserData
import com.selbezo.services.AnalyticsService
import com.selbezo.utils.JobUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityLoginUsuario : ActivityCustom() {
    /**
     * Created in initFaceLoginButtonRedesing; onActivityResult forwards every result to it so the
     * Facebook SDK can finish its login flow and call the registered callback.
     */
    private var callbackManager: CallbackManager? = null
    private lateinit var customLoginButton: AppCompatButton
    private lateinit var btnLogin: AppCompatButton

    /**
     * Alias of the custom Facebook button, used to hide and show it; reading it before
     * initFaceLoginButtonRedesing assigns customLoginButton throws, because that property is
     * lateinit.
     */
    private val fbLoginButton: View
        get() = customLoginButton


    companion object {
        /**
         * Request codes passed to startActivityForResult; onActivityResult switches on them to
         * tell a registration answer from a password recovery answer.
         */
        private const val ACT_REGISTRO = 0
        private const val ACT_RECUPERA = 1

        /**
         * Result extras for the caller: whether login followed a registration, whether it used
         * email (true when no Facebook token is held), and the email stored in RegistroSingleton.
         */
        const val EXTRA_FROM_REGISTRO = "extra_from_registro"
        const val EXTRA_FROM_EMAIL = "extra_from_email"
        const val EXTRA_EMAIL_ADDRESS = "extra_email_address"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_login_usuario_redesing,null))
        initToolbarRedesign()
        // Both init methods look views up by id, so they can only run after setContentView has
        // inflated the layout.
        initLayout()
        initFaceLoginButtonRedesing()

        //Forzamos el logout de la sesion de Facebook
        LoginManager.getInstance().logOut()

        //Reseteamos la instancia del singleton
        RegistroSingleton.getInstance().reset()

        //Le mostramos el nombre de la plataforma en el titulo
        val configuracion = Utils.getConfiguracion(this@ActivityLoginUsuario)
        findViewById<TextView>(R.id.txtTitle).text = getString(R.string.iniciar_sesion_bienvenido_comprador, configuracion.app.plataforma)
    }

    private fun initLayout() {
        btnLogin = findViewById(R.id.btnLogin)
        val txtRegister = findViewById<AppCompatButton>(R.id.btnRegister)
        val editTxtEmail = findViewById<AppCompatEditText>(R.id.editEmail)
        val editEct = findViewById<AppCompatEditText>(R.id.editPassword)

        // Empty checks trim every character at or below a space, but login receives the untrimmed
        // text, so surrounding spaces are sent as typed.
        btnLogin.setOnClickListener {
            // requireNonNull throws a NullPointerException if the field returns no Editable,
            // instead of treating it as empty.
            if (Objects.requireNonNull(editTxtEmail.text).toString().trim { it <= ' ' }.isEmpty()) {
                showError(getString(R.string.email_invalido))
                return@setOnClickListener
            }
            if (Objects.requireNonNull(editEct.text).toString().trim { it <= ' ' }.isEmpty()) {
                showError(getString(R.string.pass_invalido))
                return@setOnClickListener
            }

            // No captcha and fromRegistro false; login() still adds whatever Facebook token and id
            // RegistroSingleton holds.
            login(null, editTxtEmail.text.toString(), editEct.text.toString(), false)
        }

        txtRegister.setOnClickListener {
            toRegistro()
        }

        findViewById<View>(R.id.btnForgotPAssword).setOnClickListener {
            // The answer comes back through onActivityResult under ACT_RECUPERA, which logs in
            // with the returned email and password.
            startActivityForResult(
                    Intent(this@ActivityLoginUsuario, ActivityRecuperaPass::class.java),
                    ACT_RECUPERA)
        }

        // The keyboard's Done key on the password field runs the same checks and login as tapping
        // the button; returning false leaves the default IME handling in place.
        editEct.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnLogin.performClick()
            }
            false
        }
    }

    private fun initFaceLoginButtonRedesing() {
        callbackManager = CallbackManager.Factory.create()
        customLoginButton = findViewById(R.id.facebookLoginButtonRedesing)

        customLoginButton.setOnClickListener {
            // Only the email read permission is asked for; the outcome arrives in
            // onActivityResult, goes to callbackManager and then to the callback registered below.
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
        }

        LoginManager.getInstance().registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // The button stays hidden while the Graph request and the login call run,
                        // so a second Facebook login cannot start. It is shown again on a missing
                        // or unreadable Graph answer, on a 401 with a Facebook token, and on other
                        // error codes.
                        fbLoginButton.visibility = View.INVISIBLE
                        // This lambda runs when executeAsync completes. It fills RegistroSingleton
                        // from the Graph profile, then calls login with no email or password, so
                        // the request carries only the Facebook token and user id.
                        val request = GraphRequest.newMeRequest(loginResult.accessToken) { response, _ ->
                            try {
                                if (response == null) {
                                    throw Exception("El objeto del retorno del login de Facebook es nulo")
                                }
                                RegistroSingleton.getInstance().apply {
                                    name = response.getString("first_name")
                                    lastname = response.getString("last_name")
                                    // First name plus the initial of the last name; first_name Ana
                                    // and last_name Perez give "Ana P.". An empty last name throws
                                    // inside the try, which records the error and shows the button
                                    // again.
                                    nickname = "${response.getString("first_name")} ${response.getString("last_name")[0]}."
                                    // Email is copied only when the Graph answer contains it;
                                    // otherwise the singleton keeps whatever it already held.
                                    if (response.has("email")) email = response.getString("email")
                                    facebookUserId = response.getString("id")
                                }
                                login(null, null, null, false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                                fbLoginButton.visibility = View.VISIBLE
                            }
                        }
                        // Stored before the Graph request starts, so the login() call made from
                        // its callback already finds the token.
                        RegistroSingleton.getInstance().facebookToken = loginResult.accessToken.token
                        val parameters = Bundle()
                        parameters.putString("access_token", loginResult.accessToken.token)
                        // The id read in the callback is not in this list; the Graph /me answer
                        // includes it by default.
                        parameters.putString("fields", "first_name,last_name,email")
                        request.parameters = parameters
                        request.executeAsync()
                    }

                    // Cancelling leaves the screen as it was; the button is only hidden once
                    // onSuccess runs.
                    override fun onCancel() {}
                    override fun onError(exception: FacebookException) {
                        showError(getString(R.string.login_facebook_error))
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                })
    }


    private fun initToolbarRedesign() {
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.iniciar_sesion)
        val img_back = findViewById<View>(R.id.icon_atras);
        img_back.setOnClickListener { finish() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the Facebook manager first. Any exception it throws, including one
        // from a null manager, is swallowed so the request codes below are still handled.
        try {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }catch (e: Exception){

        }
        // Recovery ignores resultCode and logs in whenever both the email and the password extras
        // are present.
        when (requestCode) {
            ACT_RECUPERA -> {
                if (data != null && data.getStringExtra(ActivityRecuperaPass.EXTRA_EMAIL) != null && data.getStringExtra(ActivityRecuperaPass.EXTRA_PASSWORD) != null) {
                    login(null, data.getStringExtra(ActivityRecuperaPass.EXTRA_EMAIL), data.getStringExtra(ActivityRecuperaPass.EXTRA_PASSWORD), false)
                }
            }
            ACT_REGISTRO -> when (resultCode) {
                // After a registration with a Facebook token held, login sends only the Facebook
                // data, with fromRegistro true.
                Activity.RESULT_OK -> if (RegistroSingleton.getInstance().facebookToken != null) {
                    login(null, null, null, true)
                } else {
                    // For email registration the credentials come from the result Intent when
                    // there is one, with fromRegistro false. With no Intent, the email and
                    // password stored in RegistroSingleton are used, with fromRegistro true.
                    if (data != null) {
                        if (data.getStringExtra(ActivityRecuperaPass.EXTRA_EMAIL) != null && data.getStringExtra(ActivityRecuperaPass.EXTRA_EMAIL) != null) {
                            login(null, data.getStringExtra(ActivityRecuperaPass.EXTRA_EMAIL), data.getStringExtra(ActivityRecuperaPass.EXTRA_PASSWORD), false)
                        }
                    } else {
                        login(null, RegistroSingleton.getInstance().email, RegistroSingleton.getInstance().password, true)
                    }
                }
                // Cancelling registration calls reset on the shared singleton, as onCreate does.
                Activity.RESULT_CANCELED -> RegistroSingleton.getInstance().reset()
            }
        }
    }

    /**
     * Shows a progress dialog, builds the request from the arguments plus the Facebook token and
     * id, device id and push token, and sends it. Email and Facebook logins differ only in which
     * fields are null. Every retry handed to the error helpers calls login again with the same
     * four arguments.
     */
    private fun login(captcha: String?, email: String?, password: String?, fromRegistro: Boolean) {
        showProgressDialog(getString(R.string.cargando))
        val configuracion = Utils.getConfiguracion(this@ActivityLoginUsuario)
        val requestLogin = RequestLoginUser()
        requestLogin.captcha = captcha
        requestLogin.email = email
        requestLogin.password = password
        requestLogin.facebookToken = RegistroSingleton.getInstance().facebookToken
        requestLogin.facebookUserId = RegistroSingleton.getInstance().facebookUserId
        requestLogin.imei = Utils.getDeviceId(this@ActivityLoginUsuario)
        requestLogin.pushId = configuracion.app.fcmToken
        ApiUtils.getApiService().doLogin(Utils.getTenant(), requestLogin).enqueue(object : Callback<ResponseLogin> {
            override fun onResponse(call: Call<ResponseLogin?>, response: Response<ResponseLogin?>) {
                hideProgressDialog()
                // Success needs HTTP 200, a body and code 0; a 200 with a null body or a nonzero
                // code only hides the dialog.
                if (response.code() == 200) {
                    val responseLogin = response.body()
                    if (responseLogin != null) {
                        if (responseLogin.code == 0) {
                            if (responseLogin.isComprador()) {
                                //El usuario es comprador
                                val userProfile = ProfileUserComprador()
                                // The profile holds only login data here; nickname, email and the
                                // other fields are filled later by getDataUser.
                                userProfile.accessToken = responseLogin.accessToken
                                userProfile.id = responseLogin.idUsuario
                                userProfile.refreshToken = responseLogin.refreshToken
                                userProfile.expirationToken = responseLogin.accessTokenVencimiento
                                UserComprador.getInstance().setProfile(userProfile)
                                Utils.getConfiguracion(this@ActivityLoginUsuario).chooseTypeBuy = true
                                Utils.setConfiguracion(this@ActivityLoginUsuario, configuracion)
                                // Posted sticky, so subscribers that register after this Activity
                                // finishes still receive these events.
                                EventBus.getDefault().postSticky(VisitProductEvent)
                                EventBus.getDefault().postSticky(ContactProductEvent())
                                //Analytics
                                AnalyticsService.registrocomprador_login_ok(this@ActivityLoginUsuario,
                                        userProfile.id,
                                        RegistroSingleton.getInstance().facebookToken != null)
                                // The Crashlytics user id and custom keys tie later crash reports
                                // to this buyer and device.
                                FirebaseCrashlytics.getInstance().setUserId(userProfile.id.toString())
                                AnalyticsService.setUserId(this@ActivityLoginUsuario, userProfile.id.toString())
                                val customKeys = CustomKeysAndValues.Builder()
                                        .putString("compradorID", UserComprador.getInstance().profile.id.toString())
                                        .putString("deviceId", Utils.getDeviceId(this@ActivityLoginUsuario))
                                        .build()
                                FirebaseCrashlytics.getInstance().setCustomKeys(customKeys)
                                // This scope is not tied to the Activity, so refresh scheduling
                                // and the profile request keep going after finish() below.
                                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                                    withContext(Dispatchers.IO) {
                                        JobUtils.scheduleRefreshToken(this@ActivityLoginUsuario)
                                        getDataUser()
                                    }

                                }
                                aat_app.getDataUserComprador = true
                                // EXTRA_FROM_EMAIL is true when no Facebook token is held; the
                                // email comes from the singleton, which the Facebook path fills
                                // only when Graph returned one.
                                setResult(Activity.RESULT_OK, Intent()
                                        .putExtra(EXTRA_FROM_REGISTRO, fromRegistro)
                                        .putExtra(EXTRA_FROM_EMAIL, RegistroSingleton.getInstance().facebookToken == null)
                                        .putExtra(EXTRA_EMAIL_ADDRESS, RegistroSingleton.getInstance().email))
                                finish()
                            } else {
                                //El usuario no es un comprador
                                doRequestLogout {
                                    showError(getString(R.string.usuario_no_comprador))
                                }
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    // With a Facebook token held, a 401 opens registration while RegistroSingleton
                    // still carries the Graph data, and the Facebook button comes back. Without a
                    // token the error body's message is shown, with a retry.
                    if (RegistroSingleton.getInstance().facebookToken != null) {
                        toRegistro()
                        fbLoginButton.visibility = View.VISIBLE
                        return
                    }
                    showLoginError(response) { login(captcha, email, password, fromRegistro) }
                } else {
                    // Any other status shows the button again and ends the Facebook session, so
                    // the next tap starts a fresh Facebook login.
                    fbLoginButton.visibility = View.VISIBLE
                    LoginManager.getInstance().logOut()

                    showLoginError(response) { login(captcha, email, password, fromRegistro) }
                }
            }

            // Network or conversion failure: the dialog closes and the generic error offers the
            // same login as a retry.
            override fun onFailure(call: Call<ResponseLogin?>, t: Throwable) {
                hideProgressDialog()
                showErrorGenerico { login(captcha, email, password, fromRegistro) }
            }
        })
    }

    /** Shows the error body's message, or the generic error with a retry when it has none. */
    private fun showLoginError(response: Response<*>, retry: () -> Unit) {
        // A missing or unreadable error body yields null, which falls through to the generic
        // error.
        val responseError = try {
            Gson().fromJson(response.errorBody()?.charStream(), NewResponse::class.java)
        } catch (e: Exception) {
            null
        }
        val errorMessage: String? = responseError?.message
        if (errorMessage != null) {
            showError(errorMessage)
        } else {
            showErrorGenerico { retry() }
        }
    }

    /**
     * Reads the profile stored by login and fetches the full user data with its access token.
     * Fields are copied onto that same profile object only on HTTP 200 with a body and idUsuario
     * above zero. In any other case the profile keeps just the login fields.
     */
    private fun getDataUser() {
        val profile = UserComprador.getInstance().profile
        ApiUtils.getApiService().getUserData(Utils.getTenant(), profile.accessToken, profile.id)
                .enqueue(object : Callback<ResponseUserData?> {
                    override fun onResponse(call: Call<ResponseUserData?>,response: Response<ResponseUserData?>,) {
                        if (response.code() == 200) {
                            val responseUserData = response.body()
                            if (responseUserData != null) {
                                if (responseUserData.idUsuario > 0) {
                                    val userBuy = UserComprador.getInstance().profile
                                    userBuy.id = responseUserData.idUsuario
                                    userBuy.user = responseUserData.nickname
                                    userBuy.email = responseUserData.email
                                    userBuy.whatsapp = responseUserData.whatsapp
                                    userBuy.emailValidado = responseUserData.emailValidado
                                    userBuy.whatsappValidado = responseUserData.whatsappValidado
                                    userBuy.facebookUserId = responseUserData.facebookUserId
                                    userBuy.idPais = responseUserData.idPais
                                    userBuy.idProvincia = responseUserData.idProvincia
                                    userBuy.aceptaTyC = responseUserData.aceptaTyC
                                    userBuy.respuestas = responseUserData.perfilRespuestaList
                                    userBuy.codigoPaisWhatsapp = responseUserData.codigoPaisWhatsapp
                                    userBuy.idPaisWhatsapp = responseUserData.idPaisWhatsapp
                                    UserComprador.getInstance().profile = userBuy
                                    val configuracion = Utils.getConfiguracion(this@ActivityLoginUsuario)
                                    // The retail-only flag derived from the refreshed profile is
                                    // saved into the stored configuration.
                                    configuracion.minorista = userBuy.isMinoristaOnly
                                    Utils.setConfiguracion(this@ActivityLoginUsuario, configuracion)
                                }
                            }
                        }
                    }

                    // A failed profile request is ignored; nothing is retried.
                    override fun onFailure(call: Call<ResponseUserData?>, t: Throwable) {}
                })
    }

    private fun toRegistro() {
        // The analytics event is sent before the screen opens; its result returns under
        // ACT_REGISTRO.
        AnalyticsService.registrocomprador_pantalla_registracion(this@ActivityLoginUsuario)
        val intent = Intent(this@ActivityLoginUsuario, ActivityRegistroUsuario::class.java)
        startActivityForResult(intent, ACT_REGISTRO)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the Facebook session when the screen is destroyed, as onCreate does when it starts.
        LoginManager.getInstance().logOut()
    }

    /**
     * Every error from this screen, including those from the shared error helpers that call
     * showError, appears as a short toast.
     */
    override fun showError(message: String) {
        Toast.makeText(this@ActivityLoginUsuario, message, Toast.LENGTH_SHORT).show()
    }

    // Cierra la sesion en el servidor y limpia el perfil local; el listener se llama siempre al terminar
    private fun doRequestLogout(listener: View.OnClickListener?) {
        // With no stored profile there are no tokens to send, so the listener runs at once and no
        // request is made.
        if (UserComprador.getInstance().profile == null) {
            listener?.onClick(null)
            return
        }
        ApiUtils.getApiService().doLogout(UserComprador.getInstance().profile.accessToken, Utils.getTenant(),
                UserComprador.getInstance().profile.refreshToken, Utils.getDeviceId(aat_app.getContext()))
                .enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>) {
                        // Any HTTP response, error codes included, clears the profile, the
                        // Crashlytics and analytics ids and the refresh job.
                        UserComprador.getInstance().setProfile(null)
                        FirebaseCrashlytics.getInstance().setUserId("")
                        AnalyticsService.clearUserId(this@ActivityLoginUsuario)
                        val customKeys = CustomKeysAndValues.Builder()
                                .putString("idLocal", "")
                                .putString("compradorID", "")
                                .build()
                        FirebaseCrashlytics.getInstance().setCustomKeys(customKeys)
                        JobUtils.cancelRefreshTokenJob(this@ActivityLoginUsuario)
                        listener?.onClick(null)
                    }

                    // On network failure only the local profile is cleared before the listener
                    // runs.
                    override fun onFailure(call: Call<Void>, t: Throwable) {
                        UserComprador.getInstance().setProfile(null)
                        listener?.onClick(null)
                    }
                })
    }
}
