/*
 * Receives a loaded interstitial ad and stores it in the novel activity's interstitialAd field. It
 * also attaches a NovelAdReset, which clears that field if the ad then fails to show.
 */
package app.novels.list;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import syradex.com.gradle7.novelactivity;

public final class NovelAdHolder extends InterstitialAdLoadCallback {
    public final novelactivity activity;
    public NovelAdHolder(novelactivity activity) {
        super();
        this.activity = activity;
    }

   @Override
   public final void onAdLoaded(InterstitialAd loadedAd) {
      this.activity.interstitialAd = loadedAd;
      loadedAd.setFullScreenContentCallback(new NovelAdReset(this));
    }
}
