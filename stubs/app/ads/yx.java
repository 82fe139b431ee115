package app.ads;

/** Stand-in for the Mobile Ads mediation adapter creator (see app.ads.client.s2_2). */
public final class yx {
}
