/*
 * Extends Request with one string field, imagenBase64.
 */
package com.selbezo.requests;

public class RequestUploadLogoLocal extends Request {
    public String imagenBase64;
}
