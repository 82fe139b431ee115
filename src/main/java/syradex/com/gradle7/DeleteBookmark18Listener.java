package syradex.com.gradle7;

import android.widget.Button;

import com.areej.shah.urdu.novels.offline.R;

/** Deletes bookmark slot 18 as DeleteBookmark17Listener does slot 17. */
public final class DeleteBookmark18Listener extends DeleteBookmark17Listener {
    /**
     * Only the slot suffix and card ids differ; the dialog and the removal are inherited.
     */
    public DeleteBookmark18Listener(bookmarksdownload activity, Button button) {
        super(activity, button, "_b18", R.id.abehayattext18, R.id.abehayat18);
    }
}
