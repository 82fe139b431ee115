/*
 * Dismisses the dialog it is attached to, whichever button index is passed.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class CancelClickListener12 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
