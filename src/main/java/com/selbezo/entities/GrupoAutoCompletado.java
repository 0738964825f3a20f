/*
 * Named group of autocomplete entries, each holding a name, an icon and data.
 */
package com.selbezo.entities;

import java.util.List;

public class GrupoAutoCompletado {
    public String nombreGrupo;
    public List<NombreIconoItem> items;
}
