/*
 * Carries the new quantity, wholesale flag and notes for one cart line.
 */
package com.selbezo.requests.shoppingcart

data class RequestUpdateShoppingCart(val cantidad: Int, val compraMayorista: Boolean, val idPedidoProducto: Long,
                                     val observaciones: String) {


}
