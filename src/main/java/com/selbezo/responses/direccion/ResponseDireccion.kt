/*
 * Holds an address lookup reply: an optional error message and nullable result data, each read
 * from its same-named JSON key through Gson.
 */
package com.selbezo.responses.direccion

import com.selbezo.responses.Response
import com.google.gson.annotations.SerializedName

data class ResponseDireccion(
    @SerializedName ("errorMessage")
    val errorMessage: String? = null,
    @SerializedName ("data")
    val data: ResponseDireccionData?
) : Response()
