/*
 * Confirms and deletes the bookmarked page stored for slot 12. A click reads the page from a
 * private preferences file named by the slot and bookmarksdownload.novelKey, then shows a YES/NO
 * dialog. YES removes both slot keys, fades the clicked view, hides the slot's two cards once the
 * fade ends, and clicks the stored button; NO just dismisses the dialog.
 */
package syradex.com.gradle7;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;

public final class BookmarkDeleteListener12 implements View.OnClickListener {
    public final bookmarksdownload activity;
    public final Button button;

    public BookmarkDeleteListener12(bookmarksdownload activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(final View view) {
        // Overwrites the activity's shared prefs field, so later uses of activity.prefs see this
        // slot's file.
        activity.prefs = activity.getSharedPreferences("bk_b12" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);

        // With no saved entry the page is 0, so the prompt reads Page # 0.
        final int page = activity.prefs.getInt("bks_b12" + bookmarksdownload.novelKey, 0);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.Theme_Dialog);
        alert.setIcon(R.drawable.delete);
        alert.setTitle("Delete Bookmark");
        alert.setMessage("Are you sure to delete Page # " + page + " from Bookmarks.");
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                activity.toastMessage = "Page # " + page + " deleted from Bookmarks";
                activity.showToast();

                activity.prefsEditor = activity.prefs.edit();
                activity.prefsEditor.remove("bk_b12" + bookmarksdownload.novelKey);
                activity.prefsEditor.remove("bks_b12" + bookmarksdownload.novelKey);
                activity.prefsEditor.apply();

                CardView parent1 = activity.findViewById(R.id.abehayattext12);
                CardView parent3 = activity.findViewById(R.id.abehayat12);

                // The cards go GONE only after the 400 ms fade, but performClick below runs at
                // once.
                view.animate().alpha(0.0f).setDuration(400).setListener(new CardHideAnimatorListener12(parent1, parent3));

                button.performClick();
            }
        });
        alert.setNegativeButton("NO", new CancelClickListener12());
        alert.create().show();
    }
}
