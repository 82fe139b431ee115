/*
 * Builds the object graph behind ad rendering and signal collection. Each field is a factory or
 * provider whose constructor arguments are other fields, so the graph is wired once during
 * construction and only read afterwards. Construction has two stages: initProviders assigns the
 * non-final fields, and then the constructor body builds the final fields on top of them. The
 * constructor therefore has to call initProviders before any step that reads those fields.
 * renderer() and signals() hand out the two end points of the graph, rendererSupplier and
 * signalsProvider, and newComponent and newNativeComponent pass appConfig and this component into
 * new sub components.
 */
package app.ads;

import app.ads2.SingleArgFactory;
import app.defaults.Defaults;
import app.factories.Factories;
import app.graph.GraphFactory;
import app.modules.Modules;
import app.tracking.TrackingSources;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Apart from its constructor and initProviders, the class defines only the four overrides at its
 * end. Each of them reads fields that were wired during construction, so none of them should be
 * called before the constructor has finished.
 */
public final class RenderComponent extends AdComponent {
    /**
     * Every non-final field from here down to taskProvider is assigned in initProviders rather
     * than in the constructor, because Java lets a final field be assigned only in a constructor
     * or an initializer. Until initProviders runs, each of these fields is null, and any factory
     * built from one of them before that point would receive null.
     */
    public Provider trackerProvider;
    public NetworkCheckFactory networkCheck;
    public ProviderSet signalSourceSet;
    public LinkedFactory networkCheckProvider;
    public SignalsFactory signalsFactory;
    public PairedFactory clientInfoProvider;
    public Provider collectedSignals;
    public FileDescriptorFactory fileDescriptor;
    public MeasurementSetterFactory npaSetter;
    public BoundFactory fileDescriptorProvider;
    public MeasurementSetterFactory inspectorDataSetter;
    public ChainedFactory networkStateProvider;
    public ProviderMap measurementSetters;
    public DirectFactory trackingSource;
    public Provider moduleContext;
    public BoundFactory trackingSourceProvider;
    public DirectFactory cookieSetter;
    public KeyCacheFactory keyCache;
    public SingleArgFactory renderInBrowserSetter;
    public GraphFactory keyCacheProvider;
    public Provider contentUrlOptOutSetter;
    public AdaptedFactory trackingAdapter;
    public FlagSetterFactory contentVerticalOptOutSetter;
    public GraphFactory trackingAdapterProvider;
    public SourceFactory measurementConsentSetter;
    public InBrowserFactory browserInfo;
    public SingleSourceFactory inspectorGestureSetter;
    public DelegatingFactory browserInfoProvider;
    public FlagSetterFactory testModeSetter;
    public EventLogFactory eventLog;
    public Provider privacyConsentSetter;
    public WrappedFactory eventLogProvider;
    public TopicsFactory topicsSource;
    public ScreenFactory screenInfo;
    public SingleArgFactory topicsSetter;
    public ChainedFactory screenInfoProvider;
    public ProviderMap settingSetters;
    public InstanceFactory densityFactory;
    public BridgeRegistryFactory bridgeRegistry;
    public OptionalFactory densityOptional;
    public KeyFactory keySource;
    public PairedFactory densityProvider;
    public Provider moduleParams;
    public FeatureFactory featureSource;
    public Provider presenter;
    public DelegatingFactory featureProvider;
    public Provider contextEvents;
    public GateFactory secondaryGate;
    public ParamFactory paramsSource;
    public BoundFactory secondaryGateProvider;
    public InstanceFactory sizeCallbackFactory;
    public Provider adRequestState;
    public Provider adRequestStateProvider;
    public Provider userAgentSource;
    public ModuleContextFactory mainModuleContext;
    public Provider userAgentProvider;
    public Provider networkSettings;
    public BrowserFactory browserSignal;
    public Provider contextExecutor;
    public ModuleConfigFactory moduleConfig;
    public Provider pixelSource;
    public Provider debugSession;
    public QueueFactory requestQueue;
    public DelegatingFactory debugSessionProvider;
    public ContextSignalFactory adBridge;
    public EventBusFactory eventBus;
    public Provider clockProvider;
    public Provider eventBusSignals;
    public Provider eventPipeline;
    public Provider signalsContext;
    public Provider signalsSource;
    public ClientSourceFactory clientSource;
    public Provider rendererSource;
    public DelegatingFactory clientSourceProvider;
    public ProviderMap componentSources;
    public NativeBridgeFactory nativeBridge;
    public ComponentMapFactory componentMap;
    public SourceFactory nativeBridgeSource;
    public Provider componentMapProvider;
    public ProviderSet renderStateSet;
    public ProviderSet trackingSourceSet;
    public QueueBridgeFactory queueBridge;
    public Provider pixelRenderer;
    public CombinedFactory queueBridgeProvider;
    public Provider pixelRendererProvider;
    public StorageFactory storage;
    public Provider storedSession;
    public CombinedFactory storageProvider;
    public BrowserFactory browserSession;
    public OrientationFactory orientation;
    public Provider mediaState;
    public WrappedFactory orientationProvider;
    public EnvironmentFactory environment;
    public LocaleFactory locale;
    public HostFactory host;
    public CombinedFactory localeProvider;
    public MediaFactory media;
    public TaskFactory task;
    public TrackerFactory tracker;
    public LinkedFactory taskProvider;
    /**
     * self is a field initializer, so Java sets it before the constructor body runs. It is
     * therefore already assigned when componentFactory is built from it, and it is the instance
     * handed to each sub component created by newComponent and newNativeComponent.
     */
    public final RenderComponent self = this;
    /**
     * From here on, every field is final and is assigned in the constructor body after
     * initProviders returns. Many of their factories take the non-final fields above as arguments,
     * so they depend on that earlier stage having run.
     */
    public final AppGraph appConfig;
    public final ProviderSetBuilder eventHandler;
    public final CookieFactory cookieHelper;
    public final PairedFactory adHolder;
    public final RendererHelperFactory rendererHelper;
    public final ChainedFactory cacheHelper;
    public final LazyCheckFactory lazyCheck;
    public final BoundFactory hostBridge;
    public final SourceHelperFactory sourceHelper;
    public final WrappedFactory appSource;
    public final GateFactory gateSource;
    public final GraphFactory gateProvider;
    public final TokenFactory tokenSource;
    public final LinkedFactory tokenProvider;
    public final OptionsFactory mediaHelper;
    public final AuditFactory fileSource;
    public final FileProviderFactory fileProvider;
    public final Provider dataProvider;
    public final Provider rawProvider;
    public final RawSourceFactory rawSource;
    public final RequestFactory requestSource;
    public final GraphFactory requestProvider;
    public final SourceFactory requestHolder;
    public final ModuleRequestFactory requestMeta;
    public final AdaptedFactory metaProvider;
    public final InputFactory metaSource;
    public final SingleSourceFactory metaHolder;
    public final TrackingFactory metaAdapter;
    public final Provider loggerProvider;
    public final MergedFactory loggerSource;
    public final Provider reporterProvider;
    public final ReporterFactory reporter;
    public final GraphFactory reporterSource;
    public final RendererBuilderFactory eventSource;
    public final OptionsFactory eventHelper;
    public final SingleArgFactory eventProvider;
    public final EventBridgeFactory eventBridge;
    public final ProviderSet providerGroup;
    public final ProviderSourceFactory providerSource;
    public final Provider renderProvider;
    public final Provider renderHelper;
    public final ProviderSet renderList;
    public final Provider renderListProvider;
    public final SignalManagerFactory adapterSource;
    public final RateLimiterFactory adapterHelper;
    public final Provider adapterProvider;
    public final Provider adapterListProvider;
    public final ProviderSet adapterList;
    public final Provider signalsProvider;
    public final ModuleReportFactory signalsWrapper;
    public final Provider signalsParams;
    public final Provider nativeRendererProvider;
    public final NativeHelperFactory nativeHelper;
    public final ModuleLoaderFactory nativeWrapper;
    public final ModuleViewFactory nativeSource;
    public final RendererBuilderFactory recursiveRenderer;
    public final ProviderMap nativeRendererMap;
    public final InstanceFactory componentSupplier;
    public final RendererFactory thirdPartyHelper;
    public final MappedRendererFactory thirdPartyRenderer;
    public final RtbHelperFactory rtbHelper;
    public final NodeFactory rtbSource;
    public final MappedRendererFactory rtbRenderer;
    public final ProviderMap rendererMap;
    public final Provider adsSource;
    public final Provider adsProvider;
    public final Provider firstPartySource;
    public final DirectFactory adsHelper;
    public final Provider firstPartyFeatureProvider;
    public final Provider sdkProvider;
    public final Provider firstPartyProvider;
    public final FirstPartyHelperFactory firstPartyHelper;
    public final FirstPartyAdapterFactory firstPartyAdapter;
    public final FirstPartyWrapperFactory firstPartyWrapper;
    public final FirstPartyRendererFactory firstPartyRenderer;
    public final ProviderMap firstPartyMap;
    public final Provider firstPartyBridge;
    public final Provider firstPartyList;
    public final FirstPartyInputFactory fpSource;
    public final AdsReaderFactory adsReader;
    public final StartupFactory initHelper;
    public final Provider initProvider2;
    public final ProviderSet initList;
    public final Provider initSupplier;
    public final InstanceFactory nullSupplier;
    public final DeviceInfoFactory deviceHelper;
    public final OutputPacketFactory deviceSource;
    public final LogsInfoFactory deviceWrapper;
    public final DeviceManagerFactory deviceManager;
    public final GatewayFactory contextSource;
    public final ClientFactory contextAdapter;
    public final MultiFactory networkHelper;
    public final LazyProviderMap networkMap;
    public final GroupFactory netSource;
    public final Provider netProvider;
    public final Provider bundleProvider;
    public final Provider bundleSource;
    public final Provider mediaSource;
    public final Provider mediaProvider2;
    public final NodeFactory mediaAdapter;
    public final ModuleStateFactory mediaHolder;
    public final BoundFactory viewSource;
    public final ViewHelperFactory viewHelper;
    public final Provider viewProvider2;
    public final ProviderSet viewList;
    public final ViewAdapterFactory viewAdapter;
    public final ViewManagerFactory viewManager;
    public final AdStorageFactory adStorage;
    public final AdStorageHelperFactory adStorageHelper;
    public final AdStorageSourceFactory adStorageSource;
    public final AdCacheFactory adCache;
    public final MultiFactory adCacheHelper;
    public final AdCacheSourceFactory adCacheSource;
    public final AdBuilderFactory adBuilder;
    public final Provider rendererSupplier;
    public final MergedFactory sessionSource;
    public final ModuleValueFactory sessionHelper;
    public final PluginFactory pluginSource;
    public final TimerFactory timerSource;
    public final ModuleValueFactory secondaryValue;
    public final ModuleOutputFactory moduleOutput;
    public final OverlayFactory overlaySource;
    public final Provider adRequestLink;
    public final JoinedFactory sessionJoin;
    public final ModuleInfoFactory moduleInfo;
    public final QueryFactory querySource;
    public final Provider adRequestPair;
    public final TimerFactory timerSecondary;
    public final ModuleSignalFactory primarySignal;
    public final ModuleConfigFactory secondaryConfig;
    public final ModuleOptionFactory tertiaryOption;
    public final ModuleFlagFactory tertiaryFlag;
    public final ModuleValueFactory tertiaryValue;
    public final Provider startupParams;
    public final Provider renderSourceProvider;
    public final Provider adRequestDelegate;
    public final Provider userAgentBinding;
    public final SessionFactory sessionBinding;
    public final ModuleOptionFactory secondaryOption;
    public final ModuleOptionFactory primaryOption;
    public final Provider adapterBinding;
    public final InputFactory sessionInput;
    public final ModuleSignalFactory secondarySignal;
    public final ProviderSet inputSet;
    public final Provider inputSetProvider;
    public final ModuleSettingFactory primarySetting;
    public final EmptySignalFactory emptySignal;
    public final ModuleStateFactory primaryState;
    public final ModuleEventFactory moduleEvent;
    public final ModuleSettingFactory secondarySetting;
    public final PairedFactory debugSessionPair;
    public final ModuleSettingFactory tertiarySetting;
    public final ModuleFlagFactory secondaryFlag;
    public final ProviderSet flagSet;
    public final Provider flagSetProvider;

