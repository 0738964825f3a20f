// Stand-in for Google Play services' map UI settings (GoogleMap.getUiSettings): keeps what the app sets,
// starting from the service's defaults.
package com.selbezo.stubs.maps;

import com.google.android.gms.maps.internal.IUiSettingsDelegate;

public final class StandInUiSettings implements IUiSettingsDelegate {
    public boolean compass = true, indoorLevelPicker = true, mapToolbar = true, myLocationButton = true;
    public boolean rotateGestures = true, scrollGestures = true, scrollDuringRotateOrZoom = true, tiltGestures = true;
    public boolean zoomControls = false, zoomGestures = true;

    /**
     * Every setting is only stored here, because StandInMapView handles taps alone and draws no
     * compass, buttons or toolbar. Changing a setting therefore shows nothing on screen, unlike in
     * the Maps SDK.
     */
    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = scrollGestures = tiltGestures = zoomGestures = enabled;
    }

    @Override public void setCompassEnabled(boolean enabled) { compass = enabled; }
    @Override public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
    @Override public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    @Override public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    @Override public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    @Override public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    @Override public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) { scrollDuringRotateOrZoom = enabled; }
    @Override public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    @Override public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    @Override public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    @Override public boolean isCompassEnabled() { return compass; }
    @Override public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
    @Override public boolean isMapToolbarEnabled() { return mapToolbar; }
    @Override public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    @Override public boolean isRotateGesturesEnabled() { return rotateGestures; }
    @Override public boolean isScrollGesturesEnabled() { return scrollGestures; }
    @Override public boolean isScrollGesturesEnabledDuringRotateOrZoom() { return scrollDuringRotateOrZoom; }
    @Override public boolean isTiltGesturesEnabled() { return tiltGestures; }
    @Override public boolean isZoomControlsEnabled() { return zoomControls; }
    @Override public boolean isZoomGesturesEnabled() { return zoomGestures; }

    @Override public android.os.IBinder asBinder() { return null; }
}
