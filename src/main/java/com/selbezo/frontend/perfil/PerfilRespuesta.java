/*
 * Gson model pairing a profile question id with the chosen answer id, which arrives in JSON as
 * idRespuestaPosible.
 */
package com.selbezo.frontend.perfil;

import com.google.gson.annotations.SerializedName;

public class PerfilRespuesta {
    @SerializedName("idRespuestaPosible")
    public int idRespuesta;
    @SerializedName("idPregunta")
    public int idPregunta;
}
