/*
 * Holds a Gson-parsed rating payload: per-attribute entries, a list of ratings, an optional
 * separate calificacionPropia, and fields describing a single rating. The lists start empty and
 * calificacionPropia starts null. Serializable allows Java serialization of the whole object.
 */
package com.selbezo.responses

import com.selbezo.entities.calificacion.CalificacionLocalAtributo
import com.selbezo.entities.calificacion.CalificacionLocalVendedorExt
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except comentario has a default, so Kotlin callers must always pass comentario.
 * The JSON key calificacionesList fills calificacionList.
 */
data class ResponseCalificacionLocalVendedor(

    @SerializedName("calificacionXatributoList")
    var calificacionXatributoList: List<CalificacionLocalAtributo> = arrayListOf(),

    @SerializedName("calificacionesList")
    var calificacionList: List<CalificacionLocalVendedorExt> = arrayListOf(),

    @SerializedName("calificacionPropia")
    var calificacionPropia: CalificacionLocalVendedorExt? = null,

    @SerializedName("idRespuestaPosible")
    var idRespuestaPosible: Int = 0,

    @SerializedName("comentarios")
    var comentarios: String = "",

    @SerializedName("fecha")
    var fecha: String = "",

    @SerializedName("positiva")
    var positiva: Boolean = false,

    @SerializedName("comentario")
    var comentario: String

) : Serializable
