/*
 * Plain holder for one product in a listing, with its place, price, photos and display flags. It
 * has no logic and, unlike ProductoLocal, is not Serializable.
 */
package com.selbezo.entities;

import java.util.List;

public class Producto {


    public String codProducto;
    public String codLocal;
    public String codGaleria;
    public String codRubro;

    public String nombre;
    public String nombre_lugar;
    public String galeria;
    public String local;
    public String numeroLocal;
    public String direccion;
    public String logo;

    public double precio;
    public double precioSinDto;
    public String informacionPrecio;
    public String monedaSimbolo;
    public List<String> fotos;

    /**
     * Coordinates are primitive doubles, so they read 0.0 when never set.
     */
    public double latitud;
    public double longitud;

    public List<Chip> flags;
    public boolean favorito;

    public boolean tieneHistorias = false;

    public boolean virtual;
    public boolean verificado;
    public boolean destacado;

}
