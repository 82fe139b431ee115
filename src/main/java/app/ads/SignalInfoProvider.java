package app.ads;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.client.AppSettings;
import app.ads.identifier.IdentifierClient;
import app.concurrent.AsyncResult;
import app.signals.SignalSnapshot;

// Provides identifier signals, falling back to an empty result when disabled or unavailable.
public final  class SignalInfoProvider implements SignalProvider {
    public IdentifierClient identifierClient;
    public final Context context;
    public final TaskScheduler executor;
    public final ScheduledExecutorService scheduler;
    public final ListenerPolicy listenerExecutor;

    public SignalInfoProvider(Context context, TaskScheduler executor, ScheduledExecutorService scheduler,
                                        ListenerPolicy listenerExecutor) {
        // The own client exists only without the shared cache; without it, signals come from the
        // shared cache.
        if (!(Boolean) AppSettings.instance.flagValues.get(Flags.useSharedSignalCache)) {
            this.identifierClient = new IdentifierClient(context);
        }
        this.context = context;
        this.executor = executor;
        this.scheduler = scheduler;
        this.listenerExecutor = listenerExecutor;
    }

    @Override
    public final int getVersion() {
        return 11;
    }

    @Override
    public final AsyncResult getSignals() {
        // If signals are disabled, return empty result
        if (!(Boolean) AppSettings.instance.flagValues.get(Flags.identifierSignalsEnabled) ||
                (Boolean) AppSettings.instance.flagValues.get(Flags.identifierSignalsDisabled)) {
            // Disabled signals resolve at once with an empty result and -1, without touching
            // either identifier source.
            return FutureUtils.immediate(new EmptySignalResult(null, -1));
        }

        if (!(Boolean) AppSettings.instance.flagValues.get(Flags.identifierNullCheckEnabled) && identifierClient != null) {
            // When the null check is off, the own client's result is not tested for null, and
            // failures map through SignalFallback on the background pool.
            AsyncResult adIdFuture = FutureAdapter.from(identifierClient.fetch());
            return FutureUtils.transform(adIdFuture, SignalFallback.INSTANCE, BackgroundExecutor.pool);
        }

        // Take the snapshot from the shared cache or from the own client
        SignalSnapshot clientSignals;
        if (identifierClient == null || (Boolean) AppSettings.instance.flagValues.get(Flags.useSharedSignalCache)) {
            // The cache is initialized before its snapshot is read under its lock, so the snapshot
            // is read consistently.
            SignalCache.init(context, false);
            synchronized (SignalCache.lock) {
                clientSignals = SignalCache.snapshot;
            }
        } else {
            clientSignals = identifierClient.fetch();
        }

        // A missing snapshot gives the same empty result as disabled signals.
        if (clientSignals == null) {
            return FutureUtils.immediate(new EmptySignalResult(null, -1));
        }

        AsyncResult signalFuture = FutureAdapter.from(clientSignals);
        AsyncResult mappedFuture = FutureUtils.chain(signalFuture, SignalMapper.INSTANCE, BackgroundExecutor.pool);

        // Without the timeout flag the mapped future may wait indefinitely; with it, the wait is
        // bounded by the configured milliseconds.
        if ((Boolean) AppSettings.instance.flagValues.get(Flags.identifierTimeoutEnabled)) {
            mappedFuture = FutureUtils.withTimeout(mappedFuture,
                    (Long) AppSettings.instance.flagValues.get(Flags.identifierTimeoutMillis), TimeUnit.MILLISECONDS, scheduler);
        }

        // Any Exception from mapping or the timeout goes to RetryFunction with this provider and
        // the argument 1, run on listenerExecutor.
        return FutureUtils.catching(mappedFuture, Exception.class,
                new RetryFunction(this, 1), listenerExecutor);
    }
}
