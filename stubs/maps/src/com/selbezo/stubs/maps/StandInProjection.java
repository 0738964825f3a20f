// Stand-in for Google Play services' map projection: a snapshot of the camera and the map view's size that
// turns LatLng into screen points and back (Web Mercator, no tilt or bearing), and gives the visible region.
package com.selbezo.stubs.maps;

import android.graphics.Point;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

final class StandInProjection implements IProjectionDelegate {
    private final CameraPosition camera;
    private final int width, height;
    private final int[] padding;
    private final double world, centreX, centreY;

    StandInProjection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
        world = Mercator.worldPx(camera.zoom, density);
        centreX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        centreY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    Point toPoint(LatLng latLng) {
        // The camera's bearing and tilt are never read, so points come out as for a north-up,
        // untilted map. The Maps SDK's projection applies both.
        double dx = Mercator.wrap(Mercator.x(latLng.longitude) - Mercator.x(camera.target.longitude));
        double dy = Mercator.y(latLng.latitude) - Mercator.y(camera.target.latitude);
        return new Point((int) Math.round(centreX + dx * world), (int) Math.round(centreY + dy * world));
    }

    LatLng toLatLng(double px, double py) {
        double x = Mercator.x(camera.target.longitude) + (px - centreX) / world;
        double y = Mercator.y(camera.target.latitude) + (py - centreY) / world;
        return Mercator.latLng(x - Math.floor(x), Math.max(0, Math.min(1, y)));
    }

    @Override
    public IObjectWrapper toScreenLocation(LatLng latLng) {
        return ObjectWrapper.wrap(toPoint(latLng));
    }

    @Override
    public LatLng fromScreenLocation(IObjectWrapper point) {
        Point p = (Point) ObjectWrapper.unwrap(point);
        return toLatLng(p.x, p.y);
    }

    /** The part of the view inside the map's padding. */
    @Override
    public VisibleRegion getVisibleRegion() {
        int left = padding[0], top = padding[1], right = width - padding[2], bottom = height - padding[3];
        LatLng nearLeft = toLatLng(left, bottom), nearRight = toLatLng(right, bottom);
        LatLng farLeft = toLatLng(left, top), farRight = toLatLng(right, top);
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    @Override
    public IObjectWrapper toScreenLocationWithAltitude(LatLng latLng, float altitude) {
        throw new UnsupportedOperationException("toScreenLocationWithAltitude");
    }

    @Override public android.os.IBinder asBinder() { return null; }
}
