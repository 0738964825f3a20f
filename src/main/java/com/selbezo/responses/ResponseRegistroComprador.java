/*
 * Extends NewResponse; the JSON key data is read into the id string.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseRegistroComprador extends NewResponse{
    @SerializedName("data")
    public String id;
}
