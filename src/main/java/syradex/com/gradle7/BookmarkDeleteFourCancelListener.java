/*
 * NO button of the slot-four delete dialog: it dismisses the dialog and leaves the bookmark
 * untouched.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class BookmarkDeleteFourCancelListener implements DialogInterface.OnClickListener {

    public BookmarkDeleteFourCancelListener() {
        super();
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
