// Stand-in for Google Mobile Ads' VideoController (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads;

/** Controls an ad's video; the ads loaded here have no media, so there is nothing to stop. */
public final class VideoController {
    public void stop() {}
}
