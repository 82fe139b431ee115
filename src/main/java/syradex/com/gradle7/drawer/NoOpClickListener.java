/*
 * Dialog button listener that ignores its clicks and lets the dialog close itself.
 */
package syradex.com.gradle7.drawer;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // does nothing
    }
}
