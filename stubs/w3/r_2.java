package w3;

/** Stand-in for the Mobile Ads flag reader (see app.ads.no): d.c.a(flag) is the flag's value. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(app.ads.do_ flag) {
            return flag.e();
        }
    }
}
