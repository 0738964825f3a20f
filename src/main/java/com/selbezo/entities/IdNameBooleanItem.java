package com.selbezo.entities;

import java.io.Serializable;

/**
 * A shop characteristic as the shop has it: its id, name and whether it is active.
 */
public class IdNameBooleanItem implements Serializable {

    public int id;
    public String nombre;
    public boolean activo;

    public IdNameBooleanItem(int id, String nombre, boolean activo) {
        this.id = id;
        this.nombre = nombre;
        this.activo = activo;
    }
}
