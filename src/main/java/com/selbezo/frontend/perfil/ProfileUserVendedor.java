/*
 * Gson model of a seller session with id, user and token data; getAccessToken prefixes "Bearer "
 * to the stored access token.
 */
package com.selbezo.frontend.perfil;

import com.google.gson.annotations.SerializedName;

/* VENDEDOR */
public class ProfileUserVendedor {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("refreshToken")
    public String refreshToken;
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("expirationToken")
    public String expirationToken;
    @SerializedName("user")
    public String user;

    public String getAccessToken() {
        return "Bearer " + accessToken;
    }
}
