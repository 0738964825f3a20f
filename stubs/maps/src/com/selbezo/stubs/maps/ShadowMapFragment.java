// Stand-in for Google Play services' map behind com.google.android.gms.maps.MapFragment (android.app):
// getMapAsync calls back with the stand-in map (MapsService) instead of waiting for the Play services maps module.
package com.selbezo.stubs.maps;

import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = MapFragment.class, isInAndroidSdk = false)
public class ShadowMapFragment {
    @RealObject private MapFragment real;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        MapsService.getMapAsync(real, MapFragment::getView, callback);
    }
}
