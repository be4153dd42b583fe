package com.google.android.gms.ads;

/*
 * Stand-in for Google Mobile Ads, which is not served here and is not rebuilt: no ad ever loads.
 */
public class AdError {
    /**
     * Only a message is kept; the library's AdError also has a code and a domain.
     */
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
