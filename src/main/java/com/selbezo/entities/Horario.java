/*
 * Serializable opening-hours entry for one day, holding an hours string, a closed flag, labels and
 * an id.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class Horario implements Serializable {

    public int idDia;
    public String dia;
    public boolean cerrado;
    public String horario;
    public String nombre;
    public int id;

    /**
     * Sets only the day id, the hours and the closed flag; dia and nombre stay null and id stays
     * zero until assigned.
     */
    public Horario(int idDia, String horario, boolean cerrado) {
        this.idDia = idDia;
        this.horario = horario;
        this.cerrado = cerrado;
    }

    @Override
    public String toString() {
        return "Horario{" +
                "dia='" + dia + '\'' +
                ", cerrado=" + cerrado +
                ", horario='" + horario + '\'' +
                ", nombre='" + nombre + '\'' +
                ", id=" + id +
                '}';
    }

}
