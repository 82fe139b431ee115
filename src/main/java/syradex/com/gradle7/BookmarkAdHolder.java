package syradex.com.gradle7;

/**
 * On load, stores the bookmarks screen's interstitial and registers the callback that clears it.
 */
public final class BookmarkAdHolder extends b4.b_2 {
    public final bookmarksdownload outer;

    public BookmarkAdHolder(bookmarksdownload outer) {
        this.outer = outer;
    }

    @Override
    public final void v(Object ad) {
        // The ad arrives through a callback, so interstitialAd stays null until loading finishes.
        // onResume relies on that null.
        outer.interstitialAd = (b4.a) ad;
        outer.interstitialAd.c(new BookmarkAdDismissCallback(this));
    }
}
