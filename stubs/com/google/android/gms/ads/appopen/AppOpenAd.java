package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import ads.AdStandIn;

/** Stand-in for the Mobile Ads AppOpenAd (see ads.AdStandIn). */
public class AppOpenAd extends AdStandIn {
    /**
     * Unlike the real SDK, ignores the ad unit and request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        load(new AppOpenAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(activity, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
