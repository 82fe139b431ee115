package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Drops the held interstitial ad of the settings screen when this ad callback fires.
public final class SettingsAdReset extends FullScreenContentCallback {
    public final settings owner;

    public SettingsAdReset(settings owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the settings field is cleared, so settings no longer holds this ad.
        owner.mInterstitialAd = null;
    }
}
