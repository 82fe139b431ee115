/*
 * Another Runnable type that multiplexes deferred jobs the way DispatchRunnable does: kind picks a
 * branch of run, and the two Object fields are cast to what that branch needs, so a mismatched
 * pair fails with ClassCastException on run. Branches queue a signal future, handle a sign-in
 * response, initialize mediation adapters from configuration, hand a value to a waiting thread
 * through an AtomicReference, send screen data to a connected service, and chain or settle s5
 * tasks. Kinds 0 to 11 have branches; any other kind runs the default, which calls a Callable and
 * settles first with its result or error.
 */
package app.ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.ads.ai1;
import app.ads.aj2;
import app.ads.b41;
import app.ads.by;
import app.ads.ci2;
import app.ads.ek2;
import app.ads.el2;
import app.ads.hj2;
import app.ads.id0;
import app.ads.ii2;
import app.ads.j0_2;
import app.ads.ng1;
import app.ads.ph1;
import app.ads.pk2;
import app.ads.pt0;
import app.ads.tw1;
import app.ads.uk1;
import app.ads.wx;
import app.ads.x21;
import app.ads.xi2;
import app.ads.xx;
import app.ads.y60;
import app.ads.zh1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import o5.i5_2;
import o5.n4_2;
import o5.t4_2;

import org.json.JSONObject;

import app.ads.client.s2_2;

