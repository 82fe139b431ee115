/*
 * Click handler that starts the downloaded screen from the drawer activity. It keeps only that
 * activity, and each click makes a new launch with no extras.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.downloaded;
import syradex.com.gradle7.drawer.drawer;

public final class DownloadedLaunchListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public DownloadedLaunchListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(drawerActivity.getApplicationContext(), downloaded.class);
        drawerActivity.startActivity(intent);
    }
}
