/*
 * Robolectric tests for the buyer home, reached the way the app reaches it: buyer settings are
 * written, and the splash activity is started and must hand over to ActivityMainRedesign. home()
 * then waits for the rubro pager and its current page. The tests cover the news carousel, the cart
 * badge, the drawer, category and search listings, image search, the recommended, history and
 * video rows, the retail/wholesale switch, logout, switching to the seller login, and the error
 * shown when the backend is down. Confirmation dialogs are CustomDialogFragment instances,
 * answered through dialog(a, ok). device() reads the backend's device registry through reflection,
 * so it depends on the backend's private field names.
 */
package com.selbezo.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.aat_app
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.perfil.ProfileUserComprador
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.registro.ActivityLoginUsuario
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.DialogRubrosRedesign
import com.selbezo.frontend.ads.NoticiaFullScreenDialog
import com.selbezo.frontend.dialog.CustomDialogFragment
import com.selbezo.frontend.error.ErrorDialogFragment
import com.selbezo.frontend.listado.ActivityListadoComprador
import com.selbezo.frontend.videoplayer.VideoFeedActivity
import com.selbezo.requests.RequestLoginUser
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart
import com.selbezo.utils.RecentVisitsPrefs
import com.selbezo.utils.Utils
import com.selbezo.widgets.rubros.WidgetRubroItem
import com.selbezo.ws.ApiUtils
import com.theartofdev.edmodo.cropper.CropImageActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration

