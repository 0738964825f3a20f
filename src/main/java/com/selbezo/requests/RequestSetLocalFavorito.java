/*
 * Request payload with one public integer id, added to the fields inherited from Request.
 */
package com.selbezo.requests;

public class RequestSetLocalFavorito extends Request{
    public int id;
}
