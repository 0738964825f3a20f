package com.selbezo.utils

import android.content.Context
import com.selbezo.aat_app
import com.selbezo.responses.wizard.ResponseWizardRole

/**
 * Keeps each role's wizard in aat_app and preloads its pictures into Glide's cache, so the
 * wizard screens show them without waiting.
 */
object ConfiguracionUtils {
    suspend fun procesarWizardComprador(context: Context, wizard: ResponseWizardRole) {
        aat_app.responseWizardComprador = wizard
        preloadComprador(context, wizard)
    }

    suspend fun procesarWizardVendedor(context: Context, wizard: ResponseWizardRole) {
        aat_app.responseWizardVendedor = wizard
        preloadVendedor(context, wizard)
    }
}
