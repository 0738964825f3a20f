package com.selbezo.frontend.adapters.home

/**
 * Only title, thumbnail and stream URL are required; product fields default to null.
 */
data class VideoDisplayItem(
    val title: String?,
    val thumbnailUrl: String?,
    val streamUrl: String?,
    val productId: String? = null,
    val localId: String? = null,
    // Datos del producto asociado; pueden ser null si no hay producto
    val productImageUrl: String? = null,
    val productPrice: Double? = null,
    val productDescription: String? = null,
    val isFavorite: Boolean = false
)