// Runs one of several deferred tasks, chosen by kind.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction; selects the branch of run.
     */
    public final int kind;
    /**
     * Untyped arguments whose types depend on kind; only the casts in run check them.
     */
    public final Object first;
    public final Object second;
    /**
     * Stores the arguments in the given order, unlike the marker overload below.
     */
    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    // The marker only selects this overload; the two objects are stored in swapped order.
    public TaskRunnable(Object second, Object first, int kind, androidx.recyclerview.widget.b_2 marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    /**
     * Shorthand for kind 0, with the service as first and the context as second.
     */
    public TaskRunnable(s2_2 service, Context context) {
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
                final g4.c_2 loader = (g4.c_2) this.first;
                final pt0[] array = (pt0[]) this.second;
                Objects.requireNonNull(loader);
                // Only element 0 is read, and a null element queues nothing. Otherwise the wrapped
                // future goes to the front of queue.a under the queue's lock, ahead of older
                // entries.
                final pt0 signal = array[0];
                if (signal != null) {
                    final ai1 queue = loader.x;
                    final w6.a future = tw1.L(signal);
                    synchronized (queue) {
                        queue.a.addFirst(future);
                    }
                }
                break;
            }
            case 2: {
                final t4.i1_2 coordinator = (t4.i1_2) this.second;
                final q5.l_2 response = (q5.l_2) this.first;
                final r4.b_2 result = response.t;
                // There are three outcomes: a failed overall result goes to b, and a failed
                // account result is logged and goes to b. Only when both succeed are the accessor
                // and scopes handled.
                if (result.y()) {
                    final u4.i0_2 accountResponse = response.u;
                    Objects.requireNonNull(accountResponse, "null reference");
                    final r4.b_2 accountResult = accountResponse.u;
                    if (accountResult.y()) {
                        final t4.h1_2 listener = coordinator.y;
                        final u4.i accessor = accountResponse.x();
                        final Set<Scope> scopes = coordinator.v;
                        final t4.x0_2 callback = (t4.x0_2) listener;
                        Objects.requireNonNull(callback);
                        // Both values must be non-null. They are stored on the callback and passed
                        // to n at once only when its e flag is already set; otherwise b gets a new
                        // r4.b_2.
                        if (accessor != null && scopes != null) {
                            callback.c = accessor;
                            callback.d = scopes;
                            if (callback.e) {
                                callback.a.n(accessor, scopes);
                            }
                        }
                        else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            callback.b(new r4.b_2(4, null, null));
                        }
                    }
                    else {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: " + accountResult, new Exception());
                        ((t4.x0_2)coordinator.y).b(accountResult);
                    }
                }
                else {
                    ((t4.x0_2)coordinator.y).b(result);
                }
                // Runs after every outcome, once the callback has been told.
                coordinator.x.p();
                break;
            }
            case 3: {
                final j0_2 listener = (j0_2) this.first;
                final ci2 payload = (ci2) this.second;
                Objects.requireNonNull(listener);
                final xi2 player = (xi2) listener.b;
                final aj2 playerImpl = player.s;
                Objects.requireNonNull(playerImpl);
                final el2 collector = (el2) player.s.p;
                final pk2 event = collector.D();
                // Follows the same collector path as DispatchRunnable kinds 3 and 14, with event
                // code 1015 and the payload in place of an error.
                collector.j(event, 1015, new y60(event, payload, 23));
                break;
            }
            case 4: {
                final id0 initializer = (id0) this.first;
                final Runnable runnable = (Runnable) this.second;
                Objects.requireNonNull(initializer);
                u4.o_2.e("Adapters must be initialized on the main thread.");
                final Map<String, xx> adapterConfigs = ((z3.l1_2) v3.r_2.C.g.c()).h().c;
                // With no adapter configurations, neither the runnable nor any adapter runs.
                if (adapterConfigs.isEmpty()) {
                    break;
                }
                // A throwing runnable is logged and ends the branch, so no adapter is initialized
                // after it.
                if (runnable != null) {
                    try {
                        runnable.run();
                    }
                    catch (final Throwable t) {
                        a4.l_2.h("Could not initialize rewarded ads.", t);
                        break;
                    }
                }
                // Adapters are also skipped while the AtomicReference under initializer.u.a.u
                // holds null.
                if (((by)((AtomicReference)initializer.u.a.u).get()) == null) {
                    break;
                }
                // Groups g values by key across all configurations; every key listed in an
                // adapter's a gets an entry even when g is null. For example, A with keys k1 and
                // k2 and g x, plus B with key k3 and null g, give k1 and k2 mapped to [x] and k3
                // to [].
                final HashMap hashMap = new HashMap();
                final Iterator<xx> iterator = adapterConfigs.values().iterator();
                while (iterator.hasNext()) {
                    final Iterator<wx> iterator2 = ((List<wx>) ((xx)iterator.next()).a).iterator();
                    while (iterator2.hasNext()) {
                        final wx adapter = iterator2.next();
                        for (final String key : (List<String>) adapter.a) {
                            if (!hashMap.containsKey(key)) {
                                hashMap.put(key, new ArrayList());
                            }
                            if (adapter.g == null) {
                                continue;
                            }
                            ((List)hashMap.get(key)).add(adapter.g);
                        }
                    }
                }
                // One empty JSONObject is passed to every lookup through initializer.v.a.
                final JSONObject jsonObject = new JSONObject();
                for (final Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    final String adapterName = (String)entry.getKey();
                    try {
                        final x21 adapterInfo = initializer.v.a(adapterName, jsonObject);
                        // Keys with no adapter info, with wrapper.a() true, or whose I() returns
                        // false are skipped without logging.
                        if (adapterInfo == null) {
                            continue;
                        }
                        final zh1 wrapper = (zh1) adapterInfo.b;
                        if (wrapper.a()) {
                            continue;
                        }
                        final boolean ready;
                        try {
                            ready = wrapper.a.I();
                        }
                        catch (final Throwable t) {
                            throw new ph1(t);
                        }
                        if (!ready) {
                            continue;
                        }
                        final b41 options = (b41)adapterInfo.c;
                        final List list = (List)entry.getValue();
                        final Context context = initializer.s;
                        try {
                            // X3 receives the context wrapped in b5.b_2, the options, and this
                            // key's list of g values.
                            wrapper.a.X3(new b5.b_2<>(context), options, list);
                        }
                        catch (final Throwable t) {
                            throw new ph1(t);
                        }
                        a4.l_2.b("Initialized rewarded video mediation adapter " + adapterName);
                    }
                    catch (final ph1 ex2) {
                        a4.l_2.h("Failed to initialize rewarded video mediation adapter \"" + adapterName + "\"", ex2);
                    }
                }
                break;
            }
            case 5: {
                final uk1 target = (uk1) this.first;
                final String value = (String) this.second;
                target.c.i(value);
                break;
            }
            case 6: {
                final ek2 message = (ek2) this.second;
                try {
                    // Lets the compiler accept the checked catch below.
                    if (false) {
                        throw (ii2) null;
                    }
                    // An ii2 from delivery is logged and rethrown as RuntimeException, so it
                    // escapes run.
                    hj2.M(message);
                }
                catch (final ii2 ex) {
                    ng1.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", ex);
                    throw new RuntimeException(ex);
                }
                break;
            }
            case 7: {
                // The reference's monitor is held so the notify() in finally can wake a thread
                // waiting on it; notify runs even when computing the value throws.
                synchronized ((AtomicReference) this.first) {
                    try {
                        final AtomicReference reference = (AtomicReference) this.first;
                        reference.set(((o5.p3_2)((n4_2)this.second).s).y.v(((o5.p3_2)((n4_2)this.second).s).p().n(), o5.a2_2.K));
                    }
                    finally {
                        ((AtomicReference)this.first).notify();
                    }
                }
                break;
            }
            case 8: {
                final i5_2 connection = (i5_2) this.second;
                final o5.d2_2 service = connection.v;
                // Without a connected service, the screen update is dropped and a message logged.
                if (service == null) {
                    ((o5.p3_2)connection.s).e0().x.a("Failed to send current screen to service");
                    break;
                }
                try {
                    // Lets the compiler accept the checked catch below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // v() runs only when H0 returns normally; a RemoteException skips it and is
                    // logged.
                    final t4_2 screen = (t4_2) this.first;
                    // A null screen is sent as 0L and two nulls with the package name.
                    if (screen == null) {
                        service.H0(0L, null, null, ((o5.p3_2)connection.s).s.getPackageName());
                    }
                    else {
                        service.H0(screen.c, screen.a, screen.b, ((o5.p3_2)connection.s).s.getPackageName());
                    }
                    ((i5_2)this.second).v();
                }
                catch (final RemoteException ex) {
                    ((o5.p3_2)((i5_2)this.second).s).e0().x.b("Failed to send current screen to the service", ex);
                }
                break;
            }
            case 9: {
                ((AppMeasurementDynamiteService) this.second).s.u().B((s1.a) this.first);
                break;
            }
            case 10: {
                final s5.i continuationResult;
                try {
                    // The s5.a in u is applied to the finished first task; the task it returns is
                    // chained below so its outcome reaches the same s5.n_2.
                    continuationResult = (s5.i) ((s5.a)((s5.n_2)this.second).u).i((s5.i)this.first);
                }
                catch (final s5.g_2 ex) {
                    // An s5.g_2 whose cause is an Exception reports that cause; otherwise the
                    // s5.g_2 itself goes to o.
                    if (ex.getCause() instanceof Exception) {
                        ((s5.u_2)((s5.n_2)this.second).v).o((Exception)ex.getCause());
                        break;
                    }
                    ((s5.u_2)((s5.n_2)this.second).v).o(ex);
                    break;
                }
                catch (final Exception ex) {
                    ((s5.u_2)((s5.n_2)this.second).v).o(ex);
                    break;
                }
                // A null continuation result is reported as NullPointerException rather than
                // chained.
                if (continuationResult == null) {
                    ((s5.u_2)((s5.n_2)this.second).v).o(new NullPointerException("Continuation returned null"));
                    break;
                }
                // The s5.n_2 is registered with d, c and a of the returned task, all on executor
                // s5.k_2.b.
                final s5.s_2 executor = s5.k_2.b;
                continuationResult.d(executor, (s5.n_2)this.second);
                continuationResult.c(executor, (s5.n_2)this.second);
                continuationResult.a(executor, (s5.n_2)this.second);
                break;
            }
            case 11: {
                // Reading v under lock u serializes this with other code synchronized on u; a null
                // listener means nothing is delivered.
                synchronized (((s5.n_2)this.second).u) {
                    final s5.f_2 listener = (s5.f_2) ((s5.n_2)this.second).v;
                    if (listener != null) {
                        listener.k(((s5.i)this.first).i());
                    }
                }
                break;
            }
            default: {
                // Settles first with the callable's result through p. An Exception goes to o as
                // is, and any other Throwable is wrapped in RuntimeException first.
                try {
                    ((s5.u_2)this.first).p(((Callable)this.second).call());
                }
                catch (final Exception ex) {
                    ((s5.u_2)this.first).o(ex);
                }
                catch (final Throwable t) {
                    ((s5.u_2)this.first).o(new RuntimeException(t));
                }
                break;
            }
        }
    }
}
