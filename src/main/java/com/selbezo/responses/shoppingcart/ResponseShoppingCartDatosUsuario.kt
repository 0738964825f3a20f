/*
 * Gson model whose JSON "data" array becomes a list of ResponseShoppingCartItem, on a NewResponse
 * base.
 */
package com.selbezo.responses.shoppingcart

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseShoppingCartDatosUsuario(
    @SerializedName("data")
    val data: List<ResponseShoppingCartItem>
) : NewResponse()
