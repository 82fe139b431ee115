package app.novels.list;

import android.content.Context;
import android.view.View;

import syradex.com.gradle7.bookmarksdownload;

/**
 * Jumps the reader to bookmark slot 10 of the current novel by copying that page into its reading
 * position.
 */
public final class BookmarkSlot10ClickListener implements View.OnClickListener {

	public final bookmarksdownload activity;



		public BookmarkSlot10ClickListener(bookmarksdownload bookmarksdownload1) {
		this.activity = bookmarksdownload1;
	}

    @Override
	public final void onClick(View v1) {
		activity.prefs =
			activity.getSharedPreferences("bk_b10" + bookmarksdownload.novelKey, Context.MODE_PRIVATE); 
		// Bookmark pages are stored one-based and the reading position zero-based, so the slot
		// value minus one is written; an empty slot gives -1.
		int  dd = activity.prefs.getInt("bks_b10" + bookmarksdownload.novelKey, 0);
		activity.prefs = 
			activity.getSharedPreferences("sharefile" + bookmarksdownload.novelKey, Context.MODE_PRIVATE); 
		activity.prefs.getInt("intkey" + bookmarksdownload.novelKey, 0);
		// store the bookmarked page as the current reading position
		activity.prefs.edit().putInt("intkey" + bookmarksdownload.novelKey,dd - 1).commit();
		// The hidden button opens the reader at that page, so the write is committed
		// synchronously first.
		activity.dummyButton.performClick();	
	}
                                                        

}
