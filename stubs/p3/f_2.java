package p3;

/** Stand-in for the Mobile Ads AdRequest (see {@link AdStandIn}); a has the role of its Builder. */
public class f_2 {
    public f_2(a builder) {
    }

    public static class a {
    }
}
