/*
 * Shows the ShopperChoose screen, where the user picks one of two buying modes, and then sends
 * them on into the app. Each choice stores minorista and chooseTypeBuy in the saved configuration,
 * subscribes to topic 1 and calls startApp. startApp turns the wizard off, saves again and opens
 * one of three activities based on the buyer mode and stored username. It then finishes this
 * screen.
 */
package com.selbezo.frontend.shopperchoose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.selbezo.aat_app
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityMainRedesign
import com.selbezo.frontend.ActivityMiLocal
import com.selbezo.requests.RequestLoginToken
import com.selbezo.utils.Utils

class ShopperChooseActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val view = LocalView.current
            // The cast holds because setContent is called on this activity, so the composition's
            // context is this Activity, whose window is styled below.
            val context = view.context as Activity
            val window = context.window
            // SideEffect runs after each successful composition, so the bar colors are applied
            // once the content is committed and again on any recomposition.
            SideEffect {
                window.statusBarColor = ContextCompat.getColor(this@ShopperChooseActivity, com.selbezo.R.color.header)
                window.navigationBarColor = ContextCompat.getColor(this@ShopperChooseActivity, com.selbezo.R.color.navigation_bar)
                WindowCompat.getInsetsController(window, view).also { controller ->
                    controller.isAppearanceLightStatusBars = true
                    controller.isAppearanceLightNavigationBars = true
                }
            }
            MaterialTheme {
                ShopperChoose(
                    onAbierto = {
                        val configuracion = Utils.getConfiguracion(this)
                        configuracion.minorista = true
                        configuracion.chooseTypeBuy = true
                        Utils.setConfiguracion(this, configuracion)
                        Utils.suscribir_a_topico(this, 1)
                        startApp()
                    },
                    onCentralizado = {
                        val configuracion = Utils.getConfiguracion(this)
                        configuracion.minorista = false
                        configuracion.chooseTypeBuy = true
                        Utils.setConfiguracion(this, configuracion)
                        Utils.suscribir_a_topico(this, 1)
                        startApp()
                    },
                )
            }
        }
    }

    private fun startApp() {
        // Both wizard responses held on aat_app are cleared together with mostrar_wizard below, so
        // the wizard is switched off along with its data.
        aat_app.responseWizardVendedor = null
        aat_app.responseWizardComprador = null

        val configuracion = Utils.getConfiguracion(this)
        configuracion.usuario.mostrar_wizard = false
        Utils.setConfiguracion(this, configuracion)
        // Buyer mode opens ActivityMainRedesign whatever the username. Otherwise an empty username
        // leads to ActivityLogin, and a non-empty one goes to ActivityMiLocal.
        if (configuracion.usuario.modo_comprador) {
            startActivity(Intent(this, ActivityMainRedesign::class.java))
        } else {
            if (configuracion.usuario.username.isEmpty()) {
                startActivity(Intent(this, ActivityLogin::class.java))
            } else {
                val loginToken = RequestLoginToken()
                loginToken.token = Utils.getConfiguracion(this).usuario.token
                loginToken.push_id = configuracion.app.fcmToken
                loginToken.imei = Utils.getDeviceId(this)
                loginToken.clave = Utils.md5(
                    Utils.getConfiguracion(this).usuario
                        .token + getString(com.selbezo.R.string.clave_servicios)
                )
                startActivity(Intent(this, ActivityMiLocal::class.java))
            }
        }
        // Finishing removes this chooser from the back stack, so Back from the next screen does
        // not return here.
        finish()
    }
}
