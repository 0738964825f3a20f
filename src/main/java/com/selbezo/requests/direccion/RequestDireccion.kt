/*
 * Pairs an address string with an idLocal number under explicit Gson key names.
 */
package com.selbezo.requests.direccion

import com.google.gson.annotations.SerializedName

data class RequestDireccion (
    @SerializedName("direccion")
    val direccion: String,
    @SerializedName("idLocal")
    val idLocal: Long
)
