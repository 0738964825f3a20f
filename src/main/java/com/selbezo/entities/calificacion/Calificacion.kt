package com.selbezo.entities.calificacion

/**
 * Almacena los valores de una calificacion
 * @property idCalificacion         identificador de la calificacion
 * @property nombreCalificacion     nombre descriptivo de la calificacion
 * @property puntuacion             valor que indicara que tan bien evaluado esta
 * @property votos                  cantidad total de votos
 */
data class Calificacion (
    var idCalificacion: Int = 0,
    var nombreCalificacion: String? = null,
    var puntuacion: Double = 0.0,
    var votos: Int = 0
)
