/*
 * Runnable that tells the downloaded activity's list adapter that its data changed, so the list
 * redraws; adapter updates must run on the main thread.
 */
package app.navigation;

import syradex.com.gradle7.drawer.downloaded;

public final class DownloadedRefresher implements Runnable {

    public final downloaded downloadedActivity;

    public DownloadedRefresher(downloaded downloadedActivity) {
        this.downloadedActivity = downloadedActivity;
    }

    @Override
    public void run() {
        downloadedActivity.adapter.notifyDataSetChanged();
    }
}
