/*
 * Opens the recently read book in slot b in the mainreadingdownload screen. The click reads eight
 * stored fields of that slot, each from its own preferences file, and copies them into the files
 * that hold the current book: name, nameur, icon, description, descriptionur, size, color and xx1.
 * It then clears the nighttemp and daytemp keys and starts the activity. With a loaded
 * interstitial, the ad is shown first and the same copy runs when it is dismissed, after
 * setupViews; without an ad, the copy runs at once and setupViews is not called.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.mainreadingdownload;

public final class RecentBookBClickListener implements View.OnClickListener {

    /**
     * Host activity that supplies the preferences, the ad and the context used to start the next
     * screen.
     */
    public final drawer owner;

    public RecentBookBClickListener(drawer drawerHost) {
        this.owner = drawerHost;
    }

    @Override
    public final void onClick(View view) {
        // A non-null ad means the book opens only after the user dismisses that ad.
        if (this.owner.interstitialAd != null) {
            this.owner.interstitialAd.show(this.owner);
            this.owner.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Nulls the host ad as soon as it shows, so a later click takes the direct
                    // path below.
                    owner.interstitialAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Called on the host before the copy; the direct path below skips this call.
                    owner.setupViews();

                    // Each field lives in its own file named like its key, so the shared prefs
                    // field is reassigned for each read and ends on the description_recentur_b
                    // file. A missing key yields null.
                    owner.prefs = owner.getSharedPreferences("name_recent_b", Context.MODE_PRIVATE);
                    final String recentName = owner.prefs.getString("name_recent_b", null);
                    owner.prefs = owner.getSharedPreferences("icon_recent_b", Context.MODE_PRIVATE);
                    final String recentIcon = owner.prefs.getString("icon_recent_b", null);
                    owner.prefs = owner.getSharedPreferences("color_recent_b", Context.MODE_PRIVATE);
                    final String recentColor = owner.prefs.getString("color_recent_b", null);
                    owner.prefs = owner.getSharedPreferences("dlnk_recent_b", Context.MODE_PRIVATE);
                    final String recentDlnk = owner.prefs.getString("dlnk_recent_b", null);
                    owner.prefs = owner.getSharedPreferences("description_recent_b", Context.MODE_PRIVATE);
                    final String recentDescription = owner.prefs.getString("description_recent_b", null);
                    owner.prefs = owner.getSharedPreferences("size_recent_b", Context.MODE_PRIVATE);
                    final String recentSize = owner.prefs.getString("size_recent_b", null);
                    owner.prefs = owner.getSharedPreferences("name_recentur_b", Context.MODE_PRIVATE);
                    final String recentNameur = owner.prefs.getString("name_recentur_b", null);
                    owner.prefs = owner.getSharedPreferences("description_recentur_b", Context.MODE_PRIVATE);
                    final String recentDescriptionur = owner.prefs.getString("description_recentur_b", null);

                    // Each write copies a slot value into the matching current-book file; for
                    // example, the value under dlnk_recent_b ends up under key xx1 in file xx1.
                    // Passing null to putString removes the key, so an empty slot clears the
                    // current field instead of keeping the previous book's value.
                    owner.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("name", recentName).apply();
                    owner.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit().putString("nameur", recentNameur).apply();
                    owner.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("icon", recentIcon).apply();
                    owner.getSharedPreferences("description", Context.MODE_PRIVATE).edit().putString("description", recentDescription).apply();
                    owner.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit().putString("descriptionur", recentDescriptionur).apply();
                    owner.getSharedPreferences("size", Context.MODE_PRIVATE).edit().putString("size", recentSize).apply();
                    owner.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", recentColor).apply();
                    owner.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit().putString("xx1", recentDlnk).apply();

                    // Both temporary theme keys are removed before the reader starts, so neither
                    // is set when it opens.
                    SharedPreferences.Editor editor = owner.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
                    editor.remove("nighttemp");
                    editor.apply();

                    SharedPreferences.Editor editor2 = owner.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                    editor2.remove("daytemp");
                    editor2.apply();

                    // Built from the application context. apply has already updated the in-memory
                    // preferences, so reads of these files in this process see the copied values
                    // even if the disk write is still pending.
                    Intent intent = new Intent(owner.getApplicationContext(), mainreadingdownload.class);
                    owner.startActivity(intent);

                }
            });
            return;
        }
        // Same reads as the dismissal callback, done at once because no ad is waiting.
        this.owner.prefs = this.owner.getSharedPreferences("name_recent_b", Context.MODE_PRIVATE);
        final String recentName = this.owner.prefs.getString("name_recent_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("icon_recent_b", Context.MODE_PRIVATE);
        final String recentIcon = this.owner.prefs.getString("icon_recent_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("color_recent_b", Context.MODE_PRIVATE);
        final String recentColor = this.owner.prefs.getString("color_recent_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("dlnk_recent_b", Context.MODE_PRIVATE);
        final String recentDlnk = this.owner.prefs.getString("dlnk_recent_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("description_recent_b", Context.MODE_PRIVATE);
        final String recentDescription = this.owner.prefs.getString("description_recent_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("size_recent_b", Context.MODE_PRIVATE);
        final String recentSize = this.owner.prefs.getString("size_recent_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("name_recentur_b", Context.MODE_PRIVATE);
        final String recentNameur = this.owner.prefs.getString("name_recentur_b", null);
        this.owner.prefs = this.owner.getSharedPreferences("description_recentur_b", Context.MODE_PRIVATE);
        final String recentDescriptionur = this.owner.prefs.getString("description_recentur_b", null);
        // Copies into the current-book files in the same order as the ad path; a value left null
        // by a missing slot key removes the target key.
        this.owner.getSharedPreferences("name", Context.MODE_PRIVATE).edit().putString("name", recentName).apply();
        this.owner.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit().putString("nameur", recentNameur).apply();
        this.owner.getSharedPreferences("icon", Context.MODE_PRIVATE).edit().putString("icon", recentIcon).apply();
        this.owner.getSharedPreferences("description", Context.MODE_PRIVATE).edit().putString("description", recentDescription).apply();
        this.owner.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit().putString("descriptionur", recentDescriptionur).apply();
        this.owner.getSharedPreferences("size", Context.MODE_PRIVATE).edit().putString("size", recentSize).apply();
        this.owner.getSharedPreferences("color", Context.MODE_PRIVATE).edit().putString("color", recentColor).apply();
        this.owner.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit().putString("xx1", recentDlnk).apply();
        // Cleared before startActivity, as on the ad path.
        final SharedPreferences.Editor editor2 = this.owner.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
        editor2.remove("nighttemp");
        editor2.apply();
        final SharedPreferences.Editor editor3 = this.owner.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
        editor3.remove("daytemp");
        editor3.apply();
        // Starts the reader on top of the host; the host is not finished here.
        final Intent intent = new Intent(this.owner.getApplicationContext(), mainreadingdownload.class);
        this.owner.startActivity(intent);
    }
}
