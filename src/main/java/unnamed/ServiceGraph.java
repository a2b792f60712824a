/*
 * Wires a dependency graph in one of two parallel families, CachedProvider or AppCachedProvider,
 * and stores the providers in fields typed Object so both constructors can share the same fields.
 * Each constructor builds providers in dependency order and passes each local to every consumer
 * that needs it. The build methods are split by family. buildRootComponent, buildConfigComponent
 * and buildExecutorComponent cast the fields to the first family's types. buildSessionComponent,
 * buildTransportComponent and buildSchedulerComponent cast them to the App types. Calling a method
 * of the other family fails with ClassCastException at its first cast.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Dependency graph holding cached providers. Each constructor wires one of two parallel module sets;
 * the build methods read the providers of the set the graph was created with.
 */
public final class ServiceGraph {
    /**
     * Holds either a ContextModule or an AppContextModule; the build methods read its context
     * field after casting it to the type of their family.
     */
    public final BaseContextModule contextModule;
    /**
     * Read only by buildExecutorComponent and buildSchedulerComponent, which cast it and fail if
     * the graph came from the other constructor.
     */
    public final Object coreModule;
    /**
     * This and every field below hold a provider from a single family, set once in the
     * constructor; the other build methods call get() on them after casting.
     */
    public final Object dataStore;
    public final Object clientConfig;
    public final Object primaryOption;
    public final Object scheduler;
    public final Object eventLogger;
    /**
     * Comes from a ContextFactory over the executor module; it is a separate provider from
     * backgroundExecutor, which is built over the same module.
     */
    public final Object executor;
    public final Object transport;
    public final Object configuration;
    public final Object wakeLock;
    public final Object secondaryOption;
    /**
     * Read by later steps of both constructors, so it must be assigned before criticalSection and
     * the processor factories that take this.registry.
     */
    public final Object registry;
    public final Object criticalSection;
    public final Object configOption;
    public final Object checker;
    public final Object coreOption;
    public final Object extraOption;
    public final Object backgroundExecutor;


