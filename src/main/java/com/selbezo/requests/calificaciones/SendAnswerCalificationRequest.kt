/*
 * Gson body with a mutable respuesta string and an immutable esPublica flag that defaults to
 * false.
 */
package com.selbezo.requests.calificaciones

import com.google.gson.annotations.SerializedName

data class SendAnswerCalificationRequest(
    @SerializedName("respuesta") var respuesta: String = "",
    @SerializedName("esPublica") val esPublica: Boolean = false
)
