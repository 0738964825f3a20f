/*
 * Wraps one cart item under "data", declared nullable, so callers must handle its absence.
 */
package com.selbezo.responses.shoppingcart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseOrderShoppingCart(
    @SerializedName("data")
    val data: ResponseShoppingCartItem?
) : Serializable
