/*
 * Builds and holds the provider graph for one ad component. The constructor stores the parent d
 * and the context, network and service-registry modules, then calls e() to create a first layer of
 * providers. It then builds the rest from those fields and from d's own providers. Each provider
 * is composed from others passed to its constructor, and many are grouped into lists, sets or
 * string-keyed maps (yg2, tp0, sg2, tg2, vg2) that a later provider receives whole. Because every
 * binding reads fields assigned above it, the order of assignments is the dependency order. After
 * construction, c() and d() read from j3 and D1, while a() and b() return new oc0 and sc0 objects
 * built from d and this instance.
 */
package d5;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/** Wires together the providers used by the ad component and its subcomponents. */
public final class qc0 extends vg0 {
  /**
   * Refers to this same instance. It is what a() and b() hand to each new oc0 and sc0, and what
   * rg2.a wraps in the constructor so a2, h2, i2, r2 and v2 can reach this object.
   */
  public final qc0 e = this;

  public final tm0 a_4;

  /**
   * Holds the same network module object that the constructor also passes directly to c1, l2, W1,
   * p3 and U1.
   */
  public final mj0 b;

  /**
   * Parent whose providers (d.i, d.f, d.m, d.h0 and many more) most bindings here read. a() and
   * b() pass it on unchanged.
   */
  public final jc0 d;

  public final tp0 c;

  /**
   * This field and the others through a1 are assigned in e() rather than in the constructor. That
   * is why they are not final: Java lets a final field be assigned only in a constructor or
   * initializer.
   */
  public wg2 f;

  public pb0 g;

  public fy0 h;

  public wg2 i;

  public wg2 j;

  public rg2 k;

  public wg2 l;

  public wg2 m;

  public rj0 n;

  public wg2 o;

  public wg2 p;

  public wg2 q_2;

  public wg2 r;

  public wg2 s;

  public bw0 t;

  public zm0 u;

  public wg2 v;

  public rb0 w;

  public wg2 x;

  public wg2 y;

  public tg2 z;

  public jv0 A;

  public wg2 B;

  public yg2 C;

  public wg2 D;

  public wg2 E;

  public bw0 F;

  public wg2 G;

  public e11 H;

  public h11 I;

  public m11 J;

  public t11 K;

  public wg2 L;

  public yg2 M;

  public sj1 N;

  public wg2 O;

  public wg2 P;

  public ey0 Q;

  public wg2 R;

  public wg2 S;

  public xf0 T;

  public e81 U;

  public ug0 V;

  public yg2 W;

  public za1 X;

  public g4.i Y;

  public t81 Z;

  public rb0 a0;

  public qb1 b0;

  public fi0 c0;

  public z81 d0;

  public fi0 e0;

  public oa1 f0;

  public ug0 g0;

  public la1 h0;

  public fi0 i0;

  public t91 j0;

  public qi0 k0;

  public nc1 l0;

  public qi0 m0;

  public pi0 n0;

  public fd1 o0;

  public wb0 p0;

  public te0 q0;

  public yd0 r0;

  public wb0 s0;

  public kc1 t0;

  public g4.i u0;

  public lf0 v0;

  public g4.i w0;

  public ib1 x0;

  public rb0 y0;

  public e91 z0;

  public ug0 A0;

  public sc1 B0;

  public te0 C0;

  public rg2 D0;

  public y91 E0;

  public pi0 F0;

  public fa1 G0;

  public rb0 H0;

  public rk0 I0;

  public wb0 J0;

  public cb1 K0;

  public pi0 L0;

  public xa1 M0;

  public te0 N0;

  public k81 O0;

  public wb0 P0;

  public yb1 Q0;

  public ug0 R0;

  public rk0 S0;

  public g4.i T0;

  public ua1 U0;

  public qi0 V0;

  public wg2 W0;

  public wg2 X0;

  public pj0 Y0;

  public l91 Z0;

  public g4.i a1;

  /**
   * From here on, the fields are final because the constructor assigns them directly, after e()
   * has returned.
   */
  public final ld0 b1;

  public final nj0 c1;

  public final lf0 d1;

  public final if0 e1;

  public final md0 f1;

  public final tf0 g1;

  public final wg2 h1;

  public final mf0 i1;

  public final wg2 j1;

  public final dc1 k1;

  public final g4.i l1;

  public final y41 m1;

  public final op n1;

  public final z3.y0_2 o1;

  public final t21 p1;

  public final jd1 q1;

  public final yg2 r1;

  public final wg2 s1;

  public final yc1 t1;

  public final wg2 u1;

  public final wg2 v1;

