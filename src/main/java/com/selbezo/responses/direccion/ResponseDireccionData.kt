/*
 * Describes one address result with nullable coordinates, normalized address text, an out-of-zone
 * flag and a gallery code, and can nest further candidate results of this same type under
 * multiplesResultados.
 */
package com.selbezo.responses.direccion

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class ResponseDireccionData(
    @SerializedName ("latitud")
    var latitud: Double? = null,
    @SerializedName ("longitud")
    var longitud: Double? = null,
    @SerializedName ("direccionNormalizada")
    var direccionNormalizada: String? = null,
    @SerializedName ("estaFueraDeZona")
    val estaFueraDeZona: Boolean = false,
    @SerializedName ("codGaleria")
    val codGaleria: String? = null,
    @SerializedName("multiplesResultados")
    var multiplesResultados: List<ResponseDireccionData>? = null
)
