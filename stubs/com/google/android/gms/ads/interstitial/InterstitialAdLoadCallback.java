package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Mobile Ads InterstitialAdLoadCallback (see ads.AdStandIn). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
