package syradex.com.gradle7;

import java.util.Map;

/**
 * Passes lifecycle events to owner; only ON_START is acted on, by calling onStart.
 */
public class   AppOpenManager_LifecycleAdapter   implements androidx.lifecycle.d_2 {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    public void a(androidx.lifecycle.g_2.b_2 onEvent, boolean anyEvent, androidx.lifecycle.q logger) {
        boolean hasLogger = logger != null;
        // Calls with anyEvent set are ignored.
        if (!anyEvent) {
            if (onEvent == androidx.lifecycle.g_2.b_2.ON_START) {
                if (hasLogger) {
                    // record the call and skip it if onStart was already delivered
                    Map calls = (Map) logger.t;
                    Integer previous = (Integer) calls.get("onStart");
                    // Bit 1 marks onStart as delivered, e.g. a stored 0 becomes 1 and onStart
                    // runs, while a stored 1 returns early.
                    int mask = previous != null ? previous : 0;
                    boolean alreadyCalled = (mask & 1) != 0;
                    calls.put("onStart", mask | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.owner.onStart();
            }
        }
    }
}