    /**
     * Most arguments are handed straight to factories and are not kept. Only appConfig and
     * eventHandler become fields. lifecycleOwner reaches only PresenterFactory, initParams only
     * paramsSource, auditConfig only AuditFactory, and subsConfig only bundleSource and
     * mediaSource. sizeCallback and densityInfo go through InstanceFactory.ofNullable in
     * initProviders, the same call used below with a literal null for nullSupplier.
     */
    public RenderComponent(AppGraph appConfig, AuditModule auditConfig, ProviderSetBuilder eventHandler, InitModule initConfig,
                    ParamsModule initParams, SubscriptionModule subsConfig, SessionConfigModule sessionConfig,
                    SessionModule sessionModule, MainModule mainModule, androidx.lifecycle.q lifecycleOwner,
                    SizeCallback sizeCallback, DensityInfo densityInfo) {
        // This assignment has to stay above the initProviders call, because initProviders reads
        // this.appConfig on its first lines. If this line ran afterwards, the first appConfig
        // member access inside initProviders would throw a NullPointerException.
        this.appConfig = appConfig;
        // Only stored here. nativeHelper and, in initProviders, nativeBridge both receive the
        // eventHandler parameter directly rather than this field.
        this.eventHandler = eventHandler;
        // This call must come before anything else below. The constructor reads many fields that
        // only initProviders assigns, such as mainModuleContext, eventBusSignals, moduleContext,
        // renderStateSet, pixelSource, contextEvents, clockProvider, contextExecutor,
        // topicsSource, sizeCallbackFactory, adRequestState, storedSession and debugSession.
        initProviders(eventHandler, initParams, sessionConfig, sessionModule, mainModule,
                lifecycleOwner, sizeCallback, densityInfo);

        // The same default handle is passed to many factories in this constructor. initProviders
        // reads its own copy from Defaults, so both stages share one handle.
        TrackingHandle trackingHandle = Defaults.trackingHandle;
        // cookieHelper wraps appConfig.debugSettings. initProviders builds inspectorDataSetter,
        // inspectorGestureSetter, testModeSetter and debugSession from that same settings object.
        this.cookieHelper = new CookieFactory(appConfig.debugSettings);

        Provider executor = appConfig.executor;
        // Many entries follow this pattern: a factory is built from configuration, then a second
        // factory takes it together with appConfig.executor and an integer. Only that second
        // factory is added to providerRegistry below. tokenProvider is the one case that takes
        // appContextFactory in place of the executor.
        this.adHolder = new PairedFactory(this.cookieHelper, executor,
                9);

        // mainContext is the same ModuleContextFactory that initProviders stored in
        // mainModuleContext. The factories below share that one instance.
        ModuleContextFactory mainContext = this.mainModuleContext;
        // rendererHelper and cacheHelper form one more pair of this kind. Only cacheHelper is
        // registered with providerRegistry.
        this.rendererHelper = new RendererHelperFactory(mainContext);
        this.cacheHelper = new ChainedFactory(this.rendererHelper, executor,
                13);

        Provider lifecycleTrigger = appConfig.lifecycleTrigger;
        // lazyCheck combines the shared module context with appConfig.lifecycleTrigger. It reaches
        // the registry only through hostBridge.
        this.lazyCheck = new LazyCheckFactory(mainContext, lifecycleTrigger);
        this.hostBridge = new BoundFactory(this.lazyCheck, executor,
                11);

        AppContextFactory appContextFactory = appConfig.appContext;
        DeferredConfigFactory deferredConfig = appConfig.deferredConfig;
        // sourceHelper needs both the app context factory and the deferred config. appSource then
        // binds it to the executor.
        this.sourceHelper = new SourceHelperFactory(appContextFactory, mainContext, deferredConfig);
        this.appSource = new WrappedFactory(this.sourceHelper, executor, 9);
        // initProviders builds a second GateFactory, secondaryGate, from the same handle but with
        // a different integer. Both gates end up in providerRegistry: this one through
        // addProvider, and secondaryGateProvider through addCollectionProvider.
        this.gateSource = new GateFactory(trackingHandle, 5);
        this.gateProvider = new GraphFactory(this.gateSource,
                executor, 7);
        this.tokenSource = new TokenFactory(appContextFactory);
        // tokenProvider receives appContextFactory twice, once inside tokenSource and once
        // directly. It is one of the two entries added with addCollectionProvider rather than
        // addProvider.
        this.tokenProvider = new LinkedFactory(this.tokenSource, appContextFactory,
                11);

        LoggerFactory loggerConfig = appConfig.logger;
        // eventBusSignals is read here, so it must already have been assigned. initProviders
        // builds it from moduleContext and eventBus.
        this.mediaHelper = new OptionsFactory(trackingHandle, mainContext,
                this.eventBusSignals, loggerConfig, 4);
        // fileSource is the only consumer of auditConfig. fileProvider then joins it with two
        // values made in initProviders.
        this.fileSource = new AuditFactory(auditConfig);
        // moduleContext and renderStateSet both come from initProviders.
        this.fileProvider = new FileProviderFactory(this.fileSource, moduleContext, this.renderStateSet);

        // dataProvider must be built before rawProvider, because rawProvider takes it as an
        // argument and both start from appConfig.adDataSource. rawProvider then feeds rawSource,
        // requestSource, initHelper, netSource, pluginSource, overlaySource, querySource and
        // startupParams.
        this.dataProvider = CachedProvider.of(new NodeFactory(appConfig.adDataSource, appConfig.adIdConfig, mainContext, 0));
        this.rawProvider = CachedProvider.of(new ChainedFactory(appConfig.adDataSource, this.dataProvider, 1));

        // rawSource is shared by requestSource here and by nativeRendererProvider further down, so
        // both request factories read through the same instance.
        this.rawSource = new RawSourceFactory(this.rawProvider);

        // requestSource is the first of two RequestFactory instances, ending in 0. The second,
        // nativeRendererProvider, ends in 1 and takes different inputs. This one reads
        // contextEvents and pixelSource, both assigned in initProviders.
        this.requestSource = new RequestFactory(appConfig.appContext, this.rawSource, appConfig.eventStream, this.rawProvider,
                contextEvents, mainContext, this.pixelSource, appConfig.pixelStore, appConfig.webProperties, 0);

        this.requestProvider = new GraphFactory(appConfig.adDataSource, mainContext, 6);
        // renderStateSet holds Defaults.renderState in its first list and nativeBridgeSource in
        // its second. requestHolder therefore depends on the eventHandler-based native bridge
        // built in initProviders.
        this.requestHolder = new SourceFactory(this.renderStateSet, 11);
        // requestMeta reads mainModule directly, and metaProvider wraps it with an integer instead
        // of an executor.
        this.requestMeta = new ModuleRequestFactory(mainModule);

        this.metaProvider = new AdaptedFactory(this.requestMeta, 8);
        // metaSource takes both eventBus and eventBusSignals. The second of these is itself built
        // from the first in initProviders, so both refer to the same bus.
        this.metaSource = new InputFactory(this.eventBus, this.eventBusSignals, appConfig.appContext, 3);

        // sizeCallbackFactory wraps the sizeCallback constructor argument. metaHolder is the only
        // factory in this constructor that reads it directly. adRequestState, built in
        // initProviders, also takes it.
        this.metaHolder = new SingleSourceFactory(sizeCallbackFactory, 9);

        this.metaAdapter = new TrackingFactory(trackingHandle, mainContext, appConfig.deferredConfig, appConfig.adIdConfig, 1);

        // loggerProvider joins render timing, app context and the tracking handle. loggerSource is
        // the executor-bound form that goes into the registry.
        this.loggerProvider = CachedProvider.of(new JoinedFactory(appConfig.renderTiming, appConfig.appContext, trackingHandle, 3));
        this.loggerSource = new MergedFactory(this.loggerProvider, trackingHandle,
                appConfig.executor, 3);

        // The same reporterProvider instance goes to both reporter and rtbHelper, and each of them
        // also receives appConfig.sampleRate itself.
        this.reporterProvider = CachedProvider.of(new SingleSourceFactory(appConfig.sampleRate, 8));

        RenderStateFactory renderStateConfig = Defaults.renderState;
        // renderStateConfig is the same Defaults.renderState object that initProviders places in
        // renderStateSet, so reporter and that set share one render state.
        this.reporter = new ReporterFactory(appConfig.executor, renderStateConfig, appConfig.instanceConfig, moduleContext,
                mainContext, this.reporterProvider, appConfig.sampleRate, appConfig.deviceInfo);

        // reporterSource has no executor argument. It takes clockProvider and contextExecutor from
        // initProviders.
        this.reporterSource = new GraphFactory(this.clockProvider,
                this.contextExecutor, 10);

        // eventSource is one of two RendererBuilderFactory instances. The other,
        // recursiveRenderer, ends in 0 and is used as a named native renderer rather than being
        // registered here.
        this.eventSource = new RendererBuilderFactory(trackingHandle, appConfig.executor, renderStateConfig,
                moduleContext, mainContext, appConfig.promptFactory, 2);

        this.eventHelper = new OptionsFactory(appConfig.appContext, appConfig.videoFinder, appConfig.executor,
                trackingHandle, 3);

        this.eventProvider = new SingleArgFactory(appConfig.appContext, 7);

        // eventBridge reads topicsSource, which initProviders also wraps as topicsSetter under the
        // invokeGetTopicsApiWithRecordObservation key.
        this.eventBridge = new EventBridgeFactory(appConfig.logger, appConfig.appContext, trackingHandle,
                appConfig.executor, topicsSource, mainContext, 0);

        // The arguments 39 and 2 match the 39 addProvider calls and the 2 addCollectionProvider
        // calls below. Keep them in step when entries are added or removed.
        ProviderSetBuilder providerRegistry = new ProviderSetBuilder(39, 2);
        // Entries from clientSourceProvider through secondaryGateProvider come from initProviders,
        // and those from adHolder on were built earlier in this constructor. Every one of these
        // fields is read at this point, so each must already be assigned above.
        providerRegistry.addProvider(clientSourceProvider);
        providerRegistry.addProvider(queueBridgeProvider);
        providerRegistry.addProvider(this.storageProvider);
        providerRegistry.addProvider(this.orientationProvider);
        providerRegistry.addProvider(this.localeProvider);
        providerRegistry.addProvider(this.taskProvider);
        providerRegistry.addProvider(networkCheckProvider);
        providerRegistry.addProvider(clientInfoProvider);
        providerRegistry.addProvider(fileDescriptorProvider);
        providerRegistry.addProvider(networkStateProvider);
        providerRegistry.addProvider(trackingSourceProvider);
        providerRegistry.addProvider(keyCacheProvider);
        providerRegistry.addProvider(trackingAdapterProvider);
        providerRegistry.addProvider(browserInfoProvider);
        providerRegistry.addProvider(eventLogProvider);
        providerRegistry.addProvider(screenInfoProvider);
        providerRegistry.addProvider(densityProvider);
        providerRegistry.addProvider(featureProvider);
        // secondaryGateProvider and tokenProvider are the only entries registered through
        // addCollectionProvider, and they sit at different points in the call order.
        providerRegistry.addCollectionProvider(secondaryGateProvider);
        providerRegistry.addProvider(adHolder);
        providerRegistry.addProvider(cacheHelper);
        providerRegistry.addProvider(this.hostBridge);
        providerRegistry.addProvider(this.appSource);
        providerRegistry.addProvider(this.gateProvider);
        providerRegistry.addCollectionProvider(tokenProvider);
        providerRegistry.addProvider(this.mediaHelper);
        providerRegistry.addProvider(fileProvider);
        providerRegistry.addProvider(requestSource);
        providerRegistry.addProvider(requestProvider);
        providerRegistry.addProvider(this.requestHolder);
        providerRegistry.addProvider(this.metaProvider);
        providerRegistry.addProvider(metaSource);
        providerRegistry.addProvider(metaHolder);
        providerRegistry.addProvider(metaAdapter);
        providerRegistry.addProvider(loggerSource);
        providerRegistry.addProvider(reporter);
        providerRegistry.addProvider(reporterSource);
        providerRegistry.addProvider(eventSource);
        providerRegistry.addProvider(eventHelper);
        providerRegistry.addProvider(eventProvider);
        providerRegistry.addProvider(eventBridge);
        // providerGroup is consumed only by providerSource, which in turn feeds adapterSource.
        // That makes the whole registry part of the signals path.
        this.providerGroup = providerRegistry.build();

        // networkSettings comes from initProviders and is also passed to firstPartySource,
        // adsReader, networkHelper and adBuilder.
        this.providerSource = new ProviderSourceFactory(appConfig.appContext, this.providerGroup, this.networkSettings,
                appConfig.listenerRegistry);

        // renderProvider feeds two wrappers: renderHelper here and renderSourceProvider near the
        // end of the constructor.
        this.renderProvider = CachedProvider.of(new UiFactory(appConfig.adDataSource, appConfig.pixelStore, this.mainModuleContext,
                this.contextExecutor, 0));

        this.renderHelper = CachedProvider.of(new SingleSourceFactory(this.renderProvider, 2));

        // The first list is empty and renderHelper is the only entry in the second, which is the
        // same shape used later for inputSet and flagSet.
        List renderSources = Collections.emptyList();
        List renderCollections = new ArrayList<>(1);
        renderCollections.add(this.renderHelper);
        this.renderList = new ProviderSet(renderSources, renderCollections);

        this.renderListProvider = CachedProvider.of(new AdaptedFactory(this.renderList, 3));

        // adapterSource sits on both public paths. Through adapterHelper it leads to
        // signalsProvider, and rendererSupplier also takes it directly. Its inputs include
        // collectedSignals, eventBus, adBridge, signalsContext, clockProvider, providerSource and
        // renderListProvider, so every one of those must already be assigned.
        this.adapterSource = new SignalManagerFactory(collectedSignals, appConfig.deferredConfig, this.eventBus, adBridge,
                this.eventBusSignals, this.signalsContext, appConfig.logger, this.clockProvider, this.providerSource,
                this.mainModuleContext, this.renderListProvider);

        // mediaState and host both come from initProviders, where host is built from environment
        // and appConfig.gestureConfig.
        this.adapterHelper = new RateLimiterFactory(appConfig.appContext, this.adapterSource, this.mediaState, this.host,
                appConfig.logger);

        // adapterProvider is read twice: by adapterListProvider here and later by adapterBinding.
        this.adapterProvider = CachedProvider.of(new DelegatingFactory(this.adapterHelper, appConfig.logger, 10));

        this.adapterListProvider = CachedProvider.of(new LinkedFactory(this.adapterProvider, trackingHandle, 8));

        // The adds below are interleaved between the two lists. Each list still keeps its own
        // order: paramsSource, adRequestStateProvider, userAgentProvider, debugSessionProvider and
        // adapterListProvider in sessionMappers, then browserSignal and moduleConfig in
        // sessionReaders. The initial capacities 5 and 2 equal those counts.
        List sessionMappers = new ArrayList<>(5);
        List sessionReaders = new ArrayList<>(2);
        sessionMappers.add(paramsSource);
        sessionMappers.add(adRequestStateProvider);
        sessionMappers.add(userAgentProvider);
        sessionReaders.add(this.browserSignal);
        sessionReaders.add(this.moduleConfig);
        sessionMappers.add(this.debugSessionProvider);
        sessionMappers.add(this.adapterListProvider);
        // sessionMappers is passed as the first list and sessionReaders as the second, matching
        // the argument order used for every other ProviderSet here.
        this.adapterList = new ProviderSet(sessionMappers, sessionReaders);

        // This is the provider that signals() returns from. It combines sessionModule with
        // adapterList, so the whole chain from providerRegistry through adapterSource ends here.
        this.signalsProvider = CachedProvider.of(new SignalsCollectorFactory(sessionModule, this.adapterList, 2));

        this.signalsWrapper = new ModuleReportFactory(mainModule);

        this.signalsParams = CachedProvider.of(Modules.signalsParams);

        // nativeRendererProvider is the second RequestFactory, built on presenter and rawSource.
        // Both fpSource and adsReader receive it.
        this.nativeRendererProvider = CachedProvider.of(new RequestFactory(presenter, appConfig.deferredConfig, this.rawSource,
                appConfig.eventStream, moduleContext, this.signalsWrapper, this.signalsParams, appConfig.adDataSource,
                appConfig.renderTiming, 1));

        this.nativeHelper = new NativeHelperFactory(eventHandler);

        this.nativeWrapper = new ModuleLoaderFactory(mainModule);

        this.nativeSource = new ModuleViewFactory(sessionModule);

        // nativeHelper, nativeWrapper and nativeSource are passed both here and to
        // firstPartyBridge, so the recursive renderer and the bridge share these three instances.
        this.recursiveRenderer = new RendererBuilderFactory(appConfig.promptFactory, this.nativeHelper, this.nativeWrapper,
                this.nativeSource, presenter, moduleParams, 0);

        // Renderers are looked up by these names.
        AbstractMap nativeRenderers = new LinkedHashMap<>(TextNormalizer.capacity(1));
        // requireNonNull throws NullPointerException with the message "provider" when its argument
        // is null, and that happens before the map is touched. Every named renderer map in this
        // class uses the same guard except landingProviders.
        Objects.requireNonNull(this.recursiveRenderer, "provider");
        nativeRenderers.put("RecursiveRendererNative", this.recursiveRenderer);

        // nativeRendererMap is one of three renderer maps that firstPartyList joins.
        this.nativeRendererMap = new ProviderMap(nativeRenderers);

        // The factory that yields this component is used in three places: it is stored as
        // componentSupplier, and it is passed to thirdPartyHelper and rtbSource.
        ValueFactory componentFactory = InstanceFactory.of(self);
        // The cast throws ClassCastException if InstanceFactory.of ever returns another
        // ValueFactory type. firstPartyRenderer later receives this same object through
        // componentSupplier.
        this.componentSupplier = (InstanceFactory) componentFactory;

        this.thirdPartyHelper = new RendererFactory(moduleContext, componentFactory, appConfig.customTabs, 2);

        // thirdPartyRenderer and rtbRenderer are both MappedRendererFactory instances built on
        // collectedSignals and appConfig.rendererRegistry. They differ only in their last two
        // arguments.
        this.thirdPartyRenderer = new MappedRendererFactory(collectedSignals, appConfig.rendererRegistry,
                appConfig.thirdPartyConfig, this.thirdPartyHelper);

        this.rtbHelper = new RtbHelperFactory(this.reporterProvider, appConfig.sampleRate);

        // rtbSource gets componentFactory, so the RTB path can reach this component in the same
        // way thirdPartyHelper does.
        this.rtbSource = new NodeFactory(moduleContext, componentFactory, appConfig.deferredConfig, 2);

        this.rtbRenderer = new MappedRendererFactory(collectedSignals, appConfig.rendererRegistry, this.rtbHelper,
                this.rtbSource);

        // LinkedHashMap keeps insertion order, so ThirdPartyRenderer comes before
        // RtbRendererNative wherever this map is iterated.
        AbstractMap renderers = new LinkedHashMap<>(TextNormalizer.capacity(2));
        Objects.requireNonNull(this.thirdPartyRenderer, "provider");
        renderers.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        Objects.requireNonNull(this.rtbRenderer, "provider");
        renderers.put("RtbRendererNative", this.rtbRenderer);
        this.rendererMap = new ProviderMap(renderers);

        // adsSource and adsProvider are wrapped with LazyProvider.of rather than
        // CachedProvider.of. adsProvider takes adsSource, and in this class only firstPartyHelper
        // reads adsProvider.
        this.adsSource = LazyProvider.of(new SingleSourceFactory(appConfig.appContext,
                0));

        this.adsProvider = LazyProvider.of(new FailureStoreFactory(this.adsSource, appConfig.adDataSource, trackingHandle, 2));

        // firstPartySource reads appConfig.adPaths and networkSettings. Its only consumer is
        // firstPartyFeatureProvider.
        this.firstPartySource = CachedProvider.of(new OptionsFactory(appConfig.appContext, appConfig.executor,
                appConfig.adPaths, this.networkSettings, 0));

        // adsHelper wraps appConfig.lifecycleHandler, the same handler that firstPartyBridge
        // receives directly.
        this.adsHelper = new DirectFactory(appConfig.lifecycleHandler, 2);

        // The local copy is passed to both firstPartyFeatureProvider and firstPartyHelper, so both
        // get the same pipeline instance.
        Provider eventPipeline = this.eventPipeline;
        this.firstPartyFeatureProvider = CachedProvider.of(new FeatureProviderFactory(moduleContext, appConfig.renderTiming,
                this.firstPartySource, appConfig.deferredConfig, appConfig.rendererOptions, eventPipeline, this.adsHelper,
                appConfig.viewportConfig, appConfig.viewportLimits));

        // One sdkProvider is shared by firstPartyProvider, firstPartyHelper and
        // firstPartyRenderer.
        this.sdkProvider = CachedProvider.of(TextNormalizer.versionFactory);

        // firstPartyProvider depends on firstPartyFeatureProvider, so that provider must be built
        // first.
        this.firstPartyProvider = CachedProvider.of(new FirstPartyProviderFactory(mainContext, appConfig.customTabs,
                this.firstPartyFeatureProvider, moduleContext, appConfig.listenerRegistry, appConfig.displayMetrics,
                appConfig.layoutConfig, this.sdkProvider, 0));

        // firstPartyHelper receives both firstPartyProvider and firstPartyFeatureProvider, along
        // with many of the same config values those two were given. It has to come after both of
        // them.
        this.firstPartyHelper = new FirstPartyHelperFactory(moduleContext, this.adsProvider, appConfig.renderTiming,
                appConfig.deferredConfig, appConfig.rendererOptions, eventPipeline, mainContext,
                this.firstPartyProvider, this.firstPartyFeatureProvider, appConfig.executor, appConfig.listenerRegistry,
                appConfig.displayMetrics, appConfig.layoutConfig, this.sdkProvider, appConfig.viewportConfig,
                appConfig.viewportLimits);

        this.firstPartyAdapter = new FirstPartyAdapterFactory(this.firstPartyHelper);

        // firstPartyWrapper is given firstPartyHelper twice, once directly and once inside
        // firstPartyAdapter, so both references are the same instance.
        this.firstPartyWrapper = new FirstPartyWrapperFactory(this.firstPartyHelper, this.firstPartyAdapter);

        // componentSupplier is the cast form of componentFactory. The first-party renderer
        // therefore reaches this component through the same object that the third-party and RTB
        // paths use.
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.componentSupplier, trackingHandle, this.firstPartyWrapper,
                appConfig.consentBridge, this.sdkProvider, 0);

