/*
 * Holds one Pregunta and its Respuesta options; Gson reads the options from the key
 * respuestasPosiblesList.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreguntasRespuestas {
    @SerializedName("pregunta")
    public Pregunta pregunta;
    @SerializedName("respuestasPosiblesList")
    public List<Respuesta> respuestas;

    /**
     * Boxed id: null when the JSON omits it, rather than 0.
     */
    public static class Respuesta {
        @SerializedName("id")
        public Integer id;
        @SerializedName("nombre")
        public String nombre;
    }

    /**
     * visible is a primitive boolean, so it reads false when the key is absent.
     */
    public static class Pregunta {
        @SerializedName("id")
        public Integer id;
        @SerializedName("nombre")
        public String nombre;
        @SerializedName("visible")
        public boolean visible;
    }
}
