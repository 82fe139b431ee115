/*
 * Builds the provider graph for one render session and hands out the finished objects. The
 * constructor wires factories in dependency order: each field is built from fields assigned above
 * it, from the parent AppComponent and the RenderComponent config, and from the key wrapper,
 * lifecycle owner and renderer arguments. Providers are gathered into ProviderSets that feed
 * aggregate factories. buildFirstState and buildSecondState pull the same ten objects into two
 * holder types, getDelegate reads lazyBridge, and getAttributes reads lazyDelegate, whose target
 * is set only at the end of the constructor to close a cycle.
 */
package app.ads;

import app.ads2.JoinerFactory;
import app.defaults.LocaleProviders;
import app.handles.HandleProviders;
import app.modules.CollectorHelper;
import app.modules.HookMapper;
import app.shared.SharedProviders;

import java.util.Arrays;
import java.util.Collections;

// Each ProviderSet takes the individual providers first, then the collection providers.
public final class RenderSessionComponent extends AdComponentBase {
    public final AppComponent parent;
    public final RenderComponent config;
    /**
     * Shared module given to lazyHolder, lazyHook and hookHolder.
     */
    public final HolderModule holder;
    public final SessionProviderFactory sessionProvider;
    public final LazyProvider lazyService;
    public final LazyProvider lazyHolder;
    public final ProviderSet sourceGroup;
    public final LazyProvider lazyBridge;
    public final LazyProvider lazyScope;
    public final LazyProvider lazyTiming;
    public final BindingHelperFactory bindingHelper;
    public final BindingFactory bindingFactory;
    public final LazyProvider lazyFormat;
    public final LazyProvider lazyLocale;
    public final LazyProvider lazyAccess;
    public final LazyProvider lazyProxy;
    public final ListenerFactory listener;
    public final ListenerBinding listenerFactory;
    public final LazyProvider lazyRunner;
    public final MapperFactory mapper;
    public final LazyProvider lazyStore;
    public final TransformerFactory transformer;
    public final ProviderSet groupedProviders;
    public final LazyProvider lazyReader;
    public final LazyProvider lazySink;
    public final LazyProvider lazyWriter;
    public final LazyProvider lazyMonitor;
    public final LazyProvider lazyScheduler;
    public final LazyProvider lazyBuffer;
    public final WriterFactory fallbackProvider;
    public final ProviderSet providerGroup;
    public final LazyProvider lazyResult;
    public final LazyProvider lazyCounter;
    public final LazyProvider lazyPlugin;
    public final LazyProvider lazyCache;
    public final LazyProvider lazyHandle;
    public final MapperFactory handleMapper;
    public final ProviderSet handleGroup;
    public final LazyProvider lazyFactory;
    public final MapperFactory lazyMapper;
    public final TransformerFactory handleTransformer;
    public final ProviderSet handleGroupB;
    public final LazyProvider lazyJoiner;
    public final MonitorFactory joinerSource;
    public final ProviderSet joinerGroup;
    public final LazyProvider lazyJoinerFactory;
    public final LazyProvider lazyTimer;
    public final TimerFactory timerMapper;
    public final ProviderSet timerGroup;
    public final LazyProvider lazyTimerTwo;
    public final LazyProvider lazyLoader;
    public final ProviderSet loaderGroup;
    public final LazyProvider lazyLoaderFactory;
    public final LazyProvider lazyHook;
    public final HookMapper hookMapper;
    public final ProviderSet hookGroup;
    public final LazyProvider lazyHookFactory;
    public final LazyProvider lazyHookSource;
    public final HookFactory hookHolder;
    public final LazyProvider lazyFlag;
    public final ProviderSet flagGroup;
    public final LazyProvider lazyFlagFactory;
    public final ContextFactory lazyContext;
    public final ContextWrapperFactory contextWrapper;
    public final ContextBridgeFactory contextBridge;
    public final ProviderSet contextGroup;
    public final LazyProvider lazyExecutor;
    public final LazyProvider lazyEncoder;
    public final ProviderSet encoderGroup;
    public final LazyProvider lazyEncoderFactory;
    public final LazyProvider lazyWrapper;
    public final LoaderFactory wrapperMapper;
    public final ProviderSet wrapperGroup;
    public final WrapperHolderFactory wrapperHolder;
    public final LazyProvider lazyProbe;
    public final ProviderSet probeGroup;
    public final LazyProvider lazyCodec;
    public final CodecHolderFactory codecHolder;
    public final CodecBridgeFactory codecBridge;
    public final ProviderSet codecGroup;
    public final CodecValidatorFactory codecValidator;
    public final BindingsFactory bindings;
    public final RouterFactory lazyRouter;
    public final RouterSourceFactory lazyRouterSource;
    public final RouterCreatorFactory lazyRouterFactory;
    public final LazyProvider lazyReporter;
    public final ReporterModule reporter;
    public final LazyProvider lazyCollector;
    public final CollectorHelper collectorHelper;
    public final CollectorFactory collectorFactory;
    public final LoggerFactory lazyLogger;
    public final LazyProvider lazyLoggerSource;
    public final LoggerHolderFactory loggerHolder;
    /**
     * Created empty so that lazyScreen, lazyScreenTwo, lazyTracker, trackerHolder and
     * lazyTimerSource can take it before its target exists.
     */
    public final DelegateProvider lazyDelegate;
    public final LazyProvider lazyScreen;
    public final LazyProvider lazyScreenTwo;
    public final LazyProvider lazyTracker;
    public final LazyProvider trackerHolder;
    public final LazyProvider lazyTimerSource;
    public final TimerHolderFactory timerHolder;

