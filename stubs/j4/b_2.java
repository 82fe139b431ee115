package j4;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Mobile Ads RewardedAd (see p3.AdStandIn): b load, c set callback or show with a reward listener. */
public class b_2 extends p3.AdStandIn {
    public static void b(Context context, String adUnitId, p3.f_2 request, b4.b_2 loadCallback) {
        load(new b_2(), loadCallback);
    }

    public void c(Activity activity, p3.n_2 reward) {
        show(activity, reward);
    }
}
