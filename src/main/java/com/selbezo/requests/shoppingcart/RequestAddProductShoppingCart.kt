/*
 * Gives a product code, quantity, observaciones and wholesale flag for one cart addition.
 */
package com.selbezo.requests.shoppingcart

data class RequestAddProductShoppingCart(
    val cantidad: Int,
    val codProducto: String,
    val observaciones: String,
    val compraMayorista: Boolean
)
