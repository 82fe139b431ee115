package app.ads.client;

import android.content.Context;

/** Stand-in for the Mobile Ads task that initialises on a background thread (see s2_2). */
public class p2_2 implements Runnable {
    public final s2_2 settings;
    public final Context context;

    public p2_2(s2_2 settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.e(context);
    }
}
