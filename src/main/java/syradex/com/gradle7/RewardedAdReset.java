package syradex.com.gradle7;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback that drops the reading screen's first rewarded ad when it fails to show.
 */
public final class RewardedAdReset extends FullScreenContentCallback {

    /**
     * Holder reached from the reading screen's first ad; its reading field is the screen whose
     * rewardedAd gets cleared.
     */
    public final mainreadingdownload.RewardedAdHolder owner;

    public RewardedAdReset(mainreadingdownload.RewardedAdHolder owner) {
        this.owner= owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing to null keeps the same ad from being used a second time.
        owner.reading.rewardedAd = null;
    }
}
