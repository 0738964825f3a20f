/*
 * Extends NewResponse with a string read from the JSON key data.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseRecuperarContraseniaCode extends NewResponse{
    @SerializedName("data")
    public String data;
}
