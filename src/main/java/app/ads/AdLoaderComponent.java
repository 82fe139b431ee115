/*
 * Builds and holds the object graph behind one ad-loading component, wiring providers, factories
 * and bindings from the shared AppComponent, the supplied modules and one another. Construction
 * runs in two phases that must stay in this order: the constructor first calls initialize, which
 * assigns the non-final fields (worker, processor, query, settings, cache, context and
 * device-signal bindings), and then reads those fields to assign the final ones. The constructor
 * body assembles signal collection, request assembly, setting handlers, six named renderers,
 * network and mediation adapters, and finally adLoaderProvider, whose value adLoader() returns.
 * requestPipeline() exposes the request pipeline provider, and newRequestComponent() creates a
 * fresh subcomponent bound to this component.
 */
package app.ads;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Fields split by modifier: the non-final ones are assigned in initialize and the final ones in
 * the constructor body. Besides the constructor and initialize, the only methods are adLoader,
 * requestPipeline and newRequestComponent, all marked as overrides.
 */
public final class AdLoaderComponent extends AdComponentBase {
   /**
    * Every non-final field from here through timezoneSource is assigned inside initialize and
    * nowhere else in this class. Each one is therefore null until initialize has run, and the
    * constructor reads many of them.
    */
   public SetFactory baseSignals;
   public ScheduledBinding timezoneSignal;
   public InstanceProvider baseHandler;
   public RecordBinding recordSource;
   public InstanceProvider baseSignal;
   public WrappedBinding recordSignals;
   public SettingsBinding settingsFlag;
   public PreferenceSource preferenceSource;
   public InstanceProvider cacheConfig;
   public PooledBinding preferenceSignal;
   public CacheAccess cacheAccess;
   public ContextSource contextSource;
   public CacheReader cacheReader;
   public LinkedBinding contextSourceSignal;
   public CacheLoader cacheLoader;
   public ConsentSource consentSource;
   public CacheSource cacheSource;
   public WrappedBinding consentSignal;
   public InstanceProvider cacheSignal;
   public NetworkSource networkSource;
   public SetFactory requestSignals;
   public GuardedBinding networkSignal;
   public SignalAggregator signalAggregator;
   public RecordBinding eventRecordSource;
   /**
    * Built in initialize from the signal aggregator. The constructor hands this same provider to
    * the request assembler, three of the renderers, the render pipeline, the mediation selector
    * and pipeline, and the ad loader binding.
    */
   public InstanceProvider aggregatedSignals;
   public wiring.WiringBinding eventRecordSignal;
   /**
    * Context provider built in initialize from contextModule and the app context holder. It is
    * read by the context-state, connectivity, device, configuration, cookie, request-state,
    * renderer and network bindings.
    */
   public InstanceProvider adContext;
   public InstallSource installSource;
   public ContextStateFactory contextState;
   public DeferredBinding installSignals;
   public InstanceProvider contextStateSignal;
   public InstanceProvider handlerState;
   public InstanceProvider contextSignals;
   /**
    * Assigned near the end of initialize from the main handler and handlerState. It feeds
    * requestSource and requestSignal there, and the format bindings in the constructor.
    */
   public InstanceProvider handlerInfo;
   public PackageSource packageSource;
   public RequestSource requestSource;
   public ScheduledBinding packageSignal;
   public RequestStateBinding requestSignal;
   public SetFactory clockSet;
   public wiring.WiringBinding handlerSignal;
   public ClockSource clockSource;
   public LoaderBinding clockSetSignal;
   public ChainedBinding clockSignal;
   public WindowSupplier windowSupplier;
   public LocaleSource localeSource;
   public ListBinding windowSignal;
   public ChainedBinding localeSignal;
   public StateBinding contextStateSource;
   public ConnectivitySource connectivitySource;
   public MappedBinding adListenerSignal;
   public GuardedBinding connectivitySignal;
   public DisplaySource displaySource;
   public ChainedBinding displaySignal;
   public BatterySource batterySource;
   public InstanceProvider workerProvider;
   public DeferredBinding batterySignal;
   public ModuleBinding requestInfo;
   public MemorySource memorySource;
   public FlagReader flagsSource;
   public DeferredBinding memorySignal;
   public InstanceProvider tracker;
   public PooledBinding packageManagerSignal;
   public InstanceProvider processor;
   public StorageSource storageSource;
   public InstanceFactory adListener;
   public WrappedBinding storageSignal;
   public InstanceProvider listenerProcessor;
   public LinkedBinding displayInfoSignal;
   public InstanceProvider processorSignal;
   public SimpleBinding executorSource;
   /**
    * Created from contextModule in initialize. It is shared by the query, inspector, timezone,
    * consent, network and handler signals, and by the constructor's device, permission, decorator,
    * renderer, adapter and mediation bindings.
    */
   public AppContextSupplier appContext;
   public WrappedBinding executorSignal;
   public InstanceProvider contextInfo;
   public AudioSource audioSource;
   public InstanceProvider queryBuilder;
   public wiring.WiringBinding audioSignal;
   public InstanceProvider queryResult;
   public ListBinding taskSource;
   public InstanceProvider querySignal;
   public wiring.WiringBinding taskSignal;
   public InstanceProvider settingsValue;
   public AppSetSource appSetSource;
   public SettingsBinding settingsSignal;
   public ScheduledBinding appSetSignal;
   public UnitSourceBinding unitSignal;
   public BuildSource buildSource;
   public InstanceProvider inspectorState;
   public GuardedBinding buildSignal;
   public ScheduledBinding inspectorSignal;
   public ScreenSource screenSource;
   public InstanceProvider signalsStage;
   public LinkedBinding screenSignal;
   public InstanceProvider rendererStage;
   public InstanceFactory adEvents;
   public MapProviderFactory stageMap;
   public ListenerSource listenerSource;
   public StageRunner stageRunner;
   public PooledBinding listenerSignal;
   public InstanceProvider stageSignal;
   public TimezoneSource timezoneSource;
   /**
    * Field initializers run before the constructor body. This alias of the instance is therefore
    * already set when the constructor wraps it into a factory and when newRequestComponent passes
    * it on.
    */
   public final AdLoaderComponent component = this;
   /**
    * Final fields from here to the end are assigned only in the constructor body. Java lets a
    * final instance field be assigned only in a constructor or initializer, so none of these could
    * be set inside initialize.
    */
   public final AppComponent appComponent;
   public final AdUnitModule adUnitModule;
   public final TaggedBinding workerSignal;
   public final InstanceProvider appSettingsSource;
   public final MergedBinding appSettingsSignal;
   public final InstanceProvider appInfoSource;
   public final DeviceSignalSource deviceSignal;
   public final wiring.WiringBinding trackerSignal;
   public final ConfigurationBinding configurationSignal;
   public final OperationBinding operationSignal;
   public final adapters.AdapterBinding contextAdapterSignal;
   public final TopicsSource topicsSource;
   public final SignalCollectorBinding topicsSignal;
   public final SetFactory allSignals;
   /**
    * Single id provider built from the app's id generator. It is shared by the signal collector,
    * request decorator, renderer operation, render pipeline, network adapter and mediation
    * pipeline, so all of them draw ids through one provider object.
    */
   public final InstanceProvider idSource;
   public final SignalCollector signalCollector;
   public final InstanceProvider permissionState;
   public final InstanceProvider permissionSignal;
   public final SetFactory permissionSignals;
   public final InstanceProvider permissionList;
   public final RequestAssembler requestAssembler;
   public final CacheRequestSource cacheRequestSource;
   public final InstanceProvider cacheRequest;
   public final InstanceProvider cacheRequestSignal;
   public final SetFactory pipelineSignals;
   /**
    * requestPipeline() returns this provider's value cast to AdRequestPipeline. The render
    * pipeline receives the provider object itself, so both paths go through the same provider.
    */
   public final InstanceProvider requestPipelineProvider;
   public final RequestDecorator requestDecorator;
   public final FlagBinding measurementNpaSetting;
   public final FlagBinding inspectorServerDataSetting;
   public final MapProviderFactory flagSettings;
   public final SimpleBinding cookieSetting;
   public final adapters.AdapterBinding renderInBrowserSetting;
   public final InstanceProvider contentUrlOptOutSetting;
   public final AttributeBinding contentVerticalOptOutSetting;
   public final LoaderBinding measurementConsentSetting;
   public final MappedBinding inspectorGestureSetting;
   public final AttributeBinding testModeSetting;
   public final InstanceProvider privacyApiConsentSetting;
   public final adapters.AdapterBinding topicsApiSetting;
   public final MapProviderFactory valueSettings;
   public final SettingHandlers settingHandlers;
   public final LifecycleSource lifecycleSource;
   public final InstanceProvider adViewState;
   public final InstanceProvider lifecycleState;
   public final AdContextSupplier adContextSupplier;
   public final InstanceProvider requestTracker;
   public final InstanceProvider requestStateTracker;
   public final InstanceFactory componentInstance;
   public final RendererContext rendererContext;
   public final RendererSettings rendererSettings;
   public final CompositeBinding rtbInterstitialRenderer;
   public final RendererDependencyBinding rendererDependencies;
   public final ThirdPartyRendererFactory thirdPartyRenderer;
   public final InstanceProvider rendererOperation;
   public final SimpleBinding dataSource;
   public final InstanceProvider renderTracking;
   public final RendererFactoryBinding firstPartyRenderer;
   public final RenderingOptions renderingOptions;
   public final RendererInvoker rendererInvoker;
   public final CustomRendererBinding customRenderer;
   public final CompositeBinding customTabsRenderer;
   public final ViewSupplier viewSupplier;
   public final RenderingState renderingState;
   public final UnitInfoSource unitInfo;
   public final AggregateBinding recursiveRenderer;
   public final MapProviderFactory renderers;
   public final InstanceProvider rendererList;
   public final RendererSelector rendererSelector;
   public final RenderPipeline renderPipeline;
   public final FormatBinding formatSignal;
   public final InstanceProvider listenerProcessorSignal;
   public final SetFactory formatSignals;
   public final InstanceProvider formatAdapter;
   public final InstanceFactory emptyInstance;
   public final NetworkConfig networkConfig;
   public final NetworkCache networkCache;
   public final NetworkClient networkClient;
   public final NetworkRequestFactory networkRequestFactory;
   public final NetworkContext networkContext;
   public final NetworkAdapterFactory networkAdapterFactory;
   public final NetworkAdapterBinding networkAdapter;
   public final StringMapFactory adapterMap;
   public final ContextBinding formatContext;
   public final InstanceProvider listenerChain;
   public final InstanceProvider eventAggregator;
   public final InstanceProvider eventContext;
   public final InstanceProvider eventSignals;
   public final InstanceProvider queryWiring;
   public final ComposedBinding settingsComposition;
   public final UnitSettingBinding unitSetting;
   public final WrappedBinding inspectorWrapper;
   public final AdapterRegistry adapterRegistry;
   public final InstanceProvider adapterPool;
   public final SetFactory adapterListeners;
   public final AdapterSet adapterSet;
   public final AdapterResolver adapterResolver;
   public final MediationConfig mediationConfig;
   public final MediationSource mediationSource;
   public final MediationSelector mediationSelector;
   public final MediationOptions mediationOptions;
   public final NetworkAdapterBinding mediationAdapter;
   public final MediationLoader mediationLoader;
   public final MediationPipeline mediationPipeline;
   public final InstanceProvider adLoaderProvider;
   public final MergedBinding settingsMerge;
   public final UnitBinding unitBinding;
   public final FormatEventBinding formatEvent;
   public final SettingsValueBinding settingsValueBinding;
   public final UnitBinding unitExtra;
   public final InstanceProvider staticCache;
   public final MappedBinding staticCacheBinding;
   public final ActivitySupplier activitySupplier;
   public final EventBinding formatEventSource;
   public final InstanceProvider listenerPool;
   public final SettingsValueBinding settingsFlagBinding;
   public final UnitStateBinding unitState;
   public final UnitSourceBinding unitSourceBinding;
   public final FormatListenerBinding formatListener;
   public final InstanceProvider deferredListener;
   public final JoinedBinding settingsJoin;
   public final UnitConfigBinding unitConfig;
   public final UnitValueBinding unitValue;
   public final UnitOptionBinding unitOption;
   public final UnitBinding unitDetail;
   public final InstanceProvider formatModuleState;
   public final InstanceProvider permissionLoader;
   public final InstanceProvider scheduledListener;
   public final InstanceProvider querySignalWrapper;
   public final SettingsStateBinding settingsState;
   public final UnitValueBinding unitSize;
   public final UnitValueBinding unitDefault;
   public final InstanceProvider cacheRequestWrapper;
   public final StateBinding settingsStateBinding;
   public final UnitStateBinding unitFlag;
   public final SetFactory settingsUnitSet;
   public final InstanceProvider settingsUnitList;
   public final UnitFlagBinding unitFlagBinding;
   public final EmptyUnitBinding emptyUnit;
   public final UnitSettingBinding unitSettingDefault;
   public final UnitOptionBinding unitChoice;
   public final SetFactory unitChoices;
   public final InstanceProvider unitChoiceMap;
   public final UnitFlagBinding unitToggle;
   public final UnitOptionBinding unitOptionDefault;