  public final yg2 w1;

  public final wg2 x1;

  public final ij0 y1;

  public final q11 z1;

  public final wg2 A1;

  public final wg2 B1;

  public final yg2 C1;

  public final wg2 D1;

  public final qy0 E1;

  public final fe0 F1;

  public final fe0 G1;

  public final tg2 H1;

  public final yd0 I1;

  public final z3.y0_2 J1;

  public final wg2 K1;

  public final ae0 L1;

  public final ld0 M1;

  public final md0 N1;

  public final ae0 O1;

  public final wg2 P1;

  public final z3.y0_2 Q1;

  public final tg2 R1;

  public final td0 S1;

  public final k51 T1;

  public final wg2 U1;

  public final wg2 V1;

  public final qj0 W1;

  public final wg2 X1;

  public final wg2 Y1;

  public final rg2 Z1;

  public final w31 a2;

  public final h61 b2;

  public final xg0 c2;

  public final wg2 d2;

  public final nh0 e2;

  public final wg2 f2;

  public final wg2 g2;

  public final p31 h2;

  public final z31 i2;

  public final jf0 j2;

  public final yg0 k2;

  public final sj0 l2;

  public final u61 m2;

  public final dn0 n2;

  public final vp0 o2;

  public final wg2 p2;

  public final c51 q2;

  public final mf0 r2;

  public final m61 s2;

  public final kf0 t2;

  public final t61 u2;

  public final q41 v2;

  public final tg2 w2;

  public final wg2 x2;

  public final w41 y2;

  public final o51 z2;

  public final sb0 A2;

  public final wg2 B2;

  public final yg2 C2;

  public final wg2 D2;

  public final rg2 E2;

  public final yy0 F2;

  public final c11 G2;

  public final s01 H2;

  public final mz0 I2;

  public final gy0 J2;

  public final cy0 K2;

  public final my0 L2;

  public final vg2 M2;

  public final gg0 N2;

  public final wg2 O2;

  public final wg2 P2;

  public final wg2 Q2;

  public final wg2 R2;

  public final wg2 S2;

  public final ni0 T2;

  public final an0 U2;

  public final wb0 V2;

  public final az0 W2;

  public final wg2 X2;

  public final wg2 Y2;

  public final yg2 Z2;

  public final sl0 a3;

  public final dz0 b3;

  public final g01 c3;

  public final vz0 d3;

  public final zz0 e3;

  public final d01 f3;

  public final my0 g3;

  public final qz0 h3;

  public final b01 i3;

  public final wg2 j3;

  public final mf0 k3;

  public final um0 l3;

  public final pg0 m3;

  public final aw0 n3;

  public final um0 o3;

  public final oj0 p3;

  public final og0 q3;

  public final wg2 r3;

  public final jf0 s3;

  public final ym0 t3;

  public final qg0 u3;

  public final wg2 v3;

  public final aw0 w3;

  public final bn0 x3;

  public final zm0 y3_3;

  public final vm0 z3;

  public final xm0 A3;

  public final um0 B3;

  public final wg2 C3;

  public final wg2 D3;

  public final wg2 E3;

  public final wg2 F3;

  public final wg2 G3;

  public final ym0 H3;

  public final if0 I3;

  public final bn0 J3;

  public final yg2 K3;

  public final wg2 L3;

  public final wm0 M3;

  public final fn0 N3;

  public final an0 O3;

  public final up0 P3;

  public final sg0 Q3;

  public final vm0 R3;

  public final vm0 S3;

  public final en0 T3;

  public final wm0 U3;

  public final pi0 V3;

  public final wp0 W3;

  public final xm0 X3;

  public final yg2 Y3;

  public final wg2 Z3;

  public final wm0 a4;

  public final xm0 b4;

