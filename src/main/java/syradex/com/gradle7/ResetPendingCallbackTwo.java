package syradex.com.gradle7;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback that drops the second pending content, leaving the first one alone.
 */
public final class ResetPendingCallbackTwo extends FullScreenContentCallback {

    public final mainreadingdownload.PendingHandlerTwo owner;

    public ResetPendingCallbackTwo(mainreadingdownload.PendingHandlerTwo owner) {
        this.owner= owner;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only pendingContentTwo is reset here.
        owner.reading.pendingContentTwo = null;
    }
}
