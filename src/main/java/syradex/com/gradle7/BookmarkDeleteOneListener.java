/*
 * Asks the user to confirm deleting the first bookmark slot of the current novel. On YES it
 * deletes that bookmark and hides its cards. The click handler opens a preferences file named from
 * a slot prefix plus the host's static novelKey, then reads the saved page to show in the dialog.
 * The YES handler then removes the keys, fades the clicked view and clicks the given button. It
 * writes the host's shared prefs, prefsEditor and toastMessage fields, so those hold this slot's
 * values after a click.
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

public final class BookmarkDeleteOneListener implements View.OnClickListener {

    public final bookmarksdownload host;
    public final Button button;

    public BookmarkDeleteOneListener(final bookmarksdownload host, Button button) {
        this.host = host;
        this.button = button;
    }

    @Override
    public final void onClick(final View v) {
        // The preferences file name and the page key differ only by the "bk_b1" versus "bks_b1"
        // prefix, and both end in novelKey.
        host.prefs = host.getSharedPreferences("bk_b1" + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        // A missing page reads as 0, so with no bookmark saved the dialog asks about Page # 0;
        // with 12 saved it says "Are you sure to delete Page # 12 from Bookmarks."
        int page = host.prefs.getInt("bks_b1" + bookmarksdownload.novelKey, 0);
        final AlertDialog.Builder builder = new AlertDialog.Builder(host, R.style.Theme_Dialog);
        builder.setIcon(R.drawable.delete);
        builder.setTitle("Delete Bookmark");
        final int finalPage = page;
        String message = "Are you sure to delete Page # " + finalPage + " from Bookmarks.";
        builder.setMessage(message);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                host.toastMessage = "Page # " + finalPage + " deleted from Bookmarks";
                host.showToast();
                // host.prefs is read again here when YES is tapped, not captured when the dialog
                // was built.
                host.prefsEditor = host.prefs.edit();
                // Both keys are removed from the file opened above, so the page entry and the
                // "bk_b1" entry disappear together in one apply.
                host.prefsEditor.remove("bk_b1" + bookmarksdownload.novelKey);
                host.prefsEditor.remove("bks_b1" + bookmarksdownload.novelKey);
                host.prefsEditor.apply();
                final CardView cardText = host.findViewById(R.id.abehayattext);
                final CardView cardView = host.findViewById(R.id.abehayat);
                // the clicked view fades out, then both bookmark cards are hidden
                v.animate().alpha(0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        cardText.setVisibility(View.GONE);
                        cardView.setVisibility(View.GONE);
                    }
                });
                // This click runs right away, while the 400 ms fade is still going, because
                // animate() only schedules the animation.
                button.performClick();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
