/*
 * Dispatches process lifecycle events to AppOpenManager: only ON_START is forwarded, as a call to
 * onStart, while the any-event pass and every other event do nothing.
 */
package syradex.com.gradle7;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class   AppOpenManager_LifecycleAdapter   implements GeneratedAdapter {
    public final AppOpenManager owner;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    public void callMethods(LifecycleOwner source, Lifecycle.Event onEvent, boolean anyEvent, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!anyEvent) {
            if (onEvent == Lifecycle.Event.ON_START) {
                // Without a logger the call is made unconditionally.
                if (hasLogger) {
                    // record the call and skip it if onStart was already delivered
                    if (!logger.approveCall("onStart", 1)) {
                        return;
                    }
                }
                this.owner.onStart();
            }
        }
    }
}
