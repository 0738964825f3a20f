package com.selbezo.entities.adapter

/**
 * Evento singleton que indica la visita a un producto.
 */
object VisitProductEvent
