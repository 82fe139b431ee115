package app.ads;

/** Stand-in for the Mobile Ads flags that pick an executor for initialisation (see no). */
public final class bq {
    public static final do_ a = new do_(Boolean.FALSE);
    public static final do_ b = new do_(Boolean.FALSE);
}
