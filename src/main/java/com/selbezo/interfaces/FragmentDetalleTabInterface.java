/*
 * Contract for a product detail tab filled from a product response.
 */
package com.selbezo.interfaces;

import com.selbezo.responses.ResponseGetProductoDetalleComprador;

public interface FragmentDetalleTabInterface {

    void initElements(ResponseGetProductoDetalleComprador producto);
    boolean hasData();

}
