/*
 * Drives the seller's own screens end to end in Robolectric against the test backend. Each test
 * logs in as vendedor1 on a fresh install, since SellerTest wipes prefs and in-memory state first,
 * then waits on the shop home until its data is loaded. From there it reaches the profile, the
 * registration steps reused for editing, the password screen or the contact links. Results are
 * checked on screen and also read back from the backend through shop(), canLogin or the mail files
 * the backend writes.
 */
package com.selbezo.selleraccount

import android.content.Intent
import android.view.View
import android.widget.ListView
import com.selbezo.R
import com.selbezo.frontend.*
import com.selbezo.frontend.password.ActivityCambiarPasswordVendedor
import com.selbezo.frontend.vendedor.ActivityPerfilVendedor
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The shop's profile, logo and edit, the password change and contacting the platform, from the seller home's drawer. */
class ShopProfileTest : SellerTest() {

    private fun home(): ActivityMiLocal {
        // logIn types the user with the default password "vendedor123" and returns the next
        // started intent; open asserts that intent targets ActivityMiLocal, so a refused login
        // fails here rather than later.
        val home = open(ActivityMiLocal::class.java, logIn("vendedor1"))
        // Later taps assume the home's shop data is present; the wait gives up after 15 s and
        // fails with "home".
        assertTrue("home", idleUntil({ ActivityMiLocal.isDataLocalLoaded() }, 15000))
        return home
    }

    private fun profile(): ActivityPerfilVendedor {
        // tap asserts performClick returned true, so a drawer item with no click listener fails
        // the test at once.
        home().tap(R.id.layout_ModificarPerfilVendedor)
        return open(ActivityPerfilVendedor::class.java, nextStartedActivity(10000))
    }

