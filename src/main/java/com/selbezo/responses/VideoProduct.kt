/*
 * Describes one product by its product and local codes, name, price, photo strings, favourite flag
 * and attached videos.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must treat a missing JSON key, including absent fotos or
 * videos lists, as null rather than empty.
 */
data class VideoProduct(
    @SerializedName("codProducto") val codProducto: String?,
    @SerializedName("codLocal")    val codLocal: String?,
    @SerializedName("nombre")      val nombre: String?,
    @SerializedName("precio")      val precio: Double?,
    @SerializedName("fotos")       val fotos: List<String>?,
    @SerializedName("favorito")    val favorito: Boolean?,
    @SerializedName("videos")      val videos: List<VideoEntry>?
)
