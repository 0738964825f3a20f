/*
 * Tests the seller's orders screen under Robolectric against the test backend. buyerSendsOrder()
 * plays the buyer through the API: it builds an anonymous cart on this device and sends it to the
 * shop. The test then opens the orders screen from the seller home, contacts the buyer, and
 * archives the order. It confirms the archive through the seller API, then switches to the
 * archived view and exercises its search filter. The companion's clickCard() finds a visible title
 * and clicks its nearest clickable ancestor; other test files use it too.
 */
package com.selbezo.seller

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.entities.adapter.TotalOrder
import com.selbezo.frontend.shoppingcart.vendedor.ActivityVendedorPedidos
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart
import com.selbezo.requests.shoppingcart.RequestSendOrderShoppingCart
import com.selbezo.seller.SellerHomeTest.Companion.dialog
import com.selbezo.seller.SellerHomeTest.Companion.home
import com.selbezo.seller.SellerHomeTest.Companion.texts
import com.selbezo.utils.Utils
import com.selbezo.utils.AccessUtils
import com.selbezo.ws.ApiUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The seller's incoming and archived orders. */
class SellerOrdersTest : AppTest() {

    @Test
    fun incomingOrderContactsTheBuyerByWhatsappAndArchives() {
        // Product "1001" and the WhatsApp number are the values the incoming order and the contact
        // intent are checked against.
        buyerSendsOrder("1001", "1155550001")
        val home = home()
        // The orders entry on the home is a dashboard card reached by its title.
        clickCard(home.window.decorView, "Pedidos")
        val intent = nextStartedActivity(2000)!!
        assertTrue(isClass(intent, ActivityVendedorPedidos::class.java))
        val act = Robolectric.buildActivity(ActivityVendedorPedidos::class.java, intent).setup().get()
        val rv = act.findViewById<RecyclerView>(R.id.recycler_items)
        // Waits for exactly one incoming order, with its row laid out.
        assertTrue("no orders", idleUntil({ rv.adapter?.itemCount == 1 && rv.getChildAt(0) != null }, 10000))
        assertTrue(texts(rv.getChildAt(0)).toString(), texts(rv.getChildAt(0)).contains("Ana Gómez"))
        rv.getChildAt(0).findViewById<View>(R.id.btn_contactar_comprador).performClick()
        val wa = nextStartedActivity(2000)!!
        // The contact button starts an intent whose Uri carries the buyer's number in the phone
        // query parameter.
        assertEquals("1155550001", Uri.parse(wa.dataString).getQueryParameter("phone"))

        rv.getChildAt(0).findViewById<View>(R.id.btn_archivar).performClick()
        dialog(act)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Archiving removes the order from the incoming list, which must drop to zero items.
        assertTrue("not archived", idleUntil({ rv.adapter?.itemCount == 0 }, 10000))
        // The seller API confirms that page 1 of archived orders has the single order.
        val archived = runBlocking { ApiUtils.getApiServiceVendedor().getArchivadosShoppingCart(AccessUtils.getAccessToken(), Utils.getTenant(), Utils.getConfiguracion(act).usuario.idLocal, 1, true, Utils.getDeviceId(act)) }
        assertEquals(1, archived.body()!!.data.size)

        // the search bar filters the archived list too, and closing it shows every order again
        act.findViewById<View>(R.id.menu_button).performClick()
        (act.popup!!.contentView as android.view.ViewGroup).getChildAt(0).performClick()
        // A lambda, because the archived view replaces the RecyclerView and each check must look
        // it up again.
        val arv = { act.findViewById<RecyclerView>(R.id.recycler_items) }
        // The view must be a new RecyclerView instance, not the incoming one, before its count
        // means anything.
        assertTrue("no archived", idleUntil({ arv() !== rv && arv().adapter?.itemCount == 1 }, 10000))
        act.findViewById<View>(R.id.searchButton).performClick()
        val box = act.findViewById<android.widget.TextView>(R.id.autocompleteTextView)
        box.text = "góm" // the buyer's surname keeps the order
        assertTrue("filtered out", idleUntil({ arv().adapter?.itemCount == 1 }, 10000))
        // Text that matches no order must empty the list.
        box.text = "zz"
        assertTrue("not filtered", idleUntil({ arv().adapter?.itemCount == 0 }, 10000))
        act.findViewById<View>(R.id.closeSearch).performClick()
        // Closing the search restores the one archived order.
        assertTrue("search not cleared", idleUntil({ arv().adapter?.itemCount == 1 }, 10000))
    }

    /** The buyer's part: an anonymous cart on this device, sent to the shop. */
    private fun buyerSendsOrder(cod: String, whatsapp: String) {
        // Uses the buyer API with no token (null), so the cart is anonymous and tied only to the
        // device id.
        val api = ApiUtils.getApiService()
        val device = Utils.getDeviceId(RuntimeEnvironment.getApplication())
        // Adds 2 units of product cod to the device's cart.
        assertEquals(200, api.addProductToShoppingCart(null, Utils.getTenant(), device, RequestAddProductShoppingCart(2, cod, "", true)).execute().code())
        // The first open order ("abiertos", page 1) is the cart just filled; data[0] throws if
        // none came back.
        val order = runBlocking { api.getOrdersShoppingCart(null, Utils.getTenant(), "abiertos", 1, device) }.body()!!.data[0]
        // The buyer's name Ana Gómez and whatsapp are what the seller's list and contact intent
        // show later.
        val req = RequestSendOrderShoppingCart(order.idPedido, 1, "Ana", "Gómez", 1, 1, null, null, null, null, null, "", null, 1,
            listOf<TotalOrder>(), 1, whatsapp)
        assertEquals(200, api.sendOrderShoppingCart(null, Utils.getTenant(), order.idPedido, device, req).execute().code())
    }

    companion object {
        /** Clicks the dashboard card that shows the given title. */
        fun clickCard(root: View, title: String) {
            // Depth-first search for the first shown TextView whose text equals title exactly; !!
            // fails if none is found.
            var v: View? = find(root, title)!!
            // Climbs parents until one has a click listener, because the title's TextView itself
            // is usually not the clickable card. If no ancestor has one, v becomes null and the
            // next line throws.
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
        }

        /**
         * Returns the first match in child order, or null. A hidden TextView with the same text is
         * skipped, so only the visible copy is clicked.
         */
        private fun find(v: View, text: String): View? = when {
            v is android.widget.TextView && v.text.toString() == text && v.isShown -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
            else -> null
        }
    }
}
