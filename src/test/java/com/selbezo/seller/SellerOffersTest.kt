/*
 * Tests the seller's offer list under Robolectric, which shows tabs with counts such as "Activas
 * (3)". list() opens it from the seller home and waits for the three seeded active offers. rows()
 * returns a tab's RecyclerView once it has rows. Tests pause offers either by selecting several in
 * the list or from an offer's detail. They then wait for the tab counts to change, because the
 * list reloads after each change. SellerOfferEditTest also calls list() and rows() to reach an
 * offer's detail.
 */
package com.selbezo.seller

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityDetalleOfertaVendedor
import com.selbezo.frontend.ActivityListaOfertasVendedor
import com.selbezo.seller.SellerHomeTest.Companion.dialog
import com.selbezo.seller.SellerHomeTest.Companion.home
import com.selbezo.seller.SellerHomeTest.Companion.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The seller's own offers, listed by state, paused in bulk or one by one. */
class SellerOffersTest : AppTest() {

    @Test
    fun bulkPauseMovesTheSelectedOffersToInactive() {
        val list = list()
        val rv = rows(list, 0)
        // A long click starts selection mode with row 0 selected.
        rv.getChildAt(0).findViewById<View>(R.id.layout_oferta_vendedor).performLongClick()
        idleUntil({ false }, 200)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_oferta_vendedor).performClick() // row 0's change animation still holds a child
        list.findViewById<View>(R.id.pausar_ofertas).performClick()
        dialog(list)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Pausing two of the three active offers must leave 1 active and 2 inactive. On failure,
        // the message lists every visible text.
        assertTrue(texts(list.window.decorView).toString(), idleUntil({ texts(list.window.decorView).containsAll(listOf("Activas (1)", "Inactivas (2)")) }, 10000))
    }

    @Test
    fun pausingAnOfferFromItsDetailTakesItOffTheActiveList() {
        val list = list()
        // One pause moves one offer: 3 active become 2, and the inactive count becomes 1.
        pauseFromDetail(list)
        assertTrue(idleUntil({ texts(list.window.decorView).containsAll(listOf("Activas (2)", "Inactivas (1)")) }, 10000))
        pauseFromDetail(list) // each change reloads the open lists again; an earlier test's list must not hear it
        assertTrue(idleUntil({ texts(list.window.decorView).containsAll(listOf("Activas (1)", "Inactivas (2)")) }, 10000))
    }

    private fun pauseFromDetail(list: ActivityListaOfertasVendedor) {
        // Row 0 is reached through its view holder for adapter position 0, which may differ from
        // child 0 after the list reloads.
        rows(list, 0).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_oferta_vendedor).performClick()
        val intent = nextStartedActivity(2000)!!
        assertTrue(isClass(intent, ActivityDetalleOfertaVendedor::class.java))
        // The detail is built from the queued intent after checking that it targets the detail
        // activity.
        val detail = Robolectric.buildActivity(ActivityDetalleOfertaVendedor::class.java, intent).setup().get()
        assertTrue("offer not loaded", idleUntil({ detail.oferta != null }, 10000))
        detail.findViewById<View>(R.id.pausar_oferta).performClick()
        dialog(detail)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The detail closing means the pause reached the backend; only then are the list counts
        // awaited.
        assertTrue("not closed", idleUntil({ detail.isFinishing }, 10000))
    }

    /**
     * Opens the list from a fresh seller home. It waits up to 10 s for "Activas (3)", the seeded
     * count every test starts from.
     */
    fun list(): ActivityListaOfertasVendedor {
        val home = home()
        home.findViewById<View>(R.id.ll_btn_lista_ofertas).performClick()
        val intent = nextStartedActivity(2000)!!
        assertTrue(isClass(intent, ActivityListaOfertasVendedor::class.java))
        val list = Robolectric.buildActivity(ActivityListaOfertasVendedor::class.java, intent).setup().get()
        assertTrue(texts(list.window.decorView).toString(), idleUntil({ texts(list.window.decorView).contains("Activas (3)") }, 10000))
        return list
    }

    /**
     * Returns the RecyclerView of tab tab, waiting up to 5 s until at least two rows are laid out.
     * Callers touch rows 0 and 1.
     */
    fun rows(list: ActivityListaOfertasVendedor, tab: Int): RecyclerView {
        // The pager's page fragment is found by the tag "f" followed by the tab index, so 0 is the
        // active tab. The !! fails the test if that page was never created.
        val rv = list.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView().findViewById<RecyclerView>(R.id.lista_ofertas)
        assertTrue("no rows", idleUntil({ rv.childCount > 1 }, 5000))
        return rv
    }
}
