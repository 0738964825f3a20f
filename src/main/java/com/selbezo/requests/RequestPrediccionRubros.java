package com.selbezo.requests;

/**
 * One image sent for category prediction.
 */
public class RequestPrediccionRubros {
    public String filename;
    public String imagenBase64;
}
