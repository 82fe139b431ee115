package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import ads.AdStandIn;

/** Stand-in for the Mobile Ads RewardedInterstitialAd (see ads.AdStandIn). */
public class RewardedInterstitialAd extends AdStandIn {
    /**
     * Unlike the real SDK, ignores the ad unit and request.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        load(new RewardedInterstitialAd(), loadCallback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener reward) {
        present(activity, reward);
    }
}
