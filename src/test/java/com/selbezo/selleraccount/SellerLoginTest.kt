/*
 * Tests seller login, splash re-login from a stored token, and logout under Robolectric against
 * the test backend. It uses helpers from SellerTest: logIn and splash return the intent the screen
 * started, or null. Tests combine those results with the stored configuration's token,
 * UserVendedor's in-memory profile and direct backend calls, so both the client and the server
 * side of the session are checked.
 */
package com.selbezo.selleraccount

import android.view.View

import com.selbezo.R
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.perfil.UserVendedor
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A seller logs in; the splash logs a stored seller in with the legacy token; logout. */
class SellerLoginTest : SellerTest() {

    @Test
    fun sellerLogsInAndTheSessionReachesTheShop() {
        // A successful login starts the shop home, and the stored user must carry the shop id 101.
        assertTrue(isClass(logIn("vendedor1"), ActivityMiLocal::class.java))
        val u = Utils.getConfiguracion(ctx).usuario
        assertEquals("101", u.idLocal)
        // The stored access token must work against the seller API for that shop.
        val shop = ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.getAccessToken(), Utils.getTenant(), u.idLocal).execute()
        assertEquals("Moda Mitre", shop.body()!!.data.nombre)
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndStaysOnLogin() {
        // A null intent means login started no activity.
        assertNull(logIn("vendedor1", "otra"))
        assertEquals("Usuario o contraseña incorrectos", awaitToast())
        // The empty token shows that no session was stored.
        assertEquals("", Utils.getConfiguracion(ctx).usuario.token)
    }

    @Test
    fun buyerAccountIsRefusedAsSeller() {
        // Valid buyer credentials must still be refused, with the not-a-seller message.
        assertNull(logIn("comprador@mercado.example", "comprador123"))
        assertEquals(ctx.getString(R.string.usuario_no_vendedor), awaitToast())
    }

    @Test
    fun splashLogsTheStoredSellerInWithItsLegacyToken() {
        logIn("vendedor2")
        val old = Utils.getConfiguracion(ctx).usuario.token
        UserVendedor.getInstance().setProfile(null) // a new process: only the stored config remains
        assertTrue(isClass(splash(), ActivityMiLocal::class.java))
        val p = UserVendedor.getInstance().getProfile()!!
        // The splash must exchange the stored token for a new access token, which then opens shop
        // 102.
        assertNotEquals(old, p.accessToken)
        assertEquals(200, ApiUtils.getApiServiceVendedor().getLocalVendedor(p.accessToken, Utils.getTenant(), "102").execute().code())
    }

    @Test
    fun splashRefusesAStoredBuyerToken() {
        val c = Utils.getConfiguracion(ctx)
        // Stores a real buyer access token as if it had been saved by an earlier session.
        c.usuario.token = ApiUtils.getApiService().doLogin(Utils.getTenant(),
            com.selbezo.requests.RequestLoginUser().apply { email = "comprador@mercado.example"; password = "comprador123" }).execute().body()!!.accessToken
        Utils.setConfiguracion(ctx, c)
        // The splash must open nothing, show the not-a-seller message and leave no profile.
        assertNull(splash())
        assertEquals(ctx.getString(R.string.usuario_no_vendedor), awaitToast())
        assertNull(UserVendedor.getInstance().getProfile())
    }

    @Test
    fun splashWithAnUnknownTokenClearsTheSessionAndOpensLogin() {
        val c = Utils.getConfiguracion(ctx)
        // A session whose token the backend does not know.
        c.usuario.setLoginData("vendedor1", "vendedor123", 2, "gone-token", "101")
        Utils.setConfiguracion(ctx, c)
        // The splash must send the user to login and clear the stored token.
        assertTrue(isClass(splash(), ActivityLogin::class.java))
        assertEquals(ctx.getString(R.string.login_legacy_error_ir_a_login), awaitToast())
        assertEquals("", Utils.getConfiguracion(ctx).usuario.token)
    }

    @Test
    fun logoutFromTheSidebarEndsTheSessionOnBothSides() {
        val home = open(ActivityMiLocal::class.java, logIn("vendedor3"))
        // The refresh token is read before logout so its revocation can be checked afterwards.
        val refresh = UserVendedor.getInstance().getProfile()!!.refreshToken
        home.tap(R.id.layout_cerrarSesionVendedor)
        home.awaitDialog()
        home.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(isClass(nextStartedActivity(3000), ActivityLogin::class.java))
        assertEquals("", Utils.getConfiguracion(ctx).usuario.token)
        // Polls for up to 5 s until refreshing with that token returns 401, meaning the backend
        // ended the session too.
        assertTrue(idleUntil({ ApiUtils.getApiService().refreshToken(Utils.getTenant(), refresh, "4", "103", null).execute().code() == 401 }, 5000))
    }
}
