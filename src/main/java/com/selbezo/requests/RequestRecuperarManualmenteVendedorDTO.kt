package com.selbezo.requests

import com.google.gson.annotations.SerializedName

/**
 * DTO para la solicitud de recuperación manual del vendedor.
 */
data class RequestRecuperarManualmenteVendedorDTO(
    @SerializedName("nombreLocal") val nombreLocal: String,
    @SerializedName("mail") val mail: String,
    @SerializedName("whatsapp") val whatsapp: String
)
