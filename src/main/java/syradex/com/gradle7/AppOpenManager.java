/*
 * Shows an app-open ad each time the app as a whole returns to the foreground, unless the "pre"
 * preferences hold a "prem" key. The constructor registers for activity callbacks, which keep
 * currentActivity on the last started or resumed activity, and for process lifecycle events, whose
 * ON_START reaches onStart. onStart shows the cached ad when it is fresh and adInProgress is
 * false. Otherwise it calls loadAd, and the load callback stores the new ad with its arrival time
 * for a later foreground.
 */
package syradex.com.gradle7;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.novels.list.AppOpenCallback;
import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


/**
 * Static and shared by all instances; each constructor overwrites it from the appopen string
 * resource before any load uses it.
 */
public static String adUnitId = "";

  public AppOpenAd appOpenAd = null;
  public AppOpenAd.AppOpenAdLoadCallback loadCallback;
  public final MyApplication application;
  public Activity currentActivity;

    public static boolean adInProgress = false;

    /**
     * Epoch milliseconds at which appOpenAd arrived; it stays 0 until the first successful load.
     */
    public long loadTime = 0;

    /**
     * Constructor
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        adUnitId = this.application.getString(R.string.appopen);
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    public void loadAd() {
        Context context = application;
        SharedPreferences prefs = context.getSharedPreferences("pre", Context.MODE_PRIVATE);
        // Only the presence of the key matters, not its value.
        if (!prefs.contains("prem")) {
            // Do not load ad if there is an unused, still fresh ad.
            if (isAdAvailable()) {
                return;
            }

            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        // A failed load leaves appOpenAd and loadTime unchanged, so the next
                        // foreground start runs loadAd again.
                        public final void onAdFailedToLoad(final LoadAdError loadAdError)
                        {
                        }
                        public final void onAdLoaded(AppOpenAd ad)
                        {
                            AppOpenManager.this.appOpenAd = ad;

                            // Stamped on arrival, not on request, so the freshness window starts
                            // when the ad is actually held.
                            AppOpenManager.this.loadTime = (new Date()).getTime();


                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(application, adUnitId, request, loadCallback);
        }
    }

    /**
     * The comparison is strict: an ad loaded at time t is still available at t + 14399999 ms and
     * refused at t + 14400000 ms.
     */
    public boolean isAdAvailable() {
        // a loaded ad counts as usable for four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }


    /**
     * ActivityLifecycleCallback methods.
     */

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Example: an ad loaded one hour ago is shown; one loaded five hours ago fails the check,
        // and loadAd requests a replacement.
        if(!adInProgress && isAdAvailable()) {
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            // Attached before show so the callback receives the events of this showing.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
        else{
            loadAd();
    } }

}
