/*
 * Wraps a root ResponseCalificaciones node under the key data, extending NewResponse.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class ResponseCalificacionesParent(
    @SerializedName("data")
    val data: ResponseCalificaciones
) : NewResponse()
