/*
 * Serializable ad record. Its flag methods read the three optional detail fields: images, link and
 * text. Other methods compare idAnuncioTipo against fixed numbers.
 */
package com.selbezo.entities

import com.selbezo.entities.adapter.AnuncioAdapter
import java.io.Serializable

data class Anuncio(
        val idAnuncio: Int = 0,
        val idAnuncioTipo: Int = 0,
        val anuncianteNombre: String? = null,
        val nombre: String? = null,
        var urlImagen: String? = null,
        var detalleTexto: String? = null,
        var detalleImagenList: List<AnuncioAdapter>? = null,
        var detalleLink: String? = null,
        val orden: Int = 0,
        val data: String? = null
        ) : Serializable {

    fun tieneImagenesDetalle() : Boolean = !detalleImagenList.isNullOrEmpty()

    fun tieneLink() : Boolean = !detalleLink.isNullOrEmpty()

    fun tieneTexto() : Boolean = !detalleTexto.isNullOrEmpty()

    /**
     * True only when link, images and text are all null or empty.
     */
    fun sinAccion() : Boolean {
        return !tieneLink() && !tieneImagenesDetalle() && !tieneTexto()
    }

    /**
     * Text is ignored here, so an ad with a link and text but no images still counts.
     */
    fun soloTieneLink() : Boolean {
        return !tieneImagenesDetalle() && tieneLink()
    }

    /**
     * The exact negation of sinAccion.
     */
    fun tieneDetalleCompleto() : Boolean {
        return tieneImagenesDetalle() || tieneLink() || tieneTexto()
    }

    fun esBannerHomeCompradorOVendedor(): Boolean {
        return idAnuncioTipo == 1 || idAnuncioTipo == 6
    }

    fun esTipoCampana(): Boolean {
        return idAnuncioTipo == 7
    }
}
