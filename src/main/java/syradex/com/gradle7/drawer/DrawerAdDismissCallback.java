package syradex.com.gradle7.drawer;

import androidx.activity.result.c_2;

/**
 * Ad callback whose u() clears the host's interstitial, so a shown ad is not reused.
 */
public final class DrawerAdDismissCallback extends c_2 {

    public final drawer.AdHolder owner;

    public DrawerAdDismissCallback(drawer.AdHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void u() {
        // Later click handlers see null and skip the ad path.
        this.owner.host.interstitialAd = null;
    }
}
