/*
 * Dismisses its dialog; BookmarkDeleteListener16 attaches it to NO, so no keys are removed.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class DismissDialogListener16 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
