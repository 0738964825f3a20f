/*
 * Home-screen response holding rubro and anuncio lists, with a lookup that resolves a rubro id to
 * its entry.
 */
package com.selbezo.responses

import com.selbezo.entities.Anuncio
import com.selbezo.entities.Rubro

class ResponseGetHomeComprador : Response() {
    var rubros: List<Rubro>? = null
    var anuncios: List<Anuncio>? = null

    /**
     * Returns the first rubro whose codRubro equals p_id. If none matches, a null or empty p_id
     * falls back to RUBRO_TODAS and any other id gives null.
     */
    fun getRubroPadreById(p_id: String?): Rubro? {
        rubros?.let {
            for (rubro in it) {
                if (rubro.codRubro == p_id) return rubro
            }
        }
        // An empty or missing id stands for "all categories"
        return if (p_id == null || p_id == "") Rubro.RUBRO_TODAS
        else null
    }
}
