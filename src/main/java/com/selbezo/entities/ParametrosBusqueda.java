/*
 * Carries the filters and sort order for a product search, and is Serializable so one object can
 * be passed around whole. The constructor sets both search strings to empty. The two static
 * factories each start from the constructor and change only the sort id. getIntentExtraName
 * returns the fixed key "busquedaParams" under which the object is stored.
 */
package com.selbezo.entities;

import com.selbezo.enums.Ordenamiento;

import java.io.Serializable;
import java.util.ArrayList;

public class ParametrosBusqueda implements Serializable {
    public static final int FILTRO_CARACTERISTICAS_MAYORISTA = 1;
    public static final int FILTRO_CARACTERISTICAS_MINORISTA = 2;
    private static final int FILTRO_GALERIAS_Y_LOCALES = 1;

    public String idLocal = null;
    public String search_vendedor;
    public String search;
    public String imageUri;

    public int precioDesde = 0;
    public int precioHasta = 0;

    public boolean mostrar_solo_favoritas = false;

    public String rubro_id = "";

    /**
     * Starts at Ordenamiento.getDefault(), which is RELEVANCIA, so a new instance sorts with id
     * 100.
     */
    public int ordenamiendo_id = Ordenamiento.getDefault().id;

    public ArrayList<Integer> caracteristicas_id = new ArrayList<>();

    /**
     * Starts at 1, the same value as the private FILTRO_GALERIAS_Y_LOCALES constant.
     */
    public int filtro_tipo_lugar = 1;

    public ParametrosBusqueda() {

        this.search_vendedor = "";
        this.search = "";
    }

    public static String getIntentExtraName(){
        return "busquedaParams";
    }

    public static ParametrosBusqueda  getDefaultDynamicLinkHandlerParams (){
        ParametrosBusqueda params = new ParametrosBusqueda();
        // Overrides the relevance default with newest-first, id 1.
        params.ordenamiendo_id = Ordenamiento.ORD_MAS_NUEVO.id;
        params.search= "";
        return params;
    }

    public static ParametrosBusqueda  getDefaultVendedorParams (){
        ParametrosBusqueda params = new ParametrosBusqueda();
        // Takes the sort id from OrdenamientoLocalManager's default instead of from the
        // Ordenamiento enum.
        params.ordenamiendo_id = OrdenamientoLocalManager.getDefault().ordenamiento_id;
        params.search_vendedor= "";
        return params;
    }
}
