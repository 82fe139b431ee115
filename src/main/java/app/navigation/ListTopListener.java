/*
 * Click handler that jumps the book list back to the first row after its header views, then shows
 * the scroll hint.
 */
package app.navigation;

import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class ListTopListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public ListTopListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        drawerActivity.bookList.setSelectionAfterHeaderView();
        drawerActivity.showScrollHint();
    }
}
