/*
 * Serializable request item that gives a store's value for one gallery dimension, referenced by
 * that dimension's id. The no-argument constructor leaves the id at zero and the value null so
 * they can be filled in later.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class LocalUbicacionEnGaleriaReq implements Serializable {
    public LocalUbicacionEnGaleriaReq() {
    }

    public LocalUbicacionEnGaleriaReq(int idGaleriaEstructuraDimension, String valor) {
        this.idGaleriaEstructuraDimension = idGaleriaEstructuraDimension;
        this.valor = valor;
    }

    public int idGaleriaEstructuraDimension;
    public String valor;
}
