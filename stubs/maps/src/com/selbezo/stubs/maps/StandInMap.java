// Stand-in for Google Play services' map (the delegate behind com.google.android.gms.maps.GoogleMap): keeps
// the markers, camera, listeners, UI settings, map type, style and padding the app sets, moves the camera
// and reports it as the real map does (move started, move, idle on the main thread), and draws no tiles
// (StandInMapView draws its markers).
package com.selbezo.stubs.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.ILocationSourceDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzad;
import com.google.android.gms.maps.internal.zzaf;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.internal.zzaz;
import com.google.android.gms.maps.internal.zzbb;
import com.google.android.gms.maps.internal.zzbd;
import com.google.android.gms.maps.internal.zzbf;
import com.google.android.gms.maps.internal.zzbh;
import com.google.android.gms.maps.internal.zzbj;
import com.google.android.gms.maps.internal.zzbw;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzr;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.internal.zzx;
import com.google.android.gms.maps.internal.zzz;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Unlike Play services' map, which animates the camera and loads its map over time, camera moves
 * here take effect at once and listeners run from tasks posted to the main looper.
 */
public final class StandInMap implements IGoogleMapDelegate {
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private final Supplier<View> view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<StandInMarker> markers = new CopyOnWriteArrayList<>();
    private final StandInUiSettings uiSettings = new StandInUiSettings();
    private final int[] padding = new int[4];
    private int nextMarker;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private float minZoom = MIN_ZOOM, maxZoom = MAX_ZOOM;
    private LatLngBounds targetBounds;
    public int mapType = GoogleMap.MAP_TYPE_NORMAL, colorScheme;
    public MapStyleOptions style;
    public String contentDescription;
    public boolean myLocationEnabled, trafficEnabled, buildingsEnabled = true, indoorEnabled = true;

    private zzp onCameraIdle;
    private zzt onCameraMove;
    private zzv onCameraMoveStarted;
    private zzr onCameraMoveCanceled;
    private zzn onCameraChange;
    private zzav onMarkerClick;
    private zzan onMapClick;
    private zzar onMapLongClick;
    private zzap onMapLoaded;
    private zzad onInfoWindowClick;
    private com.google.android.gms.maps.internal.zzah onInfoWindowLongClick;
    private zzaf onInfoWindowClose;
    private com.google.android.gms.maps.internal.zzi infoWindowAdapter;
    private zzax onMarkerDrag;
    private final List<IInterface> otherListeners = new ArrayList<>();

    private boolean moving;
    private final List<zzd> finishing = new ArrayList<>();
    private StandInMarker infoWindowMarker;
    private View infoWindow;
    private final Runnable settle = () -> call(this::settle);
    private volatile View surface;

    StandInMap(Supplier<View> view) {
        this.view = view;
    }

    // ---- what the stand-in tells about itself (for the host and tests) ----

    public List<StandInMarker> markers() {
        return new ArrayList<>(markers);
    }

    public CameraPosition camera() {
        return camera;
    }

    public StandInUiSettings uiSettings() {
        return uiSettings;
    }

    /** The info window the app's adapter made for the marker whose window is open, if any. */
    public View infoWindow() {
        return infoWindow;
    }

    int width() {
        View v = view.get();
        return v == null ? 0 : v.getWidth();
    }

    int height() {
        View v = view.get();
        return v == null ? 0 : v.getHeight();
    }

    int paddedWidth() {
        return Math.max(0, width() - padding[0] - padding[2]);
    }

    int paddedHeight() {
        return Math.max(0, height() - padding[1] - padding[3]);
    }

    float density() {
        View v = view.get();
        return v == null ? 1f : v.getResources().getDisplayMetrics().density;
    }

    /** The view the map draws in, once the map is shown in its host. */
    void show(View surface) {
        this.surface = surface;
    }

    /** Markers, icons or camera changed: the map draws again. */
    void redraw() {
        View s = surface;
        if (s != null) s.postInvalidate();
    }

    StandInProjection projection() {
        return new StandInProjection(camera, width(), height(), padding, density());
    }

    /** The visible markers, bottom first: by z-index, then in the order they were added. */
    List<StandInMarker> drawOrder() {
        List<StandInMarker> shown = new ArrayList<>();
        for (StandInMarker m : markers) if (m.visible()) shown.add(m);
        shown.sort(Comparator.comparingDouble(StandInMarker::zIndex));
        return shown;
    }

