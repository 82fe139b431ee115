package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads FullScreenContentCallback (see ads.AdStandIn). */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
