/*
 * Gathers an order submission into one Gson body: order and pickup-type ids, recipient name and
 * document, country, province and address fields, transport contact, observaciones, WhatsApp
 * contact and the TotalOrder totals. Nullable String fields may be left null, while the Int ids,
 * nombre, observaciones and totales must always be supplied.
 */
package com.selbezo.requests.shoppingcart

import com.selbezo.entities.adapter.TotalOrder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because idPaisWhatsapp defaults to 0 but the final whatsapp has no default, a caller relying on
 * that default must pass whatsapp by name. Java serialization of this object also needs every
 * TotalOrder in totales to be Serializable.
 */
data class RequestSendOrderShoppingCart (
    @SerializedName("idPedido")
    var idPedido: Long,
    @SerializedName("idPedidoTipoRetiro")
    var idPedidoTipoRetiro: Int,
    @SerializedName("nombre")
    var nombre: String,
    @SerializedName("apellido")
    var apellido: String?,
    @SerializedName("idPais")
    var idPais: Int,
    @SerializedName("idProvincia")
    var idProvincia: Int,
    @SerializedName("localidad")
    var localidad: String?,
    @SerializedName("codigoPostal")
    var codigoPostal: String?,
    @SerializedName("direccion")
    var direccion: String?,
    @SerializedName("transporteContacto")
    var transporteContacto: String?,
    @SerializedName("transporteNombre")
    var transporteNombre: String?,
    @SerializedName("observaciones")
    var observaciones: String,
    @SerializedName("documento")
    var documento: String?,
    @SerializedName("idPedidoTipoDireccion")
    var idPedidoTipoDireccion: Int,
    @SerializedName("totales")
    var totales: List<TotalOrder>,
    @SerializedName("idPaisWhatsapp")
    var idPaisWhatsapp: Int = 0,
    @SerializedName("whatsapp")
    var whatsapp: String?
) : Serializable
