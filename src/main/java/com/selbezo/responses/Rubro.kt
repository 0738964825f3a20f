/*
 * Gson model of a Rubro that nests child Rubro entries recursively under the rubros key.
 */
package com.selbezo.responses

import com.selbezo.replaceChars
import com.google.gson.annotations.SerializedName

class Rubro {
    @SerializedName("idrubro")
    var idrubro = 0

    @SerializedName("nombre")
    private var nombreValor = ""
    /**
     * Computed on each read by passing the raw JSON name through replaceChars.
     */
    val nombre: String
        get() = nombreValor.replaceChars()

    @SerializedName("rubros")
    var rubros: List<Rubro>? = null
}
