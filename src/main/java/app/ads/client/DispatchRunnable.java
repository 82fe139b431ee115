/*
 * Bundles many unrelated deferred jobs into one Runnable type. The kind field picks a branch of
 * run, and that branch casts first and second to the types it expects, so pairing a kind with
 * other argument types fails with ClassCastException when run executes. Kinds 0 to 17 have their
 * own branches, and any other kind falls into the default, which installs a connected service.
 * Kind 8 hands its pair on as a TaskRunnable of kind 4, and toString gives custom text only for
 * kind 13.
 */
package app.ads.client;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbtg;

import app.ads.cm2;
import app.ads.el2;
import app.ads.fu;
import app.ads.id0;
import app.ads.j0_2;
import app.ads.j51;
import app.ads.kw;
import app.ads.mh0;
import app.ads.no;
import app.ads.oh1;
import app.ads.ow;
import app.ads.pk2;
import app.ads.px1;
import app.ads.qm0;
import app.ads.r60;
import app.ads.rw1;
import app.ads.s10;
import app.ads.t60;
import app.ads.tw1;
import app.ads.vg1;
import app.ads.wv;
import app.ads.ww0;
import app.ads.xi2;
import app.ads.xv0;
import app.ads.zf;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import o5.a6_2;
import o5.h5_2;
import o5.i5_2;
import o5.j6_2;
import o5.n4_2;

import app.ads.client.n2_2;
import app.ads.client.r_2;
import app.ads.client.s2_2;

import app.ads2.h1_2;
import app.ads2.q0_2;

