/*
 * Confirms and deletes the bookmark stored in slot 15 for the current novel. A tap reads the saved
 * page number and shows a YES/NO dialog. YES removes both slot keys, shows a toast, fades the
 * tapped view and clicks the given button. HideCardsListener15 hides the two bookmark cards once
 * the fade ends, and DismissDialogListener15 handles NO. The activity's shared prefs and
 * prefsEditor fields are overwritten here, so afterwards they point at the slot-15 preference
 * file.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;

public final class BookmarkDeleteListener15 implements View.OnClickListener {
    public final bookmarksdownload activity;
    /**
     * Clicked from code after a confirmed delete, so its own listener runs as the last step of the
     * deletion.
     */
    public final Button deleteButton;

    public BookmarkDeleteListener15(bookmarksdownload activity, Button deleteButton) {
        this.activity = activity;
        this.deleteButton = deleteButton;
    }

    @Override
    public void onClick(View v) {
        // The file name and key are each built from a prefix, the slot suffix "_b15" and the
        // static novelKey. For a novelKey of "n7" the file is "bk_b15n7" and the page key is
        // "bks_b15n7"; mode 0 is MODE_PRIVATE.
        activity.prefs = activity.getSharedPreferences(new StringBuilder().append("bk").append("_b15").append(bookmarksdownload.novelKey).toString(),0);
        // Defaults to 0 when no page was saved, in which case the dialog asks about Page # 0.
        int pageNumber = activity.prefs.getInt(new StringBuilder().append("bks").append("_b15").append(bookmarksdownload.novelKey).toString(), 0);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity, R.style.Theme_Dialog);
        alertDialogBuilder.setIcon(R.drawable.delete);
        alertDialogBuilder.setTitle("Delete Bookmark");
        alertDialogBuilder.setMessage("Are you sure to delete Page # " + pageNumber + " from Bookmarks.");
        alertDialogBuilder
                .setPositiveButton("YES",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                activity.toastMessage = "Page # " + pageNumber + " deleted from Bookmarks";
                                activity.showToast();
                                activity.prefsEditor = activity.prefs.edit();
                                // Both keys are removed from the file opened above, though only
                                // the "bks" key is ever read in this class.
                                activity.prefsEditor.remove( new StringBuilder().append("bk").append("_b15").append(bookmarksdownload.novelKey).toString());
                                activity.prefsEditor.remove( new StringBuilder().append("bks").append("_b15").append(bookmarksdownload.novelKey).toString());
                                activity.prefsEditor.apply();

                                final CardView cardView5 = activity.findViewById(R.id.abehayattext15);
                                final CardView cardView6 = activity.findViewById(R.id.abehayat15);
                                // v is the view that was tapped to open the dialog; the two cards
                                // only become GONE in onAnimationEnd, after the 400 ms fade to
                                // transparent.
                                v.animate()
                                        .alpha(0f)
                                        .setDuration(400)
                                        .setListener(new HideCardsListener15(cardView5, cardView6));
                                // Runs after apply(), so the removed keys are already missing from
                                // the in-memory preferences when the button's listener reads them.
                                deleteButton.performClick();
                            }
                        });
        alertDialogBuilder.setNegativeButton("NO",new DismissDialogListener15());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
