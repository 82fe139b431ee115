package app.ads.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/**
 * Stand-in for the Mobile Ads settings manager that MobileAds.initialize runs through (see
 * ads.AdStandIn). Initialising connects to no service: it marks the SDK ready and calls the
 * listeners that wait for it.
 */
public final class s2_2 {
    private static s2_2 instance;

    /** Lock over b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialisation to end. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialisation under way. */
    public boolean c;
    /** Initialisation done. */
    public boolean d;
    /** Lock held while initialising. */
    public final Object e = new Object();
    /** The ads service. */
    public Service f;
    /** The request configuration. */
    public final Object g = new Object();

    public static synchronized s2_2 c() {
        if (instance == null) {
            instance = new s2_2();
        }
        return instance;
    }

    /** Connects to the ads service. */
    public void a(Context context) {
        f = new Service();
    }

    /** Called when initialisation has already ended: nothing is waiting. */
    public void b() {
    }

    /** Initialises and tells the waiting listeners. */
    public void e(Context context) {
        ArrayList<OnInitializationCompleteListener> done;
        synchronized (a) {
            c = false;
            d = true;
            done = new ArrayList<>(b);
            b.clear();
        }
        for (OnInitializationCompleteListener listener : done) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }

    public static final class Service {
        public r2_2 initCallback;
        public app.ads.yx adapterCreator;

        public void P2(r2_2 callback) {
            initCallback = callback;
        }

        public void M0(app.ads.yx creator) {
            adapterCreator = creator;
        }
    }
}
