package app.navigation;

import syradex.com.gradle7.drawer.drawer;

public final class DrawerAdListener extends b4.b_2 {
    public final drawer drawerActivity;

    public DrawerAdListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void t(p3.k_2 loadAdError) {
        // A failed load clears the reference, so an older ad is never shown by mistake.
        drawerActivity.rewardedAd = null;
    }

    @Override
    public void v(Object o) {
        // On a successful load the result is cast and kept for later display.
        drawerActivity.rewardedAd = (j4.b_2) o;
    }
}
