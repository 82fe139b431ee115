/*
 * Dialog button handler that only dismisses the dialog it was pressed in.
 */
package syradex.com.gradle7.drawer;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
