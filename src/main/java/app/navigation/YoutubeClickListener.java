/*
 * Click handler that opens a channel page, preferring the YouTube app and otherwise using any app
 * that can view the URL.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import syradex.com.gradle7.drawer.drawer;

public final class YoutubeClickListener implements View.OnClickListener {

    public final drawer drawerActivity;

    public YoutubeClickListener(drawer drawerActivity) {
        this.drawerActivity = drawerActivity;
    }

    @Override
    public void onClick(View v) {
        String url = "https://www.youtube.com/@SampleChannel";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits resolution to that one app, so resolveActivity returns null when it is
        // absent.
        intent.setPackage("com.google.android.youtube");

        // Fall back to any viewer when the YouTube app is not installed
        if (intent.resolveActivity(drawerActivity.getPackageManager()) == null) {
            // The fallback intent drops both the package and the NEW_TASK flag, so any viewer may
            // open it within the current task.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        drawerActivity.startActivity(intent);
    }
}
