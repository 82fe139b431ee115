package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Drops the held interstitial ad of the writer's novels screen when this ad callback fires.
public final class WritersListAdReset extends FullScreenContentCallback {
    public final writersnovelslist owner;

    public WritersListAdReset(writersnovelslist owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the writersnovelslist field is cleared, so that screen no longer holds this ad.
        owner.interstitialAd = null;
    }
}
