/*
 * Gson maps one shopping-cart product from JSON onto this class through the SerializedName keys,
 * with the "fotoUrlThumb" key read into photo.
 */
package com.selbezo.responses.shoppingcart

import com.selbezo.entities.Moneda
import com.selbezo.entities.UnidadMedida
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only cantidad and disponible are var, so they can change after parsing. Nombre, photo,
 * unidadDeMedida, disponible and moneda are nullable and may stay null when the JSON gives no
 * value.
 */
data class ResponseShoppingCartProduct(
    @SerializedName("cantidad")
    var cantidad: Int,
    @SerializedName("idPedidoProducto")
    val idPedidoProducto: Long,
    @SerializedName("codProducto")
    val codProducto: String,
    @SerializedName("idRubro")
    val idRubro: Int,
    @SerializedName("nombre")
    val nombre: String?,
    @SerializedName("observaciones")
    val observaciones: String,
    @SerializedName("compraMayorista")
    val compraMayorista: Boolean,
    @SerializedName("precioUnitario")
    val precioUnitario: Double,
    @SerializedName("fotoUrlThumb")
    val photo: String?,
    @SerializedName("unidadDeMedida")
    val unidadDeMedida: UnidadMedida?,
    @SerializedName("disponible")
    var disponible: Boolean?,
    @SerializedName("moneda")
    val moneda: Moneda?
): Serializable
