/*
 * Dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package syradex.com.gradle7.drawer;

import android.content.DialogInterface;

public final class LanguageDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
