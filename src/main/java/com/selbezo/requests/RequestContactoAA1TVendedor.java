/*
 * Extends Request with message text, device details and seller fields; idVendedor is a primitive
 * int, so it reads 0 when never set.
 */
package com.selbezo.requests;

public class RequestContactoAA1TVendedor extends Request {
    public String introduccion;
    public String descripcion;
    public int idVendedor;
    public String imei;
    public String modeloDisp;
    public String usuarioVendedor;
    public String nombreLocal;
    public String versionAndroid;
    public String versionApp;
}
