package com.selbezo.entities;

public class DenunciaTipo {
    /**
     * les falta el orden
     *
     * @param idDenunciaTipo
     * @param nombre
     */
    public DenunciaTipo(int idDenunciaTipo, String nombre) {
        // orden stays 0; only the id and nombre are set here.
        this.nombre = nombre;
        this.denunciaTipoId = idDenunciaTipo;
    }

    public int orden;
    public int denunciaTipoId;
    public String nombre;

}
