package com.google.android.gms.ads.rewarded;

/** Stand-in for the Mobile Ads RewardItem (see ads.AdStandIn); the app reads none of its members. */
public interface RewardItem {
}
