/*
 * Tests the seller's new-offer form and the statistics tab's rating replies, all under Robolectric
 * against the test backend. The publish test fills the data tab and picks a rubro in its dialog.
 * It then runs the photo flow in addGalleryPhoto: coach overlay, source dialog, gallery result, a
 * real cropper activity and its result relayed back. Finally it saves and checks the last stored
 * product. The rating tests first post a buyer's rating straight to the backend over HTTP with
 * rate(). They then open the statistics tab, reply or fail to reply, and check the backend's
 * "ratings" state or the dialog's fate across recreation.
 */
package com.selbezo.seller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.selbezo.AppTest
import com.selbezo.R
import com.selbezo.frontend.ActivityDetalleOfertaVendedor
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.DialogRubrosRedesign
import com.selbezo.frontend.fragments.FragmentHomeVendedorEstadisticas
import com.selbezo.frontend.dialog.CalifacionResponseDialogFragment
import com.selbezo.platform.Ui.state
import com.selbezo.seller.SellerHomeTest.Companion.dialog
import com.selbezo.seller.SellerHomeTest.Companion.home
import com.selbezo.seller.SellerHomeTest.Companion.texts
import com.selbezo.seller.SellerOrdersTest.Companion.clickCard
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import com.theartofdev.edmodo.cropper.CropImageActivity
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The new-offer form with a photo, and the statistics tab's ratings and replies. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form decodes the cropped photo with ImageDecoder
class SellerOfferFormTest : AppTest() {

    @Test
    fun newOfferWithAGalleryPhotoIsPublished() {
        // The shared seller home helper; its new-offer button starts the detail activity in
        // creation mode.
        val home = home()
        home.findViewById<View>(R.id.ll_btn_nueva_oferta).performClick()
        val a = Robolectric.buildActivity(ActivityDetalleOfertaVendedor::class.java, nextStartedActivity(2000)!!).setup().get()
        // The rubro picker needs the rubro list loaded first, and that loading is asynchronous.
        assertTrue("no rubros", idleUntil({ a.rubros != null }, 10000))
        a.findViewById<EditText>(R.id.nombre_producto_editar).setText("Remera básica")
        a.findViewById<View>(R.id.et_rubro).performClick()
        val rubros = dialog(a)!!.requireView()
        // Selects the rubro by the visible title of its card inside the dialog.
        clickCard(rubros, "Remeras")
        rubros.findViewById<View>(R.id.btn_aceptar_rubros).performClick()
        a.findViewById<Spinner>(R.id.spinner_moneda).setSelection(1) // the rubro offers two currencies and two units
        a.findViewById<Spinner>(R.id.spinner_unidad).setSelection(2)
        // Waits up to 1 s for the data tab to take the spinner choices. The result is not
        // asserted; the backend checks later cover it.
        idleUntil({ a.tabVendedorDatos.moneda?.isoCode == "ARS" && a.tabVendedorDatos.unidad != null }, 1000)
        a.findViewById<EditText>(R.id.precio_valor).setText("1500")
        // The retail price uses a comma decimal and must be stored as 2000.5.
        a.findViewById<EditText>(R.id.precio_valor_minorista).setText("2000,5")
        a.findViewById<EditText>(R.id.aclaracion_precio).setText("6 unidades")
        a.findViewById<View>(R.id.siguiente).performClick()
        idleUntil({ false }, 300)

        addGalleryPhoto(a)
        // Exactly one image must be in the photos tab before publishing, which the backend's fotos
        // array of size 1 confirms later.
        assertEquals(1, a.tabVendedorFotos.lista_imagenes.size)
        a.tabVendedorFotos.requireView().findViewById<View>(R.id.modificar_oferta).performClick()
        dialog(a)!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue("not published", idleUntil({ a.isFinishing }, 10000))
        // A new product is expected to be appended, so the last entry of the backend's list is the
        // one just published.
        val p = state<List<JsonObject>>(backend, "products").last()
        assertEquals("Remera básica", p["nombre"].asString)
        // The test expects the "Remeras" card to carry rubro code "11".
        assertEquals("11", p["codRubro"].asString)
        assertEquals(1, p.getAsJsonArray("fotos").size())
        assertEquals("ARS", p["moneda"].asString)
        assertEquals(2000.5, p["precioMinorista"].asDouble, 0.0)
        // Unit spinner position 2 is expected to become idUnidadDeMedida 2.
        assertEquals(2, p["idUnidadDeMedida"].asInt)
    }

