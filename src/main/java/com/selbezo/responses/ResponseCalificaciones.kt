/*
 * Recursive tree node holding an item plus nullable child nodes in hijos. idPreguntaPadre has no
 * SerializedName, so its own field name is the JSON key.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseCalificaciones(
    var idPreguntaPadre: Long?,
    @SerializedName("hijos")
    val hijos: List<ResponseCalificaciones>?,
    @SerializedName("item")
    val item: ResponseCalificacionesItem
): Serializable
