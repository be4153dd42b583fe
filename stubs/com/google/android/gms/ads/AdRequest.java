package com.google.android.gms.ads;

/*
 * Stand-in for Google Mobile Ads, which is not served here and is not rebuilt: no ad ever loads.
 */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
