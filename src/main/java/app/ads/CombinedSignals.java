/*
 * Provides a signal source with priority 47 whose combined future joins two already-completed null
 * futures with SignalPairJoin on the background executor.
 */
package app.ads;

import app.ads.client.AppSettings;
import app.concurrent.FutureValue;

public final class CombinedSignals implements SignalSource {
   public final ListenerPolicy signalsProvider;

   public CombinedSignals(ListenerPolicy signalsProvider) {
      this.signalsProvider = signalsProvider;
   }

   @Override
   public final int getPriority() {
      return 47;
   }

   @Override
   public final FutureValue combineFutures() {
      FutureValue first = FutureFactory.immediate((Object)null);
      if ((Boolean)AppSettings.current.flags.read(Flags.signalsFlag)) {
         first = FutureFactory.immediate((Object)null);
      }

      FutureValue second = FutureFactory.immediate((Object)null);
      FixedList futures = FixedList.copyOf(new FutureValue[] {first, second});
      // The fixed list keeps the futures in order, first then second, and SignalPairJoin receives
      // the same two futures to build the combined result.
      return new CombinedFuture(futures, true, BackgroundExecutor.INSTANCE, new SignalPairJoin(first, second));
   }
}
