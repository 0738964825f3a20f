/*
 * One wizard entry that Gson reads from the JSON keys titulo and urlFoto, both declared as
 * non-null strings.
 */
package com.selbezo.responses.wizard

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseWizardItem(
        @SerializedName("titulo")
        val titulo: String,
        @SerializedName("urlFoto")
        val urlFoto: String
): NewResponse()
