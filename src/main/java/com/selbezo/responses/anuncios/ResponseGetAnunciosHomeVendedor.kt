/*
 * Carries a list of Anuncio entities as the data of a Response.
 */
package com.selbezo.responses.anuncios

import com.selbezo.entities.Anuncio
import com.selbezo.responses.Response

data class ResponseGetAnunciosHomeVendedor(
    var data: List<Anuncio>
) : Response()
