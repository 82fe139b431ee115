package app.ads.client;

import android.content.Context;

/** Stand-in for the Mobile Ads task that initialises on the second executor (see s2_2). */
public final class q2_2 extends p2_2 {
    public q2_2(s2_2 settings, Context context) {
        super(settings, context);
    }
}
