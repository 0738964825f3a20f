/*
 * Read-only identifying, address, coordinate and link data, inherited by LocalComprador.
 */
package com.selbezo.entities

import java.io.Serializable

open class LocalHeader(
    val codLocal: String,
    val nombre: String,
    val direccion: String,
    val latitud: Double,
    val longitud: Double,
    val galeria: String?,
    val shareLink: String?,
    val logo: String?,
    val virtual: Boolean
): Serializable
