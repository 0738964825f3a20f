package com.selbezo.utils

import com.selbezo.ws.WS

object ConstantesAAT {
    /**
     * Base of the backend's files (logos and other images). Read on each use, so a URL that
     * Remote Config sets through Ambiente.setUrlProd applies at once.
     */
    val APIAAT_URL: String
        get() = WS.ambiente.url
}
