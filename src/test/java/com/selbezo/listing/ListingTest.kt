/*
 * Robolectric tests that drive the buyer's offer listing against the test backend that `AppTest`
 * provides. Each test reaches an `ActivityTabs` either through `home()` then `remeras()` or
 * through a shop search, taps views, and waits with `idleUntil` for `lista_productos_cargada` or
 * another condition to change. `tabs()` keeps the activity controller in `screen`, so a test can
 * recreate the activity later. `reload()` compares the list reference before and after an action
 * to tell that a new load has landed. `texts()` and `find()` walk only visible views, and the
 * results are checked against seed data and against what the backend returns through `ApiUtils`.
 */
package com.selbezo.listing

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivitySplash
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.fragments.FragmentMap
import com.selbezo.frontend.homelist.ActivityMainFragment
import com.selbezo.frontend.story.StoryPlayerActivity
import com.selbezo.requests.RequestGetEspacios
import com.selbezo.stubs.maps.MapsService
import com.selbezo.utils.Utils
import com.selbezo.widgets.LocalHeaderView
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The offer listing, its map, a shop's catalogue and favourites. */
class ListingTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use asks Robolectric for the application of the
     * test that is running now.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * Set by `tabs()`; reading it before any `tabs()` call throws, and the rotation test uses it
     * to rebuild the activity.
     */
    private lateinit var screen: ActivityController<ActivityTabs>

    @Test
    fun categoryListsItsOffersAndTheSheetsChangeRubroAndOrder() {
        val t = remeras(home())
        assertEquals(listOf("Remera lisa de algodón"), names(t))
        assertTrue(texts(grid(t)).contains("REMERA LISA DE ALGODÓN"))
        // Wrapping the taps in `reload` makes the next assertion wait for the new list instead of
        // reading the one loaded before the sheet choice.
        reload(t) {
            t.findViewById<View>(R.id.rubros_container).performClick()
            // Picks the sheet entry whose text is the "see all publications" string, which widens
            // the list beyond the first rubro's offers.
            click(sheet(t, "BottomSheetRubros"), ctx.getString(R.string.ver_todas_las_publicaciones))
        }
        assertTrue(names(t).toString(), names(t).containsAll(listOf("Remera lisa de algodón", "Jean recto clásico")))
        reload(t) {
            t.findViewById<View>(R.id.ordenar_container).performClick()
            click(sheet(t, "BottomSheetOrdenamiento"), "Menor precio")
        }
        // A list that equals its own sorted copy is in ascending order; equal prices next to each
        // other still pass.
        val prices = t.lista_productos_cargada!!.map { it.publicacion.precio }
        assertEquals(prices.sorted(), prices)
    }

    @Test
    fun filtersSheetComesBackAfterARotationAndStillFilters() {
        remeras(home()).findViewById<View>(R.id.filtros_container).performClick()
        sheet(screen.get(), "BottomSheetFiltros")
        // `recreate()` destroys and rebuilds the activity as a rotation does, so the earlier
        // `ActivityTabs` reference is stale and the new one is read from `screen`.
        screen.recreate()
        val t = screen.get()
        // The rebuilt activity loads its list again, and the restored sheet is looked up only
        // after that load.
        assertTrue(idleUntil({ t.lista_productos_cargada != null }, 10000))
        val v = sheet(t, "BottomSheetFiltros")
        assertTrue(texts(v).toString(), texts(v).containsAll(listOf("Venta por mayor", "Venta por menor", "Hace envíos")))
        reload(t) {
            // A maximum price of 1000 leaves no seed offer, so the filtered list is expected to be
            // empty rather than merely shorter.
            v.findViewById<EditText>(R.id.etPrecioHasta).setText("1000")
            v.findViewById<View>(R.id.buscar_desde_filtros).performClick()
        }
        assertEquals(emptyList<String>(), names(t))
    }

    @Test
    fun scrollingLoadsTheNextPageAndATenantChipNarrowsTheList() {
        restartBackendWithSeed { seed ->
            val products = seed.getAsJsonArray("products")
            // Adds 12 copies of the first product with codes 901 to 9012 and names "Remera 1" to
            // "Remera 12", giving 13 matching offers in all.
            for (i in 1..12) products.add(products[0].asJsonObject.deepCopy().apply { addProperty("cod", "90$i"); addProperty("nombre", "Remera $i") })
            // Each entry has the form Name{key}; the test expects the two entries to appear as
            // chips in this order.
            seed.getAsJsonObject("config").addProperty("listado_multitenant", "Avellaneda{avellaneda},Flores{flores}")
        }

        val t = remeras(home())
        // The first page holds 10 of the 13 offers, so the extra rows only arrive through paging.
        assertEquals(10, names(t).size)
        grid(t).scrollBy(0, 10000)
        // Scrolling far past the end asks for the next page, which adds the remaining 3 offers: 10
        // + 3 = 13.
        assertTrue(names(t).toString(), idleUntil({ names(t).size == 13 }, 10000))
        val chips = t.findViewById<ChipGroup>(R.id.tenants_chip_group)
        assertEquals(listOf("Avellaneda", "Flores"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        // The second chip selects the Flores tenant, under which the seed has no offers, so the
        // empty-results view must show.
        reload(t) { chips.getChildAt(1).performClick() }
        assertEquals(emptyList<String>(), names(t))
        assertEquals(View.VISIBLE, t.findViewById<View>(R.id.tv_sin_resultados).visibility)
    }

    @Test
    fun mapButtonShowsTheResultsMapAndGoesBackToTheList() {
        val t = remeras(home())
        val button = t.findViewById<MaterialButton>(R.id.btnListMap)
        button.performClick()
        // `idleUntil` with a condition that never holds serves as a plain pause that keeps the
        // loopers running for the whole timeout; this pattern recurs throughout.
        idleUntil({ false }, 300)
        val pager = t.getMViewPager()!!
        // Page 1 of the pager is the map and page 0 is the list, and the button label flips
        // between the two strings.
        assertEquals(1, pager.currentItem)
        assertEquals(ctx.getString(R.string.ver_listado), button.text.toString())
        // The pager page is found by the tag that `Utils.getFragmentTag` builds from the pager id
        // and the page index.
        val page = t.supportFragmentManager.findFragmentByTag(Utils.getFragmentTag(pager.id, 1)) as FragmentMap
        val mapFragment = page.childFragmentManager.findFragmentById(R.id.map)!!
        // `MapsService.mapOf` gives the stub map behind the map fragment, whose markers the test
        // can read directly.
        val map = MapsService.mapOf(mapFragment)!!
        val offer = t.lista_productos_cargada!!.single().publicacion
        assertTrue(idleUntil({ map.markers().size == 1 }, 5000))
        assertEquals(LatLng(offer.latitud, offer.longitud), map.markers()[0].position())
        // Converts the marker's coordinates into screen pixels through the map's projection, so
        // the touch below lands on the marker.
        val at = GoogleMap(map).projection.toScreenLocation(map.markers()[0].position())
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down event followed by an up event at the same point makes a tap; the arguments
            // are down time, event time, action, x, y and meta state.
            mapFragment.requireView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y.toFloat(), 0))
        }
        assertTrue(idleUntil({ page.isShowSheetProducts }, 3000))
        // The products sheet on the map shows the offer's formatted price, then its name.
        assertEquals(listOf("$3.500", "Remera lisa de algodón"), texts(page.requireView().findViewById(R.id.container_ofertas_map)))
        button.performClick()
        assertEquals(0, pager.currentItem)
        assertEquals(ctx.getString(R.string.ver_mapa), button.text.toString())
    }

    @Test
    fun shopCatalogueHeaderFollowsContactsByWhatsappAndOpensStories() {
        // Opens the catalogue of shop 101 through the home's search path rather than through a
        // rubro.
        home().searchFromSearch(true, "Moda Mitre", "101")
        val t = tabs()
        assertTrue(t.lista_productos_cargada!!.all { it.publicacion.codLocal == "101" })
        val header = t.findViewById<LocalHeaderView>(R.id.header_local)
        assertEquals(View.VISIBLE, header.visibility)
        // The header starts at 0 followers; the follow step below expects exactly one more.
        assertTrue(texts(header).toString(), texts(header).containsAll(listOf("Moda Mitre", "0 Seguidores")))

        header.findViewById<View>(R.id.btn_follow).performClick()
        assertTrue(idleUntil({ texts(header).contains("1 Seguidores") }, 5000))
        // Reads the count back from the backend, so the test checks the follow was stored as well
        // as shown.
        assertEquals(1L, followers("101"))

        // Registers a package under the WhatsApp package name, so the app sees it as installed and
        // targets it with the intent.
        shadowOf(ctx.packageManager).installPackage(PackageInfo().apply { packageName = Utils.whatsappPackage })
        header.findViewById<View>(R.id.wapp_header).performClick()
        val wa = nextStartedActivity(3000)!!
        assertEquals(Utils.whatsappPackage, wa.`package`)
        // The intent must open the send endpoint with the shop's phone number as a query
        // parameter.
        assertTrue(wa.dataString, wa.dataString!!.startsWith("https://api.whatsapp.com/send?phone=+5491155551010"))

        header.findViewById<View>(R.id.imgLogo).performClick()
        assertTrue(isClass(nextStartedActivity(5000), StoryPlayerActivity::class.java))
    }

    @Test
    fun followFailingToReachTheBackendLeavesTheHeaderAsItWas() {
        home().searchFromSearch(true, "Denim Sur", "102")
        val header = tabs().findViewById<LocalHeaderView>(R.id.header_local)
        val before = texts(header)
        backend.stop()
        header.findViewById<View>(R.id.btn_follow).performClick()
        // Waits for the follow-error toast, which is how the failed call shows itself.
        assertTrue(idleUntil({ ShadowToast.getTextOfLatestToast() == ctx.getString(R.string.story_follow_error) }, 10000))
        // The header text must be identical to the text captured before the tap, so no count
        // changed.
        assertEquals(before, texts(header))
        backend = null
    }

    @Test
    fun heartMarksAFavouriteTheFavouritesListShowsItAndUnmarkingRemovesIt() {
        val h = home()
        val t = remeras(h)
        // Taps the heart on the first card in the grid.
        grid(t).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite_round).performClick()
        assertTrue(idleUntil({ t.lista_productos_cargada!![0].publicacion.favorito }, 5000))
        // The backend now lists product 1001 as this device's only favourite.
        assertEquals(listOf("1001"), favourites())

        // This control on the home opens a listing of favourites only, which `tabs()` then picks
        // up.
        h.findViewById<View>(R.id.solo_favoritos).performClick()
        val favs = tabs()
        assertEquals(listOf("Remera lisa de algodón"), names(favs))
        grid(favs).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite_round).performClick()
        // Unmarking must empty both the loaded list and the adapter, so the card leaves the screen
        // as well as the data.
        assertTrue(idleUntil({ names(favs).isEmpty() && grid(favs).adapter!!.itemCount == 0 }, 5000))
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun favouriteChangedOnAnotherScreenRefreshesTheOpenListing() {
        val t = remeras(home())
        // A local broadcast that names product 1001 marks that offer as a favourite in the listing
        // that is already open.
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent("FAVORITE_UPDATED").putExtra("productoId", "1001"))
        // The pause lets the receiver run before the flag is read.
        idleUntil({ false }, 200)
        assertTrue(t.lista_productos_cargada!![0].publicacion.favorito)
        // An id that matches no offer leaves the existing flag unchanged.
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(Intent("FAVORITE_UPDATED").putExtra("productoId", "0"))
        idleUntil({ false }, 200)
        assertTrue(t.lista_productos_cargada!![0].publicacion.favorito)
    }

    /** A returning buyer: the splash opens the home, returned once its rubro pages exist. */
    private fun home(): ActivityMainRedesign {
        // Stores a configuration the splash treats as a returning buyer: wizard off, buyer mode
        // on, and purchase type already chosen.
        val c = Utils.getConfiguracion(ctx)
        c.usuario.mostrar_wizard = false; c.usuario.modo_comprador = true; c.chooseTypeBuy = true
        Utils.setConfiguracion(ctx, c)
        Robolectric.buildActivity(ActivitySplash::class.java).setup()
        // Builds the home from the intent the splash started, allowing up to 30 s for startup to
        // finish.
        val h = Robolectric.buildActivity(ActivityMainRedesign::class.java, nextStartedActivity(30000)).setup().get()
        // The rubro pages are `ActivityMainFragment`s; `remeras()` needs at least one of them to
        // exist.
        assertTrue(idleUntil({ h.supportFragmentManager.fragments.any { it is ActivityMainFragment } }, 10000))
        return h
    }

    /** Taps Mujer > Remeras on the home's first rubro page. */
    private fun remeras(h: ActivityMainRedesign): ActivityTabs {
        val page = h.supportFragmentManager.fragments.filterIsInstance<ActivityMainFragment>().first()
        // Simulates a tap on the first rubro entry of the first page.
        page.onClickListener(page.rubro.rubros!![0])
        return tabs()
    }

    /** The listing the app starts next, once its first page is on screen. */
    private fun tabs(): ActivityTabs {
        // Fails with the started component in the message when the next screen is not
        // `ActivityTabs`.
        val next = nextStartedActivity(5000)
        assertTrue(componentOf(next), isClass(next, ActivityTabs::class.java))
        screen = Robolectric.buildActivity(ActivityTabs::class.java, next).setup()
        val t = screen.get()
        assertTrue(idleUntil({ t.lista_productos_cargada != null }, 10000))
        // After the first list arrives, a further short pause lets the grid and header bind their
        // views.
        idleUntil({ false }, 300)
        return t
    }

    private fun reload(t: ActivityTabs, action: () -> Unit) {
        val before = t.lista_productos_cargada
        action()
        // Compares by identity, so a fresh load counts even when its contents equal the old list;
        // if the action triggers no load, the test fails after 10 s.
        assertTrue(idleUntil({ t.lista_productos_cargada !== before }, 10000))
        idleUntil({ false }, 300)
    }

    /**
     * Throws when no list has loaded yet, because of `!!`.
     */
    private fun names(t: ActivityTabs) = t.lista_productos_cargada!!.map { it.publicacion.nombre }

    private fun grid(t: ActivityTabs) = t.findViewById<RecyclerView>(R.id.grid_ofertas)

    private fun sheet(t: ActivityTabs, tag: String): View {
        // The pause lets a pending dialog transaction commit; the cast fails when no fragment has
        // this tag.
        idleUntil({ false }, 300)
        return (t.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Clicks the view that handles taps on the text. */
    private fun click(root: View, text: String) {
        var v: View? = find(root, text) ?: throw AssertionError("no '$text' in " + texts(root))
        // Walks up from the matching text to the first ancestor with a click listener; if none has
        // one, `v` becomes null and the `!!` below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Depth-first search in child order that returns the first exact text match.
     */
    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null // what the user cannot see, they cannot tap
        v is TextView -> if (v.text.toString() == text) v else null
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects visible non-blank texts in view-tree order, so lists compared with `assertEquals`
     * depend on layout order.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A blocking Retrofit call that returns the backend's follower count for the given shop.
     */
    private fun followers(local: String) =
        ApiUtils.getApiService().getFollowersByLocal(Utils.getTenant(), local, null, "").execute().body()!!.data

    /** The device's favourites, as the backend lists them. */
    private fun favourites() = ApiUtils.getApiServiceVendedor().getEspaciosAnonymus(Utils.getTenant(),
        RequestGetEspacios().apply { imei = Utils.getDeviceId(ctx); conFavoritos = true }).execute().body()!!.data.espacios.map { it.publicacion.codProducto }
}
