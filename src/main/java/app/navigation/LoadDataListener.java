/*
 * Click handler that checks the connection. When online, it starts loading the books, the update
 * check and the banner text; in either case it sets a status message and shows it as a toast.
 */
package app.navigation;

import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class LoadDataListener implements View.OnClickListener {

    public final drawer drawerActivity;

    public LoadDataListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View view) {
        if (drawerActivity.isOnline()) {
            drawerActivity.loadBooks();
            drawerActivity.checkUpdate();
            drawerActivity.loadBannerText();
            drawerActivity.toastMessage = "Loading Please Wait.....!";
        } else {
            drawerActivity.toastMessage = "No Internet Connection\nTurn Internet Connection ON | Try Again";
        }
        // showToast() runs after both branches, so each click gives feedback with whichever
        // message was set.
        drawerActivity.showToast();
    }
}
