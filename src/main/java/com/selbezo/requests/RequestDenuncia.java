/*
 * Extends Request with idDenunciaTipo, codProducto, descripcion and contact and device strings;
 * idDenunciaTipo is the only primitive field, so it defaults to 0.
 */
package com.selbezo.requests;

public class RequestDenuncia extends Request {
    public int idDenunciaTipo;
    public String codProducto;
    public String contacto;
    public String nombre;
    public String whatsapp;
    public String email;
    public String modeloDisp;
    public String versionAndroid;
    public String versionApp;
    public String imei;
    public String idPaisWhatsapp;
    public String descripcion;
}
