/*
 * Immutable record of a timestamp in milliseconds, an enabled flag and a retry count; the
 * constructor takes the timestamp first.
 */
package app.ads;

public final class TimedState {
    public final boolean enabled;
    public final int retryCount;
    public final long timestampMillis;

    public TimedState(long timestampMillis, boolean enabled, int retryCount) {
        this.timestampMillis = timestampMillis;
        this.enabled = enabled;
        this.retryCount = retryCount;
    }
}
