/*
 * Walks a new seller through registration on a fresh install: from the login screen's
 * create-account link, through the intro and the five registration steps, to the seller home. It
 * then reads the stored shop back from the backend, using the idLocal saved in the app's
 * configuration. step01 and steps03to05 hold the shared ends of the flow, so the two full runs
 * differ only in step 02: a gallery stall, or a street address placed on the map. Other tests stop
 * at step 01, on a taken user name or WhatsApp, or open step 04 directly to check FAQ deletion.
 */
package com.selbezo.selleraccount

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.selbezo.R
import com.selbezo.entities.LocalVendedor
import com.selbezo.frontend.*
import com.selbezo.stubs.maps.MapsService
import com.selbezo.utils.AccessUtils
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A new shop registers in five steps, from the login's "crear cuenta" to the seller home. */
class ShopRegistrationTest : SellerTest() {

    /** Login → intro → step 01, filled with these names and WhatsApp, then "siguiente". */
    private fun step01(shop: String, user: String, whatsapp: String): ActivityRegistracion_01 {
        // loginScreen runs the splash in seller mode with the welcome wizard off, so with no
        // session it opens ActivityLogin.
        val l = loginScreen()
        l.tap(R.id.tv_crear_cuenta)
        val intro = open(ActivityRegistracionIntro::class.java, nextStartedActivity(3000))
        intro.tap(R.id.comenzar_registracion)
        val r1 = open(ActivityRegistracion_01::class.java, nextStartedActivity(3000))
        r1.type(R.id.et_reg_nombre_local, shop)
        r1.type(R.id.et_reg_user, user)
        r1.type(R.id.et_reg_pass, "clave123")
        r1.type(R.id.et_reg_pass_repeat, "clave123")
        // The WhatsApp field is looked up inside containerWhatsapps, so the first et_reg_whatsapp
        // row there is the one filled.
        r1.findViewById<LinearLayout>(R.id.containerWhatsapps).findViewById<EditText>(R.id.et_reg_whatsapp).setText(whatsapp)
        // The tap does not wait for validation; r1 is returned so callers can read a toast, a
        // warning or a dialog themselves.
        r1.tap(R.id.boton_siguiente_reg_01)
        return r1
    }

    /** Steps 03 to 05 once step 02's "siguiente" was tapped; returns the shop registered, once the seller home opens. */
    private fun steps03to05(): LocalVendedor {
        val r3 = open(ActivityRegistracion_03::class.java, next())
        // The characteristic rows are added after a load, so picking must wait until the container
        // has children.
        assertTrue(idleUntil({ r3.findViewById<LinearLayout>(R.id.container_caracteristicas).childCount > 0 }, 10000))
        // pick matches the row's shown name; first throws if no row has it, which fails the test.
        pick(r3.findViewById(R.id.container_caracteristicas), "Vende por mayor")
        r3.tap(R.id.boton_siguiente_reg_03)

        val r4 = open(ActivityRegistracion_04::class.java, next())
        assertTrue("suggested FAQ", idleUntil({ texts(r4.window.decorView).contains("¿Hacen envíos?") }, 10000))
        r4.tap(R.id.boton_siguiente_reg_03)

        // Steps 04 and 05 advance with the same id as step 03's button.
        val r5 = open(ActivityRegistracion_05::class.java, next())
        r5.type(R.id.et_desc_final, "Ropa nueva")
        // The terms checkbox is set directly, not tapped.
        r5.findViewById<android.widget.CheckBox>(R.id.checkbox_tyc).isChecked = true
        r5.tap(R.id.boton_siguiente_reg_03)
        r5.awaitDialog()
        r5.dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(isClass(nextStartedActivity(10000), ActivityMiLocal::class.java))
        // The user's idLocal comes from the configuration the app stored on finishing
        // registration, so the shop is read by that id.
        val u = Utils.getConfiguracion(ctx).usuario
        return ApiUtils.getApiServiceVendedor().getLocalVendedor(AccessUtils.getAccessToken(), Utils.getTenant(), u.idLocal).execute().body()!!.data
    }

