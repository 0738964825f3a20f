/*
 * Serializable Moneda plus a mutable Double total, read by Gson from moneda and total keys.
 */
package com.selbezo.entities.adapter

import com.selbezo.entities.Moneda
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TotalOrder(
    @SerializedName("moneda")
    val moneda: Moneda,
    @SerializedName("total")
    var total: Double
) : Serializable
