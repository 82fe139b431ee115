package app.novels.list;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the activity's stored interstitial when onAdFailedToShowFullScreenContent fires, so it
 * is not shown twice.
 */
public final class NovelAdReset extends FullScreenContentCallback {
    public final NovelAdHolder owner;

    public NovelAdReset(NovelAdHolder callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only a failed show clears the field; a dismissed ad leaves it unchanged here.
        this.owner.activity.interstitialAd = null;
    }
}
