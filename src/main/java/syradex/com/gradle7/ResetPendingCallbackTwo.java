package syradex.com.gradle7;

/**
 * Callback that drops the second pending content, leaving the first one alone.
 */
public final class ResetPendingCallbackTwo extends androidx.activity.result.c_2 {

    public final mainreadingdownload.PendingHandlerTwo owner;

    public ResetPendingCallbackTwo(mainreadingdownload.PendingHandlerTwo owner) {
        this.owner= owner;
    }

    @Override
    public final void u() {
        // Only pendingContentTwo is reset here.
        owner.reading.pendingContentTwo = null;
    }
}
