/*
 * Covers profile features for a logged-in buyer: editing the profile, changing the password,
 * sending the e-mail validation mail, and the list of followed shops. Each test starts logged out,
 * logs in through the login screen and waits until the profile's e-mail is filled. After each
 * test, it waits for any fetch still filling it. Outcomes are checked with fresh API calls using
 * the stored token, and with canLogin.
 */
package com.selbezo.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.DialogValidacionEmail
import com.selbezo.frontend.perfil.ActivityPerfilRedesing
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.seguirlocal.ActivityLocalesSeguidosRedesing
import com.selbezo.requests.RequestRegistroComprador
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

/** Editing the profile, changing the password, validating the e-mail, and the followed shops, logged in. */
class ProfileTest : AppTest() {
    private val since = System.currentTimeMillis()
    /**
     * Both of these are getters, so each use reads the current service and the current profile
     * rather than values captured when the class was built.
     */
    private val api get() = ApiUtils.getApiService()
    private val me get() = UserComprador.getInstance().profile

    @Before
    fun loggedOut() {
        UserComprador.getInstance().profile = null
        startApp()
    }

    @After
    fun settle() {
        UserComprador.getInstance().profile?.let { p -> idleUntil({ p.email != null }, 5000) }
    }

    private fun logIn(email: String, pwd: String) {
        loginScreen(email, pwd)
        // Waiting on the e-mail covers both the login and the user-data fetch that follows it.
        assertTrue(idleUntil({ me.email != null }, 5000))
    }

    private fun profileScreen() = Robolectric.buildActivity(ActivityPerfilRedesing::class.java).setup().get()

    /** Edits the logged-in buyer's profile (name when given, WhatsApp, one answer) and saves it. */
    private fun editProfile(nombre: String?, whatsapp: String) {
        logIn("comprador@mercado.example", "comprador123")
        val a = profileScreen()
        a.tap(R.id.btnEditarPerfil)
        // The province spinner's adapter marks the first edit step as ready.
        assertTrue(idleUntil({ a.findViewById<android.widget.Spinner>(R.id.spinnerProvincia)?.adapter != null }, 10000))
        if (nombre != null) a.type(R.id.edit_nombre, nombre)
        a.type(R.id.editWhatsapp, whatsapp)
        a.tap(R.id.btnNext)
        assertTrue(idleUntil({ a.findViewById<RecyclerView>(R.id.recycler_questions)?.adapter != null }, 10000))
        // Gives the question rows 300 ms to lay out, so tapText can find them.
        idleUntil({ false }, 300)
        // This answer sets question 2 to answer 3, as the check in
        // buyerEditsNameWhatsappAndAnswers expects.
        a.tapText("Retiro en el local")
        a.tap(R.id.btnFinish)
        assertEquals(a.getString(R.string.modificar_perfil_exitoso), a.awaitDialog())
    }

    @Test
    fun buyerEditsNameWhatsappAndAnswers() {
        editProfile("Ana Gómez", "1155554444")
        val d = api.getUserData(Utils.getTenant(), me.accessToken, me.id).execute().body()!!
        assertEquals("Ana Gómez", d.nickname)
        assertEquals("1155554444", d.whatsapp)
        // Question 1 stays at 1; only question 2 changed, to 3.
        assertEquals(listOf(1 to 1, 2 to 3), d.perfilRespuestaList.map { it.idPregunta to it.idRespuesta })
    }

    @Test
    fun aWhatsappPastedWithSpacesIsSavedWithoutThem() {
        // A null name leaves the name as it is; the WhatsApp number has a space at each end.
        editProfile(null, " 1155554444 ")
        assertEquals("1155554444", api.getUserData(Utils.getTenant(), me.accessToken, me.id).execute().body()!!.whatsapp)
    }

