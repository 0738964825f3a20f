/*
 * Gson-mapped video upload reply; errorMessage stays null when the JSON omits it.
 */
package com.selbezo.responses.video

import com.selbezo.responses.Response
import com.google.gson.annotations.SerializedName

data class ResponseVideoUpload(
        @SerializedName("errorMessage")
        val errorMessage: String? = null
) : Response()
