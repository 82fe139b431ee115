/*
 * Full-screen ad callback for the writers screen. When the ad shows, it drops the activity's
 * interstitial reference; on dismissal, it refreshes the views and opens the writers' novels list.
 */
package app.navigation;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.drawer.writers;
import syradex.com.gradle7.drawer.writersnovelslist;

public final class WritersNavigation extends FullScreenContentCallback {
    public final writers writersActivity;

    public WritersNavigation(writers writersActivity) {
        this.writersActivity = writersActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        writersActivity.setupViews();
        Intent intent = new Intent(writersActivity.getApplicationContext(), writersnovelslist.class);
        writersActivity.startActivity(intent);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial can't be shown again, so the activity keeps no ad object after
        // display.
        writersActivity.mInterstitialAd = null;
    }
}
