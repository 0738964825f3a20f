/*
 * Extends Response with a list of Galeria entries, each with ids, nombre, direccion, coordinates,
 * detalle and a GaleriaEstructuraDimensionDTO list.
 */
package com.selbezo.responses;

import com.selbezo.entities.GaleriaEstructuraDimensionDTO;

import java.util.ArrayList;
import java.util.List;

public class ResponseGetGalerias extends Response {
    public ArrayList<Galeria> data;

    /**
     * Non-static inner class, so each instance belongs to an enclosing ResponseGetGalerias.
     */
    public class Galeria{
        public int idGaleria;
        public String codGaleria;
        public String direccion;
        public List<GaleriaEstructuraDimensionDTO> estructura;
        public double latitud;
        public double longitud;
        public String detalle;
        public String nombre;
    }
}
