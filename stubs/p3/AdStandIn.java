package p3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

/**
 * Stand-in for Google Mobile Ads (play-services-ads, not served outside Google's repository): the
 * part its full-screen ads share. No ad is fetched or drawn. A load delivers an ad on the main
 * thread, or a "no fill" error while {@link #noFill} is set; show runs the callbacks in the order
 * the SDK does: shown, the reward where there is one, dismissed. An ad shown a second time only
 * reports that it failed to show.
 */
public abstract class AdStandIn {
    /** Set by a test to make every load fail. */
    public static boolean noFill;

    public c_2 callback;
    private boolean shown;

    /** Sets the full-screen content callback. */
    public void c(c_2 callback) {
        this.callback = callback;
    }

    protected static void load(final AdStandIn ad, final b4.b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    loadCallback.t(new k_2("No fill."));
                } else {
                    loadCallback.v(ad);
                }
            }
        });
    }

    protected void show(Activity activity, final n_2 reward) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    if (callback != null) callback.u();
                    return;
                }
                shown = true;
                if (callback != null) callback.w();
                if (reward != null) reward.h();
                if (callback != null) callback.s();
            }
        });
    }
}
