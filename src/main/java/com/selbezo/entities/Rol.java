/*
 * Three user roles, each pairing a numeric id (2, 3 or 4) with a hyphenated text name.
 */
package com.selbezo.entities;

public enum Rol {
    COMPRADOR_MAYORISTA(2, "comprador-mayorista"),
    COMPRADOR_MINORISTA(3, "comprador-minorista"),
    VENDEDOR(4, "vendedor");

    public final int id;
    /**
     * Different from Enum.name(): VENDEDOR.name() gives "VENDEDOR", while VENDEDOR.name gives
     * "vendedor".
     */
    public final String name;

    Rol(int id, String name) {
        this.id = id;
        this.name = name;
    }


}
