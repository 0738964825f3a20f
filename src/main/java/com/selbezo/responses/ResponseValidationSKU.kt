/*
 * Adds a nullable Boolean read from the JSON key data to whatever NewResponse already carries.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class ResponseValidationSKU (
    @SerializedName("data") val data: Boolean?
) : NewResponse()
