// Stand-in for Google Play services' camera-update service behind CameraUpdateFactory: an update is the
// computation of the new camera from the map's current camera and size, which the stand-in map runs when
// the app moves or animates the camera.
package com.selbezo.stubs.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

final class StandInCameraUpdates implements ICameraUpdateFactoryDelegate {

    /** What a CameraUpdate stands for. */
    interface Update {
        CameraPosition apply(StandInMap map);
    }

    private static IObjectWrapper wrap(Update update) {
        return ObjectWrapper.wrap(update);
    }

    @Override
    public IObjectWrapper newCameraPosition(CameraPosition position) {
        return wrap(map -> position);
    }

    @Override
    public IObjectWrapper newLatLng(LatLng latLng) {
        return wrap(map -> at(map.camera(), latLng, map.camera().zoom));
    }

    @Override
    public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) {
        return wrap(map -> at(map.camera(), latLng, zoom));
    }

    @Override
    public IObjectWrapper zoomTo(float zoom) {
        return wrap(map -> at(map.camera(), map.camera().target, zoom));
    }

    @Override
    public IObjectWrapper zoomBy(float amount) {
        return wrap(map -> at(map.camera(), map.camera().target, map.camera().zoom + amount));
    }

    @Override
    public IObjectWrapper zoomIn() {
        return zoomBy(1);
    }

    @Override
    public IObjectWrapper zoomOut() {
        return zoomBy(-1);
    }

    /** Needs the map laid out, as on a device. */
    @Override
    public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return wrap(map -> {
            if (map.width() == 0 || map.height() == 0)
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occured for the map view.  Either wait until layout has occurred or use newLatLngBounds(LatLngBounds, int, int, int) which allows you to specify the map's dimensions.");
            return fit(map, bounds, map.paddedWidth(), map.paddedHeight(), padding);
        });
    }

    @Override
    public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
        return wrap(map -> fit(map, bounds, width, height, padding));
    }

    private static CameraPosition at(CameraPosition camera, LatLng target, float zoom) {
        return new CameraPosition(target, zoom, camera.tilt, camera.bearing);
    }

    /** The camera that shows bounds as large as fits in width × height less padding on each side. */
    private static CameraPosition fit(StandInMap map, LatLngBounds bounds, int width, int height, int padding) {
        double west = Mercator.x(bounds.southwest.longitude), east = Mercator.x(bounds.northeast.longitude);
        if (east < west) east += 1;
        double north = Mercator.y(bounds.northeast.latitude), south = Mercator.y(bounds.southwest.latitude);
        double w = width - 2.0 * padding, h = height - 2.0 * padding;
        if (w <= 0 || h <= 0)
            throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int, int, int): View size is too small after padding is applied.");
        double zoomX = Math.log(w / ((east - west) * Mercator.worldPx(0, map.density()))) / Math.log(2);
        double zoomY = Math.log(h / ((south - north) * Mercator.worldPx(0, map.density()))) / Math.log(2);
        double centreX = (west + east) / 2;
        LatLng target = Mercator.latLng(centreX - Math.floor(centreX), (north + south) / 2);
        return new CameraPosition(target, (float) Math.min(zoomX, zoomY), 0, 0);
    }

    @Override
    public IObjectWrapper scrollBy(float x, float y) {
        // Play services scrolls the camera by these pixels, but this stub throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("scrollBy");
    }

    @Override
    public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
        // Play services zooms about the given screen point, but this stub throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("zoomBy with focus");
    }

    @Override public android.os.IBinder asBinder() { return null; }
}
