/*
 * Editable photo carried between Android components as a Parcelable. It holds a file path, a moved
 * flag, an id, a description, a principal flag, an order and an optional decoded Bitmap. The two
 * public constructors leave the other fields at their Java defaults.
 */
package com.selbezo.entities;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class FotoConDescripcion_Bitmap implements Parcelable {

    public String imagePath;
    public boolean seMovio;
    public int idfotoProducto;
    public String descripcion;
    public boolean principal;
    public int orden;
    public Bitmap bitmap;

    public FotoConDescripcion_Bitmap() {
    }

    public FotoConDescripcion_Bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Field order must mirror writeToParcel: byte, int, string, byte, int, string, parcelable.
     * Booleans travel as one byte, and any nonzero byte reads back as true.
     */
    protected FotoConDescripcion_Bitmap(Parcel in) {
        seMovio = in.readByte() != 0;
        idfotoProducto = in.readInt();
        descripcion = in.readString();
        principal = in.readByte() != 0;
        orden = in.readInt();
        imagePath = in.readString();
        // The Bitmap class loader lets the nested Parcelable be recreated, and a null bitmap
        // written through writeParcelable reads back as null.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<FotoConDescripcion_Bitmap> CREATOR = new Creator<FotoConDescripcion_Bitmap>() {
        @Override
        public FotoConDescripcion_Bitmap createFromParcel(Parcel in) {
            return new FotoConDescripcion_Bitmap(in);
        }

        @Override
        public FotoConDescripcion_Bitmap[] newArray(int size) {
            return new FotoConDescripcion_Bitmap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (seMovio ? 1 : 0));
        dest.writeInt(idfotoProducto);
        dest.writeString(descripcion);
        dest.writeByte((byte) (principal ? 1 : 0));
        dest.writeInt(orden);
        dest.writeString(imagePath);
        // Passing flags through lets the Bitmap use the same write mode as the enclosing object.
        dest.writeParcelable(bitmap, flags);
    }
}
