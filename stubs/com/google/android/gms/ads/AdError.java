package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdError (see ads.AdStandIn). */
public class AdError {
    private final String message;

    /**
     * This stub holds only a message; a Mobile Ads AdError also carries a code and a domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
