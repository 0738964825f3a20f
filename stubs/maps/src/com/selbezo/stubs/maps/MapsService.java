// Stand-in for Google Play services' map service, the part that hands out maps: getMapAsync of MapView,
// MapFragment and SupportMapFragment (through the shadows next to this file) calls back with a real
// com.google.android.gms.maps.GoogleMap over a StandInMap, which keeps what the app sets and draws no tiles;
// a StandInMapView in the map's view draws the markers.
package com.selbezo.stubs.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

public final class MapsService {
    private static final Map<Object, GoogleMap> maps = new WeakHashMap<>();
    private static final Map<Object, StandInMap> delegates = new WeakHashMap<>();
    private static boolean initialised;

    private MapsService() {}

    /**
     * Play services sets up the camera-update and bitmap-descriptor factories when it loads the maps
     * module, before any map is handed out.
     */
    static synchronized void initialise() {
        if (initialised) return;
        CameraUpdateFactory.zza(new StandInCameraUpdates());
        BitmapDescriptorFactory.zza(new StandInIcons());
        initialised = true;
    }

    /**
     * As Play services does: one map per view or fragment, handed to the callback on the main thread
     * (later, never from inside getMapAsync).
     */
    static synchronized <T> void getMapAsync(T host, Function<T, View> viewOf, OnMapReadyCallback callback) {
        initialise();
        GoogleMap map = maps.get(host);
        StandInMap delegate = delegates.get(host);
        if (map == null) {
            WeakReference<T> ref = new WeakReference<>(host);
            delegate = new StandInMap(() -> {
                T h = ref.get();
                return h == null ? null : viewOf.apply(h);
            });
            map = new GoogleMap(delegate);
            maps.put(host, map);
            delegates.put(host, delegate);
        }
        GoogleMap ready = map;
        StandInMap loaded = delegate;
        new Handler(Looper.getMainLooper()).post(() -> {
            // With the service there, the map's view no longer shows the library's "won't run
            // without Google Play services" message; the map's own view (StandInMapView) takes its place.
            View view = viewOf.apply(host);
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
                StandInMapView surface = new StandInMapView(view.getContext(), loaded);
                ((ViewGroup) view).addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loaded.show(surface);
            }
            callback.onMapReady(ready);
            loaded.loaded();
        });
    }

    /** The map of a MapView, MapFragment or SupportMapFragment, once the app asked for it; else null. */
    public static synchronized StandInMap mapOf(Object host) {
        return delegates.get(host);
    }
}
