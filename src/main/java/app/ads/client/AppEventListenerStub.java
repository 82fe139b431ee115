/*
 * Abstract binder stub that unpacks transaction 1 into a name and a data string for the subclass's
 * onAppEvent; other codes return false.
 */
package app.ads.client;

import android.os.Parcel;

import app.ads.gi;
import app.ads.hi;

public abstract class AppEventListenerStub extends gi implements AppEventListener {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }
    @Override
    public final boolean m4(final int code, final Parcel parcel, final Parcel reply) {
        if (code != 1) {
            return false;
        }
        // Reads must follow the caller's write order, name first, or the two strings swap.
        final String name = parcel.readString();
        final String data = parcel.readString();
        hi.b(parcel);
        this.onAppEvent(name, data);
        reply.writeNoException();
        return true;
    }
}
