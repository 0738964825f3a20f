/*
 * Shows a Compose welcome screen where the user picks seller or buyer mode. The choice is saved
 * into the stored configuration and the wizard flag is cleared. The activity then starts either
 * the wizard or the next screen and finishes itself. The wizard opens only when the application
 * object holds a wizard response for the chosen mode.
 */
package com.selbezo.frontend.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.selbezo.aat_app
import com.selbezo.frontend.ActivityCustom
import com.selbezo.frontend.ActivityLogin
import com.selbezo.frontend.ActivityWizardRedesign
import com.selbezo.frontend.shopperchoose.ShopperChooseActivity
import com.selbezo.utils.Utils

class WelcomeActivity : ActivityCustom() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                WelcomeScreen(
                    onSellerClick = { onClick(true) },
                    onBuyerClick = { onClick(false) },
                )
            }
        }
    }

    /**
     * Seller stores modo_comprador as false and subscribes to topic 2, while buyer stores it as
     * true. Each branch reads, edits and writes its own copy of the configuration.
     */
    fun onClick(seller: Boolean) {
        when (seller) {
            true -> {
                val config = Utils.getConfiguracion(this)
                config.usuario.modo_comprador = false
                Utils.setConfiguracion(this, config)
                Utils.suscribir_a_topico(this, 2)
            }
            false -> {
                val config = Utils.getConfiguracion(this)
                config.usuario.modo_comprador = true
                Utils.setConfiguracion(this, config)
            }
        }

        // The configuration is read again after the branch, so it carries the mode just saved, and
        // that value chooses the wizard path below.
        val config = Utils.getConfiguracion(this)
        config.usuario.mostrar_wizard = false
        Utils.setConfiguracion(this, config)

        // Revisar si vino el wizard del modo elegido
        if (config.usuario.modo_comprador) {
            if (aat_app.responseWizardComprador == null) {
                // Si no vino, saltar el wizard
                skipWizard(this, false)
            } else {
                // Si vino, mostrar la actividad del wizard
                goToWizard()
            }
        } else {
            if (aat_app.responseWizardVendedor == null) {
                // Si no vino, saltar el wizard
                skipWizard(this, true)
            } else {
                // Si vino, mostrar la actividad del wizard
                goToWizard()
            }
        }
    }

    private fun goToWizard() {
        // Starting the next activity and then calling finish removes the welcome screen from the
        // back stack, so Back does not return to it.
        runOnUiThread {
            startActivity(Intent(this@WelcomeActivity, ActivityWizardRedesign::class.java))
            finish()
        }
    }

    /**
     * When no wizard response exists, a seller goes to ActivityLogin and a buyer goes to
     * ShopperChooseActivity.
     */
    private fun skipWizard(context: Context, isVendedor: Boolean){
        if(isVendedor) skipWizardVendedor(context) else skipWizardComprador(context)
    }

    private fun skipWizardComprador(context: Context) {
        runOnUiThread {
            startActivity(Intent(this@WelcomeActivity, ShopperChooseActivity::class.java))
            finish()
        }
    }

    private fun skipWizardVendedor(context: Context) {
        runOnUiThread {
            startActivity(Intent(this@WelcomeActivity, ActivityLogin::class.java))
            finish()
        }
    }
}
