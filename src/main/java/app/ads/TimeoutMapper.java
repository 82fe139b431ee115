/*
 * Stateless failure mapper: a TimeoutException becomes TimeoutOutcome and any other failure
 * becomes FailureOutcome, each returned through AsyncFutures.immediateFuture.
 */
package app.ads;

import java.util.concurrent.TimeoutException;

public final class TimeoutMapper implements AsyncTransform {
    public static final TimeoutMapper INSTANCE = new TimeoutMapper();

    @Override
    public final w6.a mapFailure(Object obj) {
        return AsyncFutures.immediateFuture(obj instanceof TimeoutException ? TimeoutOutcome.INSTANCE : FailureOutcome.INSTANCE);
    }
}
