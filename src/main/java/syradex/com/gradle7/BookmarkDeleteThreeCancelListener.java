/*
 * NO button of the slot-three delete dialog: it dismisses the dialog and leaves the bookmark
 * untouched.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class BookmarkDeleteThreeCancelListener implements DialogInterface.OnClickListener {

    public BookmarkDeleteThreeCancelListener() {
        super();
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
