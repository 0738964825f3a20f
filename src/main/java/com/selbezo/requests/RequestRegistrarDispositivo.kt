/*
 * Gson request body of five nullable, mutable strings, each null by default, so Gson leaves unset
 * fields out of the JSON.
 */
package com.selbezo.requests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements java.io.Serializable, which works here because all five fields are Strings.
 */
data class RequestRegistrarDispositivo(
    @SerializedName("clave") var clave: String? = null,
    @SerializedName("pushToken") var pushToken: String? = null,
    @SerializedName("rol") var rol: String? = null,
    @SerializedName("platform") var platform: String? = null,
    @SerializedName("dispositivoDesc") var dispositivoDesc: String? = null
) : Serializable
