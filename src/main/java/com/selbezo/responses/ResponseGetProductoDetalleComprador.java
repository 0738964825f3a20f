/*
 * Extends Response with a ProductoLocal and its LocalVendedor, counts held as strings, a Chip
 * list, the cart count, seguido and favorito flags, a calificacion, publicacionesDelLocal,
 * tieneHistorias and lists of the local's and similar products.
 */
package com.selbezo.responses;

import com.selbezo.entities.Chip;
import com.selbezo.entities.LocalVendedor;
import com.selbezo.entities.ProductoLocal;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetProductoDetalleComprador extends Response {
    public ProductoLocal producto;
    public LocalVendedor local;
    public String cantVisitantes;
    public String cantSeguidores;
    public String cantFavoritos;
    public List<Chip> flagList;
    public int cantProductosEnCarritoLocal;

    /**
     * These Boolean fields are boxed and can be null, unlike the int cantProductosEnCarritoLocal.
     */
    public Boolean localSeguido;
    public Boolean favorito;
    public ResponseCalificacionLocalVendedor calificacion;
    @SerializedName("publicacionesDelLocal")
    public List<HistoricRecommendedProduct> publicacionesDelLocal;
    public Boolean tieneHistorias;
    public List<ProductoLocal> productosDelLocal;
    public List<ProductoLocal> productosSimilares;

}
