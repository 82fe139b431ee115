/*
 * Handles a tap on the host drawer screen's load control in one of two ways. When the host already
 * holds a non-empty book list, it writes a writer string to shared preferences and opens the
 * writer's novels list. Otherwise it builds a dialog that explains a one-time online load. In that
 * dialog, the positive button runs the host's loading steps when online and reports the outcome
 * through the host's toast, and the negative button only closes the dialog.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.areej.shah.urdu.novels.offline.R;

public final class LoadClickListener implements View.OnClickListener {
    public final drawer host;
    public final Context context;

    public LoadClickListener(drawer host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty books list counts as not loaded, so the dialog path is taken.
        if (host.books != null && !host.books.isEmpty()) {
            drawer activity = host;
            // The host's prefs and editor fields are reassigned here and stay pointing at the
            // "writer" preferences after this call.
            activity.prefs = activity.getSharedPreferences("writer", Context.MODE_PRIVATE);
            host.editor = host.prefs.edit();
            host.editor.putString("writers", host.getString(R.string.descripwriter));
            host.editor.apply();
            host.startActivity(new Intent(context, writersnovelslist.class));
            return;
        }
        host.exitDialogBuilder = new AlertDialog.Builder(host, R.style.ThemeOverlayMaterialComponentsMaterialAlertDialog_Backgroundnight);
        AlertDialog.Builder builder = host.exitDialogBuilder;
        builder.setIcon(R.drawable.db);
        builder.setTitle("Load " + host.getString(R.string.appcatname) + "s");
        builder = host.exitDialogBuilder;
        builder.setMessage("\n◉ 1 Time internet is required to Load " + host.getString(R.string.appcatname) + "s.\n\n" +
                "◉ Please note you can use app offline when loading is complete.\n\n" +
                " ◉ Tap on Load " + host.getString(R.string.appcatname) + "s button, this process will take a few seconds\n");
        host.exitDialogBuilder.setPositiveButton("Load " + host.getString(R.string.appcatname) + "s", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                drawer host = LoadClickListener.this.host;
                // The host's toast text is set in both branches, and showToast after the if shows
                // whichever message was chosen.
                if (host.isOnline()) {
                    host.writerAppPending = 1;
                    host.loadBooks();
                    host.checkUpdate();
                    host.loadBannerText();
                    host.toastMessage = "Loading Please Wait.....!\n" +
                            "Opening...... Novels List when loading completes";
                } else {
                    host.toastMessage = "No Internet Connection\nTurn Internet Connection ON | Try Again";
                }
                host.showToast();
            }
        });
        host.exitDialogBuilder.setNegativeButton("Close", new DismissListener());
        host.exitDialogBuilder.show();
    }
}
