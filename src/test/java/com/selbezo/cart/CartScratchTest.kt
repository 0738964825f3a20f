package com.selbezo.cart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.shoppingcart.ActivityCarroRedesign
import com.selbezo.frontend.shoppingcart.current.FragmentCarro
import com.selbezo.frontend.shoppingcart.historic.FragmentCarroHistoric
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration

class CartScratchTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    private fun add(cod: String, qty: Int, mayorista: Boolean) {
        val r = ApiUtils.getApiService().addProductToShoppingCart(null, Utils.getTenant(), Utils.getDeviceId(ctx),
            RequestAddProductShoppingCart(qty, cod, "nota", mayorista)).execute()
        assertEquals(200, r.code())
    }

    @Test
    fun currentCartsShowOnePerShopWithTheGivenShopFirst() {
        add("1001", 2, true)
        add("2001", 1, true)
        val c = Robolectric.buildActivity(ActivityCarroRedesign::class.java,
            Intent(ctx, ActivityCarroRedesign::class.java).putExtra("idLocal", "102")).setup()
        val act = c.get()
        var frag: FragmentCarro? = null
        val ok = idleUntil2({
            frag = act.supportFragmentManager.findFragmentByTag("f0") as FragmentCarro?
            frag != null && frag!!.adapterFlow.itemCount == 2
        }, 15000)
        assertTrue("orders not loaded", ok)
        val items = frag!!.adapterFlow.snapshot().items
        println("ORDERS: " + items.map { it.codLocal + "/" + it.localNombre + "/" + it.total + "/" + it.productoList.map { p -> p.nombre + " x" + p.cantidad } })
        assertEquals("102", items[0].codLocal)
        idleUntil2({ false }, 1500)
        println("TEXTS: " + texts(act.window.decorView))

        // delete the Denim Sur order through its trash icon
        val rv = frag!!.binding.recyclerItems
        val holder = rv.findViewHolderForAdapterPosition(0)!!
        holder.itemView.findViewById<View>(R.id.plus_btn).performClick()
        idleUntil2({ false }, 1500)
        val after = kotlinx.coroutines.runBlocking { ApiUtils.getApiService().getOrdersShoppingCart(null, Utils.getTenant(), "abiertos", 1, Utils.getDeviceId(ctx)) }
        println("AFTER PLUS: " + after.body()!!.data.map { it.localNombre + " " + it.total + " " + it.productoList.map { p -> p.cantidad } })
        println("SHOWN: " + frag!!.adapterFlow.snapshot().items.map { it.localNombre + " " + it.total + " " + it.productoList.map { p -> p.cantidad } })
        println("TEXTS2: " + texts(holder.itemView))
        holder.itemView.findViewById<View>(R.id.trash_icon).performClick()
        assertTrue("not deleted", idleUntil2({ frag!!.adapterFlow.itemCount == 1 }, 15000))
        assertEquals("101", frag!!.adapterFlow.snapshot().items[0].codLocal)

        // historic tab loads sent orders (none yet)
        val hist = act.supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric?
        println("HIST: " + hist?.adapterFlow?.itemCount)
    }


    @Test
    fun sendOrderOpensWhatsappAndMovesItToHistory() {
        add("1001", 6, true)
        val c = Robolectric.buildActivity(ActivityCarroRedesign::class.java, Intent(ctx, ActivityCarroRedesign::class.java)).setup()
        val act = c.get()
        var frag: FragmentCarro? = null
        assertTrue(idleUntil2({
            frag = act.supportFragmentManager.findFragmentByTag("f0") as FragmentCarro?
            frag != null && frag!!.adapterFlow.itemCount == 1
        }, 15000))
        idleUntil2({ false }, 500)
        frag!!.binding.recyclerItems.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_send).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        assertTrue(idleUntil2({ next = app.nextStartedActivity; next != null }, 5000))
        println("DELIVERY INTENT: " + next!!.component)
        val pi = android.content.pm.PackageInfo(); pi.packageName = "com.whatsapp"
        shadowOf(ctx.packageManager).installPackage(pi)
        val d = Robolectric.buildActivity(com.selbezo.frontend.shoppingcart.delivery.ActivityDeliveryShoppingCart::class.java, next).setup()
        val da = d.get()
        val prov = da.findViewById<android.widget.Spinner>(R.id.spinner_province)
        assertTrue("countries", idleUntil2({ prov.adapter != null && prov.adapter.count > 1 }, 10000))
        println("DELIVERY TEXTS: " + texts(da.window.decorView))
        da.findViewById<android.widget.EditText>(R.id.et_name).setText("Ana Gómez")
        da.findViewById<android.widget.EditText>(R.id.et_whatsapp).setText("1155550001")
        da.findViewById<android.widget.EditText>(R.id.et_city).setText("Avellaneda")
        prov.setSelection(1)
        idleUntil2({ false }, 300)
        da.findViewById<View>(R.id.btn_send).performClick()
        val dlgFrag = da.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertTrue("wapp notice", idleUntil2({ dlgFrag.childFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }, 10000))
        val dlg = dlgFrag.childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        dlg.dialog!!.findViewById<View>(R.id.btn_ok).performClick()
        var wa: Intent? = null
        val got = idleUntil2({ wa = app.nextStartedActivity; wa != null }, 10000)
        println("TOAST: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " frags=" + dlgFrag.childFragmentManager.fragments + " act=" + da.supportFragmentManager.fragments)
        assertTrue("whatsapp", got)
        println("WA: " + wa!!.action + " " + wa!!.`package` + " " + wa!!.data)
        assertEquals("com.whatsapp", wa!!.`package`)
        assertTrue(da.isFinishing)
        println("RESULT: " + shadowOf(da).resultCode)
        val hist = kotlinx.coroutines.runBlocking { ApiUtils.getApiService().getOrdersShoppingCart(null, Utils.getTenant(), "historicos", 1, Utils.getDeviceId(ctx)) }
        println("HISTORIC: " + hist.body()!!.data.map { it.codigo + " " + it.nombre + " " + it.whatsapp + " " + it.localidad + " " + it.idProvincia })
        assertEquals(1, hist.body()!!.data.size)
        // back in the cart: result 1 reloads current and history tabs
        shadowOf(act).receiveResult(next, shadowOf(da).resultCode, shadowOf(da).resultIntent)
        val h = act.supportFragmentManager.findFragmentByTag("f1") as FragmentCarroHistoric
        assertTrue("history shows", idleUntil2({ h.adapterFlow.itemCount == 1 && frag!!.adapterFlow.itemCount == 0 }, 10000))
    }


    @Test
    fun addToCartFromProductDetail() {
        val i = Intent(ctx, com.selbezo.frontend.ActivityTabsDetalle::class.java)
            .putExtra("id_producto_to_scroll", "1001").putExtra("fromSeguidos", false)
            .putExtra("origenLista", com.selbezo.enums.OrigenLista.CARRITO_TIENDA_LOCAL.origenId)
        val a = Robolectric.buildActivity(com.selbezo.frontend.ActivityTabsDetalle::class.java, i).setup().get()
        var btn: View? = null
        assertTrue("detail", idleUntil2({ btn = a.findViewById(R.id.add_to_cart); btn != null && btn!!.isShown }, 15000))
        btn!!.performClick()
        var sheet: androidx.fragment.app.DialogFragment? = null
        assertTrue("sheet", idleUntil2({ sheet = a.supportFragmentManager.fragments.firstOrNull { it is com.selbezo.frontend.shoppingcart.addtoshoppingcart.AddToShoppingCartDialogRedesign } as androidx.fragment.app.DialogFragment?; sheet?.view != null }, 5000))
        val v = sheet!!.requireView()
        println("SHEET: " + texts(v))
        v.findViewById<View>(R.id.plus_btn).performClick(); v.findViewById<View>(R.id.plus_btn).performClick()
        v.findViewById<android.widget.EditText>(R.id.details_observations).setText("talle M")
        println("SHEET2: " + texts(v))
        v.findViewById<View>(R.id.add_to_cart_button).performClick()
        var conf: androidx.fragment.app.DialogFragment? = null
        assertTrue("confirm", idleUntil2({ conf = a.supportFragmentManager.fragments.firstOrNull { it is com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm.AddToShoppingCartConfirmDialogRedesign } as androidx.fragment.app.DialogFragment?; conf?.view != null }, 10000))
        conf!!.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        assertTrue(idleUntil2({ next = app.nextStartedActivity; next != null && next!!.component?.className?.endsWith("ActivityCarroRedesign") == true }, 5000))
        println("NEXT: " + next!!.component + " " + next!!.getStringExtra("idLocal"))
        val cart = kotlinx.coroutines.runBlocking { ApiUtils.getApiService().getOrdersShoppingCart(null, Utils.getTenant(), "abiertos", 1, Utils.getDeviceId(ctx)) }
        println("CART: " + cart.body()!!.data.map { it.localNombre + " " + it.productoList.map { p -> p.nombre + " x" + p.cantidad + " may=" + p.compraMayorista + " obs=" + p.observaciones } })
    }


    @Test
    fun addSheetReportsQuantityNoteAndPriceMode() {
        val host = Robolectric.buildActivity(ActivityCarroRedesign::class.java, Intent(ctx, ActivityCarroRedesign::class.java)).setup().get()
        val p = com.selbezo.entities.ProductoLocal()
        p.codProducto = "1001"; p.nombre = "Remera lisa"; p.precio = 3500.0; p.precioMinorista = 4800.0; p.informacionPrecio = "6 prendas"
        val sheet = com.selbezo.frontend.shoppingcart.addtoshoppingcart.AddToShoppingCartDialogRedesign()
        val args = android.os.Bundle(); args.putSerializable("product", p); args.putSerializable("minorista", false)
        sheet.arguments = args
        sheet.show(host.supportFragmentManager, "")
        var got: String? = null
        sheet.setCallback(object : com.selbezo.frontend.shoppingcart.addtoshoppingcart.AddToShoppingCartDialogRedesign.IAddToShoppingCartDialogCallback {
            override fun onAdd(quantity: Int, detail: String, priceMayorista: Boolean) { got = "$quantity/$detail/$priceMayorista" }
        })
        assertTrue(idleUntil2({ sheet.view != null }, 5000))
        val v = sheet.requireView()
        println("SHEET: " + texts(v))
        v.findViewById<View>(R.id.plus_btn).performClick(); v.findViewById<View>(R.id.plus_btn).performClick()
        v.findViewById<android.widget.EditText>(R.id.details_observations).setText("talle M")
        println("SHEET2: " + texts(v))
        v.findViewById<View>(R.id.add_to_cart_button).performClick()
        idleUntil2({ got != null }, 2000)
        println("GOT: " + got)
        assertEquals("3/talle M/true", got)
        val conf = com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm.AddToShoppingCartConfirmDialogRedesign()
        var choice = ""
        conf.setCallback(object : com.selbezo.frontend.shoppingcart.addtoshoppingcartconfirm.AddToShoppingCartConfirmDialogRedesign.IAddToShoppingCartConfirmDialogCallback {
            override fun goToLocal() { choice += "local;" }
            override fun goToReviewShopCart() { choice += "cart;" }
            override fun close() { choice += "close;" }
        })
        conf.arguments = android.os.Bundle()
        conf.show(host.supportFragmentManager, null)
        assertTrue(idleUntil2({ conf.view != null }, 5000))
        conf.requireView().findViewById<View>(R.id.btn_cancel).performClick()
        idleUntil2({ false }, 300)
        println("CHOICE: " + choice)
    }

    private fun idleUntil2(done: () -> Boolean, millis: Long): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(5)
        }
        return false
    }

    @org.junit.Before fun pauseFrames() { ShadowChoreographer.setPaused(true); ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)); try { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(ctx).build()) } catch (e: IllegalStateException) {} }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
