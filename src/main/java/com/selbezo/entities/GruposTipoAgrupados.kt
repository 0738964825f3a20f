/*
 * A named group of report-type options, whose option list may be null.
 */
package com.selbezo.entities

import java.io.Serializable

data class GruposTipoAgrupados(
    var nombreGrupo: String = "",
    var opcionesList: List<DenunciaTipoAgrupados>? = null
) : Serializable
