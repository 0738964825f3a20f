// Stand-in for Google Play services' map marker (behind com.google.android.gms.maps.model.Marker): keeps the
// position, icon, title, tag and the rest the app sets; StandInMapView draws it.
package com.selbezo.stubs.maps;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class StandInMarker implements zzah {
    private final StandInMap map;
    private final String id;
    private volatile LatLng position;
    private volatile IObjectWrapper icon, tag;
    private volatile String title, snippet;
    private volatile float alpha, rotation, zIndex, anchorU, anchorV, infoAnchorU, infoAnchorV;
    private volatile boolean visible, draggable, flat, infoWindowShown;

    StandInMarker(StandInMap map, String id, MarkerOptions o) {
        this.map = map;
        this.id = id;
        position = o.getPosition();
        icon = o.getIcon() == null ? null : o.getIcon().zza();
        title = o.getTitle();
        snippet = o.getSnippet();
        alpha = o.getAlpha();
        rotation = o.getRotation();
        zIndex = o.getZIndex();
        anchorU = o.getAnchorU();
        anchorV = o.getAnchorV();
        infoAnchorU = o.getInfoWindowAnchorU();
        infoAnchorV = o.getInfoWindowAnchorV();
        visible = o.isVisible();
        draggable = o.isDraggable();
        flat = o.isFlat();
    }

    public LatLng position() { return position; }
    public String title() { return title; }
    public String snippet() { return snippet; }
    public boolean visible() { return visible; }
    public boolean infoWindowShown() { return infoWindowShown; }
    public Object tag() { return tag == null ? null : ObjectWrapper.unwrap(tag); }

    float alpha() { return alpha; }
    float zIndex() { return zIndex; }
    float anchorU() { return anchorU; }
    float anchorV() { return anchorV; }

    /** The icon the app set, or null for the default pin. */
    public StandInIcons.Icon icon() {
        return icon == null ? null : (StandInIcons.Icon) ObjectWrapper.unwrap(icon);
    }

    /** The user taps this marker. */
    public void click() {
        map.clickMarker(this);
    }

    void setInfoWindowShown(boolean shown) {
        infoWindowShown = shown;
    }

    @Override public float zzd() { return alpha; }
    @Override public float zze() { return rotation; }
    @Override public float zzf() { return zIndex; }
    @Override public int zzg() { return id.hashCode(); }
    @Override public IObjectWrapper zzh() { throw new UnsupportedOperationException("marker icon"); }
    @Override public IObjectWrapper zzi() { return tag; }
    @Override public LatLng zzj() { return position; }
    @Override public String zzk() { return id; }
    @Override public String zzl() { return snippet; }
    @Override public String zzm() { return title; }
    @Override public void zzn() { map.hideInfoWindow(this); }
    @Override public void zzo() { map.removeMarker(this); }
    @Override public void zzp(float a) { alpha = a; map.redraw(); }
    @Override public void zzq(float u, float v) { anchorU = u; anchorV = v; map.redraw(); }
    /**
     * Dragging is only recorded here, because StandInMapView handles taps and no long-press drag.
     * In the Maps SDK, the user can long-press and drag a draggable marker.
     */
    @Override public void zzr(boolean d) { draggable = d; }
    @Override public void zzs(boolean f) { flat = f; }
    @Override public void zzt(IObjectWrapper i) { icon = i; map.redraw(); }
    @Override public void zzu(IObjectWrapper o) { throw new UnsupportedOperationException("marker zzu"); }
    @Override public void zzv(float u, float v) { infoAnchorU = u; infoAnchorV = v; }
    @Override public void zzw(LatLng p) { position = p; map.redraw(); }
    /**
     * The rotation is only stored here, so StandInMapView always draws the marker upright. The
     * Maps SDK turns the marker's icon by this angle.
     */
    @Override public void zzx(float r) { rotation = r; }
    @Override public void zzy(String s) { snippet = s; }
    @Override public void zzz(IObjectWrapper t) { tag = t; }
    @Override public void zzA(String t) { title = t; }
    @Override public void zzB(boolean v) { visible = v; map.redraw(); }
    @Override public void zzC(float z) { zIndex = z; map.redraw(); }
    @Override public void zzD() { map.showInfoWindow(this); }
    @Override public boolean zzE(zzah other) { return other == this; }
    @Override public boolean zzF() { return draggable; }
    @Override public boolean zzG() { return flat; }
    @Override public boolean zzH() { return infoWindowShown; }
    @Override public boolean zzI() { return visible; }

    @Override public android.os.IBinder asBinder() { return null; }
}
