/*
 * Writes stored carrier, count and network values into a Bundle passed as target. Optional values
 * are skipped when they hold their "absent" form. The network state and metered flag go two levels
 * down, under "device" and then "network", with each nested bundle fetched or made through
 * BundleUtils.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

public final class BundleSignalFiller implements SignalWriter {

    public final String carrier;

    public final int count;

    public final int mode;

    public final int flags;

    public final boolean meteredFlag;

    public final int networkState;

    public BundleSignalFiller(String carrier, int count, int mode, int flags, boolean meteredFlag, int networkState) {
        this.carrier = carrier;
        this.count = count;
        this.mode = mode;
        this.flags = flags;
        this.meteredFlag = meteredFlag;
        this.networkState = networkState;
    }

    @Override
    public final void populate(Object target) {
        Bundle bundle = (Bundle) target;
        // TextUtils.isEmpty is true for both null and empty text, so either leaves "carrier" out.
        BundleUtils.putStringIf(bundle, "carrier", this.carrier, !TextUtils.isEmpty(this.carrier));
        // -2 means no count is available
        BundleUtils.putIntIf(bundle, "cnt", this.count, this.count != -2);
        bundle.putInt("", this.mode);
        bundle.putInt("", this.flags);
        Bundle nested = BundleUtils.getOrCreateBundle(bundle, "device");
        // The nested bundle is stored back under its key, so it is present in the parent before
        // fields are written into it.
        bundle.putBundle("device", nested);
        Bundle network = BundleUtils.getOrCreateBundle(nested, "network");
        nested.putBundle("network", network);
        network.putInt("active_network_state", this.networkState);
        network.putBoolean("active_network_metered", this.meteredFlag);
    }
}
