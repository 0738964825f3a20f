/*
 * Extends Response with data, an ArrayList of ProductLocalExt entries.
 */
package com.selbezo.responses;

import com.selbezo.entities.ProductLocalExt;

import java.util.ArrayList;

public class ResponseGetOfertasByLocal extends Response {
    public ArrayList<ProductLocalExt> data;
}
