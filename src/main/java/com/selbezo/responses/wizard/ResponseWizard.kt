/*
 * Gson-mapped wizard reply whose JSON "data" array becomes a list of roles, each holding entries.
 */
package com.selbezo.responses.wizard

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseWizard(
        @SerializedName("data")
        val data: List<ResponseWizardRole>
): NewResponse()
