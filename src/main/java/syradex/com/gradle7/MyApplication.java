/*
 * At process start, registers an empty InitListener and starts the ads SDK, then creates the
 * AppOpenManager that shows app-open ads. The start-up work runs only when this call claims it
 * under the settings lock. It then picks a background executor or the calling thread depending on
 * runtime flags.
 */
package syradex.com.gradle7;

import android.app.Application;
import android.os.RemoteException;

import app.ads.bq;
import app.ads.do_;
import app.ads.no;
import app.ads.yx;

import java.util.Objects;

import app.ads.client.p2_2;
import app.ads.client.q2_2;
import app.ads.client.r2_2;
import app.ads.client.s2_2;

/**
 * Application that starts the ads SDK and the {@link AppOpenManager}.
 */
public class MyApplication extends Application {

    /**
     * Static, so the manager created in onCreate stays reachable for the life of the process.
     */
    public static AppOpenManager appOpenManager;

    /** The novels server: catalogue, banner, updates and novel files. Runs point it elsewhere. */
    public static String server = "https://www.novels-download.example/";


    public void onCreate() {
        super.onCreate();
        InitListener listener = new InitListener();
        s2_2 settings = s2_2.c();
        boolean initializeNow = false;
        synchronized (settings.a) {
            // Only the branch that finds both c and d false sets initializeNow; c is set inside
            // the same lock, so a caller taking the lock next sees it set and only queues its
            // listener.
            if (settings.c) {
                settings.b.add(listener);
            } else if (!settings.d) {
                settings.c = true;
                settings.b.add(listener);
                initializeNow = true;
            } else {
                settings.b();
            }
        }

        if (initializeNow) {
            // The start-up work holds a second lock, so other callers can still queue listeners on
            // the first one meanwhile.
            synchronized (settings.e) {
                try {
                    // the calls below may raise RemoteException
                    if (false) {
                        throw (RemoteException) null;
                    }
                    settings.a(this);
                    settings.f.P2(new r2_2(settings));
                    settings.f.M0(new yx());
                    Objects.requireNonNull(settings.g);
                    Objects.requireNonNull(settings.g);
                } catch (RemoteException e) {
                    a4.l_2.h("MobileAdsSettingManager initialization failed", e);
                }
                no.a(this);
                do_ flag = no.S9;
                // If neither executor condition holds, the start-up runs synchronously inside
                // onCreate.
                if ((Boolean) bq.a.e() && (Boolean) w3.r_2.d.c.a(flag)) {
                    a4.l_2.b("Initializing on bg thread");
                    a4.c_2.a.execute(new p2_2(settings, this));
                } else if ((Boolean) bq.b.e() && (Boolean) w3.r_2.d.c.a(flag)) {
                    a4.c_2.b.execute(new q2_2(settings, this));
                } else {
                    a4.l_2.b("Initializing on calling thread");
                    settings.e(this);
                }
            }
        }

        // Initiate the App Open Ad Manager
        appOpenManager = new AppOpenManager(this);
    }

}
