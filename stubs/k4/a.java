package k4;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Mobile Ads RewardedInterstitialAd (see p3.AdStandIn): b load, c set callback,
 * d show with a reward listener.
 */
public class a extends p3.AdStandIn {
    public static void b(Context context, String adUnitId, p3.f_2 request, b4.b_2 loadCallback) {
        load(new a(), loadCallback);
    }

    public void d(Activity activity, p3.n_2 reward) {
        show(activity, reward);
    }
}
