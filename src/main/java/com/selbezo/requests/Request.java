/*
 * Base holder whose public token and clave fields each subclass inherits alongside its own.
 */
package com.selbezo.requests;

public class Request {
    public String token;
    public String clave;
}
