/*
 * Hooks the reader into an interstitial ad's show and dismiss events through the reader's own
 * field and method.
 */
package app.novels.list;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.mainreadingdownload;

/**
 * Clears the reader's active ad in onAdShowedFullScreenContent and resumes reading in
 * onAdDismissedFullScreenContent.
 */
public class ReaderAdCallback extends FullScreenContentCallback {
    public final mainreadingdownload reader;

    public ReaderAdCallback(mainreadingdownload reader) {
        this.reader = reader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        reader.resumeAfterAd();
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the reference here means the reader keeps no ad that has already been
        // displayed.
        reader.activeAd = null;
    }
}
