/*
 * Extends Request with exactly the field set of RequestEditOferta, kept as a separate type.
 */
package com.selbezo.requests;

import com.selbezo.entities.FotoConDescripcion;

import java.util.ArrayList;

public class RequestInsertOferta extends Request{
    public String codLocal;
    public String codRubro;
    public String nombre;
    public double precio;
    public String aclaracionPrecio;
    public String sku;
    public String versionApp;
    public String versionAndroid;
    public String modeloDisp;
    public String imei;
    public String isoCodeMoneda;
    public ArrayList<FotoConDescripcion> listaImagenes;
    public String talles;
    public String detalle;
    public double precioSinDto;
    /**
     * Boxed types let these two stay null, unlike the primitive prices that default to 0.0.
     */
    public Long idUnidadDeMedida;
    public Double precioMinorista;

}