/** The buyer home and its video row. */
class HomeTest : AppTest() {
    /**
     * A getter, so each use reads the current application object from RuntimeEnvironment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun homeShowsRubroTabsNewsCartBadgeAndDrawer() {
        // This adds 3 units of product 2001 through the API under this device's id, with no
        // session token. The badge below must then read 1, not 3.
        cart("2001", 3)
        val a = home()
        val tabs = a.findViewById<TabLayout>(R.id.tab_layout_rubros)
        // The rubro tabs must appear in this order.
        assertEquals(listOf("Mujer", "Hombre", "Niños"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(idleUntil({ a.findViewById<View>(R.id.containerNoticias).visibility == View.VISIBLE }, 10000))
        // The page indicator counts 2 news items.
        assertEquals(2, a.findViewById<com.rd.PageIndicatorView>(R.id.view_pager_indicator_noticias).count)
        // the news opens its pages, and SIGUIENTE turns to the next
        val carousel = a.findViewById<RecyclerView>(R.id.container_noticias_carousel)
        // Carousel views carry their Anuncio as the tag, so the test waits until the view for news
        // id 1 has been bound.
        assertTrue(idleUntil({ all(carousel).any { (it.tag as? com.selbezo.entities.Anuncio)?.idAnuncio == 1 } }, 3000))
        all(carousel).first { (it.tag as? com.selbezo.entities.Anuncio)?.idAnuncio == 1 }.performClick()
        var news: NoticiaFullScreenDialog? = null
        // The lambda assigns news as a side effect, so after the wait it holds the dialog found
        // under the tag "NoticiaDialog".
        assertTrue(idleUntil({ news = a.supportFragmentManager.findFragmentByTag("NoticiaDialog") as? NoticiaFullScreenDialog; news?.view != null }, 3000))
        val pages = news!!.requireView().findViewById<ViewPager2>(R.id.view_pager_premium_vendedor)
        val next = news!!.requireView().findViewById<TextView>(R.id.noticiaUrlRedesign)
        assertEquals(2, pages.adapter?.itemCount)
        assertEquals("SIGUIENTE", next.text.toString())
        next.performClick()
        // After one tap on SIGUIENTE, the pager has moved from page 0 to page 1.
        assertEquals(1, pages.currentItem)
        // The dialog is closed so it does not cover the home for the badge and drawer checks.
        news!!.dismiss()
        val badge = a.findViewById<TextView>(R.id.txt_shopping_cart_budget)
        assertTrue(idleUntil({ badge.visibility == View.VISIBLE }, 10000))
        // One product line in the cart gives a badge of 1, whatever the quantity added.
        assertEquals("1", badge.text.toString())
        a.findViewById<View>(R.id.menu_button).performClick()
        val dl = a.findViewById<DrawerLayout>(R.id.menu_drawer_main)
        // computeScroll stands in for the frames a device draws while the drawer slides
        assertTrue(idleUntil({ dl.computeScroll(); dl.isDrawerOpen(android.view.Gravity.START) }, 3000))
        // the campaign banner opens its campaign's listing
        carousel.scrollToPosition(1) // the news rotate every 5 s; the campaign is the second
        assertTrue(idleUntil({ all(carousel).any { (it.tag as? com.selbezo.entities.Anuncio)?.esTipoCampana() == true } }, 3000))
        all(carousel).first { (it.tag as? com.selbezo.entities.Anuncio)?.esTipoCampana() == true }.performClick()
        // The campaign listing is an ActivityTabs built from the intent the banner started.
        val campaign = Robolectric.buildActivity(ActivityTabs::class.java, nextStartedActivity(3000)).setup().get()
        assertTrue(idleUntil({ campaign.lista_productos_cargada != null }, 10000))
        assertEquals(listOf("2001"), campaign.lista_productos_cargada!!.map { it.publicacion.codProducto }) // the campaign's rubro, Jeans
    }

    @Test
    fun categoryTileAndViewAllOpenTheirListings() {
        val a = home()
        // page(a) is the resumed rubro page, and its section grid holds the category tiles.
        val grid = page(a).view!!.findViewById<RecyclerView>(R.id.sectionsRecyclerView)
        val tile = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.sectionTile).text == "Pantalones" }
        tile.findViewById<View>(R.id.sectionContainer).performClick()
        val list = nextStartedActivity(3000)
        assertTrue(isClass(list, ActivityTabs::class.java))
        // rubro_id is a string. A single tile sends the bare id, here "12".
        assertEquals("12", params(list).rubro_id)

        a.findViewById<View>(R.id.viewAllButton).performClick()
        // View-all asks for confirmation first, and OK leads to the listing.
        dialog(a, true)
        val mujer = nextStartedActivity(3000)
        // From view-all, the rubro id comes in bracketed list form, "[1]", not as a bare id.
        assertEquals("[1]", params(mujer).rubro_id)
        val t = Robolectric.buildActivity(ActivityTabs::class.java, mujer).setup().get()
        assertTrue(idleUntil({ t.lista_productos_cargada != null }, 10000))
        assertEquals(setOf("1001", "1002", "1003"), t.lista_productos_cargada!!.map { it.publicacion.codProducto }.toSet()) // Mujer's sub-rubros
    }

    @Test
    fun typedShopNameOffersToSearchInThatShop() {
        val a = home()
        a.findViewById<View>(R.id.searchButton).performClick()
        val box = a.findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        box.setText("denim sur")
        // The shop suggestion comes from the backend, so the test waits until the autocomplete
        // adapter has at least one entry.
        assertTrue(idleUntil({ (box.adapter?.count ?: 0) > 0 }, 10000))
        // The IME search action, not a tap on a suggestion, triggers the offer to search inside
        // the matching shop.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        dialog(a, true)
        val p = params(nextStartedActivity(3000))
        assertEquals("102", p.idLocal)
        // Accepting searches the whole shop, so the text search is empty and only the shop id is
        // set.
        assertEquals("", p.search)
    }

    @Test
    fun declinedShopOfferSearchesTheTextEverywhere() {
        val a = home()
        a.findViewById<View>(R.id.searchButton).performClick()
        val box = a.findViewById<AppCompatAutoCompleteTextView>(R.id.autocompleteTextView)
        // Both "denim sur" and "Denim Sur " lead to the shop offer, so the match here does not
        // depend on case or the trailing space.
        box.setText("Denim Sur ")
        assertTrue(idleUntil({ (box.adapter?.count ?: 0) > 0 }, 10000))
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        dialog(a, false)
        val p = params(nextStartedActivity(3000))
        assertEquals(null, p.idLocal)
        // Declining searches the typed text everywhere with no shop id, and the trailing space is
        // trimmed: "Denim Sur " becomes "Denim Sur".
        assertEquals("Denim Sur", p.search)
        // The search bar closes once the search starts.
        assertEquals(View.GONE, a.findViewById<View>(R.id.containerSearchBar).visibility)
    }

    /** Picks a gallery photo for the image search and returns the home with its rubro dialog. */
    private fun imageSearchRubros(): Pair<ActivityMainRedesign, DialogRubrosRedesign> {
        aat_app.buscadorImagenesEnabled = true // Remote Config's flag
        // A real product image is fetched from the test backend into the cache directory, so that
        // the file URI handed to the app points at an existing image.
        val photo = File(app.cacheDir, "jean.png").apply { writeBytes(URL(backend.url() + "img/p2001-1.png").readBytes()) }
        val a = home()
        a.findViewById<View>(R.id.toolbar_image_search).performClick()
        // The image search button opens a plain dialog, which is why ShadowDialog finds it rather
        // than the fragment manager.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.foto_desde_galeria).performClick()
        // The order below matters: the gallery pick is taken and answered before the crop intent
        // exists, because the home starts the crop only after the pick result arrives.
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(a).nextStartedActivityForResult.intent
        // The cropper is built as its own activity, and its result code and intent are passed back
        // to the home.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(a).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        var d: DialogRubrosRedesign? = null
        // Rubro suggestions come from the backend, so up to 15 s are allowed for the dialog to
        // appear.
        assertTrue(idleUntil({ d = a.supportFragmentManager.fragments.filterIsInstance<DialogRubrosRedesign>().firstOrNull(); d?.view != null }, 15000))
        return a to d!!
    }

