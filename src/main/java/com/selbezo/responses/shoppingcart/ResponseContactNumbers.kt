/*
 * Gson maps the JSON "data" array onto a list of MedioContacto entries, extending NewResponse.
 */
package com.selbezo.responses.shoppingcart

import com.selbezo.entities.MedioContacto
import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseContactNumbers(
    @SerializedName("data")
    val data: List<MedioContacto>
): NewResponse()
