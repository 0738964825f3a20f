/*
 * Value holder for two display strings built by transformCaracteristicas.
 */
package com.selbezo.domain

class CarateristicaData(val precargado: String, val noPrecargado: String)
