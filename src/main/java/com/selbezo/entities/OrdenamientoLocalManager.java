/*
 * Fixed catalogue of sort orders, each pairing an id with a Spanish label.
 */
package com.selbezo.entities;

import java.util.Arrays;
import java.util.List;

public class OrdenamientoLocalManager {
    public static class Ordenamiento
    {
        Ordenamiento(int id,String name){
            ordenamiento_id = id;
            nombre=name;
        }
        public final String nombre;
        public final int ordenamiento_id;
    }
    /**
     * Returns the first entry, id 4 "Más nuevo", so list position rather than id decides the
     * default.
     */
    public static Ordenamiento getDefault(){
        return posibles_ordenamientos.get(0);
    }

    /**
     * Ids are not in sequence (4, 3, 1, 2, 5, 6, 9), so find entries by ordenamiento_id rather
     * than by index; Arrays.asList gives a fixed-size list.
     */
    public static final List<Ordenamiento> posibles_ordenamientos = Arrays.asList(
           new Ordenamiento(4,"Más nuevo"),
           new Ordenamiento(3,"Más antiguo"),
           new Ordenamiento(1,"Más popular"),
           new Ordenamiento(2,"Menos popular"),
           new Ordenamiento(5,"Menor precio"),
           new Ordenamiento(6,"Mayor precio"),
           new Ordenamiento(9,"Vencimiento"));
}
