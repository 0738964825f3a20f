/*
 * Holds the old and new password under the JSON keys contraseniaVieja and contraseniaNueva.
 */
package com.selbezo.requests.changepassword

import com.google.gson.annotations.SerializedName

data class RequestChangePassword (
    @SerializedName("contraseniaVieja")
    val contraseniaVieja: String,
    @SerializedName("contraseniaNueva")
    val contraseniaNueva: String
)
