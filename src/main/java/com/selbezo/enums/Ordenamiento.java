/*
 * Sort orders, each pairing a numeric id with a display label, with RELEVANCIA as the default.
 * getOrdenamientos builds the list of options to offer.
 */
package com.selbezo.enums;

import java.util.ArrayList;
import java.util.List;

public enum Ordenamiento {
    /**
     * Ids are not consecutive: 100, then 1, 4, 5 and 6.
     */
    RELEVANCIA(100, "Más relevantes"),
    ORD_MAS_NUEVO(1, "Más nuevos"),
    ORD_MAS_MENOR_PRECIO(4, "Menor precio"),
    ORD_MAS_MAYOR_PRECIO(5, "Mayor precio"),
    ORD_MAS_RECIENTE_A_FAV(6, "Fecha de agregado");

    public final int id;
    public final String nombre;
    Ordenamiento (int id, String nombre){
        this.id = id;
        this.nombre = nombre;
    }

    public static Ordenamiento getDefault (){
        return RELEVANCIA;
    }

    /**
     * Gives id 100, the same as RELEVANCIA, since the enum has no separate distance constant.
     */
    public static int getIdDistancia() {
        return Ordenamiento.RELEVANCIA.id;
    }

    /**
     * Builds a new list on each call. With true, ORD_MAS_RECIENTE_A_FAV comes first and the list
     * has five entries; with false it has four: relevance, newest, lowest price, highest price.
     */
    public static List<Ordenamiento> getOrdenamientos(boolean incluirFechaDeMarcaFavorita) {
        List<Ordenamiento> ordenamientos = new ArrayList<>();
        if (incluirFechaDeMarcaFavorita) ordenamientos.add(ORD_MAS_RECIENTE_A_FAV);
        ordenamientos.add(RELEVANCIA);
        ordenamientos.add(ORD_MAS_NUEVO);
        ordenamientos.add(ORD_MAS_MENOR_PRECIO);
        ordenamientos.add(ORD_MAS_MAYOR_PRECIO);
        return ordenamientos;
    }
}
