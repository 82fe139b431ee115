/*
 * Opens the mainreadingdownload screen and finishes bookmarksdownload, showing the activity's
 * interstitial ad first if one is loaded. With an ad, navigation waits for the dismissal callback.
 * The activity's ad reference is cleared as soon as the ad shows, so the same ad is never shown
 * twice.
 */
package syradex.com.gradle7;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class OpenReaderClickListener implements View.OnClickListener {
    public final bookmarksdownload activity;

    public OpenReaderClickListener(bookmarksdownload activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            // The callback is set right after show(); the reader only opens once the user
            // dismisses the ad.
            activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {

                public void onAdShowedFullScreenContent() {
                    activity.interstitialAd = null;
                }
                public void onAdDismissedFullScreenContent() {
                    final Intent intent = new Intent(activity.getApplicationContext(), mainreadingdownload.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            });

        } else {
            // No ad is held, so the reader opens at once.
            final Intent intent = new Intent(activity.getApplicationContext(), mainreadingdownload.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
