/*
 * Couples one Pais with a Provincia list, read from the keys pais and provinciasList.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaisProvincia {

    @SerializedName("pais")
    public Pais pais;
    @SerializedName("provinciasList")
    public List<Provincia> provincias;
}
