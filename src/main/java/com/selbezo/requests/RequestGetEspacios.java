/*
 * Extends Request with the query for espacios: position, price range, ordering, page, filters by
 * codRubro, local, idCampania, tipoLugar and caracteristicas, plus search text and device fields.
 */
package com.selbezo.requests;

import java.util.ArrayList;

public class RequestGetEspacios extends Request {
    public double latitud;
    public double longitud;
    public int precioDesde;
    public int precioHasta;
    public int ordenamiento;
    public int page;
    public String codRubro;
    public long idLocal;
    public String search;
    public String codLocal;
    public int tipoLugar;
    public int idCampania;
    public ArrayList<Integer> caracteristicas;
    public String imei;
    public boolean conFavoritos;
    public String tenants;
    public String imagen;

}
