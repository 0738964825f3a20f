/*
 * Extends Response with one page of Espacio items, its page number and the hayMasPaginas flag, the
 * LocalComprador with cantSeguidores and flags, plus two int request settings.
 */
package com.selbezo.responses;

import com.selbezo.entities.Espacio;
import com.selbezo.entities.LocalComprador;

import java.util.ArrayList;

public class ResponseGetEspacios extends Response {
    public boolean hayMasPaginas;
    public int page;
    public ArrayList<Espacio> espacios;
    public LocalComprador local;
    public long cantSeguidores = 0;
    public boolean mayorista;
    public boolean localSeguido;
    public String rubroNombreAnalytics;
    public int requestEspaciosThreshold;
    public int requestEspaciosPageSize;
}
