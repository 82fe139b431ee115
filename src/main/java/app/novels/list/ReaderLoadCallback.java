package app.novels.list;

import adcallback.AdLoadListener;
import aderror.AdLoadFailure;
import interstitial.FullScreenAd;

import syradex.com.gradle7.mainreadingdownload;

/**
 * Keeps the reader's interstitial field in step with the last load result; a failure clears it so
 * a stale ad is never kept.
 */
public class ReaderLoadCallback extends AdLoadListener {
    public final mainreadingdownload reader;

    public ReaderLoadCallback(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void onAdFailedToLoad(AdLoadFailure loadAdError) {
        reader.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object o) {
        // The loaded object is cast to FullScreenAd; any other type throws ClassCastException
        // here.
        reader.interstitialAd = (FullScreenAd) o;
    }
}
