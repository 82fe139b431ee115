package app.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads flag registry (see app.ads.client.s2_2); no flag is switched on. */
public final class no {
    /** Whether initialisation may leave the calling thread. */
    public static final do_ S9 = new do_(Boolean.FALSE);

    public static void a(Context context) {
    }
}
