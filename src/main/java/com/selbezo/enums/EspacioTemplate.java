/*
 * Grid layout templates, each with an id and the span size a cell takes. findById maps a stored id
 * back to its template.
 */
package com.selbezo.enums;

public enum EspacioTemplate {
    DOS_COLUMNAS_POR_FILA(1, 1),
    UNA_COLUMNA_POR_FILA(2, 2),
    DOS_COLUMNAS_POR_FILA_SOLO_IMAGEN(3,1),
    UNA_COLUMNA_POR_FILA_SOLO_IMAGEN(4,2);

    public int id;
    /**
     * 1 for the two-column templates and 2 for the one-column ones.
     */
    public int spanSize;

    EspacioTemplate(int id, int spanSize){
        this.id = id;
        this.spanSize = spanSize;
    }

    /**
     * Linear scan over values(); an unknown id such as 0 returns DOS_COLUMNAS_POR_FILA instead of
     * null.
     */
    public static EspacioTemplate findById(int id){
        for (EspacioTemplate template : EspacioTemplate.values()){

            if (template.id == id)
                return template;
        }
        return DOS_COLUMNAS_POR_FILA;
    }
}
