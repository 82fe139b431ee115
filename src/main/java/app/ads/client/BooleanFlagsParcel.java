/*
 * Immutable Parcelable holding three booleans, built directly or copied in order from an options
 * object's a, b and c fields; CREATOR is the Parcelable.Creator used to read it back.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.a02;

import app.ads.client.r3_2;

public final class BooleanFlagsParcel extends v4.a {
    public static final Parcelable.Creator<BooleanFlagsParcel> CREATOR = new r3_2();
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    
    public BooleanFlagsParcel(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
    
    public BooleanFlagsParcel(p3.s_2 options) {
        this(options.a, options.b, options.c);
    }
    
    // Writes the three flags as fields 2 to 4 of one framed parcel object.
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int from a02.G is passed to a02.H after the field writes, so those two calls must
        // stay paired around them.
        final int start = a02.G(parcel, 20293);
        a02.r(parcel, 2, this.firstFlag);
        a02.r(parcel, 3, this.secondFlag);
        a02.r(parcel, 4, this.thirdFlag);
        a02.H(parcel, start);
    }
}
