/*
 * Three options, each pairing a numeric id (1 to 3) with a Spanish display label.
 */
package com.selbezo.enums;

public enum OpcionMinorista {
    OPCION_PRODUCTO_NO_MINORISTA(1, "Producto solo por mayor"),
    OPCION_VENDEDOR_NO_MINORISTA(2, "Vendedor no minorista"),
    OPCION_CERRAR(3, "Cerrar");

    public final int id;
    public final String nombre;

    OpcionMinorista(int id, String nombre) {
        this.id = id;
        this.nombre = nombre;
    }
}
