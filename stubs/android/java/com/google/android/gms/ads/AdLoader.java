// Stand-in for Google Mobile Ads' AdLoader (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads no ad (no network): the native-ad listener is never called. */
public class AdLoader {
    AdLoader() {}

    public void loadAds(AdRequest request, int maxNumberOfAds) {}

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;
        private NativeAdOptions options;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) { listener = l; return this; }

        public Builder withNativeAdOptions(NativeAdOptions o) { options = o; return this; }

        public AdLoader build() { return new AdLoader(); }
    }
}
