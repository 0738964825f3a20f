/*
 * Pair of int id and nombre read by Gson; toString returns nombre.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

public class Provincia {
    @SerializedName("id")
    public int id;
    @SerializedName("nombre")
    public String nombre;

    @Override
    public String toString() {
        return nombre;
    }

    /**
     * With no no-argument constructor declared, Gson does not run this one when deserializing and
     * fills the fields itself.
     */
    public Provincia(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }
}
