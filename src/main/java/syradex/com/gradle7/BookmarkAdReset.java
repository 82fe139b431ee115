/*
 * Full-screen callback for an interstitial of the bookmark screen; when that ad fails to show, it
 * sets the outer holder's interstitialAd to null, dropping the failed ad.
 */
package syradex.com.gradle7;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class BookmarkAdReset extends FullScreenContentCallback {
    public final BookmarkAdHolder holder;

    public BookmarkAdReset(BookmarkAdHolder bookmarkAdHolder) {
        this.holder = bookmarkAdHolder;
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        holder.outer.interstitialAd = null;
    }
}
