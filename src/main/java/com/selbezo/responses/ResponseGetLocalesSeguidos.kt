/*
 * Response listing LocalSeguido entries that Gson reads from the "data" key.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

class ResponseGetLocalesSeguidos() : NewResponse() {
    @SerializedName("data")
    var data: List<LocalSeguido>? = null
}
