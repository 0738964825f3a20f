/*
 * Tests seller password recovery under Robolectric against the test backend. In the default mode,
 * askCode() submits a contact from the login dialog. The backend then writes a mail containing a
 * six-digit code; mailTo() reads the newest such mail written since a start time. The code screen
 * takes the code, moves to a new-password step, and on success lets the login screen go on to the
 * shop home. Manual mode sends a free-form request instead, which the backend mails to the
 * platform's address.
 */
package com.selbezo.selleraccount

import android.app.Activity
import android.view.View
import android.widget.EditText

import com.selbezo.R
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.DialogRecuperarContrasenia
import com.selbezo.frontend.recuperarcontraseniavendedor.ActivityRecuperaPassVendedor
import com.selbezo.frontend.recuperarcontraseniavendedor.DialogRecuperarContraseniaVendedor
import com.selbezo.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A seller recovers the password by a mailed code (Remote Config's default mode) or by the manual request. */
class SellerRecoveryTest : SellerTest() {

    /**
     * Opens login and taps the forgot-password link. It fills the only recovery dialog with
     * contact and submits, returning the login activity.
     */
    private fun askCode(contact: String) = loginScreen().also { l ->
        l.tap(R.id.tv_olvidaste_contrasena)
        // Lets the dialog fragment attach before the fragment manager is searched.
        idleUntil({ false }, 200)
        // single() fails the test unless exactly one recovery dialog is attached.
        val d = l.supportFragmentManager.fragments.filterIsInstance<DialogRecuperarContraseniaVendedor>().single().requireView()
        d.findViewById<EditText>(R.id.email).setText(contact)
        d.findViewById<View>(R.id.aceptar).performClick()
    }

    @Test
    fun mailedCodeSetsANewPasswordAndLogsIn() {
        val since = System.currentTimeMillis()
        val l = askCode("vendedor3@mercado.example")
        // The code screen is started by the login activity and built here from that intent.
        val asked = nextStartedActivity(10000)
        val r = open(ActivityRecuperaPassVendedor::class.java, asked)
        // since excludes mails from earlier tests, so the code belongs to this request.
        val mail = mailTo("vendedor3@mercado.example", since)
        // The code is the six digits following "es: " in the mail; !! fails if the mail has none.
        val code = Regex("es: (\\d{6})").find(mail)!!.groupValues[1]
        val cells = r.findViewById<View>(R.id.editCode)
        // All the code's input cells are flattened, and the whole code is set into the first one.
        all(cells).first().setText(code)
        r.findViewById<View>(R.id.btnNext).performClick()
        assertTrue("no password step", idleUntil({ r.findViewById<View>(R.id.editRepeatPassword) != null }, 10000))
        r.type(R.id.editPassword, "nueva1234")
        r.type(R.id.editRepeatPassword, "nueva1234")
        r.tap(R.id.btnNext)
        assertEquals(r.getString(R.string.cambiar_password_mensaje), r.awaitDialog())
        r.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(r.isFinishing)
        // The old password must stop working once the change is confirmed.
        assertFalse(canLogin("vendedor3", "vendedor123"))
        // Relays the recovery screen's result to login, which must then open the shop home.
        shadowOf(l).receiveResult(asked, shadowOf(r).resultCode, shadowOf(r).resultIntent)
        assertTrue(isClass(nextStartedActivity(10000), ActivityMiLocal::class.java))
    }

    @Test
    fun theNewPasswordStepSurvivesARotation() {
        val since = System.currentTimeMillis()
        askCode("vendedor3@mercado.example")
        val asked = nextStartedActivity(10000)
        assertTrue(isClass(asked, ActivityRecuperaPassVendedor::class.java))
        val screen = Robolectric.buildActivity(ActivityRecuperaPassVendedor::class.java, asked).setup()
        val code = Regex("es: (\\d{6})").find(mailTo("vendedor3@mercado.example", since))!!.groupValues[1]
        all(screen.get().findViewById(R.id.editCode)).first().setText(code)
        screen.get().findViewById<View>(R.id.btnNext).performClick()
        assertTrue("no password step", idleUntil({ screen.get().findViewById<View>(R.id.editRepeatPassword) != null }, 10000))
        // Rebuilds the activity, as a rotation would, after reaching the password step.
        screen.recreate()
        val r = screen.get()
        // The new instance must still show the password step, not the code step.
        assertTrue("password step lost", idleUntil({ r.findViewById<View>(R.id.editRepeatPassword) != null }, 2000))
        r.type(R.id.editPassword, "nueva1234")
        r.type(R.id.editRepeatPassword, "nueva1234")
        r.tap(R.id.btnNext)
        assertEquals(r.getString(R.string.cambiar_password_mensaje), r.awaitDialog())
        // The password change must reach the backend even though it came from the rebuilt
        // activity.
        assertTrue(canLogin("vendedor3", "nueva1234"))
    }

    @Test
    fun anUnknownContactIsReportedAndNoCodeScreenOpens() {
        val l = askCode("nadie@mercado.example")
        assertEquals("No encontramos un local con esos datos", l.awaitDialog())
        // No activity may have been started.
        assertEquals(null, shadowOf(l).nextStartedActivity)
    }

    @Test
    fun manualModeSendsTheRequestToThePlatform() {
        val c = Utils.getConfiguracion(ctx)
        c.app.recuperarPasswordVendedorModo = "manual" // as Remote Config's value would be stored
        Utils.setConfiguracion(ctx, c)
        val since = System.currentTimeMillis()
        val l = loginScreen()
        l.tap(R.id.tv_olvidaste_contrasena)
        // In manual mode the link opens a plain dialog, which is reached through Robolectric's
        // latest dialog.
        val d = ShadowDialog.getLatestDialog() as DialogRecuperarContrasenia
        d.findViewById<EditText>(R.id.nombre_local).setText("moda mitre")
        d.findViewById<EditText>(R.id.whatsapp).setText("1155551010")
        d.findViewById<EditText>(R.id.email).setText("carlos@mercado.example")
        d.findViewById<View>(R.id.aceptar).performClick()
        assertEquals("Recibimos tu mensaje. Te responderemos a la brevedad.", l.awaitDialog())
        // The platform's mail must name shop 101, found from the typed name.
        assertTrue(mailTo("info@mercado.example", since).contains("localEncontrado: 101"))
    }

    /**
     * Collects every EditText under v, depth-first in child order.
     */
    private fun all(v: View): List<EditText> = if (v is EditText) listOf(v) else
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * Reads the mail directory from the backend.mailDir system property, or the stub path if it is
     * unset. It keeps files whose name, before the first '-', is a number at or above since and
     * whose text starts with a To: header for to. A name with no numeric prefix counts as 0. The
     * greatest name wins, and "" is returned when nothing matches.
     */
    private fun mailTo(to: String, since: Long): String = File(System.getProperty("backend.mailDir", "stubs/backend/mail-out")).listFiles()!!
        .filter { (it.name.substringBefore('-').toLongOrNull() ?: 0) >= since && it.readText().startsWith("To: $to\n") }
        .maxByOrNull { it.name }?.readText() ?: ""
}
