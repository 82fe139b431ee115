/*
 * Jumps the reader to bookmark slot 1 of the novel named by the static novelKey. The slot's saved
 * page is written, one lower, as the novel's current page, and then the owner's dummy button is
 * clicked so the owner acts on it.
 */
package app.novels.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;




import syradex.com.gradle7.bookmarksdownload;

public final class BookmarkSlot1ClickListener implements View.OnClickListener {
    public final bookmarksdownload owner;

    public BookmarkSlot1ClickListener(bookmarksdownload owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.prefs = owner.getSharedPreferences("bk_b1" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        SharedPreferences prefs2 = owner.prefs;

        int aa = prefs2.getInt("bks_b1" + bookmarksdownload.novelKey, 0);

        owner.prefs = owner.getSharedPreferences("sharefile" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        int bb = owner.prefs.getInt("intkey" + bookmarksdownload.novelKey, 0);

        // commit writes before the click happens; a bookmark of 5 stores 4, which the book list
        // shows as page 5, and an empty slot stores -1.
        owner.prefs.edit().putInt("intkey" + bookmarksdownload.novelKey, aa-1).commit();


        owner.dummyButton.performClick();

    }
}
