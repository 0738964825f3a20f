/*
 * Wraps seen-story entries under the historiasVistasList JSON key for one request.
 */
package com.selbezo.requests.story

import com.google.gson.annotations.SerializedName

data class RequestStoryAck(
        @SerializedName(value="historiasVistasList")
        var historiasVistasList: List<RequestAckStory>) {

}
