// Stand-in for Google Play services' map behind com.google.android.gms.maps.SupportMapFragment: getMapAsync
// calls back with the stand-in map (MapsService) instead of waiting for the Play services maps module.
package com.selbezo.stubs.maps;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    @RealObject private SupportMapFragment real;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        MapsService.getMapAsync(real, SupportMapFragment::getView, callback);
    }
}