    /**
     * Builds the CachedProvider family. Because each wrapped provider is held in a local and
     * passed by reference, all consumers of, say, provider8 receive the same provider object.
     * Providers not stored in fields, such as provider10 or provider12, are reachable only through
     * the objects that received them.
     */
    public ServiceGraph(ContextModule provider, ConfigModule provider2, ExecutorModule provider3, CoreModule provider4, FeatureModule provider5) {
        this.contextModule = provider;
        this.coreModule = provider4;
        // dataStore and wakeLock are both CoreFactory instances over provider4, told apart only by
        // the byte argument; the same holds for the three OptionFactory fields.
        CachedProvider provider6 = CachedProvider.of(new CoreFactory(provider4, (byte) 0));
        this.dataStore = provider6;
        CachedProvider provider7 = CachedProvider.of(new ClientConfigFactory());
        this.clientConfig = provider7;
        // contextFactory is not wrapped with CachedProvider.of, unlike most factories here, and
        // the same unwrapped instance is handed to many consumers below.
        ContextFactory contextFactory = new ContextFactory(provider, (byte) 7);
        CachedProvider provider8 = CachedProvider.of(new OptionFactory(provider4, (byte) 1));
        this.primaryOption = provider8;
        CachedProvider provider9 = CachedProvider.of(new SchedulerFactory(provider4, (byte) 0));
        this.scheduler = provider9;
        // Groups the context factory, client config, primary option and scheduler providers for
        // the RootComponent built further down.
        DependencyBundle dependencies = new DependencyBundle(contextFactory, provider7, provider8, provider9, (byte) 21);
        CachedProvider provider10 = CachedProvider.of(new AppExecutorModule(contextFactory, provider8, (byte) 26));
        CachedProvider provider11 = CachedProvider.of(new OptionFactory(provider4, (byte) 2));
        this.eventLogger = provider11;
        // schedulerAdapter is built over provider9, the same provider stored in scheduler. Every
        // HandlerFactory and both dependency bundles receive this one adapter instance.
        ProviderAdapter schedulerAdapter = new ProviderAdapter(provider9, (byte) 7);
        // The four HandlerFactory instances share the same inputs except the third argument
        // (provider10, provider15, provider20, provider23) and the trailing byte. Each one feeds
        // exactly one ProcessorFactory or AppCoreModule.
        CachedProvider provider12 = CachedProvider.of(new HandlerFactory(provider5, contextFactory, provider10, provider11, provider6, schedulerAdapter, provider8, (byte) 3));
        CachedProvider provider13 = CachedProvider.of(new ContextFactory(provider3, (byte) 8));
        this.executor = provider13;
        CachedProvider provider14 = CachedProvider.of(new ProcessorFactory(contextFactory, provider7, provider12, provider13, provider9, (byte) 3));
        CachedProvider provider15 = CachedProvider.of(new ContextOptionFactory(contextFactory, provider8, (byte) 24));
        CachedProvider provider16 = CachedProvider.of(new HandlerFactory(provider5, contextFactory, provider15, provider11, provider6, schedulerAdapter, provider8, (byte) 1));
        CachedProvider provider17 = CachedProvider.of(new ProcessorFactory(contextFactory, provider7, provider16, provider13, provider9, (byte) 1));
        // Receives providers rather than values, and then becomes the input of the transport
        // provider; this constructor overload differs from the one buildRootComponent calls.
        RootComponent rootComponent = new RootComponent(contextFactory, provider6, dependencies, provider14, provider17, provider10, provider15, schedulerAdapter, provider11, provider13, provider9, (byte) 4);
        this.transport = CachedProvider.of(new ComponentFactory(rootComponent, (byte) 14));
        this.configuration = CachedProvider.of(new ConfigurationFactory(provider2, (byte) 13));
        this.wakeLock = CachedProvider.of(new CoreFactory(provider4, (byte) 1));
        this.secondaryOption = CachedProvider.of(new OptionFactory(provider4, (byte) 0));
        CachedProvider provider18 = CachedProvider.of(new CriticalSectionFactory(provider5, contextFactory, provider8, (byte) 19));
        // registry is built from a provider over the static RegistrySource.INSTANCE, so both
        // constructor families start from a fixed source instead of a module argument.
        CachedProvider provider19 = CachedProvider.of(RegistrySource.INSTANCE);
        this.registry = CachedProvider.of(new ConfigurationFactory(provider19, (byte) 14));
        // Depends on provider18 and on this.registry, so it can only be created after the registry
        // line above.
        this.criticalSection = CachedProvider.of(new CriticalSectionFactory(provider18, this.registry, provider13, (byte) 18));
        this.configOption = CachedProvider.of(new ValueAdapter(provider2, (byte) 10));
        // processorFactory is left unwrapped and goes straight into checkerDependencies, next to
        // the three wrapped processor chains.
        ProcessorFactory processorFactory = new ProcessorFactory(contextFactory, (CachedProvider) this.registry, provider7, provider8, provider13, (byte) 0);
        Object registryProvider = this.registry;
        // FlagFactory takes its byte first and a trailing false flag, an argument order that
        // differs from the other factories.
        CachedProvider provider20 = CachedProvider.of(new FlagFactory((byte) 24, contextFactory, provider8, false));
        CachedProvider provider21 = CachedProvider.of(new HandlerFactory(provider5, contextFactory, provider20, provider11, provider6, schedulerAdapter, provider8, (byte) 2));
        CachedProvider provider22 = CachedProvider.of(new ProcessorFactory(contextFactory, (CachedProvider) registryProvider, provider7, provider21, provider13, (byte) 2));
        CachedProvider provider23 = CachedProvider.of(new AppFeatureModule(contextFactory, provider8, (byte) 25));
        CachedProvider provider24 = CachedProvider.of(new HandlerFactory(provider5, contextFactory, provider23, provider11, provider6, schedulerAdapter, provider8, (byte) 0));
        CachedProvider provider25 = CachedProvider.of(new AppCoreModule(contextFactory, registryProvider, provider7, provider24, provider13, provider9));
        // Collects every handler and processor chain built above, so checker is the field that
        // depends on most of the graph.
        CheckerDependencies checkerDependencies = new CheckerDependencies(provider6, processorFactory, provider22, provider25, provider20, provider23, schedulerAdapter, provider11, provider13, provider9, (byte) 2);
        this.checker = CachedProvider.of(new ComponentFactory(checkerDependencies, (byte) 13));
        this.coreOption = CachedProvider.of(new AppExecutorModule(provider4, contextFactory, (byte) 25));
        this.extraOption = CachedProvider.of(new SchedulerFactory(provider4, (byte) 1));
        // backgroundExecutor comes from the executor module alone through ComponentFactory,
        // whereas the executor field wraps a ContextFactory over that same module.
        this.backgroundExecutor = CachedProvider.of(new ComponentFactory(provider3, (byte) 12));
    }

