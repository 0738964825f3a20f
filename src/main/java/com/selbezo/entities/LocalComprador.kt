/*
 * Extends LocalHeader with contact means, schedule, description, feature flags, FAQ and
 * minimum-purchase details; the first nine constructor parameters pass straight to LocalHeader.
 */
package com.selbezo.entities

import java.io.Serializable

open class LocalComprador(
    codLocal: String,
    nombre: String,
    direccion: String,
    latitud: Double,
    longitud: Double,
    galeria: String?,
    shareLink: String?,
    logo: String?,
    virtual: Boolean,
    val medioDeContactoList: List<MedioContacto>?,
    var horarioList: List<Horario>,
    val descripcion: String?,
    val caracteristicasList: List<IdNameBooleanItem>,
    val faq: List<FAQVendedor>?,
    val compraMinimaParaEnvio: String?,
    val enGaleria: Boolean

):LocalHeader(codLocal, nombre, direccion, latitud, longitud, galeria, shareLink, logo, virtual), Serializable
