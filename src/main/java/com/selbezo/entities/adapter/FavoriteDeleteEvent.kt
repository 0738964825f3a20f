/*
 * Immutable event carrying one product id; equality compares that id alone.
 */
package com.selbezo.entities.adapter

data class FavoriteDeleteEvent(val idProduct: String)
