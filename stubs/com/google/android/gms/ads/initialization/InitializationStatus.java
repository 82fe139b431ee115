package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads InitializationStatus (see app.ads.client.s2_2); the app reads none of its members. */
public interface InitializationStatus {
}
