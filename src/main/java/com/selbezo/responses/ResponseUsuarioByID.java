/*
 * Extends NewResponse with idUsuario, user and nickname, all strings; idUsuario is a String here,
 * unlike the int in ResponseUserData.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseUsuarioByID extends NewResponse{
    @SerializedName("idUsuario")
    public String idUsuario;
    @SerializedName("user")
    public String user;
    @SerializedName("nickname")
    public String nickname;
}
