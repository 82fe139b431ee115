package r3;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Mobile Ads AppOpenAd (see p3.AdStandIn): b load, c set callback, d show. */
public class a extends p3.AdStandIn {
    public static void b(Context context, String adUnitId, p3.f_2 request, a_2 loadCallback) {
        load(new a(), loadCallback);
    }

    public void d(Activity activity) {
        show(activity, null);
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public abstract static class a_2 extends b4.b_2 {
    }
}
