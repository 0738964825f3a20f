/*
 * Drives the first-run path and the retail or wholesale choice. One test goes from splash to
 * welcome, through the three-page wizard, to the shopper choice. Another stores a buyer who has
 * not chosen yet and checks that the splash goes to the choice and finishes. A third picks
 * wholesale and checks the stored configuration, the device role on the test backend, and that the
 * home stays open. `start()` builds whichever activity an intent names, so each step opens the
 * screen the previous one actually started.
 */
package com.selbezo.platform

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ActivityWizardRedesign
import com.selbezo.frontend.shopperchoose.ShopperChooseActivity
import com.selbezo.frontend.welcome.WelcomeActivity
import com.selbezo.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The buyer's onboarding wizard after the welcome screen, and the retail/wholesale choice. */
class OnboardingTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun install() = Ui.fresh()

    /**
     * Loads the class named in the intent's component and builds it with an unchecked cast; this
     * throws when the intent or its component is null.
     */
    private fun start(intent: Intent?) = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<android.app.Activity>, intent).setup().get()

    @Test
    fun buyerWalksTheWizardPagesAndReachesTheChoice() {
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        val welcome = start(nextStartedActivity(30000)) as WelcomeActivity
        // The test expects the welcome handler, called with false, to lead to the wizard.
        welcome.onClick(false)
        val next = nextStartedActivity(2000)
        assertTrue(componentOf(next), isClass(next, ActivityWizardRedesign::class.java))
        val wizard = start(next) as ActivityWizardRedesign
        val pager = wizard.findViewById<ViewPager2>(R.id.view_pager_wizard_redesing)
        assertEquals(3, pager.adapter!!.itemCount)
        val siguiente = wizard.findViewById<TextView>(R.id.siguiente_wizard)
        // Each tap must advance the pager one page; the wait covers the page change animation.
        siguiente.performClick(); idleUntil({ pager.currentItem == 1 }, 2000)
        siguiente.performClick(); idleUntil({ pager.currentItem == 2 }, 2000)
        assertEquals("COMENZAR", siguiente.text.toString())
        // On the last page the button reads COMENZAR and the skip control is gone.
        assertEquals(View.GONE, wizard.findViewById<View>(R.id.saltar_wizard).visibility)
        idleUntil({ false }, 300)
        // Fragments without a view give the string "null" here, because `toString()` is called on
        // a null text; only whether the list contains the wanted text matters.
        val shown = wizard.supportFragmentManager.fragments.map { (it.view?.findViewById<TextView>(R.id.text_wizard_redesing))?.text.toString() }
        assertTrue(shown.toString(), shown.contains("ENVIALO POR WHATSAPP"))
        siguiente.performClick()
        assertTrue(isClass(nextStartedActivity(2000), ShopperChooseActivity::class.java))
        assertTrue(wizard.isFinishing)
        // Finishing the wizard stores that it should not be shown again.
        assertFalse(Utils.getConfiguracion(ctx).usuario.mostrar_wizard)
    }

    @Test
    fun splashClosesBehindTheChoiceOfABuyerWhoHasNotChosenYet() {
        val c = Utils.getConfiguracion(ctx)
        // Unlike the returning buyer in the listing tests, `chooseTypeBuy` is false, which sends
        // the splash to the choice screen.
        c.usuario.mostrar_wizard = false; c.usuario.modo_comprador = true; c.chooseTypeBuy = false
        Utils.setConfiguracion(ctx, c)
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        val next = nextStartedActivity(30000)
        assertTrue(componentOf(next), isClass(next, ShopperChooseActivity::class.java))
        // Back from the choice must not land on a splash that never goes on. Startup navigates from
        // its IO thread, so finish() may follow the start a moment later.
        assertTrue(idleUntil({ splash.isFinishing }, 2000))
    }

    @Test
    fun wholesaleChoiceRegistersTheDeviceAndOpensTheHome() {
        val choose = Robolectric.buildActivity(ShopperChooseActivity::class.java).setup().get()
        idleUntil({ false }, 200)
        Ui.click(choose, "Comprar por mayor")
        val next = nextStartedActivity(2000)
        assertTrue(componentOf(next), isClass(next, ActivityMainRedesign::class.java))
        val c = Utils.getConfiguracion(ctx)
        // Wholesale means the choice is recorded as made and `minorista` is false.
        assertTrue(c.chooseTypeBuy && !c.minorista)
        // Registration runs in the background, so the test polls the backend's device record until
        // the role appears.
        assertTrue(idleUntil({ deviceRole() == "comprador-mayorista" }, 10000))
        val home = start(next)
        idleUntil({ false }, 1500)
        // After 1.5 s the home must still be open and not have finished on arrival.
        assertFalse(home.isFinishing)
    }

    /**
     * Reads under the devices map's monitor, keyed by this device's id; the result is null while
     * the device has not registered.
     */
    private fun deviceRole(): String? = synchronized(Ui.state<Any>(backend, "devices")) {
        Ui.state<Map<String, com.google.gson.JsonObject>>(backend, "devices")[Utils.getDeviceId(ctx)]?.get("rol")?.asString
    }
}
