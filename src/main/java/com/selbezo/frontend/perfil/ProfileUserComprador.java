/*
 * Gson model of the buyer account: personal and location data, email and WhatsApp validation
 * flags, session tokens and the profile answers list. Its helpers build the Bearer authorization
 * value, pick an uppercase initial from the nickname or the user, and classify the account from
 * its answers to question 1.
 */
package com.selbezo.frontend.perfil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/* COMPRADOR */
public class ProfileUserComprador {
    @SerializedName("id")
    public int id = 0;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("apellido")
    public String apellido;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("idPais")
    public int idPais;
    @SerializedName("pais")
    public String pais;
    @SerializedName("idProvincia")
    public int idProvincia;
    @SerializedName("provincia")
    public String provincia;
    @SerializedName("email")
    public String email;
    @SerializedName("emailValidado")
    public boolean emailValidado;
    @SerializedName("codigoPaisWhatsapp")
    public String codigoPaisWhatsapp;
    @SerializedName("whatsapp")
    public String whatsapp;
    @SerializedName("idPaisWhatsapp")
    public int idPaisWhatsapp;
    @SerializedName("whatsappValidado")
    public boolean whatsappValidado;
    @SerializedName("refreshToken")
    public String refreshToken;
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("expirationToken")
    public String expirationToken;
    @SerializedName("user")
    public String user;
    @SerializedName("facebookUserId")
    public String facebookUserId;
    @SerializedName("perfilRespuestaList")
    public List<PerfilRespuesta> respuestas;

    public Boolean aceptaTyC;

    /**
     * The prefix is added unconditionally, so a null token yields "Bearer null".
     */
    public String getAccessToken() {
        return "Bearer " + accessToken;
    }

    /**
     * The nickname is tried first and the user second, and null is returned when neither yields an
     * initial. For example, nickname " ana " gives "A".
     */
    public String getCapLetter() {
        if (getCapLetter(nickname) != null) {
            return getCapLetter(nickname);
        } else if (getCapLetter(user) != null){
            return getCapLetter(user);
        }

        return null;
    }

    private String getCapLetter(String letter) {
        // The trimmed text must have at least two characters, so "a" or " b " gives null while
        // "ab" gives "A".
        if (letter != null && letter.trim().length() > 1) {
            return letter.trim().substring(0,1).toUpperCase();
        }

        return null;
    }

    /**
     * Only answers to question 1 count: answer 1 sets isMinorista and answer 2 sets isMayorista.
     * The result is true only when some answer is 2 and none is 1; a null or empty list gives
     * false.
     */
    public boolean isMinoristaOnly () {
        boolean isMinorista = false;
        boolean isMayorista = false;

        if (respuestas != null) {
            for (PerfilRespuesta respuesta: respuestas) {
                if (respuesta.idPregunta == 1) {
                    if (respuesta.idRespuesta == 1) {
                        isMinorista = true;
                    } else if (respuesta.idRespuesta == 2) {
                        isMayorista = true;
                    }
                }
            }

        }

        return isMayorista && !isMinorista;
    }
}
