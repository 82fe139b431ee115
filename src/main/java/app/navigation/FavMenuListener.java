/*
 * Menu click handler that opens the same favourites screen. It builds a plain intent from the
 * application context on each click.
 */
package app.navigation;

import android.content.Intent;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;
import syradex.com.gradle7.drawer.fav;

public final class FavMenuListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public FavMenuListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(drawerActivity.getApplicationContext(), fav.class);
        drawerActivity.startActivity(intent);
    }
}