  public qc0(
      jc0 d,
      wf0 adsGmaSdkModule,
      tp0 serviceRegistry,
      h1_2 localizationModule,
      r3_2 streamingModule,
      rf1 uriReferenceModule,
      s0_2 rendererModule,
      final tm0 contextModule,
      final mj0 networkModule,
      androidx.lifecycle.q lifecycleOwner,
      s61 tempFixForDarkThemeExperiment,
      mh0 userConsentStateManager,
      ig1 overriddenAmlInternalPathModule,
      of1 requestMapModule) {
    // d must be set before e() runs, which reads it throughout.
    this.d = d;
    this.a_4 = contextModule;
    this.b = networkModule;
    this.c = serviceRegistry;
    // Runs before any final field below is built. localizationModule, uriReferenceModule,
    // lifecycleOwner, tempFixForDarkThemeExperiment and userConsentStateManager are not passed on,
    // because only the constructor's later bindings use them.
    e(
        adsGmaSdkModule,
        streamingModule,
        rendererModule,
        contextModule,
        networkModule,
        overriddenAmlInternalPathModule,
        requestMapModule);
    // Reads W, Q, R, k and n, which e() has just filled. Any line here moved above the call to e()
    // would pass null fields instead.
    b1 = new ld0(W, 11);
    c1 = new nj0(networkModule);
    d1 = new lf0(c1, 8);
    e1 = new if0(Q, R, d.i, 3);
    f1 = new md0(k, 9);
    g1 = new tf0(y9.a.J, n, d.m, d.f0, 1);
    h1 = pg2.c(new jf0(d.R, d.i, y9.a.J, 3));
    i1 = new mf0(h1, y9.a.J, d.f, 3);

    // j1 is shared by k1 here and by b2 further down, so both receive the same wrapped provider.
    j1 = pg2.c(new md0(d.l, 8));

    k1 = new dc1(d.f, q6.e_2.E, d.o, P, n, j1, d.l, d.w);

    l1 = new g4.i(i, o, 10);

    m1 = new y41(y9.a.J, d.f, q6.e_2.E, P, n, d.P, 2);

    n1 = new op(d.i, d.e0, d.f, y9.a.J, 3);

    o1 = new z3.y0_2(d.i, 7);

    // p1 is read by q1, which goes into the set, and again by Q1 under the
    // invokeGetTopicsApiWithRecordObservation key.
    p1 = new t21(d.i);

    q1 = new jd1(d.h0, d.i, y9.a.J, d.f, p1, n, 0);

    // The arguments 39 and 2 match the calls that follow: 39 entries added with d and 2 entries,
    // J0 and V0, added with c. Keep both counts in step when an entry is added or removed.
    tp0 setBuilder = new tp0(39, 2);
    setBuilder.d(V);
    setBuilder.d(Y);
    setBuilder.d(a0);
    setBuilder.d(c0);
    setBuilder.d(e0);
    setBuilder.d(g0);
    setBuilder.d(i0);
    setBuilder.d(k0);
    setBuilder.d(m0);
    setBuilder.d(n0);
    setBuilder.d(p0);
    setBuilder.d(q0);
    setBuilder.d(s0);
    setBuilder.d(u0);
    setBuilder.d(w0);
    setBuilder.d(y0);
    setBuilder.d(A0);
    setBuilder.d(C0);
    setBuilder.d(F0);
    setBuilder.d(H0);
    setBuilder.c(J0);
    setBuilder.d(L0);
    setBuilder.d(N0);
    setBuilder.d(P0);
    setBuilder.d(R0);
    setBuilder.d(T0);
    setBuilder.c(V0);
    setBuilder.d(Z0);
    setBuilder.d(a1);
    setBuilder.d(b1);
    setBuilder.d(d1);
    setBuilder.d(e1);
    setBuilder.d(f1);
    setBuilder.d(g1);
    setBuilder.d(i1);
    setBuilder.d(k1);
    setBuilder.d(l1);
    setBuilder.d(m1);
    setBuilder.d(n1);
    setBuilder.d(o1);
    setBuilder.d(q1);
    // r1 exists only after setBuilder.e(), so t1 and everything built on it must stay below here.
    r1 = setBuilder.e();

    // s1 is shared: t1, E1, d2, z2, L2 and i3 all receive this same wrapped provider.
    s1 = pg2.c(new yd0(d.A, 7));

    t1 = new yc1(d.i, r1, s1, d.N);

    // u1 feeds two paths. One is v1, which becomes the only collection entry of w1 and reaches y1
    // through x1. The other is D3, near the end.
    u1 = pg2.c(new ui0(d.h, d.p0, n, o, 0));

    v1 = pg2.c(new md0(u1, 2));

    // w1 has no individual entries and one collection entry, v1. Collections.emptyList() is
    // immutable, so only the collection list can take additions.
    List w1Individual = Collections.emptyList();
    List w1Collections = new ArrayList<>(1);
    w1Collections.add(v1);
    w1 = new yg2(w1Individual, w1Collections);

    x1 = pg2.c(new lf0(w1, 3));

    // y1 gathers O, Q, h, R, S and t1 with x1. It is read twice, by z1 here and directly by j3, so
    // both paths hold the same provider object.
    y1 = new ij0(O, d.m, Q, h, R, S, d.h0, i, t1, n, x1);

    // Starts the chain z1, A1, B1 that ends in C1 and D1, which d() reads. A1 is also reused by
    // G3.
    z1 = new q11(d.i, y1, G, I, d.h0);

    A1 = pg2.c(new rb0(z1, d.h0, 10));

    B1 = pg2.c(new qi0(A1, y9.a.J, 8));

    // Sized 5 and 2 for the individual providers g, m, r, w and B1 and the collection providers t
    // and u. The adds are interleaved, so the individual order is g, m, r, w, B1.
    List c1Individual = new ArrayList<>(5);
    List c1Collections = new ArrayList<>(2);
    c1Individual.add(g);
    c1Individual.add(m);
    c1Individual.add(r);
    c1Collections.add(t);
    c1Collections.add(u);
    c1Individual.add(w);
    c1Individual.add(B1);
    C1 = new yg2(c1Individual, c1Collections);

    // D1 is what d() reads. It is also passed to i2 and z2, so those see the same provider object
    // as d().
    D1 = pg2.c(new tb0(a_4, C1, 2));

    E1 = new qy0(d.P, d.i, d.m, n, q6.e_2.E, s1, p);

    F1 = new fe0(d.r0, 1);

    G1 = new fe0(d.K, 0);

    // LinkedHashMap keeps insertion order, so this map iterates setAppMeasurementNPA, then
    // setInspectorServerData. requireNonNull throws NullPointerException with the message provider
    // if F1 or G1 is null, before anything is stored.
    AbstractMap settingMap = new LinkedHashMap<>(d0_2.m(2));
    Objects.requireNonNull(F1, "provider");
    settingMap.put("setAppMeasurementNPA", F1);
    Objects.requireNonNull(G1, "provider");
    settingMap.put("setInspectorServerData", G1);
    H1 = new tg2(settingMap);

    I1 = new yd0(P, 1);

    J1 = new z3.y0_2(d.o0, 3);

    K1 = pg2.c(new yd0(d.h0, 0));

    L1 = new ae0(d.h0, 0);

    M1 = new ld0(d.i, 1);

    N1 = new md0(d.K, 1);

    O1 = new ae0(d.K, 1);

    P1 = zg2.a(y3.q.B);

    Q1 = new z3.y0_2(p1, 2);

    // Created with 9, matching the nine h calls below. The result R1 is joined with H1 into S1, so
    // the settings are split over two maps whose eleven keys do not overlap.
    sg2 flagBuilder = new sg2(9);
    flagBuilder.h("setCookie", I1);
    flagBuilder.h("setRenderInBrowser", J1);
    flagBuilder.h("contentUrlOptedOutSetting", K1);
    flagBuilder.h("contentVerticalOptedOutSetting", L1);
    flagBuilder.h("setAppMeasurementConsentConfig", M1);
    flagBuilder.h("setInspectorGesture", N1);
    flagBuilder.h("setTestMode", O1);
    flagBuilder.h("setPrivacyPreservingApiConsent", P1);
    flagBuilder.h("invokeGetTopicsApiWithRecordObservation", Q1);
    R1 = flagBuilder.i();

    S1 = new td0(H1, R1);

    T1 = new k51(d.s0, d.k, d.N);

    U1 = pg2.c(new pb0(networkModule, o, 4));

    // V1 is the only binding that uses lifecycleOwner. Y1, q2, y2 and z2 all read it.
    V1 = pg2.c(new p51(lifecycleOwner, d.h, T1, U1, d.U));

    W1 = new qj0(networkModule);

    X1 = pg2.c(y3.q.M);

    Y1 =
        pg2.c(
            new l91(
                V1, d.m, Y0, d.q_2, P, W1, X1, d.h, d.R, 1));

    // Factory handing out this component instance itself.
    qg2 selfInstance = rg2.a(e);
    // Z1 keeps the same factory cast to rg2. The uncast selfInstance is what a2, h2, i2, r2 and v2
    // receive.
    Z1 = (rg2) selfInstance;

    a2 = new w31(P, selfInstance);

    b2 = new h61(j1, d.l);

    c2 = new xg0(O, d.i0, a2, b2, 0);

    d2 =
        pg2.c(
            new op(
                d.i, d.f, d.t0, s1, 0));

    // e2 wraps userConsentStateManager and is shared by f2 and q2. p2 and Y2 build their own
    // wrappers from the same manager.
    e2 = new nh0(userConsentStateManager);

    f2 =
        pg2.c(
            new tu0(
                P,
                d.R,
                d2,
                d.m,
                d.S,
                j,
                e2,
                d.V,
                d.W));

    g2 = pg2.c(new jf0(P, d.m, n, 2));

    h2 = new p31(selfInstance, P, d.d, f2, n, g2);

    i2 = new z31(selfInstance, h2, D1, d.f, p);

    // j2 is built from n, i2 and h2. As a result, the FirstPartyRendererBanner and
    // FirstPartyDelayBannerRenderer entries share i2, and both share h2.
    j2 = new jf0(n, i2, h2, 1);

    k2 = new yg0(n);

    l2 = new sj0(networkModule);

    m2 = new u61(tempFixForDarkThemeExperiment);

    n2 = new dn0(a_4);

    o2 = new vp0(c);

    p2 =
        pg2.c(
            new g4.h_2(userConsentStateManager, 2));

    q2 =
        new c51(
            d.P,
            l2,
            m2,
            n2,
            o2,
            e2,
            T,
            p2,
            V1,
            U1);

    r2 = new mf0(P, selfInstance, d.d, 2);

    s2 = new m61(O, d.i0, d.u0, r2);

    // t2, keyed RecursiveRendererSwitcher, is built from k2, q2 and s2. So q2 and s2 appear both
    // inside it and under their own keys, RecursiveRendererBanner and ThirdPartyRendererBanner.
    t2 = new kf0(k2, q2, s2, 1);

    u2 = new t61(tempFixForDarkThemeExperiment);

    v2 = new q41(P, selfInstance, O, d.i0, u2, 1);

    // Seven keyed renderers, matching the 7 passed to sg2. w2 is then wrapped as x2, which y2 and
    // z2 both receive.
    sg2 rendererBuilder = new sg2(7);
    rendererBuilder.h("RtbRendererBanner", c2);
    rendererBuilder.h("FirstPartyRendererBanner", j2);
    rendererBuilder.h("RecursiveRendererSwitcher", t2);
    rendererBuilder.h("ThirdPartyRendererBanner", s2);
    rendererBuilder.h("FirstPartyDelayBannerRenderer", i2);
    rendererBuilder.h("CustomRenderer", v2);
    rendererBuilder.h("RecursiveRendererBanner", q2);
    w2 = rendererBuilder.i();

    x2 = pg2.c(new lf0(w2, 1));

    y2 = new w41(d.f, x2, V1, Y1);

    // z2 joins the renderer path (x2 and y2) with V1, D1, Y1, U1, s1 and p. It is one of the
    // inputs of j3.
    z2 = new o51(d.i, O, V1, D1, Y1, d.U, x2, d.f, U1, s1, y2, p);

    A2 = new sb0(localizationModule, X0, 1);

    B2 = pg2.c(new wb0(l, y9.a.J, 6));

    List c2Individual = new ArrayList<>(2);
    List c2Collections = Collections.emptyList();
    c2Individual.add(A2);
    c2Individual.add(B2);
    C2 = new yg2(c2Individual, c2Collections);

    D2 = pg2.c(new z3.y0_2(C2, 5));

    // E2 passes null through rg2.c, the same call e() uses for the AML path and request map
    // modules. j3 receives it as is.
    E2 = (rg2) rg2.c(null);

    F2 = new yy0(d.i);

    G2 = new c11(d.w0);

    H2 = new s01(d.i, d.v0, G2, d.x0, d.A);

    I2 = new mz0(F2, H2, d.A, d.i, d.m);

    J2 = new gy0(P);

    K2 = new cy0(J2, H2);

    L2 =
        new my0(
            d.i,
            n,
            K2,
            y9.a.J,
            d.f,
            G,
            s1,
            0);

    // A single-entry map, so d0_2.m gets 1. The key Network maps to L2, and M2 is then paired with
    // a3 in b3.
    AbstractMap mapperMap = new LinkedHashMap<>(d0_2.m(1));
    mapperMap.put("Network", L2);
    M2 = new vg2(mapperMap);

    N2 = new gg0(localizationModule, X0, 1);

    O2 = pg2.c(new fi0(l, y9.a.J, 6));

    P2 =
        pg2.c(
            new bj0(
                d.i,
                n,
                d.m,
                d.h0,
                d.B,
                d.A,
                0));

    Q2 = pg2.c(new gg0(uriReferenceModule, P2, 2));

    R2 = pg2.c(new qg0(uriReferenceModule, d.M, 2));

    S2 = pg2.c(new g4.i(q_2, y9.a.J, 5));

    T2 = new ni0(rendererModule, s);

    U2 = new an0(a_4, 1);

    V2 = new wb0(v, y9.a.J, 9);

    W2 = new az0(d.i, d.C);

    X2 = pg2.c(new pi0(W2, y9.a.J, 6));

    Y2 = pg2.c(new fd0(userConsentStateManager, 1));

    // Sized 8 and 2 for N2, O2, Q2, R2, S2, V2, X2 and Y2 and the collections T2 and U2. Z2 feeds
    // a3, which both b3 and i3 read, so a change here reaches both.
    List z2Individual = new ArrayList<>(8);
    List z2Collections = new ArrayList<>(2);
    z2Individual.add(N2);
    z2Individual.add(O2);
    z2Individual.add(Q2);
    z2Individual.add(R2);
    z2Individual.add(S2);
    z2Collections.add(T2);
    z2Collections.add(U2);
    z2Individual.add(V2);
    z2Individual.add(X2);
    z2Individual.add(Y2);
    Z2 = new yg2(z2Individual, z2Collections);

    a3 = new sl0(Z2);

    b3 = new dz0(M2, a3);

    c3 = new g01(d.i, d.f);

    d3 = new vz0(c3);

    e3 = new zz0(d3, O);

    f3 = new d01(d.i, d.f);

    // my0 is reused here with different inputs than L2. g3 reaches the graph only through h3 and
    // then i3.
    g3 = new my0(d.i, d.y0, d.z0, jo1.t, G2, y9.a.J, y3.q.z, 1);

    h3 = new qz0(f3, g3);

    i3 = new b01(a3, h3, O, n, d.m, d.A, s1, d.i);

    // j3 is the provider c() reads. It combines E1, the settings S1, the renderer path z2, D2, E2,
    // I2, y1, b3, U1, e3 and i3, plus n and O.
    j3 =
        pg2.c(
            new mi0(
                E1,
                n,
                O,
                S1,
                z2,
                D2,
                E2,
                I2,
                y1,
                b3,
                U1,
                e3,
                i3));

    k3 = new mf0(rendererModule, s);

    l3 = new um0(a_4, 0);

    m3 = new pg0(localizationModule, X0, 1);

    n3 = new aw0(s, 0);

    o3 = new um0(a_4, 1);

    p3 = new oj0(networkModule);

    q3 = new og0(localizationModule, X0, 1);

    r3 = pg2.c(new qi0(l, y9.a.J, 5));

    s3 = new jf0(rendererModule, s);

    t3 = new ym0(a_4, 0);

    u3 = new qg0(localizationModule, X0, 1);

    v3 = pg2.c(new pi0(l, y9.a.J, 3));

    w3 = new aw0(s, 1);

    x3 = new bn0(a_4, 0);

    y3_3 = new zm0(a_4, 1);

    z3 = new vm0(a_4, 2);

    A3 = new xm0(a_4, 2);

    B3 = new um0(a_4, 2);

    C3 = pg2.c(new pb0(localizationModule, X0, 2));

    D3 = pg2.c(new ld0(u1, 4));

    E3 = pg2.c(new rb0(l, y9.a.J, 8));

    F3 = androidx.fragment.app.w0_2.g(q_2, y9.a.J, 7);

    G3 = androidx.fragment.app.w0_2.g(A1, y9.a.J, 10);

    H3 = new ym0(a_4, 1);

    I3 = new if0(rendererModule, s);

    J3 = new bn0(a_4, 1);

    // K3 has only collection entries, I3 and J3, and L3 wraps it. Y3 below has the same shape,
    // with X3 alone.
    List k3Individual = Collections.emptyList();
    List k3Collections = new ArrayList<>(2);
    k3Collections.add(I3);
    k3Collections.add(J3);
    K3 = new yg2(k3Individual, k3Collections);

    L3 = pg2.c(new lf0(K3, 2));

    M3 = new wm0(a_4, 0);

    N3 = new fn0();

    O3 = new an0(a_4, 0);

    P3 = new up0(c);

    Q3 = new sg0(rendererModule, s, 1);

    R3 = new vm0(a_4, 1);

    S3 = new vm0(a_4, 0);

    T3 = new en0(a_4);

    U3 = new wm0(a_4, 1);

    V3 = new pi0(v, y9.a.J, 5);

    W3 = new wp0(c);

    X3 = new xm0(a_4, 1);

    List y3Individual = Collections.emptyList();
    List y3Collections = new ArrayList<>(1);
    y3Collections.add(X3);
    Y3 = new yg2(y3Individual, y3Collections);

    Z3 = pg2.c(new md0(Y3, 3));

    a4 = new wm0(a_4, 2);

    b4 = new xm0(a_4, 0);
  }

