package com.selbezo.responses

// Respuesta de la API de historial y recomendación de productos
data class HistoricRecommendedResponse(
    val errorCode: Int,
    val errorMessage: String?,
    val message: String?,
    val data: List<HistoricRecommendedProduct>?
)
