/*
 * Covers screens a logged-out user can reach. These are the contact form, whose report the backend
 * mails to its info address together with the device model built from Build values; its refusal of
 * short descriptions; and the FAQ and privacy pages, loaded into WebViews from URLs that start-up
 * stored. Each test clears the profile and starts the app, and mail is filtered by the time the
 * test began.
 */
package com.selbezo.account

import android.content.Intent
import android.webkit.WebView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityContacto
import com.selbezo.frontend.ActivityFaq
import com.selbezo.frontend.ActivityPoliticaPrivacidad
import com.selbezo.frontend.perfil.UserComprador
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Contacting the platform, and the FAQ and privacy policy, logged out. */
class InfoTest : AppTest() {
    /**
     * One instance per test, so mailTo sees only the mail sent during the current test.
     */
    private val since = System.currentTimeMillis()

    @Before
    fun loggedOut() {
        UserComprador.getInstance().profile = null
        startApp()
    }

    private fun contact(description: String): ActivityContacto {
        val a = Robolectric.buildActivity(ActivityContacto::class.java).setup().get()
        // The country spinner's adapter shows the form is ready; the result isn't asserted, so a
        // slow load goes on anyway.
        idleUntil({ a.findViewById<android.widget.Spinner>(R.id.spinner_pais_wapp).adapter != null }, 5000)
        a.type(R.id.edit_name, "Lucía")
        a.type(R.id.descripcion_error, description)
        a.type(R.id.mail_registrado, "lucia@mail.example")
        a.type(R.id.editWhatsapp, "1123456789")
        // Returns right after sending; callers wait for the dialog or toast themselves.
        a.tap(R.id.enviar_error)
        return a
    }

    @Test
    fun anonymousUserReportsAProblem() {
        // Set before sending, because the mail's model line is built from brand, device and model.
        ShadowBuild.setBrand("samsung"); ShadowBuild.setDevice("starlte"); ShadowBuild.setModel("SM-G960F")
        val a = contact("No puedo ver las fotos del local Denim Sur")
        assertEquals("Recibimos tu mensaje. Te responderemos a la brevedad.", a.awaitDialog())
        val mail = mailTo("info@mercado.example", since)
        assertTrue(mail, mail.contains("descripcion: No puedo ver las fotos del local Denim Sur"))
        assertTrue(mail, mail.contains("email: lucia@mail.example") && mail.contains("whatsapp: 1123456789"))
        assertTrue(mail, mail.contains("modeloDisp: samsung Galaxy S9(SM-G960F)")) // the name android-device-names reads from its android-devices.db
    }

    @Test
    fun aDescriptionOfFiveCharactersOrLessIsNotSent() {
        // "Hola!" is exactly five characters, and the form refuses five or fewer.
        val a = contact("Hola!")
        assertEquals("Por favor ingresá un texto mayor a 5 caracteres", ShadowToast.getTextOfLatestToast())
        // After 500 ms of looper time, finding no dialog and no mail shows that nothing was sent.
        idleUntil({ false }, 500)
        assertTrue(a.dialog() == null)
        assertFalse(mailTo("info@mercado.example", since).contains("Hola!"))
    }

    @Test
    fun faqAndPrivacyPolicyShowThePagesStartUpStored() {
        val ctx = RuntimeEnvironment.getApplication()
        val faq = Robolectric.buildActivity(ActivityFaq::class.java).setup().get()
        // lastLoadedUrl is the last URL the WebView was asked to load: the stored FAQ URL,
        // unchanged.
        assertEquals(backend.url() + "pages/faq", shadowOf(faq.findViewById<WebView>(R.id.webview_faq)).lastLoadedUrl)
        val anchored = Robolectric.buildActivity(ActivityFaq::class.java, Intent(ctx, ActivityFaq::class.java).putExtra("anchor", "virtual")).setup().get()
        // The "anchor" extra is added to the URL as a fragment after #.
        assertEquals(backend.url() + "pages/faq#virtual", shadowOf(anchored.findViewById<WebView>(R.id.webview_faq)).lastLoadedUrl)
        val p = Robolectric.buildActivity(ActivityPoliticaPrivacidad::class.java).setup().get()
        // The WebView is found by type, not id; single() fails unless the screen has exactly one.
        val url = shadowOf(all(p.window.decorView, WebView::class.java).single()).lastLoadedUrl
        assertEquals(backend.url() + "pages/privacidad", url)
        assertFalse(p.isFinishing)
        // A real HTTP request shows that the backend serves the stored URL.
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }
}
