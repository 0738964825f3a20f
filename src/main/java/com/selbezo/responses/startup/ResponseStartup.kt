/*
 * Gson model that wraps the startup payload under the "data" key.
 */
package com.selbezo.responses.startup

import com.selbezo.responses.NewResponse
import com.google.gson.annotations.SerializedName

data class ResponseStartup(
    @SerializedName("data") val data: StartupData?
): NewResponse()
