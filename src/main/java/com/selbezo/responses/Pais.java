/*
 * Serializable record read by Gson: int id, nombre, codigoPais, codigoTelefonico, codigoWhatsapp
 * and an int longitudWhatsapp that reads 0 when the key is missing.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pais implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("nombre")
    public String nombre;
    @SerializedName("codigoPais")
    public String codigoPais;
    @SerializedName("codigoTelefonico")
    public String codigoTelefonico;
    @SerializedName("codigoWhatsapp")
    public String codigoWhatsapp;
    @SerializedName("longitudWhatsapp")
    public int longitudWhatsapp;

    /**
     * Returns nombre alone, so converting a Pais to text shows its nombre; returns null when
     * nombre was never set.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
