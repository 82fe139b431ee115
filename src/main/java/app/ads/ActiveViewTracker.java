/*
 * Tracks one active-view unit by registering two message handlers on a shared channel and
 * recording the unit. attach queues the "/updateActiveView" handler and then the
 * "/untrackActiveViewUnit" handler onto the channel's pending future, so they are registered in
 * that order. Both handlers are built at field initialisation with a reference to this tracker, so
 * trackedUnit stays null until attach runs. matchesHash lets callers check that an incoming
 * message map names this tracker.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ActiveViewTracker {
    public final String expectedHash;
    public final MessageChannel messenger;
    public final Executor executor;
    public ActiveViewUnit trackedUnit;
    public final AdEventListener2 updateHandler = new AdEventListener2(this);
    public final UntrackActiveViewListener untrackHandler = new UntrackActiveViewListener(this);

    public ActiveViewTracker(String expectedHash, MessageChannel messenger, Executor executor) {
        this.expectedHash = expectedHash;
        this.messenger = messenger;
        this.executor = executor;
    }

    /**
     * Each registration is chained onto the current messenger.pending and the result replaces it,
     * so the second registration runs only after the first.
     */
    public final void attach(ActiveViewUnit trackedUnit) {
        this.messenger.ensureOpen();
        this.messenger.pending = AsyncFutures.transformAsync(this.messenger.pending, new HandlerRegistration("/updateActiveView", this.updateHandler), BackgroundExecutor.messageExecutor);
        this.messenger.ensureOpen();
        this.messenger.pending = AsyncFutures.transformAsync(this.messenger.pending, new HandlerRegistration("/untrackActiveViewUnit", this.untrackHandler), BackgroundExecutor.messageExecutor);
        this.trackedUnit = trackedUnit;
    }

    /**
     * Returns true only when the map's "hashCode" entry is non-empty and equal to expectedHash.
     * For example, with expectedHash "a1" the map {"hashCode":"a1"} matches, while a null map or a
     * missing entry gives false.
     */
    public static boolean matchesHash(ActiveViewTracker tracker, Map map) {
        if (map != null) {
            String hash = (String) map.get("hashCode");
            if (!TextUtils.isEmpty(hash) && hash.equals(tracker.expectedHash)) {
                return true;
            }
        }
        return false;
    }
}