   /**
    * Fills the graph in dependency order: each block reads only fields assigned earlier, either by
    * initialize or by a preceding block. eventModule and eventsModule are different parameters.
    * eventModule feeds eventContext and eventSignals here, while eventsModule goes to initialize
    * for the listener source. lifecycleOwner is used only by lifecycleState, renderingModule only
    * by renderingOptions and renderingState, and formatModule only by the format bindings.
    */
   public AdLoaderComponent(AppComponent appComponent, AdFormatModule formatModule, RequestInfoModule requestInfoModule, EventModule eventModule, SignalSettingsModule settingsModule, AdUnitModule adUnitModule, AdContextModule contextModule, androidx.lifecycle.q lifecycleOwner, RenderingModule renderingModule, AdListenerModule listenerModule,
         AdEventModule eventsModule) {
      // appComponent must be set before initialize is called, because initialize starts by reading
      // this.appComponent. If the order were reversed, the first field access on it would throw
      // NullPointerException.
      this.appComponent = appComponent;
      this.adUnitModule = adUnitModule;
      // Runs before any other wiring. The code below reads fields such as appContext, adContext,
      // tracker, contextInfo, aggregatedSignals, handlerInfo and the device signal bindings;
      // initialize assigns all of them, and without it they would still be null.
      initialize(requestInfoModule, settingsModule, adUnitModule, contextModule, listenerModule, eventsModule);
      // This one static executor is reused throughout the constructor. formatExecutor and
      // listenerExecutor further down are only other local names for the same value.
      ExecutorBinding executor = bindings.CoreBindings.executor;
      AppContextSupplier context = this.appContext;
      TimeSource timeSource = appComponent.timeSource;
      WorkerSource workerSource = appComponent.workerSource;
      workerSignal = new TaggedBinding(executor, context, timeSource, workerSource, 1);
      InstanceProvider appSettings = appComponent.appSettings;
      ContextHolder contextHolder = appComponent.context;
      // appSettingsSource is consumed only by appSettingsSignal. appInfoSource is shared by
      // deviceSignal and rendererSettings.
      appSettingsSource = CachingProvider.of(new JoinedBinding(appSettings, contextHolder, executor, 3));
      InstanceProvider scheduler = appComponent.scheduler;
      this.appSettingsSignal = new MergedBinding(appSettingsSource, executor, scheduler, 3);
      InstanceProvider appInfo = appComponent.appInfo;
      appInfoSource = CachingProvider.of(new MappedBinding(appInfo, 8));
      InstanceProvider deviceScheduler = appComponent.scheduler;
      ClockBinding clock = bindings.CoreBindings.clock;
      InstanceProvider deviceInfo = appComponent.deviceInfo;
      InstanceProvider adContextValue = adContext;
      InstanceProvider deviceAppInfo = appComponent.appInfo;
      InstanceProvider webInfo = appComponent.webInfo;
      AppContextSupplier deviceContext;
      InstanceProvider adContextRef;
      AppContextSupplier deviceContextRef;
      // The chained assignments inside the argument list store adContext in adContextRef and the
      // app context in deviceContext and deviceContextRef. As a result, configurationSignal and
      // topicsSignal below receive exactly the same objects as deviceSignal.
      this.deviceSignal = new DeviceSignalSource(deviceScheduler, clock, deviceInfo, adContextRef = adContextValue, deviceContextRef = deviceContext = context, appInfoSource, deviceAppInfo, webInfo);
      InstanceProvider trackerRef = this.tracker;
      InstanceProvider contextInfoRef = this.contextInfo;
      // Pairs the tracker and contextInfo providers, both of which initialize assigns.
      this.trackerSignal = new wiring.WiringBinding(trackerRef, contextInfoRef, 10);
      InstanceFactory versionInfo = appComponent.versionInfo;
      this.configurationSignal = new ConfigurationBinding(executor, deviceScheduler, clock, adContextRef, deviceContextRef, versionInfo, 2);
      ContextHolder operationContext = appComponent.context;
      InstanceProvider eventLogger = appComponent.eventLogger;
      // These locals capture the signals just built so that the signal set can add them; they hold
      // the same references as the fields.
      ConfigurationBinding configurationSignalRef = this.configurationSignal;
      MergedBinding appSettingsSignalRef = this.appSettingsSignal;
      wiring.WiringBinding trackerSignalRef = this.trackerSignal;
      OperationBinding operation;
      this.operationSignal = operation = new OperationBinding(operationContext, eventLogger, deviceScheduler, executor, 3);
      this.contextAdapterSignal = new adapters.AdapterBinding(operationContext, 7);
      // topicsSource is shared: topicsSignal reads it here, and topicsApiSetting wraps it again
      // for the value settings map.
      this.topicsSource = new TopicsSource(operationContext);
      SettingsHolder settings = appComponent.settings;
      this.topicsSignal = new SignalCollectorBinding(settings, operationContext, executor, deviceScheduler, this.topicsSource, deviceContext, 0);
      // every signal source that feeds the signal collector
      SetBuilder signalSet = new SetBuilder(37, 2);
      signalSet.add(packageSignal);
      signalSet.add(clockSignal);
      signalSet.add(localeSignal);
      signalSet.add(connectivitySignal);
      signalSet.add(displaySignal);
      signalSet.add(batterySignal);
      signalSet.add(this.memorySignal);
      signalSet.add(packageManagerSignal);
      signalSet.add(this.storageSignal);
      signalSet.add(displayInfoSignal);
      signalSet.add(executorSignal);
      signalSet.add(audioSignal);
      signalSet.add(this.taskSignal);
      signalSet.add(this.appSetSignal);
      signalSet.add(this.buildSignal);
      signalSet.add(this.screenSignal);
      signalSet.add(listenerSignal);
      signalSet.add(timezoneSignal);
      signalSet.addAll(recordSignals);
      signalSet.add(preferenceSignal);
      signalSet.add(contextSourceSignal);
      signalSet.add(consentSignal);
      signalSet.add(networkSignal);
      signalSet.add(eventRecordSignal);
      signalSet.addAll(installSignals);
      signalSet.add(requestSignal);
      signalSet.add(handlerSignal);
      signalSet.add(clockSetSignal);
      signalSet.add(windowSignal);
      signalSet.add(contextStateSource);
      signalSet.add(adListenerSignal);
      signalSet.add(workerSignal);
      signalSet.add(appSettingsSignalRef);
      signalSet.add(this.deviceSignal);
      signalSet.add(trackerSignalRef);
      signalSet.add(configurationSignalRef);
      signalSet.add(this.operationSignal);
      signalSet.add(this.contextAdapterSignal);
      signalSet.add(this.topicsSignal);
      // allSignals is read only by the signal collector.
      allSignals = signalSet.build();
      InstanceProvider idGenerator = appComponent.idGenerator;
      this.idSource = CachingProvider.of(new SimpleBinding(idGenerator, 7));
      ContextHolder collectorContext = appComponent.context;
      InstanceProvider networkMonitor = appComponent.networkMonitor;
      // signalCollector combines allSignals with idSource and the network monitor. The request
      // assembler receives the collector directly.
      this.signalCollector = new SignalCollector(collectorContext, allSignals, this.idSource, networkMonitor);
      InstanceProvider mainHandler = appComponent.mainHandler;
      InstanceProvider permissionChecker = appComponent.permissionChecker;
      AppContextSupplier permissionContext = this.appContext;
      InstanceProvider permissionInfo = this.contextInfo;
      // The permission chain runs from permissionState to permissionSignal, then to the one-entry
      // permissionSignals set, then to permissionList, which the request assembler consumes.
      // permissionState is read again near the end by permissionLoader.
      this.permissionState = CachingProvider.of(new CompositeBinding(mainHandler, permissionChecker, permissionContext, permissionInfo, 0));
      this.permissionSignal = CachingProvider.of(new MappedBinding(this.permissionState, 2));
      List emptyPermissions = Collections.emptyList();
      List permissionProviders = new ArrayList<>(1);
      permissionProviders.add(this.permissionSignal);
      permissionSignals = new SetFactory(emptyPermissions, permissionProviders);
      this.permissionList = CachingProvider.of(new ListBinding(permissionSignals, 3));
      InstanceProvider aggregated = aggregatedSignals;
      AppComponent app = this.appComponent;
      TimeSource assemblerTime = app.timeSource;
      ContextStateFactory state = contextState;
      FlagReader flags = this.flagsSource;
      InstanceProvider stateSignal = contextStateSignal;
      InstanceProvider contextSignalsRef = contextSignals;
      SettingsHolder assemblerSettings = app.settings;
      InstanceProvider assemblerTracker = this.tracker;
      AppContextSupplier assemblerContext = this.appContext;
      InstanceProvider ids = this.idSource;
      // requestAssembler takes eleven inputs, most of them from initialize. The same instance
      // feeds cacheRequestSource and the ad loader binding. The ids local captured just above is
      // not passed here; it goes to requestDecorator.
      requestAssembler = new RequestAssembler(aggregated, assemblerTime, state, flags, stateSignal, contextSignalsRef, assemblerSettings, assemblerTracker, this.signalCollector, assemblerContext, this.permissionList);
      ContextHolder cacheContext = app.context;
      InstanceProvider cacheConfigRef = cacheConfig;
      CacheReader reader = cacheReader;
      SettingsHolder cacheSettings = app.settings;
      // Cache requests flow in three steps. cacheRequestSource reuses requestAssembler together
      // with cacheConfig and cacheReader from initialize. cacheRequest adds the app settings, and
      // cacheRequestSignal adds the executor. cacheRequest is wrapped once more as
      // cacheRequestWrapper further down.
      this.cacheRequestSource = new CacheRequestSource(cacheContext, requestAssembler, cacheConfigRef, reader, cacheSettings);
      SettingsHolder cacheRequestSettings = app.settings;
      this.cacheRequest = CachingProvider.of(new ScheduledBinding(this.cacheRequestSource, cacheRequestSettings, 10));
      cacheRequestSignal = CachingProvider.of(new DeferredBinding(this.cacheRequest, executor, 8));
      // The list capacities equal the adds that follow. There are five providers (requestInfo,
      // processorSignal, querySignal, inspectorSignal, cacheRequestSignal) and two collections
      // (settingsSignal, unitSignal). Interleaving the adds only affects position within each
      // list.
      List pipelineProviders = new ArrayList<>(5);
      List pipelineCollections = new ArrayList<>(2);
      pipelineProviders.add(requestInfo);
      pipelineProviders.add(this.processorSignal);
      pipelineProviders.add(querySignal);
      pipelineCollections.add(settingsSignal);
      pipelineCollections.add(this.unitSignal);
      pipelineProviders.add(inspectorSignal);
      pipelineProviders.add(cacheRequestSignal);
      pipelineSignals = new SetFactory(pipelineProviders, pipelineCollections);
      // Binds adUnitModule to pipelineSignals. requestPipeline() returns this provider's value,
      // and renderPipeline receives the provider itself.
      requestPipelineProvider = CachingProvider.of(new ConfigBinding(adUnitModule, pipelineSignals, 2));
      AppComponent decoratorApp = this.appComponent;
      InstanceFactory decoratorVersion = decoratorApp.versionInfo;
      ContextHolder decoratorContext = decoratorApp.context;
      TimeSource decoratorTime = decoratorApp.timeSource;
      AppContextSupplier decoratorAppContext = this.appContext;
      InstanceProvider query = this.queryBuilder;
      // requestDecorator uses the static clock read before the signal set and the ids alias of
      // idSource, plus queryBuilder from initialize.
      requestDecorator = new RequestDecorator(decoratorVersion, decoratorContext, decoratorTime, decoratorAppContext, clock, ids, query);
      MeasurementHolder measurement = decoratorApp.measurement;
      measurementNpaSetting = new FlagBinding(measurement, 1);
      InstanceProvider inspector = decoratorApp.inspector;
      inspectorServerDataSetting = new FlagBinding(inspector, 0);
      // flagMap is a LinkedHashMap, so its entries keep insertion order: setAppMeasurementNPA,
      // then setInspectorServerData. requireNonNull throws NullPointerException with the message
      // provider for a null value. Each value here comes straight from new, so these checks never
      // throw in this code.
      AbstractMap flagMap = new LinkedHashMap<>(SharedDefaults.mapCapacity(2));
      Objects.requireNonNull(measurementNpaSetting, "provider");
      flagMap.put("setAppMeasurementNPA", measurementNpaSetting);
      Objects.requireNonNull(inspectorServerDataSetting, "provider");
      flagMap.put("setInspectorServerData", inspectorServerDataSetting);
      flagSettings = new MapProviderFactory(flagMap);
      InstanceProvider cookieContext = adContext;
      cookieSetting = new SimpleBinding(cookieContext, 1);
      AppComponent settingsApp = this.appComponent;
      InstanceProvider browserSettings = settingsApp.browserSettings;
      renderInBrowserSetting = new adapters.AdapterBinding(browserSettings, 3);
      SettingsHolder urlSettings = settingsApp.settings;
      contentUrlOptOutSetting = CachingProvider.of(new SimpleBinding(urlSettings, 0));
      SettingsHolder verticalSettings = settingsApp.settings;
      contentVerticalOptOutSetting = new AttributeBinding(verticalSettings, 0);
      ContextHolder consentContext = settingsApp.context;
      measurementConsentSetting = new LoaderBinding(consentContext, 1);
      InstanceProvider gestureInspector = settingsApp.inspector;
      inspectorGestureSetting = new MappedBinding(gestureInspector, 1);
      InstanceProvider testInspector = settingsApp.inspector;
      testModeSetting = new AttributeBinding(testInspector, 1);
      privacyApiConsentSetting = SingleCheckProvider.of(presets.PresetBindings.privacyConsent);
      topicsApiSetting = new adapters.AdapterBinding(this.topicsSource, 2);
      // MapBuilder is sized 9, the number of put calls that follow. Each key is the setting name
      // under which its binding is registered. The app settings holder and inspector are each
      // reused across several entries, with different binding classes or trailing numbers.
      MapBuilder valueMap = new MapBuilder(9);
      valueMap.put("setCookie", cookieSetting);
      valueMap.put("setRenderInBrowser", renderInBrowserSetting);
      valueMap.put("contentUrlOptedOutSetting", contentUrlOptOutSetting);
      valueMap.put("contentVerticalOptedOutSetting", contentVerticalOptOutSetting);
      valueMap.put("setAppMeasurementConsentConfig", measurementConsentSetting);
      valueMap.put("setInspectorGesture", inspectorGestureSetting);
      valueMap.put("setTestMode", testModeSetting);
      valueMap.put("setPrivacyPreservingApiConsent", privacyApiConsentSetting);
      valueMap.put("invokeGetTopicsApiWithRecordObservation", topicsApiSetting);
      valueSettings = valueMap.build();
      // Holds both name-to-binding maps, the two-entry flagSettings and the nine-entry
      // valueSettings. The ad loader binding receives this object.
      settingHandlers = new SettingHandlers(flagSettings, valueSettings);
      AppComponent lifecycleApp = this.appComponent;
      InstanceProvider lifecycleTracker = lifecycleApp.lifecycleTracker;
      InstanceProvider sessionTracker = lifecycleApp.sessionTracker;
      InstanceProvider lifecycleMonitor = lifecycleApp.networkMonitor;
      // lifecycleState combines lifecycleOwner, the main handler, lifecycleSource, adViewState and
      // the app ad cache. adViewState is built from contextModule and contextInfo, and it is
      // shared later by the recursive renderer, the render pipeline and the ad loader binding.
      lifecycleSource = new LifecycleSource(lifecycleTracker, sessionTracker, lifecycleMonitor);
      InstanceProvider viewInfo = this.contextInfo;
      adViewState = CachingProvider.of(new ModuleBinding(contextModule, viewInfo, 4));
      InstanceProvider lifecycleHandler = lifecycleApp.mainHandler;
      InstanceProvider lifecycleCache = lifecycleApp.adCache;
      lifecycleState = CachingProvider.of(new LifecycleBinding(lifecycleOwner, lifecycleHandler, lifecycleSource, adViewState, lifecycleCache));
      // adContextSupplier reads contextModule directly and is a separate object from the adContext
      // provider. Both go into requestStateTracker.
      adContextSupplier = new AdContextSupplier(contextModule);
      requestTracker = CachingProvider.of(presets.PresetBindings.requestTracker);
      TimeSource stateTime = lifecycleApp.timeSource;
      RequestSource request = requestSource;
      InstanceProvider requestQueue = lifecycleApp.requestQueue;
      InstanceProvider stateContext = adContext;
      InstanceProvider stateHandler = lifecycleApp.mainHandler;
      InstanceProvider stateSettings = lifecycleApp.appSettings;
      // requestStateTracker takes nine collaborators and a trailing number, including
      // requestSource from initialize and the preset requestTracker. The renderer selector and the
      // render pipeline both read it.
      requestStateTracker = CachingProvider.of(new RequestStateBinding(lifecycleState, stateTime, request, requestQueue, stateContext, adContextSupplier, requestTracker, stateHandler, stateSettings, 1));
      // self is a factory holding this component. It is passed to rendererContext,
      // rendererDependencies, firstPartyRenderer, rendererInvoker and customTabsRenderer.
      // componentInstance keeps the same object cast to InstanceFactory; the cast throws
      // ClassCastException if create returns another FactoryBase subtype.
      FactoryBase self = InstanceFactory.create(component);
      componentInstance = (InstanceFactory) self;
      InstanceProvider rendererContextRef = adContext;
      rendererContext = new RendererContext(rendererContextRef, self);
      AppComponent rendererApp = this.appComponent;
      InstanceProvider rendererAppInfo = rendererApp.appInfo;
      rendererSettings = new RendererSettings(appInfoSource, rendererAppInfo);
      InstanceProvider rendererEvents = aggregatedSignals;
      InstanceProvider rendererRegistry = rendererApp.rendererRegistry;
      // rendererEvents is aggregatedSignals. The RTB interstitial, third-party and custom
      // renderers all receive it along with the app renderer registry.
      rtbInterstitialRenderer = new CompositeBinding(rendererEvents, rendererRegistry, rendererContext, rendererSettings, 1);
      TimeSource dependencyTime = rendererApp.timeSource;
      // Joins the ad context, time source, self and executor. Only thirdPartyRenderer consumes it.
      rendererDependencies = new RendererDependencyBinding(rendererContextRef, dependencyTime, self, executor, 1);
      InstanceProvider thirdPartyRegistry = rendererApp.rendererRegistry;
      InstanceProvider rendererFactory = rendererApp.rendererFactory;
      thirdPartyRenderer = new ThirdPartyRendererFactory(rendererEvents, thirdPartyRegistry, rendererFactory, rendererDependencies);
      ContextHolder operationAppContext = rendererApp.context;
      InstanceProvider operationScheduler = rendererApp.scheduler;
      TaskHolder taskRunner = rendererApp.taskRunner;
      // Reuses OperationBinding with a different set of arguments than operationSignal. It feeds
      // renderTracking together with dataSource, processor, and the tracking config and client.
      rendererOperation = CachingProvider.of(new OperationBinding(operationAppContext, operationScheduler, taskRunner, this.idSource, 0));
      DataHolder dataStore = rendererApp.dataStore;
      dataSource = new SimpleBinding(dataStore, 2);
      InstanceProvider trackingSettings = rendererApp.appSettings;
      TimeSource trackingTime = rendererApp.timeSource;
      UnitSourceBinding unitSource = rendererApp.unitSource;
      InstanceProvider processorRef = this.processor;
      InstanceProvider trackingConfig = rendererApp.trackingConfig;
      InstanceProvider trackingClient = rendererApp.trackingClient;
      InstanceProvider trackingContext;
      // trackingContext is assigned adContext inline, so firstPartyRenderer receives the same
      // context object as renderTracking.
      renderTracking = CachingProvider.of(new TrackingBinding(trackingContext = rendererContextRef, trackingSettings, rendererOperation, trackingTime, unitSource, processorRef, dataSource, trackingConfig, trackingClient));
      TimeSource firstPartyTime = rendererApp.timeSource;
      AppContextSupplier firstPartyContext = this.appContext;
      InstanceProvider downloader = rendererApp.downloader;
      InstanceProvider firstPartyConfig = rendererApp.trackingConfig;
      this.firstPartyRenderer = new RendererFactoryBinding(trackingContext, firstPartyTime, firstPartyContext, downloader, self, renderTracking, firstPartyConfig, 1);
      renderingOptions = new RenderingOptions(renderingModule);
      rendererInvoker = new RendererInvoker(self);
      InstanceProvider customRegistry = rendererApp.rendererRegistry;
      customRenderer = new CustomRendererBinding(rendererEvents, customRegistry, renderingOptions, rendererInvoker, 2);
      InstanceProvider tabsDownloader = rendererApp.downloader;
      InstanceProvider tabsBrowserSettings = rendererApp.browserSettings;
      this.customTabsRenderer = new CompositeBinding(rendererContextRef, tabsDownloader, self, tabsBrowserSettings, 4);
      viewSupplier = new ViewSupplier(contextModule);
      this.renderingState = new RenderingState(renderingModule);
      this.unitInfo = new UnitInfoSource(adUnitModule);
      InstanceFactory recursiveVersion = rendererApp.versionInfo;
      this.recursiveRenderer = new AggregateBinding(recursiveVersion, viewSupplier, this.renderingState, this.unitInfo, lifecycleState, adViewState, 1);
      // Six renderers are registered under string names, matching the MapBuilder size of 6.
      // rendererList wraps the resulting map, and both rendererSelector and renderPipeline read
      // that list.
      MapBuilder rendererMap = new MapBuilder(6);
      rendererMap.put("RtbRendererInterstitial", rtbInterstitialRenderer);
      rendererMap.put("ThirdPartyRenderer", thirdPartyRenderer);
      rendererMap.put("FirstPartyRenderer", this.firstPartyRenderer);
      rendererMap.put("CustomRenderer", customRenderer);
      rendererMap.put("CustomTabsRenderer", this.customTabsRenderer);
      rendererMap.put("RecursiveRenderer", this.recursiveRenderer);
      renderers = rendererMap.build();
      this.rendererList = CachingProvider.of(new ListBinding(renderers, 1));
      AppComponent selectorApp = this.appComponent;
      InstanceProvider selectorScheduler = selectorApp.scheduler;
      InstanceProvider lifecycle = lifecycleState;
      InstanceProvider stateTracker = requestStateTracker;
      // Combines the scheduler, rendererList, lifecycleState and requestStateTracker. The
      // lifecycle and stateTracker locals are aliases that renderPipeline reuses.
      this.rendererSelector = new RendererSelector(selectorScheduler, this.rendererList, lifecycle, stateTracker);
      ContextHolder pipelineContext = selectorApp.context;
      InstanceProvider pipelineEvents = aggregatedSignals;
      InstanceProvider pipelineCache = selectorApp.adCache;
      InstanceProvider pipelineScheduler = selectorApp.scheduler;
      InstanceProvider pipelineQuery = this.queryBuilder;
      // renderPipeline takes twelve inputs. It receives rendererList directly and also
      // rendererSelector, which holds the same list. This pipeline is the render stage handed to
      // the ad loader binding.
      renderPipeline = new RenderPipeline(pipelineContext, pipelineEvents, lifecycle, requestPipelineProvider, stateTracker, pipelineCache, this.rendererList, pipelineScheduler, adViewState, this.idSource, this.rendererSelector, pipelineQuery);
      InstanceProvider handlerInfoRef = handlerInfo;
      // Format wiring: formatSignal comes from formatModule and handlerInfo, and
      // listenerProcessorSignal comes from listenerProcessor. Together they form a two-provider
      // set with no collections, which formatAdapter wraps for the ad loader binding.
      this.formatSignal = new FormatBinding(formatModule, handlerInfoRef, 1);
      InstanceProvider listenerProcessorRef = this.listenerProcessor;
      ExecutorBinding formatExecutor;
      listenerProcessorSignal = CachingProvider.of(new WrappedBinding(listenerProcessorRef, formatExecutor = executor, 6));
      List formatProviders = new ArrayList<>(2);
      List formatCollections = Collections.emptyList();
      formatProviders.add(this.formatSignal);
      formatProviders.add(listenerProcessorSignal);
      formatSignals = new SetFactory(formatProviders, formatCollections);
      formatAdapter = CachingProvider.of(new adapters.AdapterBinding(formatSignals, 5));
      // A nullable factory created around a literal null. The ad loader binding receives it in the
      // argument slot after formatAdapter.
      emptyInstance = (InstanceFactory) InstanceFactory.createNullable(null);
      AppComponent networkApp = this.appComponent;
      ContextHolder networkContextHolder = networkApp.context;
      networkConfig = new NetworkConfig(networkContextHolder);
      CacheHolder cacheStore = networkApp.cacheStore;
      networkCache = new NetworkCache(cacheStore);
      ContextHolder clientContext = networkApp.context;
      // networkFlag and timeout are read here but used only by mediationAdapter further down.
      NetworkFlag networkFlag = presets.PresetBindings.networkFlag;
      ClientHolder httpClient = networkApp.httpClient;
      InstanceProvider networkSettings = networkApp.networkConfig;
      TimeoutHolder timeout = TimeoutDefaults.timeout;
      InstanceProvider clientIds = networkApp.idGenerator;
      // networkCache, built from the app cache store, is shared by networkClient and
      // mediationAdapter.
      this.networkClient = new NetworkClient(clientContext, httpClient, networkCache, networkSettings, clientIds);
      InstanceProvider requestIds = networkApp.idGenerator;
      ContextHolder requestContext = networkApp.context;
      TimeSource requestTime = networkApp.timeSource;
      NetworkClient client;
      // client and clientRef both hold networkClient, so networkRequestFactory and
      // networkAdapterFactory share one client instance.
      NetworkClient clientRef = client = this.networkClient;
      networkRequestFactory = new NetworkRequestFactory(networkConfig, client, requestIds, requestContext, requestTime);
      InstanceProvider networkAdContext = adContext;
      networkContext = new NetworkContext(networkAdContext);
      networkAdapterFactory = new NetworkAdapterFactory(networkContext, clientRef);
      ContextHolder adapterContext = networkApp.context;
      AppContextSupplier adapterAppContext = this.appContext;
      InstanceProvider adapterScheduler = networkApp.scheduler;
      InstanceProvider adapterCache = cacheConfig;
      // networkAdapter is the only value in adapterMap, registered under the key Network.
      // adapterResolver receives this map together with adapterSet.
      networkAdapter = new NetworkAdapterBinding(adapterContext, adapterAppContext, networkAdapterFactory, formatExecutor, adapterScheduler, adapterCache, this.idSource, 0);
      AbstractMap adapterEntries = new LinkedHashMap<>(SharedDefaults.mapCapacity(1));
      adapterEntries.put("Network", networkAdapter);
      adapterMap = new StringMapFactory(adapterEntries);
      InstanceProvider formatHandlerInfo = handlerInfo;
      formatContext = new ContextBinding(formatModule, formatHandlerInfo, 1);
      InstanceProvider chainProcessor = this.listenerProcessor;
      listenerChain = CachingProvider.of(new ChainedBinding(chainProcessor, formatExecutor, 6));
      AppComponent eventApp = this.appComponent;
      ContextHolder aggregatorContext = eventApp.context;
      AppContextSupplier aggregatorAppContext = this.appContext;
      TimeSource aggregatorTime = eventApp.timeSource;
      SettingsHolder aggregatorSettings = eventApp.settings;
      InstanceProvider aggregatorLocation = eventApp.locationProvider;
      InstanceProvider aggregatorIds = eventApp.idGenerator;
      // eventAggregator feeds eventContext. eventContext and eventSignals both come from
      // eventModule, not from eventsModule.
      eventAggregator = CachingProvider.of(new AggregateBinding(aggregatorContext, aggregatorAppContext, aggregatorTime, aggregatorSettings, aggregatorLocation, aggregatorIds, 0));
      eventContext = CachingProvider.of(new ContextBinding(eventModule, eventAggregator, 2));
      InstanceProvider eventBus = eventApp.eventBus;
      eventSignals = CachingProvider.of(new EventBinding(eventModule, eventBus, 2));
      InstanceProvider queryResultRef = this.queryResult;
      queryWiring = CachingProvider.of(new wiring.WiringBinding(queryResultRef, formatExecutor, 5));
      InstanceProvider settingsValueRef = this.settingsValue;
      settingsComposition = new ComposedBinding(settingsModule, settingsValueRef);
      unitSetting = new UnitSettingBinding(adUnitModule, 1);
      InstanceProvider inspectorStateRef = this.inspectorState;
      // Wraps inspectorState from initialize a second time, alongside inspectorSignal built there
      // from the same provider.
      inspectorWrapper = new WrappedBinding(inspectorStateRef, formatExecutor, 9);
      ContextHolder registryContext = eventApp.context;
      InstanceProvider registryStorage = eventApp.storage;
      adapterRegistry = new AdapterRegistry(registryContext, registryStorage);
      adapterPool = CachingProvider.of(new PooledBinding(adapterRegistry, formatExecutor, 6));
      // The capacities again equal the adds: seven providers and two collections
      // (settingsComposition, unitSetting). The resulting adapterSet is shared by adapterResolver
      // and mediationPipeline.
      List adapterProviders = new ArrayList<>(7);
      List adapterCollections = new ArrayList<>(2);
      adapterProviders.add(formatContext);
      adapterProviders.add(listenerChain);
      adapterProviders.add(eventContext);
      adapterProviders.add(eventSignals);
      adapterProviders.add(queryWiring);
      adapterCollections.add(settingsComposition);
      adapterCollections.add(unitSetting);
      adapterProviders.add(inspectorWrapper);
      adapterProviders.add(adapterPool);
      adapterListeners = new SetFactory(adapterProviders, adapterCollections);
      adapterSet = new AdapterSet(adapterListeners);
      adapterResolver = new AdapterResolver(adapterMap, adapterSet);
      AppComponent mediationApp = this.appComponent;
      ContextHolder mediationContext = mediationApp.context;
      InstanceProvider mediationScheduler = mediationApp.scheduler;
      // Mediation is built in two branches. In the first, mediationConfig leads to mediationSource
      // and then to mediationSelector with the aggregated signals. In the second, mediationOptions
      // and mediationAdapter go into mediationLoader. mediationPipeline then joins adapterSet, the
      // loader, the signals, the context, time and both id providers.
      mediationConfig = new MediationConfig(mediationContext, mediationScheduler);
      mediationSource = new MediationSource(mediationConfig);
      InstanceProvider mediationEvents = aggregatedSignals;
      mediationSelector = new MediationSelector(mediationSource, mediationEvents);
      ContextHolder optionsContext = mediationApp.context;
      InstanceProvider optionsScheduler = mediationApp.scheduler;
      mediationOptions = new MediationOptions(optionsContext, optionsScheduler);
      ContextHolder adapterHolderContext = mediationApp.context;
      AdapterHolder adapterConfig = mediationApp.adapterConfig;
      MediationHolder mediationHolder = mediationApp.mediationConfig;
      // A second NetworkAdapterBinding with a different argument set from networkAdapter. It takes
      // the app adapter and mediation configs, the timeout, the shared networkCache, the executor
      // and networkFlag.
      mediationAdapter = new NetworkAdapterBinding(adapterHolderContext, adapterConfig, mediationHolder, timeout, networkCache, formatExecutor, networkFlag, 1);
      mediationLoader = new MediationLoader(mediationOptions, mediationAdapter);
      AppContextSupplier mediationAppContext = this.appContext;
      TimeSource mediationTime = mediationApp.timeSource;
      InstanceProvider mediationIds = mediationApp.idGenerator;
      ContextHolder mediationPipelineContext = mediationApp.context;
      mediationPipeline = new MediationPipeline(adapterSet, mediationLoader, mediationEvents, mediationAppContext, mediationTime, mediationIds, this.idSource, mediationPipelineContext);
      // adLoader() returns this provider's value. Its thirteen inputs bring together the request
      // decorator and assembler, setting handlers, render pipeline, format adapter, network
      // request factory, adapter resolver, view state, and mediation selector and pipeline. Every
      // field it reads is assigned above, so this line must stay after all of them.
      adLoaderProvider = CachingProvider.of(new AdLoaderBinding(requestDecorator, mediationAppContext, mediationEvents, settingHandlers, renderPipeline, formatAdapter, emptyInstance, networkRequestFactory, requestAssembler, adapterResolver, adViewState, mediationSelector, mediationPipeline));
      // Everything from here on is built after adLoaderProvider, so none of it is an input to the
      // ad loader or the request pipeline. settingsValueAlias is the settingsValue provider
      // assigned in initialize.
      InstanceProvider settingsValueAlias = this.settingsValue;
      settingsMerge = new MergedBinding(settingsModule, settingsValueAlias);
      // Several unit binding classes are created more than once from adUnitModule with trailing 0,
      // 1 or 2. The trailing number, not the class, is what tells these same-class fields apart.
      unitBinding = new UnitBinding(adUnitModule, 0);
      InstanceProvider formatHandler = handlerInfo;
      formatEvent = new FormatEventBinding(formatModule, formatHandler, 1);
      settingsValueBinding = new SettingsValueBinding(settingsValueAlias, 0);
      this.unitExtra = new UnitBinding(adUnitModule, 1);
      staticCache = CachingProvider.of(StaticBindings.cacheProvider);
      staticCacheBinding = new MappedBinding(staticCache, 7);
      activitySupplier = new ActivitySupplier(contextModule);
      this.formatEventSource = new EventBinding(formatModule, formatHandler, 1);
      InstanceProvider poolProcessor = this.listenerProcessor;
      ExecutorBinding listenerExecutor;
      // listenerExecutor is another alias of the shared executor. poolProcessor is
      // listenerProcessor, which listenerPool, deferredListener and scheduledListener all wrap.
      listenerPool = CachingProvider.of(new PooledBinding(poolProcessor, listenerExecutor = executor, 3));
      this.settingsFlagBinding = new SettingsValueBinding(settingsValueAlias, 1);
      this.unitState = new UnitStateBinding(adUnitModule, 0);
      unitSourceBinding = new UnitSourceBinding(adUnitModule, 1);
      formatListener = new FormatListenerBinding(formatModule, formatHandler, 1);
      this.deferredListener = CachingProvider.of(new DeferredBinding(poolProcessor, listenerExecutor, 5));
      this.settingsJoin = new JoinedBinding(settingsModule, settingsValueAlias);
      unitConfig = new UnitConfigBinding(adUnitModule, 0);
      this.unitValue = new UnitValueBinding(adUnitModule, 2);
      unitOption = new UnitOptionBinding(adUnitModule, 2);
      unitDetail = new UnitBinding(adUnitModule, 2);
      formatModuleState = CachingProvider.of(new ModuleBinding(formatModule, formatHandler, 2));
      permissionLoader = CachingProvider.of(new LoaderBinding(this.permissionState, 4));
      scheduledListener = CachingProvider.of(new ScheduledBinding(poolProcessor, listenerExecutor, 8));
      // querySignalWrapper and cacheRequestWrapper use the same static call that initialize uses
      // for processorSignal, applied here to queryResult and cacheRequest.
      querySignalWrapper = androidx.fragment.app.w0_2.g(this.queryResult, listenerExecutor, 7);
      settingsState = new SettingsStateBinding(settingsModule, settingsValueAlias, 1);
      unitSize = new UnitValueBinding(adUnitModule, 1);
      unitDefault = new UnitValueBinding(adUnitModule, 0);
      cacheRequestWrapper = androidx.fragment.app.w0_2.g(this.cacheRequest, listenerExecutor, 10);
      settingsStateBinding = new StateBinding(settingsModule, settingsValueAlias);
      unitFlag = new UnitStateBinding(adUnitModule, 1);
      // settingsUnitSet collects settingsStateBinding and unitFlag, and settingsUnitList wraps
      // that set.
      List emptySettingsUnits = Collections.emptyList();
      List settingsUnitProviders = new ArrayList<>(2);
      settingsUnitProviders.add(settingsStateBinding);
      settingsUnitProviders.add(unitFlag);
      settingsUnitSet = new SetFactory(emptySettingsUnits, settingsUnitProviders);
      settingsUnitList = CachingProvider.of(new ListBinding(settingsUnitSet, 2));
      unitFlagBinding = new UnitFlagBinding(adUnitModule, 0);
      emptyUnit = new EmptyUnitBinding();
      unitSettingDefault = new UnitSettingBinding(adUnitModule, 0);
      unitChoice = new UnitOptionBinding(adUnitModule, 1);
      // unitChoices holds only unitChoice, and unitChoiceMap wraps that one-entry set.
      List emptyChoices = Collections.emptyList();
      List choiceProviders = new ArrayList<>(1);
      choiceProviders.add(unitChoice);
      unitChoices = new SetFactory(emptyChoices, choiceProviders);
      unitChoiceMap = CachingProvider.of(new MappedBinding(unitChoices, 3));
      unitToggle = new UnitFlagBinding(adUnitModule, 2);
      unitOptionDefault = new UnitOptionBinding(adUnitModule, 0);
   }

