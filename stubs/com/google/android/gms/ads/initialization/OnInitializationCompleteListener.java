package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads OnInitializationCompleteListener (see app.ads.client.s2_2). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
