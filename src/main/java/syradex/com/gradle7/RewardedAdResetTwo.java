package syradex.com.gradle7;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback that drops the reading screen's second rewarded ad when it fails to show, leaving the
 * first one alone.
 */
public final class RewardedAdResetTwo extends FullScreenContentCallback {

    /**
     * Holder for the second rewarded ad; owner.reading names the same reading screen, but only
     * rewardedAdTwo is touched.
     */
    public final mainreadingdownload.RewardedAdHolderTwo owner;

    public RewardedAdResetTwo(mainreadingdownload.RewardedAdHolderTwo owner) {
        this.owner= owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only rewardedAdTwo is reset here.
        owner.reading.rewardedAdTwo = null;
    }
}
