/*
 * Carries a filename and its prediction results, both parsed by Gson and left null if absent.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * API response for image prediction request
 */

class ImagePredictionData: Serializable{
    @SerializedName("filename")
    var filename: String? = null
    @SerializedName("results")
    var results:  List<PredictionResult>? = null
}