        AbstractMap firstPartyRenderers = new LinkedHashMap<>(TextNormalizer.capacity(1));
        Objects.requireNonNull(this.firstPartyRenderer, "provider");
        // FirstPartyRenderer is the only key in this map. Its initial sizing uses
        // TextNormalizer.capacity(1), as the one-entry native map does.
        firstPartyRenderers.put("FirstPartyRenderer", this.firstPartyRenderer);
        this.firstPartyMap = new ProviderMap(firstPartyRenderers);

        // firstPartyBridge reuses the three native helpers and presenter that recursiveRenderer
        // received.
        this.firstPartyBridge = CachedProvider.of(new FirstPartyBridgeFactory(appConfig.promptFactory, this.nativeWrapper,
                this.nativeSource, this.nativeHelper, appConfig.lifecycleHandler, presenter));

        // firstPartyList joins nativeRendererMap, rendererMap and firstPartyMap with
        // firstPartyBridge and nativeBridge, so all three named renderer maps must already exist.
        // fpSource and adsReader both read it.
        this.firstPartyList = CachedProvider.of(new RendererListFactory(this.nativeRendererMap, this.rendererMap,
                this.firstPartyMap, this.firstPartyBridge, this.nativeBridge, 0));

        this.fpSource = new FirstPartyInputFactory(appConfig.executor, this.firstPartyList, presenter,
                this.nativeRendererProvider);