    /**
     * Every field is final, so reading one above its assignment is a compile error. A new provider
     * therefore goes below everything it takes. keyWrapper feeds sessionProvider, bindingHelper,
     * bindingFactory and codecHolder. lifecycleOwner feeds listener, listenerFactory and
     * lazyContext. renderer feeds the three router factories, reporter, collectorHelper and
     * collectorFactory.
     */
    public RenderSessionComponent(AppComponent parent, RenderComponent config, HmacKeyWrapper keyWrapper, androidx.lifecycle.q lifecycleOwner, Renderer renderer) {
        // Assigned first because lazyHolder, lazyHook and hookHolder are built from it.
        this.holder = new HolderModule(6, null);
        this.parent = parent;
        this.config = config;
        // This is the most shared input. lazyService, lazyProxy, lazyRunner, lazyStore, lazySink,
        // lazyFactory, lazyTimer, codecBridge, bindings, lazyReporter and lazyCollector all take
        // it.
        this.sessionProvider = new SessionProviderFactory(keyWrapper);
        // config.serviceSource is also passed straight to lazyReporter, and lazyService itself
        // also feeds lazyHook.
        this.lazyService = Providers.cached(new ServiceFactory(config.serviceSource, this.sessionProvider, parent.collectorHelper, 2));
        this.lazyHolder = Providers.cached(new HolderFactory(this.holder, this.lazyService, 1));
        // lazyBridge reads this set, and getDelegate returns lazyBridge's value, so changes here
        // reach getDelegate.
        this.sourceGroup = new ProviderSet(Arrays.asList(this.lazyHolder),
                Arrays.asList(config.sourceSet, config.sourceExtraSet));
        this.lazyBridge = Providers.cached(new IndexedFactory(this.sourceGroup, 3));
        // Eight consumers take lazyScope: lazyTiming, lazyMonitor, lazyPlugin, lazyCache,
        // lazyLoader, lazyFlag, lazyWrapper and bindings.
        this.lazyScope = Providers.cached(DefaultProviders.scope);
        this.lazyTiming = Providers.cached(new TimingFactory(this.lazyScope, parent.timeProvider, 3));
        this.bindingHelper = new BindingHelperFactory(keyWrapper);
        this.bindingFactory = new BindingFactory(keyWrapper);
        this.lazyFormat = Providers.cached(new FormatFactory(parent.contextModule, 4));
        this.lazyLocale = Providers.cached(LocaleProviders.locale);
        // Combines the two session-level providers just above with four providers from the parent.
        // lazyProxy then consumes it.
        this.lazyAccess = Providers.cached(new AccessFactory(parent.contextModule, parent.handlerProvider, this.lazyFormat, this.lazyLocale,
                parent.accessProvider, parent.formatProvider));
        // config.proxyConfig is handed both to lazyProxy and to lazyRunner, so the two share one
        // configuration source.
        this.lazyProxy = Providers.cached(new ProxyFactory(parent.proxySource, parent.timerSource,
                this.sessionProvider, this.bindingFactory, this.lazyAccess, config.proxyConfig));
        // Both lifecycle-bound listeners are built only to be passed into lazyRunner.
        this.listener = new ListenerFactory(lifecycleOwner, 3);
        this.listenerFactory = new ListenerBinding(lifecycleOwner, 0);
        // lazyRunner reaches six groups through wrappers: mapper in groupedProviders,
        // fallbackProvider in providerGroup, handleTransformer in handleGroupB, joinerSource in
        // joinerGroup, hookMapper in hookGroup and wrapperMapper in wrapperGroup.
        this.lazyRunner = Providers.cached(new RunnerFactory(
                parent.contextModule, parent.timeProvider, parent.formatProvider,
                this.bindingHelper, this.sessionProvider,
                config.runnerConfig, this.lazyProxy, this.listener, this.listenerFactory,
                parent.runnerSource, config.runnerOptions, parent.listenerProvider, config.proxyConfig, config.runnerModule
        ));
        this.mapper = new MapperFactory(this.lazyRunner, SharedProviders.common, 3);
        this.lazyStore = Providers.cached(new TimingFactory(this.sessionProvider, parent.storeProvider, 0));
        this.transformer = new TransformerFactory(this.lazyStore, SharedProviders.common, 3);
        // groupedProviders feeds lazyReader. lazyReader is returned by both build methods and also
        // starts the chain lazyHookSource, hookHolder, flagGroup and lazyFlagFactory.
        this.groupedProviders = new ProviderSet(
                Arrays.asList(config.groupedEntry, this.lazyTiming, this.mapper, this.transformer),
                Arrays.asList(config.groupedSet, config.groupedExtraSet));
        this.lazyReader = Providers.cached(new ReaderFactory(this.groupedProviders, 0));
        // lazySink is wrapped four times: by lazyWriter, lazyCounter, lazyEncoder and lazyProbe.
        this.lazySink = Providers.cached(new SinkFactory(parent.contextModule, parent.sinkSource, parent.trackerSource, this.bindingHelper, this.sessionProvider, parent.proxySource, SharedProviders.sinkDefaults, 0));
        this.lazyWriter = Providers.cached(new WriterFactory(this.lazySink, SharedProviders.common, 3));
        this.lazyMonitor = Providers.cached(new MonitorFactory(this.lazyScope, parent.timeProvider, 1));
        this.lazyScheduler = Providers.cached(new TimingFactory(parent.schedulerSource, this.config.executorModule, 2));
        this.lazyBuffer = androidx.fragment.app.w0_2.g(this.lazyScheduler, SharedProviders.common, 4);
        this.fallbackProvider = new WriterFactory(this.lazyRunner, SharedProviders.common, 1);
        // lazyBuffer sits in the collection list, not the individual list. lazyResult reads this
        // set and goes to both build methods and to lazyReporter.
        this.providerGroup = new ProviderSet(
                Arrays.asList(this.config.providerEntry, this.config.providerExtraEntry, this.lazyWriter, this.lazyMonitor, this.fallbackProvider),
                Arrays.asList(this.config.providerSet, this.config.providerExtraSet, this.lazyBuffer));
        this.lazyResult = Providers.cached(new ResultFactory(this.providerGroup, 5));
        this.lazyCounter = Providers.cached(new MapperFactory(this.lazySink, SharedProviders.common, 5));
        this.lazyPlugin = Providers.cached(new MapperFactory(this.lazyScope, this.parent.timeProvider, 4));
        this.lazyCache = Providers.cached(new MonitorFactory(this.lazyScope, this.parent.timeProvider, 2));
        this.lazyHandle = Providers.cached(HandleProviders.handle);
        this.handleMapper = new MapperFactory(this.lazyHandle, SharedProviders.common, 7);
        // handleGroup feeds lazyFactory, whose wrapper lazyMapper is then one of the individual
        // entries of handleGroupB.
        this.handleGroup = new ProviderSet(
                Arrays.asList(this.lazyCache, this.handleMapper),
                Arrays.asList(this.config.handleGroupSet));
        this.lazyFactory = Providers.cached(new LoaderFactory(this.handleGroup, this.sessionProvider, 4));
        this.lazyMapper = new MapperFactory(this.lazyFactory, SharedProviders.common, 2);
        this.handleTransformer = new TransformerFactory(this.lazyRunner, SharedProviders.common, 1);
        this.handleGroupB = new ProviderSet(
                Arrays.asList(this.config.handleEntry, this.config.handleExtraEntry, this.lazyCounter, this.lazyPlugin, this.lazyMapper, this.handleTransformer),
                Arrays.asList(this.config.handleSet, this.config.handleExtraSet));
        // lazyJoiner, from handleGroupB, is distinct from lazyJoinerFactory below, which comes
        // from joinerGroup and goes only to bindings.
        this.lazyJoiner = Providers.cached(new ResultFactory(this.handleGroupB, 6));
        this.joinerSource = new MonitorFactory(this.lazyRunner, SharedProviders.common, 0);
        this.joinerGroup = new ProviderSet(
                Arrays.asList(this.joinerSource),
                Arrays.asList(this.config.joinerSet));
        this.lazyJoinerFactory = Providers.cached(new JoinerFactory(this.joinerGroup, 6));
        this.lazyTimer = Providers.cached(new TransformerFactory(this.sessionProvider, this.parent.timerSource, 4));
        this.timerMapper = new TimerFactory(this.lazyTimer, SharedProviders.common, 0);
        this.timerGroup = new ProviderSet(
                Arrays.asList(this.timerMapper),
                Arrays.asList(this.config.timerSet));
        this.lazyTimerTwo = Providers.cached(new ReaderFactory(this.timerGroup, 1));
        this.lazyLoader = Providers.cached(new LoaderFactory(this.lazyScope, this.parent.timeProvider, 3));
        this.loaderGroup = new ProviderSet(
                Arrays.asList(this.lazyLoader),
                Arrays.asList(this.config.loaderSet));
        // lazyLoaderFactory is returned by both build methods and is also an input of
        // lazyReporter.
        this.lazyLoaderFactory = Providers.cached(new LoaderGroupFactory(this.loaderGroup, 3));
        this.lazyHook = Providers.cached(new HookFactory(this.holder, this.lazyService, 1));
        this.hookMapper = new HookMapper(this.lazyRunner, SharedProviders.common, 3);
        // Six individual entries and four config collection sets. lazyHookFactory, built from this
        // set, goes to bindings and to both build methods.
        this.hookGroup = new ProviderSet(
                Arrays.asList(this.config.hookEntry, this.config.hookExtraEntry, this.config.hookLateEntry, this.config.hookFinalEntry, this.lazyHook, this.hookMapper),
                Arrays.asList(this.config.hookSet, this.config.hookExtraSet, this.config.hookLateSet, this.config.hookFinalSet));
        this.lazyHookFactory = Providers.cached(new FormatFactory(this.hookGroup, 2));
        this.lazyHookSource = Providers.cached(new IndexedFactory(this.lazyReader, 2));
        this.hookHolder = new HookFactory(this.holder, this.lazyHookSource, 0);
        this.lazyFlag = Providers.cached(new TransformerFactory(this.lazyScope, this.parent.timeProvider, 2));
        this.flagGroup = new ProviderSet(
                Arrays.asList(this.hookHolder, this.lazyFlag),
                Arrays.asList(this.config.flagSet));
        this.lazyFlagFactory = Providers.cached(new IndexedFactory(this.flagGroup, 4));
        // lazyContext is shared by contextWrapper, lazyLogger, loggerHolder, the two screen
        // providers, lazyTracker, trackerHolder, lazyTimerSource and the attributes factory.
        this.lazyContext = new ContextFactory(lifecycleOwner);
        this.contextWrapper = new ContextWrapperFactory(this.lazyContext);
        this.contextBridge = new ContextBridgeFactory(this.contextWrapper, this.parent.timeProvider);
        this.contextGroup = new ProviderSet(
                Arrays.asList(this.contextBridge),
                Arrays.asList(this.config.contextSet));
        // The contextGroup chain ends here, and lazyExecutor is one of the ten objects the build
        // methods return.
        this.lazyExecutor = Providers.cached(new ExecutorFactory(this.contextGroup));
        this.lazyEncoder = Providers.cached(new TimerFactory(this.lazySink, SharedProviders.common, 2));
        // The collection list is empty, so lazyEncoder is this set's only input. The same holds
        // for probeGroup with lazyProbe.
        this.encoderGroup = new ProviderSet(
                Arrays.asList(this.lazyEncoder),
                Collections.emptyList());
        this.lazyEncoderFactory = Providers.cached(new EncoderFactory(this.encoderGroup, 4));
        this.lazyWrapper = Providers.cached(new WriterFactory(this.lazyScope, this.parent.timeProvider, 2));
        this.wrapperMapper = new LoaderFactory(this.lazyRunner, SharedProviders.common, 1);
        this.wrapperGroup = new ProviderSet(
                Arrays.asList(this.lazyWrapper, this.wrapperMapper),
                Arrays.asList(this.config.wrapperSet));
        this.wrapperHolder = new WrapperHolderFactory(this.wrapperGroup);
        this.lazyProbe = Providers.cached(new TimerFactory(this.lazySink, SharedProviders.common, 1));
        this.probeGroup = new ProviderSet(
                Arrays.asList(this.lazyProbe),
                Collections.emptyList());
        // Combines wrapperGroup, through wrapperHolder, with probeGroup. The result is the tenth
        // object handed out by both build methods.
        this.lazyCodec = Providers.cached(new CodecFactory(this.wrapperHolder, this.probeGroup, SharedProviders.common, parent.formatProvider, 0));
        // codecHolder is shared by codecBridge, lazyScreen, lazyScreenTwo and lazyTracker.
        this.codecHolder = new CodecHolderFactory(keyWrapper);
        this.codecBridge = new CodecBridgeFactory(this.sessionProvider, this.codecHolder, config.codecSource, this.bindingFactory, config.codecConfig);
        this.codecGroup = new ProviderSet(
                Arrays.asList(config.codecEntry),
                Arrays.asList(config.codecSet));
        this.codecValidator = new CodecValidatorFactory(this.codecGroup);
        // bindings is not read by the build methods. It is consumed only by the attributes factory
        // at the end of the constructor.
        this.bindings = new BindingsFactory(this.bindingHelper, this.sessionProvider, this.lazyBridge, this.lazyHookFactory, config.bindingsModule, this.codecBridge, this.lazyScope, this.codecValidator, this.lazyJoinerFactory);
        this.lazyRouter = new RouterFactory(renderer);
        this.lazyRouterSource = new RouterSourceFactory(renderer);
        this.lazyRouterFactory = new RouterCreatorFactory(renderer);
        // Takes lazyJoiner, lazyResult and lazyLoaderFactory, so those three must already be
        // built. reporter then wraps the result together with renderer.
        this.lazyReporter = Providers.cached(new ReporterFactory(
                this.lazyRouter,
                this.lazyRouterSource,
                this.lazyRouterFactory,
                this.lazyJoiner,
                this.lazyResult,
                this.lazyLoaderFactory,
                config.serviceSource,
                this.sessionProvider,
                parent.reporterModule,
                config.executorModule,
                0));
        this.reporter = new ReporterModule(renderer, this.lazyReporter, 5);
        this.lazyCollector = Providers.cached(new ReaderFactory(this.sessionProvider, 2));
        this.collectorHelper = new CollectorHelper(renderer, 3);
        this.collectorFactory = new CollectorFactory(renderer, 1);
        this.lazyLogger = new LoggerFactory(this.lazyContext);
        this.lazyLoggerSource = Providers.cached(new IndexedFactory(this.lazyLogger, 8));
        // loggerHolder goes to lazyTimerSource and to the attributes factory.
        this.loggerHolder = new LoggerHolderFactory(
                parent.handlerProvider,
                config.executorModule,
                this.lazyCollector,
                this.lazyContext,
                this.collectorHelper,
                this.collectorFactory,
                parent.timeProvider,
                this.lazyLoggerSource
        );
        this.lazyDelegate = new DelegateProvider();
        this.lazyScreen = Providers.cached(new ScreenFactory(this.codecHolder, this.lazyDelegate, this.lazyContext, 3));
        this.lazyScreenTwo = Providers.cached(new SecondScreenFactory(this.codecHolder, this.lazyDelegate, this.lazyContext, 1));
        this.lazyTracker = Providers.cached(new CodecFactory(this.codecHolder, this.lazyDelegate, this.lazyContext, parent.trackerSource, 2));
        this.trackerHolder = Providers.cached(new LoaderFactory(this.lazyDelegate, this.lazyContext, 5));
        this.lazyTimerSource = Providers.cached(new TimerSourceFactory(parent.contextModule, this.lazyContext, this.loggerHolder, this.lazyDelegate));
        this.timerHolder = new TimerHolderFactory(parent.contextModule, config.executorModule);
        // The attributes factory needs the screen, tracker and timer-source providers, which
        // already hold lazyDelegate. Filling the delegate last closes that cycle, and
        // getAttributes resolves through it.
        DelegateProvider.setDelegate(this.lazyDelegate, Providers.cached(new AttributesFactory(
                this.bindings,
                parent.timeProvider,
                this.lazyContext,
                this.reporter,
                this.loggerHolder,
                this.lazyCollector,
                config.attributesModule,
                this.lazyScreen,
                this.lazyScreenTwo,
                this.lazyTracker,
                this.trackerHolder,
                this.lazyTimerSource,
                this.timerHolder,
                parent.runnerSource,
                parent.reporterModule,
                parent.contextModule,
                this.lazyLoggerSource,
                this.lazyHandle,
                parent.attributesSource
        )));
    }

