/*
 * Tests the seller's offer detail screen under Robolectric against the test backend. detail()
 * opens the seller's offer list, taps the first active row and builds the detail activity from the
 * intent that tap started. Each test then works the form and, once the activity is finishing,
 * reads the stored product back from the backend's "products" state through product(). A save goes
 * from the data tab to the photos tab's save button and then to a confirmation dialog. A delete
 * goes from the detail's delete button to the same kind of dialog.
 */
package com.selbezo.seller

import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityDetalleOfertaVendedor
import com.selbezo.frontend.ActivityListaOfertasVendedor
import com.selbezo.platform.Ui.state
import com.selbezo.seller.SellerHomeTest.Companion.dialog
import com.selbezo.seller.SellerHomeTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The seller edits or deletes an offer from its detail, opened from the offer list. */
class SellerOfferEditTest : AppTest() {

    @Test
    fun editedNameAndPriceAreSaved() {
        // The list activity is not needed here, so only the detail is kept.
        val (_, d) = detail()
        d.findViewById<EditText>(R.id.nombre_producto_editar).setText("Campera editada")
        d.findViewById<EditText>(R.id.precio_valor).setText("4321,5")
        d.findViewById<EditText>(R.id.aclaracion_precio).setText("3 unidades") // the seed offer has none; the form requires it
        d.findViewById<View>(R.id.siguiente).performClick()
        // The condition never holds, so this only lets 300 ms of queued work run after the tap on
        // siguiente, before the photos tab's view is read.
        idleUntil({ false }, 300)
        d.tabVendedorFotos.requireView().findViewById<View>(R.id.modificar_oferta).performClick()
        dialog(d)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The detail finishing is the only sign that the save round-trip completed; the backend is
        // read only after it.
        assertTrue("not saved", idleUntil({ d.isFinishing }, 10000))
        val p = product(d.oferta.codProducto)
        assertEquals("Campera editada", p["nombre"].asString)
        // The price was typed with a comma as the decimal separator and must be stored as 4321.5.
        assertEquals(4321.5, p["precio"].asDouble, 0.0)
    }

    @Test
    fun deletedOfferLeavesTheListAndTheBackend() {
        val (list, d) = detail()
        idleUntil({ false }, 1000) // onClick drops clicks within 1 s of the last one, counted from clock 0
        d.findViewById<View>(R.id.eliminar_oferta).performClick()
        dialog(d)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue("not deleted", idleUntil({ d.isFinishing }, 10000))
        // list() waited for three active offers, so one deletion must bring the still-open list
        // down to "Activas (2)".
        assertTrue(idleUntil({ texts(list.window.decorView).contains("Activas (2)") }, 10000))
        // A deleted offer stays in the backend's product list and changes only its estado.
        assertEquals("eliminado", product(d.oferta.codProducto)["estado"].asString)
    }

    /**
     * Finds the backend product whose codProducto equals cod; first throws if no product matches.
     */
    private fun product(cod: String) = state<List<JsonObject>>(backend, "products").first { it["codProducto"].asString == cod }

    /**
     * Reuses list() and rows() from a separate SellerOffersTest instance and returns the open list
     * together with the detail.
     */
    private fun detail(): Pair<ActivityListaOfertasVendedor, ActivityDetalleOfertaVendedor> {
        val offers = SellerOffersTest()
        val list = offers.list()
        offers.rows(list, 0).getChildAt(0).findViewById<View>(R.id.layout_oferta_vendedor).performClick()
        // Robolectric does not launch started activities, so the detail is built from the intent
        // the row click queued, waiting up to 2 s for it.
        val d = Robolectric.buildActivity(ActivityDetalleOfertaVendedor::class.java, nextStartedActivity(2000)!!).setup().get()
        // The offer loads asynchronously, and every later step reads d.oferta.
        assertTrue("offer not loaded", idleUntil({ d.oferta != null }, 10000))
        return list to d
    }
}
