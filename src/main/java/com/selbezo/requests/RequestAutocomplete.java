/*
 * Adds one string, valor, to the inherited token and clave fields.
 */
package com.selbezo.requests;

public class RequestAutocomplete extends Request {
    public String valor;
}
