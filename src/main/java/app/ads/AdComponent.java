/*
 * Builds and holds a large graph of collaborators from the shared appComponent and the constructor
 * arguments, and six overridden methods hand out pieces of it. Construction follows a fixed order:
 * appComponent, contextHolder and scopeHolder are stored, initDependencies fills every non-final
 * field, and only then does the constructor build the final fields, many of which take those
 * non-final fields as arguments. Signal producers are collected into one set that feeds
 * resultHandler and then requestChain, and requestChain reaches both the response binder behind
 * a() and the loader behind b(). Listeners are grouped as pairs of lists, single entries and
 * collection entries, while string-keyed maps route renderer, adapter and bridge method names to
 * their handlers. The component also passes itself to several objects it builds and to each object
 * d() creates.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Every non-final field is assigned in initDependencies and every final field in the constructor
 * or its initializer; Java permits assignment from an ordinary method only for non-final fields,
 * so moving a field between the two places also means changing its modifier.
 */
public final class AdComponent extends eu0 {
    public h11 adHelper;
    public qi0 deviceInfoSignal;
    public m11 requestBuilder;
    public nc1 networkStateReader;
    public t11 mediationHandler;
    public qi0 networkStateSignal;
    public wg2 mediationListener;
    public pi0 configSignal;
    public yg2 lifecycleListeners;
    public fd1 systemInfoReader;
    public sj1 listenerRegistry;
    public wb0 systemInfoSignal;
    public wg2 eventEmitter;
    public te0 settingsSignal;
    public fe0 npaSetter;
    public yd0 sdkInfoReader;
    public fe0 inspectorServerDataSetter;
    public wb0 sdkInfoSignal;
    public tg2 measurementSetters;
    public kc1 bridgeHelper;
    public wg2 adContext;
    public g4.i bridgeSignal;
    public yd0 cookieSetter;
    public lf0 sdkStateReader;
    public z3.y0_2 renderInBrowserSetter;
    public g4.i sdkStateSignal;
    public wg2 contentUrlOptOutSetting;
    public ib1 identifierReader;
    public ae0 contentVerticalOptOutSetting;
    public rb0 identifierSignal;
    public ld0 measurementConsentSetter;
    public e91 executorInfoReader;
    public md0 inspectorGestureSetter;
    public ug0 executorInfoSignal;
    public ae0 testModeSetter;
    public sc1 displayInfoReader;
    public wg2 privacyApiConsentSetter;
    public te0 displayInfoSignal;
    public t21 topicsFactory;
    public rg2 requestOptionsFactory;
    public z3.y0_2 topicsInvoker;
    public y91 requestOptionsReader;
    public tg2 bridgeMethodMap;
    public pi0 requestOptionsSignal;
    public td0 bridgeRouter;
    public fa1 appInfoReader;
    public k51 renderEnvironment;
    public rb0 appInfoSignal;
    public wg2 renderOptions;
    public rk0 sdkOptionReader;
    public wg2 lifecycleOwnerProvider;
    public wb0 sdkOptionSignals;
    public wg2 displayProvider;
    public pb0 contentHandler;
    public rg2 contextProvider;
    public wg2 loaderProvider;
    public rj0 appContext;
    public wg2 adProvider;
    public ae0 appHelper;
    public wg2 fetchProvider;
    public wg2 renderProvider;
    public wg2 sessionProvider;
    public wg2 requestProvider;
    public bw0 statusProvider;
    public wg2 signalBinder;
    public zm0 interstitialFactory;
    public qy0 webSettings;
    public wg2 clientProvider;
    public fy0 webClient;
    public rb0 recordHelper;
    public fu0 contextAdapter;
    public ey0 eventBinder;
    public wg2 mediaProvider;
    public wg2 configProvider;
    public wg2 eventMonitor;
    public wg2 sizeProvider;
    public wg2 signalsTaskProvider;
    public t81 urlBuilder;
    public wg2 rendererTaskProvider;
    public rb0 urlSignal;
    public tg2 taskProviderMap;
    public yg2 rendererListHolder;
    public jv0 taskMonitor;
    public qb1 queueReader;
    public wg2 taskListener;
    public fi0 queueSignal;
    public yg2 defaultListeners;
    public z81 storageReader;
    public wg2 listenerDispatcher;
    public fi0 storageSignal;
    public wg2 dispatcherListener;
    public oa1 assetLoader;
    public wg2 webViewProvider;
    public ug0 assetSignal;
    public bw0 webViewListener;
    public la1 gestureHandler;
    public wg2 networkHelper;
    public fi0 gestureSignal;
    public e11 requestExecutor;
    public t91 deviceInfoReader;
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when the constructor wraps it for componentFactory and when d() hands it out.
     */
    public final AdComponent self = this;
    public final jc0 appComponent;
    public final mj0 contextHolder;
    public final tm0 scopeHolder;
    public final cb1 adConfigHelper;
    public final pi0 viewHelper;
    public final xa1 placementHelper;
    public final te0 sizeHelper;
    public final k81 adUnitHelper;
    public final wb0 loaderHelper;
    public final yb1 requestHelper;
    public final ug0 responseHelper;
    public final rk0 bannerHelper;
    public final g4.i mediaHelper;
    public final ua1 tokenHelper;
    public final qi0 urlHelper;
    public final wg2 sessionRegistry;
    public final wg2 sessionHolder;
    public final pj0 sessionTracker;
    public final l91 firstRenderer;
    public final g4.i clockProvider;
    public final ld0 dataBinder;
    public final nj0 threadHelper;
    public final lf0 logHelper;
    public final if0 fileHelper;
    public final md0 cacheHelper;
    public final tf0 streamHelper;
    public final wg2 bufferProvider;
    public final mf0 parserHelper;
    public final wg2 encoderProvider;
    public final dc1 decoderHelper;
    public final g4.i pollerHelper;
    public final y41 scheduleHelper;
    public final op timerHelper;
    public final z3.y0_2 listenerHelper;
    public final jd1 dispatchHelper;
    public final yg2 resultProcessor;
    public final yc1 resultHandler;
    public final wg2 listProvider;
    public final wg2 listHolder;
    public final yg2 listGroup;
    public final wg2 listBinder;
    public final ij0 requestChain;
    public final q11 responseChain;
    public final wg2 responseProvider;
    public final wg2 responseHolder;
    public final yg2 responseGroup;
    public final wg2 responseBinder;
    public final qj0 responseSink;
    public final wg2 responseTransform;
    public final wg2 resultProvider;
    public final rg2 typedProvider;
    public final z40 typedHelper;
    public final m61 typedRequest;
    public final b50 typedResponse;
    public final m61 typedResult;
    public final z40 typedBinder;
    public final t51 typedLoader;
    public final h61 typedCache;
    public final gu0 typedRenderer;
    public final wg2 typedSignals;
    public final yd0 typedClient;
    public final wg2 typedSession;
    public final b61 typedFactory;
    public final sj0 typedStore;
    public final dn0 typedProvider2;
    public final y41 recursiveRenderer;
    public final tg2 rendererMap;
    public final wg2 rendererMapProvider;
    public final w41 adStateHelper;
    public final o51 adPipeline;
    public final sb0 firstRenderer2;
    public final wg2 loaderSignal;
    public final yg2 loaderSignals;
    public final wg2 loaderSignalProvider;
    public final rg2 emptyFactory;
    public final yy0 networkRequester;
    public final c11 networkClient;
    public final s01 networkSession;
    public final mz0 networkLoader;
    public final gy0 networkConfig;
    public final cy0 networkConfigLoader;
    public final my0 networkAdapter;
    public final vg2 adapterMap;
    public final gg0 adapterEventListener;
    public final wg2 loaderEventListener;
    public final wg2 eventTracker;
    public final wg2 trackedEventListener;
    public final wg2 reportingListener;
    public final wg2 fetchEventListener;
    public final ni0 webViewEventListener;
    public final an0 scopeEventListener;
    public final wb0 clientEventListener;
    public final az0 eventReporter;
    public final wg2 reporterListener;
    public final yg2 adEventListeners;
    public final sl0 adEventDispatcher;
    public final dz0 adapterResolver;
    public final g01 fallbackRequester;
    public final vz0 fallbackLoader;
    public final zz0 fallbackAdapter;
    public final d01 mediationRequester;
    public final my0 mediationAdapter;
    public final qz0 mediationLoader;
    public final b01 mediationController;
    public final wg2 adLoader;
    public final mf0 webViewClickListener;
    public final um0 scopeClickListener;
    public final pg0 sessionClickListener;
    public final aw0 webViewImpressionListener;
    public final um0 scopeImpressionListener;
    public final wg2 impressionTracker;
    public final rk0 impressionListener;
    public final oj0 contextImpressionListener;
    public final qg0 sessionImpressionListener;
    public final wg2 loaderImpressionListener;
    public final aw0 webViewOpenListener;
    public final bn0 scopeOpenListener;
    public final zm0 scopeCloseListener;
    public final og0 sessionCloseListener;
    public final wg2 loaderCloseListener;
    public final jf0 webViewCloseListener;
    public final ym0 scopeRewardListener;
    public final vm0 scopeVideoListener;
    public final xm0 scopeMuteListener;
    public final um0 scopeLeaveListener;
    public final wg2 sessionLeaveListener;
    public final wg2 listLeaveListener;
    public final wg2 loaderLeaveListener;
    public final wg2 fetchLeaveListener;
    public final sg0 webViewLeaveListener;
    public final vm0 scopeStartListener;
    public final vm0 scopeEndListener;
    public final wg2 responseEndListener;
    public final if0 webViewFailListener;
    public final bn0 scopeFailListener;
    public final yg2 failListeners;
    public final wg2 failListenerProvider;
    public final wm0 scopeClickThroughListener;
    public final fn0 defaultListener;
    public final an0 scopeAppEventListener;
    public final xm0 scopeMetadataListener;
    public final yg2 metadataListeners;
    public final wg2 metadataListenerProvider;
    public final wm0 scopeSwipeListener;
    public final xm0 scopeVisibilityListener;

