/*
 * Scheduled thread pool fixed at a core size of three threads, made through the caller's
 * ThreadFactory; extra tasks wait in the queue instead of adding threads.
 */
package app.ads;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public final class BoundedScheduledExecutor extends ScheduledThreadPoolExecutor {
    public BoundedScheduledExecutor(ThreadFactory threadFactory) {
        super(3, threadFactory);
    }
}
