package app.novels.list;

import syradex.com.gradle7.mainreadingdownload;

/**
 * Keeps the reader's interstitial field in step with the last load result; a failure clears it so
 * a stale ad is never kept.
 */
public class ReaderLoadCallback extends b4.b_2 {
    public final mainreadingdownload reader;

    public ReaderLoadCallback(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void t(p3.k_2 loadAdError) {
        reader.interstitialAd = null;
    }

    @Override
    public void v(Object o) {
        // The loaded object is cast to an interstitial; any other type throws ClassCastException
        // here.
        reader.interstitialAd = (b4.a) o;
    }
}
