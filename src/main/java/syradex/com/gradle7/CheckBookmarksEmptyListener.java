package syradex.com.gradle7;

import android.content.Context;
import android.view.View;

import com.areej.shah.urdu.novels.offline.R;

/**
 * Clicked after a bookmark is deleted: shows "No Bookmarks found" once none of the 18 slots of the
 * current novel holds a page, and hides it otherwise.
 */
public final class CheckBookmarksEmptyListener implements View.OnClickListener {
    public final bookmarksdownload activity;

    public CheckBookmarksEmptyListener(bookmarksdownload activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean anyBookmark = false;
        // Slot n uses file "bk_b" + n + novelKey and key "bks_b" + n + novelKey; slot 3 checks
        // "bks_b3" in "bk_b3".
        for (int slot = 1; slot <= 18; slot++) {
            String key = "_b" + slot + bookmarksdownload.novelKey;
            anyBookmark |= activity.getSharedPreferences("bk" + key, Context.MODE_PRIVATE).contains("bks" + key);
        }
        // One stored slot hides both the message and the image; none shows both.
        int visibility = anyBookmark ? View.GONE : View.VISIBLE;
        activity.messageView = activity.findViewById(R.id.nobookmarks);
        activity.messageView.setText("No Bookmarks\nfound...!");
        activity.messageView.setVisibility(visibility);
        activity.findViewById(R.id.nobookmarksimage).setVisibility(visibility);
    }
}
