/*
 * Asks for confirmation before deleting bookmark slot four of the current novel. On YES it removes
 * the slot's keys, fades the tapped view out and hides the slot's two cards when the fade ends.
 */
package syradex.com.gradle7;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;

/**
 * Same as BookmarkDeleteThreeListener but for slot 4, using the "bk_b4" and "bks_b4" keys.
 */
public final class BookmarkDeleteFourListener implements View.OnClickListener {

    public final bookmarksdownload bookmarks;
    public final Button button;

    public BookmarkDeleteFourListener(bookmarksdownload bookmarks, Button button) {
        super();
        this.bookmarks = bookmarks;
        this.button = button;
    }


    public void onClick(final View view) {
        // Both the preferences file name and the key are suffixed with novelKey, so each novel has
        // its own slot; the activity's prefs field is reassigned here, and the YES handler edits
        // that same object.
        bookmarks.prefs = bookmarks.getSharedPreferences("bk_b4" + bookmarks.novelKey, Context.MODE_PRIVATE);
        // An empty slot reads as page 0, which then appears in the dialog text.
        final int pageNumber = bookmarks.prefs.getInt("bks_b4" + bookmarks.novelKey , 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(bookmarks, R.style.Theme_Dialog);
        builder.setIcon(R.drawable.delete);
        builder.setTitle("Delete Bookmark");
        builder.setMessage("Are you sure to delete Page # " + pageNumber + " from Bookmarks." );
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int id) {
                bookmarks.toastMessage = "Page # " + pageNumber + " deleted from Bookmarks" ;
                bookmarks.showToast();
                bookmarks.prefsEditor = bookmarks.prefs.edit();
                bookmarks.prefsEditor.remove("bk_b4" + bookmarks.novelKey);
                bookmarks.prefsEditor.remove("bks_b4" + bookmarks.novelKey);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                bookmarks.prefsEditor.apply();
                final CardView textCard= bookmarks.findViewById(R.id.abehayattext4);
                final CardView card= bookmarks.findViewById(R.id.abehayat4);
                // The cards are hidden only after the 400 ms fade ends, while button.performClick
                // below runs right after the fade starts.
                view.animate().alpha(0.0F).setDuration(400L).setListener(new BookmarkFourHideAnimatorListener(textCard, card));
                button.performClick();
            }
        });
        builder.setNegativeButton("NO", new BookmarkDeleteFourCancelListener());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
