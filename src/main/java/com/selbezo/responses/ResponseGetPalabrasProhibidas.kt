/*
 * Response with an optional error message and a nullable list of ResponsePalabrasProhibidas groups
 * under "data".
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class ResponseGetPalabrasProhibidas(
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("data")
    val data: List<ResponsePalabrasProhibidas>?
) : Response()
