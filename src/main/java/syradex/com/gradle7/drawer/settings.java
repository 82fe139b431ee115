/*
 * Settings screen whose window colours depend on whether the "night_eng" preference key exists,
 * and which may preload an interstitial ad. onStart sets the ads flag from the "adson" preferences
 * and onStop clears it, and refreshAdAndTheme requests an ad only while that flag is true. Because
 * onCreate runs before onStart, its call sees ads still false, so the first request comes from
 * onResume. A later resume requests again only when no ad is held, including after SettingsAdReset
 * drops one that failed to show.
 */
package syradex.com.gradle7.drawer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class settings extends AppCompatActivity {
    public InterstitialAd mInterstitialAd;
    public boolean ads = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            if (getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                setContentView(R.layout.settings);
            } else {
                setContentView(R.layout.settings);
            }
            getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            if (getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                setContentView(R.layout.settings);
            } else {
                setContentView(R.layout.settings);
            }
            getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
            // The light-navigation-bar flag draws dark navigation icons so they stay visible on
            // the white bar set just above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        Window window = getWindow();
        // Drawing system bar backgrounds with translucency cleared is needed for setStatusBarColor
        // below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            window.setStatusBarColor(getResources().getColor(R.color.darktop));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        refreshAdAndTheme();
    }

    /**
     * The ad load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs, and the
     * top bar is coloured right away by the night preference.
     */
    public final void refreshAdAndTheme() {
        if (ads) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public final void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(new SettingsAdReset(settings.this));
                }
            });
        }
        if (getSharedPreferences("night_eng", MODE_PRIVATE).contains("savefor_night_eng")) {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
        } else {
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Running onStart again here reads the current "adson" preference into ads before deciding
        // whether to load.
        onStart();
        if (mInterstitialAd == null) {
            refreshAdAndTheme();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getSharedPreferences("adson", MODE_PRIVATE).contains("adsareon")) {
            ads = true;
        } else {
            // With ads off, any held ad is dropped, so the next onResume sees null and calls
            // refreshAdAndTheme without loading.
            mInterstitialAd = null;
            ads = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ads = false;
    }
}
