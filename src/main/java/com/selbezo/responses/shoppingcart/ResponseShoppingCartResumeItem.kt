package com.selbezo.responses.shoppingcart

import com.google.gson.annotations.SerializedName

/**
 * **ResponseShoppingCartResumeItem**
 *
 * Data Class para mapear el objeto de tipo canasta con la cantidad de productos.
 *
 * @param cantProductosEnCarrito Indica la cantidad de productos dentro de la canasta.
 *
 * @see ResponseShoppingCartResume
 */
data class ResponseShoppingCartResumeItem(
    @SerializedName("cantProductosEnCarrito")
    val cantProductosEnCarrito: Int
)
