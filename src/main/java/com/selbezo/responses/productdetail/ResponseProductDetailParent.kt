/*
 * Gson model that reads the JSON "data" object into a ResponseGetProductoDetalleComprador, with
 * NewResponse as its base class.
 */
package com.selbezo.responses.productdetail

import com.selbezo.responses.NewResponse
import com.selbezo.responses.ResponseGetProductoDetalleComprador
import com.google.gson.annotations.SerializedName

data class ResponseProductDetailParent(
    @SerializedName("data")
    val data: ResponseGetProductoDetalleComprador
) : NewResponse()