    @Test
    fun rotatingWhileTheRubroListIsOpenKeepsTheFormUsable() {
        val home = home()
        home.findViewById<View>(R.id.ll_btn_nueva_oferta).performClick()
        // The controller is kept, and not just the activity, so that recreate() can rebuild the
        // same activity later.
        val c = Robolectric.buildActivity(ActivityDetalleOfertaVendedor::class.java, nextStartedActivity(2000)!!).setup()
        assertTrue("no rubros", idleUntil({ c.get().rubros != null }, 10000))
        c.get().findViewById<EditText>(R.id.nombre_producto_editar).setText("Remera básica")
        c.get().findViewById<View>(R.id.et_rubro).performClick()
        assertTrue(dialog(c.get()) is DialogRubrosRedesign)
        // recreate() destroys the activity and builds a new instance from its saved state, as a
        // rotation would.
        c.recreate()
        val a = c.get()
        assertTrue("no rubros", idleUntil({ a.rubros != null }, 10000))
        // The picker must reopen by a fresh tap and still fill rubro_elegido in the new instance.
        assertEquals(null, dialog(a, 500)) // its choice would have nowhere to go
        a.findViewById<View>(R.id.et_rubro).performClick()
        val rubros = dialog(a)!!.requireView()
        clickCard(rubros, "Remeras")
        rubros.findViewById<View>(R.id.btn_aceptar_rubros).performClick()
        assertEquals("11", a.tabVendedorDatos.rubro_elegido?.codRubro)
    }

    /** Gallery pick → the app's crop request → the cropper's result back to the form. */
    private fun addGalleryPhoto(a: ActivityDetalleOfertaVendedor) {
        // A 40×40 JPEG written to the cache directory stands as the file the gallery returns.
        val f = File(a.cacheDir, "pick.jpg")
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val fotos = a.tabVendedorFotos.requireView()
        fotos.findViewById<View>(R.id.productoFoto).performClick()
        val coach = a.window.decorView as ViewGroup // the first time, a coach overlay shows before the source dialog
        // Polls the decor view's children for up to 2 s until the overlay is attached; clicking it
        // lets the source dialog open.
        assertTrue("no coach", idleUntil({ (0 until coach.childCount).any { coach.getChildAt(it) is FancyShowCaseView } }, 2000))
        (0 until coach.childCount).map { coach.getChildAt(it) }.first { it is FancyShowCaseView }.performClick()
        // The source dialog is a plain dialog, so it is reached through Robolectric's
        // latest-dialog record and not through the fragment manager.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.foto_desde_galeria).performClick()
        // The first started intent is the gallery pick, answered with the file's Uri as a
        // successful result.
        val pick = nextStartedActivity(2000)!!
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        // The form answers the pick by starting a crop request. The real cropper is run with that
        // intent, and its result code and data are delivered back to the form.
        val crop = nextStartedActivity(2000)!!
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(a).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Gives the form 300 ms to decode the cropped image into lista_imagenes.
        idleUntil({ false }, 300)
    }

    @Test
    fun statisticsTabListsABuyersRatingAndTheSellerRepliesToIt() {
        rate()
        val home = home()
        home.findViewById<View>(R.id.ll_estadisticas).performClick()
        // The statistics fragment is found by type among the home's fragments, and its ratings
        // list is read from there.
        val rv = home.supportFragmentManager.fragments.first { it is FragmentHomeVendedorEstadisticas }.requireView().findViewById<RecyclerView>(R.id.recycler_calificaciones)
        // Requires both that the adapter has exactly one rating and that its row is laid out
        // before its views are touched.
        assertTrue("no ratings", idleUntil({ rv.adapter?.itemCount == 1 && rv.getChildAt(0) != null }, 10000))
        assertTrue(texts(rv.getChildAt(0)).toString(), texts(rv.getChildAt(0)).contains("No me atendieron"))
        rv.getChildAt(0).findViewById<View>(R.id.btn_responder).performClick()
        // The reply button is expected to show this dialog fragment; the cast fails the test
        // otherwise.
        val d = dialog(home) as CalifacionResponseDialogFragment
        d.requireView().findViewById<EditText>(R.id.txt_response).setText("Gracias, ya lo revisamos")
        d.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The confirmation text can show in any attached fragment's view, so every fragment with a
        // view is searched for up to 10 s.
        assertTrue("no confirmation", idleUntil({ home.supportFragmentManager.fragments.any { it.view != null && texts(it.requireView()).contains(home.getString(R.string.calificacion_response_ok_message)) } }, 10000))
        // rate() creates the only rating, so index 0 is it.
        val r = state<List<JsonObject>>(backend, "ratings")[0]
        assertEquals("Gracias, ya lo revisamos", r["respuestaLocal"].asString)
    }

