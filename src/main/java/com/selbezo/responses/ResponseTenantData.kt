/*
 * Maps a tenant payload from the JSON keys pais, nombrePlataforma and config into an object that
 * also supports Java serialization.
 */
package com.selbezo.responses

import com.selbezo.entities.ConfigurationField
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseTenantData (
    @SerializedName("pais") val pais: Pais,
    @SerializedName("nombrePlataforma") val nombrePlataforma: String,
    @SerializedName("config") val config: List<ConfigurationField>
):Serializable
