package app.ads;

/** Stand-in for a Mobile Ads feature flag (see app.ads.client.s2_2): e() is its value. */
public final class do_ {
    public final Object value;

    public do_(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