        // adsReader collects most of the render path: collectedSignals, presenter,
        // signalsProvider, nativeRendererProvider, firstPartyList, fpSource, pixelSource and
        // networkSettings. rendererSupplier then takes adsReader.
        this.adsReader = new AdsReaderFactory(appConfig.appContext, collectedSignals, presenter, this.signalsProvider,
                this.nativeRendererProvider, appConfig.displayMetrics, this.firstPartyList, appConfig.executor,
                moduleParams, this.networkSettings, this.fpSource, this.pixelSource);

        // initHelper is built from initConfig and rawProvider. initConfig also feeds netSource,
        // pluginSource, overlaySource, querySource and startupParams.
        this.initHelper = new StartupFactory(initConfig, this.rawProvider, 1);

        // initProvider2 reads adRequestState, which initProviders builds from eventPipeline and
        // sizeCallbackFactory.
        this.initProvider2 = CachedProvider.of(new BoundFactory(this.adRequestState, trackingHandle, 6));

        // initHelper and initProvider2 go in the first list, in that order, and the second list is
        // empty.
        List initSources = new ArrayList<>(2);
        List initCollections = Collections.emptyList();
        initSources.add(this.initHelper);
        initSources.add(this.initProvider2);
        this.initList = new ProviderSet(initSources, initCollections);

