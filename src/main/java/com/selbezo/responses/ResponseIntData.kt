/*
 * Response whose "data" key holds a single non-null integer.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class ResponseIntData(
    @SerializedName("data")
    val data: Int
) : NewResponse()
