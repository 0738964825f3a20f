/*
 * Wraps one seller's LocalVendedor and answers questions about its config entries and
 * characteristics. getConfigBoolean builds on getConfig, so both use the same first-match lookup
 * over data.config.
 */
package com.selbezo.responses

import com.selbezo.entities.ConfigLocalField
import com.selbezo.entities.LocalVendedor
import java.io.Serializable

class ResponseGetLocalVendedor(val data: LocalVendedor) : Response(), Serializable {


    /**
     * A missing entry gives null, which parseBoolean reads as false; only the value "true", in any
     * letter case, gives true.
     */
    fun getConfigBoolean(configField: ConfigLocalField): Boolean {
        return java.lang.Boolean.parseBoolean(getConfig(configField))
    }

    /**
     * True when any characteristic with id 2 is active; a null list counts as empty.
     */
    fun esMinorista(): Boolean {
        data.caracteristicasList.orEmpty().forEach {
            if (it.id == 2 && it.activo) return true
        }
        return false
    }

    /**
     * Scans config in order and returns the first matching entry's value, or null when config is
     * null or nothing matches.
     */
    fun getConfig(configField: ConfigLocalField): String? {
        data.config?.let {
            it.forEach { configLocalField ->
                if (configField == configLocalField.name)
                    return configLocalField.value
            }
        }
        return null
    }

}
