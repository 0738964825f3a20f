/*
 * Request body holding the seconds watched, left null when no count is sent.
 */
package com.selbezo.requests.video

data class RequestVideoReproduccion(val segundosVistos: Long? = null) {
}
