/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whichever button that
 * was.
 */
package syradex.com.gradle7.drawer;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
