/*
 * Tests push handling by faking what FCM delivers. `push()` builds a `RemoteMessage` from a
 * Bundle, hands it to a freshly created `MyFirebaseMessagingService`, and waits for the service's
 * background reload of start-up data. It then reads the posted notification from the shadow
 * `NotificationManager`, and `tapTarget()` reads the intent its content `PendingIntent` would
 * start. What a test stores beforehand decides the title, channel and target: the user token,
 * `aat_app.activity_actual` and a buyer login. The last test writes a token into FCM's own store
 * by reflection and checks that `onNewToken` registers it with the backend.
 */
package com.selbezo.platform

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.selbezo.AppTest
import com.selbezo.aat_app
import com.selbezo.entities.adapter.LoginEvent
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ActivitySplash
import com.selbezo.services.MyFirebaseMessagingService
import com.selbezo.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message shown and routed on tap; a new push token registers the device. */
class PushTest : AppTest() {
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before
    fun install() = Ui.fresh()

    /** What FCM hands the app's service for a message (the host's part). */
    private fun push(vararg data: Pair<String, String>, from: String? = null): android.app.Notification {
        val b = Bundle()
        // Each pair becomes a string entry of the message data; the sender goes under "from",
        // which topic messages use.
        data.forEach { b.putString(it.first, it.second) }
        if (from != null) b.putString("from", from)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(b))
        // The service reloads the start-up data in the background; let it finish within this test.
        idleUntil({ Utils.getConfiguracion(ctx).app.faqUrl == backend.url() + "pages/faq" }, 10000)
        val nm = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        // The notification is read by the service's fixed id.
        return nm.getNotification(MyFirebaseMessagingService.NOTIFICATION_ID)
    }

    /**
     * The intent saved in the shadow of the content `PendingIntent` is what a tap would start.
     */
    private fun tapTarget(n: android.app.Notification) = shadowOf(n.contentIntent).savedIntent

    @Test
    fun sellerPushShowsItsTextAndTapOpensTheShop() {
        // A stored token together with a current screen name puts the push on the seller path.
        val c = Utils.getConfiguracion(ctx); c.usuario.token = "tok"; Utils.setConfiguracion(ctx, c)
        aat_app.activity_actual = "ActivityTabs"
        val n = push("notificationType" to "1", "title" to "Publicación aprobada")
        assertEquals("Publicación aprobada", n.extras.getString("android.title"))
        assertEquals("Una de tus publicaciones ha sido aprobada y los compradores ya la están viendo", n.extras.getCharSequence("android.text").toString())
        // Type 1 maps to the approval text and posts on the "avellaneda" channel.
        assertEquals("avellaneda", n.channelId)
        assertTrue(isClass(tapTarget(n), ActivityMiLocal::class.java))
    }

    @Test
    fun contractsPushOpensTheShopOnItsContractsTab() {
        val c = Utils.getConfiguracion(ctx); c.usuario.token = "tok"; Utils.setConfiguracion(ctx, c)
        aat_app.activity_actual = "ActivityMiLocal"
        val i = tapTarget(push("notificationType" to "8", "title" to "Tu plan vence"))
        assertTrue(isClass(i, ActivityMiLocal::class.java))
        // Type 8 opens the shop on tab index 2.
        assertEquals(2, i.getIntExtra("tabInicial", 0))
    }

    @Test
    fun pushWithNoScreenOpenStartsTheAppAndTopicPushShowsItsBody() {
        // With no token and no screen recorded, the tap starts the app from the splash.
        assertTrue(isClass(tapTarget(push("notificationType" to "3")), ActivitySplash::class.java))
        // `gcm.n.e` set to 1 marks a message with a notification part, and its body is expected as
        // the title.
        val n = push("gcm.n.e" to "1", "gcm.n.body" to "Nuevas ofertas de temporada", from = "/topics/comprador")
        assertEquals("Nuevas ofertas de temporada", n.extras.getString("android.title"))
        assertTrue(isClass(tapTarget(n), ActivitySplash::class.java))
    }

    @Test
    fun topicPushWithoutANotificationPartIsStillShown() {
        // A data-only topic message, with no notification part, must still post a notification.
        val n = push("titulo" to "Ofertas", from = "/topics/comprador")
        assertTrue(isClass(tapTarget(n), ActivitySplash::class.java))
    }

    @Test
    fun closeSessionPushPostsTheLogoutEventAndTapOpensTheHome() {
        Ui.loginBuyer()
        // Type 100 closes the session, and its tap opens the home rather than the splash.
        val n = push("notificationType" to "100", "title" to "Sesión cerrada", "body" to "Ingresá de nuevo")
        assertTrue(isClass(tapTarget(n), ActivityMainRedesign::class.java))
        // Removing the sticky event both reads it and clears it from the bus.
        val e = EventBus.getDefault().removeStickyEvent(LoginEvent::class.java)
        assertEquals("Ingresá de nuevo", e!!.message)
        assertTrue(aat_app.closeSession)
    }

    @Test
    fun newTokenRegistersTheDeviceWithIt() {
        Ui.loginBuyer()
        // The host's part: Google Play services has issued the token, which FCM keeps in its store.
        val store = com.google.firebase.messaging.FirebaseMessaging::class.java.getDeclaredMethod("getStore", android.content.Context::class.java)
            .apply { isAccessible = true }.invoke(null, ctx)
        val version = ctx.packageManager.getPackageInfo(ctx.packageName, 0).longVersionCode.toString()
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(store, "", ctx.getString(com.selbezo.R.string.gcm_defaultSenderId), "fcm-new-token", version)
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-new-token")
        val devices = Ui.state<Map<String, com.google.gson.JsonObject>>(backend, "devices")
        // Polls under the devices map's lock until this device's record carries the new token.
        assertTrue(idleUntil({ synchronized(devices) { devices[Utils.getDeviceId(ctx)]?.get("pushToken")?.asString } == "fcm-new-token" }, 10000))
    }
}
