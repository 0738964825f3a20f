/*
 * Place record with ids, name, details, address, rating, an Android Location, distance in metres,
 * and phone, Facebook and mail contacts.
 */
package com.selbezo.entities;

import android.location.Location;

public class Lugar {
    public int lugar_id;
    public int categoria_id;
    public String nombre;
    public String detalle;
    public String direccion;
    public float calificacion;
    public Location location;
    public int distancia_en_metros;
    public String telefono;
    public String facebook;
    public String mail;
}
