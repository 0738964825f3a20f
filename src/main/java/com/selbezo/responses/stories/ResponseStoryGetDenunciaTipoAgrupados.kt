/*
 * Response holding an optional error message and an optional DenunciaTipoAgrupados list, both null
 * unless set.
 */
package com.selbezo.responses.stories

import com.selbezo.entities.DenunciaTipoAgrupados
import com.selbezo.responses.Response

data class ResponseStoryGetDenunciaTipoAgrupados(
    var errorMessage: String? = null,
    var data: ArrayList<DenunciaTipoAgrupados>? = null
) : Response()