   /**
    * Assigns every non-final field, each one after the fields it reads, using this.appComponent
    * and the six modules the constructor passes. The worker provider, flags, tracker and processor
    * come first. Listener processing, app context, query, settings and inspector bindings follow,
    * then the stage map, the base and cache signals, their aggregation and the ad context. The
    * device signal sources and the request and handler bindings come last. Calling it again would
    * replace these fields with new objects, while the final fields built from the old ones stay
    * unchanged.
    */
   public final void initialize(RequestInfoModule requestInfoModule, SignalSettingsModule settingsModule, AdUnitModule unitModule, AdContextModule contextModule, AdListenerModule listenerModule, AdEventModule eventsModule) {
      AppComponent app = this.appComponent;
      ContextHolder workerContext = app.context;
      WorkerSource workerSource = app.workerSource;
      // requestInfo binds requestInfoModule to this worker provider, and requestSignal near the
      // end reads it again through the field.
      InstanceProvider worker = this.workerProvider = CachingProvider.of(new ScheduledBinding(workerContext, workerSource, 15));
      this.requestInfo = new ModuleBinding(requestInfoModule, worker, 5);
      ContextHolder flagsContext = app.context;
      this.flagsSource = new FlagReader(flagsContext);
      // The field and the local hold the same provider, so processor and the constructor's tracker
      // readers share it.
      InstanceProvider tracker = this.tracker = CachingProvider.of(defaults.DefaultBindings.tracker);
      ContextHolder processorContext = app.context;
      FlagReader flags = this.flagsSource;
      TimeSource timeSource = app.timeSource;
      ProcessorHook processorHook = presets.PresetBindings.processorHook;
      this.processor = CachingProvider.of(new ProcessorBinding(processorContext, flags, timeSource, processorHook, tracker));
      FactoryBase listenerFactory;
      // listenerModule is wrapped with createNullable, the same factory used for eventsModule
      // below and for a literal null in the constructor. adListener keeps it cast to
      // InstanceFactory, and adListenerSignal wraps it at the end.
      FactoryBase listener = listenerFactory = InstanceFactory.createNullable(listenerModule);
      adListener = (InstanceFactory) listenerFactory;
      InstanceProvider processor = this.processor;
      // Chains processor with the listener factory. processorSignal, listenerProcessorSignal,
      // listenerChain, listenerPool, deferredListener and scheduledListener all derive from this
      // provider.
      InstanceProvider listenerProcessor = this.listenerProcessor = CachingProvider.of(new ChainedBinding(processor, listener, 7));
      ExecutorBinding executor = bindings.CoreBindings.executor;
      this.processorSignal = androidx.fragment.app.w0_2.g(listenerProcessor, executor, 6);
      // appContext must exist before contextInfo, queryBuilder and inspectorState, which receive
      // it directly.
      AppContextSupplier appContext = new AppContextSupplier(contextModule);
      this.appContext = appContext;
      InstanceProvider contextInfo = CachingProvider.of(new SimpleBinding(appContext, 4));
      this.contextInfo = contextInfo;
      ContextHolder queryContext = app.context;
      InstanceProvider userAgent = app.userAgent;
      WorkerSource queryWorker = app.workerSource;
      ClockBinding clock = bindings.CoreBindings.clock;
      InstanceProvider queryInfo = app.queryInfo;
      ClockBinding clockRef;
      // clockRef keeps the static clock, so that clockSet and timezoneSource later in this method
      // receive the same value as queryBuilder.
      InstanceProvider queryBuilder = this.queryBuilder = CachingProvider.of(new QueryBinding(queryContext, userAgent, queryWorker, appContext, contextInfo, clockRef = clock, queryInfo, 0));
      InstanceProvider queryUserAgent = app.userAgent;
      // queryResult chains queryBuilder with the user agent, and querySignal wraps it with the
      // executor. The constructor wraps queryResult again for queryWiring and querySignalWrapper.
      InstanceProvider queryResult = this.queryResult = CachingProvider.of(new ChainedBinding(queryBuilder, queryUserAgent, 8));
      querySignal = CachingProvider.of(new DeferredBinding(queryResult, executor, 7));
      InstanceProvider versionProvider = app.versionProvider;
      InstanceFactory versionInfo = app.versionInfo;
      // settingsSignal and settingsFlag both pair settingsModule with this provider and differ
      // only in their trailing number.
      InstanceProvider settingsValue = this.settingsValue = CachingProvider.of(new WrappedBinding(versionProvider, versionInfo, 8));
      settingsSignal = new SettingsBinding(settingsModule, settingsValue, 0);
      unitSignal = new UnitSourceBinding(unitModule, 0);
      InstanceProvider inspector = app.inspector;
      InstanceProvider inspectorState = this.inspectorState = CachingProvider.of(new ParameterBinding(inspector, appContext, contextInfo, 3));
      this.inspectorSignal = new ScheduledBinding(inspectorState, executor, 9);
      // The stage map is a LinkedHashMap keyed by PipelineStage, holding SIGNALS and then RENDERER
      // in insertion order. requireNonNull throws NullPointerException with the message provider
      // if a stage provider is null. StageRunner pairs processor with this map, and stageSignal
      // wraps the runner with the executor.
      this.signalsStage = CachingProvider.of(bindings.CoreBindings.signalsStage);
      this.rendererStage = CachingProvider.of(SharedDefaults.rendererStage);
      int mapToken = MapProviderFactory.token;
      AbstractMap stages = new LinkedHashMap<>(SharedDefaults.mapCapacity(2));
      PipelineStage signalsKey = PipelineStage.SIGNALS;
      InstanceProvider signalsStage = this.signalsStage;
      Objects.requireNonNull(signalsStage, "provider");
      stages.put(signalsKey, signalsStage);
      PipelineStage rendererKey = PipelineStage.RENDERER;
      InstanceProvider rendererStage = this.rendererStage;
      Objects.requireNonNull(rendererStage, "provider");
      stages.put(rendererKey, rendererStage);
      MapProviderFactory stageMap = this.stageMap = new MapProviderFactory(stages);
      InstanceProvider stageProcessor = this.processor;
      StageRunner stageRunner = this.stageRunner = new StageRunner(stageProcessor, stageMap);
      this.stageSignal = CachingProvider.of(new DeferredBinding(executor, stageRunner, 6));
      int setToken = SetFactory.token;
      List baseProviders = new ArrayList<>(2);
      List baseCollections = Collections.emptyList();
      // baseSignals holds two preset bindings. baseHandler combines them with queryBuilder and the
      // main handler, and baseSignal wraps baseHandler with the executor.
      baseProviders.add(signals.SignalDefaults.signal);
      baseProviders.add(defaults.DefaultBindings.baseSignal);
      SetFactory baseSignals = this.baseSignals = new SetFactory(baseProviders, baseCollections);
      InstanceProvider baseQuery = this.queryBuilder;
      AppComponent handlerApp = this.appComponent;
      InstanceProvider handler = handlerApp.mainHandler;
      InstanceProvider baseHandler = this.baseHandler = CachingProvider.of(new HandlerBinding(baseQuery, baseSignals, handler, 1));
      this.baseSignal = CachingProvider.of(new WrappedBinding(baseHandler, executor, 7));
      InstanceProvider settingsValueRef = this.settingsValue;
      settingsFlag = new SettingsBinding(settingsModule, settingsValueRef, 1);
      cacheConfig = CachingProvider.of(presets.PresetBindings.cacheConfig);
      // In the cache chain each step wraps the previous one: CacheAccess on the app context,
      // CacheReader adding preferences, CacheLoader adding settings, CacheSource adding
      // cacheConfig, and cacheSignal adding the executor. The constructor reads cacheReader and
      // cacheConfig again for cacheRequestSource and networkAdapter.
      ContextHolder cacheContext = handlerApp.context;
      CacheAccess access = cacheAccess = new CacheAccess(cacheContext);
      InstanceProvider preferences = handlerApp.preferences;
      CacheReader reader = cacheReader = new CacheReader(access, preferences);
      SettingsHolder settings = handlerApp.settings;
      CacheLoader loader = cacheLoader = new CacheLoader(reader, settings);
      InstanceProvider cacheConfigRef = cacheConfig;
      CacheSource source = cacheSource = new CacheSource(cacheConfigRef, loader);
      cacheSignal = CachingProvider.of(new PooledBinding(source, executor, 7));
      // requestSignals gathers two providers (baseSignal, cacheSignal) and two collections
      // (stageSignal, settingsFlag). signalAggregator reads this set, and aggregatedSignals wraps
      // the aggregator with the executor and scheduler. This block must follow the stage, base and
      // cache blocks whose results it adds.
      List requestProviders = new ArrayList<>(2);
      List requestCollections = new ArrayList<>(2);
      requestCollections.add(this.stageSignal);
      requestProviders.add(baseSignal);
      requestCollections.add(settingsFlag);
      requestProviders.add(cacheSignal);
      SetFactory requests = requestSignals = new SetFactory(requestProviders, requestCollections);
      signalAggregator = new SignalAggregator(requests);
      AppComponent signalApp = this.appComponent;
      InstanceProvider aggregateScheduler = signalApp.scheduler;
      SignalAggregator aggregator = signalAggregator;
      aggregatedSignals = CachingProvider.of(new ComposedBinding(executor, aggregateScheduler, aggregator, 3));
      ContextHolder adContextHolder = signalApp.context;
      // adContext is created after aggregatedSignals and before contextState, contextStateSignal,
      // contextSignals and connectivitySource, which all read it.
      adContext = CachingProvider.of(new ContextBinding(contextModule, adContextHolder, 3));
      InstanceProvider adContextRef = adContext;
      contextState = new ContextStateFactory(adContextRef);
      ContextStateFactory state = contextState;
      contextStateSignal = CachingProvider.of(new ChainedBinding(adContextRef, state, 11));
      InstanceProvider aggregated = aggregatedSignals;
      contextSignals = CachingProvider.of(new LinkedBinding(aggregated, adContextRef, 9));
      // Most device signals below are built the same way: a source object over app providers, then
      // a binding that pairs it with the app scheduler and a trailing number. The constructor adds
      // these bindings to its signal set.
      InstanceProvider packageManager = signalApp.packageManager;
      AppContextSupplier packageContext = this.appContext;
      ContextHolder packageHolder = signalApp.context;
      InstanceProvider packageLogger = signalApp.eventLogger;
      packageSource = new PackageSource(packageManager, packageContext, packageHolder, packageLogger);
      PackageSource packages = packageSource;
      InstanceProvider packageScheduler = signalApp.scheduler;
      packageSignal = new ScheduledBinding(packages, packageScheduler, 12);
      List clockProviders = new ArrayList<>(1);
      List clockCollections = Collections.emptyList();
      clockProviders.add(clockRef);
      clockSet = new SetFactory(clockProviders, clockCollections);
      AppComponent sourceApp = this.appComponent;
      ContextHolder clockContext = sourceApp.context;
      SetFactory clocks = clockSet;
      clockSource = new ClockSource(clockContext, clocks);
      ClockSource clockSourceRef = clockSource;
      InstanceProvider clockScheduler = sourceApp.scheduler;
      clockSignal = new ChainedBinding(clockSourceRef, clockScheduler, 14);
      InstanceProvider localeAppInfo = sourceApp.appInfo;
      InstanceProvider localeLocation = sourceApp.locationProvider;
      InstanceProvider localeProvider = sourceApp.localeProvider;
      localeSource = new LocaleSource(localeAppInfo, localeLocation, localeProvider);
      LocaleSource locales = localeSource;
      InstanceProvider localeScheduler = sourceApp.scheduler;
      localeSignal = new ChainedBinding(locales, localeScheduler, 12);
      InstanceProvider connectivityContext = adContext;
      connectivitySource = new ConnectivitySource(connectivityContext);
      ConnectivitySource connectivity = connectivitySource;
      InstanceProvider connectivityScheduler = sourceApp.scheduler;
      connectivitySignal = new GuardedBinding(connectivity, connectivityScheduler, 8);
      ContextHolder displayContext = sourceApp.context;
      this.displaySource = new DisplaySource(displayContext);
      DisplaySource display = this.displaySource;
      InstanceProvider displayScheduler = sourceApp.scheduler;
      displaySignal = new ChainedBinding(display, displayScheduler, 13);
      ContextHolder batteryContext = sourceApp.context;
      this.batterySource = new BatterySource(batteryContext);
      BatterySource battery = this.batterySource;
      InstanceProvider batteryScheduler = sourceApp.scheduler;
      batterySignal = new DeferredBinding(battery, batteryScheduler, 10);
      ContextHolder memoryContext = sourceApp.context;
      TimeSource memoryTime = sourceApp.timeSource;
      MemoryHolder memoryInfo = sourceApp.memoryInfo;
      this.memorySource = new MemorySource(memoryContext, memoryTime, memoryInfo);
      MemorySource memory = this.memorySource;
      InstanceProvider memoryScheduler = sourceApp.scheduler;
      this.memorySignal = new DeferredBinding(memory, memoryScheduler, 12);
      InstanceProvider packageManagerRef = sourceApp.packageManager;
      InstanceProvider packageManagerScheduler = sourceApp.scheduler;
      this.packageManagerSignal = new PooledBinding(packageManagerRef, packageManagerScheduler, 10);
      ContextHolder storageContext = sourceApp.context;
      this.storageSource = new StorageSource(storageContext);
      StorageSource storage = this.storageSource;
      InstanceProvider storageScheduler = sourceApp.scheduler;
      storageSignal = new WrappedBinding(storage, storageScheduler, 14);
      InstanceProvider displayInfo = sourceApp.displayInfo;
      InstanceProvider displayInfoScheduler = sourceApp.scheduler;
      displayInfoSignal = new LinkedBinding(displayInfo, displayInfoScheduler, 12);
      // executorSource, taskSource, recordSource and eventRecordSource are built from the executor
      // rather than from an app provider, and are then paired with the scheduler.
      this.executorSource = new SimpleBinding(executor, 5);
      SimpleBinding executorSourceRef = this.executorSource;
      InstanceProvider executorScheduler = sourceApp.scheduler;
      this.executorSignal = new WrappedBinding(executorSourceRef, executorScheduler, 13);
      InstanceProvider audioStorage = sourceApp.storage;
      ContextHolder audioContext = sourceApp.context;
      this.audioSource = new AudioSource(audioStorage, audioContext);
      AudioSource audio = this.audioSource;
      InstanceProvider audioScheduler = sourceApp.scheduler;
      this.audioSignal = new wiring.WiringBinding(audio, audioScheduler, 9);
      this.taskSource = new ListBinding(executor, 7);
      ListBinding tasks = this.taskSource;
      InstanceProvider taskScheduler = sourceApp.scheduler;
      this.taskSignal = new wiring.WiringBinding(tasks, taskScheduler, 8);
      InstanceProvider browserSettings = sourceApp.browserSettings;
      this.appSetSource = new AppSetSource(browserSettings);
      AppSetSource appSet = this.appSetSource;
      InstanceProvider appSetScheduler = sourceApp.scheduler;
      appSetSignal = new ScheduledBinding(appSet, appSetScheduler, 14);
      InstanceProvider buildLogger = sourceApp.eventLogger;
      this.buildSource = new BuildSource(buildLogger);
      BuildSource build = this.buildSource;
      InstanceProvider buildScheduler = sourceApp.scheduler;
      buildSignal = new GuardedBinding(build, buildScheduler, 7);
      ContextHolder screenContext = sourceApp.context;
      this.screenSource = new ScreenSource(screenContext);
      ScreenSource screen = this.screenSource;
      InstanceProvider screenScheduler = sourceApp.scheduler;
      screenSignal = new LinkedBinding(screen, screenScheduler, 14);
      FactoryBase eventsFactory;
      // eventsModule is wrapped with createNullable like listenerModule. listenerSource is built
      // from the wrapped factory, and adEvents keeps it.
      FactoryBase events = eventsFactory = InstanceFactory.createNullable(eventsModule);
      adEvents = (InstanceFactory) eventsFactory;
      ListenerSource listeners = listenerSource = new ListenerSource(events);
      InstanceProvider listenerScheduler = sourceApp.scheduler;
      listenerSignal = new PooledBinding(listeners, listenerScheduler, 8);
      InstanceProvider deviceData = sourceApp.deviceData;
      AppContextSupplier appContextRef = this.appContext;
      // Timezone data combines device data, the app context and clockRef, the same clock given to
      // queryBuilder and clockSet.
      TimezoneSource timezones = timezoneSource = new TimezoneSource(deviceData, appContextRef, clockRef);
      InstanceProvider timezoneScheduler = sourceApp.scheduler;
      timezoneSignal = new ScheduledBinding(timezones, timezoneScheduler, 13);
      recordSource = new RecordBinding(executor, 6);
      RecordBinding records = recordSource;
      InstanceProvider recordScheduler = sourceApp.scheduler;
      recordSignals = new WrappedBinding(records, recordScheduler, 12);
      InstanceProvider preferenceInspector = sourceApp.inspector;
      preferenceSource = new PreferenceSource(preferenceInspector);
      PreferenceSource preferenceSourceRef = preferenceSource;
      InstanceProvider preferenceScheduler = sourceApp.scheduler;
      preferenceSignal = new PooledBinding(preferenceSourceRef, preferenceScheduler, 9);
      contextSource = new ContextSource(appContextRef);
      ContextSource contextSourceRef = contextSource;
      InstanceProvider contextScheduler = sourceApp.scheduler;
      contextSourceSignal = new LinkedBinding(contextSourceRef, contextScheduler, 13);
      InstanceProvider consentManager = sourceApp.consentManager;
      consentSource = new ConsentSource(appContextRef, consentManager);
      ConsentSource consent = consentSource;
      InstanceProvider consentScheduler = sourceApp.scheduler;
      consentSignal = new WrappedBinding(consent, consentScheduler, 11);
      ContextHolder networkSourceContext = sourceApp.context;
      TimeSource networkTime = sourceApp.timeSource;
      networkSource = new NetworkSource(networkSourceContext, appContextRef, networkTime);
      NetworkSource network = networkSource;
      InstanceProvider networkScheduler = sourceApp.scheduler;
      networkSignal = new GuardedBinding(network, networkScheduler, 9);
      eventRecordSource = new RecordBinding(executor, 5);
      RecordBinding eventRecords = eventRecordSource;
      InstanceProvider eventRecordScheduler = sourceApp.scheduler;
      eventRecordSignal = new wiring.WiringBinding(eventRecords, eventRecordScheduler, 7);
      ContextHolder installContext = sourceApp.context;
      installSource = new InstallSource(installContext);
      InstallSource install = installSource;
      ContextHolder installSignalContext = sourceApp.context;
      // installSignals is paired with the app context holder instead of the scheduler, and the
      // constructor adds it with addAll.
      installSignals = new DeferredBinding(install, installSignalContext, 11);
      InstanceProvider stateHandler = sourceApp.mainHandler;
      WorkerSource stateWorker = sourceApp.workerSource;
      // handlerState joins the main handler, the worker source and the app context. handlerInfo
      // then combines the main handler again with handlerState, and requestSource, requestSignal
      // and the constructor's format bindings read handlerInfo.
      InstanceProvider handlerStateRef = handlerState = CachingProvider.of(new ComposedBinding(stateHandler, stateWorker, appContextRef, 0));
      InstanceProvider infoHandler = sourceApp.mainHandler;
      InstanceProvider handlerInfoRef = CachingProvider.of(new LinkedBinding(infoHandler, handlerStateRef, 1));
      handlerInfo = handlerInfoRef;
      RequestSource request = requestSource = new RequestSource(handlerInfoRef);
      ContextHolder requestContext = sourceApp.context;
      InstanceProvider requestQueue = sourceApp.requestQueue;
      InstanceProvider workerRef = this.workerProvider;
      InstanceProvider queryBuilderRef = this.queryBuilder;
      InstanceProvider permissionChecker = sourceApp.permissionChecker;
      InstanceProvider requestConfig = sourceApp.requestConfig;
      // Takes nine collaborators and a trailing number, including workerProvider and queryBuilder
      // from the start of this method, so it must stay after both.
      requestSignal = new RequestStateBinding(requestContext, request, requestQueue, handlerInfoRef, workerRef, appContextRef, queryBuilderRef, permissionChecker, requestConfig, 0);
      InstanceProvider signalHandler = sourceApp.mainHandler;
      handlerSignal = new wiring.WiringBinding(signalHandler, appContextRef, 6);
      // Reuses the clocks set that clockSource was built from.
      clockSetSignal = new LoaderBinding(clocks, 11);
      windowSupplier = new WindowSupplier(contextModule);
      WindowSupplier window = windowSupplier;
      windowSignal = new ListBinding(window, 8);
      // contextStateSource and adListenerSignal close the method. They read contextState,
      // contextStateSignal and adListener, all of which are assigned earlier in this method.
      ContextStateFactory stateFactory = contextState;
      InstanceProvider stateSignalRef = contextStateSignal;
      ContextHolder stateContext = sourceApp.context;
      contextStateSource = new StateBinding(stateFactory, stateSignalRef, stateContext, 3);
      InstanceFactory adListenerRef = adListener;
      adListenerSignal = new MappedBinding(adListenerRef, 9);
   }

   /**
    * Returns adLoaderProvider's value cast to AdLoader. Each call goes through get on that
    * provider, and a value of another type would throw ClassCastException.
    */
   @Override
   public final AdLoader adLoader() {
      return (AdLoader) adLoaderProvider.get();
   }

   /**
    * Returns requestPipelineProvider's value cast to AdRequestPipeline, calling get on each
    * invocation. A value of another type throws ClassCastException.
    */
   @Override
   public final AdRequestPipeline requestPipeline() {
      return (AdRequestPipeline) requestPipelineProvider.get();
   }

   /**
    * Creates a new RequestSubcomponent on every call from the app component, this component and
    * the given request module and params. No instance is kept in a field.
    */
   @Override
   public final RequestComponent newRequestComponent(RequestModule requestModule, RequestParams params) {
      return new RequestSubcomponent(appComponent, component, requestModule, params);
   }
}
