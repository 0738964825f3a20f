package com.selbezo.entities;

import java.io.Serializable;

/**
 * One value of a product attribute (Atributo), e.g. the size "M".
 */
public class Valor implements Serializable {

    private String nombre;

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
