/*
 * Restores bookmark slot 2 for the current novel. It reads the page saved in that slot, stores it
 * one lower as the reading position in the novel's "sharefile" preferences, and then clicks the
 * activity's dummyButton so that button's handler acts on the new value.
 */
package app.novels.list;

import android.content.Context;
import android.view.View;

import syradex.com.gradle7.bookmarksdownload;

public final class BookmarkSlot2ClickListener implements View.OnClickListener {
    public final bookmarksdownload activity;

    public BookmarkSlot2ClickListener(bookmarksdownload activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("bk_b2" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        int savedPage = this.activity.prefs.getInt("bks_b2" + bookmarksdownload.novelKey, 0);
        this.activity.prefs = this.activity.getSharedPreferences("sharefile" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        this.activity.prefs.getInt("intkey" + bookmarksdownload.novelKey, 0);
       // The saved page is decremented before it is written, so 12 becomes 11 and an empty slot
       // (default 0) becomes -1. commit() finishes writing before dummyButton is clicked.
       this.activity.prefs.edit().putInt("intkey" + bookmarksdownload.novelKey, --savedPage).commit();
        this.activity.dummyButton.performClick();
    }
}
