/*
 * Adds seller-side flags and a buyer WhatsApp number to a rating while keeping the parent's JSON
 * fields.
 */
package com.selbezo.entities.calificacion

import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode and copy use only these four properties, so two instances with
 * different inherited fields can compare equal.
 */
data class CalificacionLocalVendedorExt(

    @SerializedName("puedeResponder")
    var puedeResponder: Boolean = false,

    @SerializedName("compradorWhatsapp")
    var compradorWhatsapp: Int = 0,

    @SerializedName("respuestaLocalPublica")
    var respuestaLocalPublica: Boolean = false,

    @SerializedName("afectaPuntaje")
    var afectaPuntaje: Boolean = false
) : CalificacionLocalVendedor() {

    override fun toString(): String {
        // Prints 0 for the number when the JSON has none.
        return compradorNombre + " " + comentarios + " " + compradorWhatsapp
    }
}
