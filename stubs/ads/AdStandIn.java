package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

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

    public FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <AdT extends AdStandIn> void load(final AdT ad, final AdLoadCallback<AdT> loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (noFill) {
                    loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
                } else {
                    loadCallback.onAdLoaded(ad);
                }
            }
        });
    }

    protected void present(Activity activity, final OnUserEarnedRewardListener reward) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shown) {
                    if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
                    return;
                }
                shown = true;
                if (callback != null) callback.onAdShowedFullScreenContent();
                // This reward has no amount or type, unlike the SDK's RewardItem, which reports
                // both.
                if (reward != null) reward.onUserEarnedReward(new RewardItem() {
                });
                if (callback != null) callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
