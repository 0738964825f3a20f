/*
 * Gson-mapped user profile, not a Response subclass: user, names, idPais and idProvincia, WhatsApp
 * number with its country code and id, email, nickname, idUsuario, profile answers, facebookUserId
 * and two validation flags.
 */
package com.selbezo.responses;

import com.selbezo.frontend.perfil.PerfilRespuesta;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUserData {
    @SerializedName("user")
    public String user;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("apellido")
    public String apellido;
    /**
     * Primitive booleans and ints here read false or 0 when the key is missing.
     */
    @SerializedName("aceptaTyC")
    public boolean aceptaTyC;
    @SerializedName("idPais")
    public int idPais;
    @SerializedName("idProvincia")
    public int idProvincia;
    @SerializedName("whatsapp")
    public String whatsapp;
    @SerializedName("codigoPaisWhatsapp")
    public String codigoPaisWhatsapp;
    @SerializedName("idPaisWhatsapp")
    public int idPaisWhatsapp;
    @SerializedName("email")
    public String email;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("idUsuario")
    public int idUsuario;
    @SerializedName("perfilRespuestaList")
    public List<PerfilRespuesta> perfilRespuestaList;
    @SerializedName("emailValidado")
    public boolean emailValidado;
    @SerializedName("facebookUserId")
    public String facebookUserId;
    @SerializedName("whatsappValidado")
    public boolean whatsappValidado;
}
