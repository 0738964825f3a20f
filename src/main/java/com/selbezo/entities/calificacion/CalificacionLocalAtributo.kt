/*
 * Serializable record of an id, nombre, puntaje and votos that Gson maps from same-named JSON
 * keys.
 */
package com.selbezo.entities.calificacion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so Kotlin adds a no-argument constructor and absent keys keep
 * their defaults.
 */
data class CalificacionLocalAtributo (
    @SerializedName("idCalificacionAtributo")
    var idCalificacionAtributo: Int = 0,
    @SerializedName("nombre")
    var nombre: String = "",
    @SerializedName("puntaje")
    var puntaje: Double = 0.0,
    @SerializedName("votos")
    var votos: Int = 0
): Serializable