        this.initSupplier = CachedProvider.of(new SingleArgFactory(this.initList, 5));

        // nullSupplier wraps a literal null through ofNullable and is passed only to
        // rendererSupplier.
        this.nullSupplier = (InstanceFactory) InstanceFactory.ofNullable(null);

        this.deviceHelper = new DeviceInfoFactory(appConfig.appContext);

        this.deviceSource = new OutputPacketFactory(appConfig.outputConfig);

        // preloadSource and preloadFactory are read here but used only later, by adCacheHelper.
        // logSink goes to deviceWrapper.
        PreloadSourceFactory preloadSource = Modules.preloadSource;
        LogSinkFactory logSink = appConfig.logSink;
        PreloadFactory preloadFactory = PreloadDefaults.factory;
        this.deviceWrapper = new LogsInfoFactory(appConfig.appContext, logSink,
                this.deviceSource, appConfig.logBuffer, appConfig.networkConfig);

        // deviceManager combines deviceHelper and deviceWrapper. deviceWrapper is also passed to
        // contextAdapter, so both share the same logs instance.
        this.deviceManager = new DeviceManagerFactory(this.deviceHelper, this.deviceWrapper, appConfig.networkConfig,
                appConfig.appContext, appConfig.deferredConfig);

        this.contextSource = new GatewayFactory(moduleContext);

        this.contextAdapter = new ClientFactory(this.contextSource, this.deviceWrapper);

        // networkHelper is one of two MultiFactory instances. The other, adCacheHelper, ends in 1
        // and takes cache and preload inputs instead.
        this.networkHelper = new MultiFactory(appConfig.appContext, this.mainModuleContext, this.contextAdapter, trackingHandle,
                appConfig.executor, this.mediaState, this.networkSettings, 0);

        // The single Network entry is put without a requireNonNull guard. This map is wrapped in
        // LazyProviderMap instead of ProviderMap.
        AbstractMap landingProviders = new LinkedHashMap<>(TextNormalizer.capacity(1));
        landingProviders.put("Network", this.networkHelper);
        this.networkMap = new LazyProviderMap(landingProviders);

        // netSource is a GroupFactory on initConfig and rawProvider, whereas bundleSource below is
        // a GroupFactory on subsConfig and bundleProvider.
        this.netSource = new GroupFactory(initConfig, this.rawProvider, 1);

        // netProvider and adRequestLink, adRequestPair and adRequestDelegate further down all wrap
        // adRequestState with trackingHandle, each with a different integer.
        this.netProvider = CachedProvider.of(new CombinedFactory(this.adRequestState, trackingHandle, 6));

        this.bundleProvider = CachedProvider.of(new BundleFactory(appConfig.appContext, this.mainModuleContext,
                appConfig.deferredConfig, appConfig.logger, appConfig.logConfig, appConfig.networkConfig, 0));

        this.bundleSource = CachedProvider.of(new GroupFactory(subsConfig, this.bundleProvider, 2));

        this.mediaSource = CachedProvider.of(new QueryFactory(subsConfig, appConfig.mediaConfig, 2));

        // userAgentSource comes from initProviders, where it is built from pixelSource and
        // appConfig.userAgent.
        this.mediaProvider2 = CachedProvider.of(new GraphFactory(this.userAgentSource, trackingHandle, 5));

        // mediaAdapter joins sessionConfig with storedSession, the session read from
        // appConfig.sessionStore in initProviders.
        this.mediaAdapter = new NodeFactory(sessionConfig, this.storedSession);

        this.mediaHolder = new ModuleStateFactory(sessionModule, 1);

        // viewSource reads debugSession, so the debug session built in initProviders reaches the
        // view list through this entry.
        this.viewSource = new BoundFactory(this.debugSession, trackingHandle, 9);

        this.viewHelper = new ViewHelperFactory(appConfig.appContext, appConfig.apiVersion);

        this.viewProvider2 = CachedProvider.of(new PairedFactory(this.viewHelper, trackingHandle, 6));

        // The seven initializers and two builders are added in interleaved order. dashInitializers
        // ends with viewSource and viewProvider2, and the initial capacities 7 and 2 match the
        // final counts.
        List dashInitializers = new ArrayList<>(7);
        List dashRendererBuilders = new ArrayList<>(2);
        dashInitializers.add(this.netSource);
        dashInitializers.add(this.netProvider);
        dashInitializers.add(this.bundleSource);
        dashInitializers.add(this.mediaSource);
        dashInitializers.add(this.mediaProvider2);
        dashRendererBuilders.add(this.mediaAdapter);
        dashRendererBuilders.add(this.mediaHolder);
        dashInitializers.add(this.viewSource);
        dashInitializers.add(this.viewProvider2);
        this.viewList = new ProviderSet(dashInitializers, dashRendererBuilders);

        // viewAdapter is shared by viewManager and adBuilder, and both then reach
        // rendererSupplier.
        this.viewAdapter = new ViewAdapterFactory(this.viewList);