    /**
     * Reads the shop with id "101" straight from the backend with the session's token and tenant,
     * so assertions see what was saved, not what a screen shows; the !! turns an empty body into a
     * test failure.
     */
    private fun shop() = ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.getAccessToken(), Utils.getTenant(), "101").execute().body()!!.data

    @Test
    fun profileShowsTheShopAndRemovingItsLogoReachesTheBackend() {
        val p = profile()
        // texts only collects visible, non-blank TextViews, so each expected string must really be
        // shown, not just set on a hidden view.
        assertTrue(texts(p.window.decorView).containsAll(listOf("Moda Mitre", "vendedor1", "+549 1155551010 (Ventas)", "ventas@modamitre.example")))
        p.tap(R.id.logo_remove)
        p.awaitDialog()
        // dialog() returns the first CustomDialogFragment that has a view; its btn_ok confirms the
        // removal.
        p.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue("logo kept", idleUntil({ p.findViewById<View>(R.id.localLogoGenerico).visibility == View.VISIBLE }, 10000))
        // A null logo and an empty one both count as removed.
        assertEquals("", shop().logo ?: "")
    }

    @Test
    fun editingTheShopRerunsTheStepsAndSavesIt() {
        profile().tap(R.id.btnEditarPerfil)
        val r1 = open(ActivityRegistracion_01::class.java, nextStartedActivity(3000))
        r1.type(R.id.et_reg_nombre_local, "Moda Mitre Outlet")
        r1.tap(R.id.boton_siguiente_reg_01)
        // next() gives null when a toast appears instead of a screen, so a step 01 refusal makes
        // open fail here.
        val r2 = open(ActivityRegistracion_02::class.java, next())
        // The edit brings back the shop's saved choice on step 02, so "siguiente" becomes enabled
        // without picking anything.
        assertTrue("gallery kept", idleUntil({ r2.findViewById<ListView>(R.id.lista_galerias).adapter != null && r2.findViewById<View>(R.id.boton_siguiente_reg_02).isEnabled }, 10000))
        r2.tap(R.id.boton_siguiente_reg_02)
        val r3 = open(ActivityRegistracion_03::class.java, next())
        assertTrue(idleUntil({ r3.findViewById<android.widget.LinearLayout>(R.id.container_caracteristicas).childCount > 0 }, 10000))
        r3.tap(R.id.boton_siguiente_reg_03)
        val r4 = open(ActivityRegistracion_04::class.java, next())
        // Steps 04 and 05 reuse the id boton_siguiente_reg_03 for their own next button.
        r4.tap(R.id.boton_siguiente_reg_03)
        val r5 = open(ActivityRegistracion_05::class.java, next())
        r5.tap(R.id.boton_siguiente_reg_03)
        r5.awaitDialog()
        r5.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(isClass(next(), ActivityMiLocal::class.java))
        val s = shop()
        assertEquals("Moda Mitre Outlet", s.nombre)
        // The steps were passed without changes, so the active characteristic ids must stay
        // exactly 1, 2 and 3, in that order.
        assertEquals(listOf(1, 2, 3), s.caracteristicasList.filter { it.activo }.map { it.id })
    }

    /**
     * Shared by both password tests: only the current password varies; the new one is typed twice
     * identically, so only the old-password check can refuse it.
     */
    private fun changePassword(old: String): ActivityCambiarPasswordVendedor {
        val p = profile()
        p.findViewById<View>(R.id.itemPassword).findViewById<View>(R.id.button_action).performClick()
        val c = open(ActivityCambiarPasswordVendedor::class.java, nextStartedActivity(3000))
        c.type(R.id.editOldPassword, old)
        c.type(R.id.editPassword, "otra12345")
        c.type(R.id.editRepeatPassword, "otra12345")
        c.tap(R.id.btnNext)
        return c
    }

    @Test
    fun sellerChangesThePassword() {
        val c = changePassword("vendedor123")
        assertEquals(c.getString(R.string.password_cambiada_ok), c.awaitDialog())
        c.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Confirming the success dialog closes the password screen.
        assertTrue(c.isFinishing)
        // Proves the change reached the backend, not just the screen.
        assertTrue(canLogin("vendedor1", "otra12345"))
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        // After the refusal, canLogin with the new password must fail, so nothing was changed.
        assertEquals("La contraseña actual no es correcta", changePassword("nolasé").awaitDialog())
        assertFalse(canLogin("vendedor1", "otra12345"))
    }

    @Test
    fun sellerWritesToThePlatformOrOpensItsWhatsapp() {
        val home = home()
        home.tap(R.id.layout_contactoWap_miLocal)
        val wa = nextStartedActivity(2000)!!
        // Comparing action and data as one pair shows both in a single failure message.
        assertEquals(Intent.ACTION_VIEW to "https://api.whatsapp.com/send?phone=5491100000001", wa.action to wa.dataString)
        home.tap(R.id.layout_contacto_miLocal)
        val c = open(ActivityContactoVendedor::class.java, nextStartedActivity(3000))
        // A condition that is never true makes idleUntil simply idle the looper for 500 ms,
        // letting the contact screen settle before typing.
        idleUntil({ false }, 500)
        // Mail files are named with a millisecond time before the first '-', so only files written
        // from this moment on are considered.
        val since = System.currentTimeMillis()
        c.type(R.id.descripcion_error, "No puedo subir fotos de mis productos")
        c.tap(R.id.enviar_error)
        assertEquals(c.getString(R.string.contacto_ok), awaitToast())
        assertTrue(c.isFinishing)
        // Files whose name has no numeric prefix count as time 0 and are dropped; the directory
        // can be moved with the backend.mailDir system property.
        val mail = File(System.getProperty("backend.mailDir", "stubs/backend/mail-out")).listFiles()!!
            .filter { (it.name.substringBefore('-').toLongOrNull() ?: 0) >= since }.map { it.readText() }
        // The failure message lists every mail text found, to show what was sent instead.
        assertTrue(mail.toString(), mail.any { it.contains("Consulta del local Moda Mitre") && it.contains("No puedo subir fotos") })
    }
}
