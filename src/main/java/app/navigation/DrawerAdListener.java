/*
 * Load callback for a rewarded ad that stores the outcome on the drawer activity's rewardedAd
 * field, either the loaded ad or null.
 */
package app.navigation;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import syradex.com.gradle7.drawer.drawer;

public final class DrawerAdListener extends RewardedAdLoadCallback {
    public final drawer drawerActivity;

    public DrawerAdListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load sets the field to null, which also discards any ad that an earlier load
        // stored.
        drawerActivity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // On a successful load the ad is kept for later display.
        drawerActivity.rewardedAd = ad;
    }
}
