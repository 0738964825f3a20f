/*
 * Rating response for a local, filled by Gson: per-attribute ratings, an optional list of
 * individual ratings and the caller's own rating.
 */
package com.selbezo.responses

import com.selbezo.entities.calificacion.CalificacionLocalAtributo
import com.google.gson.annotations.SerializedName

data class CalificacionLocal(
    @SerializedName(value = "calificacionXatributoList")
    var calificacionXatributoList: List<CalificacionLocalAtributo> = ArrayList(),
    @SerializedName(value = "calificacionesList")
    var calificacionList: List<com.selbezo.entities.calificacion.CalificacionLocal>? = null,
    @SerializedName(value = "calificacionPropia")
    var calificacionPropia: ResponseCalificacionLocalVendedor? = null
) {

}
