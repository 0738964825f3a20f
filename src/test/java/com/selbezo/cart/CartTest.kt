/*
 * Drives the cart screens against the test backend. Products are added either through the API as
 * this device or by tapping the product detail's add-to-cart sheet. Each test then checks the
 * screens against the device's open orders as the API reports them. The helpers build each screen
 * from the intent the previous screen started, and use idleUntil to wait for adapters, view
 * holders and dialogs. The delivery form is reached only through delivery(), which keeps its
 * controller in deliveryScreen so a later configuration change can be applied to it.
 */
package com.selbezo.cart

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.entities.ParametrosBusqueda
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityTabs
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.delivery.ActivityDeliveryShoppingCart
import com.selbezo.frontend.shoppingcart.delivery.MultiWhatsappOrderDialog
import com.selbezo.frontend.shoppingcart.historic.FragmentCarroHistoric
import com.selbezo.requests.RequestLoginUser
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart
import com.selbezo.requests.shoppingcart.RequestSendOrderShoppingCart
import com.selbezo.responses.shoppingcart.ResponseShoppingCartItem
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Adding to the cart, the current carts, the order history and sending an order by WhatsApp. */
class CartTest : AppTest() {
    /**
     * Both are getters, evaluated again on every use rather than captured once when the test
     * instance is built.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val api get() = ApiUtils.getApiService()
    /**
     * Set only by delivery(); reading it in a test that never called delivery() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliveryScreen: ActivityController<ActivityDeliveryShoppingCart>

    // ---- adding to the cart ----

    @Test
    fun addToCartFromProductDetailThenGoToCart() {
        val a = detail("1001")
        val v = dialog(a, "AddToShoppingCartDialogRedesign").requireView()
        // Two taps on plus bring the quantity to 3, which the server later reports as cantidad 3.
        // Choosing retail prices it at the retail rate that ProductDetailTest shows for 1001, so 3
        // × $4.800 gives the $14.400 checked below.
        v.findViewById<View>(R.id.plus_btn).performClick(); v.findViewById<View>(R.id.plus_btn).performClick()
        v.findViewById<View>(R.id.buy_type_retail).performClick()
        assertEquals("$14.400", v.findViewById<TextView>(R.id.add_to_cart_total).text.toString())
        v.findViewById<EditText>(R.id.details_observations).setText("talle M")
        // Cancelling the confirmation is what starts the cart screen here; next() picks that
        // intent up, and its extra must name shop 101.
        v.findViewById<View>(R.id.add_to_cart_button).performClick()
        val conf = dialog(a, "AddToShoppingCartConfirmDialogRedesign")
        conf.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        val cart = next(ActivityCarroRedesign::class.java)
        assertEquals("101", cart.getStringExtra("idLocal"))
        // Both single() calls require exactly one open order holding exactly one product line,
        // otherwise they throw.
        val line = open().single().productoList.single()
        // The line keeps the three choices made in the sheet: quantity 3, not wholesale, and the
        // typed observation.
        assertEquals(listOf(3, false, "talle M"), listOf(line.cantidad, line.compraMayorista, line.observaciones))
    }

    @Test
    fun totalKeepsDotGroupingOnAnArgentineDevice() {
        // Locale.setDefault is JVM-wide, so the previous value is saved here and restored in
        // finally; otherwise a failed assertion would leave the Argentine locale in place for
        // later tests.
        val saved = Locale.getDefault()
        // The same three-unit retail total must render identically, as $14.400, under the
        // Argentine Spanish locale.
        Locale.setDefault(Locale("es", "AR"))
        try {
            val v = dialog(detail("1001"), "AddToShoppingCartDialogRedesign").requireView()
            v.findViewById<View>(R.id.plus_btn).performClick(); v.findViewById<View>(R.id.plus_btn).performClick()
            v.findViewById<View>(R.id.buy_type_retail).performClick()
            assertEquals("$14.400", v.findViewById<TextView>(R.id.add_to_cart_total).text.toString())
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun addRefusedByTheShopShowsItsMessageAndAddsNothing() {
        val a = detail("3001") // Pequeños Pasos sells by retail only; the sheet opens on wholesale
        val v = dialog(a, "AddToShoppingCartDialogRedesign").requireView()
        // The add is attempted without touching the buy type. The refusal is looked for among the
        // error dialog's visible texts rather than by view id, and afterwards the device must
        // still have no open order.
        v.findViewById<View>(R.id.add_to_cart_button).performClick()
        val err = dialog(a, "ErrorDialogFragment")
        assertTrue(texts(err.requireDialog().window!!.decorView).any { "El local no vende por mayor" in it })
        assertTrue(open().isEmpty())
    }

    // ---- the current carts ----

    @Test
    fun currentCartsOnePerShopChangeQuantityAndDeleteOrder() {
        // Two products from different shops give two open orders: two units of 1001 in shop 101
        // and one unit of 2001 in shop 102, as the assertions below bear out.
        add("1001", 2); add("2001", 1)
        // Opening with idLocal 102 lists that shop's order first, ahead of 101.
        val (_, frag) = cart("102", 2)
        assertEquals(listOf("102", "101"), frag.adapterFlow.snapshot().items.map { it.codLocal })
        // Row 0 is therefore shop 102's order, whose single line holds one unit.
        val row = frag.binding.recyclerItems.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.plus_btn).performClick()
        // The plus tap is confirmed on the server first, with quantity going from 1 to 2; only
        // after that is the row's total text awaited.
        assertTrue(idleUntil({ open().firstOrNull { it.codLocal == "102" }?.productoList?.single()?.cantidad == 2 }, 5000))
        assertTrue(idleUntil({ texts(row).contains("Total: $24.000 (*)") }, 5000))
        // The trash icon deletes the whole order of that shop, leaving only 101 both in the
        // adapter and on the server.
        row.findViewById<View>(R.id.trash_icon).performClick()
        assertTrue(idleUntil({ frag.adapterFlow.itemCount == 1 }, 10000))
        assertEquals(listOf("101"), open().map { it.codLocal })
    }

    @Test
    fun deletingTheLastProductRemovesItsOrder() {
        add("1001", 1)
        val (_, frag) = cart(null, 1)
        val row = frag.binding.recyclerItems.findViewHolderForAdapterPosition(0)!!.itemView
        // With one order holding a single product line, removing that line must make the order
        // vanish from the adapter and from the open-orders list.
        row.findViewById<View>(R.id.close_icon).performClick()
        assertTrue(idleUntil({ frag.adapterFlow.itemCount == 0 }, 10000))
        assertTrue(open().isEmpty())
    }

    // ---- the order history ----

    @Test
    fun historyShowsSentOrderAndReopensProductAndShop() {
        // The order is sent straight through the API with this device's id, so it leaves the open
        // list without going through the delivery form.
        add("1001", 6)
        val o = open().single()
        assertEquals(200, api.sendOrderShoppingCart(null, Utils.getTenant(), o.idPedido, Utils.getDeviceId(ctx),
            RequestSendOrderShoppingCart(o.idPedido, 1, "Ana", null, 1, 1, "Avellaneda", null, null, null, null, "", null, 1, o.totales, 1, "1155550001")).execute().code())
        // A fresh cart screen without idLocal; tab 1 is the history, whose fragment ViewPager2
        // registers under the tag f1.
        val act = Robolectric.buildActivity(ActivityCarroRedesign::class.java, Intent(ctx, ActivityCarroRedesign::class.java)).setup().get()
        act.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        var row: View? = null
        // Each poll finds the fragment and its first row again, until that row shows the sent
        // order's number prefixed with P.
        assertTrue(idleUntil({
            val h = act.supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric?
            row = h?.view?.findViewById<RecyclerView>(R.id.recycler_items)?.findViewHolderForAdapterPosition(0)?.itemView
            row != null && texts(row!!).contains("Pedido: P" + o.idPedido)
        }, 10000))
        // Gives the row's nested product list up to 3 s to bind before its product name is tapped.
        idleUntil({ row!!.findViewById<RecyclerView>(R.id.recycler_products).childCount > 0 }, 3000)
        row!!.findViewById<View>(R.id.product_name).performClick()
        // Tapping the product opens the detail scrolled to product 1001.
        assertEquals("1001", next(ActivityTabsDetalle::class.java).getStringExtra("id_producto_to_scroll"))
        // The row container is tapped before the catalog button. The catalog must open on the
        // order's shop 101, which arrives as a serialized ParametrosBusqueda extra.
        row!!.findViewById<View>(R.id.item_parent_container).performClick()
        row!!.findViewById<View>(R.id.btn_go_to_catalog).performClick()
        val shop = next(ActivityTabs::class.java).getSerializableExtra(ParametrosBusqueda.getIntentExtraName()) as ParametrosBusqueda
        assertEquals("101", shop.idLocal)
    }

    // ---- sending an order by WhatsApp ----

    @Test
    fun sendOrderOpensWhatsappToTheSellerAndTheSellerHasIt() {
        // Six units matches the minimum of 6 prendas that the detail shows for product 1001 in
        // ProductDetailTest.
        add("1001", 6)
        val (act, frag) = cart(null, 1)
        // Passing true installs the WhatsApp package before the form is built. The returned intent
        // is kept so the form's result can be handed back to the cart later.
        val (sent, d) = delivery(frag, true)
        // The country-code spinner shows the (+54) prefix among the form's visible texts.
        assertTrue(texts(d.window.decorView).any { "(+54)" in it })
        fill(d, "1155550001")
        d.findViewById<View>(R.id.btn_send).performClick()
        // Sending asks for confirmation in a CustomDialogFragment, and its OK is what starts
        // WhatsApp.
        dialog(d, "CustomDialogFragment").requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        val wa = nextStartedActivity(10000)!!
        assertEquals(Intent.ACTION_VIEW, wa.action)
        assertEquals("com.whatsapp", wa.`package`)
        // The link carries +549 followed by the seller's number, plus a text announcing order P…;
        // after sending, the form finishes itself.
        assertTrue(wa.dataString, wa.dataString!!.startsWith("https://api.whatsapp.com/send?phone=+549"))
        assertTrue(wa.data!!.getQueryParameter("text")!!.contains("te envío el pedido P"))
        assertTrue(d.isFinishing)
        // The seller of Moda Mitre sees it among the shop's orders.
        val login = api.doLogin(Utils.getTenant(), RequestLoginUser().apply { email = "vendedor1"; password = "vendedor123" }).execute().body()!!
        // The seller side is checked through the API. The test logs in as the seed seller, lists
        // shop 101's orders with that token and expects exactly one order, holding the name and
        // number typed into the form and the six units.
        val seller = runBlocking { ApiUtils.getApiServiceVendedor().getOrdersShoppingCart(login.accessToken, Utils.getTenant(), "101", 1, Utils.getDeviceId(ctx)) }.body()!!.data.single()
        assertEquals(listOf("Ana Gómez", "1155550001", 6), listOf(seller.nombre, seller.whatsapp, seller.productoList.single().cantidad))
        // Back in the cart, the order has moved from the current tab to the history.
        shadowOf(act).receiveResult(sent, shadowOf(d).resultCode, shadowOf(d).resultIntent)
        // The cart has just received the form's result via receiveResult, matched by the intent
        // delivery() returned. Both adapters are then polled together until there is one history
        // entry and no current order.
        val h = act.supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric
        assertTrue(idleUntil({ h.adapterFlow.itemCount == 1 && frag.adapterFlow.itemCount == 0 }, 10000))
    }

    @Test
    fun sendRefusesAShortWhatsappAndNeedsWhatsappInstalled() {
        add("1001", 6)
        val (_, frag) = cart(null, 1)
        val d = delivery(frag, false).second
        // No WhatsApp is installed this time, and 11555 is too short to be accepted as a number.
        fill(d, "11555")
        d.findViewById<View>(R.id.btn_send).performClick()
        // The condition never holds, so this always waits the full 500 ms before the latest toast
        // is read.
        idleUntil({ false }, 500)
        assertEquals(ctx.getString(R.string.whatsapp_invalido), ShadowToast.getTextOfLatestToast())
        // With a valid number the confirmation still appears, but OK finds no WhatsApp package and
        // shows an error instead. The form stays open and the order stays in the open list.
        d.findViewById<EditText>(R.id.et_whatsapp).setText("1155550001")
        d.findViewById<View>(R.id.btn_send).performClick()
        dialog(d, "CustomDialogFragment").requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        val err = dialog(d, "ErrorDialogFragment")
        assertTrue(texts(err.requireDialog().window!!.decorView).contains(ctx.getString(R.string.send_order_no_whatsapp_title)))
        assertFalse(d.isFinishing)
        assertEquals(1, open().size)
    }

    @Test
    fun aRotationWhileChoosingAmongTheShopsWhatsappsLeavesTheFormUsable() {
        // The backend restarts with a seed in which the first shop gains a second entry, for
        // 1155551011. Sending then offers a choice between two WhatsApp numbers.
        restartBackendWithSeed { it.getAsJsonArray("shops")[0].asJsonObject.getAsJsonArray("medios").add(JsonParser.parseString("[1, \"1155551011\", \"Mayorista\", \"549\"]")) }

        add("1001", 6)
        val d = delivery(cart(null, 1).second, true).second
        fill(d, "1155550001")
        d.findViewById<View>(R.id.btn_send).performClick()
        // With two numbers, sending shows a MultiWhatsappOrderDialog listing both.
        val sheet = dialog(d, "MultiWhatsappOrderDialog").requireView()
        assertTrue(idleUntil({ texts(sheet).containsAll(listOf("1155551010", "1155551011")) }, 3000))
        // A rotation. recreate() fails here: with the paced frames the new window has no view root
        // yet when it is given focus.
        deliveryScreen.configurationChange(Configuration(ctx.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }).visible()
        // After the landscape configuration change, get() returns the new activity instance. Its
        // countries have to load again, and the test fills its fields anew before sending.
        val r = deliveryScreen.get()
        countriesLoaded(r)
        // The choice sheet is not brought back by the rotation; the new form must still be able to
        // send and open a fresh sheet.
        assertTrue(r.supportFragmentManager.fragments.none { it is MultiWhatsappOrderDialog })
        fill(r, "1155550001")
        r.findViewById<View>(R.id.btn_send).performClick()
        val list = dialog(r, "MultiWhatsappOrderDialog").requireView().findViewById<RecyclerView>(R.id.recycler_whatsapp_contacts)
        assertTrue(idleUntil({ list.findViewHolderForAdapterPosition(1) != null }, 3000))
        // Position 1 is the added number, so the WhatsApp link must join the 549 from its seed
        // entry with 1155551011.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_whatsapp).performClick()
        dialog(r, "CustomDialogFragment").requireDialog().findViewById<View>(R.id.btn_ok).performClick()
        val wa = nextStartedActivity(10000)!!
        assertTrue(wa.dataString, wa.dataString!!.startsWith("https://api.whatsapp.com/send?phone=+5491155551011"))
    }

    // ---- helpers ----

    /** The cart screen re-lays itself out on every frame; frames then come every 16 ms of the clock instead of at once. */
    @Before fun pacedFrames() { ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)) }

    /**
     * Adds with no token under the same device id that open() queries with; any status other than
     * 200 fails the test.
     */
    private fun add(cod: String, qty: Int) = assertEquals(200, api.addProductToShoppingCart(null, Utils.getTenant(),
        Utils.getDeviceId(ctx), RequestAddProductShoppingCart(qty, cod, "", true)).execute().code())

    /**
     * Returns the first page of this device's abiertos orders; runBlocking lets a plain helper
     * make this coroutine call.
     */
    private fun open(): List<ResponseShoppingCartItem> =
        runBlocking { api.getOrdersShoppingCart(null, Utils.getTenant(), "abiertos", 1, Utils.getDeviceId(ctx)) }.body()!!.data

    /** The product detail, opened with the intent the cart and history build, with its add-to-cart sheet open. */
    private fun detail(cod: String): FragmentActivity {
        val i = Intent(ctx, ActivityTabsDetalle::class.java).putExtra("id_producto_to_scroll", cod)
            .putExtra("fromSeguidos", false).putExtra("origenLista", OrigenLista.CARRITO_TIENDA_LOCAL.origenId)
        val a = Robolectric.buildActivity(ActivityTabsDetalle::class.java, i).setup().get()
        var btn: View? = null
        // The button may not exist or be shown until the detail has loaded, so this polls for up
        // to 15 s before tapping it.
        assertTrue("detail", idleUntil({ btn = a.findViewById(R.id.add_to_cart); btn?.isShown == true }, 15000))
        btn!!.performClick()
        return a
    }

    /**
     * Opens the cart, optionally for one shop via idLocal. It waits until the current-orders
     * fragment, ViewPager2 tag f0, lists exactly the expected number of orders, and fails after 15
     * s otherwise.
     */
    private fun cart(idLocal: String?, orders: Int): Pair<ActivityCarroRedesign, FragmentCarro> {
        val i = Intent(ctx, ActivityCarroRedesign::class.java)
        if (idLocal != null) i.putExtra("idLocal", idLocal)
        val act = Robolectric.buildActivity(ActivityCarroRedesign::class.java, i).setup().get()
        var f: FragmentCarro? = null
        assertTrue("cart", idleUntil({ f = act.supportFragmentManager.findFragmentByTag("f0") as FragmentCarro?; f?.adapterFlow?.itemCount == orders }, 15000))
        // Up to 3 s more for row 0 to be bound, because callers take
        // findViewHolderForAdapterPosition(0) with !!.
        idleUntil({ f!!.binding.recyclerItems.findViewHolderForAdapterPosition(0) != null }, 3000)
        return act to f!!
    }

    /** "Enviar pedido" on the first order, then the delivery form it starts, with its countries loaded. */
    private fun delivery(frag: FragmentCarro, whatsapp: Boolean): Pair<Intent, Activity> {
        // Sending always starts from row 0; next() finds the intent this click starts, and that
        // intent is then built into the form.
        frag.binding.recyclerItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_send).performClick()
        val i = next(ActivityDeliveryShoppingCart::class.java)
        // Installing com.whatsapp in the shadow package manager before setup lets the form find
        // the app; without it, sending ends in the no-WhatsApp error.
        if (whatsapp) shadowOf(ctx.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        deliveryScreen = Robolectric.buildActivity(ActivityDeliveryShoppingCart::class.java, i).setup()
        val d = deliveryScreen.get()
        countriesLoaded(d)
        return i to d
    }

    /**
     * Waits until the province spinner has at least two entries and the country-code spinner has
     * laid out at least one child.
     */
    private fun countriesLoaded(d: Activity) =
        assertTrue("countries", idleUntil({ (d.findViewById<Spinner>(R.id.spinner_province).adapter?.count ?: 0) > 1 &&
            d.findViewById<Spinner>(R.id.spinner_country_code).childCount > 0 }, 10000))

    private fun fill(d: Activity, whatsapp: String) {
        d.findViewById<EditText>(R.id.et_name).setText("Ana Gómez")
        d.findViewById<EditText>(R.id.et_whatsapp).setText(whatsapp)
        d.findViewById<EditText>(R.id.et_city).setText("Avellaneda")
        // Index 1 is the first entry after position 0, and countriesLoaded() guarantees it exists.
        d.findViewById<Spinner>(R.id.spinner_province).setSelection(1)
    }

    /**
     * Each poll pops one started intent and drops it if it targets another class. Intents started
     * ahead of the wanted one are therefore gone for later calls.
     */
    private fun next(cls: Class<out Activity>): Intent {
        var i: Intent? = null
        assertTrue(cls.simpleName, idleUntil({ i = shadowOf(ctx).nextStartedActivity; i != null && isClass(i, cls) }, 10000))
        return i!!
    }

    /** The shown dialog fragment of the given class, anywhere in the activity's fragments. */
    private fun dialog(a: Activity, name: String): DialogFragment {
        // Walks every fragment and, depth-first, its child fragments, so dialogs added from inside
        // a fragment are found too.
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        var found: Fragment? = null
        assertTrue("dialog", idleUntil({
            // Matches by simple class name and requires a created dialog, so a dialog fragment
            // whose dialog has not been created yet is skipped.
            found = all((a as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == name && it.dialog != null }
            found != null
        }, 10000))
        return found as DialogFragment
    }

    /**
     * Collects the non-blank texts of visible views, depth-first; a view that is not VISIBLE hides
     * its whole subtree. EditText contents count, since EditText is a TextView.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
