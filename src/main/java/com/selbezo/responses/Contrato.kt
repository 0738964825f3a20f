/*
 * Contract response mapped by Gson, with helpers that turn raw fields into display strings. The
 * date and balance helpers format through Android string resources and so need a Context, while
 * the product text uses only the fields.
 */
package com.selbezo.responses

import android.content.Context

import com.selbezo.R
import com.google.gson.annotations.SerializedName

class Contrato
    {
        @SerializedName(value = "accionesUsuarioList")
        var accionesUsuarioList: List<ContratoAccion>? = null

        @SerializedName(value = "boton")
        var boton: String? = null

        @SerializedName(value = "cantidad")
        var cantidad: Int = 0

        @SerializedName(value = "colorEstado")
        var colorEstado: String? = null

        @SerializedName(value = "colorProducto")
        var colorProducto: String? = null

        @SerializedName(value = "estadoNombre")
        var estadoNombre: String? = null

        // JSON carries dates already formatted; getFechaInicio and getFechaFin only add the label.
        @SerializedName(value = "fechaFinFormateada")
        var fechaFin: String? = null

        @SerializedName(value = "fechaInicioFormateada")
        var fechaInicio: String? = null

        @SerializedName(value = "idContrato")
        var idContrato: Int = 0

        @SerializedName(value = "productoNombre")
        var productoNombre: String? = null

        @SerializedName(value = "saldo")
        var saldo: Float = 0.toFloat()

        fun getFechaInicio(context: Context): String {
                return context.getString(R.string.desde_, fechaInicio)
        }

        fun getFechaFin(context: Context): String {
                return context.getString(R.string.hasta_, fechaFin)
        }

        fun getProducto(): String {
                // Appends the quantity only above one, so 3 gives " (x3)" and 1 adds nothing; a
                // null name shows as the text null.
                return productoNombre + if (cantidad > 1) " (x$cantidad)" else ""
        }

        fun getSaldo(context: Context): String? {
           // A zero balance gives null; otherwise the sign is flipped and rounded to whole units,
           // so -1500.4 shows as 1500.
           return if (saldo == 0f) null else context.getString(R.string.saldo_pendiente_, String.format("%.0f", saldo * -1))
        }
    }