    /**
     * Builds the same graph shape with the AppCachedProvider family, matching the first
     * constructor line for line. Some positions use classes named like the other family:
     * FeatureModule for provider10 and coreOption, ExecutorModule for provider15, CoreModule for
     * provider25. Compare the constructors by position, not by class name.
     */
    public ServiceGraph(AppContextModule provider, AppConfigModule provider2, AppExecutorModule provider3, AppCoreModule provider4, AppFeatureModule provider5) {
        this.contextModule = provider;
        this.coreModule = provider4;
        AppCachedProvider provider6 = AppCachedProvider.of(new AppCoreFactory(provider4, (byte) 0));
        this.dataStore = provider6;
        AppCachedProvider provider7 = AppCachedProvider.of(new AppClientConfigFactory());
        this.clientConfig = provider7;
        AppContextFactory contextFactory = new AppContextFactory(provider, (byte) 12);
        AppCachedProvider provider8 = AppCachedProvider.of(new AppOptionFactory(provider4, (byte) 1));
        this.primaryOption = provider8;
        AppCachedProvider provider9 = AppCachedProvider.of(new AppSchedulerFactory(provider4, (byte) 0));
        this.scheduler = provider9;
        DependencyBundle dependencies = new DependencyBundle(contextFactory, provider7, provider8, provider9, (byte) 22);
        AppCachedProvider provider10 = AppCachedProvider.of(new FeatureModule(contextFactory, provider8, (byte) 26));
        AppCachedProvider provider11 = AppCachedProvider.of(new AppOptionFactory(provider4, (byte) 2));
        this.eventLogger = provider11;
        // Here the scheduler adapter is a ValueAdapter and configOption below uses
        // ProviderAdapter; the first constructor uses these two classes the other way round.
        ValueAdapter schedulerAdapter = new ValueAdapter(provider9, (byte) 9);
        AppCachedProvider provider12 = AppCachedProvider.of(new AppHandlerFactory(provider5, contextFactory, provider10, provider11, provider6, schedulerAdapter, provider8, (byte) 3));
        AppCachedProvider provider13 = AppCachedProvider.of(new AppContextFactory(provider3, (byte) 13));
        this.executor = provider13;
        AppCachedProvider provider14 = AppCachedProvider.of(new AppProcessorFactory(contextFactory, provider7, provider12, provider13, provider9, (byte) 3));
        AppCachedProvider provider15 = AppCachedProvider.of(new ExecutorModule(contextFactory, provider8, (byte) 26));
        AppCachedProvider provider16 = AppCachedProvider.of(new AppHandlerFactory(provider5, contextFactory, provider15, provider11, provider6, schedulerAdapter, provider8, (byte) 1));
        AppCachedProvider provider17 = AppCachedProvider.of(new AppProcessorFactory(contextFactory, provider7, provider16, provider13, provider9, (byte) 1));
        // Same RootComponent overload as in the first constructor; only the trailing byte differs.
        RootComponent rootComponent = new RootComponent(contextFactory, provider6, dependencies, provider14, provider17, provider10, provider15, schedulerAdapter, provider11, provider13, provider9, (byte) 5);
        this.transport = AppCachedProvider.of(new AppComponentFactory(rootComponent, (byte) 11));
        this.configuration = AppCachedProvider.of(new AppConfigurationFactory(provider2, (byte) 12));
        this.wakeLock = AppCachedProvider.of(new AppCoreFactory(provider4, (byte) 1));
        this.secondaryOption = AppCachedProvider.of(new AppOptionFactory(provider4, (byte) 0));
        AppCachedProvider provider18 = AppCachedProvider.of(new AppCriticalSectionFactory(provider5, contextFactory, provider8, (byte) 18));
        AppCachedProvider provider19 = AppCachedProvider.of(AppRegistrySource.INSTANCE);
        this.registry = AppCachedProvider.of(new AppConfigurationFactory(provider19, (byte) 13));
        this.criticalSection = AppCachedProvider.of(new AppCriticalSectionFactory(provider18, this.registry, provider13, (byte) 17));
        this.configOption = AppCachedProvider.of(new ProviderAdapter(provider2, (byte) 8));
        AppProcessorFactory processorFactory = new AppProcessorFactory(contextFactory, (AppCachedProvider) this.registry, provider7, provider8, provider13, (byte) 0);
        Object registryProvider = this.registry;
        // Unlike FlagFactory in the first constructor, AppFlagFactory takes no boolean and puts
        // its byte last.
        AppCachedProvider provider20 = AppCachedProvider.of(new AppFlagFactory(contextFactory, provider8, (byte) 26));
        AppCachedProvider provider21 = AppCachedProvider.of(new AppHandlerFactory(provider5, contextFactory, provider20, provider11, provider6, schedulerAdapter, provider8, (byte) 2));
        AppCachedProvider provider22 = AppCachedProvider.of(new AppProcessorFactory(contextFactory, (AppCachedProvider) registryProvider, provider7, provider21, provider13, (byte) 2));
        AppCachedProvider provider23 = AppCachedProvider.of(new AppSourceFactory(contextFactory, provider8, (byte) 26));
        AppCachedProvider provider24 = AppCachedProvider.of(new AppHandlerFactory(provider5, contextFactory, provider23, provider11, provider6, schedulerAdapter, provider8, (byte) 0));
        AppCachedProvider provider25 = AppCachedProvider.of(new CoreModule(contextFactory, registryProvider, provider7, provider24, provider13, provider9));
        CheckerDependencies checkerDependencies = new CheckerDependencies(provider6, processorFactory, provider22, provider25, provider20, provider23, schedulerAdapter, provider11, provider13, provider9, (byte) 3);
        this.checker = AppCachedProvider.of(new AppComponentFactory(checkerDependencies, (byte) 10));
        this.coreOption = AppCachedProvider.of(new FeatureModule(provider4, contextFactory, (byte) 25));
        this.extraOption = AppCachedProvider.of(new AppSchedulerFactory(provider4, (byte) 1));
        this.backgroundExecutor = AppCachedProvider.of(new AppComponentFactory(provider3, (byte) 9));
    }

