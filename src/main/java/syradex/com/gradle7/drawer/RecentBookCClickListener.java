/*
 * Opens the recently read book in slot c in the mainreadingdownload screen. Eight fields of the
 * slot are read from eight preferences files, each named after its key. They are copied into the
 * current-book files (name, nameur, icon, description, descriptionur, size, color, xx1), and then
 * the nighttemp and daytemp keys are removed and the activity is started. If the host holds an
 * interstitial, it is shown and the same steps run on dismissal, after setupViews; otherwise they
 * run immediately and setupViews is not called.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.mainreadingdownload;

public final class RecentBookCClickListener implements View.OnClickListener {

    /**
     * Host activity used for the ad, the preferences files and startActivity; its prefs field is
     * overwritten by every read.
     */
    public final drawer owner;

    public RecentBookCClickListener(drawer drawerHost) {
        this.owner = drawerHost;
    }

    @Override
    public final void onClick(View view) {
        // Only a loaded ad delays opening the book; the return after registering the callback
        // keeps the direct path from also running.
        if (this.owner.interstitialAd != null) {
            this.owner.interstitialAd.show(this.owner);
            this.owner.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Clearing the ad here means it is shown at most once through this listener,
                    // and the next click opens the book directly.
                    owner.interstitialAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Runs on the host before any preference is read; only the ad path does this.
                    owner.setupViews();

                    // Reads are one file per field, so prefs ends on the description_recentur_c
                    // file; any key never written gives null.
                    owner.prefs = owner.getSharedPreferences("name_recent_c", Context.MODE_PRIVATE);
                    final String recentName = owner.prefs.getString("name_recent_c", null);
                    owner.prefs = owner.getSharedPreferences("icon_recent_c", Context.MODE_PRIVATE);
                    final String recentIcon = owner.prefs.getString("icon_recent_c", null);
                    owner.prefs = owner.getSharedPreferences("color_recent_c", Context.MODE_PRIVATE);
                    final String recentColor = owner.prefs.getString("color_recent_c", null);
                    owner.prefs = owner.getSharedPreferences("dlnk_recent_c", Context.MODE_PRIVATE);
                    final String recentDlnk = owner.prefs.getString("dlnk_recent_c", null);
                    owner.prefs = owner.getSharedPreferences("description_recent_c", Context.MODE_PRIVATE);
                    final String recentDescription = owner.prefs.getString("description_recent_c", null);
                    owner.prefs = owner.getSharedPreferences("size_recent_c", Context.MODE_PRIVATE);
                    final String recentSize = owner.prefs.getString("size_recent_c", null);
                    owner.prefs = owner.getSharedPreferences("name_recentur_c", Context.MODE_PRIVATE);
                    final String recentNameur = owner.prefs.getString("name_recentur_c", null);
                    owner.prefs = owner.getSharedPreferences("description_recentur_c", Context.MODE_PRIVATE);
                    final String recentDescriptionur = owner.prefs.getString("description_recentur_c", null);
                    // Writes slot c into the current-book files; for example, the value under
                    // color_recent_c becomes key color in file color. A null value removes the key
                    // there, so a half-filled slot leaves those current fields empty.
                    owner.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("name", recentName).apply();
                    owner.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit().putString("nameur", recentNameur).apply();
                    owner.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("icon", recentIcon).apply();
                    owner.getSharedPreferences("description", Context.MODE_PRIVATE).edit().putString("description", recentDescription).apply();
                    owner.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit().putString("descriptionur", recentDescriptionur).apply();
                    owner.getSharedPreferences("size", Context.MODE_PRIVATE).edit().putString("size", recentSize).apply();
                    owner.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", recentColor).apply();
                    owner.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit().putString("xx1", recentDlnk).apply();

                    // Removes the temporary night and day keys so the reader starts without
                    // either.
                    SharedPreferences.Editor editor = owner.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
                    editor.remove("nighttemp");
                    editor.apply();

                    SharedPreferences.Editor editor2 = owner.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                    editor2.remove("daytemp");
                    editor2.apply();

                    // apply has already updated the in-memory copies, so the reader started here
                    // sees the new current-book values in this process before they reach disk.
                    Intent intent = new Intent(owner.getApplicationContext(), mainreadingdownload.class);
                    owner.startActivity(intent);

                }
            });
            return;
        }
        // Direct path with no ad loaded: the same eight reads, without setupViews first.
        this.owner.prefs = this.owner.getSharedPreferences("name_recent_c", Context.MODE_PRIVATE);
        final String recentName = this.owner.prefs.getString("name_recent_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("icon_recent_c", Context.MODE_PRIVATE);
        final String recentIcon = this.owner.prefs.getString("icon_recent_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("color_recent_c", Context.MODE_PRIVATE);
        final String recentColor = this.owner.prefs.getString("color_recent_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("dlnk_recent_c", Context.MODE_PRIVATE);
        final String recentDlnk = this.owner.prefs.getString("dlnk_recent_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("description_recent_c", Context.MODE_PRIVATE);
        final String recentDescription = this.owner.prefs.getString("description_recent_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("size_recent_c", Context.MODE_PRIVATE);
        final String recentSize = this.owner.prefs.getString("size_recent_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("name_recentur_c", Context.MODE_PRIVATE);
        final String recentNameur = this.owner.prefs.getString("name_recentur_c", null);
        this.owner.prefs = this.owner.getSharedPreferences("description_recentur_c", Context.MODE_PRIVATE);
        final String recentDescriptionur = this.owner.prefs.getString("description_recentur_c", null);
        // Same copy as in the callback; each target is its own file, so the writes do not depend
        // on each other.
        this.owner.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("name", recentName).apply();
        this.owner.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit().putString("nameur", recentNameur).apply();
        this.owner.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("icon", recentIcon).apply();
        this.owner.getSharedPreferences("description", Context.MODE_PRIVATE).edit().putString("description", recentDescription).apply();
        this.owner.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit().putString("descriptionur", recentDescriptionur).apply();
        this.owner.getSharedPreferences("size", Context.MODE_PRIVATE).edit().putString("size", recentSize).apply();
        this.owner.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", recentColor).apply();
        this.owner.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit().putString("xx1", recentDlnk).apply();
        // Same two removals as on the ad path, done before the reader starts.
        final SharedPreferences.Editor editor2 = this.owner.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
        editor2.remove("nighttemp");
        editor2.apply();
        final SharedPreferences.Editor editor3 = this.owner.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
        editor3.remove("daytemp");
        editor3.apply();
        // The host stays on the back stack under the reader.
        final Intent intent = new Intent(this.owner.getApplicationContext(), mainreadingdownload.class);
        this.owner.startActivity(intent);
    }
}