    @Test
    fun aTooShortReplyIsRefusedAndNothingIsSent() {
        val home = openReplyDialog()
        val d = dialog(home) as CalifacionResponseDialogFragment
        // A two-letter reply padded with spaces must be refused: the dialog stays added, and no
        // respuestaLocal reaches the stored rating.
        d.requireView().findViewById<EditText>(R.id.txt_response).setText("  ok  ")
        d.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Gives a send 500 ms to reach the backend, if one were made, before the negative checks.
        idleUntil({ false }, 500)
        assertTrue(d.isAdded)
        assertFalse(state<List<JsonObject>>(backend, "ratings")[0].has("respuestaLocal"))
    }

    @Test
    fun goingToBackgroundWithTheReplyDialogOpenKeepsTheAppAlive() {
        val home = openReplyDialog()
        assertTrue(dialog(home) is CalifacionResponseDialogFragment)
        val out = Bundle()
        // Pauses, stops and saves the activity as a trip to the background would, collecting its
        // state in out.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnStop(home); callActivityOnSaveInstanceState(home, out) }
        Parcel.obtain().writeBundle(out) // the system takes the saved state across processes
        // A new ActivityMiLocal built from the same intent and the saved bundle plays the process
        // coming back.
        val restored = Robolectric.buildActivity(ActivityMiLocal::class.java, home.intent).setup(out).get()
        // The restored activity must drop the reply dialog within 3 s instead of keeping one that
        // cannot send.
        assertTrue("restored reply dialog cannot send", idleUntil({ restored.supportFragmentManager.fragments.none { it is CalifacionResponseDialogFragment } }, 3000))
    }

    /** A buyer's rating, and the seller taps reply on it in the statistics tab; returns the seller's home. */
    private fun openReplyDialog(): ActivityMiLocal {
        // The rating must exist before the home opens, so the statistics list loads it on its
        // first fetch.
        rate()
        val home = home()
        home.findViewById<View>(R.id.ll_estadisticas).performClick()
        val rv = home.supportFragmentManager.fragments.first { it is FragmentHomeVendedorEstadisticas }.requireView().findViewById<RecyclerView>(R.id.recycler_calificaciones)
        // Only waits for the first row to be laid out; the count is checked elsewhere.
        assertTrue("no ratings", idleUntil({ rv.getChildAt(0) != null }, 10000))
        rv.getChildAt(0).findViewById<View>(R.id.btn_responder).performClick()
        return home
    }

    /** The buyer rates a product of vendedor1's shop through the backend's HTTP API, with the buyer's own session. */
    private fun rate() {
        val http = HttpClient.newHttpClient()
        // Posts JSON to the backend base URL plus the tenant plus path. It adds an Authorization
        // header with the raw token only when auth is non-empty, so the login call goes without
        // one.
        fun post(path: String, body: String, auth: String = "") = http.send(HttpRequest.newBuilder(URI.create(backend.url() + Utils.getTenant() + path))
            .header("Content-Type", "application/json").apply { if (auth.isNotEmpty()) header("Authorization", auth) }
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())
        // Logs in with the buyer's own credentials, because the rating must come from the buyer
        // and not from the seller session under test.
        val login = post("/auth/login", """{"user":"comprador@mercado.example","pwd":"comprador123"}""")
        // The access token is read from the login response's accessToken field and passed as auth
        // below.
        val token = com.google.gson.JsonParser.parseString(login.body()).asJsonObject["accessToken"].asString
        // Rates order item 1001, sub-item 121, with the comment the statistics tab is later
        // expected to show.
        val sent = post("/calificaciones", """{"idProductoPedido":"1001","idSubItems":121,"comentarios":"No me atendieron"}""", token)
        // The response body is the assertion message, so a refusal shows the backend's reason.
        assertEquals(sent.body(), 200, sent.statusCode())
    }
}
