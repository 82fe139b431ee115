/*
 * Menu click handler for the writers screen. Like the launch handler, it starts a plain intent
 * built from the application context.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.drawer.writers;

public final class WritersMenuListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public WritersMenuListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(drawerActivity.getApplicationContext(), writers.class);
        drawerActivity.startActivity(intent);
    }
}
