/*
 * Click handler that empties the stored bookmark string and then opens the bookmarks download
 * screen, so that screen starts with no bookmarks.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import syradex.com.gradle7.bookmarksdownload;
import syradex.com.gradle7.drawer.drawer;

public final class BookmarksClearListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public BookmarksClearListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = drawerActivity.getSharedPreferences("bookmarksmain", Context.MODE_PRIVATE).edit();
        editor.putString("bookmarksmain", "");
        // commit() writes to disk on the calling thread before the screen change, unlike the
        // apply() calls used elsewhere.
        editor.commit();
        Intent intent = new Intent(drawerActivity.getApplicationContext(), bookmarksdownload.class);
        drawerActivity.startActivity(intent);
    }
}
