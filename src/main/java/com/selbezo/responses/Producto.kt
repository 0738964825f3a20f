/*
 * Holds a product summary parsed by Gson; the JSON key codProducto fills the id property.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class Producto(
    @SerializedName("codProducto") val id: String,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("foto") val foto: String?,
    @SerializedName("precio") val precio: Float,
    @SerializedName("monedaSimbolo") val monedaSimbolo: String
)
