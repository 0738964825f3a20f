/*
 * Same shape as RequestAutocomplete, a single valor string, but a separate type.
 */
package com.selbezo.requests;

public class RequestGetHomeComprador extends Request {
    public String valor;
}
