/*
 * Receives a product link opened from outside the app, loads startup data, then opens the product
 * detail screen for the product id found in the link. onCreate checks that the link has at least
 * five slash-separated parts. It then runs StartupUtils.startupData in a coroutine and reacts to
 * its callbacks: onOK calls handleIntent, and onFinish and onError close this screen. Links too
 * short to parse, and exceptions while launching, go to handleError, which reports to Crashlytics,
 * shows a toast and opens a fallback screen chosen from the stored user configuration.
 */
package com.selbezo.frontend.deeplinkhandler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.selbezo.R
import com.selbezo.enums.OrigenLista
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.frontend.ActivityTabsDetalle
import com.selbezo.utils.StartupUtils
import com.selbezo.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityDeepLinkHandlerProducto : AppCompatActivity() {

    /**
     * Cancelled in onDestroy so startup work does not outlive the activity. SupervisorJob keeps
     * one failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deep_link_handler)

        // Check if intent has data and if it matches our desired URL format
        if (intent.data != null) {
            if (intent.data.toString().split("/".toRegex()).dropLastWhile { it.isEmpty() }.size >= 5) {
                scope.launch {
                    withContext(Dispatchers.IO) {
                        StartupUtils.startupData(this@ActivityDeepLinkHandlerProducto, object : StartupUtils.CallbackStartup {
                            override fun onFinish() {
                                finish() // Cierra la activity una vez que todos los procesos hayan finalizado
                            }

                            override fun onOK() {
                                Log.i(StartupUtils.TAG, "OK startup data. Handle Intent ActivityDeepLinkHandlerProducto")
                                // The user may leave while startup is still running, so the detail
                                // screen is only launched if this activity is still alive.
                                if (!isDestroyed) handleIntent() // Handle the intent once the initialization process is OK
                            }

                            override fun onError(error: String) {
                                finish() // Cierra este activity si hay un error durante la inicialización
                            }

                            override fun retry(title: String, message: String) {
                                StartupUtils.showRetryMessage(this@ActivityDeepLinkHandlerProducto, title, message)
                            }

                            override fun log(message: String) {}
                        })
                    }
                }
            } else {
                // No success with extract deep link data
                handleError(Exception(getString(R.string.error_deeplink_campos_insuficientes)), intent.data)
                // handleError has already called finish, so nothing else must run here.
                return
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun handleIntent() {
        val productoId = intent.data.toString()
            .split("/".toRegex())
            .dropLastWhile { it.isEmpty() }[4]
            .split("\\?".toRegex())
            .dropLastWhile { it.isEmpty() }[0]
            .split("-".toRegex())
            .dropLastWhile { it.isEmpty() }[0]
            .let { if (it.contains("-")) it.substring(0, it.indexOf("-")) else it }

        try {
            val intentProducto = Intent(this, ActivityTabsDetalle::class.java)
                .putExtra("id_producto_to_scroll", productoId)
                .putExtra("fromDeepLink", true)
                .putExtra("origenLista", OrigenLista.DYNAMIC_LINK_OFERTA.origenId)

            // Query parameters "minorista=true" or "m=ino" mark a retail link
            if (intent.data.toString().indexOf("?") > 0) {
                if (intent.data.toString().lowercase(Locale.ROOT).contains("minorista=true")) {
                    intentProducto.putExtra("minorista", true)
                } else if (intent.data.toString().lowercase(Locale.ROOT).contains("m=ino")) {
                    intentProducto.putExtra("minorista", true)
                }
            }
            // Finishing right after the launch keeps this handler off the back stack.
            startActivity(intentProducto)
            finish()
        } catch (e: Exception) {
            handleError(e, intent.data)
        }
    }


    private fun handleError(exception: Exception, link: Uri?) {
        if (link != null) {
            // The key attaches the incoming link to the exception recorded next, so the failing
            // URL can be seen in the report.
            FirebaseCrashlytics.getInstance().setCustomKey("DynamicLink producto por el que entró", link.toString())
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
        Toast.makeText(this, R.string.error_deeplink_product, Toast.LENGTH_SHORT).show()

        val configuracion = Utils.getConfiguracion(this)

        // Buyer mode goes to the main screen. Otherwise, an empty token means no signed-in seller,
        // so login is shown; with a token the seller's shop screen opens.
        if (configuracion.usuario.modo_comprador) {
            val intent = Intent(this, ActivityMainRedesign::class.java)
            startActivity(intent)
        } else {
            val sToken = configuracion.usuario.token
            if (sToken.isEmpty()) {
                irALogin()
            } else {
                val i = Intent(this, ActivityMiLocal::class.java)
                startActivity(i)
            }
        }
        // This runs on every path, so the handler screen never stays open after an error.
        finish()
    }

    private fun irALogin() {
        val i = Intent(this, ActivityLogin::class.java)
        startActivity(i)
    }

}