    @Override
    public final SessionState buildFirstState() {
        return new SessionState(
                (ResultListener) this.lazyResult.get(),
                (LoaderListener) this.lazyLoaderFactory.get(),
                (JoinerListener) this.lazyJoiner.get(),
                (ReaderListener) this.lazyReader.get(),
                (HookListener) this.lazyHookFactory.get(),
                (StateListener) this.config.stateProvider.get(),
                (FlagListener) this.lazyFlagFactory.get(),
                (ExecutorListener) this.lazyExecutor.get(),
                (EncoderListener) this.lazyEncoderFactory.get(),
                (CodecListener) this.lazyCodec.get());
    }

    @Override
    public final SessionCallbacks buildSecondState() {
        return new SessionCallbacks(
                (ResultListener) this.lazyResult.get(),
                (LoaderListener) this.lazyLoaderFactory.get(),
                (JoinerListener) this.lazyJoiner.get(),
                (ReaderListener) this.lazyReader.get(),
                (HookListener) this.lazyHookFactory.get(),
                (StateListener) this.config.stateProvider.get(),
                (FlagListener) this.lazyFlagFactory.get(),
                (ExecutorListener) this.lazyExecutor.get(),
                (EncoderListener) this.lazyEncoderFactory.get(),
                (CodecListener) this.lazyCodec.get());
    }

    @Override
    public final AdDelegate getDelegate() {
        return (AdDelegate) this.lazyBridge.get();
    }

    @Override
    public final AdAttributes getAttributes() {
        return (AdAttributes) this.lazyDelegate.get();
    }
}
