/*
 * Binder interface delivering a named app event and its data string.
 */
package app.ads.client;

import android.os.IInterface;

public interface AppEventListener extends IInterface {
    void onAppEvent(final String name, final String data);
}
