package app.ads.client;

/** Stand-in for the Mobile Ads initialisation callback handed to the ads service (see s2_2). */
public final class r2_2 {
    public final s2_2 settings;

    public r2_2(s2_2 settings) {
        this.settings = settings;
    }
}
