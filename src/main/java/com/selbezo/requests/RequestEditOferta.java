/*
 * Extends Request with the fields of an oferta: local and rubro codes, nombre, prices, currency
 * code, images, talles, detalle and device details.
 */
package com.selbezo.requests;

import com.selbezo.entities.FotoConDescripcion;

import java.util.ArrayList;

public class RequestEditOferta extends Request {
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
     * Boxed, unlike precio and precioSinDto, so null here stays distinct from zero.
     */
    public Long idUnidadDeMedida;
    public Double precioMinorista;

}
