/*
 * Standalone registration body, not a Request subclass, whose Gson keys match the field names. It
 * carries credentials, idPais and idProvincia, names, WhatsApp number with its country id, email,
 * nickname, profile answers and Facebook identifiers.
 */
package com.selbezo.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestRegistroComprador {
    @SerializedName("user")
    public String user;
    @SerializedName("password")
    public String password;
    @SerializedName("idPais")
    public int idPais;
    @SerializedName("idProvincia")
    public int idProvincia;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("apellido")
    public String apellido;
    @SerializedName("whatsapp")
    public String whatsapp;
    @SerializedName("idPaisWhatsapp")
    public int idPaisWhatsapp;
    @SerializedName("email")
    public String email;
    /**
     * Boxed Boolean: left null, Gson omits it by default, whereas the int ids are always written,
     * as 0 when unset.
     */
    @SerializedName("aceptaTyC")
    public Boolean aceptaTyC;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("perfilRespuestaList")
    public List<RequestPerfilRespuesta> perfilRespuestaList;
    @SerializedName("facebookToken")
    public String facebookToken;
    @SerializedName("facebookUserId")
    public String facebookUserId;
}