  /** Creates the providers that the remaining bindings of the constructor depend on. */
  public final void e(
      wf0 adsGmaSdkModule,
      r3_2 streamingModule,
      s0_2 rendererModule,
      final tm0 contextModule,
      final mj0 networkModule,
      ig1 overriddenAmlInternalPathModule,
      of1 requestMapModule) {
    // f is read by g here and again by Z0 at the end of this method.
    f =
        pg2.c(new rb0(d.i, d.f0, 15));

    g = new pb0(streamingModule, f, 5);

    h = new fy0(d.i);

    i = pg2.c(x6.a.E);

    // j feeds two branches: l, together with the AML path instance, and A, together with the
    // signal map z.
    j =
        pg2.c(new ev0(d.i, h, d.m, d0_2.c, i));

    // The untyped result from rg2.c goes into l, while the rg2 cast is kept in k, which the
    // constructor later reads for f1.
    qg2 amlPathInstance = rg2.c(overriddenAmlInternalPathModule);
    k = (rg2) amlPathInstance;
    l = pg2.c(new fi0(j, amlPathInstance, 7));

    m = androidx.fragment.app.w0_2.g(l, y9.a.J, 6);

    // n wraps the network module and is the most widely shared provider. In this method o, p, v,
    // U, Z, G0, M0, O0, Q0, W0, Z0 and a1 read it, and the constructor passes it on further.
    n = new rj0(networkModule);
    o =
        pg2.c(new yd0(n, 4));
    // p feeds q_2 and D here and Z0 at the end. The constructor also hands it to E1, i2 and z2.
    p =
        pg2.c(
            new qv0(
                d.i,
                d.u,
                d.f0,
                n,
                o,
                q6.e_2.E,
                d.Q, 0));
    q_2 =
        pg2.c(new fi0(p, d.u, 8));

    r =
        pg2.c(new qi0(q_2, y9.a.J, 7));

    // s pairs with rendererModule in t and F here, and later in T2, k3, s3, I3 and Q3.
    s =
        pg2.c(new wb0(d.g0, d.P, 8));

    t = new bw0(rendererModule, s, 0);

    u = new zm0(contextModule, 0);

    v =
        pg2.c(
            new b50(
                d.K, n, o, 3));

    w = new rb0(v, y9.a.J, 9);

    x = pg2.c(y9.a.F);

    y = pg2.c(d0_2.f);

    // Two keys, oj1.SIGNALS mapped to x and oj1.RENDERER mapped to y, in that insertion order.
    // requireNonNull rejects a null provider with a NullPointerException before the put.
    AbstractMap signalMap = new LinkedHashMap<>(d0_2.m(2));
    Objects.requireNonNull(x, "provider");
    signalMap.put(oj1.SIGNALS, x);
    Objects.requireNonNull(y, "provider");
    signalMap.put(oj1.RENDERER, y);
    z = new tg2(signalMap);

    A = new jv0(j, z);

    B = pg2.c(new qi0(y9.a.J, A, 6));

    List cIndividual = new ArrayList<>(2);
    List cCollections = Collections.emptyList();
    cIndividual.add(q6.e_2.I);
    cIndividual.add(x6.a.C);
    C = new yg2(cIndividual, cCollections);

    D = pg2.c(new kh0(p, C, d.h, 1));

    E = pg2.c(new wb0(D, y9.a.J, 7));

    F =
        new bw0(rendererModule, s, 1);

    G = pg2.c(y3.q.K);

    H = new e11(d.i);

    I = new h11(H, d.g);

    J = new m11(I, d.h0);

    K = new t11(G, J);

    L = pg2.c(new pi0(K, y9.a.J, 7));

    // M mixes two individual providers, E and L, with two collection providers, B and F. It
    // reaches O through N, and O is then read throughout the rest of the graph.
    List mIndividual = new ArrayList<>(2);
    List mCollections = new ArrayList<>(2);
    mCollections.add(B);
    mIndividual.add(E);
    mCollections.add(F);
    mIndividual.add(L);
    M = new yg2(mIndividual, mCollections);

    N = new sj1(M);

    O = pg2.c(new ni0(y9.a.J, d.f, N, 3));

    // Q wraps P, so R receives P both directly and through Q. S, X and f0 here, and I1, E1, a2, h2
    // and others in the constructor, also read P.
    P =
        pg2.c(
            new gg0(networkModule, d.i, 3));

    Q = new ey0(P);

    R = pg2.c(new fi0(P, Q, 11));

    S = pg2.c(new te0(O, P, 9));

    // T is the only use of adsGmaSdkModule. U, X and the constructor's q2 read it.
    T = new xf0(adsGmaSdkModule);

    U =
        new e81(
            d.i0,
            d.i,
            n,
            T);

    // Most entries from here to a1 pair a source built from d's providers with a wrapper that also
    // takes d.f. It is the wrappers, not the sources, that the constructor adds to setBuilder.
    V = new ug0(U, d.f, 0);

    List wIndividual = new ArrayList<>(1);
    List wCollections = Collections.emptyList();
    // W holds the single individual entry q6.e_2.E and is read by both X and b0.
    wIndividual.add(q6.e_2.E);
    W = new yg2(wIndividual, wCollections);

    X = new za1(T, P, W);

    Y = new g4.i(X, d.f, 2);

    Z =
        new t81(d.k0, n, d.i, d.e0);

    a0 = new rb0(Z, d.f, 12);

    b0 = new qb1(d.i, W);

    c0 = new fi0(b0, d.f, 14);

    d0 = new z81(d.l, d.B, d.l0);

    e0 = new fi0(d0, d.f, 12);

    f0 = new oa1(P);

    g0 = new ug0(f0, d.f, 8);

    h0 = new la1(d.i);

    i0 = new fi0(h0, d.f, 13);

    j0 = new t91(d.i);

    k0 = new qi0(j0, d.f, 10);

    l0 = new nc1(d.i, d.m, d.J);

    m0 = new qi0(l0, d.f, 12);

    n0 = new pi0(d.k0, d.f, 10);

    o0 = new fd1(d.i);

    p0 = new wb0(o0, d.f, 14);

    q0 = new te0(d.n0, d.f, 12);

    r0 = new yd0(y9.a.J, 5);

    s0 = new wb0(r0, d.f, 13);

    t0 = new kc1(d.C, d.i);

    u0 = new g4.i(t0, d.f, 9);

    v0 = new lf0(y9.a.J, 7);

    w0 = new g4.i(v0, d.f, 8);

    x0 = new ib1(d.o0);

    y0 = new rb0(x0, d.f, 14);

    z0 = new e91(d.e0);

    A0 = new ug0(z0, d.f, 7);

    B0 = new sc1(d.i);

    C0 = new te0(B0, d.f, 14);

    // Same pattern as k above: the uncast instance goes to E0, and the rg2 cast is kept in D0.
    qg2 requestMapInstance = rg2.c(requestMapModule);
    D0 = (rg2) requestMapInstance;
    E0 = new y91(requestMapInstance);

    F0 = new pi0(E0, d.f, 8);

    G0 =
        new fa1(
            d.D,
            n,
            q6.e_2.E);

    H0 = new rb0(G0, d.f, 13);

    I0 = new rk0(y9.a.J, 6);

    J0 = new wb0(I0, d.f, 12);

    K0 = new cb1(d.K);

    L0 = new pi0(K0, d.f, 9);

    M0 = new xa1(n);

    N0 = new te0(M0, d.f, 13);

    O0 = new k81(n, d.c0);

    P0 = new wb0(O0, d.f, 11);

    Q0 =
        new yb1(d.i, n, d.m);

    R0 = new ug0(Q0, d.f, 9);

    S0 = new rk0(y9.a.J, 5);

    T0 = new g4.i(S0, d.f, 7);

    U0 = new ua1(d.i);

    V0 = new qi0(U0, d.i, 11);

    W0 = pg2.c(new ni0(d.h, d.f0, n, 0));

    // X0 is read by Y0 and Z0 here, and by the constructor's A2, N2, m3, q3, u3 and C3 together
    // with localizationModule.
    X0 = pg2.c(new te0(d.h, W0, 1));

    Y0 = new pj0(X0);

    Z0 =
        new l91(
            d.i,
            Y0,
            d.q_2,
            X0,
            f,
            n,
            p,
            d.p0,
            d.q0, 0);

    a1 = new g4.i(d.h, n, 6);
  }

  @Override
  public final ag0 a(t7_2 component, fg0 c) {
    // Each call builds a new oc0 from the shared parent d, this instance and the caller's
    // arguments; nothing is kept here between calls.
    return new oc0(d, e, component, c);
  }

  @Override
  public final sc0 b(t7_2 component, w3.k1_2 fluidAwareView) {
    // Same pattern as a(), with the fluid-aware view in place of the fg0 argument.
    return new sc0(d, e, component, fluidAwareView);
  }

  @Override
  public final li0 c() {
    // Reads through j3. The cast throws ClassCastException if j3.b() yields anything other than an
    // li0.
    return (li0) j3.b();
  }

  @Override
  public final xj0 d() {
    // Reads through D1, the end of the C1 chain. The cast throws ClassCastException if the value
    // is not an xj0.
    return (xj0) D1.b();
  }
}
