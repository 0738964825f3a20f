// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container of a native ad's views; keeps the ad and media view that are set on it. */
public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;

    public NativeAdView(Context context) { super(context); }

    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setNativeAd(NativeAd ad) { nativeAd = ad; }

    public void setMediaView(MediaView view) { mediaView = view; }

    /** Releases the ad: it is forgotten, not destroyed (the caller owns the NativeAd). */
    public void destroy() {
        nativeAd = null;
        mediaView = null;
    }
}
