/*
 * Holds one record read from JSON, with each property bound by its SerializedName key and the two
 * nested lists filled from TotalOrder and ResponseShoppingCartProduct elements. Implementing
 * Serializable lets the whole object, lists included, go through Java serialization, which
 * succeeds only if the list elements are serializable as well.
 */
package com.selbezo.responses.shoppingcart

import com.selbezo.entities.adapter.TotalOrder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets these fields reflectively. Not every parameter has a default, so there is no no-arg
 * constructor, and a key missing from the JSON leaves its field at the JVM default: 0 for
 * idPaisWhatsapp, null for any String, whatever its Kotlin type.
 */
data class ResponseShoppingCartItem (

    @SerializedName("apellido") var apellido: String,
    @SerializedName("codigoPostal") var codigoPostal: String,
    @SerializedName("direccion") var direccion: String,
    @SerializedName("fechaEnvio") var fechaEnvio: String?,
    @SerializedName("codLocal") var codLocal : String,
    @SerializedName("idPais") var idPais : Int,
    @SerializedName("idPedido") var idPedido : Long,
    @SerializedName("idPedidoEstado") var idPedidoEstado : Int,
    @SerializedName("idPedidoTipoRetiro") var idPedidoTipoRetiro : Int,
    @SerializedName("idProvincia") var idProvincia : Int,
    @SerializedName("idUsuario") var idUsuario : Int,
    @SerializedName("total") var total : Double,
    @SerializedName("totales") var totales : List<TotalOrder>,
    @SerializedName("localidad") var localidad : String,
    @SerializedName("nombre") var nombre : String,
    @SerializedName("observaciones") var observaciones : String,
    @SerializedName("localNombre") var localNombre : String,
    @SerializedName("localDireccion") var localDireccion : String,
    @SerializedName("productoList") var productoList : List<ResponseShoppingCartProduct>,
    @SerializedName("transporteContacto") var transporteContacto : String,
    @SerializedName("transporteNombre") var transporteNombre : String,
    @SerializedName("localCompraMinimaEnvio") var localCompraMinimaEnvio : String,
    @SerializedName("documento") var documento : String?,
    @SerializedName("idPedidoTipoDireccion") var idPedidoTipoDireccion : Int,
    @SerializedName("codigo") var codigo : String?,
    @SerializedName("compradorWhatsapp") var compradorWhatsapp : String?,
    @SerializedName("idPaisWhatsapp") var idPaisWhatsapp : Int = 0,
    @SerializedName("whatsapp") var whatsapp : String?

) : Serializable {
}
