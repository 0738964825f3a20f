/*
 * Declares the contract for a rating-question widget: it is loaded with a question and its
 * options, has its answer and comment set and read, and reports choices through a callback.
 */
package com.selbezo.widgets

import com.selbezo.frontend.calificacion.FragmentCalificacionLocal
import com.selbezo.responses.ResponseCalificaciones

interface ICalificacionesWidget {
    fun setData(idPreguntaPadre: Long, titulo: String, subtitulo: String?, list: List<ResponseCalificaciones>)
    fun setRespuesta(value: String)
    fun getComentario(): String
    fun setComentario(value: String)
    fun setCallback(callbackCalificaciones: FragmentCalificacionLocal.CallbackOptionCalificacion)
}
