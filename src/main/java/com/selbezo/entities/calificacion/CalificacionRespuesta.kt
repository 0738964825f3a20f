package com.selbezo.entities.calificacion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Par pregunta/respuesta que acompaña a una calificación local.
 */
public data class CalificacionRespuesta(

    @SerializedName("name")
    public var name: String = "",

    @SerializedName("value")
    public var value: String = ""
) : Serializable
