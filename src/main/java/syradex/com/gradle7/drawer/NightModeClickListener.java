/*
 * Switches the host drawer screen to the night theme when it is clicked, the same way the day-mode
 * listener does but writing the night flag instead of removing it. With a loaded interstitial, the
 * work waits until the ad is dismissed; without one, it runs at once. Unlike the day path, adShown
 * is not reset before the ad is shown.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.view.View;


import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class NightModeClickListener implements View.OnClickListener {

    public final drawer owner;

    public NightModeClickListener(drawer drawerHost) {
        this.owner = drawerHost;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.interstitialAd != null) {
            this.owner.interstitialAd.show(this.owner);
            this.owner.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public final void onAdShowedFullScreenContent() {
                    // Clearing the host's ad once it shows makes later clicks go straight to the
                    // theme change until a new ad is set.
                    owner.interstitialAd = null;
                }

                @Override
                public final void onAdDismissedFullScreenContent() {
                    owner.selectionSet = 0;
                    owner.adShown = 0;
                    owner.mainScroll = owner.findViewById(R.id.mainsv);
                    owner.scrollX = owner.mainScroll.getScrollX();
                    owner.scrollY = owner.mainScroll.getScrollY();
                    owner.listState = owner.bookList.onSaveInstanceState();

                    // Save mode to SharedPreferences
                    owner.getSharedPreferences("night_eng", Context.MODE_PRIVATE).edit().putString("savefor_night_eng", "").apply();

                    // Show toast notification
                    owner.toastMessage = "Theme Changed: Night/Dark Mode Active";
                    owner.showToast();

                    // Runs after the flag write. apply updates the in-memory preferences at once,
                    // so any read of night_eng in this process already sees the new key.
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

        // Save mode to SharedPreferences
        owner.getSharedPreferences("night_eng", Context.MODE_PRIVATE).edit().putString("savefor_night_eng", "").apply();

        // Show toast notification
        owner.toastMessage = "Theme Changed: Night/Dark Mode Active";
        owner.showToast();

        owner.applyThemeAndLayout();
        owner.onResume();
        owner.setupScrollListeners();
        owner.bookList.setNestedScrollingEnabled(true);
    }
}
