package app.novels.list;

import syradex.com.gradle7.AppOpenManager;

public final class AppOpenCallback extends androidx.activity.result.c_2 {

    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void s() {
        // Drop the current ad, clear the showing flag and load a new one.
        manager.appOpenAd = null;
        AppOpenManager.adInProgress = false;
        manager.loadAd();
    }

    @Override
    public final void u() {
    }

    @Override
    public final void w() {
        // The static flag is shared by every manager. It is set here and cleared again in s().
        AppOpenManager.adInProgress = true;
    }
}
