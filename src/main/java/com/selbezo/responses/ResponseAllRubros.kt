/*
 * Gson wrapper carrying a Rubro list under the JSON key data.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

class ResponseAllRubros : NewResponse() {
    @SerializedName("data")
    var data: List<Rubro>? = null
}
