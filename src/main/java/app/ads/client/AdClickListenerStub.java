/*
 * Binder stub for a click-listener interface: transaction code 1 runs b(), which calls x() on the
 * wrapped listener, then writes an empty no-exception reply.
 */
package app.ads.client;

import android.os.Parcel;

import app.ads.gi;

import app.ads.client.a;
import app.ads.client.u_2;

public final class AdClickListenerStub extends gi implements u_2 {
    public final a listener;
    public AdClickListenerStub(final a listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }
    @Override
    public final void b() {
        this.listener.x();
    }
    @Override
    public final boolean m4(final int code, final Parcel parcel, final Parcel reply) {
        // Other codes return false, leaving the transaction unhandled here.
        if (code != 1) {
            return false;
        }
        this.b();
        reply.writeNoException();
        return true;
    }
}
