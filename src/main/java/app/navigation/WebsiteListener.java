/*
 * Click handler that opens the in-app web view screen only when the drawer reports a connection.
 * Offline, it shows a toast asking the user to connect first.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.webviewjava;

public final class WebsiteListener implements View.OnClickListener {
    public final drawer drawerActivity;
    public final Context context;

    public WebsiteListener(drawer drawerActivity, Context context) {
        this.drawerActivity = drawerActivity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The check runs at click time, so a connection regained after the screen opened is
        // noticed.
        if (drawerActivity.isOnline()) {
            Intent intent = new Intent(context, webviewjava.class);
            drawerActivity.startActivity(intent);
        } else {
            // Stored on the activity first, then shown, the same pattern the data-loading click
            // uses.
            drawerActivity.toastMessage = "No Internet Connection\nTurn Internet Connection ON\nTo Visit our Website";
            drawerActivity.showToast();
        }
    }
}
