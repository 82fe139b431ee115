/*
 * On each event, if the eventRefreshEnabled flag is set, asks the provider to refresh and routes
 * any Throwable to TopicsErrorHandler on the callback executor.
 */
package app.ads;

import app.ads.client.AppSettings;

import java.util.Map;

public final class AdEventListener implements EventHandler {

    public final RefreshableSource provider;

    public AdEventListener(RefreshableSource provider) {
        this.provider = provider;
    }

    @Override
    public final void handleEvent(Map map) {
        if (!(Boolean) AppSettings.instance.flags.get(Flags.eventRefreshEnabled)) {
            return;
        }
        // The map's contents are not read, and the resulting future is not kept.
        AsyncFutures.catchingAsync(FluentFutures.from(this.provider.refresh(true)), Throwable.class, TopicsErrorHandler.INSTANCE, BackgroundExecutor.callbackExecutor);
    }
}
