package p3;

/** Stand-in for the Mobile Ads LoadAdError (see {@link AdStandIn}). */
public class k_2 {
    public final String message;

    public k_2(String message) {
        this.message = message;
    }
}
