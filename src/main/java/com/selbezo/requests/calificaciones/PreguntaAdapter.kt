/*
 * Data class pairing a Long question id with an Android View, so equals and hashCode depend on
 * both.
 */
package com.selbezo.requests.calificaciones

import android.view.View

data class PreguntaAdapter(
    val idPregunta: Long,
    val view: View
)
