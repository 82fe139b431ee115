/*
 * Click handler that resets three preference files: it empties the bookmark string, deletes the
 * night and day temp keys, then opens the bookmarks download screen.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import syradex.com.gradle7.bookmarksdownload;
import syradex.com.gradle7.drawer.drawer;

public final class ClearPrefsListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public ClearPrefsListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        // apply() queues the disk write, but the in-memory value changes at once, so the next
        // screen already reads the empty string.
        drawerActivity.getSharedPreferences("bookmarksmain", Context.MODE_PRIVATE).edit().putString("bookmarksmain", "").apply();
        // remove() deletes the key, unlike the empty string kept for bookmarks, so contains() on
        // it turns false.
        drawerActivity.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit().remove("nighttemp").apply();
        drawerActivity.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit().remove("daytemp").apply();
        Intent intent = new Intent(drawerActivity.getApplicationContext(), bookmarksdownload.class);
        drawerActivity.startActivity(intent);
    }
}
