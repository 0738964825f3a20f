/*
 * Serializable id and name pair, both set together by its single constructor.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class IdNombreItem implements Serializable {

    public int id ;
    public String nombre;

    public IdNombreItem(int id, String nombre) {
        this.nombre = nombre;
        this.id = id;
    }
}
