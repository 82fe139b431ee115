package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback of the rewarded ad that "Watch Ad" asks for in the "Get Coins" dialog; the reward
 * reaches the drawer through parent2.parent1.parent0.
 */
public abstract class CoinsDrawerHolder extends RewardedAdLoadCallback {
    /**
     * First link of the parent2.parent1.parent0 chain; final, so one callback serves one WatchAd
     * listener.
     */
    public final CoinsDialogClickListener.WatchAd parent2;

    public CoinsDrawerHolder(CoinsDialogClickListener.WatchAd parent2) {
        this.parent2 = parent2;
    }
}
