/*
 * Gson model of story counts, the story published now, and the texts and actions for a card and a
 * button.
 */
package com.selbezo.responses.stories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills the Int counters with 0 when their keys are absent, and the property cardAction reads
 * the JSON key "cardAccion".
 */
data class ResponseLocalStoriesData(
    @SerializedName("cantTotalCompradas") var cantTotalCompradas: Int,
    @SerializedName("cantTotalPublicadas") var cantTotalPublicadas: Int,
    @SerializedName("cantDisponiblesParaPublicar") var cantDisponiblesParaPublicar: Int,
    @SerializedName("historiasPublicadasAhora") var historiasPublicadasAhora: StoryData?,
    @SerializedName("cardTexto")var cardTexto: String?,
    @SerializedName("botonTexto")var botonTexto: String?,
    @SerializedName("cardAccion")var cardAction: String?,
    @SerializedName("botonAccion")var botonAccion: String?,
) : Serializable
