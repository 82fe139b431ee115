/*
 * Click handler that jumps the drawer's book list to its last row and then shows the scroll hint.
 */
package app.navigation;

import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class ListScrollToEndListener implements View.OnClickListener {
    public final drawer drawerActivity;

    public ListScrollToEndListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        // With an empty list getCount() is 0, so the position passed is -1.
        drawerActivity.bookList.setSelection(drawerActivity.bookList.getCount() - 1);
        drawerActivity.showScrollHint();
    }
}
