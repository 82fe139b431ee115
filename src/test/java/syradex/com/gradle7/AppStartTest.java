/*
 * Robolectric tests of the app-open ad held by the application-wide AppOpenManager. Launching the
 * drawer screen loads an ad. Launching it again after closing shows that ad and loads a new one.
 * An ad four hours old is swapped out without being shown, and no ad loads while premium is
 * active.
 */
package syradex.com.gradle7;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.novels.list.AppOpenCallback;
import syradex.com.gradle7.drawer.drawer;

public class AppStartTest extends AppRun {

    @Test
    public void appOpenAdLoadsOnStartAndShowsOnReturn() {
        launch(drawer.class);
        AppOpenManager manager = MyApplication.appOpenManager;
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        closeActivities();
        launch(drawer.class);
        // A callback on the first ad marks it as shown on return.
        assertTrue(first.callback instanceof AppOpenCallback);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }

    @Test
    public void adOlderThanFourHoursIsReplacedUnseen() {
        launch(drawer.class);
        AppOpenManager manager = MyApplication.appOpenManager;
        AppOpenAd stale = manager.appOpenAd;
        // 14400000 ms is 4 × 60 × 60 × 1000, so the held ad now counts as exactly four hours old.
        manager.loadTime -= 14400000L;

        closeActivities();
        launch(drawer.class);
        assertNull(stale.callback);
        assertNotSame(stale, manager.appOpenAd);
    }

    @Test
    public void premiumLoadsNoAppOpenAd() {
        Context context = RuntimeEnvironment.getApplication();
        // Premium needs both the prem flag and a start time. A start time of now falls inside the
        // active window.
        context.getSharedPreferences("pre", 0).edit().putString("prem", "").commit();
        context.getSharedPreferences("time", 0).edit().putLong("prem_active_time", System.currentTimeMillis()).commit();
        launch(drawer.class);
        assertNull(MyApplication.appOpenManager.appOpenAd);
    }
}
