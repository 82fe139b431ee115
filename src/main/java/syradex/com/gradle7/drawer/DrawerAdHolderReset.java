package syradex.com.gradle7.drawer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad callback whose onAdFailedToShowFullScreenContent clears the host's interstitial, so an ad
 * that cannot show is not reused.
 */
public final class DrawerAdHolderReset extends FullScreenContentCallback {

    /**
     * Only the host's interstitialAd is cleared; nothing on the holder itself changes when the
     * show fails.
     */
    public final drawer.AdHolder owner;

    public DrawerAdHolderReset(drawer.AdHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Later click handlers see null and skip the ad path.
        this.owner.host.interstitialAd = null;
    }
}
