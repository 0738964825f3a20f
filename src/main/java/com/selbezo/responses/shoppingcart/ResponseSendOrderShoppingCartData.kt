/*
 * Gson model holding an order id, a message string and a list of MedioContacto entries, each read
 * from its matching JSON key.
 */
package com.selbezo.responses.shoppingcart

import com.selbezo.entities.MedioContacto
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * idPedido and mensajeWhatsapp are var and may be reassigned after parsing, while the list stays
 * read-only.
 */
data class ResponseSendOrderShoppingCartData(
    @SerializedName("idPedido")
    var idPedido: Long,
    @SerializedName("mensajeWhatsapp")
    var mensajeWhatsapp: String,
    @SerializedName("numeroWhatsappList")
    val numeroWhatsappList: List<MedioContacto>
) : Serializable