        // networkMap holds networkHelper under the Network key, so viewManager sees it only
        // through that map.
        this.viewManager = new ViewManagerFactory(this.networkMap, this.viewAdapter);

        this.adStorage = new AdStorageFactory(appConfig.appContext, appConfig.executor);

        this.adStorageHelper = new AdStorageHelperFactory(this.adStorage);

        // collectedSignals is passed here as well, so stored ads and built ads work from the same
        // signals as the renderers.
        this.adStorageSource = new AdStorageSourceFactory(this.adStorageHelper, collectedSignals);

        this.adCache = new AdCacheFactory(appConfig.appContext, appConfig.executor);

        this.adCacheHelper = new MultiFactory(appConfig.appContext, appConfig.cacheStore, appConfig.cacheIndex,
                preloadFactory, this.deviceSource, trackingHandle, preloadSource, 1);

        // adCacheSource combines adCache with adCacheHelper, and adBuilder then takes it.
        this.adCacheSource = new AdCacheSourceFactory(this.adCache, this.adCacheHelper);

        this.adBuilder = new AdBuilderFactory(this.viewAdapter, this.adCacheSource, collectedSignals, this.mainModuleContext,
                appConfig.deferredConfig, appConfig.networkConfig, this.networkSettings, appConfig.appContext);

        // This is the provider that renderer() returns from. Because it takes requestQueue,
        // bridgeRegistry, adsReader, initSupplier, nullSupplier, deviceManager, adapterSource,
        // viewManager, moduleParams, adStorageSource and adBuilder, it has to be built after all
        // of them.
        this.rendererSupplier = CachedProvider.of(new RendererGraphFactory(this.requestQueue, this.mainModuleContext,
                collectedSignals, this.bridgeRegistry, this.adsReader, this.initSupplier, this.nullSupplier,
                this.deviceManager, this.adapterSource, this.viewManager, moduleParams, this.adStorageSource,
                this.adBuilder));

        // The fields from here to the end feed none of the objects built above, including
        // rendererSupplier and signalsProvider, so their relative order matters only where they
        // read one another or the shared locals.
        Provider storedSession = this.storedSession;
        this.sessionSource = new MergedFactory(sessionConfig, storedSession);

        this.sessionHelper = new ModuleValueFactory(sessionModule, 0);

        // rawProvider is final, so this local always equals the field. storedSession and
        // adRequestState are non-final fields, so their locals capture the values initProviders
        // left.
        Provider rawProvider = this.rawProvider;
        this.pluginSource = new PluginFactory(initConfig, rawProvider, 1);
        this.timerSource = new TimerFactory(storedSession, 0);
        this.secondaryValue = new ModuleValueFactory(sessionModule, 1);
        this.moduleOutput = new ModuleOutputFactory(mainModule);
        this.overlaySource = new OverlayFactory(initConfig, rawProvider, 1);

        Provider adRequestState = this.adRequestState;
        // adRequestLink is one of four wrappers around the same adRequestState and trackingHandle
        // pair. netProvider, adRequestPair and adRequestDelegate are the others.
        this.adRequestLink = CachedProvider.of(new LinkedFactory(adRequestState, trackingHandle, 5));
        this.sessionJoin = new JoinedFactory(sessionConfig, storedSession);
        this.moduleInfo = new ModuleInfoFactory(sessionModule, 0);
        this.querySource = new QueryFactory(initConfig, rawProvider, 1);
        this.adRequestPair = CachedProvider.of(new PairedFactory(adRequestState, trackingHandle, 3));
        this.timerSecondary = new TimerFactory(storedSession, 1);
        this.primarySignal = new ModuleSignalFactory(sessionModule, 0);
        this.secondaryConfig = new ModuleConfigFactory(sessionModule, 1);
        this.tertiaryOption = new ModuleOptionFactory(sessionModule, 2);
        this.tertiaryFlag = new ModuleFlagFactory(sessionModule, 2);
        this.tertiaryValue = new ModuleValueFactory(sessionModule, 2);
        // startupParams is the third ParamFactory in the class, this one built on initConfig and
        // rawProvider with 2.
        this.startupParams = CachedProvider.of(new ParamFactory(initConfig, rawProvider, 2));
        // renderSourceProvider is the second wrapper around renderProvider, next to renderHelper.
        this.renderSourceProvider = CachedProvider.of(new SourceFactory(this.renderProvider, 4));
        this.adRequestDelegate = CachedProvider.of(new DelegatingFactory(adRequestState, trackingHandle, 8));
        // userAgentBinding, adapterBinding and adRequestStateProvider in initProviders are all
        // built with androidx.fragment.app.w0_2.g from a provider, trackingHandle and an integer.
        this.userAgentBinding = androidx.fragment.app.w0_2.g(this.userAgentSource, trackingHandle, 7);
        this.sessionBinding = new SessionFactory(sessionConfig, storedSession, 1);
        this.secondaryOption = new ModuleOptionFactory(sessionModule, 1);
        this.primaryOption = new ModuleOptionFactory(sessionModule, 0);
        this.adapterBinding = androidx.fragment.app.w0_2.g(this.adapterProvider, trackingHandle, 10);
        this.sessionInput = new InputFactory(sessionConfig, storedSession);
        this.secondarySignal = new ModuleSignalFactory(sessionModule, 1);

        // sessionInput and secondarySignal go in the second list, which sets the order in which
        // inputSet holds them.
        List inputSources = Collections.emptyList();
        List inputCollections = new ArrayList<>(2);
        inputCollections.add(this.sessionInput);
        inputCollections.add(this.secondarySignal);
        this.inputSet = new ProviderSet(inputSources, inputCollections);

        // inputSetProvider is the only reader of inputSet in this class.
        this.inputSetProvider = CachedProvider.of(new AdaptedFactory(this.inputSet, 2));
        this.primarySetting = new ModuleSettingFactory(sessionModule, 0);
        this.emptySignal = new EmptySignalFactory();
        this.primaryState = new ModuleStateFactory(sessionModule, 0);
        this.moduleEvent = new ModuleEventFactory(sessionModule);
        this.secondarySetting = new ModuleSettingFactory(sessionModule, 1);
        // debugSessionPair wraps debugSession with trackingHandle, as debugSessionProvider and
        // viewSource do, each with a different integer.
        this.debugSessionPair = new PairedFactory(this.debugSession, trackingHandle, 5);
        this.tertiarySetting = new ModuleSettingFactory(sessionModule, 2);
        this.secondaryFlag = new ModuleFlagFactory(sessionModule, 1);

        // secondaryFlag is the only entry in flagSet, and it sits in the second list like the
        // other single-entry sets here.
        List flagSources = Collections.emptyList();
        List flagCollections = new ArrayList<>(1);
        flagCollections.add(this.secondaryFlag);
        this.flagSet = new ProviderSet(flagSources, flagCollections);

