/*
 * Pairs a LocalHeader with its list of Producto entries, read by Gson and marked Serializable.
 */
package com.selbezo.responses

import com.selbezo.entities.LocalHeader
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * JSON key productosList fills productos.
 */
class LocalSeguido(
    @SerializedName("local") var local: LocalHeader?,
    @SerializedName("productosList") var productos: List<Producto>,
    @SerializedName("tieneHistorias") var tieneHistorias: Boolean? = false
    ): Serializable
