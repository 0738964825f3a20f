/*
 * Response whose "data" key holds an optional string.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

class ResponseSeguirLocal : NewResponse() {
    @SerializedName("data")
    var data: String? = null
}
