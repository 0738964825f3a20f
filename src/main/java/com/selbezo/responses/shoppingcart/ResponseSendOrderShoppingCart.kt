/*
 * Gson model whose JSON "data" object becomes a ResponseSendOrderShoppingCartData, on a
 * NewResponse base.
 */
package com.selbezo.responses.shoppingcart

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseSendOrderShoppingCart(
    @SerializedName("data")
    val data: ResponseSendOrderShoppingCartData
) : NewResponse()