    /**
     * rendererFactory and reportingConfig are used only in this body. contentSource, lifecycle,
     * requestConfig and requestOptions are used only by initDependencies. webViewHost, scopeHolder
     * and contextHolder are used in both places.
     */
    public AdComponent(jc0 appComponent,
                       h1_2 rendererFactory,
                       r3_2 contentSource,
                       rf1 reportingConfig,
                       s0_2 webViewHost,
                       tm0 scopeHolder,
                       mj0 contextHolder,
                       androidx.lifecycle.q lifecycle,
                       ig1 requestConfig,
                       of1 requestOptions) {
        // Must come before initDependencies, which reads many appComponent fields; without it the
        // first such read would throw a NullPointerException.
        this.appComponent = appComponent;
        this.contextHolder = contextHolder;
        this.scopeHolder = scopeHolder;
        // Has to run before the assignments below. Many of them read fields set there, such as
        // appContext, displayProvider, signalBinder, eventEmitter and adContext. Because these are
        // fields and not locals, reordering would still compile and would silently pass null
        // instead.
        this.initDependencies(contentSource, webViewHost, scopeHolder, contextHolder, lifecycle, requestConfig, requestOptions);
        // Each helper built here is wrapped right after it with appComponent.f and an integer.
        // Those wrappers go into signalSet through d(), except urlHelper, which takes
        // appComponent.i and goes in through c().
        this.adConfigHelper = new cb1(appComponent.K);
        this.viewHelper = new pi0(adConfigHelper, appComponent.f, 9);
        this.placementHelper = new xa1(appContext);
        this.sizeHelper = new te0(placementHelper, appComponent.f, 13);
        this.adUnitHelper = new k81(appContext, appComponent.c0);
        this.loaderHelper = new wb0(adUnitHelper, appComponent.f, 11);
        this.requestHelper = new yb1(appComponent.i, appContext, appComponent.m);
        this.responseHelper = new ug0(requestHelper, appComponent.f, 9);
        this.bannerHelper = new rk0(y9.a.J, 5);
        this.mediaHelper = new g4.i(bannerHelper, appComponent.f, 7);
        this.tokenHelper = new ua1(appComponent.i);
        this.urlHelper = new qi0(tokenHelper, appComponent.i, 11);
        // sessionRegistry is wrapped with pg2.c, sessionHolder wraps it, and sessionTracker wraps
        // sessionHolder. sessionHolder is later shared by every listener built from
        // rendererFactory.
        this.sessionRegistry = pg2.c(new ni0(appComponent.h, appComponent.f0, appContext, 0));
        this.sessionHolder = pg2.c(new te0(appComponent.h, sessionRegistry, 1));
        this.sessionTracker = new pj0(sessionHolder);
        // Reads displayProvider and signalBinder from initDependencies. The same class with last
        // argument 1 and different inputs becomes resultProvider further down.
        this.firstRenderer = new l91(appComponent.i, sessionTracker, appComponent.q_2, sessionHolder, displayProvider, appContext, signalBinder, appComponent.p0, appComponent.q0, 0);
        this.clockProvider = new g4.i(appComponent.h, appContext, 6);
        // rendererListHolder holds only appHelper, the same group queueReader uses.
        this.dataBinder = new ld0(rendererListHolder, 11);
        this.threadHelper = new nj0(contextHolder);
        this.logHelper = new lf0(threadHelper, 8);
        this.fileHelper = new if0(eventBinder, configProvider, appComponent.i, 3);
        this.cacheHelper = new md0(contextProvider, 9);
        this.streamHelper = new tf0(y9.a.J, appContext, appComponent.m, appComponent.f0, 1);
        this.bufferProvider = pg2.c(new jf0(appComponent.R, appComponent.i, y9.a.J, 3));
        this.parserHelper = new mf0(bufferProvider, y9.a.J, appComponent.f, 3);
        this.encoderProvider = pg2.c(new md0(appComponent.l, 8));
        this.decoderHelper = new dc1(appComponent.f, appHelper, appComponent.o, adContext, appContext, encoderProvider, appComponent.l, appComponent.w);
        this.pollerHelper = new g4.i(mediaProvider, requestProvider, 10);
        this.scheduleHelper = new y41(y9.a.J, appComponent.f, appHelper, adContext, appContext, appComponent.P, 2);
        this.timerHelper = new op(appComponent.i, appComponent.e0, appComponent.f, y9.a.J, 3);
        this.listenerHelper = new z3.y0_2(appComponent.i, 7);
        this.dispatchHelper = new jd1(appComponent.h0, appComponent.i, y9.a.J, appComponent.f, topicsFactory, appContext, 0);
        // Single providers go in with d(), collection providers with c().
        tp0 signalSet = new tp0(37, 2);
        signalSet.d(urlSignal);
        signalSet.d(queueSignal);
        signalSet.d(storageSignal);
        signalSet.d(assetSignal);
        signalSet.d(gestureSignal);
        signalSet.d(deviceInfoSignal);
        signalSet.d(networkStateSignal);
        signalSet.d(configSignal);
        signalSet.d(systemInfoSignal);
        signalSet.d(settingsSignal);
        signalSet.d(sdkInfoSignal);
        signalSet.d(bridgeSignal);
        signalSet.d(sdkStateSignal);
        signalSet.d(identifierSignal);
        signalSet.d(executorInfoSignal);
        signalSet.d(displayInfoSignal);
        signalSet.d(requestOptionsSignal);
        signalSet.d(appInfoSignal);
        signalSet.c(sdkOptionSignals);
        signalSet.d(viewHelper);
        signalSet.d(sizeHelper);
        signalSet.d(loaderHelper);
        signalSet.d(responseHelper);
        signalSet.d(mediaHelper);
        signalSet.c(urlHelper);
        signalSet.d(firstRenderer);
        signalSet.d(clockProvider);
        signalSet.d(dataBinder);
        signalSet.d(logHelper);
        signalSet.d(fileHelper);
        signalSet.d(cacheHelper);
        signalSet.d(streamHelper);
        signalSet.d(parserHelper);
        signalSet.d(decoderHelper);
        signalSet.d(pollerHelper);
        signalSet.d(scheduleHelper);
        signalSet.d(timerHelper);
        signalSet.d(listenerHelper);
        signalSet.d(dispatchHelper);
        // e() yields a yg2, the same type as the hand-built groups below.
        this.resultProcessor = signalSet.e();
        // Joins the collected signals with renderProvider. The result is handed to requestChain,
        // which is how the signals reach both a() and b().
        this.resultHandler = new yc1(appComponent.i, resultProcessor, renderProvider, appComponent.N);
        this.listProvider = pg2.c(new ui0(appComponent.h, appComponent.p0, appContext, requestProvider, 0));
        this.listHolder = pg2.c(new md0(listProvider, 2));
        // No single entries and one collection entry, listHolder, which wraps listProvider.
        // listProvider also feeds listLeaveListener.
        List listIndividual = Collections.emptyList();
        List listCollections = new ArrayList<>(1);
        listCollections.add(listHolder);
        this.listGroup = new yg2(listIndividual, listCollections);
        this.listBinder = pg2.c(new lf0(listGroup, 3));
        // Shared by responseChain and adLoader, so one request chain serves both the response path
        // and the loader path.
        this.requestChain = new ij0(eventEmitter, appComponent.m, eventBinder, webClient, configProvider, sizeProvider, appComponent.h0, mediaProvider, resultHandler, appContext, listBinder);
        this.responseChain = new q11(appComponent.i, requestChain, networkHelper, adHelper, appComponent.h0);
        this.responseProvider = pg2.c(new rb0(responseChain, appComponent.h0, 10));
        this.responseHolder = pg2.c(new qi0(responseProvider, y9.a.J, 8));
        // Capacities 5 and 2 match the additions. Calls to the two lists interleave, but each list
        // keeps its own order, so the singles run contentHandler, adProvider, sessionProvider,
        // recordHelper, responseHolder.
        List responseIndividual = new ArrayList<>(5);
        List responseCollections = new ArrayList<>(2);
        responseIndividual.add(contentHandler);
        responseIndividual.add(adProvider);
        responseIndividual.add(sessionProvider);
        responseCollections.add(statusProvider);
        responseCollections.add(interstitialFactory);
        responseIndividual.add(recordHelper);
        responseIndividual.add(responseHolder);
        this.responseGroup = new yg2(responseIndividual, responseCollections);
        // Its value, cast to xj0, is what a() returns.
        this.responseBinder = pg2.c(new tb0(scopeHolder, responseGroup, 2));
        this.responseSink = new qj0(contextHolder);
        this.responseTransform = pg2.c(y3.q.M);
        // Shared by adStateHelper and adPipeline. Its last argument is 1, while firstRenderer uses
        // 0.
        this.resultProvider = pg2.c(new l91(lifecycleOwnerProvider, appComponent.m, sessionTracker, appComponent.q_2, adContext, responseSink, responseTransform, appComponent.h, appComponent.R, 1));
        // The component is wrapped while still under construction, so every field assigned after
        // this line is still null at this moment. componentFactory reaches typedHelper,
        // typedResponse, typedLoader and typedFactory.
        qg2 componentFactory = rg2.a(this.self);
        // The cast succeeds only if rg2.a returns an rg2; otherwise construction stops with a
        // ClassCastException.
        this.typedProvider = (rg2) componentFactory;
        this.typedHelper = new z40(adContext, appComponent.d, componentFactory, 3);
        // typedRequest and typedResult share eventEmitter and appComponent.i0. They differ in
        // their third argument (n vs u0) and their last argument, and typedBinder below takes
        // both.
        this.typedRequest = new m61(eventEmitter, appComponent.i0, appComponent.n, typedHelper);
        this.typedResponse = new b50(adContext, appComponent.d, componentFactory, 4);
        this.typedResult = new m61(eventEmitter, appComponent.i0, appComponent.u0, typedResponse);
        this.typedBinder = new z40(typedRequest, typedResult, appContext, 2);
        this.typedLoader = new t51(adContext, componentFactory);
        this.typedCache = new h61(encoderProvider, appComponent.l);
        this.typedRenderer = new gu0(eventEmitter, appComponent.i0, typedLoader, typedCache, 0);
        this.typedSignals = pg2.c(new op(appComponent.i, appComponent.f, appComponent.t0, renderProvider, 0));
        this.typedClient = new yd0(appComponent.D0, 2);
        this.typedSession = pg2.c(new tu0(adContext, appComponent.R, typedSignals, appComponent.m, appComponent.S, eventMonitor, typedClient, appComponent.V, appComponent.W));
        this.typedFactory = new b61(adContext, appComponent.m, appContext, appComponent.d, componentFactory, typedSession, q6.e_2.B, appComponent.V, 0);
        this.typedStore = new sj0(contextHolder);
        this.typedProvider2 = new dn0(scopeHolder);
        this.recursiveRenderer = new y41(appComponent.P, typedStore, typedProvider2, responseSink, lifecycleOwnerProvider, renderOptions, 1);
        // Insertion into a LinkedHashMap fixes the iteration order as ThirdPartyRenderer,
        // RtbRendererRewarded, FirstPartyRenderer, RecursiveRenderer. Each requireNonNull throws a
        // NullPointerException with message "provider" during construction instead of storing a
        // null value.
        AbstractMap renderers = new LinkedHashMap<>(d0_2.m(4));
        Objects.requireNonNull(typedBinder, "provider");
        renderers.put("ThirdPartyRenderer", typedBinder);
        Objects.requireNonNull(typedRenderer, "provider");
        renderers.put("RtbRendererRewarded", typedRenderer);
        Objects.requireNonNull(typedFactory, "provider");
        renderers.put("FirstPartyRenderer", typedFactory);
        Objects.requireNonNull(recursiveRenderer, "provider");
        renderers.put("RecursiveRenderer", recursiveRenderer);
        // rendererMapProvider wraps this map and is passed to both adStateHelper and adPipeline.
        this.rendererMap = new tg2(renderers);
        this.rendererMapProvider = pg2.c(new lf0(rendererMap, 1));
        this.adStateHelper = new w41(appComponent.f, rendererMapProvider, lifecycleOwnerProvider, resultProvider);
        // Receives rendererMapProvider and resultProvider directly and again through
        // adStateHelper, which holds the same two objects. adLoader is its only consumer in this
        // file.
        this.adPipeline = new o51(appComponent.i, eventEmitter, lifecycleOwnerProvider, responseBinder, resultProvider, appComponent.U, rendererMapProvider, appComponent.f, renderOptions, renderProvider, adStateHelper, signalBinder);
        // firstRenderer2 and loaderSignal form loaderSignals, two single entries with no
        // collections. That group is wrapped in loaderSignalProvider and given to adLoader.
        this.firstRenderer2 = new sb0(rendererFactory, sessionHolder, 1);
        this.loaderSignal = pg2.c(new wb0(loaderProvider, y9.a.J, 6));
        List loaderIndividual = new ArrayList<>(2);
        List loaderCollections = Collections.emptyList();
        loaderIndividual.add(firstRenderer2);
        loaderIndividual.add(loaderSignal);
        this.loaderSignals = new yg2(loaderIndividual, loaderCollections);
        this.loaderSignalProvider = pg2.c(new z3.y0_2(loaderSignals, 5));
        // Built from null, unlike contextProvider and requestOptionsFactory, which wrap
        // constructor arguments. It is handed to adLoader.
        this.emptyFactory = (rg2) rg2.c(null);
        this.networkRequester = new yy0(appComponent.i);
        // networkClient is shared by networkSession and mediationAdapter. networkSession is in
        // turn shared by networkLoader and networkConfigLoader.
        this.networkClient = new c11(appComponent.w0);
        this.networkSession = new s01(appComponent.i,
                appComponent.v0,
                networkClient,
                appComponent.x0,
                appComponent.A);
        this.networkLoader = new mz0(networkRequester, networkSession, appComponent.A, appComponent.i, appComponent.m);
        this.networkConfig = new gy0(adContext);
        this.networkConfigLoader = new cy0(networkConfig, networkSession);
        // The same class as mediationAdapter below, with last argument 0 instead of 1 and
        // different inputs.
        this.networkAdapter = new my0(appComponent.i,
                appContext,
                networkConfigLoader,
                y9.a.J,
                appComponent.f,
                networkHelper,
                renderProvider,
                0);
        // Holds a single "Network" entry and is wrapped in vg2, not tg2 as the renderer and setter
        // maps are. adapterResolver reads it together with adEventDispatcher.
        AbstractMap adapters = new LinkedHashMap<>(d0_2.m(1));
        adapters.put("Network", networkAdapter);
        this.adapterMap = new vg2(adapters);
        this.adapterEventListener = new gg0(rendererFactory, sessionHolder, 1);
        this.loaderEventListener = pg2.c(new fi0(loaderProvider, y9.a.J, 6));
        this.eventTracker = pg2.c(new bj0(appComponent.i, appContext, appComponent.m, appComponent.h0, appComponent.B, appComponent.A, 0));
        this.trackedEventListener = pg2.c(new gg0(reportingConfig, eventTracker, 2));
        this.reportingListener = pg2.c(new qg0(reportingConfig, appComponent.M, 2));
        this.fetchEventListener = pg2.c(new g4.i(fetchProvider, y9.a.J, 5));
        this.webViewEventListener = new ni0(webViewHost, webViewProvider);
        this.scopeEventListener = new an0(scopeHolder, 1);
        this.clientEventListener = new wb0(clientProvider, y9.a.J, 9);
        this.eventReporter = new az0(appComponent.i, appComponent.C);
        this.reporterListener = pg2.c(new pi0(eventReporter, y9.a.J, 6));
        // Capacities 7 and 2 match the additions. The group has nine entries: seven singles and
        // two collections, webViewEventListener and scopeEventListener.
        List eventIndividual = new ArrayList<>(7);
        List eventCollections = new ArrayList<>(2);
        eventIndividual.add(adapterEventListener);
        eventIndividual.add(loaderEventListener);
        eventIndividual.add(trackedEventListener);
        eventIndividual.add(reportingListener);
        eventIndividual.add(fetchEventListener);
        eventCollections.add(webViewEventListener);
        eventCollections.add(scopeEventListener);
        eventIndividual.add(clientEventListener);
        eventIndividual.add(reporterListener);
        this.adEventListeners = new yg2(eventIndividual, eventCollections);
        // Shared by adapterResolver and mediationController, so the adapter path and the mediation
        // path report to the same nine listener entries.
        this.adEventDispatcher = new sl0(adEventListeners);
        this.adapterResolver = new dz0(adapterMap, adEventDispatcher);
        // fallbackRequester feeds fallbackLoader, which feeds fallbackAdapter together with
        // eventEmitter. mediationRequester and mediationAdapter follow the same pattern into
        // mediationLoader and then mediationController.
        this.fallbackRequester = new g01(appComponent.i, appComponent.f);
        this.fallbackLoader = new vz0(fallbackRequester);
        this.fallbackAdapter = new zz0(fallbackLoader, eventEmitter);
        this.mediationRequester = new d01(appComponent.i, appComponent.f);
        this.mediationAdapter = new my0(appComponent.i,
                appComponent.y0,
                appComponent.z0,
                jo1.t,
                networkClient,
                y9.a.J,
                y3.q.z,
                1);
        this.mediationLoader = new qz0(mediationRequester, mediationAdapter);
        this.mediationController = new b01(adEventDispatcher,
                mediationLoader,
                eventEmitter,
                appContext,
                appComponent.m,
                appComponent.A,
                renderProvider,
                appComponent.i);
        // Collects the outputs of the whole constructor: adPipeline, loaderSignalProvider,
        // networkLoader, requestChain, adapterResolver, fallbackAdapter, mediationController, plus
        // bridgeRouter and webSettings from initDependencies. Its value, cast to li0, is what b()
        // returns.
        this.adLoader = pg2.c(new mi0(webSettings,
                appContext,
                eventEmitter,
                bridgeRouter,
                adPipeline,
                loaderSignalProvider,
                emptyFactory,
                networkLoader,
                requestChain,
                adapterResolver,
                renderOptions,
                fallbackAdapter,
                mediationController));
        // The listeners below come in families by source: webViewHost with webViewProvider,
        // scopeHolder with an integer, rendererFactory with sessionHolder, and loaderProvider with
        // y9.a.J.
        this.webViewClickListener = new mf0(webViewHost, webViewProvider);
        // Among scopeHolder listeners, each pair of class and integer appears once in this file.
        // For example, um0 is used with 0, 1 and 2, and xm0 with 2, 1 and 0.
        this.scopeClickListener = new um0(scopeHolder, 0);
        this.sessionClickListener = new pg0(rendererFactory, sessionHolder, 1);
        this.webViewImpressionListener = new aw0(webViewProvider, 0);
        this.scopeImpressionListener = new um0(scopeHolder, 1);
        // impressionTracker is built from so.x and wrapped with pg2.c. impressionListener then
        // holds it.
        this.impressionTracker = pg2.c(so.x);
        this.impressionListener = new rk0(impressionTracker, 3);
        this.contextImpressionListener = new oj0(contextHolder);
        this.sessionImpressionListener = new qg0(rendererFactory, sessionHolder, 1);
        this.loaderImpressionListener = pg2.c(new pi0(loaderProvider, y9.a.J, 3));
        this.webViewOpenListener = new aw0(webViewProvider, 1);
        this.scopeOpenListener = new bn0(scopeHolder, 0);
        this.scopeCloseListener = new zm0(scopeHolder, 1);
        this.sessionCloseListener = new og0(rendererFactory, sessionHolder, 1);
        this.loaderCloseListener = pg2.c(new qi0(loaderProvider, y9.a.J, 5));
        this.webViewCloseListener = new jf0(webViewHost, webViewProvider);
        this.scopeRewardListener = new ym0(scopeHolder, 0);
        this.scopeVideoListener = new vm0(scopeHolder, 2);
        this.scopeMuteListener = new xm0(scopeHolder, 2);
        this.scopeLeaveListener = new um0(scopeHolder, 2);
        this.sessionLeaveListener = pg2.c(new pb0(rendererFactory, sessionHolder, 2));
        this.listLeaveListener = pg2.c(new ld0(listProvider, 4));
        this.loaderLeaveListener = pg2.c(new rb0(loaderProvider, y9.a.J, 8));
        // Made through w0_2.g, like adProvider and responseEndListener, not through pg2.c.
        this.fetchLeaveListener = androidx.fragment.app.w0_2.g(fetchProvider, y9.a.J, 7);
        this.webViewLeaveListener = new sg0(webViewHost, webViewProvider, 1);
        this.scopeStartListener = new vm0(scopeHolder, 1);
        this.scopeEndListener = new vm0(scopeHolder, 0);
        this.responseEndListener = androidx.fragment.app.w0_2.g(responseProvider, y9.a.J, 10);
        this.webViewFailListener = new if0(webViewHost, webViewProvider);
        this.scopeFailListener = new bn0(scopeHolder, 1);
        // No single entries and two collection entries, webViewFailListener and scopeFailListener,
        // wrapped into failListenerProvider.
        List failIndividual = Collections.emptyList();
        List failCollections = new ArrayList<>(2);
        failCollections.add(webViewFailListener);
        failCollections.add(scopeFailListener);
        this.failListeners = new yg2(failIndividual, failCollections);
        this.failListenerProvider = pg2.c(new lf0(failListeners, 2));
        this.scopeClickThroughListener = new wm0(scopeHolder, 0);
        this.defaultListener = new fn0();
        this.scopeAppEventListener = new an0(scopeHolder, 0);
        this.scopeMetadataListener = new xm0(scopeHolder, 1);
        // A single collection entry, scopeMetadataListener, wrapped into metadataListenerProvider.
        List metadataIndividual = Collections.emptyList();
        List metadataCollections = new ArrayList<>(1);
        metadataCollections.add(scopeMetadataListener);
        this.metadataListeners = new yg2(metadataIndividual, metadataCollections);
        this.metadataListenerProvider = pg2.c(new md0(metadataListeners, 3));
        this.scopeSwipeListener = new wm0(scopeHolder, 2);
        this.scopeVisibilityListener = new xm0(scopeHolder, 0);
    }

