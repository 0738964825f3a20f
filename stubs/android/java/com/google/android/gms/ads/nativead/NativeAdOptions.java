// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stores the video options and media aspect ratio but exposes neither, unlike the SDK's
 * NativeAdOptions, which has getVideoOptions and getMediaAspectRatio.
 */
public final class NativeAdOptions {
    private final VideoOptions videoOptions;
    private final int mediaAspectRatio;

    private NativeAdOptions(Builder b) {
        videoOptions = b.videoOptions;
        mediaAspectRatio = b.mediaAspectRatio;
    }

    public static final class Builder {
        private VideoOptions videoOptions;
        private int mediaAspectRatio = 1;

        public Builder setVideoOptions(VideoOptions o) { videoOptions = o; return this; }

        public Builder setMediaAspectRatio(int ratio) { mediaAspectRatio = ratio; return this; }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
