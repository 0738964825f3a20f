package com.selbezo.entities.adapter

/**
 * Evento singleton que se lanza para indicar que está lista la historia
 * del usuario
 */
object StoryEvent
