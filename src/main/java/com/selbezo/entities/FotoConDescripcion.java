/*
 * Photo payload pairing a product photo id and description with Base64-encoded image text.
 */
package com.selbezo.entities;

public class FotoConDescripcion {
    public int idfotoProducto;
    public String desc;
    public String imagenBase64;

}
