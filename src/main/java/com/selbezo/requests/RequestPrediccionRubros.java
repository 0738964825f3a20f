package com.selbezo.requests;

/**
 * One image sent for category prediction.
 */
public final class RequestPrediccionRubros {
    public String filename;
    public String imagenBase64;
}
