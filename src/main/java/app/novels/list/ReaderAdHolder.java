/*
 * Receives the result of an interstitial load and stores it on the reader: the ad on success, null
 * on failure, so a failed load also clears any earlier ad.
 */
package app.novels.list;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import syradex.com.gradle7.mainreadingdownload;

public class ReaderAdHolder extends InterstitialAdLoadCallback {
    public final mainreadingdownload reader;

    public ReaderAdHolder(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        reader.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        reader.interstitialAd = ad;
    }
}
