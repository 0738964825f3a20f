/*
 * Named group of wizard entries that Gson reads from the keys name and list, nested inside
 * ResponseWizard's data list.
 */
package com.selbezo.responses.wizard

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseWizardRole(

        @SerializedName("name")
        val name: String,
        @SerializedName("list")
        val list: List<ResponseWizardItem>

): NewResponse()