    /**
     * Works only for a graph from the second constructor. The context passes through
     * AppChecks.notNull before any provider is asked for a value. The providers are then resolved
     * in a fixed order, with buildTransportComponent and buildSchedulerComponent called between
     * them. The result receives the context, dataStore, checker, transport component, registry,
     * executor, primary and extra options, event logger, scheduler component and scheduler.
     */
    public SessionComponent buildSessionComponent() {
        AppCachedProvider dataStoreProvider = (AppCachedProvider) this.dataStore;
        Context applicationContext = ((AppContextModule) this.contextModule).context;
        AppChecks.notNull(applicationContext);
        AppDataStore dataStore = (AppDataStore) dataStoreProvider.get();
        AppClientConfig clientConfig = (AppClientConfig) ((AppCachedProvider) this.clientConfig).get();
        AppChecker checker = (AppChecker) ((AppCachedProvider) this.checker).get();
        AppCachedProvider registryProvider = (AppCachedProvider) this.registry;
        TransportComponent transportComponent = buildTransportComponent();
        AppRegistry registry = (AppRegistry) registryProvider.get();
        AppOptionalValue coreOption = (AppOptionalValue) ((AppCachedProvider) this.coreOption).get();
        Executor executor = (Executor) ((AppCachedProvider) this.executor).get();
        AppOptionalValue primaryOption = (AppOptionalValue) ((AppCachedProvider) this.primaryOption).get();
        AppEventLogger eventLogger = (AppEventLogger) ((AppCachedProvider) this.eventLogger).get();
        AppOptionalValue extraOption = (AppOptionalValue) ((AppCachedProvider) this.extraOption).get();
        AppCachedProvider schedulerProvider = (AppCachedProvider) this.scheduler;
        SchedulerComponent schedulerComponent = buildSchedulerComponent();
        AppScheduler scheduler = (AppScheduler) schedulerProvider.get();
        Executor backgroundExecutor = (Executor) ((AppCachedProvider) this.backgroundExecutor).get();
        return new SessionComponent(applicationContext, dataStore, checker, transportComponent, registry, executor, primaryOption, eventLogger, extraOption, schedulerComponent, scheduler);
    }

