package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Drops the held interstitial ad of the drawer screen when this ad callback fires.
public final class DrawerAdReset extends FullScreenContentCallback {
    /**
     * Final reference to the drawer activity; each drawer instance needs its own callback for its
     * field to be cleared.
     */
    public final drawer owner;

    public DrawerAdReset(drawer owner) {
        this.owner = owner;
    }

    /**
     * Only the drawer field is cleared, so drawer no longer holds this ad after the callback.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.interstitialAd = null;
    }
}
