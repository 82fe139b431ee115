/*
 * Click handler that forwards the click to the drawer's no-ads card, so that card's own click
 * listener does the work.
 */
package app.navigation;

import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public RemoveAdsClickListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        drawerActivity.noAdsCard.performClick();
    }
}