    /**
     * First-family counterpart of buildSessionComponent. Unlike it, this method also passes
     * clientConfig and backgroundExecutor. It embeds a ConfigComponent and an ExecutorComponent
     * built by the helpers below.
     */
    public RootComponent buildRootComponent() {
        CachedProvider dataStoreProvider = (CachedProvider) this.dataStore;
        Context applicationContext = ((ContextModule) this.contextModule).context;
        Checks.notNull(applicationContext);
        DataStore dataStore = (DataStore) dataStoreProvider.get();
        ClientConfig clientConfig = (ClientConfig) ((CachedProvider) this.clientConfig).get();
        Checker checker = (Checker) ((CachedProvider) this.checker).get();
        CachedProvider registryProvider = (CachedProvider) this.registry;
        ConfigComponent componentFactory = buildConfigComponent();
        Registry registry = (Registry) registryProvider.get();
        OptionalValue coreOption = (OptionalValue) ((CachedProvider) this.coreOption).get();
        Executor executor = (Executor) ((CachedProvider) this.executor).get();
        OptionalValue primaryOption = (OptionalValue) ((CachedProvider) this.primaryOption).get();
        EventLogger eventLogger = (EventLogger) ((CachedProvider) this.eventLogger).get();
        OptionalValue extraOption = (OptionalValue) ((CachedProvider) this.extraOption).get();
        CachedProvider schedulerProvider = (CachedProvider) this.scheduler;
        ExecutorComponent executorComponent = buildExecutorComponent();
        Scheduler scheduler = (Scheduler) schedulerProvider.get();
        Executor backgroundExecutor = (Executor) ((CachedProvider) this.backgroundExecutor).get();
        return new RootComponent(applicationContext, dataStore, clientConfig, checker, componentFactory, registry, executor, primaryOption, eventLogger, extraOption, executorComponent, scheduler, backgroundExecutor);
    }

    /**
     * Second-family helper called by buildSessionComponent; only context, clientConfig, transport,
     * eventLogger, primaryOption and executor2 are passed to the TransportComponent.
     */
    public TransportComponent buildTransportComponent() {
        AppCachedProvider clientConfigProvider = (AppCachedProvider) this.clientConfig;
        AppContextModule module = (AppContextModule) this.contextModule;
        Context context = module.context;
        AppChecks.notNull(context);
        AppClientConfig clientConfig = (AppClientConfig) clientConfigProvider.get();
        AppTransport abstractQueueTransport = (AppTransport) ((AppCachedProvider) this.transport).get();
        AppCachedProvider eventLoggerProvider = (AppCachedProvider) this.eventLogger;
        AppEventLogger eventLogger = (AppEventLogger) eventLoggerProvider.get();
        AppCachedProvider configurationProvider = (AppCachedProvider) this.configuration;
        // module.context goes through AppChecks.notNull a second time here, after the client
        // config, transport and event logger have already been resolved.
        AppChecks.notNull(module.context);
        AppConfiguration configurationComponent = (AppConfiguration) configurationProvider.get();
        AppEventLogger eventLogger2 = (AppEventLogger) eventLoggerProvider.get();
        AppWakeLockHolder wakeLock = (AppWakeLockHolder) ((AppCachedProvider) this.wakeLock).get();
        AppCachedProvider secondaryOptionProvider = (AppCachedProvider) this.secondaryOption;
        AppOptionalValue secondaryOption = (AppOptionalValue) secondaryOptionProvider.get();
        AppCriticalSection criticalSection = (AppCriticalSection) ((AppCachedProvider) this.criticalSection).get();
        AppCachedProvider executorProvider = (AppCachedProvider) this.executor;
        Executor executor = (Executor) executorProvider.get();
        AppCachedProvider schedulerProvider = (AppCachedProvider) this.scheduler;
        AppScheduler scheduler = (AppScheduler) schedulerProvider.get();
        HashMap hashMap = new HashMap();
        ValueAdapter valueAdapter = new ValueAdapter((byte) 5);
        HashMap hashMap2 = new HashMap();
        AppOptionalValue configOption = (AppOptionalValue) ((AppCachedProvider) this.configOption).get();
        AppOptionalValue secondaryOption2 = (AppOptionalValue) secondaryOptionProvider.get();
        AppDataStore dataStore = (AppDataStore) ((AppCachedProvider) this.dataStore).get();
        AppScheduler scheduler2 = (AppScheduler) schedulerProvider.get();
        AppChecker checkerProvider = (AppChecker) ((AppCachedProvider) this.checker).get();
        AppOptionalValue primaryOption = (AppOptionalValue) ((AppCachedProvider) this.primaryOption).get();
        Executor executor2 = (Executor) executorProvider.get();
        return new TransportComponent(context, clientConfig, abstractQueueTransport, eventLogger, primaryOption, executor2);
    }

