/*
 * Client binder proxy. y2 writes an ad value into a parcel from a0() and passes it with code 1 to
 * D1; e passes code 2 to x1 and reads a boolean reply.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.fi;
import app.ads.hi;

import app.ads.client.d4_2;
import app.ads.client.t1_2;

public final class PaidEventListenerProxy extends fi implements t1_2 {
    @Override
    public final boolean e() {
        final Parcel reply = this.x1(2, this.a0());
        // Any nonzero int counts as true; the reply is recycled after reading.
        final boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
    public PaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 0);
    }
    @Override
    public final void y2(final d4_2 adValue) {
        final Parcel data = this.a0();
        hi.c(data, adValue);
        this.D1(1, data);
    }
}
