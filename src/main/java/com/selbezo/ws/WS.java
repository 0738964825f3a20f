/*
 * Shared network settings: three timeout constants and a mutable static environment that starts as
 * Ambiente.PROD.
 */
package com.selbezo.ws;

import com.selbezo.enums.Ambiente;

public class WS {

    public static final long READ_TIMEOUT = 60;
    public static final long WRITE_TIMEOUT = 60;
    public static final long CONNECT_TIMEOUT = 5;

    public static Ambiente ambiente = Ambiente.PROD;

}
