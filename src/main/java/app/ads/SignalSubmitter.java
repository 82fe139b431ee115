/*
 * A task that, when executed, passes the context, the config's version string, the payload as text
 * and the ad unit to the shared reporter. All values are read at execute time, not at
 * construction.
 */
package app.ads;

import android.content.Context;

import app.core.AppCore;
import app.version.VersionInfo;

public final class SignalSubmitter implements Task {
    public final Context context;
    public final VersionInfo adConfig;
    public final ResponseInfo signals;
    public final RequestInfo extra;

    public SignalSubmitter(Context context, VersionInfo adConfig, ResponseInfo signals, RequestInfo extra) {
        this.context = context;
        this.adConfig = adConfig;
        this.signals = signals;
        this.extra = extra;
    }

    @Override
    public final void execute() {
        AppCore.instance.reporter.report(this.context, this.adConfig.versionString, this.signals.payload.toString(), this.extra.adUnit);
    }
}
