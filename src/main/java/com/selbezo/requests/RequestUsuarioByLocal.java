/*
 * Standalone body with an int id and clave, mapped by Gson to same-named keys.
 */
package com.selbezo.requests;

import com.google.gson.annotations.SerializedName;

public class RequestUsuarioByLocal {
    @SerializedName("id")
    public int id;
    @SerializedName("clave")
    public String clave;
}
