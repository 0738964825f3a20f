/*
 * Gson-parsed item content in which id, titulo and subtitulo are declared non-null,
 * labelComentarios may be null, and introductoria is a boolean flag.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseCalificacionesItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("titulo")
    val titulo: String,
    @SerializedName("subtitulo")
    val subtitulo: String,
    @SerializedName("labelComentarios")
    val labelComentarios: String?,
    @SerializedName("introductoria")
    val introductoria: Boolean
): Serializable
