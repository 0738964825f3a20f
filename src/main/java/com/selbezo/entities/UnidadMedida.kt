/*
 * A read-only unit of measure with singular and plural names. Gson reads it from JSON keys that
 * match its property names, and Java serialization lets it travel inside a Rubro.
 */
package com.selbezo.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnidadMedida(
    @SerializedName("idUnidadDeMedida")
    val idUnidadDeMedida: Long,
    @SerializedName("nombreSingular")
    val nombreSingular: String,
    @SerializedName("nombrePlural")
    val nombrePlural: String
) : Serializable
