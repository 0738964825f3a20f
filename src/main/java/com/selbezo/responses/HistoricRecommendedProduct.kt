/*
 * Describes one product entry that Gson reads from JSON, combining product, local and galeria
 * details, prices, coordinates and boolean flags; HistoricRecommendedResponse carries a list of
 * these as its data.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class HistoricRecommendedProduct(
    @SerializedName("codProducto") val codProducto: String,
    @SerializedName("codLocal") val codLocal: String,
    @SerializedName("codRubro") val codRubro: String,
    @SerializedName("codGaleria") val codGaleria: String,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("local") val local: String,
    @SerializedName("galeria") val galeria: String,
    @SerializedName("precio") val precio: Double,
    @SerializedName("monedaSimbolo") val monedaSimbolo: String,
    @SerializedName("precioSinDto") val precioSinDto: Double,
    @SerializedName("latitud") val latitud: Double,
    @SerializedName("longitud") val longitud: Double,
    @SerializedName("fotos") val fotos: List<String>,
    @SerializedName("logo") val logo: String?,
    @SerializedName("numeroLocal") val numeroLocal: String?,
    @SerializedName("direccion") val direccion: String,
    @SerializedName("favorito") var favorito: Boolean,
    @SerializedName("verificado") val verificado: Boolean,
    @SerializedName("destacado") val destacado: Boolean,
    @SerializedName("virtual") val virtual: Boolean,
    @SerializedName("tieneHistorias") val tieneHistorias: Boolean
)
