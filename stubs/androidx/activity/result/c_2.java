package androidx.activity.result;

/**
 * Stand-in for the Mobile Ads FullScreenContentCallback (see p3.AdStandIn): s() dismissed,
 * u() failed to show, w() shown.
 */
public abstract class c_2 {
    public void s() {
    }

    public void u() {
    }

    public void w() {
    }
}
