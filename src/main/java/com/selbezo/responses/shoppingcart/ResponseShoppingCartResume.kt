package com.selbezo.responses.shoppingcart

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

/**
 * **ResponseShoppingCartResume**
 *
 * Data class para mapear el JSON con el resumidos de canastas.
 *
 * @param data [ResponseShoppingCartResumeItem] datos de la canasta
 *
 * @see NewResponse
 */
data class ResponseShoppingCartResume(
    @SerializedName("data")
    val data : ResponseShoppingCartResumeItem
) : NewResponse()
