package com.selbezo.entities.calificacion

/**
 * CalificacionLocal
 * Data class que guarda la informacion de una calificacion
 * @property nombre descripcion de la calificacion, por ejemplo: Deficiente, Malo, Regular
 * @property puntaje valor numerico de la calificacion
 */
data class CalificacionLocal (
    var nombre: String = "",
    var puntaje: Double = 0.0
)
