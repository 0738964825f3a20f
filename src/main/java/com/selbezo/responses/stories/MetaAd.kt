/*
 * Gson model that holds one id under the hyphenated "id-bloque-anuncios" key.
 */
package com.selbezo.responses.stories

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MetaAd(
        @SerializedName("id-bloque-anuncios") var idBloqueAnuncios:String
) : Serializable
