/*
 * Forwards each ad result by wrapping it in a ResultTask and handing it, together with the shared
 * callbacksReference, to Utils.ifPresent.
 */
package app.ads;

import app.ads.client.AdResult;
import app.common.Utils;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHolder implements ResultListener {
    public final AtomicReference callbacksReference = new AtomicReference();

    @Override
    public final void onResult(AdResult result) {
        Utils.ifPresent(this.callbacksReference, new ResultTask(result, 13));
    }
}
