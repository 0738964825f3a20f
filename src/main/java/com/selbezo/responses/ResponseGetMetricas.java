/*
 * Extends Response with eight int counters, each defaulting to 0 when unset.
 */
package com.selbezo.responses;

public class ResponseGetMetricas extends Response {
    public int cantOfertas;
    public int cantOfertasDisp;
    public int cantOfertasVencidas;
    public int cantVistas;
    public int cantSeguidores;
    public int cantPedidos;
    public int cantFavoritosProductos;
    public int cantVistasTotales;
}
