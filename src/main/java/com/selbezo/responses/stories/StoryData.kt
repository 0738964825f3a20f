/*
 * Serializable record for one story entry: its type, local code, name, logo, recommended flag,
 * unread start index, item list and ad metadata. Gson maps each property to the JSON key named in
 * its annotation.
 */
package com.selbezo.responses.stories

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StoryData
constructor(
    @field:SerializedName("tipo")
    var tipo: String,
    @field:SerializedName("codLocal")
    var codLocal: String,
    @field:SerializedName("nombre")
    var nombre: String,
    @field:SerializedName("logoUrl")
    var logoUrl: String?,
    @field:SerializedName("logoAlt")
    var logoAlt: String,
    @field:SerializedName("recomendado")
    var recomendado: Boolean,
    @field:SerializedName("primerIndexSinLeer")
    var primerIndexSinLeer: Int?,
    @field:SerializedName("itemList")
    var itemList: List<StoryDataItem>?,
    @field:SerializedName("meta")
    var meta: MetaAd?
) : Serializable
