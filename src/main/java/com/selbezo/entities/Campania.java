/*
 * Plain data holder for a campaign, with a numeric id, a name and an image URL.
 */
package com.selbezo.entities;

public class Campania {
    public int idCampania;
    public String nombre;
    public String urlImagen;
}
