/*
 * Full-screen ad callback for the cat screen. Once the ad shows, it drops the activity's
 * interstitial reference; once the ad is dismissed, it refreshes that screen's views and opens the
 * novels list.
 */
package app.navigation;

import android.content.Intent;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.drawer.cat;
import syradex.com.gradle7.drawer.catnovelslist;

public final class CatNavigation extends FullScreenContentCallback {
    public final cat catActivity;

    public CatNavigation(cat catActivity) {
        this.catActivity = catActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        catActivity.setupViews();
        Intent intent = new Intent(catActivity.getApplicationContext(), catnovelslist.class);
        catActivity.startActivity(intent);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // A shown interstitial can't be shown again, so the activity is left with no ad object.
        catActivity.interstitialAd = null;
    }
}
