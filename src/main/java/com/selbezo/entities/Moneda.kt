/*
 * Immutable value that Gson maps to JSON keys identical to its property names.
 */
package com.selbezo.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Moneda(
        @SerializedName("isoCode") val isoCode: String,
        @SerializedName("nombre") val nombre: String,
        @SerializedName("simbolo") val simbolo: String
): Serializable
