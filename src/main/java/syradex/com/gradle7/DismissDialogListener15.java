/*
 * Dismisses whatever dialog it is attached to; BookmarkDeleteListener15 uses it for NO, so nothing
 * is removed.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class DismissDialogListener15 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
