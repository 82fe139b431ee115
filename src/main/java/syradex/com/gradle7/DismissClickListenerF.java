/*
 * Closes the dialog when its button is clicked, whichever button index is passed.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;

public final class DismissClickListenerF implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
