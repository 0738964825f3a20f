/*
 * Gson model for one page of cart items: paging counters plus the "data" item array.
 */
package com.selbezo.responses.shoppingcart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike the NewResponse wrappers, this extends only Serializable, so it has no shared base class.
 */
data class ResponseCurrentShoppingCart(
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("data")
    val data: List<ResponseShoppingCartItem>
): Serializable
