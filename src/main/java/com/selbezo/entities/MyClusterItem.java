/*
 * Map marker item for the clustering library, wrapping one Producto at its coordinates with a
 * title, an empty snippet and an icon flag. MyClusterRenderer stores the original and selected
 * bitmaps on the item while rendering, so those getters return null until the item has been drawn.
 */
package com.selbezo.entities;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyClusterItem implements ClusterItem {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    /**
     * Package-private so that MyClusterRenderer, in the same package, can read the product
     * directly.
     */
    final Producto producto;
    public final boolean icono_multi;

    private final Bitmap bitmap;
    private Boolean showIcon;
    private Bitmap bitmapSelected;
    private Bitmap bitmapOriginal;

    public MyClusterItem(Producto producto, boolean icono_multi, Bitmap bitmap, String titulo,Boolean showIcon) {
        // The position is copied once at construction, so later changes to the product's
        // coordinates do not move the marker.
        mPosition = new LatLng(producto.latitud, producto.longitud);
        mTitle = titulo;
        mSnippet = "";
        this.producto = producto;
        this.icono_multi = icono_multi;
        this.bitmap = bitmap;
         this.showIcon = showIcon;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    /**
     * Returning null makes the library use its default z-index.
     */
    @Override
    public Float getZIndex() {
        return null;
    }

    public Producto getProducto() {
        return this.producto;
    }

    public Bitmap getBitmap(){
        return bitmap;
    }

    public Boolean showIcon(){
        return this.showIcon;
    }



    public void setBitmapSelected(Bitmap bitmap) {
        this.bitmapSelected = bitmap;
    }

    public Bitmap getBitmapSelected() {
        return this.bitmapSelected;
    }

    public void setBitmapOriginal(Bitmap bitmap) {
        this.bitmapOriginal = bitmap;
    }

    public Bitmap getBitmapOriginal() {
        return this.bitmapOriginal;
    }

}
