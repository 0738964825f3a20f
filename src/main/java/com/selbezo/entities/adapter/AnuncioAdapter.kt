/*
 * Serializable data holder pairing a required url with an optional cta.
 */
package com.selbezo.entities.adapter

import java.io.Serializable

data class AnuncioAdapter (
    val url: String,
    val cta: String? = null
): Serializable