    @Test
    fun galleryPhotoSuggestsRubrosAndSearchesWithTheImage() {
        val (a, d) = imageSearchRubros()
        val suggested = all(d.binding.containerRubrosDetalle.getChildAt(0)).filterIsInstance<WidgetRubroItem>()
        // The first suggested rubro for this image is expected to be code 22.
        assertEquals("22", suggested[0].rubro.codRubro)
        // Clicking the item's first child selects the rubro, and accept then starts the listing.
        suggested[0].getChildAt(0).performClick()
        d.binding.btnAceptarRubros.performClick()
        val p = params(nextStartedActivity(5000))
        assertEquals("22", p.rubro_id)
        // The listing gets the image as a URI, and the file behind it must still exist.
        assertTrue(File(Uri.parse(p.imageUri).path!!).exists())
    }

    @Test
    fun acceptingTheImageSearchWithNoRubroPickedKeepsTheHome() {
        val (a, d) = imageSearchRubros()
        d.binding.btnAceptarRubros.performClick()
        // The looper is drained so the dialog's dismissal is finished before the fragments are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.supportFragmentManager.fragments.none { it is DialogRubrosRedesign })
        // With no rubro picked, accept only closes the dialog, and the home stays open.
        assertFalse(a.isFinishing)
    }

    @Test
    fun recommendedAndHistoryBlocksOpenTheFullListing() {
        RecentVisitsPrefs.recordVisit(app, "3002") // what the product detail records
        val a = home()
        val hist = a.findViewById<RecyclerView>(R.id.rvHistoricHome)
        val reco = a.findViewById<RecyclerView>(R.id.rvRecommendedHome)
        // One recorded visit gives a history block of 1. The recommended block shows 6 items, the
        // size the full listing below must exceed.
        assertTrue(idleUntil({ hist.adapter!!.itemCount == 1 && reco.adapter!!.itemCount == 6 }, 10000))
        // The history block's see-more button stays hidden with a single item.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_ver_mas_historic).visibility)
        a.findViewById<View>(R.id.btn_ver_mas_recomendados).performClick()
        val i = nextStartedActivity(3000)
        assertTrue(isClass(i, ActivityListadoComprador::class.java))
        val l = Robolectric.buildActivity(ActivityListadoComprador::class.java, i).setup().get()
        assertTrue(idleUntil({ l.listaEspacios.size > 6 }, 10000)) // more than the home block shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a device has been up longer than the 1 s click guard
        val first = l.listaEspacios[0]
        // The listing's first grid view is found by identity with the first product object, so the
        // tap reaches the card for exactly that product.
        all(l.grid.getChildAt(0)).first { it.tag === first }.performClick()
        val det = nextStartedActivity(3000)
        assertTrue(isClass(det, ActivityTabsDetalle::class.java))
        // The detail is opened on the tapped product's code.
        assertEquals(first.codProducto, det.getStringExtra("id_producto_to_scroll"))
    }

