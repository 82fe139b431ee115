package u3;

/** Stand-in for the Mobile Ads OnInitializationCompleteListener (see app.ads.client.s2_2). */
public interface b_2 {
    void a();
}
