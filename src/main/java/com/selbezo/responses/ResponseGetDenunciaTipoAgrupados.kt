/*
 * Response with an optional error message and an optional list of grouped complaint types.
 */
package com.selbezo.responses

import com.selbezo.entities.GruposTipoAgrupados

data class ResponseGetDenunciaTipoAgrupados(
    var errorMessage: String? = null,
    var data: List<GruposTipoAgrupados>? = null
) : Response()
