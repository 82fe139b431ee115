/*
 * Click handler for the drawer's menu entry that opens the downloaded screen. Like the launch
 * handler, it builds a plain intent with no extras from the application context.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.downloaded;
import syradex.com.gradle7.drawer.drawer;

public final class DownloadedMenuListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public DownloadedMenuListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(drawerActivity.getApplicationContext(), downloaded.class);
        drawerActivity.startActivity(intent);
    }
}
