package app.novels.list;

import android.content.Context;
import android.view.View;

import syradex.com.gradle7.bookmarksdownload;

/**
 * Jumps the reader to bookmark slot 17 of the current novel by copying that page into its reading
 * position.
 */
public final class BookmarkSlot17ClickListener implements View.OnClickListener {
    public final bookmarksdownload activity;

    public BookmarkSlot17ClickListener(bookmarksdownload activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // activity.prefs is reassigned to each file in turn and is left on the sharefile file
        // after the click.
        this.activity.prefs = this.activity.getSharedPreferences("bk_b17" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        // An unset slot reads 0, which stores -1 as the reading position.
        int page = this.activity.prefs.getInt("bks_b17" + bookmarksdownload.novelKey, 0);
        // Bookmark pages are stored one-based and the reading position zero-based.
        this.activity.prefs = this.activity.getSharedPreferences("sharefile" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        this.activity.prefs.edit().putInt("intkey" + bookmarksdownload.novelKey, page - 1).commit();
        // commit writes synchronously, so dummyButton's listener sees the new position.
        this.activity.dummyButton.performClick();
    }
}
