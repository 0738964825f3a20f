/*
 * Holds one selectable report type with its order, score and success message, and can be passed
 * between components either by Java serialization or as an Android Parcel.
 */
package com.selbezo.entities

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DenunciaTipoAgrupados(
        var denunciaTipoId: Int = 0,
        var nombre: String = "",
        var orden: Int = 0,
        var scoring:Double = 0.0,
        var mensajeExitoso: String = ""
    ) : Serializable, Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them (int, string, int, double,
     * string), so reordering either side corrupts the values; a null string in the parcel throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(denunciaTipoId)
        parcel.writeString(nombre)
        parcel.writeInt(orden)
        parcel.writeDouble(scoring)
        parcel.writeString(mensajeExitoso)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DenunciaTipoAgrupados> {
        override fun createFromParcel(parcel: Parcel): DenunciaTipoAgrupados {
            return DenunciaTipoAgrupados(parcel)
        }

        override fun newArray(size: Int): Array<DenunciaTipoAgrupados?> {
            return arrayOfNulls(size)
        }
    }
}
