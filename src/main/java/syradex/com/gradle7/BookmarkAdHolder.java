package syradex.com.gradle7;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * On load, stores the bookmarks screen's interstitial and registers the callback that clears it.
 */
public final class BookmarkAdHolder extends InterstitialAdLoadCallback {
    public final bookmarksdownload outer;

    public BookmarkAdHolder(bookmarksdownload outer) {
        this.outer = outer;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad arrives through a callback, so interstitialAd stays null until loading finishes.
        // onResume relies on that null.
        outer.interstitialAd = ad;
        // BookmarkAdReset clears interstitialAd only when showing fails; it leaves a dismissed ad
        // in place.
        outer.interstitialAd.setFullScreenContentCallback(new BookmarkAdReset(this));
    }
}
