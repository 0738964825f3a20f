/*
 * Tests how link-handling activities forward to the right screens. Each test builds a handler with
 * an `ACTION_VIEW` intent, as the system does for a tapped link, and checks the intent the handler
 * starts next: its target class and extras such as search parameters, product id, retail flag or
 * campaign. The campaign tests also place a `DynamicLinkData` in the intent extra that Firebase
 * Dynamic Links reads, and the handler is expected to use the link inside that data.
 */
package com.selbezo.platform

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.selbezo.AppTest
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinkHandler
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinkHandlerAdmin
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinkHandlerCampania
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinkHandlerProducto
import com.selbezo.frontend.deeplinkhandler.ActivityDeepLinks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Links into the app (shop, product, app links, campaign, admin). */
class DeepLinkTest : AppTest() {
    @Before
    fun install() = Ui.fresh()

    /** Opens [cls] as the system does for a tapped link, and returns the screen it forwards to. */
    private fun open(cls: Class<out Activity>, link: String, intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))): Intent {
        // `setClass` points the intent at the handler and keeps the action and data; `setup()`
        // runs the activity through resume, where it forwards.
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup()
        // Throws when the handler starts nothing within 15 s.
        return nextStartedActivity(15000)!!
    }

    private fun search(i: Intent) = i.getSerializableExtra(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda

    @Test
    fun shopLinkOpensTheShopCatalogue() {
        val i = open(ActivityDeepLinkHandler::class.java, "https://shopfront.example/local/101")
        assertTrue(isClass(i, ActivityTabs::class.java))
        // The number in the shop path becomes `idLocal` of the search parameters.
        assertEquals("101", search(i).idLocal)
    }

    @Test
    fun retailProductLinkOpensTheProduct() {
        val i = open(ActivityDeepLinkHandlerProducto::class.java, "https://shopfront.example/producto/1002-vestido-lino?m=ino")
        assertTrue(isClass(i, ActivityTabsDetalle::class.java))
        // The leading number of the product path segment is the product to scroll to.
        assertEquals("1002", i.getStringExtra("id_producto_to_scroll"))
        // The test expects the `m=ino` query to set the retail flag on the detail screen.
        assertTrue(i.getBooleanExtra("minorista", false))
    }

    @Test
    fun productLinkWithoutAProductFallsBackToTheHome() {
        // A product link with no product segment lands on the home.
        assertTrue(isClass(open(ActivityDeepLinkHandlerProducto::class.java, "https://shopfront.example/producto"), ActivityMainRedesign::class.java))
    }

    @Test
    fun appLinksOpenTheRubroListingAndTheShop() {
        val r = open(ActivityDeepLinks::class.java, "https://shopfront.example/r/mujer/vestidos")
        assertTrue(isClass(r, ActivityTabs::class.java))
        // The rubro and subrubro slugs resolve to the seed's rubro id 13; the rubro slug alone
        // gives 1, as the next test shows.
        assertEquals("13", search(r).rubro_id)
        val s = open(ActivityDeepLinks::class.java, "https://shopfront.example/s/102-denim-sur")
        // In the shop app link, the number before the slug becomes `idLocal`.
        assertEquals("102", search(s).idLocal)
    }

    @Test
    fun rubroLinkWithoutASubrubroOpensTheRubro() {
        val r = open(ActivityDeepLinks::class.java, "https://shopfront.example/r/mujer")
        assertTrue(isClass(r, ActivityTabs::class.java))
        assertEquals("1", search(r).rubro_id)
    }

    @Test
    fun campaignLinkWithoutAnIdShowsTheErrorAndCloses() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shopfront.example/campania/x"))
        // The link in the data names a campaign but ends without a numeric id, unlike the link in
        // the next test.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://shopfront.example/campania/invierno", 0, 0L, null, null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val a = Robolectric.buildActivity(ActivityDeepLinkHandlerCampania::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), ActivityDeepLinkHandlerCampania::class.java)).setup().get()
        // Creating the activity directly rather than through `open`, because this handler is
        // expected to finish with an error and start nothing.
        assertTrue(idleUntil({ a.isFinishing }, 15000))
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun campaignLinkOpensTheCampaignListing() {
        // What Firebase hands the app for a tapped Dynamic Link (the host's part).
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shopfront.example/campania/x"))
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://shopfront.example/campania/invierno/7", 0, 0L, null, null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        // The link argument is empty because the prepared intent is passed in, and `open` uses
        // that intent instead of parsing a link.
        val i = open(ActivityDeepLinkHandlerCampania::class.java, "", intent)
        assertTrue(isClass(i, ActivityTabs::class.java))
        // The campaign id 7 comes from the last path segment of the link in the data, and the
        // category name comes from the segment before it.
        assertEquals(7, i.getIntExtra("campaniaId", 0))
        assertEquals("invierno", i.getStringExtra("categoria_nombre"))
        // Starting the listing from the forwarded intent checks that it loads the products of that
        // campaign.
        val t = Robolectric.buildActivity(ActivityTabs::class.java, i).setup().get()
        assertTrue(idleUntil({ t.lista_productos_cargada != null }, 10000))
        assertEquals(listOf("2001"), t.lista_productos_cargada!!.map { it.publicacion.codProducto }) // campaign 7 is the seed's jeans campaign
    }

    @Test
    fun adminLinkRestartsTheApp() {
        val i = open(ActivityDeepLinkHandlerAdmin::class.java, "https://admin.shopfront.example/locales/101")
        assertTrue(isClass(i, ActivitySplash::class.java))
        // The `FLAG_ACTIVITY_CLEAR_TOP` bit must be set on the splash intent.
        assertTrue(i.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
