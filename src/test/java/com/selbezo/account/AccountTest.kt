/*
 * Drives the login, registration and password-recovery screens against the backend and checks the
 * outcome both on screen and through fresh API calls. Each test clears the shared profile and
 * starts the app logged out. Screens that the login screen starts for a result are built by hand
 * from the intent it started, and their result is handed back with receiveResult; this is how the
 * login screen's reaction to each one is exercised. A Facebook login first signs an account in on
 * FacebookServer, then runs FacebookActivity with the login screen set as its caller. Recovery
 * codes are read from mail the backend received after the test began.
 */
package com.selbezo.account

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookActivity
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.facebook.FacebookServer
import com.selbezo.frontend.password.ActivityRecuperaPass
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.registro.ActivityLoginUsuario
import com.selbezo.frontend.registro.ActivityRegistroUsuario
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Logging in, registering and recovering the password, from the login screen. */
class AccountTest : AppTest() {
    /**
     * JUnit creates a new instance for each test, so this time lets mailTo see only the mail sent
     * during the current test.
     */
    private val since = System.currentTimeMillis()

    @Before
    fun loggedOut() {
        // The profile lives in a singleton that outlives each test; clearing it keeps a login from
        // an earlier test from carrying over.
        UserComprador.getInstance().profile = null
        startApp()
    }

    /** A login goes on fetching the user's data after its screen closes: let it end within its test. */
    @After
    fun settle() {
        UserComprador.getInstance().profile?.let { p -> idleUntil({ p.email != null }, 5000) }
    }

