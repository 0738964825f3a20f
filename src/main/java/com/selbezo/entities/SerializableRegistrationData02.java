/*
 * Serializable registration data for where the shop is: number, gallery by id or code, place
 * inside the gallery, address, an optional new gallery and coordinates.
 */
package com.selbezo.entities;

import java.io.Serializable;
import java.util.List;

public class SerializableRegistrationData02 implements Serializable {

    public String numLocal;
    /**
     * Boxed Integer, so it can be null, unlike latLocal and longLocal, which default to 0.0.
     */
    public Integer idGaleria;
    public String codGaleria;
    public List<LocalUbicacionEnGaleria> ubicacionEnGaleria;
    public String dirLocal;
    public NuevaGaleria nuevaGaleria;
    public double latLocal;
    public double longLocal;

}
