/*
 * Serializable mutable holder: optional value list, singular and plural names, and three boolean
 * flags defaulting to false.
 */
package com.selbezo.entities

import java.io.Serializable

class Atributo : Serializable {
    var valoresList: List<Valor>? = null
    var nombreSingular: String? = null
    var nombrePlural: String? = null
    var puedeCargarValorLibre: Boolean = false
    var obligatorio: Boolean = false
    var admiteMuchosValores: Boolean = false
}
