/*
 * Describes one video by thumbnail URL, stream URL and duration; Gson leaves each null when its
 * key is missing.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class VideoEntry(
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
    @SerializedName("streamUrl")    val streamUrl: String?,
    @SerializedName("duration")     val duration: Double?
)
