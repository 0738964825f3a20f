/*
 * Callback receiving a web service response when a call finishes.
 */
package com.selbezo.interfaces;

import com.selbezo.responses.Response;

public interface WebServiceListener {

    public void finalizado(Response response);

}
