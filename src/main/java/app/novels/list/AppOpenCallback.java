package app.novels.list;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import syradex.com.gradle7.AppOpenManager;

public final class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Drop the current ad, clear the showing flag and load a new one.
        manager.appOpenAd = null;
        AppOpenManager.adInProgress = false;
        manager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The static flag is shared by every manager. It is set here and cleared again in onAdDismissedFullScreenContent.
        AppOpenManager.adInProgress = true;
    }
}
