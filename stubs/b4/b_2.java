package b4;

/** Stand-in for the Mobile Ads load callback (see p3.AdStandIn): v(ad) loaded, t(error) failed. */
public abstract class b_2 {
    public void v(Object ad) {
    }

    public void t(p3.k_2 error) {
    }
}
