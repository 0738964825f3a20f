/*
 * Serializable record for a single story item: its id, type, photo and thumbnail URLs, title,
 * optional description and link, prices, currency, origin visit id and favorite and follow flags.
 * Gson maps each property to the JSON key given by its SerializedName annotation.
 */
package com.selbezo.responses.stories

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy cover all sixteen constructor properties,
 * so two items match only when every field matches.
 */
data class StoryDataItem
/**
 * The eliminable default of false takes effect only when Kotlin code calls this constructor
 * without that argument; precioSinDto, descripcion, link and codProducto may be null.
 */
constructor(
    @field:SerializedName("id")
    var id: Long,
    @field:SerializedName("tipo")
    var tipo: String,
    @field:SerializedName("fotoUrl")
    var fotoUrl: String,
    @field:SerializedName("titulo")
    var titulo: String,
    @field:SerializedName("descripcion")
    var descripcion: String?,
    @field:SerializedName("link")
    var link: String?,
    @field:SerializedName("fotoThumbUrl")
    var fotoThumbUrl: String,
    @field:SerializedName("precio")
    var precio: Double,
    @field:SerializedName("precioSinDto")
    var precioSinDto: Double?,
    @field:SerializedName("precioMinorista")
    var precioMinorista: Double,
    @field:SerializedName("idVisitaOrigen")
    var idVisitaOrigen: Long,
    @field:SerializedName("eliminable")
    var eliminable: Boolean = false,
    @field:SerializedName("favorito")
    var favorito: Boolean,
    @field:SerializedName("codProducto")
    var codProducto: String?,
    @field:SerializedName("localSeguido")
    var localSeguido: Boolean,
    @field:SerializedName("moneda")
    var moneda: String
) : Serializable
