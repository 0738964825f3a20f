/*
 * A question-and-answer pair that Gson fills from the JSON keys pregunta and respuesta.
 */
package com.selbezo.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FAQVendedor (
    @SerializedName("pregunta")
    var question: String? = null,
    @SerializedName("respuesta")
    var answer: String? = null
) : Serializable
