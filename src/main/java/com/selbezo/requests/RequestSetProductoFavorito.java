/*
 * Request payload that pairs a long product id with an imei string, plus the fields inherited from
 * Request.
 */
package com.selbezo.requests;

public class RequestSetProductoFavorito extends Request{
    public long idProducto;
    public String imei;
}
