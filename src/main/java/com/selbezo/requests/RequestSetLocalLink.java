/*
 * Extends Request with an int localId and a link string.
 */
package com.selbezo.requests;

public class RequestSetLocalLink extends Request {
    public int localId;
    public String link;
}
