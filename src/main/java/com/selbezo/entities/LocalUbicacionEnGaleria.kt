/*
 * Describes one typed value with its prefix, default, required flag and current value, keyed by an
 * integer id.
 */
package com.selbezo.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocalUbicacionEnGaleria (
    @SerializedName(value = "idGaleriaEstructuraDimension", alternate = ["dim"])
    val idGaleriaEstructuraDimension: Int,
    val nombre: String? = null,
    val descripcion: String? = null,
    val tipoDato: String? = null,
    val prefijo: String? = null,
    val usarPorDefault: Boolean? = null,
    val valorDefault: String? = null,
    val obligatorio: Boolean? = null,
    val valor: String? = null
) : Serializable
