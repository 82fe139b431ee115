package syradex.com.gradle7;

/**
 * Callback that drops the first pending content held by the reading screen.
 */
public final class ResetPendingCallback extends androidx.activity.result.c_2 {

    public final mainreadingdownload.PendingHandler owner;

    public ResetPendingCallback(mainreadingdownload.PendingHandler owner) {
        this.owner= owner;
    }

    @Override
    public final void u() {
        // Clearing to null keeps the same content from being used a second time.
        owner.reading.pendingContent = null;
    }
}
