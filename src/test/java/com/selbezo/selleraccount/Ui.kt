package com.selbezo.selleraccount

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.perfil.UserVendedor
import org.junit.Before
import com.selbezo.requests.RequestLoginUser
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Helpers of the seller-account tests: the splash in seller mode, the login screen, dialogs, toasts.

val ctx get() = RuntimeEnvironment.getApplication()

/**
 * Each test is a new install. The app's start re-stored the configuration that Utils kept in memory
 * from the previous test; UserVendedor and ActivityMiLocal keep the profile and shop in memory: all go.
 */
abstract class SellerTest : AppTest() {
    @Before
    fun newInstall() {
        ctx.getSharedPreferences("Prefs", 0).edit().clear().commit()
        Utils::class.java.getDeclaredField("ultimaConfiguracion").apply { isAccessible = true }.set(null, null)
        UserVendedor.getInstance().setProfile(null)
        ActivityMiLocal.clearDataLocal()
        // A device has been on a while: screens that drop taps within 1 s of elapsedRealtime 0 take them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    }
}

/** Runs the splash in seller mode (the welcome already seen) and returns the intent it starts. */
fun splash(): Intent? {
    val c = Utils.getConfiguracion(ctx)
    c.usuario.mostrar_wizard = false
    c.usuario.modo_comprador = false
    Utils.setConfiguracion(ctx, c)
    Robolectric.buildActivity(ActivitySplash::class.java).setup()
    return next(30000)
}

/** The next screen the app starts, or null once it shows a toast instead. */
fun next(ms: Long = 10000): Intent? {
    var i: Intent? = null
    val toasts = ShadowToast.shownToastCount()
    AppTest.idleUntil({ i = shadowOf(ctx).nextStartedActivity; i != null || ShadowToast.shownToastCount() > toasts }, ms)
    return i
}

/** The login screen the splash opens when there is no session. */
fun loginScreen(): ActivityLogin = open(ActivityLogin::class.java, splash())

/** Logs in through ActivityLogin and returns the intent it starts (null if none). */
fun logIn(user: String, pwd: String = "vendedor123", l: ActivityLogin = loginScreen()): Intent? {
    l.type(R.id.et_usuario, user)
    l.type(R.id.et_pass, pwd)
    l.tap(R.id.btn_iniciar_sesion)
    return next()
}

fun <T : Activity> open(c: Class<T>, i: Intent?): T {
    assertTrue("started " + AppTest.componentOf(i), AppTest.isClass(i, c))
    return Robolectric.buildActivity(c, i).setup().get()
}

fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

fun FragmentActivity.dialog(): CustomDialogFragment? =
    supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().firstOrNull { it.view != null }

/** Waits for the app's message dialog and returns its text. */
fun FragmentActivity.awaitDialog(): String {
    assertTrue("no dialog", AppTest.idleUntil({ dialog() != null }, 10000))
    val a = dialog()!!.requireArguments()
    return a.getString("message") ?: a.getString("html") ?: ""
}

fun awaitToast(): String? {
    AppTest.idleUntil({ ShadowToast.getLatestToast() != null }, 10000)
    return ShadowToast.getTextOfLatestToast()
}

fun texts(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Whether the backend accepts these credentials. */
fun canLogin(user: String, pwd: String) =
    ApiUtils.getApiService().doLogin(Utils.getTenant(), RequestLoginUser().apply { email = user; password = pwd }).execute().code() == 200
