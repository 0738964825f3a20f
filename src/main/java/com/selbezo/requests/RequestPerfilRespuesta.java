/*
 * Pairs idPregunta with idRespuesta; Gson writes idRespuesta under the key idRespuestaPosible.
 */
package com.selbezo.requests;

import com.google.gson.annotations.SerializedName;

public class RequestPerfilRespuesta {

    @SerializedName("idPregunta")
    public int idPregunta;
    @SerializedName("idRespuestaPosible")
    public int idRespuesta;

}
