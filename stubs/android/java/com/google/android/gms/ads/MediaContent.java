// Stand-in for Google Mobile Ads' MediaContent (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
