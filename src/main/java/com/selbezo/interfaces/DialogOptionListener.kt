/*
 * Callback that hands a selected object, possibly null, to its listener.
 */
package com.selbezo.interfaces

fun interface DialogOptionListener {
    fun objeto_seleccionado(objeto: Any?)
}
