package com.google.android.gms.ads;

/*
 * Stand-in for Google Mobile Ads, which is not served here and is not rebuilt: no ad ever loads.
 */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
