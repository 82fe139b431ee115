package app.ads;

import concurrent.ListenableFuture;

/** Chains each input onto the result of the stored future. */
public final class ChainedAsyncFunction implements AsyncTransform {
  public final ListenableFuture futureSource;

  public ChainedAsyncFunction(ListenableFuture futureSignal) {
    futureSource = futureSignal;
  }

  @Override
  public final ListenableFuture apply(Object pendingRequest) {
    // Chaining runs on the background executor, never on the caller's thread.
    return Futures.transformAsync(futureSource, new ChainedStep(this, pendingRequest, 0), AdExecutors.background);
  }
}
