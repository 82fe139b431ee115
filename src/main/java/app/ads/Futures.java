package app.ads;

import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.client.DispatchRunnable;
import blocking.Waits;
import concurrent.ListenableFuture;

/**
 * Static utility methods pertaining to the {@link ListenableFuture} interface.
 */
public final class Futures extends FuturesBase {

  /**
   * Creates a future whose value is a list containing the values of all the input futures, in
   * the order of the input.
   */
  public static ListCombinerFuture allAsList(Iterable futures) {
    // Fails fast on null before copying, so no future is built.
    Objects.requireNonNull(futures);
    // Takes a snapshot, so later changes to the caller's collection are not seen.
    FrozenList list = FrozenList.copyOf((Collection) futures);
    return new ListCombinerFuture(true, list);
  }

  /**
   * Creates a future whose value is a list containing the values of all the input futures, in
   * the order of the input.
   */
  public static ListenableFuture nonCancellingAllAsList(Iterable futures) {
    return new NonCancellingListFuture(FrozenList.copyOf((Collection) futures), true);
  }

  /** Returns a future that recovers from a failure of the given type with the fallback. */
  public static ListenableFuture catching(
      ListenableFuture input, Class exceptionType, SyncFunction fallback, Executor executor) {
    CatchingFuture future = new CatchingFuture(input, exceptionType, fallback);
    // If the executor rejects the listener, the rejection fails the returned future instead of
    // being lost.
    input.addListener(future, FuturesBase.rejectionPropagatingExecutor(executor, future));
    return future;
  }

  /** Returns a future that recovers from a failure of the given type with the async fallback. */
  public static ListenableFuture catchingAsync(
      ListenableFuture input, Class exceptionType, AsyncTransform fallback, Executor executor) {
    AsyncCatchingFuture future = new AsyncCatchingFuture(input, exceptionType, fallback);
    input.addListener(future, FuturesBase.rejectionPropagatingExecutor(executor, future));
    return future;
  }

  /**
   * Creates a future which has its exception set immediately upon construction.
   */
  public static ListenableFuture immediateFailedFuture(Throwable throwable) {
    // A null cause is refused here rather than surfacing later in get().
    Objects.requireNonNull(throwable);
    return new FailedFuture(throwable);
  }

  /**
   * Creates a future which has its value set immediately upon construction.
   */
  public static ListenableFuture immediateFuture(Object value) {
    // Null values share one constant instance instead of allocating a new future.
    if (value == null) {
      return ImmediateFuture.NULL;
    }
    return new ImmediateFuture(value);
  }

  /**
   * Submits an async callable to an {@link Executor} and returns a future that represents that
   * task.
   *
   * @param callable The callable to submit to the executor
   * @param executor The executor to submit to
   */
  public static ListenableFuture submitAsync(AsyncSupplier callable, Executor executor) {
    // The returned future is also the task, so it completes when the supplier's future does.
    AsyncSupplierFuture task = new AsyncSupplierFuture(callable);
    executor.execute(task);
    return task;
  }

  /** Returns a future whose result is the function applied to the result of the input future. */
  public static ListenableFuture transform(
      ListenableFuture input, SyncFunction function, Executor executor) {
    TransformFuture future = new TransformFuture(input, function);
    // The listener is registered after construction so the output exists before the input can
    // complete.
    input.addListener(future, FuturesBase.rejectionPropagatingExecutor(executor, future));
    return future;
  }

  /**
   * Returns a future whose result is asynchronously derived from the result of the given future.
   *
   * @param future The future to transform
   * @param function A function to transform the result of the input future to the result of the
   *     output future
   * @param executor Executor to run the function in.
   */
  public static ListenableFuture transformAsync(
      ListenableFuture future, AsyncTransform function, Executor executor) {
    // Checked up front because the executor is only used later, once the input finishes.
    Objects.requireNonNull(executor);
    AsyncTransformFuture output = new AsyncTransformFuture(future, function);
    future.addListener(output, FuturesBase.rejectionPropagatingExecutor(executor, output));
    return output;
  }

  /**
   * Returns a future that delegates to another but will finish early if the specified duration
   * expires.
   *
   * @param delegate The future to delegate to.
   * @param time when to time out the future
   * @param unit the time unit for the time parameter
   * @param scheduledExecutor The executor service to enforce the timeout.
   */
  public static ListenableFuture withTimeout(ListenableFuture delegate,
                                             long time, TimeUnit unit,
                                             ScheduledExecutorService scheduledExecutor) {
    // A future that is already done is returned as is, with no timer scheduled.
    if (delegate.isDone()) {
      return delegate;
    }
    TimeoutFuture timeoutFuture = new TimeoutFuture(delegate);
    TimeoutFire timeoutTask = new TimeoutFire(timeoutFuture);
    // The timer is stored before the listener is added, so an early completion can find it.
    timeoutFuture.timer = scheduledExecutor.schedule(timeoutTask, time, unit);

    // Runs on the completing thread, so the timeout task sees completion without an extra thread
    // hop.
    delegate.addListener(timeoutTask, SameThreadExecutor.INSTANCE);
    return timeoutFuture;
  }

  /** Returns the result of a future that must already be done. */
  public static Object getDoneUnchecked(Future future) throws ExecutionException {
    // Refuses to block: a pending future is a caller error, not something to wait for.
    if (!future.isDone()) {
      throw new IllegalStateException(Messages.format("Future was expected to be done: %s", future));
    }
    return Waits.getUninterruptibly(future);
  }

  /**
   * Returns the result of calling {@link Future#get()} uninterruptibly, wrapping a failure in an
   * unchecked exception, or in an error if the cause is an {@link Error}.
   */
  public static Object getUnchecked(Future future) {
    try {
      return Waits.getUninterruptibly(future);
    } catch (ExecutionException e) {
      Throwable cause = e.getCause();
      // Errors are wrapped in an error type so they are not turned into ordinary unchecked
      // exceptions.
      if (cause instanceof Error) {
        throw new ExecutionFailure((Error) cause);
      }
      throw new UncheckedExecutionFailure(cause);
    }
  }

  /**
   * Runs the callback on executor once the future completes; 13 selects the dispatch mode.
   */
  public static void addCallback(
      ListenableFuture future, ResultCallback callback, Executor executor) {
    Objects.requireNonNull(callback);
    future.addListener(new DispatchRunnable(future, callback, 13), executor);
  }
}
