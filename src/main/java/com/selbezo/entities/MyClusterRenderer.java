/*
 * Draws product markers on a Google Map through the clustering library. Before each single item is
 * shown, it builds price marker bitmaps with Utils, uses the normal bitmap as the icon and stores
 * both bitmaps on the item. It groups items into clusters only while the shared map zoom is below
 * the maximum.
 */
package com.selbezo.entities;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.selbezo.R;
import com.selbezo.frontend.fragments.FragmentMap;
import com.selbezo.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class MyClusterRenderer extends DefaultClusterRenderer<MyClusterItem> {
    private final Context context;

    public MyClusterRenderer(Context context, GoogleMap map, ClusterManager<MyClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    public int getColor(int clusterSize) {
        return ContextCompat.getColor(context, R.color.color_primary);
    }


    @Override
    protected void onBeforeClusterItemRendered(MyClusterItem item, MarkerOptions markerOptions) {
        // When Utils returns null, the icon is left unset and the item keeps whatever original
        // bitmap it already had.
        Bitmap bitmapOriginal = Utils.getMarkerBitmapArticulos(context, item.producto.monedaSimbolo, item.producto.precio, item.icono_multi, item);
        if (bitmapOriginal != null) {
            item.setBitmapOriginal(bitmapOriginal);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapOriginal);
            markerOptions.icon(bitmapDescriptor);
        }
        Bitmap bitmapSelected = Utils.getMarkerBitmapArticulosSelected(context, item.producto.monedaSimbolo, item.producto.precio, item.icono_multi, item);
        // Stored exactly as returned, null included.
        item.setBitmapSelected(bitmapSelected);

        markerOptions.snippet(item.getSnippet());

        // Called last so that the parent applies the options prepared above.
        super.onBeforeClusterItemRendered(item, markerOptions);

    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MyClusterItem> cluster) {
        // Needs two or more items and CURRENT_ZOOM below MAX_ZOOM; at maximum zoom, for example, a
        // group of five still shows as five separate markers.
        if (cluster.getSize() > 1 && FragmentMap.CURRENT_ZOOM < FragmentMap.MAX_ZOOM)
            return true;
        else
            return false;
    }
}
