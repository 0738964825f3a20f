/*
 * Serializable form data for a new gallery: name, store number and address.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class NuevaGaleria implements Serializable {
    public String gal_nombre;
    public String gal_nro_local;
    public String gal_direccion;
}
