/*
 * Menu click handler that sends the app's store link as plain text through a system chooser titled
 * for sharing.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class ShareAppMenuListener implements View.OnClickListener {
    public final drawer drawerActivity;
    public final Context context;

    public ShareAppMenuListener(drawer drawerActivity, Context context) {
        this.drawerActivity = drawerActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The package name is read at run time, so the shared link always matches the installed
        // build.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + context.getPackageName());
        // Wrapping in a chooser makes the user pick a target each time, with no saved default.
        drawerActivity.startActivity(Intent.createChooser(intent, "Share Application on"));
    }
}
