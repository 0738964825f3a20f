// Stand-in for Google Mobile Ads' AdLoader (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads plain native ads (no network): a headline and a body naming the ad unit id, no media, no
 * icon. Like the real loader, it answers later on the main thread, one listener call per ad.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        if (listener == null) return;
        Handler main = new Handler(Looper.getMainLooper());
        for (int n = 0; n < maxNumberOfAds; n++) main.post(() -> listener.onNativeAdLoaded(new PlainAd(adUnitId)));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { listener = l; return this; }

        public Builder withNativeAdOptions(NativeAdOptions o) { options = o; return this; }

        public AdLoader build() { return new AdLoader(adUnitId, listener); }
    }

    /** A text-only ad: only the headline and the body are set. */
    private static final class PlainAd extends NativeAd {
        private final String adUnitId;

        PlainAd(String adUnitId) { this.adUnitId = adUnitId; }

        @Override public String getHeadline() { return "Anuncio de " + adUnitId; }

        @Override public String getBody() { return "Anuncio nativo del bloque " + adUnitId + "."; }

        @Override public String getPrice() { return null; }

        @Override public String getStore() { return null; }

        @Override public String getAdvertiser() { return null; }

        @Override public Double getStarRating() { return null; }

        @Override public Image getIcon() { return null; }

        @Override public MediaContent getMediaContent() { return null; }

        @Override public void destroy() {}
    }
}