    // ---- what the user does ----

    /** A tap on a marker: its click listener, or else the map's default (open its info window, centre on it). */
    public void clickMarker(StandInMarker marker) {
        try {
            if (onMarkerClick != null && onMarkerClick.zzb(marker)) return;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        showInfoWindow(marker);
        move(map -> new CameraPosition(marker.position(), camera.zoom, camera.tilt, camera.bearing), GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION, null);
    }

    /** A tap on the map away from markers: closes an open info window, then the map click listener. */
    public void clickMap(LatLng latLng) {
        if (infoWindowMarker != null) hideInfoWindow(infoWindowMarker);
        if (onMapClick != null) call(() -> onMapClick.zzb(latLng));
    }

    /** A tap on the open info window. */
    public void clickInfoWindow() {
        if (infoWindowMarker != null && onInfoWindowClick != null) call(() -> onInfoWindowClick.zzb(infoWindowMarker));
    }

    // ---- the map's work ----

    /** Once the map has loaded after onMapReady: the camera settles at its first position, as on a device. */
    void loaded() {
        main.post(() -> call(() -> {
            if (onCameraIdle != null) onCameraIdle.zzb();
            if (onMapLoaded != null) onMapLoaded.zzb();
        }));
    }

    private void move(StandInCameraUpdates.Update update, int reason, zzd callback) {
        CameraPosition next = update.apply(this);
        LatLng target = next.target;
        if (targetBounds != null && !targetBounds.contains(target)) {
            target = new LatLng(Math.max(targetBounds.southwest.latitude, Math.min(targetBounds.northeast.latitude, target.latitude)),
                    Math.max(targetBounds.southwest.longitude, Math.min(targetBounds.northeast.longitude, target.longitude)));
        }
        float zoom = Float.isNaN(next.zoom) ? maxZoom : Math.max(minZoom, Math.min(maxZoom, next.zoom));
        double lat = Math.max(-Mercator.MAX_LAT, Math.min(Mercator.MAX_LAT, target.latitude));
        camera = new CameraPosition(new LatLng(lat, target.longitude), zoom, next.tilt, next.bearing);
        if (callback != null) finishing.add(callback);
        redraw();
        if (!moving) {
            moving = true;
            main.post(() -> call(() -> {
                if (onCameraMoveStarted != null) onCameraMoveStarted.zzb(reason);
            }));
        }
        // Play services calls the move listener many times while a camera animation runs. Here the
        // camera jumps at once, and one posted settle then calls move, change, the finish
        // callbacks and idle. Removing the pending settle before posting it again folds every move
        // made before the main looper runs into that single settle.
        main.removeCallbacks(settle);
        main.post(settle);
    }

    private void settle() throws RemoteException {
        moving = false;
        if (onCameraMove != null) onCameraMove.zzb();
        if (onCameraChange != null) onCameraChange.zzb(camera);
        List<zzd> done = new ArrayList<>(finishing);
        finishing.clear();
        for (zzd callback : done) callback.zzc();
        if (onCameraIdle != null) onCameraIdle.zzb();
    }

    void removeMarker(StandInMarker marker) {
        if (marker == infoWindowMarker) hideInfoWindow(marker);
        markers.remove(marker);
        redraw();
    }

    void showInfoWindow(StandInMarker marker) {
        if (infoWindowMarker != null && infoWindowMarker != marker) hideInfoWindow(infoWindowMarker);
        View window = null;
        if (infoWindowAdapter != null) {
            try {
                IObjectWrapper w = infoWindowAdapter.zzb(marker);
                if (w == null || ObjectWrapper.unwrap(w) == null) w = infoWindowAdapter.zzc(marker);
                window = w == null ? null : (View) ObjectWrapper.unwrap(w);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        if (window == null && marker.title() == null) return;
        infoWindowMarker = marker;
        infoWindow = window;
        marker.setInfoWindowShown(true);
    }

    void hideInfoWindow(StandInMarker marker) {
        if (marker != infoWindowMarker) return;
        infoWindowMarker = null;
        infoWindow = null;
        marker.setInfoWindowShown(false);
        if (onInfoWindowClose != null) call(() -> onInfoWindowClose.zzb(marker));
    }

    /** A call to the app's listener, in this process (so a RemoteException cannot come). */
    private interface Remote {
        void run() throws RemoteException;
    }

    private static void call(Remote r) {
        try {
            r.run();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    // ---- IGoogleMapDelegate: what GoogleMap asks of the service ----

    @Override public float getMaxZoomLevel() { return MAX_ZOOM; }
    @Override public float getMinZoomLevel() { return MIN_ZOOM; }
    @Override public int getMapType() { return mapType; }
    @Override public void setMapType(int type) { mapType = type; }
    @Override public int getMapColorScheme() { return colorScheme; }
    @Override public void setMapColorScheme(int scheme) { colorScheme = scheme; }
    /** No location fix comes to the stand-in. */
    @Override public Location getMyLocation() { return null; }
    @Override public CameraPosition getCameraPosition() { return camera; }
    @Override public IUiSettingsDelegate getUiSettings() { return uiSettings; }

    @Override
    public IProjectionDelegate getProjection() {
        return projection();
    }

    @Override
    public void moveCamera(IObjectWrapper update) {
        move((StandInCameraUpdates.Update) ObjectWrapper.unwrap(update), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, null);
    }

    @Override
    public void animateCamera(IObjectWrapper update) {
        moveCamera(update);
    }

    @Override
    public void animateCameraWithCallback(IObjectWrapper update, zzd callback) {
        move((StandInCameraUpdates.Update) ObjectWrapper.unwrap(update), GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION, callback);
    }

    @Override
    public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, zzd callback) {
        // durationMs is ignored. The camera jumps at once and the callback runs at the next
        // settle, where Play services animates over that many milliseconds before it finishes.
        animateCameraWithCallback(update, callback);
    }

    /** Moves finish at once here, so there is nothing left to stop. */
    @Override public void stopAnimation() {}

    @Override
    public com.google.android.gms.internal.maps.zzah addMarker(MarkerOptions options) {
        StandInMarker marker = new StandInMarker(this, "m" + nextMarker++, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    @Override
    public void clear() {
        if (infoWindowMarker != null) hideInfoWindow(infoWindowMarker);
        markers.clear();
        redraw();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        redraw();
    }

    /** Keeps the style; the stand-in draws no tiles to style. */
    @Override
    public boolean setMapStyle(MapStyleOptions options) {
        style = options;
        // This gives true for any style, where Play services gives false when it finds problems
        // parsing the style.
        return true;
    }

    @Override public void setMinZoomPreference(float zoom) { minZoom = Math.max(MIN_ZOOM, zoom); }
    @Override public void setMaxZoomPreference(float zoom) { maxZoom = Math.min(MAX_ZOOM, zoom); }
    @Override public void resetMinMaxZoomPreference() { minZoom = MIN_ZOOM; maxZoom = MAX_ZOOM; }
    @Override public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) { targetBounds = bounds; }
    @Override public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    @Override public boolean isMyLocationEnabled() { return myLocationEnabled; }
    @Override public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }
    @Override public boolean isTrafficEnabled() { return trafficEnabled; }
    @Override public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    @Override public boolean isBuildingsEnabled() { return buildingsEnabled; }
    @Override public boolean setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; return true; }
    @Override public boolean isIndoorEnabled() { return indoorEnabled; }
    @Override public void setContentDescription(String description) { contentDescription = description; }

    @Override public void setOnCameraIdleListener(zzp l) { onCameraIdle = l; }
    @Override public void setOnCameraMoveListener(zzt l) { onCameraMove = l; }
    @Override public void setOnCameraMoveStartedListener(zzv l) { onCameraMoveStarted = l; }
    @Override public void setOnCameraMoveCanceledListener(zzr l) { onCameraMoveCanceled = l; }
    @Override public void setOnCameraChangeListener(zzn l) { onCameraChange = l; }
    @Override public void setOnMarkerClickListener(zzav l) { onMarkerClick = l; }
    @Override public void setOnMapClickListener(zzan l) { onMapClick = l; }
    @Override public void setOnMapLongClickListener(zzar l) { onMapLongClick = l; }
    @Override public void setOnMapLoadedCallback(zzap l) { onMapLoaded = l; }
    @Override public void setOnInfoWindowClickListener(zzad l) { onInfoWindowClick = l; }
    @Override public void setOnInfoWindowLongClickListener(com.google.android.gms.maps.internal.zzah l) { onInfoWindowLongClick = l; }
    @Override public void setOnInfoWindowCloseListener(zzaf l) { onInfoWindowClose = l; }
    @Override public void setInfoWindowAdapter(com.google.android.gms.maps.internal.zzi adapter) { infoWindowAdapter = adapter; }
    @Override public void setOnMarkerDragListener(zzax l) { onMarkerDrag = l; }
    // Kept only: the stand-in has no shapes, location or POIs that would call them.
    @Override public void setOnCircleClickListener(zzx l) { otherListeners.add(l); }
    @Override public void setOnGroundOverlayClickListener(zzz l) { otherListeners.add(l); }
    @Override public void setOnPolygonClickListener(zzbh l) { otherListeners.add(l); }
    @Override public void setOnPolylineClickListener(zzbj l) { otherListeners.add(l); }
    @Override public void setOnIndoorStateChangeListener(zzab l) { otherListeners.add(l); }
    @Override public void setOnMyLocationButtonClickListener(zzaz l) { otherListeners.add(l); }
    @Override public void setOnMyLocationChangeListener(zzbb l) { otherListeners.add(l); }
    @Override public void setOnMyLocationClickListener(zzbd l) { otherListeners.add(l); }
    @Override public void setOnPoiClickListener(zzbf l) { otherListeners.add(l); }

    // The map's lifecycle follows its view or fragment; the stand-in has nothing to start or stop.
    @Override public void onCreate(Bundle state) {}
    @Override public void onDestroy() {}
    @Override public void onEnterAmbient(Bundle state) {}
    @Override public void onExitAmbient() {}
    @Override public void onLowMemory() {}
    @Override public void onPause() {}
    @Override public void onResume() {}
    @Override public void onSaveInstanceState(Bundle state) {}
    @Override public void onStart() {}
    @Override public void onStop() {}
    @Override public boolean useViewLifecycleWhenInFragment() { return false; }

    /**
     * Play services adds these shapes, overlays and layers, takes snapshots and takes a location
     * source. Here each of the following methods except asBinder throws
     * UnsupportedOperationException instead.
     */
    @Override public com.google.android.gms.internal.maps.zzl addCircle(CircleOptions o) { throw new UnsupportedOperationException("addCircle"); }
    @Override public com.google.android.gms.internal.maps.zzs getFeatureLayer(FeatureLayerOptions o) { throw new UnsupportedOperationException("getFeatureLayer"); }
    @Override public com.google.android.gms.internal.maps.zzv addGroundOverlay(GroundOverlayOptions o) { throw new UnsupportedOperationException("addGroundOverlay"); }
    @Override public com.google.android.gms.internal.maps.zzy getFocusedBuilding() { throw new UnsupportedOperationException("getFocusedBuilding"); }
    @Override public com.google.android.gms.internal.maps.zzae getMapCapabilities() { throw new UnsupportedOperationException("getMapCapabilities"); }
    @Override public com.google.android.gms.internal.maps.zzam addPolygon(PolygonOptions o) { throw new UnsupportedOperationException("addPolygon"); }
    @Override public com.google.android.gms.internal.maps.zzap addPolyline(PolylineOptions o) { throw new UnsupportedOperationException("addPolyline"); }
    @Override public com.google.android.gms.internal.maps.zzau addTileOverlay(TileOverlayOptions o) { throw new UnsupportedOperationException("addTileOverlay"); }
    @Override public void addOnMapCapabilitiesChangedListener(zzal l) { throw new UnsupportedOperationException("map capabilities"); }
    @Override public void removeOnMapCapabilitiesChangedListener(zzal l) { throw new UnsupportedOperationException("map capabilities"); }
    @Override public void getMapAsync(zzat callback) { throw new UnsupportedOperationException("getMapAsync on the delegate"); }
    @Override public void setLocationSource(ILocationSourceDelegate source) { throw new UnsupportedOperationException("setLocationSource"); }
    @Override public void setWatermarkEnabled(boolean enabled) { throw new UnsupportedOperationException("setWatermarkEnabled"); }
    @Override public void snapshot(zzbw callback, IObjectWrapper bitmap) { throw new UnsupportedOperationException("snapshot"); }
    @Override public void snapshotForTest(zzbw callback) { throw new UnsupportedOperationException("snapshot"); }

    @Override public android.os.IBinder asBinder() { return null; }
}
