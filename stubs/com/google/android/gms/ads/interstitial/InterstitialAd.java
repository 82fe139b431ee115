package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.AdStandIn;

/** Stand-in for the Mobile Ads InterstitialAd (see ads.AdStandIn). */
public class InterstitialAd extends AdStandIn {
    /**
     * Ignores ad unit and request, unlike the real SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        load(new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
