/*
 * Gson item where id defaults to 0, while name and value default to empty strings and only name is
 * read-only.
 */
package com.selbezo.requests.calificaciones

import com.google.gson.annotations.SerializedName

data class SendCalificacionesItemRequest(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("value") var value: String = ""
)
