/*
 * Callable that runs one of three jobs, chosen by taskType: 0 opens the writable ad database, 1
 * builds a SignalResult from the signal store's cache and state, and any other value reads a
 * preferences Bundle into a PrefsSignal. Each case casts target, so the target's type must match
 * the task type.
 */
package app.ads;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.ads.client.AppSettings;
import app.ads2.PrefsBundleReader;
import v3.AppCore;

public final class TaskCallable
  implements Callable
{
  public final int taskType;
  public final Object target;
  
  public TaskCallable(Object target, int taskType)
  {
    this.taskType = taskType;
    this.target = target;
  }
  
  @Override
  public final Object call()
  {
    switch (taskType)
    {
    case 0: 
      return ((AdDatabaseHelper) target).getWritableDatabase();
    case 1: 
    {
      SignalTaskSource source = (SignalTaskSource) target;
      SignalStore store = source.store;
      String signals;
      synchronized (store)
      {
        BooleanFlag cacheFlag = Flags.SIGNAL_CACHE_ENABLED;
        // Cached signals are used only when the flag is on and the store enables caching;
        // otherwise the result carries an empty string.
        if ((Boolean) AppSettings.INSTANCE.flagValues.get(cacheFlag) && store.isCacheEnabled())
        {
          // The expiry is kept in whole seconds, so the current time is divided by 1000 before
          // comparing. Resetting it to Long.MAX_VALUE keeps a cleared entry from expiring again
          // until a new expiry is stored.
          long expiry = store.cacheExpirySeconds;
          Objects.requireNonNull(AppCore.INSTANCE.clock);
          // Expired cache is cleared and reported as empty
          if (expiry < System.currentTimeMillis() / 1000L)
          {
            store.cachedSignals = "{}";
            store.cacheExpirySeconds = Long.MAX_VALUE;
            signals = "";
          }
          else if (!store.cachedSignals.equals("{}"))
          {
            signals = store.cachedSignals;
          }
          else
          {
            signals = "";
          }
        }
        else
        {
          signals = "";
        }
      }
      boolean active;
      // active is read under a second lock on the store, so signals and active are not one atomic
      // snapshot.
      synchronized (store)
      {
        active = store.active;
      }
      boolean statusActive = AppCore.INSTANCE.statusMonitor.isActive();
      SignalStore currentStore = source.store;
      boolean hasPending = currentStore.pendingRequest != null;
      boolean ready = currentStore.isReady();
      return new SignalResult(signals, active, statusActive, hasPending, ready);
    }
    default: 
    {
      PrefsSignalSource source = (PrefsSignalSource) target;
      Objects.requireNonNull(source);
      StringFlag keysFlag = Flags.SIGNAL_BUNDLE_KEYS;
      String keys = (String) AppSettings.INSTANCE.flagValues.get(keysFlag);
      Bundle bundle = PrefsBundleReader.readBundle(source.context, keys);
      // An empty Bundle yields null instead of a signal.
      if (bundle.isEmpty()) {
        return null;
      }
      return new PrefsSignal(bundle, 0);
    }
    }
  }
}
