/*
 * Builds and holds a graph of provider objects, each made from earlier ones in this class and from
 * fields of the parent jc0. The constructor stores the parent, request module and config, calls
 * d() to create the first group of fields, and then builds the final fields in an order where
 * every input already exists. Many providers are gathered into groups before later providers
 * consume them: yg2 lists of singles and sets, string- or enum-keyed maps, and the tp0 set. The
 * overridden accessors then call b() on a finished provider (S2, P1 or f), read config's field o,
 * call rj0.c on the request module, or create a new kc0 tied to this instance and its parent.
 */
package d5;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class mc0 extends rf0 {
    /**
     * The non-final fields are all assigned in d(), which the constructor runs before building any
     * final field. Until that call they are null.
     */
    public t11 A;
    public qi0 A0;
    public wg2 B;
    public pi0 B0;
    public yg2 C;
    public fd1 C0;
    public sj1 D;
    public wb0 D0;
    public wg2 E;
    public te0 E0;
    public fe0 F;
    public yd0 F0;
    public fe0 G;
    public wb0 G0;
    public tg2 H;
    public kc1 H0;
    public wg2 I;
    public g4.i I0;
    public yd0 J;
    public lf0 J0;
    public z3.y0_2 K;
    public g4.i K0;
    public wg2 L;
    public ib1 L0;
    public ae0 M;
    public rb0 M0;
    public ld0 N;
    public e91 N0;
    public md0 O;
    public ug0 O0;
    public ae0 P;
    public sc1 P0;
    public wg2 Q;
    public te0 Q0;
    public t21 R;
    public rg2 R0;
    public z3.y0_2 S;
    public y91 S0;
    public tg2 T;
    public pi0 T0;
    public td0 U;
    public fa1 U0;
    public k51 V;
    public rb0 V0;
    public wg2 W;
    public rk0 W0;
    public wg2 X;
    public wb0 X0;
    public wg2 Y;
    public cb1 Y0;
    public pb0 Z;
    public pi0 Z0;
    public rg2 a0;
    public wg2 b0;
    public wg2 c0;
    public wg2 d0;
    public rj0 e;
    public wg2 e0;
    public wg2 f;
    public bw0 f0;
    public wg2 g;
    public zm0 g0;
    public wg2 h;
    public wg2 h0;
    public qy0 i;
    public rb0 i0;
    public fy0 j;
    public ey0 j0;
    public wg2 k;
    public wg2 k0;
    public wg2 l;
    public wg2 l0;
    public wg2 m;
    public t81 m0;
    public wg2 n;
    public rb0 n0;
    public tg2 o;
    public yg2 o0;
    public jv0 p;
    public qb1 p0;
    public wg2 q_2;
    public fi0 q0;
    public yg2 r;
    public z81 r0;
    public wg2 s;
    public fi0 s0;
    public wg2 t;
    public oa1 t0;
    public wg2 u;
    public ug0 u0;
    public bw0 v;
    public la1 v0;
    public wg2 w;
    public fi0 w0;
    public e11 x;
    public t91 x0;
    public h11 y;
    public qi0 y0;
    public m11 z;
    public nc1 z0;
    /**
     * Holds this instance so that a() can pass it to kc0 and the constructor can wrap it with
     * rg2.a as the self provider.
     */
    public final mc0 d = this;
    /**
     * Parent component: most parent.x inputs below come from it, and a() passes it on to each new
     * kc0.
     */
    public final jc0 c;
    /**
     * Kept only so that h() can hand the request module to rj0.c.
     */
    public final mj0 a_4;
    /**
     * Config, used as input by many providers below, and read directly by e().
     */
    public final tm0 b;
    public final xa1 a1;
    public final te0 b1;
    public final k81 c1;
    public final wb0 d1;
    public final yb1 e1;
    public final ug0 f1;
    public final rk0 g1;
    public final g4.i h1;
    public final ua1 i1;
    public final qi0 j1;
    public final wg2 k1;
    public final wg2 l1;
    public final pj0 m1;
    public final l91 n1;
    public final g4.i o1;
    public final ld0 p1;
    public final nj0 q1;
    public final lf0 r1;
    public final if0 s1;
    public final md0 t1;
    public final tf0 u1;
    public final wg2 v1;
    public final mf0 w1;
    public final wg2 x1;
    public final dc1 y1;
    public final g4.i z1;
    public final y41 A1;
    public final op B1;
    public final z3.y0_2 C1;
    public final jd1 D1;
    public final yg2 E1;
    public final yc1 F1;
    public final wg2 G1;
    public final wg2 H1;
    public final yg2 I1;
    public final wg2 J1;
    public final ij0 K1;
    public final q11 L1;
    public final wg2 M1;
    public final wg2 N1;
    public final yg2 O1;
    public final wg2 P1;
    public final qj0 Q1;
    public final wg2 R1;
    public final wg2 S1;
    public final rg2 T1;
    public final l31 U1;
    public final h61 V1;
    public final tf0 W1;
    public final wg2 X1;
    public final yd0 Y1;
    public final wg2 Z1;
    public final f31 a2;
    public final sj0 b2;
    public final dn0 c2;
    public final sp0 d2;
    public final if0 e2;
    public final m61 f2;
    public final tg2 g2;
    public final wg2 h2;
    public final w41 i2;
    public final o51 j2;
    public final sb0 k2;
    public final wg2 l2;
    public final yg2 m2;
    public final wg2 n2;
    public final rg2 o2;
    public final yy0 p2;
    public final c11 q2;
    public final s01 r2;
    public final mz0 s2;
    public final gy0 t2;
    public final cy0 u2;
    public final my0 v2;
    public final vg2 w2;
    public final gg0 x2;
    public final wg2 y2;
    public final wg2 z2;
    public final wg2 A2;
    public final wg2 B2;
    public final wg2 C2;
    public final ni0 D2;
    public final an0 E2;
    public final wb0 F2;
    public final az0 G2;
    public final wg2 H2;
    public final yg2 I2;
    public final sl0 J2;
    public final dz0 K2;
    public final g01 L2;
    public final vz0 M2;
    public final zz0 N2;
    public final d01 O2;
    public final my0 P2;
    public final qz0 Q2;
    public final b01 R2;
    public final wg2 S2;
    public final mf0 T2;
    public final um0 U2;
    public final pg0 V2;
    public final aw0 W2;
    public final um0 X2;
    public final oj0 Y2;
    public final qg0 Z2;
    public final wg2 a3;
    public final aw0 b3;
    public final bn0 c3;
    public final zm0 d3;
    public final og0 e3;
    public final wg2 f3;
    public final jf0 g3;
    public final ym0 h3;
    public final vm0 i3;
    public final xm0 j3;
    public final um0 k3;
    public final wg2 l3;
    public final wg2 m3;
    public final wg2 n3;
    public final wg2 o3;
    public final sg0 p3;
    public final vm0 q3;
    public final vm0 r3;
    public final wg2 s3;
    public final if0 t3;
    public final bn0 u3;
    public final yg2 v3;
    public final wg2 w3;
    public final wm0 x3;
    public final fn0 y3_3;
    public final an0 z3;
    public final xm0 A3;
    public final yg2 B3;
    public final wg2 C3;
    public final wm0 D3;
    public final xm0 E3;

    /**
     * sourceModule feeds k2, x2, V2, Z2, e3 and l3, each paired with l1. adModule feeds only A2
     * and B2. renderModule and lifecycle are used only inside d().
     */
    public mc0(jc0 parent, h1_2 sourceModule, r3_2 renderModule, rf1 adModule, s0_2 interstitialModule, tm0 config, mj0 requestModule, androidx.lifecycle.q lifecycle, ig1 listenerModule, of1 optionsModule) {
        this.c = parent;
        this.a_4 = requestModule;
        this.b = config;
        // Must run first: lines below read this.e, Y, I, R, E and other fields that d() sets, and
        // they would otherwise see null.
        d(renderModule, interstitialModule, config, requestModule, lifecycle, listenerModule, optionsModule);
        // The same static instance that d() uses, so both halves of the graph share it.
        yb0 commonProvider = y9.a.J;
        a1 = new xa1(this.e);
        b1 = new te0(a1, parent.f, 13);
        this.c1 = new k81(this.e, parent.c0);
        d1 = new wb0(this.c1, parent.f, 11);
        this.e1 = new yb1(parent.i, this.e, parent.m);
        this.f1 = new ug0(this.e1, parent.f, 9);
        this.g1 = new rk0(commonProvider, 5);
        this.h1 = new g4.i(this.g1, parent.f, 7);
        this.i1 = new ua1(parent.i);
        j1 = new qi0(this.i1, parent.i, 11);
        // k1 feeds l1, and l1 is then shared by m1, n1, k2, x2, V2, Z2, e3 and l3.
        this.k1 = pg2.c(new ni0(parent.h, parent.f0, this.e, 0));
        this.l1 = pg2.c(new te0(parent.h, this.k1, 1));
        this.m1 = new pj0(this.l1);
        // Y and h here were created in d(); m1 was built from l1 just above.
        n1 = new l91(parent.i, this.m1, parent.q_2, this.l1, Y, this.e, this.h, parent.p0, parent.q0, 0);
        this.o1 = new g4.i(parent.h, this.e, 6);
        p1 = new ld0(this.o0, 11);
        this.q1 = new nj0(requestModule);
        r1 = new lf0(this.q1, 8);
        this.s1 = new if0(this.j0, this.k0, parent.i, 3);
        this.t1 = new md0(this.a0, 9);
        this.u1 = new tf0(commonProvider, this.e, parent.m, parent.f0, 1);
        v1 = pg2.c(new jf0(parent.R, parent.i, commonProvider, 3));
        this.w1 = new mf0(v1, commonProvider, parent.f, 3);
        x1 = pg2.c(new md0(parent.l, 8));
        this.y1 = new dc1(parent.f, so.v, parent.o, I, this.e, x1, parent.l, parent.w);
        this.z1 = new g4.i(this.k, this.g, 10);
        A1 = new y41(commonProvider, parent.f, so.v, I, this.e, parent.P, 2);
        B1 = new op(parent.i, parent.e0, parent.f, commonProvider, 3);
        C1 = new z3.y0_2(parent.i, 7);
        D1 = new jd1(parent.h0, parent.i, commonProvider, parent.f, R, this.e, 0);
        // 37 single contributions and 2 collection contributions
        tp0 setBuilder = new tp0(37, 2);
        // X0 and j1 are added through c(). Every other line here goes through d(), and the count
        // of each call matches the numbers passed to tp0.
        setBuilder.d(n0);
        setBuilder.d(this.q0);
        setBuilder.d(s0);
        setBuilder.d(this.u0);
        setBuilder.d(this.w0);
        setBuilder.d(y0);
        setBuilder.d(A0);
        setBuilder.d(B0);
        setBuilder.d(D0);
        setBuilder.d(E0);
        setBuilder.d(G0);
        setBuilder.d(I0);
        setBuilder.d(K0);
        setBuilder.d(M0);
        setBuilder.d(O0);
        setBuilder.d(Q0);
        setBuilder.d(T0);
        setBuilder.d(V0);
        setBuilder.c(X0);
        setBuilder.d(Z0);
        // b1 through D1, built above in the constructor, follow the twenty wrappers made in d().
        setBuilder.d(b1);
        setBuilder.d(d1);
        setBuilder.d(this.f1);
        setBuilder.d(this.h1);
        setBuilder.c(j1);
        setBuilder.d(n1);
        setBuilder.d(this.o1);
        setBuilder.d(p1);
        setBuilder.d(r1);
        setBuilder.d(s1);
        setBuilder.d(t1);
        setBuilder.d(u1);
        setBuilder.d(w1);
        setBuilder.d(y1);
        setBuilder.d(z1);
        setBuilder.d(A1);
        setBuilder.d(B1);
        setBuilder.d(C1);
        setBuilder.d(D1);
        // The finished set goes to F1, and F1 goes to K1, so nothing added after this line reaches
        // them.
        E1 = setBuilder.e();
        F1 = new yc1(parent.i, E1, this.f, parent.N);
        G1 = pg2.c(new ui0(parent.h, parent.p0, this.e, this.g, 0));
        H1 = pg2.c(new md0(G1, 2));
        // Listener group with no singles and one set, H1. J1 wraps it and is passed to K1.
        List listenerSingles = Collections.emptyList();
        List listenerSets = new ArrayList<>(1);
        listenerSets.add(H1);
        I1 = new yg2(listenerSingles, listenerSets);
        J1 = pg2.c(new lf0(I1, 3));
        // K1 draws on E, j0, j, k0, l0 and k from d() and on F1 and J1 from above. It then flows
        // through L1, M1 and N1 into the reporter group, and also directly into S2.
        K1 = new ij0(E, parent.m, this.j0, this.j, this.k0, this.l0, parent.h0, this.k, F1, this.e, J1);
        L1 = new q11(parent.i, K1, this.w, this.y, parent.h0);
        M1 = pg2.c(new rb0(L1, parent.h0, 10));
        N1 = pg2.c(new qi0(M1, commonProvider, 8));
        // Reporter group: five singles (Z, c0, e0, i0, N1) and two sets (f0, g0). Insertion order
        // is kept within each list.
        List reporterSingles = new ArrayList<>(5);
        List reporterSets = new ArrayList<>(2);
        reporterSingles.add(Z);
        reporterSingles.add(this.c0);
        reporterSingles.add(this.e0);
        reporterSets.add(this.f0);
        reporterSets.add(g0);
        reporterSingles.add(this.i0);
        reporterSingles.add(N1);
        O1 = new yg2(reporterSingles, reporterSets);
        // P1 combines config with the reporter group. c() returns the value of P1.b().
        P1 = pg2.c(new tb0(config, O1, 2));
        Q1 = new qj0(requestModule);
        R1 = pg2.c(y3.q.M);
        // S1 is consumed by both i2 and j2 below.
        S1 = pg2.c(new l91(X, parent.m, this.m1, parent.q_2, I, Q1, R1, parent.h, parent.R, 1));
        // Wraps this instance so that U1, a2 and e2 can reach back into this component. T1 keeps
        // the same object cast to rg2.
        qg2 selfProvider = rg2.a(this.d);
        T1 = (rg2) selfProvider;
        U1 = new l31(I, selfProvider);
        V1 = new h61(x1, parent.l);
        W1 = new tf0(E, parent.i0, U1, V1, 0);
        X1 = pg2.c(new op(parent.i, parent.f, parent.t0, this.f, 0));
        Y1 = new yd0(parent.D0, 2);
        Z1 = pg2.c(new tu0(I, parent.R, X1, parent.m, parent.S, this.l, Y1, parent.V, parent.W));
        a2 = new f31(selfProvider, I, parent.d, Z1, this.e, parent.m, parent.V, 0);
        b2 = new sj0(requestModule);
        this.c2 = new dn0(config);
        d2 = new sp0(parent.P, b2, this.c2, X, W, 2);
        this.e2 = new if0(I, selfProvider, commonProvider, 2);
        this.f2 = new m61(E, parent.i0, parent.u0, this.e2);
        // Four app-open renderer providers keyed by name. LinkedHashMap keeps their insertion
        // order. Each requireNonNull throws a NullPointerException with the message "provider" if
        // its entry is null, and that aborts construction before the map is used.
        AbstractMap appOpenRenderers = new LinkedHashMap<>(d0_2.m(4));
        Objects.requireNonNull(W1, "provider");
        appOpenRenderers.put("RtbRendererAppOpenInterstitial", W1);
        Objects.requireNonNull(a2, "provider");
        appOpenRenderers.put("FirstPartyRendererAppOpenInterstitial", a2);
        Objects.requireNonNull(d2, "provider");
        appOpenRenderers.put("RecursiveRendererAppOpenInterstitial", d2);
        Objects.requireNonNull(this.f2, "provider");
        appOpenRenderers.put("ThirdPartyRendererAppOpenInterstitial", this.f2);
        g2 = new tg2(appOpenRenderers);
        this.h2 = pg2.c(new lf0(g2, 1));
        // h2 is built from g2 above, so the renderer map must be complete before this line.
        this.i2 = new w41(parent.f, this.h2, X, S1);
        // j2 needs i2 and h2 from just above, and P1 and S1 from earlier. S2 then consumes j2.
        j2 = new o51(parent.i, E, X, P1, S1, parent.U, this.h2, parent.f, W, this.f, this.i2, this.h);
        k2 = new sb0(sourceModule, this.l1, 1);
        this.l2 = pg2.c(new wb0(this.b0, commonProvider, 6));
        // Source group with two singles, k2 and l2, and no sets. It becomes m2 and then n2, which
        // S2 consumes.
        List sourceSingles = new ArrayList<>(2);
        List sourceSets = Collections.emptyList();
        sourceSingles.add(k2);
        sourceSingles.add(this.l2);
        this.m2 = new yg2(sourceSingles, sourceSets);
        n2 = pg2.c(new z3.y0_2(this.m2, 5));
        // o2 is built from null rather than from a module. It is passed to S2 as it is.
        this.o2 = (rg2) rg2.c(null);
        // p2, q2 and r2 combine into s2 for S2. q2 is also reused by P2 below.
        p2 = new yy0(parent.i);
        q2 = new c11(parent.w0);
        r2 = new s01(parent.i, parent.v0, q2, parent.x0, parent.A);
        s2 = new mz0(p2, r2, parent.A, parent.i, parent.m);
        this.t2 = new gy0(I);
        u2 = new cy0(this.t2, r2);
        v2 = new my0(parent.i, this.e, u2, commonProvider, parent.f, this.w, this.f, 0);
        // A single-entry map under the key "Network". It is wrapped in vg2, unlike the tg2 used
        // for the other maps, and reaches S2 through w2 and K2.
        AbstractMap networkAdapters = new LinkedHashMap<>(d0_2.m(1));
        networkAdapters.put("Network", v2);
        this.w2 = new vg2(networkAdapters);
        x2 = new gg0(sourceModule, this.l1, 1);
        this.y2 = pg2.c(new fi0(this.b0, commonProvider, 6));
        z2 = pg2.c(new bj0(parent.i, this.e, parent.m, parent.h0, parent.B, parent.A, 0));
        A2 = pg2.c(new gg0(adModule, z2, 2));
        B2 = pg2.c(new qg0(adModule, parent.M, 2));
        C2 = pg2.c(new g4.i(this.d0, commonProvider, 5));
        D2 = new ni0(interstitialModule, this.u);
        E2 = new an0(config, 1);
        F2 = new wb0(this.h0, commonProvider, 9);
        G2 = new az0(parent.i, parent.C);
        H2 = pg2.c(new pi0(G2, commonProvider, 6));
        // Click group: seven singles and two sets (D2, E2). It becomes I2 and then J2, which both
        // K2 and R2 read.
        List clickSingles = new ArrayList<>(7);
        List clickSets = new ArrayList<>(2);
        clickSingles.add(x2);
        clickSingles.add(this.y2);
        clickSingles.add(A2);
        clickSingles.add(B2);
        clickSingles.add(C2);
        clickSets.add(D2);
        clickSets.add(E2);
        clickSingles.add(F2);
        clickSingles.add(H2);
        I2 = new yg2(clickSingles, clickSets);
        J2 = new sl0(I2);
        K2 = new dz0(this.w2, J2);
        // L2 leads through M2 into N2, and O2 and P2 combine into Q2. R2 then joins J2 and Q2 with
        // fields from d().
        L2 = new g01(parent.i, parent.f);
        M2 = new vz0(L2);
        N2 = new zz0(M2, E);
        O2 = new d01(parent.i, parent.f);
        P2 = new my0(parent.i, parent.y0, parent.z0, jo1.t, q2, commonProvider, y3.q.z, 1);
        Q2 = new qz0(O2, P2);
        R2 = new b01(J2, Q2, E, this.e, parent.m, parent.A, this.f, parent.i);
        // S2 comes after j2, n2, s2, K1, K2, N2 and R2 because it reads all of them. If it were
        // moved earlier, those final fields would still be null. b() returns the value of S2.b().
        S2 = pg2.c(new mi0(i, this.e, E, U, j2, n2, this.o2, s2, K1, K2, W, N2, R2));
        // From here on, each field comes from config, requestModule, interstitialModule with u,
        // sourceModule with l1, or b0, d0, G1 or M1 with commonProvider; y3_3 takes no input at
        // all. None of them feeds S2, P1 or any accessor.
        T2 = new mf0(interstitialModule, this.u);
        U2 = new um0(config, 0);
        V2 = new pg0(sourceModule, this.l1, 1);
        W2 = new aw0(this.u, 0);
        X2 = new um0(config, 1);
        Y2 = new oj0(requestModule);
        Z2 = new qg0(sourceModule, this.l1, 1);
        a3 = pg2.c(new pi0(this.b0, commonProvider, 3));
        b3 = new aw0(this.u, 1);
        this.c3 = new bn0(config, 0);
        d3 = new zm0(config, 1);
        this.e3 = new og0(sourceModule, this.l1, 1);
        this.f3 = pg2.c(new qi0(this.b0, commonProvider, 5));
        g3 = new jf0(interstitialModule, this.u);
        this.h3 = new ym0(config, 0);
        this.i3 = new vm0(config, 2);
        j3 = new xm0(config, 2);
        k3 = new um0(config, 2);
        this.l3 = pg2.c(new pb0(sourceModule, this.l1, 2));
        this.m3 = pg2.c(new ld0(G1, 4));
        n3 = pg2.c(new rb0(this.b0, commonProvider, 8));
        this.o3 = androidx.fragment.app.w0_2.g(this.d0, commonProvider, 7);
        p3 = new sg0(interstitialModule, this.u, 1);
        q3 = new vm0(config, 1);
        r3 = new vm0(config, 0);
        s3 = androidx.fragment.app.w0_2.g(M1, commonProvider, 10);
        t3 = new if0(interstitialModule, this.u);
        u3 = new bn0(config, 1);
        // Visibility group with no singles and two sets, t3 and u3. w3 wraps it.
        List visibilitySingles = Collections.emptyList();
        List visibilitySets = new ArrayList<>(2);
        visibilitySets.add(t3);
        visibilitySets.add(u3);
        v3 = new yg2(visibilitySingles, visibilitySets);
        this.w3 = pg2.c(new lf0(v3, 2));
        x3 = new wm0(config, 0);
        y3_3 = new fn0();
        z3 = new an0(config, 0);
        A3 = new xm0(config, 1);
        // Tracker group with only the set A3. C3 wraps it.
        List trackerSingles = Collections.emptyList();
        List trackerSets = new ArrayList<>(1);
        trackerSets.add(A3);
        B3 = new yg2(trackerSingles, trackerSets);
        C3 = pg2.c(new md0(B3, 3));
        D3 = new wm0(config, 2);
        E3 = new xm0(config, 0);
    }

    // Builds the providers that the constructor's graph depends on.
    public final void d(r3_2 renderModule, s0_2 interstitialModule, tm0 config, mj0 requestModule, androidx.lifecycle.q lifecycle, ig1 listenerModule, of1 optionsModule) {
        // e is created first because most providers below take this.e, starting with g.
        this.e = new rj0(requestModule);
        // Local alias for the parent stored by the constructor, which must have set c before
        // calling this method.
        jc0 parent = this.c;
        // f is built from the parent alone, and g() returns the value of f.b().
        this.f = pg2.c(new yd0(parent.A, 7));
        this.g = pg2.c(new yd0(this.e, 4));
        this.h = pg2.c(new qv0(parent.i, parent.u, parent.f0, this.e, this.g, so.v, parent.Q, 0));
        yb0 commonProvider = y9.a.J;
        // i takes e, f and h from the lines above and is later passed to S2.
        i = new qy0(parent.P, parent.i, parent.m, this.e, so.v, this.f, this.h);
        this.j = new fy0(parent.i);
        this.k = pg2.c(x6.a.E);
        this.l = pg2.c(new ev0(parent.i, this.j, parent.m, x6.a.z, this.k));
        this.m = pg2.c(y9.a.F);
        this.n = pg2.c(d0_2.f);
        // Two stage providers keyed by the oj1 constants SIGNALS and RENDERER. Through o and p
        // they end up in q_2 and then in the signal group.
        AbstractMap stageProviders = new LinkedHashMap<>(d0_2.m(2));
        Objects.requireNonNull(this.m, "provider");
        stageProviders.put(oj1.SIGNALS, this.m);
        Objects.requireNonNull(this.n, "provider");
        stageProviders.put(oj1.RENDERER, this.n);
        this.o = new tg2(stageProviders);
        p = new jv0(this.l, this.o);
        q_2 = pg2.c(new qi0(commonProvider, p, 6));
        // Renderer group of two static singles. It flows through s into t, which is one of the
        // signal singles.
        List rendererSingles = new ArrayList<>(2);
        List rendererSets = Collections.emptyList();
        rendererSingles.add(q6.e_2.I);
        rendererSingles.add(x6.a.C);
        r = new yg2(rendererSingles, rendererSets);
        s = pg2.c(new kh0(this.h, r, parent.h, 1));
        this.t = pg2.c(new wb0(s, commonProvider, 7));
        this.u = pg2.c(new wb0(parent.g0, parent.P, 8));
        this.v = new bw0(interstitialModule, this.u, 1);
        // x, y and z form a chain, and t11 joins w with z to make A. B wraps A for the signal
        // group.
        w = pg2.c(y3.q.K);
        x = new e11(parent.i);
        this.y = new h11(x, parent.g);
        this.z = new m11(this.y, parent.h0);
        A = new t11(w, this.z);
        B = pg2.c(new pi0(A, commonProvider, 7));
        // Signal group: sets q_2 and v, singles t and B. Through C and D it becomes E, which K1,
        // l0, W1, f2, j2, N2, R2 and S2 all read.
        List signalSingles = new ArrayList<>(2);
        List signalSets = new ArrayList<>(2);
        signalSets.add(q_2);
        signalSingles.add(this.t);
        signalSets.add(this.v);
        signalSingles.add(B);
        C = new yg2(signalSingles, signalSets);
        D = new sj1(C);
        E = pg2.c(new ni0(commonProvider, parent.f, D, 3));
        F = new fe0(parent.r0, 1);
        G = new fe0(parent.K, 0);
        // Two setting handlers are registered by name. H later joins T inside U below.
        AbstractMap settingHandlers = new LinkedHashMap<>(d0_2.m(2));
        Objects.requireNonNull(F, "provider");
        settingHandlers.put("setAppMeasurementNPA", F);
        Objects.requireNonNull(G, "provider");
        settingHandlers.put("setInspectorServerData", G);
        H = new tg2(settingHandlers);
        I = pg2.c(new gg0(requestModule, parent.i, 3));
        J = new yd0(I, 1);
        K = new z3.y0_2(parent.o0, 3);
        L = pg2.c(new yd0(parent.h0, 0));
        M = new ae0(parent.h0, 0);
        N = new ld0(parent.i, 1);
        O = new md0(parent.K, 1);
        P = new ae0(parent.K, 1);
        // Q is the only handler made through zg2.a rather than a constructor.
        Q = zg2.a(y3.q.B);
        R = new t21(parent.i);
        S = new z3.y0_2(R, 2);
        // sg2(9) is sized for exactly the nine h() entries below. Adding a handler means raising
        // this number. The i() call after them produces T.
        sg2 handlerMap = new sg2(9);
        handlerMap.h("setCookie", J);
        handlerMap.h("setRenderInBrowser", K);
        handlerMap.h("contentUrlOptedOutSetting", L);
        handlerMap.h("contentVerticalOptedOutSetting", M);
        handlerMap.h("setAppMeasurementConsentConfig", N);
        handlerMap.h("setInspectorGesture", O);
        handlerMap.h("setTestMode", P);
        handlerMap.h("setPrivacyPreservingApiConsent", Q);
        handlerMap.h("invokeGetTopicsApiWithRecordObservation", S);
        T = handlerMap.i();
        // U joins both handler maps and is passed to S2.
        U = new td0(H, T);
        // V feeds X together with the lifecycle. X is later read by S1, d2, i2 and j2.
        V = new k51(parent.s0, parent.k, parent.N);
        W = pg2.c(new pb0(requestModule, this.g, 4));
        X = pg2.c(new p51(lifecycle, parent.h, V, W, parent.U));
        // Y is reused by n1 in the constructor. Z pairs Y with renderModule as a reporter single.
        Y = pg2.c(new rb0(parent.i, parent.f0, 15));
        Z = new pb0(renderModule, Y, 5);
        // a0 wraps the listener module. b0 and t1 read it.
        this.a0 = (rg2) rg2.c(listenerModule);
        b0 = pg2.c(new fi0(this.l, this.a0, 7));
        c0 = androidx.fragment.app.w0_2.g(b0, commonProvider, 6);
        this.d0 = pg2.c(new fi0(this.h, parent.u, 8));
        this.e0 = pg2.c(new qi0(this.d0, commonProvider, 7));
        // f0 and g0 become the two reporter sets in the constructor.
        this.f0 = new bw0(interstitialModule, this.u, 0);
        this.g0 = new zm0(config, 0);
        this.h0 = pg2.c(new b50(parent.K, this.e, this.g, 3));
        i0 = new rb0(this.h0, commonProvider, 9);
        // j0, k0 and l0 are passed to K1. j0 and k0 are also passed to s1.
        this.j0 = new ey0(I);
        this.k0 = pg2.c(new fi0(I, this.j0, 11));
        this.l0 = pg2.c(new te0(E, I, 9));
        // Each provider from here down to Y0 is wrapped with parent.f and an integer. The twenty
        // wrappers, from n0 to Z0, are exactly the entries the constructor's tp0 set adds before
        // b1.
        this.m0 = new t81(parent.k0, this.e, parent.i, parent.e0);
        this.n0 = new rb0(this.m0, parent.f, 12);
        // This group holds only so.v. p0 below consumes it, and p1 in the constructor reads
        // it as o0.
        List sourceInfoSingles = new ArrayList<>(1);
        List sourceInfoSets = Collections.emptyList();
        sourceInfoSingles.add(so.v);
        this.o0 = new yg2(sourceInfoSingles, sourceInfoSets);
        this.p0 = new qb1(parent.i, this.o0);
        q0 = new fi0(this.p0, parent.f, 14);
        this.r0 = new z81(parent.l, parent.B, parent.l0);
        this.s0 = new fi0(this.r0, parent.f, 12);
        this.t0 = new oa1(I);
        u0 = new ug0(this.t0, parent.f, 8);
        this.v0 = new la1(parent.i);
        w0 = new fi0(this.v0, parent.f, 13);
        this.x0 = new t91(parent.i);
        y0 = new qi0(this.x0, parent.f, 10);
        this.z0 = new nc1(parent.i, parent.m, parent.J);
        A0 = new qi0(this.z0, parent.f, 12);
        B0 = new pi0(parent.k0, parent.f, 10);
        C0 = new fd1(parent.i);
        D0 = new wb0(C0, parent.f, 14);
        E0 = new te0(parent.n0, parent.f, 12);
        F0 = new yd0(commonProvider, 5);
        G0 = new wb0(F0, parent.f, 13);
        H0 = new kc1(parent.C, parent.i);
        I0 = new g4.i(H0, parent.f, 9);
        J0 = new lf0(commonProvider, 7);
        K0 = new g4.i(J0, parent.f, 8);
        L0 = new ib1(parent.o0);
        M0 = new rb0(L0, parent.f, 14);
        N0 = new e91(parent.e0);
        O0 = new ug0(N0, parent.f, 7);
        P0 = new sc1(parent.i);
        Q0 = new te0(P0, parent.f, 14);
        // The options module becomes R0, then S0, then the wrapper T0.
        qg2 optionsProvider = rg2.c(optionsModule);
        R0 = (rg2) optionsProvider;
        S0 = new y91(optionsProvider);
        T0 = new pi0(S0, parent.f, 8);
        // U0 reads so.v, the same single that o0 holds.
        U0 = new fa1(parent.D, this.e, so.v);
        V0 = new rb0(U0, parent.f, 13);
        W0 = new rk0(commonProvider, 6);
        X0 = new wb0(W0, parent.f, 12);
        Y0 = new cb1(parent.K);
        Z0 = new pi0(Y0, parent.f, 9);
    }

    @Override
    public final qf0 a(t7_2 requestParameters, xo0 requestInfo, s0_2 interstitialModule) {
        // Each call builds a new kc0 from the parent and this instance plus the given arguments.
        // Nothing is stored here.
        return new kc0(c, d, requestParameters, requestInfo, interstitialModule);
    }

    @Override
    public final li0 b() {
        // Returns the value of S2.b(), cast to li0. A value of another type would make the cast
        // throw ClassCastException.
        return (li0) S2.b();
    }

    @Override
    public final xj0 c() {
        // Returns the value of P1.b(), which draws on config and the reporter group.
        return (xj0) P1.b();
    }

    @Override
    public final cg1 e() {
        // Reads the config's field o directly, without going through any provider.
        return b.o;
    }

    @Override
    public final ak1 g() {
        // Returns the value of f.b(). f is created in d() from parent.A.
        return (ak1) f.b();
    }

    @Override
    public final nh1 h() {
        // Calls rj0.c on the stored request module directly, not on the rj0 instance held in e.
        return rj0.c(a_4);
    }
}