    @Test
    fun buyerChangesThePassword() {
        logIn("comprador@mercado.example", "comprador123")
        val a = profileScreen()
        // The action button in the password row opens the change-password form.
        a.findViewById<View>(R.id.itemPassword).findViewById<View>(R.id.button_action).performClick()
        assertTrue(idleUntil({ a.findViewById<View>(R.id.editOldPassword) != null }, 5000))
        a.type(R.id.editOldPassword, "comprador123")
        a.type(R.id.editPassword, "otra5")
        a.type(R.id.editRepeatPassword, "otra5")
        a.tap(R.id.btnNext)
        assertEquals(a.getString(R.string.password_cambiada_ok), a.awaitDialog())
        // Both passwords are tried against the backend: the new one must work and the old one must
        // fail.
        assertTrue(canLogin("comprador@mercado.example", "otra5"))
        assertFalse(canLogin("comprador@mercado.example", "comprador123"))
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        logIn("comprador@mercado.example", "comprador123")
        val a = profileScreen()
        a.findViewById<View>(R.id.itemPassword).findViewById<View>(R.id.button_action).performClick()
        assertTrue(idleUntil({ a.findViewById<View>(R.id.editOldPassword) != null }, 5000))
        a.type(R.id.editOldPassword, "comprador12")
        a.type(R.id.editPassword, "otra5")
        a.type(R.id.editRepeatPassword, "otra5")
        a.tap(R.id.btnNext)
        // The server's refusal appears in a dialog, and the old password still works.
        assertEquals("La contraseña actual no es correcta", a.awaitDialog())
        assertTrue(canLogin("comprador@mercado.example", "comprador123"))
    }

    @Test
    fun anUnvalidatedEmailCanBeSentItsValidationMail() {
        // Registers the account straight through the API, skipping the app's screens, so it starts
        // with an unvalidated e-mail.
        val req = RequestRegistroComprador().apply {
            email = "sinvalidar@mercado.example"; user = email; password = "clave"; nickname = "Sin"; idPais = 1; idProvincia = 2
            idPaisWhatsapp = 1; whatsapp = "1123456789"; aceptaTyC = true; perfilRespuestaList = ArrayList()
        }
        assertEquals(200, api.doRegistroComprador(Utils.getTenant(), "d", req).execute().code())
        logIn("sinvalidar@mercado.example", "clave")
        val a = profileScreen()
        val send = a.findViewById<View>(R.id.itemEmail).findViewById<TextView>(R.id.button_error)
        // This button in the e-mail row is checked as visible, since the account's e-mail is not
        // validated yet.
        assertEquals(View.VISIBLE, send.visibility)
        send.performClick()
        assertTrue(isClass(nextStartedActivity(8000), DialogValidacionEmail::class.java))
        // The mail must contain the validation link path.
        assertTrue(mailTo("sinvalidar@mercado.example", since).contains("/compradores/validarMail/validar/"))
    }

    @Test
    fun followedShopsShowTheirLatestProductsAndCanBeUnfollowed() {
        logIn("comprador@mercado.example", "comprador123")
        // Follows shop 101 through the API with this device's id, before the screen is opened.
        assertEquals(200, api.followLocal(me.accessToken, Utils.getTenant(), "101", Utils.getDeviceId(org.robolectric.RuntimeEnvironment.getApplication()), null).execute().code())
        // single() requires exactly one followed shop; its product names are the list the screen
        // must show.
        val latest = api.getLocalesSeguidos(me.accessToken, Utils.getTenant(), "", null).execute().body()!!.data!!.single().productos.map { it.nombre }
        assertTrue(latest.isNotEmpty())
        val a = Robolectric.buildActivity(ActivityLocalesSeguidosRedesing::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Both counts must be 1, since getChildAt(0) needs the row laid out, not just present in
        // the adapter.
        assertTrue(idleUntil({ rv.adapter?.itemCount == 1 && rv.childCount == 1 }, 10000))
        val item = rv.getChildAt(0)
        assertEquals("Moda Mitre", item.findViewById<TextView>(R.id.txtLocalName).text.toString())
        // Gives the nested product list 200 ms to bind its items.
        idleUntil({ false }, 200)
        val products = item.findViewById<RecyclerView>(R.id.rvProductos)
        assertEquals(latest.size + 1, products.adapter!!.itemCount) // and a last "see the shop" card
        // The first product card must show the newest product the API returned.
        assertEquals(latest[0], all(products, TextView::class.java).first { it.id == R.id.txtNombre }.text.toString())

        // Tapping the status text unfollows the shop. Success shows as the empty-state layout on
        // screen and an empty list from the API.
        item.findViewById<View>(R.id.txtStatus).performClick()
        assertTrue(idleUntil({ a.findViewById<View>(R.id.layoutNoData).visibility == View.VISIBLE }, 10000))
        assertTrue(api.getLocalesSeguidos(me.accessToken, Utils.getTenant(), "", null).execute().body()!!.data!!.isEmpty())
    }
}