        this.flagSetProvider = CachedProvider.of(new SingleSourceFactory(this.flagSet, 3));
    }

    /**
     * Assigns every non-final field, in dependency order: each factory takes fields assigned
     * earlier in this method, so moving a line above one of its inputs hands that factory null. It
     * runs once, from the constructor. A second call would replace these fields with new objects
     * while the final fields still hold the ones built from the first run.
     */
    public final void initProviders(ProviderSetBuilder eventHandler, ParamsModule initParams,
                    SessionConfigModule sessionConfig, SessionModule sessionModule, MainModule mainModule,
                    androidx.lifecycle.q lifecycleOwner, SizeCallback sizeCallback, DensityInfo densityInfo) {
        // mainModuleContext is created first because most factories below take it, directly or as
        // mainContext.
        this.mainModuleContext = new ModuleContextFactory(mainModule);
        // this.appConfig is read here, so the constructor's assignment of appConfig must already
        // have happened.
        AppGraph appConfig = this.appConfig;
        // networkSettings must exist before requestQueue reads it a few lines down. The
        // constructor also reads it in several places.
        this.networkSettings = CachedProvider.of(new DirectFactory(appConfig.networkConfig, 7));

        ModuleContextFactory mainContext = this.mainModuleContext;
        // The field and the local get the same provider. The local is then passed to pixelSource,
        // moduleParams and debugSession.
        Provider contextExecutor = this.contextExecutor = CachedProvider.of(new DirectFactory(mainContext, 4));
        // renderState is Defaults.renderState, the same object the constructor later passes to
        // reporter and eventSource. It is also placed in renderStateSet at the end of this method.
        RenderStateFactory renderState = Defaults.renderState;
        // pixelSource needs contextExecutor, so it must come after it. requestQueue,
        // userAgentSource and pixelRenderer all read pixelSource afterwards.
        this.pixelSource = CachedProvider.of(new PixelFactory(appConfig.appContext, appConfig.userAgent,
                appConfig.adIdConfig, mainContext, contextExecutor, renderState, appConfig.pixelConfig, 0));

        TrackingHandle trackingHandle = Defaults.trackingHandle;
        // requestQueue needs networkSettings and pixelSource, and its only reader is
        // rendererSupplier in the constructor.
        this.requestQueue = new QueueFactory(appConfig.promptFactory, appConfig.appContext, appConfig.deferredConfig,
                mainContext, renderState, this.networkSettings, this.pixelSource);

        this.adBridge = new ContextSignalFactory(appConfig.appContext);
        this.clockProvider = CachedProvider.of(Factories.clock);
        // eventPipeline needs adBridge and clockProvider, so both are assigned on the lines just
        // above. componentMap, adRequestState and both first-party factories read it.
        this.eventPipeline = CachedProvider.of(new EventFactory(appConfig.appContext, this.adBridge,
                appConfig.deferredConfig, Modules.clockConfig, this.clockProvider));
        this.signalsSource = CachedProvider.of(Defaults.signalsFactory);
        this.rendererSource = CachedProvider.of(TextNormalizer.rendererFactory);

        int providerMapMarker = ProviderMap.initMarker;
        // The SIGNALS and RENDERER keys are put in that order, and LinkedHashMap keeps that order.
        // Each value passes the "provider" null check first.
        AbstractMap sourcesByKind = new LinkedHashMap<>(TextNormalizer.capacity(2));
        Provider signalsSource = this.signalsSource;
        Objects.requireNonNull(signalsSource, "provider");
        sourcesByKind.put(ComponentKind.SIGNALS, signalsSource);
        Provider rendererSource = this.rendererSource;
        Objects.requireNonNull(rendererSource, "provider");
        sourcesByKind.put(ComponentKind.RENDERER, rendererSource);
        this.componentSources = new ProviderMap(sourcesByKind);

        // componentMap joins eventPipeline with componentSources, so both must be assigned above.
        this.componentMap = new ComponentMapFactory(this.eventPipeline, this.componentSources);
        this.componentMapProvider = CachedProvider.of(new LinkedFactory(trackingHandle, this.componentMap, 6));

        int providerSetMarker = ProviderSet.initMarker;
        // defaultSource and extraSource fill the first list, and the second list is empty.
        List trackingSources = new ArrayList<>(2);
        List trackingCollections = Collections.emptyList();
        trackingSources.add(TrackingSources.defaultSource);
        trackingSources.add(Factories.extraSource);
        this.trackingSourceSet = new ProviderSet(trackingSources, trackingCollections);

        // pixelRenderer needs pixelSource and trackingSourceSet. pixelRendererProvider then wraps
        // it and is placed in signalSourceSet.
        this.pixelRenderer = CachedProvider.of(new RendererFactory(this.pixelSource, this.trackingSourceSet,
                appConfig.adDataSource, 1));
        this.pixelRendererProvider = CachedProvider.of(new BoundFactory(this.pixelRenderer, trackingHandle, 7));
        // storedSession has to precede browserSession and browserSignal here. It is also read by
        // the constructor's mediaAdapter, sessionSource, timerSource, sessionJoin, sessionBinding
        // and sessionInput.
        this.storedSession = CachedProvider.of(new BoundFactory(appConfig.sessionStore, appConfig.promptFactory, 8));
        this.browserSession = new BrowserFactory(sessionConfig, this.storedSession, 1);
        this.mediaState = CachedProvider.of(Modules.mediaState);
        // The chain runs environment, then host, then media, then tracker, then trackerProvider.
        // Each step takes the one before it, and tracker also takes mediaState.
        this.environment = new EnvironmentFactory(appConfig.appContext);
        this.host = new HostFactory(this.environment, appConfig.gestureConfig);
        this.media = new MediaFactory(this.host, appConfig.logger);
        this.tracker = new TrackerFactory(this.mediaState, this.media);
        this.trackerProvider = CachedProvider.of(new PairedFactory(this.tracker, trackingHandle, 7));

        // The adds are interleaved between the two lists. pixelRendererProvider and
        // trackerProvider go in the first list, and componentMapProvider and browserSession in the
        // second, each list in the order its adds run.
        List signalSources = new ArrayList<>(2);
        List signalCollections = new ArrayList<>(2);
        signalCollections.add(this.componentMapProvider);
        signalSources.add(this.pixelRendererProvider);
        signalCollections.add(this.browserSession);
        signalSources.add(this.trackerProvider);
        this.signalSourceSet = new ProviderSet(signalSources, signalCollections);

        this.signalsFactory = new SignalsFactory(this.signalSourceSet);
        // collectedSignals is built from signalsFactory over signalSourceSet. It is read by
        // signalsContext here and by adapterSource, both MappedRendererFactory instances,
        // adsReader, adStorageSource, adBuilder and rendererSupplier in the constructor.
        this.collectedSignals = CachedProvider.of(new NodeFactory(trackingHandle, appConfig.executor,
                this.signalsFactory, 3));

        // The two setters share a factory type and differ in their source and integer:
        // appConfig.measurementConsent with 1, appConfig.debugSettings with 0.
        this.npaSetter = new MeasurementSetterFactory(appConfig.measurementConsent, 1);
        this.inspectorDataSetter = new MeasurementSetterFactory(appConfig.debugSettings, 0);
        AbstractMap measurementSetterMap = new LinkedHashMap<>(TextNormalizer.capacity(2));
        MeasurementSetterFactory npaSetter = this.npaSetter;
        Objects.requireNonNull(npaSetter, "provider");
        measurementSetterMap.put("setAppMeasurementNPA", npaSetter);
        MeasurementSetterFactory inspectorDataSetter = this.inspectorDataSetter;
        Objects.requireNonNull(inspectorDataSetter, "provider");
        measurementSetterMap.put("setInspectorServerData", inspectorDataSetter);
        // measurementSetters and settingSetters are both handed to bridgeRegistry, so that
        // registry sees the two keyed maps as separate inputs.
        this.measurementSetters = new ProviderMap(measurementSetterMap);

        // moduleContext has to come before cookieSetter, eventBus, eventBusSignals, signalsContext
        // and orientation, which all take it.
        this.moduleContext = CachedProvider.of(new GroupFactory(mainModule, appConfig.appContext, 3));
        this.cookieSetter = new DirectFactory(this.moduleContext, 1);
        this.renderInBrowserSetter = new SingleArgFactory(appConfig.browserSettings, 3);
        this.contentUrlOptOutSetter = CachedProvider.of(new DirectFactory(appConfig.logger, 0));
        this.contentVerticalOptOutSetter = new FlagSetterFactory(appConfig.logger, 0);
        this.measurementConsentSetter = new SourceFactory(appConfig.appContext, 1);
        this.inspectorGestureSetter = new SingleSourceFactory(appConfig.debugSettings, 1);
        this.testModeSetter = new FlagSetterFactory(appConfig.debugSettings, 1);
        this.privacyConsentSetter = LazyProvider.of(Modules.privacyConsent);
        this.topicsSource = new TopicsFactory(appConfig.appContext);
        this.topicsSetter = new SingleArgFactory(this.topicsSource, 2);

        // The builder is sized for 9 entries, and exactly 9 put calls follow. Keep the two in step
        // when keys change.
        ProviderMapBuilder settingSetterMap = new ProviderMapBuilder(9);
        settingSetterMap.put("setCookie", this.cookieSetter);
        settingSetterMap.put("setRenderInBrowser", this.renderInBrowserSetter);
        settingSetterMap.put("contentUrlOptedOutSetting", this.contentUrlOptOutSetter);
        settingSetterMap.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutSetter);
        settingSetterMap.put("setAppMeasurementConsentConfig", this.measurementConsentSetter);
        settingSetterMap.put("setInspectorGesture", this.inspectorGestureSetter);
        settingSetterMap.put("setTestMode", this.testModeSetter);
        settingSetterMap.put("setPrivacyPreservingApiConsent", this.privacyConsentSetter);
        settingSetterMap.put("invokeGetTopicsApiWithRecordObservation", this.topicsSetter);
        this.settingSetters = settingSetterMap.build();
        // bridgeRegistry joins the two keyed setter maps and is read only by rendererSupplier.
        this.bridgeRegistry = new BridgeRegistryFactory(this.measurementSetters, this.settingSetters);

        this.keySource = new KeyFactory(appConfig.pendingRequests, appConfig.adRequestConfig, appConfig.listenerRegistry);
        this.moduleParams = CachedProvider.of(new ParamFactory(mainModule, contextExecutor, 4));
        // presenter needs keySource and moduleParams. This is the only place lifecycleOwner is
        // used.
        this.presenter = CachedProvider.of(new PresenterFactory(lifecycleOwner, appConfig.adDataSource, this.keySource,
                this.moduleParams, appConfig.displayMetrics));
        // contextEvents must exist before paramsSource reads it. The constructor's requestSource
        // also takes it.
        this.contextEvents = CachedProvider.of(new DelegatingFactory(appConfig.appContext, appConfig.adIdConfig, 15));
        this.paramsSource = new ParamFactory(initParams, this.contextEvents, 5);
        // The cast throws ClassCastException if ofNullable returns another ValueFactory type.
        // adRequestState on the next line needs this factory, so the order matters.
        this.sizeCallbackFactory = (InstanceFactory) InstanceFactory.ofNullable(sizeCallback);
        // adRequestState joins eventPipeline and sizeCallbackFactory. adRequestStateProvider and
        // several constructor fields wrap it.
        this.adRequestState = CachedProvider.of(new CombinedFactory(this.eventPipeline, this.sizeCallbackFactory, 7));
        this.adRequestStateProvider = androidx.fragment.app.w0_2.g(this.adRequestState, trackingHandle, 6);
        // userAgentSource joins pixelSource with appConfig.userAgent. userAgentProvider here and
        // mediaProvider2 and userAgentBinding in the constructor all take it.
        this.userAgentSource = CachedProvider.of(new CombinedFactory(this.pixelSource, appConfig.userAgent, 8));
        this.userAgentProvider = CachedProvider.of(new LinkedFactory(this.userAgentSource, trackingHandle, 7));
        this.browserSignal = new BrowserFactory(sessionConfig, this.storedSession, 0);
        this.moduleConfig = new ModuleConfigFactory(sessionModule, 0);
        // debugSession needs mainModuleContext and contextExecutor, both assigned at the top of
        // this method.
        this.debugSession = CachedProvider.of(new SessionStoreFactory(appConfig.debugSettings, this.mainModuleContext,
                contextExecutor, 3));
        this.debugSessionProvider = new DelegatingFactory(this.debugSession, trackingHandle, 9);
        this.eventBus = new EventBusFactory(this.moduleContext);
        // eventBusSignals takes moduleContext and eventBus, so it comes after both. The
        // constructor reads all three.
        this.eventBusSignals = CachedProvider.of(new CombinedFactory(this.moduleContext, this.eventBus, 11));
        this.signalsContext = CachedProvider.of(new ChainedFactory(this.collectedSignals, this.moduleContext, 9));
        this.clientSource = new ClientSourceFactory(appConfig.clientInfo, this.mainModuleContext, appConfig.appContext,
                appConfig.videoFinder);
        this.clientSourceProvider = new DelegatingFactory(this.clientSource, appConfig.executor, 12);
        // nativeBridge is the only factory here that takes eventHandler. It reaches the registry
        // through nativeBridgeSource and renderStateSet, and firstPartyList reads it as well.
        this.nativeBridge = new NativeBridgeFactory(eventHandler);
        this.nativeBridgeSource = new SourceFactory(this.nativeBridge, 8);

        List renderStates = new ArrayList<>(1);
        List renderStateCollections = new ArrayList<>(1);
        renderStateCollections.add(this.nativeBridgeSource);
        renderStates.add(renderState);
        // renderState goes in the first list and nativeBridgeSource in the second. queueBridge,
        // requestHolder and fileProvider all read this set.
        this.renderStateSet = new ProviderSet(renderStates, renderStateCollections);

        this.queueBridge = new QueueBridgeFactory(appConfig.appContext, this.renderStateSet);
        // From here down, most factories are paired with appConfig.executor and an integer. The
        // constructor adds those paired fields to providerRegistry, so each must be assigned
        // before initProviders returns.
        this.queueBridgeProvider = new CombinedFactory(this.queueBridge, appConfig.executor, 14);
        this.storage = new StorageFactory(appConfig.sampleRate, appConfig.logConfig, appConfig.clientSettings);
        this.storageProvider = new CombinedFactory(this.storage, appConfig.executor, 12);
        this.orientation = new OrientationFactory(this.moduleContext);
        this.orientationProvider = new WrappedFactory(this.orientation, appConfig.executor, 8);
        this.locale = new LocaleFactory(appConfig.appContext);
        this.localeProvider = new CombinedFactory(this.locale, appConfig.executor, 13);
        this.task = new TaskFactory(appConfig.appContext);
        this.taskProvider = new LinkedFactory(this.task, appConfig.executor, 10);
        this.networkCheck = new NetworkCheckFactory(appConfig.appContext, appConfig.deferredConfig, appConfig.queryConfig);
        this.networkCheckProvider = new LinkedFactory(this.networkCheck, appConfig.executor, 12);
        // clientInfoProvider and networkStateProvider wrap appConfig values directly, with no
        // separate factory field.
        this.clientInfoProvider = new PairedFactory(appConfig.clientInfo, appConfig.executor, 10);
        this.fileDescriptor = new FileDescriptorFactory(appConfig.appContext);
        this.fileDescriptorProvider = new BoundFactory(this.fileDescriptor, appConfig.executor, 14);
        this.networkStateProvider = new ChainedFactory(appConfig.networkState, appConfig.executor, 12);
        this.trackingSource = new DirectFactory(trackingHandle, 5);
        this.trackingSourceProvider = new BoundFactory(this.trackingSource, appConfig.executor, 13);
        this.keyCache = new KeyCacheFactory(appConfig.apiVersion, appConfig.appContext);
        this.keyCacheProvider = new GraphFactory(this.keyCache, appConfig.executor, 9);
        this.trackingAdapter = new AdaptedFactory(trackingHandle, 7);
        this.trackingAdapterProvider = new GraphFactory(this.trackingAdapter, appConfig.executor, 8);
        this.browserInfo = new InBrowserFactory(appConfig.browserSettings);
        this.browserInfoProvider = new DelegatingFactory(this.browserInfo, appConfig.executor, 14);
        this.eventLog = new EventLogFactory(appConfig.videoFinder);
        this.eventLogProvider = new WrappedFactory(this.eventLog, appConfig.executor, 7);
        this.screenInfo = new ScreenFactory(appConfig.appContext);
        this.screenInfoProvider = new ChainedFactory(this.screenInfo, appConfig.executor, 14);

        // densityValue, densityFactory and densityOptional's source are all the same wrapped
        // densityInfo. Only densityProvider reaches the registry.
        ValueFactory densityValue = InstanceFactory.ofNullable(densityInfo);
        this.densityFactory = (InstanceFactory) densityValue;
        this.densityOptional = new OptionalFactory(densityValue);
        this.densityProvider = new PairedFactory(this.densityOptional, appConfig.executor, 8);
        this.featureSource = new FeatureFactory(appConfig.featureFlags, this.mainModuleContext, renderState);
        this.featureProvider = new DelegatingFactory(this.featureSource, appConfig.executor, 13);
        // The integer 6 here differs from the 5 used for gateSource in the constructor. The two
        // gates are separate instances over the same trackingHandle.
        this.secondaryGate = new GateFactory(trackingHandle, 6);
        this.secondaryGateProvider = new BoundFactory(this.secondaryGate, appConfig.executor, 12);
    }

    @Override
    public final AdRenderer renderer() {
        // Returns whatever rendererSupplier yields, cast to AdRenderer. A value of any other type
        // throws ClassCastException here.
        return (AdRenderer) rendererSupplier.get();
    }

    @Override
    public final SignalCollector signals() {
        // Returns the value signalsProvider yields, cast to SignalCollector. That provider sits at
        // the end of the adapterSource and adapterList chain built in the constructor.
        return (SignalCollector) signalsProvider.get();
    }

    @Override
    public final SubComponent newComponent(HmacKeyWrapper hmacKeyWrapper, androidx.lifecycle.q lifecycleOwner, ComponentOptions options) {
        // Each call creates a new BannerSubComponent that receives appConfig and self, so every
        // sub component shares this component's graph rather than building its own.
        return new BannerSubComponent(appConfig, self, hmacKeyWrapper, lifecycleOwner, options);
    }

    @Override
    public final SubComponent newNativeComponent(HmacKeyWrapper hmacKeyWrapper, androidx.lifecycle.q lifecycleOwner, NativeOptions nativeOptions) {
        // This works like newComponent but builds a NativeSubComponent from the native options. It
        // passes the same appConfig and self.
        return new NativeSubComponent(appConfig, self, hmacKeyWrapper, lifecycleOwner, nativeOptions);
    }
}
