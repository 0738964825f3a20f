/*
 * Drives the seller side through Robolectric from the companion's home(). That helper clears
 * seller statics, stores seller mode in the configuration, then walks splash, login and a loaded
 * ActivityMiLocal. Screens are read through texts(), a depth-first list of visible non-blank
 * TextView strings. A labelled value is found at the label's index plus one, which needs the value
 * to follow its label in that order. dialog() finds any open DialogFragment. The premium or news
 * dialog is found by the NoticiaDialog tag, and turnToTheSecondPage and stepsToTheCallToAction
 * share its two-page flow. Backend effects are checked through its url, a fresh API call or its
 * store reached by reflection.
 */
package com.selbezo.seller

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityDetalleOfertaVendedor
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ActivityPaymentReturn
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ads.NoticiaFullScreenDialog
import com.selbezo.utils.Utils
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.utils.AccessUtils
import com.selbezo.ws.ApiUtils
import com.selbezo.requests.RequestInsertOferta
import com.selbezo.enums.BroadcastAction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The seller home, its tabs, the payment return and the plan's limits, at the phone size robolectric.properties sets. */
class SellerHomeTest : AppTest() {
    private val ctx: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsTheShopStatusAndMetricsFromTheBackend() {
        val home = home()
        // nombre_local is searched with texts(), so it may be a single TextView or a group.
        assertTrue(texts(home.findViewById(R.id.nombre_local)).contains("Moda Mitre"))
        assertEquals("Cuenta activa", home.findViewById<TextView>(R.id.sidebar_status_string).text.toString())
        // free plan: 4 offers, 3 active
        val t = texts(home.window.decorView)
        // In traversal order the value comes right after its label, hence index plus one. If the
        // label were missing, indexOf's -1 would read the first text on screen.
        assertEquals("1", t[t.indexOf("Disponibles para publicar:") + 1])
        assertEquals("3", t[t.indexOf("Activas:") + 1])
        // the news opens its pages, and SIGUIENTE turns to the next
        val carousel = home.findViewById<RecyclerView>(R.id.container_noticias_carousel)
        // Recursively finds the carousel view whose tag is the Anuncio with idAnuncio 10. It
        // returns null until the carousel has bound it.
        fun news(v: View): View? = if ((v.tag as? com.selbezo.entities.Anuncio)?.idAnuncio == 10) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { news(g.getChildAt(it)) } }
        assertTrue(idleUntil({ news(carousel) != null }, 5000))
        news(carousel)!!.performClick()
        // Waiting for the view, not just the fragment, ensures its pager and button exist before
        // turnToTheSecondPage reads them.
        assertTrue(idleUntil({ (home.supportFragmentManager.findFragmentByTag("NoticiaDialog") as? NoticiaFullScreenDialog)?.view != null }, 3000))
        turnToTheSecondPage(home)
    }

    @Test
    fun shareTabSendsTheCatalogueLinkToWhatsappAndClipboard() {
        // Registers the WhatsApp package with Robolectric's package manager so the share tab finds
        // it installed.
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply { packageName = Utils.whatsappPackage })
        val home = home()
        home.findViewById<View>(R.id.ll_compartir).performClick()
        // The condition is always false, so this idles 300 ms for the tab switch. shareLink is
        // read from configuration only afterwards.
        idleUntil({ false }, 300)
        val link = Utils.getConfiguracion(ctx).local.data.shareLink
        assertTrue(link, link!!.startsWith(backend.url()))
        home.findViewById<View>(R.id.whatsapp).performClick()
        val wa = nextStartedActivity(2000)!!
        assertEquals(Intent.ACTION_VIEW, wa.action)
        // The message is passed in the "text" query parameter and must end with a space and the
        // link.
        assertTrue(wa.dataString, Uri.parse(wa.dataString).getQueryParameter("text")!!.endsWith(" $link"))
        home.findViewById<View>(R.id.copiar_portapapeles).performClick()
        assertEquals(link, (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun subscriptionsTabListsContractsAndPayOpensThePaymentLink() {
        val home = home()
        home.findViewById<View>(R.id.ll_suscripcion).performClick()
        val rv = home.findViewById<RecyclerView>(R.id.rvSuscripciones)
        // Waits for the one contract and its laid-out row, since the row's text and button are
        // read next.
        assertTrue("no contracts", idleUntil({ rv.adapter?.itemCount == 1 && rv.getChildAt(0) != null }, 10000))
        val row = rv.getChildAt(0)
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Historias adicionales (x5)", "Pendiente de pago")))
        row.findViewById<View>(R.id.btnAccion).performClick()
        val pay = nextStartedActivity(2000)!!
        assertEquals(Intent.ACTION_VIEW, pay.action)
        // Pay opens the backend's payment page with preference-id 1.
        assertEquals(backend.url() + "pago?preference-id=1", pay.dataString)
        // opening the link pays nothing: the contract stays unpaid
        home.findViewById<View>(R.id.actualizar).performClick()
        // Nothing signals that the refresh has finished, so a fixed wait precedes re-reading the
        // row.
        idleUntil({ false }, 1500)
        assertTrue(texts(rv.getChildAt(0)).contains("Pendiente de pago"))
    }

    @Test
    fun withoutContractsTheSubscriptionsTabOffersPremium() {
        // vendedor2 logs in with no contracts, so the tab shows the premium offer.
        val home = home("vendedor2")
        home.findViewById<View>(R.id.ll_suscripcion).performClick()
        val premium = home.findViewById<View>(R.id.btnPremium)
        assertTrue("no premium offer", idleUntil({ premium.isShown }, 10000))
        assertTrue(home.findViewById<View>(R.id.txtNoSuscripcion).isShown)
        premium.performClick()
        assertTrue(idleUntil({ home.supportFragmentManager.findFragmentByTag("NoticiaDialog") is NoticiaFullScreenDialog }, 3000))
        stepsToTheCallToAction(home)
    }

    @Test
    fun paymentReturnShowsItsResultAndOpensTheSellerHome() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("selbezo://pago?collection_status=approved&payment_id=777"))
        // The custom-scheme link must resolve through the manifest to ActivityPaymentReturn.
        val target = ctx.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(ActivityPaymentReturn::class.java.name, target)
        val back = Robolectric.buildActivity(ActivityPaymentReturn::class.java, link).setup().get()
        val dialog = dialog(back)!!
        // The dialog text includes the payment_id taken from the link.
        assertTrue(texts(dialog.requireView()).toString(), texts(dialog.requireView()).any { it.contains("777") })
        dialog.requireView().findViewById<View>(R.id.btn_ok).performClick()
        val next = nextStartedActivity(2000)
        assertTrue(isClass(next, ActivityMiLocal::class.java))
        // After OK, the return screen opens ActivityMiLocal and finishes itself.
        assertTrue(back.isFinishing)
    }

    @Test
    fun atThePlanLimitNewOfferShowsTheUpsellInsteadOfTheForm() {
        val home = home()
        // Fills the plan's remaining slot, so the next click hits the limit.
        publishUntilFull(home)
        home.findViewById<View>(R.id.ll_btn_nueva_oferta).performClick()
        val d = dialog(home)!!
        assertTrue(texts(d.requireView()).contains("Llegaste al máximo de publicaciones de tu plan"))
        d.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue("no premium ad", idleUntil({ home.supportFragmentManager.findFragmentByTag("NoticiaDialog") is NoticiaFullScreenDialog }, 3000))
        // Only a short wait: the check is that no offer form was started.
        val started = nextStartedActivity(500)
        assertFalse(isClass(started, ActivityDetalleOfertaVendedor::class.java))
        stepsToTheCallToAction(home)
    }

    /** The open news dialog has two pages; its SIGUIENTE turns to the second. Returns that button. */
    private fun turnToTheSecondPage(home: ActivityMiLocal): TextView {
        // The cast throws when no dialog has this tag, so callers must have waited for it.
        val d = home.supportFragmentManager.findFragmentByTag("NoticiaDialog") as NoticiaFullScreenDialog
        val pages = d.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager_premium_vendedor)
        val button = d.requireView().findViewById<TextView>(R.id.noticiaUrlRedesign)
        assertEquals(2, pages.adapter?.itemCount)
        assertEquals("SIGUIENTE", button.text.toString())
        button.performClick()
        // The same button moves the pager from page 0 to 1.
        assertEquals(1, pages.currentItem)
        return button
    }

    /** The premium ad's pages lead to its call to action, which opens the ad's link and counts the click. */
    private fun stepsToTheCallToAction(home: ActivityMiLocal) {
        // On the second page the same button is the call to action. Clicking it again opens the
        // ad's link.
        turnToTheSecondPage(home).performClick()
        assertEquals("https://wa.me/5491100000000", nextStartedActivity(2000)!!.dataString)
        val store = backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend)
        // metric is a private method of the backend's store taking two Strings, reached by
        // reflection. It returns the count kept for an ad and an event.
        val metric = store.javaClass.getDeclaredMethod("metric", String::class.java, String::class.java).apply { isAccessible = true }
        // The count must reach exactly 1, so a click sent twice fails the test.
        assertTrue("click not sent", idleUntil({ metric.invoke(store, "anuncio-90", "clicks") == 1 }, 5000))
    }

    /** Fills the free plan's last slot through the seller API, then lets the home re-read its metrics. */
    private fun publishUntilFull(home: ActivityMiLocal) {
        // The offer is posted for the seller's own shop, read from the stored configuration.
        val req = RequestInsertOferta().apply { codLocal = Utils.getConfiguracion(ctx).usuario.idLocal; codRubro = "11"; nombre = "Pollera"; precio = 900.0 }
        assertEquals(200, ApiUtils.getApiServiceVendedor().insertOferta(AccessUtils.getAccessToken(), Utils.getTenant(), req).execute().code())
        // The PRODUCT_ABM local broadcast makes the home reload its metrics. Without it the
        // available count would keep its old value.
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent(BroadcastAction.PRODUCT_ABM.name))
        // Waits until the available count reads 0, the state the limit test needs.
        assertTrue(idleUntil({ texts(home.window.decorView).let { it[it.indexOf("Disponibles para publicar:") + 1] == "0" } }, 10000))
    }

    companion object {
        /** Splash (seller mode, no session) → ActivityLogin → log in → the seller home, loaded. */
        fun home(user: String = "vendedor1"): ActivityMiLocal {
            val ctx = RuntimeEnvironment.getApplication()
            UserVendedor.getInstance().setProfile(null) // static caches outlive the previous test's process
            // Cleared for the same reason, so isDataLocalLoaded below reflects this login only.
            ActivityMiLocal.dataLocal = null
            val c = Utils.getConfiguracion(ctx)
            // Seller mode with no wizard is saved before the splash starts, so the splash routes
            // to login.
            c.usuario.mostrar_wizard = false
            c.usuario.modo_comprador = false
            Utils.setConfiguracion(ctx, c)
            Robolectric.buildActivity(ActivitySplash::class.java).setup()
            // The splash may take up to 30 s. With no seller session it must start ActivityLogin.
            val toLogin = nextStartedActivity(30000)
            assertTrue(componentOf(toLogin), isClass(toLogin, ActivityLogin::class.java))
            val login = Robolectric.buildActivity(ActivityLogin::class.java, toLogin).setup().get()
            login.findViewById<EditText>(R.id.et_usuario).setText(user)
            login.findViewById<EditText>(R.id.et_pass).setText("vendedor123")
            login.findViewById<View>(R.id.btn_iniciar_sesion).performClick()
            val toHome = nextStartedActivity(15000)
            assertTrue(componentOf(toHome), isClass(toHome, ActivityMiLocal::class.java))
            val home = Robolectric.buildActivity(ActivityMiLocal::class.java, toHome).setup().get()
            // Requires both the static shop data and the metrics label on screen before returning.
            assertTrue("home not loaded", idleUntil({ ActivityMiLocal.isDataLocalLoaded() && texts(home.window.decorView).contains("Disponibles para publicar:") }, 15000))
            return home
        }

        fun dialog(a: FragmentActivity, ms: Long = 3000): DialogFragment? {
            var d: DialogFragment? = null
            // Returns the first DialogFragment with a created view, or null after ms. Callers
            // using !! then fail at that point.
            idleUntil({ d = a.supportFragmentManager.fragments.firstOrNull { it is DialogFragment && it.view != null } as DialogFragment?; d != null }, ms)
            return d
        }

        fun texts(v: View): List<String> = when {
            // INVISIBLE and GONE views and their whole subtrees add nothing, so only shown text is
            // returned.
            v.visibility != View.VISIBLE -> emptyList()
            // Blank TextViews are dropped, so index-plus-one lookups skip empty labels.
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
