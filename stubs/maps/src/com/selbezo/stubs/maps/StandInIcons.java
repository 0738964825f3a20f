// Stand-in for Google Play services' bitmap-descriptor service behind BitmapDescriptorFactory: a descriptor
// keeps the picture (or default pin) the app asked for, so the stand-in map's markers know their icons.
package com.selbezo.stubs.maps;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.PinConfig;

final class StandInIcons implements zzi {

    /** What a BitmapDescriptor stands for: a bitmap, or the default pin in a hue. */
    public static final class Icon {
        public final Bitmap bitmap;
        public final float hue;

        Icon(Bitmap bitmap, float hue) {
            this.bitmap = bitmap;
            this.hue = hue;
        }
    }

    @Override public IObjectWrapper zzd() { return ObjectWrapper.wrap(new Icon(null, 0f)); }                 // defaultMarker()
    @Override public IObjectWrapper zze(float hue) { return ObjectWrapper.wrap(new Icon(null, hue)); }       // defaultMarker(hue)

    /** fromBitmap: the service copies the pixels, so the app may recycle its bitmap afterwards. */
    @Override
    public IObjectWrapper zzg(Bitmap bitmap) {
        Bitmap copy = bitmap.getConfig() == null ? bitmap : bitmap.copy(bitmap.getConfig(), false);
        return ObjectWrapper.wrap(new Icon(copy != null ? copy : bitmap, 0f));
    }

    @Override public IObjectWrapper zzf(String asset) { throw new UnsupportedOperationException("fromAsset"); }
    @Override public IObjectWrapper zzh(String file) { throw new UnsupportedOperationException("fromFile"); }
    @Override public IObjectWrapper zzi(String path) { throw new UnsupportedOperationException("fromPath"); }
    @Override public IObjectWrapper zzj(PinConfig pin) { throw new UnsupportedOperationException("fromPinConfig"); }
    /** fromResource: the service loads the picture from the app's own resources. */
    @Override
    public IObjectWrapper zzk(int resource) {
        return ObjectWrapper.wrap(new Icon(android.graphics.BitmapFactory.decodeResource(org.robolectric.RuntimeEnvironment.getApplication().getResources(), resource), 0f));
    }

    @Override public android.os.IBinder asBinder() { return null; }
}
