/*
 * Extends Response with one ProductLocalExt held in data.
 */
package com.selbezo.responses;

import com.selbezo.entities.ProductLocalExt;

public class ResponseGetOfertaDetalleByLocal extends Response {
    public ProductLocalExt data;
}
