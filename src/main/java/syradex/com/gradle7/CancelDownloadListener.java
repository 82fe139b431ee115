/*
 * Handles the cancel button of the download progress dialog by asking a second, non-cancelable
 * YES/NO question. YES cancels the download task, releases the orientation lock, deletes the
 * partial file, lets the screen sleep and shows "Download Canceled". NO shows the progress dialog
 * again so the running download stays in view.
 */
package syradex.com.gradle7;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;

import java.io.File;

import syradex.com.gradle7.DownloadButtonClickListener.DownloadCancelListener;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final DownloadCancelListener holder;

    public CancelDownloadListener(DownloadCancelListener cancelListener) {
        this.holder = cancelListener;
    }


    public void onClick(DialogInterface dialog, int id) {
        AlertDialog.Builder cancelDialog = new AlertDialog.Builder(this.holder.outer.novel, R.style.Theme_Dialog);
        cancelDialog.setIcon(R.drawable.cncldnlodred);

        cancelDialog.setTitle("Cancel Download");
        cancelDialog.setMessage("Are you sure to cancel?");
        // Back presses and outside touches cannot close it, so the user must answer and the NO
        // path can restore the progress dialog.
        cancelDialog.setCancelable(false);
        cancelDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                holder.downloadTask.cancel(true);
                // Releases the orientation lock.
                CancelDownloadListener.this.holder.outer.novel.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                StringBuilder path = new StringBuilder();
                // The file name is built from the static novelactivity.novelId as it stands when
                // YES is pressed, not when the download began.
                path.append(holder.activity.getExternalFilesDir(".dll")).append("/");
                String file = path.append(".")
                        .append(novelactivity.novelId).append("A").append("bh").append("52")
                        .append("3c").append("b").append("14").append("7A")
                        .toString();
                File destinationFile = new File(file);
                // File.delete returns false rather than throwing when nothing exists at the path,
                // so a cancel before any data was written does nothing here.
                destinationFile.delete();
                CancelDownloadListener.this.holder.outer.novel.statusMessage = "Download Canceled";
                // Clearing it lets the screen time out again.
                CancelDownloadListener.this.holder.outer.novel.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                CancelDownloadListener.this.holder.outer.novel.showStatusToast();
            }
        });

        cancelDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Pressing a dialog button closed the progress dialog, so choosing NO must show it
                // again while the download continues.
                CancelDownloadListener.this.holder.outer.novel.progressDialog.show();
            }
        });
        holder.outer.novel.dialogBuilder= cancelDialog;
        holder.outer.novel.dialogBuilder.create();
        holder.outer.novel.dialogBuilder.show();
    }
}
