/*
 * Adds no state or behaviour of its own and passes all seven constructor arguments unchanged to
 * BaseAdLoaderFactory.
 */
package app.ads;

import android.content.Context;

import app.version.VersionInfo;

import java.util.concurrent.Executor;

public final class ActiveViewTrackerCreator extends BaseAdLoaderFactory {

    public ActiveViewTrackerCreator(Context context, Executor executor, HandleSource handle, LocationProvider gps, ButtonHandler button,
                                    TrackedView trackedView, VersionInfo signals) {
        super(context, executor, handle, gps, button, trackedView, signals);
    }
}
