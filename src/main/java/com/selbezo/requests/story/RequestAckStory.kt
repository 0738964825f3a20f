/*
 * Identifies one seen story by type and id for Gson serialization.
 */
package com.selbezo.requests.story

import com.google.gson.annotations.SerializedName

data class RequestAckStory(
        @SerializedName(value="tipo")
        var tipo: String,
        @SerializedName(value="id")
        var id: Long) {

}
