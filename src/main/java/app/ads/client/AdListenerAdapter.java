/*
 * Forwards three callbacks to the held listener: d to a(), f to c() and h to b(). C2 and g do no
 * forwarding.
 */
package app.ads.client;

import java.util.Objects;

import app.ads.client.f2_2;

public final class AdListenerAdapter extends f2_2 {
    public final p3.r_2.a listener;
    public AdListenerAdapter(final p3.r_2.a listener) {
        this.listener = listener;
    }
    @Override
    public final void C2(final boolean flag) {
        // Only throws NullPointerException for a null listener; the flag is ignored.
        Objects.requireNonNull(this.listener);
    }
    @Override
    public final void d() {
        this.listener.a();
    }
    @Override
    public final void f() {
        this.listener.c();
    }
    @Override
    public final void g() {
        Objects.requireNonNull(this.listener);
    }
    @Override
    public final void h() {
        this.listener.b();
    }
}
