/*
 * Click handler that opens a URL, given at construction, with whatever app handles viewing it.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class UrlIntentListener implements View.OnClickListener {
    public final drawer drawerActivity;
    /**
     * Kept as a string and parsed into a Uri on each click.
     */
    public final String url;

    public UrlIntentListener(drawer drawerActivity, String url) {
        this.drawerActivity = drawerActivity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        drawerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
