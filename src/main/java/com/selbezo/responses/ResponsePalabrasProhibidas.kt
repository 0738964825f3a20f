/*
 * Serializable record of a word group with its id, name, action, message and optional word list.
 * The ordering places groups whose accion is "bloquear" ahead of those with "advertir".
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponsePalabrasProhibidas(
    @SerializedName("idGrupo")
    val idGrupo: Int,
    @SerializedName("nombreGrupo")
    val nombreGrupo: String,
    @SerializedName("accion")
    val accion: String,
    @SerializedName("mensaje")
    val mensaje: String,
    @SerializedName("palabraList")
    val palabraList: List<String>?
) : Serializable, Comparable<ResponsePalabrasProhibidas> {

    /**
     * Two "bloquear" groups compare equal, and "bloquear" against "advertir" gives -1. Every other
     * pair gives 1, including two "advertir" groups, so such pairs are never reported as equal.
     */
    override fun compareTo(other: ResponsePalabrasProhibidas): Int {
        return if (accion == "bloquear" && other.accion == "bloquear") {
            0
        } else if (accion == "bloquear" && other.accion == "advertir") {
            -1
        } else {
            1
        }
    }
}
