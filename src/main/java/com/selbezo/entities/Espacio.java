/*
 * Layout slot pairing a template number with a product reference and an announcement reference.
 */
package com.selbezo.entities;

public class Espacio {
    public int template;
    public Producto publicacion;
    public Anuncio anuncio;
}
