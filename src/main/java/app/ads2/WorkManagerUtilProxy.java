/*
 * Client-side Binder proxy for a remote work-manager utility service. Each method writes the
 * wrapped object and its arguments into a Parcel from the base class and sends it under a fixed
 * transaction code, and the two methods that return a value read a single int reply as a boolean.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;

import app.ads.BaseProxy;
import app.ads.ParcelHelper;

import work.WorkRequestData;

import wrappers.WrappedObject;

public final class WorkManagerUtilProxy extends BaseProxy implements WorkManagerUtilService {
    public WorkManagerUtilProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil", 0);
    }

    @Override
    public final void initialize(WrappedObject wrapper) {
        Parcel data = obtainData();

        ParcelHelper.writeInterface(data, wrapper);
        // Code 2 is sent without a reply, so nothing is read back.
        transactNoReply(2, data);
    }

    @Override
    public final boolean checkWorkStatus(WrappedObject wrapper, String first, String second) {
        Parcel data = obtainData();

        ParcelHelper.writeInterface(data, wrapper);
        data.writeString(first);
        data.writeString(second);
        Parcel reply = transactWithReply(1, data);
        // Any nonzero int in the reply means true, so 1 gives true and 0 gives false; the reply is
        // recycled after reading.
        boolean result = reply.readInt() != 0;

        reply.recycle();
        return result;
    }

    @Override
    public final boolean scheduleWork(WrappedObject wrapper, WorkRequestData request) {
        Parcel data = this.obtainData();

        ParcelHelper.writeInterface(data, wrapper);
        ParcelHelper.writeParcelable(data, request);
        // Code 3 carries the wrapper and the work request and waits for the reply.
        Parcel reply = this.transactWithReply(3, data);
        boolean result = reply.readInt() != 0;

        reply.recycle();
        return result;
    }
}
