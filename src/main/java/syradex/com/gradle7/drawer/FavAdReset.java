package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Drops the held interstitial ad of the favourites screen when this ad callback fires.
public final class FavAdReset extends FullScreenContentCallback {
    public final fav owner;

    public FavAdReset(fav owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the fav field is cleared, so fav no longer holds this ad.
        owner.interstitialAd = null;
    }
}
