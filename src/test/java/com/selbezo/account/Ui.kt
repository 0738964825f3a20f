package com.selbezo.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.registro.ActivityLoginUsuario
import com.selbezo.requests.RequestLoginUser
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import java.io.File

// Helpers shared by the account tests: start-up through the splash, typing, tapping, dialogs, mails.

/** The app's start: the splash stores the start-up data and opens its next screen. */
fun startApp() {
    Robolectric.buildActivity(ActivitySplash::class.java).setup()
    assertTrue("splash", AppTest.nextStartedActivity(30000) != null)
}

fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

fun <T : View> all(v: View, c: Class<T>): List<T> = (if (c.isInstance(v)) listOf(c.cast(v)!!) else emptyList()) +
    (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), c) } else emptyList())

/** Taps the view showing this text. */
fun Activity.tapText(s: String) = all(window.decorView, TextView::class.java).first { it.text.toString() == s }.performClick()

fun FragmentActivity.dialog(): CustomDialogFragment? = supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().firstOrNull()
fun FragmentActivity.awaitDialog(): String {
    assertTrue("no dialog", AppTest.idleUntil({ dialog() != null }, 10000))
    return dialog()!!.requireArguments().getString("message") ?: ""
}

/** The login screen (opened from the drawer), after start-up; logs in when given credentials. */
fun loginScreen(email: String? = null, pwd: String? = null): ActivityLoginUsuario {
    val a = Robolectric.buildActivity(ActivityLoginUsuario::class.java).setup().get()
    if (email != null) {
        a.type(R.id.editEmail, email)
        a.type(R.id.editPassword, pwd!!)
        a.tap(R.id.btnLogin)
        assertTrue("login", AppTest.idleUntil({ a.isFinishing }, 15000))
    }
    return a
}

/** Builds the screen the app started with this intent. */
fun <T : Activity> open(c: Class<T>, i: Intent?): T {
    assertTrue("started " + AppTest.componentOf(i), AppTest.isClass(i, c))
    return Robolectric.buildActivity(c, i).setup().get()
}

/** Whether the backend accepts these credentials. */
fun canLogin(email: String, pwd: String) =
    ApiUtils.getApiService().doLogin(Utils.getTenant(), RequestLoginUser().apply { this.email = email; password = pwd }).execute().code() == 200

/** The newest mail the backend's mail stand-in wrote to this address since `since`. */
fun mailTo(to: String, since: Long): String = File(System.getProperty("backend.mailDir", "stubs/backend/mail-out")).listFiles()!!
    .filter { (it.name.substringBefore('-').toLongOrNull() ?: 0) >= since && it.readText().startsWith("To: $to\n") }
    .maxByOrNull { it.name }?.readText() ?: ""
