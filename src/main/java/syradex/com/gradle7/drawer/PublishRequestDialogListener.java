/*
 * Opens a dialog asking users to send a work for publishing, with wording built from the app's
 * string resources. "Send Now" starts an email intent addressed to the email string resource, and
 * "Close" dismisses the dialog through DismissDialogListener. The builder is kept in the owner's
 * shared exitDialogBuilder field.
 */
package syradex.com.gradle7.drawer;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;

public final class PublishRequestDialogListener implements View.OnClickListener {
    public PublishRequestDialogListener(drawer activity) {
        this.owner = activity;
    }
    public final drawer owner;

    @Override
    public final void onClick(View v) {
        this.owner.exitDialogBuilder = new AlertDialog.Builder(this.owner, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
        this.owner.exitDialogBuilder.setIcon(R.drawable.req);
        this.owner.exitDialogBuilder.setTitle("Send " + this.owner.getString(R.string.appcatname));
        // The category name appears in the message, and in the title as well, so one resource
        // change updates both.
        this.owner.exitDialogBuilder.setMessage("\u25c9 If you want to publish your " + this.owner.getString(R.string.appcatname) + " on "
                + this.owner.getString(R.string.dname) + " send in good quality PDF format on our email address from button below.\n\n"
                + " \u25c9 After quality check and setting it will be published.\n");
        this.owner.exitDialogBuilder.setPositiveButton("Send Now", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                String recipient = PublishRequestDialogListener.this.owner.getString(R.string.email);
                // EXTRA_EMAIL takes a String array, here holding a single recipient; the subject
                // is fixed and the MIME type is text/plain.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Publishing Request");
                intent.setType("text/plain");
                // If no installed app handles ACTION_SEND for text/plain, startActivity throws
                // ActivityNotFoundException and this method does not catch it.
                PublishRequestDialogListener.this.owner.startActivity(intent);
            }
        });
        this.owner.exitDialogBuilder.setNegativeButton("Close", new DismissDialogListener());
        this.owner.exitDialogBuilder.show();
    }
}
