/*
 * Gson model that wraps the JSON "data" object as a ResponseGetEspacios, extending NewResponse.
 */
package com.selbezo.responses.productlist

import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseGetEspacios
import com.google.gson.annotations.SerializedName

data class ResponseProductsParent(
        @SerializedName("data")
        val data: ResponseGetEspacios
) : NewResponse()
