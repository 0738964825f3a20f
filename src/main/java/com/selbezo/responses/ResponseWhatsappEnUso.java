/*
 * Extends Response with a boolean data field, false unless set.
 */
package com.selbezo.responses;

public class ResponseWhatsappEnUso extends Response {
    public boolean data;
}
