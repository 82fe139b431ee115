package app.navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;

/**
 * Opens this app's store page, first in the store app and otherwise on the web.
 */
public final class RateAppMenuListener implements View.OnClickListener {
    public final drawer drawerActivity;
    public final Context context;

    public RateAppMenuListener(drawer drawerActivity, Context context) {
        this.drawerActivity = drawerActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            // The store app's link uses the package name taken at run time, so it always points
            // at the installed build's store page.
            drawerActivity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())
            ));
        } catch (ActivityNotFoundException ignored) {
            // Without the store app, the same page opens on the web.
            drawerActivity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())
            ));
        }
    }
}