    /** Creates the bindings that the constructor's providers depend on. */
    public final void initDependencies(r3_2 contentSource, s0_2 webViewHost, tm0 scopeHolder, mj0 contextHolder, androidx.lifecycle.q lifecycle, ig1 requestConfig, of1 requestOptions) {
        // The local context and appContext are the same object; earlier lines pass the local and
        // later ones read the field.
        rj0 context = new rj0(contextHolder);
        this.appContext = context;
        this.appHelper = new ae0(context, 3);
        // renderProvider's value, cast to ak1, is what g() returns. It also feeds webSettings,
        // resultHandler, typedSignals, adPipeline, networkAdapter and mediationController.
        this.renderProvider = pg2.c(new yd0(appComponent.A, 7));
        // Must come before signalBinder, which takes it. signalBinder must in turn come before
        // webSettings, listenerDispatcher and fetchProvider.
        this.requestProvider = pg2.c(new yd0(context, 4));
        this.signalBinder = pg2.c(new qv0(appComponent.i, appComponent.u, appComponent.f0, context, requestProvider, appHelper, appComponent.Q, 0));
        this.webSettings = new qy0(appComponent.P, appComponent.i, appComponent.m, context, appHelper, renderProvider, signalBinder);
        this.webClient = new fy0(appComponent.i);
        this.contextAdapter = new fu0(context);
        // Shared by eventMonitor, and later by pollerHelper and requestChain.
        this.mediaProvider = pg2.c(x6.a.E);
        this.eventMonitor = pg2.c(new ev0(appComponent.i, webClient, appComponent.m, contextAdapter, mediaProvider));
        this.signalsTaskProvider = pg2.c(y9.a.F);
        this.rendererTaskProvider = pg2.c(d0_2.f);
        // Two entries keyed by oj1.SIGNALS and oj1.RENDERER. Each is checked for null before
        // insertion, and the map is then wrapped in tg2 for taskMonitor.
        AbstractMap taskProviders = new LinkedHashMap<>(d0_2.m(2));
        Objects.requireNonNull(signalsTaskProvider, "provider");
        taskProviders.put(oj1.SIGNALS, signalsTaskProvider);
        Objects.requireNonNull(rendererTaskProvider, "provider");
        taskProviders.put(oj1.RENDERER, rendererTaskProvider);
        this.taskProviderMap = new tg2(taskProviders);
        this.taskMonitor = new jv0(eventMonitor, taskProviderMap);
        this.taskListener = pg2.c(new qi0(y9.a.J, taskMonitor, 6));
        // Two single entries taken from static constants, with no collections. listenerDispatcher
        // combines them with signalBinder.
        List defaultIndividual = new ArrayList<>(2);
        List defaultCollections = Collections.emptyList();
        defaultIndividual.add(q6.e_2.I);
        defaultIndividual.add(x6.a.C);
        this.defaultListeners = new yg2(defaultIndividual, defaultCollections);
        this.listenerDispatcher = pg2.c(new kh0(signalBinder, defaultListeners, appComponent.h, 1));
        this.dispatcherListener = pg2.c(new wb0(listenerDispatcher, y9.a.J, 7));
        this.webViewProvider = pg2.c(new wb0(appComponent.g0, appComponent.P, 8));
        this.webViewListener = new bw0(webViewHost, webViewProvider, 1);
        this.networkHelper = pg2.c(y3.q.K);
        this.requestExecutor = new e11(appComponent.i);
        this.adHelper = new h11(requestExecutor, appComponent.g);
        this.requestBuilder = new m11(adHelper, appComponent.h0);
        this.mediationHandler = new t11(networkHelper, requestBuilder);
        this.mediationListener = pg2.c(new pi0(mediationHandler, y9.a.J, 7));
        // Additions interleave. The singles are dispatcherListener and mediationListener; the
        // collections are taskListener and webViewListener. listenerRegistry wraps this group, and
        // eventEmitter wraps listenerRegistry.
        List lifecycleIndividual = new ArrayList<>(2);
        List lifecycleCollections = new ArrayList<>(2);
        lifecycleCollections.add(taskListener);
        lifecycleIndividual.add(dispatcherListener);
        lifecycleCollections.add(webViewListener);
        lifecycleIndividual.add(mediationListener);
        this.lifecycleListeners = new yg2(lifecycleIndividual, lifecycleCollections);
        this.listenerRegistry = new sj1(lifecycleListeners);
        // Must precede sizeProvider in this method and every constructor use, such as
        // requestChain, the typed renderers, fallbackAdapter and adLoader.
        this.eventEmitter = pg2.c(new ni0(y9.a.J, appComponent.f, listenerRegistry, 3));
        this.npaSetter = new fe0(appComponent.r0, 1);
        this.inspectorServerDataSetter = new fe0(appComponent.K, 0);
        // These two names plus the nine in bridgeMethods give bridgeRouter eleven distinct keys
        // across its two maps.
        AbstractMap setters = new LinkedHashMap<>(d0_2.m(2));
        Objects.requireNonNull(npaSetter, "provider");
        setters.put("setAppMeasurementNPA", npaSetter);
        Objects.requireNonNull(inspectorServerDataSetter, "provider");
        setters.put("setInspectorServerData", inspectorServerDataSetter);
        this.measurementSetters = new tg2(setters);
        // Must precede cookieSetter, eventBinder, configProvider, sizeProvider and assetLoader,
        // which all take it.
        this.adContext = pg2.c(new gg0(contextHolder, appComponent.i, 3));
        this.cookieSetter = new yd0(adContext, 1);
        this.renderInBrowserSetter = new z3.y0_2(appComponent.o0, 3);
        this.contentUrlOptOutSetting = pg2.c(new yd0(appComponent.h0, 0));
        this.contentVerticalOptOutSetting = new ae0(appComponent.h0, 0);
        this.measurementConsentSetter = new ld0(appComponent.i, 1);
        this.inspectorGestureSetter = new md0(appComponent.K, 1);
        this.testModeSetter = new ae0(appComponent.K, 1);
        this.privacyApiConsentSetter = zg2.a(y3.q.B);
        this.topicsFactory = new t21(appComponent.i);
        this.topicsInvoker = new z3.y0_2(topicsFactory, 2);
        // The argument 9 matches the nine h() calls below. i() produces the tg2 stored as
        // bridgeMethodMap.
        sg2 bridgeMethods = new sg2(9);
        bridgeMethods.h("setCookie", cookieSetter);
        bridgeMethods.h("setRenderInBrowser", renderInBrowserSetter);
        bridgeMethods.h("contentUrlOptedOutSetting", contentUrlOptOutSetting);
        bridgeMethods.h("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
        bridgeMethods.h("setAppMeasurementConsentConfig", measurementConsentSetter);
        bridgeMethods.h("setInspectorGesture", inspectorGestureSetter);
        bridgeMethods.h("setTestMode", testModeSetter);
        bridgeMethods.h("setPrivacyPreservingApiConsent", privacyApiConsentSetter);
        bridgeMethods.h("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
        this.bridgeMethodMap = bridgeMethods.i();
        this.bridgeRouter = new td0(measurementSetters, bridgeMethodMap);
        // renderEnvironment and renderOptions must exist before lifecycleOwnerProvider. That
        // object is the only consumer of the lifecycle argument.
        this.renderEnvironment = new k51(appComponent.s0, appComponent.k, appComponent.N);
        this.renderOptions = pg2.c(new pb0(contextHolder, requestProvider, 4));
        this.lifecycleOwnerProvider = pg2.c(new p51(lifecycle, appComponent.h, renderEnvironment, renderOptions, appComponent.U));
        // Must precede contentHandler on the next line, which takes it along with contentSource.
        this.displayProvider = pg2.c(new rb0(appComponent.i, appComponent.f0, 15));
        this.contentHandler = new pb0(contentSource, displayProvider, 5);
        // Wraps requestConfig for loaderProvider and for cacheHelper in the constructor. The cast
        // fails with a ClassCastException if rg2.c returns another type.
        this.contextProvider = (rg2) rg2.c(requestConfig);
        this.loaderProvider = pg2.c(new fi0(eventMonitor, contextProvider, 7));
        this.adProvider = androidx.fragment.app.w0_2.g(loaderProvider, y9.a.J, 6);
        this.fetchProvider = pg2.c(new fi0(signalBinder, appComponent.u, 8));
        this.sessionProvider = pg2.c(new qi0(fetchProvider, y9.a.J, 7));
        // statusProvider and interstitialFactory become the two collection entries of
        // responseGroup in the constructor.
        this.statusProvider = new bw0(webViewHost, webViewProvider, 0);
        this.interstitialFactory = new zm0(scopeHolder, 0);
        this.clientProvider = pg2.c(new b50(appComponent.K, appContext, requestProvider, 3));
        this.recordHelper = new rb0(clientProvider, y9.a.J, 9);
        this.eventBinder = new ey0(adContext);
        this.configProvider = pg2.c(new fi0(adContext, eventBinder, 11));
        this.sizeProvider = pg2.c(new te0(eventEmitter, adContext, 9));
        // urlSignal is the first entry added to signalSet.
        this.urlBuilder = new t81(appComponent.k0, appContext, appComponent.i, appComponent.e0);
        this.urlSignal = new rb0(urlBuilder, appComponent.f, 12);
        // One single entry, appHelper, and no collections. queueReader and the constructor's
        // dataBinder both take this group.
        List rendererIndividual = new ArrayList<>(1);
        List rendererCollections = Collections.emptyList();
        rendererIndividual.add(appHelper);
        this.rendererListHolder = new yg2(rendererIndividual, rendererCollections);
        this.queueReader = new qb1(appComponent.i, rendererListHolder);
        this.queueSignal = new fi0(queueReader, appComponent.f, 14);
        this.storageReader = new z81(appComponent.l, appComponent.B, appComponent.l0);
        this.storageSignal = new fi0(storageReader, appComponent.f, 12);
        this.assetLoader = new oa1(adContext);
        this.assetSignal = new ug0(assetLoader, appComponent.f, 8);
        this.gestureHandler = new la1(appComponent.i);
        this.gestureSignal = new fi0(gestureHandler, appComponent.f, 13);
        // From here on, each reader is wrapped with appComponent.f and an integer into a signal
        // that signalSet takes through d(). configSignal and settingsSignal wrap appComponent.k0
        // and appComponent.n0 directly, with no reader between. sdkOptionSignals is the one taken
        // through c().
        this.deviceInfoReader = new t91(appComponent.i);
        this.deviceInfoSignal = new qi0(deviceInfoReader, appComponent.f, 10);
        this.networkStateReader = new nc1(appComponent.i, appComponent.m, appComponent.J);
        this.networkStateSignal = new qi0(networkStateReader, appComponent.f, 12);
        this.configSignal = new pi0(appComponent.k0, appComponent.f, 10);
        this.systemInfoReader = new fd1(appComponent.i);
        this.systemInfoSignal = new wb0(systemInfoReader, appComponent.f, 14);
        this.settingsSignal = new te0(appComponent.n0, appComponent.f, 12);
        this.sdkInfoReader = new yd0(y9.a.J, 5);
        this.sdkInfoSignal = new wb0(sdkInfoReader, appComponent.f, 13);
        this.bridgeHelper = new kc1(appComponent.C, appComponent.i);
        this.bridgeSignal = new g4.i(bridgeHelper, appComponent.f, 9);
        this.sdkStateReader = new lf0(y9.a.J, 7);
        this.sdkStateSignal = new g4.i(sdkStateReader, appComponent.f, 8);
        this.identifierReader = new ib1(appComponent.o0);
        this.identifierSignal = new rb0(identifierReader, appComponent.f, 14);
        this.executorInfoReader = new e91(appComponent.e0);
        this.executorInfoSignal = new ug0(executorInfoReader, appComponent.f, 7);
        this.displayInfoReader = new sc1(appComponent.i);
        this.displayInfoSignal = new te0(displayInfoReader, appComponent.f, 14);
        // Wraps requestOptions the same way contextProvider wraps requestConfig. The reader and
        // signal built from it enter signalSet like the others.
        qg2 optionsFactory = rg2.c(requestOptions);
        this.requestOptionsFactory = (rg2) optionsFactory;
        this.requestOptionsReader = new y91(optionsFactory);
        this.requestOptionsSignal = new pi0(requestOptionsReader, appComponent.f, 8);
        this.appInfoReader = new fa1(appComponent.D, appContext, appHelper);
        this.appInfoSignal = new rb0(appInfoReader, appComponent.f, 13);
        this.sdkOptionReader = new rk0(y9.a.J, 6);
        this.sdkOptionSignals = new wb0(sdkOptionReader, appComponent.f, 12);
    }

    /**
     * Reads responseBinder at call time and casts the result to xj0.
     */
    @Override
    public final xj0 a() {
        return (xj0) responseBinder.b();
    }

    /**
     * Reads adLoader at call time and casts the result to li0.
     */
    @Override
    public final li0 b() {
        return (li0) adLoader.b();
    }

    /**
     * Builds a new ad0 on every call and keeps no reference to it, passing appComponent, this
     * component and both arguments.
     */
    @Override
    public final bu0 d(t7_2 renderRequest, cu0 callback) {
        return new ad0(appComponent, self, renderRequest, callback);
    }

    /**
     * Returns scopeHolder's field o as it is at call time.
     */
    @Override
    public final cg1 e() {
        return scopeHolder.o;
    }

    @Override
    public final ak1 g() {
        return (ak1) renderProvider.b();
    }

    /**
     * Calls rj0.c with contextHolder directly instead of going through appContext, even though
     * appContext is an rj0 built from the same contextHolder.
     */
    @Override
    public final nh1 h() {
        return rj0.c(contextHolder);
    }
}
