// Stand-in for Google Mobile Ads' AdRequest (play-services-ads 20+ not served here), written for this project.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(this); }
    }
}
