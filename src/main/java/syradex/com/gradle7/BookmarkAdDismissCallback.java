package syradex.com.gradle7;

public final class BookmarkAdDismissCallback extends androidx.activity.result.c_2 {
    public final BookmarkAdHolder holder;

    public BookmarkAdDismissCallback(BookmarkAdHolder bookmarkAdHolder) {
        this.holder = bookmarkAdHolder;
    }

    /**
     * Clears the interstitial reference on holder.outer when this callback runs.
     */
    public void u() {
        holder.outer.interstitialAd = null;
    }
}
