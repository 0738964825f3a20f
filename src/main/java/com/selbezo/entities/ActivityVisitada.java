/*
 * Records one visited screen by name and time; the no-argument constructor uses the current time
 * and an empty name.
 */
package com.selbezo.entities;

import java.util.Date;

public class ActivityVisitada {
    public ActivityVisitada() {
        fecha = new Date();
        nombre = "";
    }

    public ActivityVisitada(Date fecha, String nombre) {
        this.fecha = fecha;
        this.nombre = nombre;
    }

    public Date fecha;
    public String nombre;
}
