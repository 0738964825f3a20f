/*
 * Holds one predicted category with probability and similarity scores and a codRubro, filled by
 * Gson.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PredictionResult: Serializable {
    @SerializedName("category")
    var category: String? = null
    @SerializedName("probability")
    var probability: Double? = null
    @SerializedName("similarity")
    var similarity: Double? = null
    /**
     * The only non-nullable field.
     */
    @SerializedName("codRubro")
    var codRubro: String = ""
}
