package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import ads.AdStandIn;

/** Stand-in for the Mobile Ads RewardedAd (see ads.AdStandIn). */
public class RewardedAd extends AdStandIn {
    /**
     * Ignores ad unit and request, unlike the real SDK.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        load(new RewardedAd(), loadCallback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener reward) {
        present(activity, reward);
    }
}