    @Test
    fun buyerLogsInWithEmailAndPassword() {
        val a = loginScreen("comprador@mercado.example", "comprador123")
        // The login screen's own result code is what its caller reads as a successful login.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The session the app stored works against the backend, and the profile is filled from it.
        assertTrue(idleUntil({ UserComprador.getInstance().profile.email == "comprador@mercado.example" }, 5000))
        val p = UserComprador.getInstance().profile
        // A fresh API call with the stored token and id shows that the backend accepts the session
        // the app saved, not just the app's cached data.
        assertEquals("Ana G.", ApiUtils.getApiService().getUserData(Utils.getTenant(), p.accessToken, p.id).execute().body()!!.nickname)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndStaysLoggedOut() {
        val a = loginScreen()
        a.type(R.id.editEmail, "comprador@mercado.example")
        a.type(R.id.editPassword, "comprador124")
        a.tap(R.id.btnLogin)
        // Waits for any toast, then checks its text against the server's message.
        assertTrue(idleUntil({ ShadowToast.getTextOfLatestToast() != null }, 10000))
        assertEquals("Usuario o contraseña incorrectos", ShadowToast.getTextOfLatestToast())
        // The screen staying open and the profile staying null show that the failed login neither
        // closed the screen nor stored a session.
        assertFalse(a.isFinishing)
        assertNull(UserComprador.getInstance().profile)
    }

    /** Taps "Ingresar con Facebook" with this account signed in to Facebook; the SDK's screen logs in and answers the login screen. */
    private fun facebookLogin(email: String): ActivityLoginUsuario {
        // The account is signed in before FacebookActivity is created, so that screen logs in that
        // account.
        FacebookServer.signIn(email)
        val a = loginScreen()
        a.tap(R.id.facebookLoginButtonRedesing)
        // Taking the request from the shadow returns the intent that the button started for a
        // result, and also removes it.
        val started = shadowOf(a).nextStartedActivityForResult
        val fbc = Robolectric.buildActivity(FacebookActivity::class.java, started.intent)
        // The calling activity must be set before setup so that FacebookActivity finishes with a
        // result addressed to the login screen.
        shadowOf(fbc.get()).setCallingActivity(a.componentName)
        val fb = fbc.setup().get()
        assertTrue("Facebook's screen", idleUntil({ fb.isFinishing }, 10000))
        // Robolectric does not pass results between activities built by hand, so the result code
        // and intent are delivered to the login screen here.
        shadowOf(a).receiveResult(started.intent, shadowOf(fb).resultCode, shadowOf(fb).resultIntent)
        return a
    }

    @Test
    fun knownFacebookAccountLogsInAsItsBuyer() {
        val a = facebookLogin("lucia.romero@correo.example")
        assertTrue("logged in", idleUntil({ a.isFinishing }, 10000))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(idleUntil({ UserComprador.getInstance().profile.email == "lucia.romero@correo.example" }, 5000))
        assertEquals(5, UserComprador.getInstance().profile.id)
    }

    @Test
    fun unknownFacebookAccountRegistersWithItsDataAndIsLoggedIn() {
        val login = facebookLogin("bruno.diaz@correo.example")
        // peek leaves the request in place for the next line to take; the condition is rechecked
        // until the login screen has started registration for a result.
        assertTrue("to registration", idleUntil({ isClass(shadowOf(login).peekNextStartedActivityForResult()?.intent, ActivityRegistroUsuario::class.java) }, 10000))
        val started = shadowOf(login).nextStartedActivityForResult
        // The registration screen runs on the login screen's own intent, so it receives whatever
        // extras that intent carries.
        val r = open(ActivityRegistroUsuario::class.java, started.intent)
        // The e-mail step is skipped; the name step shows the nickname made from the Facebook name, fixed.
        assertTrue("name step", idleUntil({ r.findViewById<Spinner>(R.id.spinnerProvincia)?.adapter != null }, 10000))
        // The name field is also checked as disabled: in this flow the nickname can't be edited.
        assertEquals("Bruno D.", r.findViewById<EditText>(R.id.edit_nombre).text.toString())
        assertFalse(r.findViewById<EditText>(R.id.edit_nombre).isEnabled)
        r.type(R.id.editWhatsapp, "1123456780")
        r.tap(R.id.btnNext)
        answerTheQuestionsAndFinish(r)

        // As with Facebook, the registration result reaches the login screen only through this
        // call; the login screen then logs the new account in.
        shadowOf(login).receiveResult(started.intent, shadowOf(r).resultCode, shadowOf(r).resultIntent)
        assertTrue("logged in", idleUntil({ login.isFinishing }, 10000))
        val p = UserComprador.getInstance().profile
        val d = ApiUtils.getApiService().getUserData(Utils.getTenant(), p.accessToken, p.id).execute().body()!!
        assertEquals("bruno.diaz@correo.example", d.email)
        assertEquals("Bruno D.", d.nickname)
        assertEquals("10160000000000007", d.facebookUserId)
    }

    /** The questions step: a reseller who wants home delivery, terms accepted, registration sent. */
    private fun answerTheQuestionsAndFinish(r: ActivityRegistroUsuario) {
        // A set adapter means the questions have loaded. The extra 300 ms lets the list lay out
        // its rows so that tapText can find answers by their text.
        assertTrue("questions step", idleUntil({ r.findViewById<RecyclerView>(R.id.recycler_questions)?.adapter != null }, 10000))
        idleUntil({ false }, 300)
        r.tapText("Para revender")
        r.tapText("Envío a domicilio")
        // The terms checkbox is set directly instead of tapped before finishing.
        r.findViewById<CheckBox>(R.id.checkbox_tyc).isChecked = true
        r.tap(R.id.btnFinish)
        // The latest toast goes into the failure message, so a refused registration shows the
        // reason.
        assertTrue("registered; toast=" + ShadowToast.getTextOfLatestToast(), idleUntil({ r.isFinishing }, 10000))
    }

    @Test
    fun buyerRegistersWithEmailNameProvinceAndAnswersThenIsLoggedIn() {
        val login = loginScreen()
        login.tap(R.id.btnRegister)
        val started = shadowOf(login).nextStartedActivityForResult
        val r = open(ActivityRegistroUsuario::class.java, started.intent)
        r.type(R.id.editEmail, "nueva@mercado.example")
        r.type(R.id.editPassword, "clave") // five characters, the app's minimum
        r.type(R.id.editRepeatPassword, "clave")
        r.tap(R.id.btnNext)
        // The province spinner gets its adapter when the name step appears, so that is the sign
        // the e-mail step was accepted.
        assertTrue("name step", idleUntil({ r.findViewById<Spinner>(R.id.spinnerProvincia)?.adapter != null }, 10000))
        r.type(R.id.edit_nombre, "Nueva")
        r.type(R.id.editWhatsapp, "1123456789")
        // Position 2 in the list is stored as province id 3, as the check near the end of this
        // test expects.
        r.findViewById<Spinner>(R.id.spinnerProvincia).setSelection(2) // Córdoba
        r.tap(R.id.btnNext)
        answerTheQuestionsAndFinish(r)
        assertEquals(Activity.RESULT_OK, shadowOf(r).resultCode)
        // Answering "Para revender" is what sets the stored minorista flag to false.
        assertFalse("a reseller buys wholesale", Utils.getConfiguracion(RuntimeEnvironment.getApplication()).minorista)

        // Back on the login screen, the app logs the new buyer in with what was typed.
        shadowOf(login).receiveResult(started.intent, shadowOf(r).resultCode, shadowOf(r).resultIntent)
        assertTrue("logged in", idleUntil({ login.isFinishing }, 10000))
        val p = UserComprador.getInstance().profile
        val d = ApiUtils.getApiService().getUserData(Utils.getTenant(), p.accessToken, p.id).execute().body()!!
        assertEquals("nueva@mercado.example", d.email)
        assertEquals("Nueva", d.nickname)
        assertEquals(3, d.idProvincia)
        // Each pair is a question id and an answer id: question 1 answered 1 and question 2
        // answered 4, from the two taps in the questions step.
        assertEquals(listOf(1 to 1, 2 to 4), d.perfilRespuestaList.map { it.idPregunta to it.idRespuesta })
    }

    @Test
    fun registrationWithATakenEmailOffersPasswordRecovery() {
        // Built with no intent, so no login screen is waiting for its result.
        val r = Robolectric.buildActivity(ActivityRegistroUsuario::class.java).setup().get()
        r.type(R.id.editEmail, "comprador@mercado.example")
        r.type(R.id.editPassword, "clave")
        r.type(R.id.editRepeatPassword, "clave")
        r.tap(R.id.btnNext)
        // The dialog names the address that is already taken.
        assertTrue(r.awaitDialog().contains("comprador@mercado.example"))
        assertNull("stays on the e-mail step", r.findViewById(R.id.edit_nombre))
        r.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The dialog's OK leads to the recovery screen within 2 s.
        assertTrue(isClass(nextStartedActivity(2000), ActivityRecuperaPass::class.java))
    }

    @Test
    fun registrationRefusesPasswordsShorterThanFive() {
        val r = Robolectric.buildActivity(ActivityRegistroUsuario::class.java).setup().get()
        r.type(R.id.editEmail, "corta@mercado.example")
        r.type(R.id.editPassword, "clav")
        r.type(R.id.editRepeatPassword, "clav")
        r.tap(R.id.btnNext)
        // The toast is checked at once because this refusal needs no server reply; the 500 ms that
        // follow show that no later step appears.
        assertEquals(r.getString(R.string.error_password_min_length), ShadowToast.getTextOfLatestToast())
        idleUntil({ false }, 500)
        assertNull(r.findViewById(R.id.edit_nombre))
    }

    @Test
    fun buyerRecoversThePasswordWithTheMailedCodeAndIsLoggedIn() {
        val login = loginScreen()
        login.tap(R.id.btnForgotPAssword)
        val started = shadowOf(login).nextStartedActivityForResult
        val a = open(ActivityRecuperaPass::class.java, started.intent)
        a.type(R.id.editEmail, "comprador@mercado.example")
        a.tap(R.id.btnNext)
        assertTrue("code step", idleUntil({ a.findViewById<View>(R.id.editCode) != null }, 10000))
        // Takes the six digits after "es: " in mail sent to this account since the test began; the
        // !! fails the test if no code was mailed.
        val code = Regex("es: (\\d{6})").find(mailTo("comprador@mercado.example", since))!!.groupValues[1]
        // The code goes into the EditText held inside the editCode view, not into editCode itself.
        a.findViewById<View>(R.id.editCode).findViewById<EditText>(R.id.editText).setText(code)
        a.tap(R.id.btnNext)
        // The password fields appear only after the code is accepted.
        assertTrue("password step", idleUntil({ a.findViewById<View>(R.id.editRepeatPassword) != null }, 10000))
        a.type(R.id.editPassword, "nueva")
        a.type(R.id.editRepeatPassword, "nueva")
        a.tap(R.id.btnNext)
        assertEquals(a.getString(R.string.cambiar_password_mensaje), a.awaitDialog())
        a.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Confirming the dialog closes the recovery screen.
        assertTrue(a.isFinishing)
        shadowOf(login).receiveResult(started.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        // The login screen logs in with the new password once it receives the recovery result.
        assertTrue("logged in with the new password", idleUntil({ login.isFinishing }, 10000))
        assertFalse(canLogin("comprador@mercado.example", "comprador123"))
    }

    @Test
    fun aWrongRecoveryCodeIsRefused() {
        val a = Robolectric.buildActivity(ActivityRecuperaPass::class.java).setup().get()
        a.type(R.id.editEmail, "comprador@mercado.example")
        a.tap(R.id.btnNext)
        assertTrue(idleUntil({ a.findViewById<View>(R.id.editCode) != null }, 10000))
        val code = Regex("es: (\\d{6})").find(mailTo("comprador@mercado.example", since))!!.groupValues[1]
        // Changes the code while keeping six digits. For example, 123456 becomes 123457, and
        // 999999 wraps through 1000000 % 1000000 = 0 to 000000.
        val wrong = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        a.findViewById<View>(R.id.editCode).findViewById<EditText>(R.id.editText).setText(wrong)
        a.tap(R.id.btnNext)
        // Waits for this exact toast, since other toasts may appear first.
        assertTrue(idleUntil({ ShadowToast.getTextOfLatestToast() == "El código no es válido o venció" }, 10000))
        assertNull(a.findViewById(R.id.editRepeatPassword))
    }
}
