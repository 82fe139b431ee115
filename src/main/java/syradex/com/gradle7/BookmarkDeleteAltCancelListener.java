package syradex.com.gradle7;

import android.content.DialogInterface;

public final class BookmarkDeleteAltCancelListener implements DialogInterface.OnClickListener {

    public BookmarkDeleteAltCancelListener() {
        super();
    }

    /**
     * NO only closes the dialog and leaves the bookmark intact.
     */
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
