/*
 * Mutable holder whose defaults allow a no-argument constructor: id 0, null texts.
 */
package com.selbezo.entities

data class Pregunta (
    var idPregunta: Int = 0,
    var preguntaCal: String? = null,
    var respuestaCal: String? = null
)
