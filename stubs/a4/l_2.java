package a4;

import android.util.Log;

/** Stand-in for the Mobile Ads logger: b informs, h reports an error. */
public final class l_2 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
