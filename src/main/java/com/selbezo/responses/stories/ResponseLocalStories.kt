/*
 * Gson wrapper that holds the local stories payload under the "data" key.
 */
package com.selbezo.responses.stories

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseLocalStories (
    @SerializedName("data") val data: ResponseLocalStoriesData?
) : NewResponse()
