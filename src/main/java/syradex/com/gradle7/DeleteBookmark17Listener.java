package syradex.com.gradle7;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;

/**
 * Handles a tap on bookmark slot 17's delete control (and, through DeleteBookmark18Listener, slot
 * 18's): asks for confirmation, then clears the slot's stored page and hides its cards.
 */
public class DeleteBookmark17Listener implements View.OnClickListener {
    public final bookmarksdownload activity;
    public final Button button;
    public final String slot;
    public final int loadCardId;
    public final int deleteCardId;

    public DeleteBookmark17Listener(bookmarksdownload activity, Button button) {
        this(activity, button, "_b17", R.id.abehayattext17, R.id.abehayat17);
    }

    /**
     * Package-private so only subclasses here pick another slot; slot is the "_bN" suffix used in
     * both file and key names.
     */
    DeleteBookmark17Listener(bookmarksdownload activity, Button button, String slot, int loadCardId, int deleteCardId) {
        this.activity = activity;
        this.button = button;
        this.slot = slot;
        this.loadCardId = loadCardId;
        this.deleteCardId = deleteCardId;
    }

    @Override
    public final void onClick(final View view) {
        // activity.prefs stays on this slot's file, which the YES handler edits later.
        activity.prefs = activity.getSharedPreferences("bk" + slot + bookmarksdownload.novelKey, Context.MODE_PRIVATE);
        // A missing page reads as 0, so the dialog then shows Page # 0.
        final int page = activity.prefs.getInt("bks" + slot + bookmarksdownload.novelKey, 0);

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
                // Both keys are removed from the slot's own file, and apply writes them out
                // asynchronously.
                activity.prefsEditor.remove("bk" + slot + bookmarksdownload.novelKey);
                activity.prefsEditor.remove("bks" + slot + bookmarksdownload.novelKey);
                activity.prefsEditor.apply();

                CardView loadCard = activity.findViewById(loadCardId);
                CardView deleteCard = activity.findViewById(deleteCardId);
                // The cards go GONE only when the 400 ms fade ends, while button is clicked at
                // once.
                view.animate().alpha(0.0f).setDuration(400).setListener(new CardHideAnimatorListener9(loadCard, deleteCard));
                button.performClick();
            }
        });
        // NO only dismisses; the slot stays stored.
        alert.setNegativeButton("NO", new CancelClickListener9());
        alert.create().show();
    }
}
