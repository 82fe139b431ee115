package app.ads;

import callbacks.TaskCallback;

/**
 * Runnable that routes any Exception from execute to an optional callback.
 */
public abstract class CallbackTask implements Runnable {
    public final TaskCallback callback;

    public CallbackTask(TaskCallback callback) {
        this.callback = callback;
    }

    /**
     * Without a callback, failures are swallowed silently.
     */
    public CallbackTask() {
        this.callback = null;
    }

    /**
     * Executes the task. An exception thrown here is passed on to the callback, if there is one.
     */
    public abstract void execute();

    public final void notifyFailure(Exception tmp) 
    {
        if (this.callback != null) 
	{
            this.callback.fail(tmp);
        }
    }

    @Override
    public final void run() 
    {
        // Only Exception is caught; Errors still propagate out of run.
        try {
            execute();
        } catch (Exception tmp) 
	{
            notifyFailure(tmp);
        }
    }
}
