/*
 * Extends Request with mensaje, codProducto, codLocal, imei and idContactoMedio, a primitive int
 * that defaults to 0.
 */
package com.selbezo.requests;

public class RequestContactoCompradorAVendedor extends Request {
    public int idContactoMedio;
    public String codProducto;
    public String codLocal;
    public String mensaje;
    public String imei;
}
