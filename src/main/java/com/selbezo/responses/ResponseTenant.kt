/*
 * Response whose "data" key holds a non-null ResponseTenantData.
 */
package com.selbezo.responses

import com.google.gson.annotations.SerializedName

data class ResponseTenant(
    @SerializedName("data")
    val data: ResponseTenantData
) : NewResponse()