    @Test
    fun newShopRegistersInFiveStepsAndIsLoggedIn() {
        step01("Tienda Nueva", "tiendanueva", "1155559999")
        val r2 = open(ActivityRegistracion_02::class.java, next())
        assertTrue(idleUntil({ r2.lista_galerias != null }, 10000))
        // in a gallery
        val galerias = r2.findViewById<ListView>(R.id.lista_galerias)
        // Clicking the first laid-out row selects the first gallery, whose code is expected to be
        // "G1" below.
        galerias.performItemClick(galerias.getChildAt(0), 0, 0)
        // Only the second child of the dimensions row is filled, cast to EditText.
        r2.findViewById<LinearLayout>(R.id.layout_dimensiones_galeria).getChildAt(1).let { (it as EditText).setText("31") }
        r2.tap(R.id.boton_siguiente_reg_02)

        val shop = steps03to05()
        assertEquals("tiendanueva", Utils.getConfiguracion(ctx).usuario.username)
        assertEquals("Tienda Nueva" to "G1", shop.nombre to shop.codGaleria)
        // Only "Vende por mayor", picked in step 03, is active, with id 1.
        assertEquals(listOf(1), shop.caracteristicasList.filter { it.activo }.map { it.id })
    }

    @Test
    fun aShopOnTheStreetIsPlacedOnTheMapAtItsValidatedAddress() {
        step01("Tienda Calle", "tiendacalle", "1155557777")
        val r2 = open(ActivityRegistracion_02::class.java, next())
        assertTrue(idleUntil({ r2.lista_galerias != null }, 10000))
        // The second tab switches step 02 from a gallery to a street location.
        val calle = r2.findViewById<TabLayout>(R.id.reg_tab_layout).getTabAt(1)!!
        assertEquals("A la calle", calle.text)
        calle.view.performClick()
        // Lower case and a double space are typed on purpose; validation must rewrite the field to
        // "Av Belgrano 1520".
        r2.type(R.id.et_direccion, "av. belgrano  1520")
        r2.tap(R.id.enviar_direccion)
        val siguiente = r2.findViewById<View>(R.id.boton_siguiente_reg_02)
        // "siguiente" stays disabled until the address comes back validated.
        assertTrue("siguiente enabled", idleUntil({ siguiente.isEnabled }, 10000))
        assertEquals("Av Belgrano 1520", r2.findViewById<EditText>(R.id.et_direccion).text.toString())
        // one marker at the validated point, the camera on it
        val map = MapsService.mapOf(r2.findViewById<MapView>(R.id.mapView_ubicacion_local))!!
        // single() fails on zero markers or on more than one, so re-validating must not stack
        // markers.
        val marker = map.markers().single()
        assertEquals("Av Belgrano 1520", marker.title())
        assertEquals(marker.position() to 15f, map.camera().target to map.camera().zoom)
        r2.tap(R.id.boton_siguiente_reg_02)

        val shop = steps03to05()
        assertEquals("Av Belgrano 1520", shop.direccion)
        // The stored latitude and longitude must equal the marker's point, so the map and the
        // saved shop agree.
        assertEquals(marker.position(), LatLng(shop.latitud, shop.longitud))
    }

    @Test
    fun aTakenUserNameIsFlaggedOnStep01() {
        val r1 = step01("Otra Tienda", "vendedor2", "1155558888")
        // A null means a toast appeared instead of step 02 opening.
        assertEquals(null, next())
        assertEquals("El usuario vendedor2 ya está en uso", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, r1.findViewById<View>(R.id.warning_usuario_ya_registrado).visibility)
    }

    @Test
    fun aWhatsappInUseOffersTheManualRecovery() {
        // 1155551010 is the WhatsApp number already on the seeded shop, shown in its profile as
        // "+549 1155551010".
        step01("Otra Tienda", "otratienda", "1155551010")
        assertTrue(idleUntil({ ShadowDialog.getLatestDialog() is DialogWhatsappEnUso }, 10000))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.recuperar_contrasenia).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DialogRecuperarContrasenia)
        // Recovery stays inside a dialog; no new screen is started.
        assertEquals(null, shadowOf(ctx).nextStartedActivity)
    }

    @Test
    fun aFaqDoubleTappedOnDeleteIsRemovedOnce() {
        // Step 04 is opened with a plain intent, without going through the earlier steps.
        val r4 = open(ActivityRegistracion_04::class.java, Intent(ctx, ActivityRegistracion_04::class.java))
        assertTrue("suggested FAQ", idleUntil({ texts(r4.window.decorView).contains("¿Hacen envíos?") }, 10000))
        val faqs = r4.findViewById<RecyclerView>(R.id.recycler_faq)
        val n = faqs.adapter!!.itemCount
        val delete = faqs.getChildAt(0).findViewById<View>(R.id.btn_delete)
        delete.performClick()
        // The second click lands on the same row view after its item was removed, and must not
        // delete a second FAQ.
        delete.performClick()
        assertEquals(n - 1, faqs.adapter!!.itemCount)
    }

    /**
     * Finds the first child of the list whose nombre_rubro text equals name and clicks it.
     */
    private fun pick(list: LinearLayout, name: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.nombre_rubro).text == name }.performClick()
}
