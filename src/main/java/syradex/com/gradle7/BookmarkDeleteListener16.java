/*
 * Confirms and deletes the bookmark stored in slot 16 for the current novel. The flow matches the
 * slot-15 listener: read the page number, ask YES/NO, then remove both "_b16" keys, toast, fade
 * the tapped view and click the given button. HideCardsListener16 hides the slot-16 cards after
 * the fade, and DismissDialogListener16 closes the dialog on NO. The activity's prefs and
 * prefsEditor fields end up pointing at the slot-16 file.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;

public final class BookmarkDeleteListener16 implements View.OnClickListener {
    public final bookmarksdownload activity;
    /**
     * Clicked from code after a confirmed delete, so its listener runs once the keys are gone.
     */
    public final Button deleteButton;

    public BookmarkDeleteListener16(bookmarksdownload activity, Button deleteButton) {
        this.activity = activity;
        this.deleteButton = deleteButton;
    }

    @Override
    public void onClick(View v) {
        // The file and key names append "_b16" and novelKey to "bk" and "bks"; for novelKey "n7"
        // they are "bk_b16n7" and "bks_b16n7".
        activity.prefs = activity.getSharedPreferences(new StringBuilder().append("bk").append("_b16").append(bookmarksdownload.novelKey).toString(),0);
        // A missing entry yields 0, so the dialog then names Page # 0.
        int pageNumber = activity.prefs.getInt(new StringBuilder().append("bks").append("_b16").append(bookmarksdownload.novelKey).toString(), 0);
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
                                // Only the "bks" key is read above, but both keys are cleared so
                                // the slot holds nothing afterwards.
                                activity.prefsEditor.remove( new StringBuilder().append("bk").append("_b16").append(bookmarksdownload.novelKey).toString());
                                activity.prefsEditor.remove( new StringBuilder().append("bks").append("_b16").append(bookmarksdownload.novelKey).toString());
                                activity.prefsEditor.apply();

                                final CardView cardView5 = activity.findViewById(R.id.abehayattext16);
                                final CardView cardView6 = activity.findViewById(R.id.abehayat16);
                                // The fade runs on the tapped view itself; both slot-16 cards
                                // become GONE only when the 400 ms animation ends.
                                v.animate()
                                        .alpha(0f)
                                        .setDuration(400)
                                        .setListener(new HideCardsListener16(cardView5, cardView6));
                                // Called after apply(), so the button's listener already sees the
                                // slot as empty in memory.
                                deleteButton.performClick();
                            }
                        });
        alertDialogBuilder.setNegativeButton("NO",new DismissDialogListener16());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
