/*
 * Opens the book in the unsuffixed recent slot in the mainreadingdownload screen. Eight fields of
 * that slot are read from files named name_recent, icon_recent and so on, and copied into the
 * current-book files name, icon, description, size, nameur, descriptionur, color and xx1. The
 * nighttemp and daytemp keys are then removed and the reader is started. With a loaded
 * interstitial, this happens after the ad is dismissed and setupViews runs; without one, it
 * happens at once and setupViews is skipped.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.mainreadingdownload;

public final class RecentBookClickListener implements View.OnClickListener {

    /**
     * Host activity providing the ad, the preferences files and the context for starting the
     * reader.
     */
    public final drawer owner;

    public RecentBookClickListener(drawer drawerHost) {
        this.owner = drawerHost;
    }

    @Override
    public final void onClick(View view) {
        // A loaded ad defers opening the book to the dismissal callback; the return below stops
        // the direct path from running as well.
        if (this.owner.interstitialAd != null) {
            this.owner.interstitialAd.show(this.owner);
            this.owner.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Nulling the ad once it has shown makes every later click take the direct
                    // path until the host sets another ad.
                    owner.interstitialAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Runs on the host before the copy; the direct path does not call it.
                    owner.setupViews();

                    // Each field is stored in its own file under a key of the same name, so prefs
                    // is reassigned for every read and ends on the description_recentur file. An
                    // absent key gives null.
                    owner.prefs = owner.getSharedPreferences("name_recent", Context.MODE_PRIVATE);
                    final String recentName = owner.prefs.getString("name_recent", null);
                    owner.prefs = owner.getSharedPreferences("icon_recent", Context.MODE_PRIVATE);
                    final String recentIcon = owner.prefs.getString("icon_recent", null);
                    owner.prefs = owner.getSharedPreferences("color_recent", Context.MODE_PRIVATE);
                    final String recentColor = owner.prefs.getString("color_recent", null);
                    owner.prefs = owner.getSharedPreferences("dlnk_recent", Context.MODE_PRIVATE);
                    final String recentDlnk = owner.prefs.getString("dlnk_recent", null);
                    owner.prefs = owner.getSharedPreferences("description_recent", Context.MODE_PRIVATE);
                    final String recentDescription = owner.prefs.getString("description_recent", null);
                    owner.prefs = owner.getSharedPreferences("size_recent", Context.MODE_PRIVATE);
                    final String recentSize = owner.prefs.getString("size_recent", null);
                    owner.prefs = owner.getSharedPreferences("name_recentur", Context.MODE_PRIVATE);
                    final String recentNameur = owner.prefs.getString("name_recentur", null);
                    owner.prefs = owner.getSharedPreferences("description_recentur", Context.MODE_PRIVATE);
                    final String recentDescriptionur = owner.prefs.getString("description_recentur", null);

                    // These writes go in a different order from the b and c listeners, but each
                    // targets its own file, so the order has no effect. For example, the value
                    // under size_recent ends up under key size in file size. A null value removes
                    // the target key.
                    owner.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("name", recentName).apply();
                    owner.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("icon", recentIcon).apply();
                    owner.getSharedPreferences("description", Context.MODE_PRIVATE).edit().putString("description", recentDescription).apply();
                    owner.getSharedPreferences("size", Context.MODE_PRIVATE).edit().putString("size", recentSize).apply();
                    owner.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit().putString("nameur", recentNameur).apply();
                    owner.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit().putString("descriptionur", recentDescriptionur).apply();
                    owner.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", recentColor).apply();
                    owner.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit().putString("xx1", recentDlnk).apply();

                    // The temporary theme keys are cleared so the reader opens with neither set.
                    SharedPreferences.Editor editor = owner.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
                    editor.remove("nighttemp");
                    editor.apply();

                    SharedPreferences.Editor editor2 = owner.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                    editor2.remove("daytemp");
                    editor2.apply();

                    // The preceding apply calls have already updated the in-memory preferences, so
                    // reads by the reader in this process see the copied book.
                    Intent intent = new Intent(owner.getApplicationContext(), mainreadingdownload.class);
                    owner.startActivity(intent);

                }
            });
            return;
        }
        // Runs when no ad is loaded: the same reads as the callback, without setupViews.
        this.owner.prefs = this.owner.getSharedPreferences("name_recent", Context.MODE_PRIVATE);
        final String recentName = this.owner.prefs.getString("name_recent", null);
        this.owner.prefs = this.owner.getSharedPreferences("icon_recent", Context.MODE_PRIVATE);
        final String recentIcon = this.owner.prefs.getString("icon_recent", null);
        this.owner.prefs = this.owner.getSharedPreferences("color_recent", Context.MODE_PRIVATE);
        final String recentColor = this.owner.prefs.getString("color_recent", null);
        this.owner.prefs = this.owner.getSharedPreferences("dlnk_recent", Context.MODE_PRIVATE);
        final String recentDlnk = this.owner.prefs.getString("dlnk_recent", null);
        this.owner.prefs = this.owner.getSharedPreferences("description_recent", Context.MODE_PRIVATE);
        final String recentDescription = this.owner.prefs.getString("description_recent", null);
        this.owner.prefs = this.owner.getSharedPreferences("size_recent", Context.MODE_PRIVATE);
        final String recentSize = this.owner.prefs.getString("size_recent", null);
        this.owner.prefs = this.owner.getSharedPreferences("name_recentur", Context.MODE_PRIVATE);
        final String recentNameur = this.owner.prefs.getString("name_recentur", null);
        this.owner.prefs = this.owner.getSharedPreferences("description_recentur", Context.MODE_PRIVATE);
        final String recentDescriptionur = this.owner.prefs.getString("description_recentur", null);
        // Same copy as the ad path; a slot key that was never written clears the matching current
        // field.
        this.owner.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("name", recentName).apply();
        this.owner.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("icon", recentIcon).apply();
        this.owner.getSharedPreferences("description", Context.MODE_PRIVATE).edit().putString("description", recentDescription).apply();
        this.owner.getSharedPreferences("size", Context.MODE_PRIVATE).edit().putString("size", recentSize).apply();
        this.owner.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit().putString("nameur", recentNameur).apply();
        this.owner.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit().putString("descriptionur", recentDescriptionur).apply();
        this.owner.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", recentColor).apply();
        this.owner.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit().putString("xx1", recentDlnk).apply();
        // Removed before startActivity, as in the callback.
        final SharedPreferences.Editor editor2 = this.owner.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
        editor2.remove("nighttemp");
        editor2.apply();
        final SharedPreferences.Editor editor3 = this.owner.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
        editor3.remove("daytemp");
        editor3.apply();
        // Starts the reader over the host, which is not finished.
        final Intent intent = new Intent(this.owner.getApplicationContext(), mainreadingdownload.class);
        this.owner.startActivity(intent);
    }
}
