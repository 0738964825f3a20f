/*
 * Extends Request with a codLocal and a latitud and longitud pair held as doubles.
 */
package com.selbezo.requests;

public class RequestEstaEnRadioFlores extends Request {
    public String codLocal;
    public double latitud;
    public double longitud;
}
