package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads LoadAdError (see ads.AdStandIn). */
public class LoadAdError extends AdError {
    /**
     * Takes only a message, unlike the Mobile Ads LoadAdError, which also has a code and domain.
     */
    public LoadAdError(String message) {
        super(message);
    }
}
