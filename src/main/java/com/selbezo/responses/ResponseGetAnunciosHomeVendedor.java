/*
 * Response with one banner Anuncio, a List of anuncios and a separate ArrayList of
 * premiumFullscreen Anuncio entries.
 */
package com.selbezo.responses;

import com.selbezo.entities.Anuncio;

import java.util.ArrayList;
import java.util.List;

public class ResponseGetAnunciosHomeVendedor extends Response {

    public Anuncio banner;
    public List<Anuncio> anuncios;
    public ArrayList<Anuncio> premiumFullscreen;

}