// Runs one of several deferred tasks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; read by both run and toString.
     */
    public final int kind;
    /**
     * Untyped branch arguments; only the casts in run check them, and some branches ignore one of
     * them.
     */
    public final Object first;
    public final Object second;
    /**
     * Stores the arguments in the given order, unlike the marker overload below.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    // The marker only selects this overload; the two objects are stored in swapped order.
    public DispatchRunnable(Object second, Object first, int kind, androidx.recyclerview.widget.b_2 marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Shorthand for kind 0, with the service as first and the context as second.
     */
    public DispatchRunnable(s2_2 service, Context context) {
        this.kind = 0;
        this.first = service;
        this.second = context;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final s2_2 service = (s2_2) this.first;
                final Context context = (Context) this.second;
                // Holding the service's e object as a lock serializes this call with any other
                // code synchronized on it.
                synchronized (service.e) {
                    service.e(context);
                }
                break;
            }
            case 1: {
                final g4.a tagging = (g4.a) this.first;
                final String url = (String) this.second;
                Objects.requireNonNull(tagging);
                // If appending the signal throws below, this parsed URI is what gets recorded.
                Uri uri = Uri.parse(url);
                try {
                    // The d appender is used only when the no.Ia flag is true and d is non-null;
                    // every other case uses c.
                    if (((Boolean) r_2.d.c.a(no.Ia)).booleanValue()) {
                        final oh1 signalAppender = tagging.d;
                        if (signalAppender != null) {
                            uri = signalAppender.a(uri, tagging.a_4, tagging.b, null);
                        }
                        else {
                            uri = tagging.c.a(uri, tagging.a_4, tagging.b, null);
                        }
                    }
                    else {
                        uri = tagging.c.a(uri, tagging.a_4, tagging.b, null);
                    }
                }
                catch (final zf ex) {
                    // A zf failure is logged and reported but does not stop the click being
                    // recorded.
                    a4.l_2.c("Failed to append the click signal to URL: ", ex);
                    v3.r_2.C.g.g(ex, "TaggingLibraryJsInterface.recordClick");
                }
                tagging.i.a(uri.toString(), null);
                break;
            }
            case 2: {
                final p3.j_2 adView = (p3.j_2) this.first;
                final p3.f_2 request = (p3.f_2) this.second;
                try {
                    // An IllegalStateException from loading is reported against the view's context
                    // instead of escaping run.
                    adView.s.d(request.a);
                }
                catch (final IllegalStateException ex) {
                    s10.b(adView.getContext()).d(ex, "BaseAdView.loadAd");
                }
                break;
            }
            case 3: {
                final j0_2 listener = (j0_2) this.first;
                final Exception error = (Exception) this.second;
                Objects.requireNonNull(listener);
                // Cases 3 and 14 share this path to the collector and differ only in the event
                // code given to j, 1030 or 1029, and in the wrapper built around the error.
                final el2 collector = (el2) ((xi2) listener.b).s.p;
                final pk2 event = collector.D();
                collector.j(event, 1030, new q0_2(event, error, 9));
                break;
            }
            case 4: {
                // Propagates cancellation one way: once the t60 is cancelled, the second future is
                // cancelled with interruption allowed.
                if (((t60) this.first).isCancelled()) {
                    ((Future) this.second).cancel(true);
                }
                break;
            }
            case 5: {
                final ow view = (ow) this.first;
                final String html = (String) this.second;
                // The string is passed to loadData as text/html encoded in UTF-8.
                view.s.loadData(html, "text/html", "UTF-8");
                break;
            }
            case 6: {
                // This branch ignores first; d receives the path and fu.j before c is called.
                final kw host = (kw) this.second;
                host.d("/result", fu.j);
                host.c();
                break;
            }
            case 7: {
                y3.q.r(((zzbtg) this.second).a, (AdOverlayInfoParcel) this.first, true);
                break;
            }
            case 8: {
                // The pair is not handled here but reposted unchanged as TaskRunnable kind 4 to
                // the r60.e executor.
                r60.e.execute(new TaskRunnable((id0) this.first, (Runnable) this.second, 4));
                break;
            }
            case 9: {
                final qm0 emitter = (qm0) this.first;
                final Object event = this.second;
                // Any Throwable from the emitter, even an Error, is reported and logged, so run
                // does not throw from this branch.
                try {
                    emitter.g(event);
                }
                catch (final Throwable t) {
                    v3.r_2.C.g.f(t, "EventEmitter.notify");
                    h1_2.l("Event emitter exception.", t);
                }
                break;
            }
            case 10: {
                ((xv0) this.first).d.i((String) this.second);
                break;
            }
            case 11: {
                final ww0 source = (ww0) this.first;
                final wv callback = (wv) this.second;
                try {
                    // Lets the compiler accept the checked catch below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from the callback is logged with an empty message and not
                    // rethrown.
                    callback.W1(source.a());
                }
                catch (final RemoteException ex) {
                    a4.l_2.e("", ex);
                }
                break;
            }
            case 12: {
                ((vg1) this.first).w.d.M((n2_2) this.second);
                break;
            }
            case 13: {
                final Future<?> future = (Future<?>) this.first;
                // A failure that a px1 future exposes through a() goes straight to l; otherwise
                // tw1.Q supplies the value or throws.
                if (future instanceof px1) {
                    final Throwable failure = ((px1) future).a();
                    if (failure != null) {
                        ((rw1) this.second).l(failure);
                        return;
                    }
                }
                // An ExecutionException is unwrapped so l gets its cause, and any other throwable
                // reaches l unchanged; e runs only when no failure was seen.
                Object value;
                try {
                    value = tw1.Q(future);
                }
                catch (final ExecutionException ex) {
                    ((rw1) this.second).l(ex.getCause());
                    return;
                }
                catch (final Throwable t) {
                    ((rw1) this.second).l(t);
                    return;
                }
                ((rw1) this.second).e(value);
                break;
            }
            case 14: {
                final cm2 listener = (cm2) this.first;
                final Exception error = (Exception) this.second;
                Objects.requireNonNull(listener);
                final el2 collector = (el2) ((xi2) listener.b).s.p;
                final pk2 event = collector.D();
                collector.j(event, 1029, new mh0(event, error, 12));
                break;
            }
            case 15: {
                ((o5.x3_2)this.second).s.b();
                // Both branches look up the item's key s and do nothing when x returns null. They
                // differ only in calling l when item.u.x() is null and p otherwise.
                if (((o5.c_2)this.first).u.x() == null) {
                    final a6_2 store = ((o5.x3_2)this.second).s;
                    final o5.c_2 item = (o5.c_2) this.first;
                    Objects.requireNonNull(store);
                    final String key = item.s;
                    // A null key throws NullPointerException with the message null reference
                    // before any lookup.
                    Objects.requireNonNull(key, "null reference");
                    final j6_2 appData = store.x(key);
                    if (appData != null) {
                        store.l(item, appData);
                        break;
                    }
                    break;
                }
                else {
                    final a6_2 store = ((o5.x3_2)this.second).s;
                    final o5.c_2 item = (o5.c_2) this.first;
                    Objects.requireNonNull(store);
                    final String key = item.s;
                    Objects.requireNonNull(key, "null reference");
                    final j6_2 appData = store.x(key);
                    if (appData != null) {
                        store.p(item, appData);
                        break;
                    }
                    break;
                }
            }
            case 16: {
                ((n4_2)this.second).I((Boolean)this.first, true);
                break;
            }
            case 17: {
                final i5_2 connection = (i5_2) this.second;
                final o5.d2_2 service = connection.v;
                // Without a connected service, the launch data is dropped and a message logged.
                if (service == null) {
                    ((o5.p3_2)connection.s).e0().x.a("Discarding data. Failed to send app launch");
                    break;
                }
                try {
                    // Lets the compiler accept the checked catch below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The follow-up calls after u2 run only if it returns normally; a
                    // RemoteException skips them and is logged.
                    u4.o_2.j(((j6_2)this.first));
                    service.u2((j6_2)this.first);
                    ((o5.p3_2)((i5_2)this.second).s).q().q();
                    ((i5_2)this.second).m(service, null, (j6_2)this.first);
                    ((i5_2)this.second).v();
                }
                catch (final RemoteException ex) {
                    ((o5.p3_2)((i5_2)this.second).s).e0().x.b("Failed to send app launch to the service", ex);
                }
                break;
            }
            default: {
                // Synchronizing on the h5_2 keeps clearing s and installing the service together
                // with respect to other code locking it.
                synchronized ((h5_2) this.second) {
                    ((h5_2)this.second).s = false;
                    // If u.q() is already true, the incoming service is ignored and only s is
                    // reset.
                    if (!((h5_2)this.second).u.q()) {
                        ((o5.p3_2)((h5_2)this.second).u.s).e0().E.a("Connected to remote service");
                        final i5_2 connection = ((h5_2)this.second).u;
                        final o5.d2_2 service = (o5.d2_2)this.first;
                        // h() runs before the null check, so a null service still reaches h() and
                        // then throws NullPointerException.
                        connection.h();
                        Objects.requireNonNull(service, "null reference");
                        connection.v = service;
                        connection.v();
                        connection.u();
                    }
                }
            }
        }
    }
    @Override
    public final String toString() {
        switch (this.kind) {
            case 13: {
                // Only kind 13 gets custom text: a new o1.e_2 holding the rw1 is linked into the
                // j51 before conversion. Other kinds use Object.toString.
                final j51 helper = new j51(DispatchRunnable.class.getSimpleName());
                final rw1 target = (rw1) this.second;
                // The new entry is linked after the current tail v and then becomes the tail, so
                // the two lines after this must keep their order.
                final o1.e_2 entry = new o1.e_2(12);
                ((o1.e_2)helper.v).u = entry;
                helper.v = entry;
                entry.t = target;
                return helper.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
