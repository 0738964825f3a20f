/*
 * Report-reason type for opinions, carried between Android components as a Parcelable. The public
 * constructor sets the id and name and leaves orden at zero. The Parcel constructor and
 * writeToParcel move all three fields.
 */
package com.selbezo.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * los tipos de denuncias posibles
 */
public class DenunciaOpinionTipo implements Parcelable {
    /**
     * le falta el orden !!
     *
     * @param idCalificacionDenunciaMotivo
     * @param nombre
     */
    public DenunciaOpinionTipo(int idCalificacionDenunciaMotivo, String nombre) {
        this.nombre = nombre;
        this.idCalificacionDenunciaMotivo = idCalificacionDenunciaMotivo;
    }

    public int idCalificacionDenunciaMotivo;
    public String nombre;
    public int orden;

    /**
     * Reads must follow the write order in writeToParcel exactly (int id, string name, int order);
     * changing only one side misaligns every later field.
     */
    protected DenunciaOpinionTipo(Parcel in) {
        idCalificacionDenunciaMotivo = in.readInt();
        nombre = in.readString();
        orden = in.readInt();
    }

    /**
     * Android uses this static creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DenunciaOpinionTipo> CREATOR = new Creator<DenunciaOpinionTipo>() {
        @Override
        public DenunciaOpinionTipo createFromParcel(Parcel in) {
            return new DenunciaOpinionTipo(in);
        }

        @Override
        public DenunciaOpinionTipo[] newArray(int size) {
            return new DenunciaOpinionTipo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idCalificacionDenunciaMotivo);
        dest.writeString(nombre);
        dest.writeInt(orden);
    }
}
