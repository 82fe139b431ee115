/*
 * Shows a confirmation for removing bookmark slot 8 of the current novel. On YES it deletes the
 * stored page, fades the clicked view, hides the slot's two cards and clicks the given button.
 * File name and page key each combine a slot-8 prefix with bookmarksdownload.novelKey. The
 * listener keeps its preferences handles in the activity's shared prefs and prefsEditor fields.
 */
package syradex.com.gradle7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;

public final class BookmarkDeleteListener8 implements View.OnClickListener {
    public final bookmarksdownload bookmarks;
    public final Button bookmarkButton;

    public BookmarkDeleteListener8(bookmarksdownload bookmarks, Button bookmarkButton) {
        this.bookmarks = bookmarks;
        this.bookmarkButton = bookmarkButton;
    }

    @Override
    public void onClick(View v) {
        // Sets the activity's prefs field to slot 8's file, replacing whatever file it held
        // before.
        bookmarks.prefs = bookmarks.getSharedPreferences("bk_b8" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        // The default of 0 is used when nothing is stored, and the dialog then asks about "Page #
        // 0".
        int page = bookmarks.prefs.getInt("bks_b8" + bookmarksdownload.novelKey, 0);
        AlertDialog.Builder alert = new AlertDialog.Builder(bookmarks, R.style.Theme_Dialog);
        alert.setIcon(R.drawable.delete);
        alert.setTitle("Delete Bookmark");
        alert.setMessage("Are you sure to delete Page # " + page + " from" +
                " Bookmarks.");
        alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                bookmarks.toastMessage = "Page # " + page + " deleted from Bookmarks";
                bookmarks.showToast();
                bookmarks.prefsEditor = bookmarks.prefs.edit();

                // Both keys are removed from this one file. apply() commits in memory at once and
                // writes to disk later.
                bookmarks.prefsEditor.remove("bk_b8" + bookmarksdownload.novelKey);
                bookmarks.prefsEditor.remove("bks_b8" + bookmarksdownload.novelKey);
                bookmarks.prefsEditor.apply();
                final CardView abehayattext8 = bookmarks.findViewById(R.id.abehayattext8);
                final CardView abehayat8 = bookmarks.findViewById(R.id.abehayat8);
                // The cards are hidden in the callback that runs after the 400 ms fade completes.
                v.animate().alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        abehayattext8.setVisibility(View.GONE);
                        abehayat8.setVisibility(View.GONE);
                    }
                });
                // This runs synchronously as the fade begins, so the cards are still on screen
                // while the button's click handler runs.
                bookmarkButton.performClick();
            }
        });
        alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }
}
