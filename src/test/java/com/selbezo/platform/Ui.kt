package com.selbezo.platform

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selbezo.frontend.perfil.ProfileUserComprador
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.requests.RequestLoginUser
import com.selbezo.utils.Utils
import com.selbezo.ws.ApiUtils
import org.robolectric.RuntimeEnvironment

/** Test helpers of the platform area: clicking Compose text, a buyer login as the login screen stores it. */
object Ui {
    /** Performs the click of the Compose node that shows [text] (or of its nearest clickable ancestor). */
    fun click(activity: Activity, text: String) {
        val node = find(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on screen")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun find(v: View, text: String): SemanticsNode? = when (v) {
        is ViewRootForTest -> walk(v.semanticsOwner.unmergedRootSemanticsNode, text)
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    private fun walk(n: SemanticsNode, text: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
        else n.children.firstNotNullOfOrNull { walk(it, text) }

    /** Reads a field of the backend stand-in's state (its classes are package-private): state(backend, "devices"). */
    @Suppress("UNCHECKED_CAST")
    fun <T> state(backend: Any, name: String): T {
        val store = backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend)
        return store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store) as T
    }

    /** A new process: app statics that AppTest does not reset (session flag, open screen, loaded stories). */
    fun fresh() {
        com.selbezo.aat_app.closeSession = false
        com.selbezo.aat_app.activity_actual = null
        com.selbezo.aat_app.storiesList.clear()
        com.selbezo.aat_app.storiesLocalList.clear()
    }

    /** Logs the seed buyer in with the app's API and stores the profile as ActivityLoginUsuario does. */
    fun loginBuyer(): ProfileUserComprador {
        val ctx = RuntimeEnvironment.getApplication()
        val r = RequestLoginUser().apply { email = "comprador@mercado.example"; password = "comprador123"; imei = Utils.getDeviceId(ctx) }
        val login = ApiUtils.getApiService().doLogin(Utils.getTenant(), r).execute().body()!!
        val p = ProfileUserComprador().apply {
            accessToken = login.accessToken; id = login.idUsuario; refreshToken = login.refreshToken; expirationToken = login.accessTokenVencimiento
        }
        UserComprador.getInstance().profile = p
        return p
    }
}
