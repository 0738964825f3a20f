/*
 * Wraps the video product list in a reply that also carries an error code and two optional
 * messages.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

/**
 * errorCode is a non-null Int, so a reply without that key reads as 0, while a missing data key
 * gives null.
 */
data class VideoListResponse(
    @SerializedName("errorCode")    val errorCode: Int,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("message")      val message: String?,
    @SerializedName("data")         val data: List<VideoProduct>?
)