    @Test
    fun videoRowOpensTheFeedAtTheTappedVideo() {
        val seller = ApiUtils.getApiService().doLogin(Utils.getTenant(), RequestLoginUser().apply {
            // The seller logs in straight through the API, because only a seller session may
            // upload a video.
            email = "vendedor2@mercado.example"; password = "vendedor123" }).execute().body()!!
        // The 64 zero bytes stand in as file content and are sent as an mp4 part.
        val part = MultipartBody.Part.createFormData("file", "v.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType()))
        assertEquals(200, ApiUtils.getApiServiceVendedor().uploadVideo(seller.accessToken, Utils.getTenant(), "2002", "d", "c", part).execute().code())
        val a = home()
        val row = a.findViewById<RecyclerView>(R.id.rvVideosHome)
        // Both the adapter count and the bound child count must be 1 before the row can be tapped.
        assertTrue(idleUntil({ row.adapter!!.itemCount == 1 && row.childCount == 1 }, 10000))
        row.getChildAt(0).performClick()
        val feed = nextStartedActivity(3000)
        assertTrue(isClass(feed, VideoFeedActivity::class.java))
        // The feed gets parallel lists of product ids and titles, here with the single uploaded
        // product.
        assertEquals(listOf("2002"), feed.getStringArrayListExtra("extra_product_ids"))
        assertEquals(listOf("Camisa a cuadros"), feed.getStringArrayListExtra("extra_titles"))
    }

    @Test
    fun retailModeChosenInTheDrawerFiltersListingsAndReRegistersTheDevice() {
        val a = home()
        val sw = a.findViewById<com.selbezo.widgets.customswitch.CustomSwitchView>(R.id.switch_min_may)
        // The switch starts out checked, which shows wholesale.
        assertTrue(idleUntil({ sw.isChecked() }, 3000)) // wholesale shown as on
        sw.findViewById<View>(R.id.customSwitch).performClick()
        dialog(a, true)
        // Confirming the dialog saves retail mode in the local configuration.
        assertTrue(Utils.getConfiguracion(app).minorista)
        // The mode change also re-registers the device with the backend under the retail buyer
        // role, which device() reads back.
        assertTrue(idleUntil({ device()?.get("rol")?.asString == "comprador-minorista" }, 5000))
        a.findViewById<View>(R.id.solo_favoritos).performClick()
        // Opening the favorites listing in retail mode sends feature id 2 as its filter.
        assertEquals(listOf(2), params(nextStartedActivity(3000)).caracteristicas_id)
    }

    @Test
    fun homeOffersRetryWhenTheBackendIsDown() {
        backend.stop()
        buyer()
        // The main activity is built directly instead of through the splash, so no call is needed
        // for the home to start.
        val a = Robolectric.buildActivity(ActivityMainRedesign::class.java, Intent(app, ActivityMainRedesign::class.java)).setup().get()
        // Twenty seconds are allowed for the failed home request to surface as the error dialog
        // offering a retry.
        assertTrue(idleUntil({ a.supportFragmentManager.fragments.any { it is ErrorDialogFragment } }, 20000))
        // No home response was stored.
        assertEquals(null, a.respGetHomeComprador)
        backend = null
    }

    @Test
    fun loggedInBuyerLogsOutFromTheDrawer() {
        val profile = login()
        val a = home()
        val email = a.findViewById<TextView>(R.id.txtEmail)
        // The drawer shows the logged-in buyer's email once the profile has loaded.
        assertTrue(idleUntil({ email.text == "comprador@mercado.example" }, 5000))
        a.findViewById<View>(R.id.btnLogout).performClick()
        dialog(a, true)
        // The profile is cleared only after the confirmation dialog is accepted.
        assertTrue(idleUntil({ UserComprador.getInstance().profile == null }, 5000))
        // The drawer swaps the logout button for the login link.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.irALogin).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnLogout).visibility)
        // The old refresh token is rejected with 401, which shows that logout also ends the
        // session on the backend.
        assertEquals(401, ApiUtils.getApiService().refreshToken(Utils.getTenant(), profile.refreshToken!!, "1", "", "d").execute().code())
    }

    @Test
    fun anonymousBuyerSwitchesToSellerLogin() {
        val a = home()
        a.findViewById<View>(R.id.soy_vendedor).performClick()
        assertTrue(isClass(nextStartedActivity(3000), ActivityLogin::class.java))
        // Switching to the seller side clears buyer mode in the saved configuration and finishes
        // the home.
        assertEquals(false, Utils.getConfiguracion(app).usuario.modo_comprador)
        assertTrue(a.isFinishing)
    }

    @Test
    fun buyerWithASessionMustLogOutBeforeSwitchingToSeller() {
        login()
        val a = home()
        a.findViewById<View>(R.id.soy_vendedor).performClick()
        // Cancelling the dialog must leave everything as it was, so no activity is started and the
        // profile remains.
        dialog(a, false) // cancel keeps the buyer session and the home
        assertEquals(null, nextStartedActivity(500))
        assertNotNull(UserComprador.getInstance().profile)
        a.findViewById<View>(R.id.soy_vendedor).performClick()
        dialog(a, true)
        // After OK, the buyer is logged out before the seller login opens.
        assertTrue(isClass(nextStartedActivity(5000), ActivityLogin::class.java))
        assertEquals(null, UserComprador.getInstance().profile)
    }

    // ---- helpers ----

    @Before
    fun loggedOut() { // the buyer profile is kept in a static, which survives between tests of one class
        UserComprador.getInstance().profile = null
    }

    private fun login(): ProfileUserComprador {
        // The login runs through the real login screen, and the screen finishing is taken as the
        // sign that login succeeded.
        val l = Robolectric.buildActivity(ActivityLoginUsuario::class.java).setup().get()
        l.findViewById<TextView>(R.id.editEmail).text = "comprador@mercado.example"
        l.findViewById<TextView>(R.id.editPassword).text = "comprador123"
        l.findViewById<View>(R.id.btnLogin).performClick()
        assertTrue("not logged in", idleUntil({ l.isFinishing }, 10000))
        // The profile that login() returns is the one the logout test uses to try the old refresh
        // token.
        return UserComprador.getInstance().profile!!
    }

    private fun buyer() {
        // The settings are written before the splash runs: buyer mode, no wizard, and
        // chooseTypeBuy, so the splash can go on to the buyer home.
        val c = Utils.getConfiguracion(app)
        c.usuario.mostrar_wizard = false
        c.usuario.modo_comprador = true
        c.chooseTypeBuy = true
        Utils.setConfiguracion(app, c)
    }

    private fun startHome(): ActivityMainRedesign {
        buyer()
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        val i = nextStartedActivity(20000)
        // The failure message names the component that did start, if any.
        assertTrue("opened " + componentOf(i), isClass(i, ActivityMainRedesign::class.java))
        return Robolectric.buildActivity(ActivityMainRedesign::class.java, i).setup().get()
    }

    private fun home(): ActivityMainRedesign {
        val a = startHome()
        // page() throws when no resumed fragment has a view yet, so runCatching turns that into a
        // "not yet" for the wait.
        assertTrue("home not loaded", idleUntil({ a.findViewById<ViewPager2>(R.id.pager_rubros).adapter != null && runCatching { page(a).view }.getOrNull() != null }, 20000))
        return a
    }

    /**
     * This returns the first fragment that is resumed and has a view, and throws if there is none.
     */
    private fun page(a: FragmentActivity) = a.supportFragmentManager.fragments.first { it.isResumed && it.view != null } 

    /**
     * The cart request is keyed by device id with a null token, which is the same cart an
     * anonymous buyer on this device sees.
     */
    private fun cart(cod: String, qty: Int) = assertEquals(200, ApiUtils.getApiService().addProductToShoppingCart(null, Utils.getTenant(),
        Utils.getDeviceId(app), RequestAddProductShoppingCart(qty, cod, "", true)).execute().code())

    /**
     * The intent must not be null, and it must carry ParametrosBusqueda under its extra name, or
     * this throws.
     */
    private fun params(i: Intent?) = i!!.getSerializableExtra(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda

    private fun dialog(a: FragmentActivity, ok: Boolean) {
        var d: CustomDialogFragment? = null
        // The last CustomDialogFragment with a view is taken, so the newest dialog is the one
        // answered.
        assertTrue("no dialog", idleUntil({ d = a.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().lastOrNull(); d?.view != null }, 5000))
        d!!.requireView().findViewById<View>(if (ok) R.id.btn_ok else R.id.btn_cancel).performClick()
    }

    /**
     * All views in pre-order, including v itself.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    @Suppress("UNCHECKED_CAST")
    private fun device(): com.google.gson.JsonObject? {
        // The backend's private store field is read through reflection. A rename of store or
        // devices there breaks this lookup at runtime.
        val store = backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend)
        val devices = store.javaClass.getDeclaredField("devices").apply { isAccessible = true }.get(store) as Map<String, com.google.gson.JsonObject>
        // Devices are keyed by this app's device id, and the result is null if the device was
        // never registered.
        return devices[Utils.getDeviceId(app)]
    }
}
