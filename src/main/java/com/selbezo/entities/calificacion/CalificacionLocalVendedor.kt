/*
 * Holds one buyer rating as a Gson-mapped record whose JSON keys match the property names.
 * Implementing Serializable allows Java serialization of an instance, including its
 * CalificacionRespuesta list, which is also Serializable.
 */
package com.selbezo.entities.calificacion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which the
 * subclass calls and Gson can use. When that constructor is used, fields missing from the JSON
 * keep these defaults, and the local reply fields stay null.
 */
public open class CalificacionLocalVendedor(

    @SerializedName("idCalificacion")
    public var idCalificacion: Int = 0,

    @SerializedName("codProducto")
    public var codProducto: String = "",

    @SerializedName("idUsuario")
    public var idUsuario: Int = 0,

    @SerializedName("idRespuestaPosible")
    public var idRespuestaPosible: Int = 0,

    @SerializedName("compradorNombre")
    public var compradorNombre: String = "",

    @SerializedName("titulo")
    public var titulo: String = "",

    @SerializedName("comentarios")
    public var comentarios: String = "",

    @SerializedName("fecha")
    public var fecha: Long = 0,

    @SerializedName("positiva")
    public var positiva: Boolean = false,

    @SerializedName("preguntasYrespuestasRespondidas")
    public var preguntasYrespuestasRespondidas: List<CalificacionRespuesta> = ArrayList(),

    @SerializedName("respuestaLocal")
    public var respuestaLocal: String? = null,

    @SerializedName("respuestaLocalFecha")
    public var respuestaLocalFecha: Long? = null,

    @SerializedName("idProductoPedido")
    public var idProductoPedido: String? = null,

    @SerializedName("idSubItems")
    public var idSubItems: Int = 0
) : Serializable
