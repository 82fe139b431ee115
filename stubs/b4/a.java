package b4;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Mobile Ads InterstitialAd (see p3.AdStandIn): b load, c set callback, e show. */
public class a extends p3.AdStandIn {
    public static void b(Context context, String adUnitId, p3.f_2 request, b_2 loadCallback) {
        load(new a(), loadCallback);
    }

    public void e(Activity activity) {
        show(activity, null);
    }
}
