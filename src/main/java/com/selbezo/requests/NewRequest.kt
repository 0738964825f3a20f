/*
 * Mutable Gson request body carrying imei, clave and token, each defaulting to an empty string.
 */
package com.selbezo.requests

import com.google.gson.annotations.SerializedName

class NewRequest(
    @SerializedName("imei") var imei: String = "",
    @SerializedName("clave") var clave: String = "",
    @SerializedName("token") var token: String = ""
)
