/*
 * Gson model of a nullable story list and a sigueTiendas flag, which stays false when its key is
 * absent.
 */
package com.selbezo.responses.stories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ResponseStoriesData(
    @SerializedName("historiasList")var historiasList: List<StoryData>?,
    @SerializedName("sigueTiendas")var sigueTiendas: Boolean
) : Serializable
