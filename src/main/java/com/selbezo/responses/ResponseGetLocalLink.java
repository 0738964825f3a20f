/*
 * Response holding a local's name plus two link strings, link and linkMinorista.
 */
package com.selbezo.responses;

public class ResponseGetLocalLink extends Response {
    public String nombreLocal;
    public String link;
    public String linkMinorista;
}
