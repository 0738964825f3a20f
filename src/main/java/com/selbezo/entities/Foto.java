/*
 * Serializable description of one product photo: order, title, id, description, full and thumbnail
 * URLs, a principal flag, and copies of the product's name and description.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class Foto implements Serializable {

    public int orden;
    public String titulo;
    public int idfotoProducto;
    public String descripcion;
    public String url;
    public String url_thumb;
    public boolean principal;
    public String nombre_producto;
    public String descripcion_producto;

    /**
     * Lists every field for logging, with strings wrapped in single quotes; a null string prints
     * as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Foto{" +
                "orden=" + orden +
                ", titulo='" + titulo + '\'' +
                ", idfotoProducto=" + idfotoProducto +
                ", descripcion='" + descripcion + '\'' +
                ", url='" + url + '\'' +
                ", url_thumb='" + url_thumb + '\'' +
                ", principal=" + principal +
                ", nombre_producto='" + nombre_producto + '\'' +
                ", descripcion_producto='" + descripcion_producto + '\'' +
                '}';
    }
}
