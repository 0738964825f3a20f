/*
 * Holds the full detail of one product and extends Response, so it can stand as the body of a
 * reply. Photos, videos, prices, attributes and unit of measure are public fields.
 * getFotoPrincipal picks the main photo from the list, and toString builds a debug text from part
 * of the fields.
 */
package com.selbezo.entities;

import com.selbezo.responses.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductoLocal extends Response implements Serializable {

    public String codProducto;
    public String nombre;
    public String descripcion;
    public String codRubro;
    public String rubroNombreAnalytics;
    public ArrayList<Foto> fotosProducto;
    public Moneda moneda;
    public String monedaSimbolo;
    public String sku;
    public String local;
    public double precio;
    public double precioSinDto;
    public double precioMinorista;
    public String shareLink;
    public String shareLinkMinorista;
    public String informacionPrecio;
    public List<Chip> flags;
    public boolean favorito;
    /**
     * Boxed Long, so it can stay null when no date is present.
     */
    public Long fechaPublicacion;

    public String foto;
    public String talles;
    public List<Atributo> atributos;
    public UnidadMedida unidadDeMedida;


    public ArrayList<Video> videosProducto;

    /**
     * Scans fotosProducto in list order and returns the first photo whose principal flag is true.
     * It returns null when the list is empty or no photo is flagged. fotosProducto must not be
     * null, or the for-each loop throws NullPointerException.
     */
    public Foto getFotoPrincipal (){
        for (Foto foto : fotosProducto){
            if (foto.principal)
                return foto;
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints only some fields; moneda, sku, local, flags, favorito, fechaPublicacion,
        // videosProducto and unidadDeMedida are left out. codProducto and codRubro appear under
        // the labels idproducto and idRubro.
        return "ProductoLocal{" +
                "precioSinDto=" + precioSinDto +
                ", idproducto=" + codProducto +
                ", precio=" + precio +
                ", precioMinorista=" + precioMinorista +
                ", nombre='" + nombre + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", idRubro=" + codRubro +
                ", rubroNombreAnalytics='" + rubroNombreAnalytics + '\'' +
                ", informacionPrecio='" + informacionPrecio + '\'' +
                ", fotosProducto=" + fotosProducto +
                ", shareLink='" + shareLink + '\'' +
                ", shareLinkMinorista='" + shareLinkMinorista + '\'' +
                ", foto='" + foto + '\'' +
                ", talles='" + talles + '\'' +
                ", atributos=" + atributos +
                '}';
    }
}
