/*
 * Extends LocalComprador with additional read-only fields and implements Serializable.
 */
package com.selbezo.entities

import java.io.Serializable

/**
 * The sixteen parameters without val are only forwarded, in order, to the LocalComprador
 * constructor and are not stored as properties here. Of the added fields, only scoring has a
 * default (null), so a caller must pass every other argument, nullable ones included.
 */
class LocalVendedor(
    codLocal: String,
    nombre: String,
    direccion: String,
    latitud: Double,
    longitud: Double,
    galeria: String?,
    shareLink: String?,
    logo: String?,
    virtual: Boolean,
    medioDeContactoList: List<MedioContacto>,
    horarioList: List<Horario>,
    descripcion: String,
    caracteristicasList: List<IdNameBooleanItem>,
    faq: MutableList<FAQVendedor>?,
    compraMinimaParaEnvio: String?,
    enGaleria: Boolean,
    val idVendedor: Long,
    val codGaleria: String,
    val usuario: String,
    val verificado: Boolean,
    val cuentaTipoNombre: String?,
    val config: List<NameValueItem>?,
    val aceptaTyC: Boolean,
    val tamanioMaxFotoNormal: String,
    val ubicacionEnGaleria: List<LocalUbicacionEnGaleria>,
    val statusFlags: String?,
    val scoring: String? = null,
    val observacionesEstado: String?,
) :
        LocalComprador(codLocal, nombre,
            direccion, latitud, longitud, galeria, shareLink, logo, virtual, medioDeContactoList, horarioList,
            descripcion, caracteristicasList, faq, compraMinimaParaEnvio, enGaleria), Serializable
