package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Drops the held interstitial ad of the writers screen when this ad callback fires.
public final class WritersAdReset extends FullScreenContentCallback {
    public final writers owner;

    public WritersAdReset(writers owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the writers field is cleared, so writers no longer holds this ad.
        owner.mInterstitialAd = null;
    }
}
