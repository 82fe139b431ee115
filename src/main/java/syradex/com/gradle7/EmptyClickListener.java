/*
 * Accepts a dialog button click and does nothing with it, leaving the dialog untouched.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        //Do Nothing
    }
}
