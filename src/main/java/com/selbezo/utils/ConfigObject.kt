/*
 * Loads the general configuration through Utils.getConfiguracion on first request and keeps it in
 * memory for later calls.
 */
package com.selbezo.utils

import android.content.Context
import com.selbezo.entities.ConfiguracionGeneral

object ConfigObject {
    private var config: ConfiguracionGeneral? = null
    fun getConfig(context: Context): ConfiguracionGeneral{
        if(config == null){
            config = Utils.getConfiguracion(context)

        }
        return config!!
    }
}
