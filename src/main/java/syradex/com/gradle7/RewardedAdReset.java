package syradex.com.gradle7;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback that drops the first pending content held by the reading screen.
 */
public final class RewardedAdReset extends FullScreenContentCallback {

    public final mainreadingdownload.RewardedAdHolder owner;

    public RewardedAdReset(mainreadingdownload.RewardedAdHolder owner) {
        this.owner= owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing to null keeps the same content from being used a second time.
        owner.reading.rewardedAd = null;
    }
}
