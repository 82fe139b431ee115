/*
 * Switches the host drawer screen to the day theme when it is clicked, showing an interstitial ad
 * first if one is loaded. With a loaded ad, onClick shows it and leaves the theme work to the ad's
 * dismissal callback; without one, it does the same work at once. Both paths reset two host
 * counters and store the main scroll offsets and list state on the host. They then remove the
 * saved night-mode keys, show a toast, re-apply theme and layout, rerun onResume and reattach the
 * scroll listeners.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;


import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class DayModeClickListener implements View.OnClickListener {

    /**
     * Host activity whose fields this listener reads and overwrites; it is both the activity the
     * ad is shown over and the context for preferences.
     */
    public final drawer owner;

    public DayModeClickListener(drawer drawerHost) {
        this.owner = drawerHost;
    }

    @Override
    public final void onClick(View view) {
        // A non-null ad selects the deferred path. The ad-showed callback nulls it, so the next
        // click goes straight to the theme change below.
        if (this.owner.interstitialAd != null) {
            this.owner.adShown = 0;
            this.owner.interstitialAd.show(this.owner);
            this.owner.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdShowedFullScreenContent() {
                    owner.interstitialAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    owner.selectionSet = 0;
                    owner.adShown = 0;
                    // The view is looked up fresh each time; the host layout must contain mainsv,
                    // or getScrollX below fails on null.
                    owner.mainScroll = owner.findViewById(R.id.mainsv);
                    owner.scrollX = owner.mainScroll.getScrollX();
                    owner.scrollY = owner.mainScroll.getScrollY();
                    owner.listState = owner.bookList.onSaveInstanceState();

                    // Clear the saved night mode
                    SharedPreferences.Editor editor = owner.getSharedPreferences("night_eng", Context.MODE_PRIVATE).edit();
                    // Removes both night keys from file night_eng, undoing the key the night-mode
                    // listener writes; removing a key that is absent changes nothing.
                    editor.remove("night_eng");
                    editor.remove("savefor_night_eng");
                    editor.apply();

                    // Show toast notification
                    owner.toastMessage = "Theme Changed: Day/Light Mode Active";
                    owner.showToast();

                    owner.applyThemeAndLayout();
                    owner.onResume();
                    owner.setupScrollListeners();
                    owner.bookList.setNestedScrollingEnabled(true);
                }
            });
            return;
        }

        owner.selectionSet = 0;
        owner.adShown = 0;
        owner.mainScroll = owner.findViewById(R.id.mainsv);
        owner.scrollX = owner.mainScroll.getScrollX();
        owner.scrollY = owner.mainScroll.getScrollY();
        owner.listState = owner.bookList.onSaveInstanceState();

        // Clear the saved night mode
        SharedPreferences.Editor editor = owner.getSharedPreferences("night_eng", Context.MODE_PRIVATE).edit();
        editor.remove("night_eng");
        editor.remove("savefor_night_eng");
        editor.apply();

        // Show toast notification
        owner.toastMessage = "Theme Changed: Day/Light Mode Active";
        owner.showToast();

        // Runs after the scroll state is captured and the flag is cleared, so both are already set
        // when the theme is re-applied.
        owner.applyThemeAndLayout();
        owner.onResume();
        owner.setupScrollListeners();
        owner.bookList.setNestedScrollingEnabled(true);
    }
}
