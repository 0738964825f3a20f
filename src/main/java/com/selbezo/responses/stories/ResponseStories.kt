/*
 * Gson wrapper that holds the story list payload under the "data" key.
 */
package com.selbezo.responses.stories

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseStories (
    @SerializedName("data") val data: ResponseStoriesData?
) : NewResponse()
