package app.novels.list;

import android.app.Activity;

import syradex.com.gradle7.bookmarksdownload;
import syradex.com.gradle7.drawer.cat;
import syradex.com.gradle7.drawer.catnovelslist;
import syradex.com.gradle7.drawer.fav;
import syradex.com.gradle7.drawer.writers;

/**
 * Refreshes the list adapter of the given activity; type 0 expects a bookmarksdownload activity,
 * 2 a cat, 3 a catnovelslist, 4 a fav and any other value a writers activity, or the cast fails.
 */
public final class NotifyDataRunnable implements Runnable {
    public final int type;
    public final Activity activity;

    public NotifyDataRunnable(final Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: bookmarksdownload bookmarks = (bookmarksdownload) activity;
                bookmarks.bookmarkAdapter.notifyDataSetChanged();
                break;
            case 2: ((cat) activity).adapter.notifyDataSetChanged();
                break;
            case 3: ((catnovelslist) activity).adapter.notifyDataSetChanged();
                break;
            case 4: ((fav) activity).adapter.notifyDataSetChanged();
                break;
            default:
                ((writers) activity).adapter.notifyDataSetChanged();
                break;
        }
    }
}
