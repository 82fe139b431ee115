/*
 * Restores bookmark slot 3 for the current novel. It copies the page saved under "bks_b3", less
 * one, into the novel's "intkey" reading position and then clicks the activity's dummyButton so
 * that button's handler picks up the stored value.
 */
package app.novels.list;

import android.content.Context;
import android.view.View;

import syradex.com.gradle7.bookmarksdownload;

public final class BookmarkSlot3ClickListener implements View.OnClickListener {
    public final bookmarksdownload activity;

    public BookmarkSlot3ClickListener(bookmarksdownload activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.prefs = this.activity.getSharedPreferences("bk_b3" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        int savedPage = this.activity.prefs.getInt("bks_b3" + bookmarksdownload.novelKey, 0);
        this.activity.prefs = this.activity.getSharedPreferences("sharefile" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        this.activity.prefs.getInt("intkey" + bookmarksdownload.novelKey, 0);
        // The pre-decrement turns a saved page of 7 into 6, and a missing bookmark (read as 0)
        // into -1. commit() is synchronous, so the value is written before the click on the next
        // line.
        this.activity.prefs.edit().putInt("intkey" + bookmarksdownload.novelKey, --savedPage).commit();
        this.activity.dummyButton.performClick();
    }
}
