/*
 * Wraps a ResponseCalificacionLocalVendedor under the JSON key data, extending NewResponse.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class ResponseCalificacionLocalVendedorParent(
    @SerializedName("data")
    val data: ResponseCalificacionLocalVendedor
) : NewResponse()