    /**
     * First-family counterpart of buildTransportComponent, called by buildRootComponent. It also
     * assembles a SessionComponent from the configuration, wake lock, critical section and related
     * providers, and stores it in the result.
     */
    public ConfigComponent buildConfigComponent() {
        CachedProvider clientConfigProvider = (CachedProvider) this.clientConfig;
        ContextModule module = (ContextModule) this.contextModule;
        Context context = module.context;
        Checks.notNull(context);
        ClientConfig clientConfig = (ClientConfig) clientConfigProvider.get();
        Transport transport = (Transport) ((CachedProvider) this.transport).get();
        CachedProvider eventLoggerProvider = (CachedProvider) this.eventLogger;
        EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
        CachedProvider configurationProvider = (CachedProvider) this.configuration;
        Context context2 = module.context;
        Checks.notNull(context2);
        Configuration configurationComponent = (Configuration) configurationProvider.get();
        EventLogger eventLogger2 = (EventLogger) eventLoggerProvider.get();
        WakeLockHolder wakeLock = (WakeLockHolder) ((CachedProvider) this.wakeLock).get();
        CachedProvider secondaryOptionProvider = (CachedProvider) this.secondaryOption;
        OptionalValue secondaryOption = (OptionalValue) secondaryOptionProvider.get();
        CriticalSection criticalSection = (CriticalSection) ((CachedProvider) this.criticalSection).get();
        CachedProvider executorProvider = (CachedProvider) this.executor;
        Executor executor = (Executor) executorProvider.get();
        CachedProvider schedulerProvider = (CachedProvider) this.scheduler;
        Scheduler scheduler = (Scheduler) schedulerProvider.get();
        // This eight-argument SessionComponent overload differs from the one buildSessionComponent
        // returns; here it only becomes the session field of the ConfigComponent.
        SessionComponent session = new SessionComponent(context2, configurationComponent, eventLogger2, wakeLock, secondaryOption, criticalSection, executor, scheduler);
        OptionalValue configOption = (OptionalValue) ((CachedProvider) this.configOption).get();
        OptionalValue secondaryOption2 = (OptionalValue) secondaryOptionProvider.get();
        DataStore dataStore = (DataStore) ((CachedProvider) this.dataStore).get();
        Scheduler scheduler2 = (Scheduler) schedulerProvider.get();
        Checker checker = (Checker) ((CachedProvider) this.checker).get();
        OptionalValue primaryOption = (OptionalValue) ((CachedProvider) this.primaryOption).get();
        Executor executor2 = (Executor) executorProvider.get();
        ComponentOptions factory = new ComponentOptions((byte) 1);
        // ConfigComponent is created with 0 and then filled field by field instead of through a
        // constructor. Its options field gets a fresh ComponentOptions built with byte 1.
        ConfigComponent factory2 = new ConfigComponent(0);
        factory2.context = context;
        factory2.clientConfig = clientConfig;
        factory2.transport = transport;
        factory2.eventLogger = eventLogger;
        factory2.session = session;
        factory2.configOption = configOption;
        factory2.secondaryOption = secondaryOption2;
        factory2.dataStore = dataStore;
        factory2.scheduler = scheduler2;
        factory2.primaryOption = primaryOption;
        factory2.executor = executor2;
        factory2.options = factory;
        return factory2;
    }

    /**
     * Casting coreModule to CoreModule and calling getClass() makes a second-constructor graph or
     * a null module fail here. The returned ExecutorComponent is built from the byte 9 alone, not
     * from the fetched values.
     */
    public ExecutorComponent buildExecutorComponent() {
        Checker checker = (Checker) ((CachedProvider) this.checker).get();
        ((CoreModule) this.coreModule).getClass();
        Executor executor = (Executor) ((CachedProvider) this.executor).get();
        Scheduler scheduler = (Scheduler) ((CachedProvider) this.scheduler).get();
        return new ExecutorComponent((byte) 9);
    }

    /**
     * Mirror of buildExecutorComponent for the second family; it casts coreModule to
     * AppCoreModule.
     */
    public SchedulerComponent buildSchedulerComponent() {
        AppChecker checker = (AppChecker) ((AppCachedProvider) this.checker).get();
        ((AppCoreModule) this.coreModule).getClass();
        Executor executor = (Executor) ((AppCachedProvider) this.executor).get();
        AppScheduler scheduler = (AppScheduler) ((AppCachedProvider) this.scheduler).get();
        return new SchedulerComponent((byte) 9);
    }
}
