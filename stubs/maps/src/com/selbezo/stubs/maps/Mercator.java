// Stand-in for the geometry of Google Play services' map: Web Mercator, the world 256 dp wide at zoom 0,
// doubling with each zoom level; positions are in world units (0..1 from the antimeridian and the north edge).
package com.selbezo.stubs.maps;

import com.google.android.gms.maps.model.LatLng;

final class Mercator {
    static final double MAX_LAT = 85.05112878;

    private Mercator() {}

    static double x(double lng) {
        return (lng + 180) / 360;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double lng = x * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    /** Width of the world in pixels at a zoom. */
    static double worldPx(float zoom, float density) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** A difference of x wrapped into [-0.5, 0.5), the short way round the world. */
    static double wrap(double dx) {
        return dx - Math.floor(dx + 0.5);
    }
}
