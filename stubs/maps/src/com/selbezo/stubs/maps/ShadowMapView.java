// Stand-in for Google Play services' map behind com.google.android.gms.maps.MapView: getMapAsync calls back
// with the stand-in map (MapsService) instead of waiting for the Play services maps module.
package com.selbezo.stubs.maps;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = MapView.class, isInAndroidSdk = false)
public class ShadowMapView extends ShadowViewGroup {
    @RealObject private MapView mapView;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        MapsService.getMapAsync(mapView, v -> v, callback);
    }
}
