package app.navigation;

import android.content.Intent;

import syradex.com.gradle7.drawer.writers;
import syradex.com.gradle7.drawer.writersnovelslist;

public final class WritersNavigation extends androidx.activity.result.c_2 {
    public final writers writersActivity;

    public WritersNavigation(writers writersActivity) {
        this.writersActivity = writersActivity;
    }

    @Override
    public void s() {
        // Views are set up before the list opens, so they are ready when the user comes back.
        writersActivity.setupViews();
        Intent intent = new Intent(writersActivity.getApplicationContext(), writersnovelslist.class);
        writersActivity.startActivity(intent);
    }
    @Override
    public void w() {
        // Dropping the reference means a finished ad is never reused.
        writersActivity.mInterstitialAd = null;
    }
}
