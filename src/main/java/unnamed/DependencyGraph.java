/*
 * Wires two parallel object graphs, a Primary family and a Secondary family, and builds components
 * from them. Each constructor creates a web of factories and wraps most of them with its family's
 * CachedProvider.of. It stores those wrappers in untyped fields, and later factories receive
 * earlier wrappers, so the order of construction follows the order of dependencies. The build
 * methods read the fields back, cast them to one family's types and call get() on each to collect
 * a component's values. buildMainComponent, buildCheckerComponent and buildHelperComponent cast to
 * Primary types, the other three build methods cast to Secondary types, and a mismatch with the
 * constructor used fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * The fields are typed Object so one class can hold either family; only the constructor that
 * filled an instance decides their real types.
 */
public final class DependencyGraph {
    /**
     * Each field is final and assigned exactly once by either constructor. appModule keeps the
     * first argument, and the build methods read its context and pass it through requireContext.
     */
    public final Object appModule;
    public final Object authProvider;
    public final Object builderProvider;
    public final Object cacheProvider;
    public final Object clientProvider;
    public final Object clockProvider;
    public final Object configProvider;
    public final Object fileProvider;
    /**
     * This field is separate from the local named lazyManager that each constructor declares
     * later; past that local, the bare name means the local, and the field is reached only through
     * this.lazyManager or lazyBridge.
     */
    public final Object lazyManager;
    public final Object loggerProvider;
    public final Object pageProvider;
    public final Object requestProvider;
    public final Object schedulerProvider;
    public final Object sessionProvider;
    public final Object settingsProvider;
    /**
     * Holds the client module argument; buildCheckerComponent and buildFallbackComponent read its
     * optionalResult directly rather than through a provider.
     */
    public final Object sharedComponent;
    public final Object sharedProvider;
    public final Object storeProvider;
    public final Object threadPoolProvider;

    /**
     * Builds the Primary graph. Each local is created after the wrappers it takes, so moving a
     * line above its inputs would not compile. fifth feeds sharedComponent and the client, cache,
     * store and auth providers. third feeds the thread pool and logger, forth feeds config and
     * clock, and sixth feeds the repository and request factories.
     */
    public DependencyGraph(PrimaryAppModule first, PrimaryConfigModule forth, PrimaryExecutorModule third, PrimaryClientModule fifth, PrimaryBindingModule sixth) {
        this.appModule = first;
        this.sharedComponent = fifth;

        PrimaryCachedProvider sharedProvider = PrimaryCachedProvider.of(new PrimaryClientProvider(fifth, 0));
        this.sharedProvider = sharedProvider;

        PrimaryCachedProvider schedulerProvider = PrimaryCachedProvider.of(new PrimaryDefaults(7));
        this.schedulerProvider = schedulerProvider;

        // pko1 wraps the app module and is handed unwrapped to many of the factories below, so
        // they all share this single instance.
        KeyedFactory pko1 = new KeyedFactory(25, first);

        PrimaryCachedProvider clientProvider = PrimaryCachedProvider.of(new PrimaryClientProvider(fifth, 1));
        this.clientProvider = clientProvider;

        PrimaryCachedProvider cacheProvider = PrimaryCachedProvider.of(new PrimaryCacheProvider(fifth, 1));
        this.cacheProvider = cacheProvider;

        CompositeFactory pko2 = new CompositeFactory(pko1, schedulerProvider, clientProvider, cacheProvider, 21);

        PrimaryCachedProvider pko3 = PrimaryCachedProvider.of(new PrimaryBindingModule(pko1, clientProvider));

        PrimaryCachedProvider storeProvider = PrimaryCachedProvider.of(new PrimaryStoreProvider(fifth, 1));
        this.storeProvider = storeProvider;

        // aNom1 goes to every repository factory and to ComposeSlots and BundleFactory, so all of
        // them share one instance built over cacheProvider.
        ValueFactory aNom1 = new ValueFactory(21, cacheProvider);

        // Four chains follow one pattern: a source wrapper feeds a RepositoryFactory together with
        // sixth, pko1, store, shared, aNom1 and client, and that wrapper feeds a ServiceFactory or
        // AggregateFactory with the thread pool. The chains start from pko3, pko5, the local
        // lazyManager and diffV1Provider, and their repository factories carry the trailing
        // numbers 3, 1, 2 and 0.
        PrimaryCachedProvider pko4 = PrimaryCachedProvider.of(new PrimaryRepositoryFactory(sixth, pko1, pko3, storeProvider, sharedProvider, aNom1, clientProvider, 3));

        PrimaryCachedProvider threadPoolProvider = PrimaryCachedProvider.of(new PrimaryHolderFactory(19, third));
        this.threadPoolProvider = threadPoolProvider;

        PrimaryCachedProvider client = PrimaryCachedProvider.of(new PrimaryServiceFactory(pko1, schedulerProvider, pko4, threadPoolProvider, cacheProvider, 3));

        PrimaryCachedProvider pko5 = PrimaryCachedProvider.of(new PrimaryExecutorModule(20, pko1, clientProvider));

        PrimaryCachedProvider pko6 = PrimaryCachedProvider.of(new PrimaryRepositoryFactory(sixth, pko1, pko5, storeProvider, sharedProvider, aNom1, clientProvider, 1));

        PrimaryCachedProvider baseProvider = PrimaryCachedProvider.of(new PrimaryServiceFactory(pko1, schedulerProvider, pko6, threadPoolProvider, cacheProvider, 1));

        // ComposeSlots collects the first two chains (client and baseProvider) and their sources
        // pko3 and pko5. It is not wrapped itself and reaches the graph only through the factory
        // behind pageProvider.
        ComposeSlots pko8 = new ComposeSlots(pko1, sharedProvider, pko2, client, baseProvider, pko3, pko5, aNom1, storeProvider, threadPoolProvider, cacheProvider, 3);
        this.pageProvider = PrimaryCachedProvider.of(new PrimaryTaggedFactory(29, pko8));

        this.configProvider = PrimaryCachedProvider.of(new PrimaryTaggedFactory(28, forth));
        this.fileProvider = PrimaryCachedProvider.of(new PrimaryStoreProvider(fifth, 0));
        this.settingsProvider = PrimaryCachedProvider.of(new PrimaryCacheProvider(fifth, 0));

        PrimaryCachedProvider pko9 = PrimaryCachedProvider.of(new PrimaryRequestFactory(sixth, pko1, clientProvider, 20));
        PrimaryCachedProvider nullP = PrimaryCachedProvider.of(PrimaryEmptyProvider.INSTANCE);

        // The lazyManager field wraps a LazyWrapper over the wrapper of
        // PrimaryEmptyProvider.INSTANCE. requestProvider, valuableProvider and, through
        // lazyBridge, lazyV2cProvider and diffV3cProvider all receive this one field value.
        this.lazyManager = PrimaryCachedProvider.of(new PrimaryLazyWrapper(nullP));

        this.requestProvider = PrimaryCachedProvider.of(new PrimaryRequestFactory(pko9, this.lazyManager, threadPoolProvider, 19));

        this.clockProvider = PrimaryCachedProvider.of(new PrimaryHolderFactory(18, forth));

        // The cast back to PrimaryCachedProvider holds because the field was just assigned from
        // PrimaryCachedProvider.of. valuableProvider itself stays unwrapped and goes straight into
        // BundleFactory.
        PrimaryServiceFactory valuableProvider = new PrimaryServiceFactory(pko1, (PrimaryCachedProvider) this.lazyManager, schedulerProvider, clientProvider, threadPoolProvider, 0);

        // lazyBridge saves the field value before the next line declares a local lazyManager that
        // shadows it. lazyV1cProvider and BundleFactory get the new local, while lazyV2cProvider
        // and diffV3cProvider get the field through lazyBridge.
        Object lazyBridge = this.lazyManager;
        PrimaryCachedProvider lazyManager = PrimaryCachedProvider.of(new PrimaryConfigModule(20, pko1, clientProvider));

        PrimaryCachedProvider lazyV1cProvider = PrimaryCachedProvider.of(new PrimaryRepositoryFactory(sixth, pko1, lazyManager, storeProvider, sharedProvider, aNom1, clientProvider, 2));
        PrimaryCachedProvider lazyV2cProvider = PrimaryCachedProvider.of(new PrimaryServiceFactory(pko1, (PrimaryCachedProvider) lazyBridge, schedulerProvider, lazyV1cProvider, threadPoolProvider, 2));

        PrimaryCachedProvider diffV1Provider = PrimaryCachedProvider.of(new PrimaryDiffFactory(pko1, clientProvider));
        PrimaryCachedProvider diffV2cProvider = PrimaryCachedProvider.of(new PrimaryRepositoryFactory(sixth, pko1, diffV1Provider, storeProvider, sharedProvider, aNom1, clientProvider, 0));
        PrimaryCachedProvider diffV3cProvider = PrimaryCachedProvider.of(new AggregateFactory(pko1, lazyBridge, schedulerProvider, diffV2cProvider, threadPoolProvider, cacheProvider, 13));


        // BundleFactory takes the lazy and diff chain ends, valuableProvider and the sources
        // lazyManager and diffV1Provider. The first two chains went to ComposeSlots, so
        // builderProvider and pageProvider split the chains between them.
        BundleFactory walletProvider = new BundleFactory(sharedProvider, valuableProvider, lazyV2cProvider, diffV3cProvider, lazyManager, diffV1Provider, aNom1, storeProvider, threadPoolProvider, cacheProvider, 2);
        this.builderProvider = PrimaryCachedProvider.of(new PrimaryHolderFactory(20, walletProvider));



        this.sessionProvider = PrimaryCachedProvider.of(new CompletionFuture(20, fifth, pko1));

        // authProvider, sharedProvider and clientProvider all come from PrimaryClientProvider over
        // fifth and differ only in the trailing 2, 0 and 1. Likewise, store/file and
        // cache/settings are each one provider class with 1 and 0.
        this.authProvider = PrimaryCachedProvider.of(new PrimaryClientProvider(fifth, 2));
        this.loggerProvider = PrimaryCachedProvider.of(new KeyedFactory(26, third));
    }

    /**
     * Builds the Secondary graph in the same order and shape as the Primary constructor, using
     * Secondary types. The two small factories swap roles: pko1 is a ValueFactory over the app
     * module, and cacheFactory is a KeyedFactory over cacheProvider. The lazyManager field wraps a
     * TaggedFactory instead of a LazyWrapper, and sessionProvider's SecondaryCompletionFuture
     * takes an extra false.
     */
    public DependencyGraph(SecondaryAppModule first, SecondaryConfigModule second, SecondaryExecutorModule third, SecondaryClientModule fourth, SecondaryBindingModule sixth) {
        this.appModule = first;
        this.sharedComponent = fourth;

        SecondaryCachedProvider sharedProvider = SecondaryCachedProvider.of(new SecondaryClientProvider(fourth, 0));
        this.sharedProvider = sharedProvider;

        SecondaryCachedProvider schedulerProvider = SecondaryCachedProvider.of(new SecondaryDefaults());
        this.schedulerProvider = schedulerProvider;

        ValueFactory pko1 = new ValueFactory(22, first);

        SecondaryCachedProvider clientProvider = SecondaryCachedProvider.of(new SecondaryClientProvider(fourth, 1));
        this.clientProvider = clientProvider;

        SecondaryCachedProvider cacheProvider = SecondaryCachedProvider.of(new SecondaryCacheProvider(fourth, 1));
        this.cacheProvider = cacheProvider;

        CompositeFactory pko2 = new CompositeFactory(pko1, schedulerProvider, clientProvider, cacheProvider, 22);

        SecondaryCachedProvider pko3 = SecondaryCachedProvider.of(new SecondaryBindingModule(20, pko1, clientProvider));

        SecondaryCachedProvider storeProvider = SecondaryCachedProvider.of(new SecondaryStoreProvider(fourth, 1));
        this.storeProvider = storeProvider;

        KeyedFactory cacheFactory = new KeyedFactory(24, cacheProvider);

        SecondaryCachedProvider pko4 = SecondaryCachedProvider.of(new SecondaryRepositoryFactory(sixth, pko1, pko3, storeProvider, sharedProvider, cacheFactory, clientProvider, 3));

        SecondaryCachedProvider threadPoolProvider = SecondaryCachedProvider.of(new SecondaryHolderFactory(17, third));
        this.threadPoolProvider = threadPoolProvider;

        SecondaryCachedProvider client = SecondaryCachedProvider.of(new SecondaryServiceFactory(pko1, schedulerProvider, pko4, threadPoolProvider, cacheProvider, 3));

        SecondaryCachedProvider pko5 = SecondaryCachedProvider.of(new SecondaryExecutorModule(20, pko1, clientProvider));

        SecondaryCachedProvider pko6 = SecondaryCachedProvider.of(new SecondaryRepositoryFactory(sixth, pko1, pko5, storeProvider, sharedProvider, cacheFactory, clientProvider, 1));

        SecondaryCachedProvider baseProvider = SecondaryCachedProvider.of(new SecondaryServiceFactory(pko1, schedulerProvider, pko6, threadPoolProvider, cacheProvider, 1));

        ComposeSlots pko8 = new ComposeSlots(pko1, sharedProvider, pko2, client, baseProvider, pko3, pko5, cacheFactory, storeProvider, threadPoolProvider, cacheProvider, 4);
        this.pageProvider = SecondaryCachedProvider.of(new SecondaryTaggedFactory(28, pko8));

        this.configProvider = SecondaryCachedProvider.of(new SecondaryTaggedFactory(27, second));
        this.fileProvider = SecondaryCachedProvider.of(new SecondaryStoreProvider(fourth, 0));
        this.settingsProvider = SecondaryCachedProvider.of(new SecondaryCacheProvider(fourth, 0));

        SecondaryCachedProvider pko9 = SecondaryCachedProvider.of(new SecondaryRequestFactory(sixth, pko1, clientProvider, 16));
        SecondaryCachedProvider nullP = SecondaryCachedProvider.of(SecondaryEmptyProvider.INSTANCE);

        this.lazyManager = SecondaryCachedProvider.of(new SecondaryTaggedFactory(29, nullP));

        this.requestProvider = SecondaryCachedProvider.of(new SecondaryRequestFactory(pko9, this.lazyManager, threadPoolProvider, 15));

        this.clockProvider = SecondaryCachedProvider.of(new SecondaryHolderFactory(16, second));

        SecondaryServiceFactory valuableProvider = new SecondaryServiceFactory(pko1, (SecondaryCachedProvider) this.lazyManager, schedulerProvider, clientProvider, threadPoolProvider, 0);

        // As in the Primary constructor, lazyBridge keeps the field value before the local
        // lazyManager shadows it.
        Object lazyBridge = this.lazyManager;
        SecondaryCachedProvider lazyManager = SecondaryCachedProvider.of(new SecondaryConfigModule(pko1, clientProvider));

        SecondaryCachedProvider lazyV1cProvider = SecondaryCachedProvider.of(new SecondaryRepositoryFactory(sixth, pko1, lazyManager, storeProvider, sharedProvider, cacheFactory, clientProvider, 2));
        SecondaryCachedProvider lazyV2cProvider = SecondaryCachedProvider.of(new SecondaryServiceFactory(pko1, (SecondaryCachedProvider) lazyBridge, schedulerProvider, lazyV1cProvider, threadPoolProvider, 2));

        SecondaryCachedProvider diffV1Provider = SecondaryCachedProvider.of(new SecondaryDiffFactory(20, pko1, clientProvider));

        SecondaryCachedProvider diffV2cProvider = SecondaryCachedProvider.of(new SecondaryRepositoryFactory(sixth, pko1, diffV1Provider, storeProvider, sharedProvider, cacheFactory, clientProvider, 0));
        SecondaryCachedProvider diffV3cProvider = SecondaryCachedProvider.of(new AggregateFactory(pko1, lazyBridge, schedulerProvider, diffV2cProvider, threadPoolProvider, cacheProvider, 14));

        BundleFactory walletProvider = new BundleFactory(sharedProvider, valuableProvider, lazyV2cProvider, diffV3cProvider, lazyManager, diffV1Provider, cacheFactory, storeProvider, threadPoolProvider, cacheProvider, 3);
        this.builderProvider = SecondaryCachedProvider.of(new SecondaryHolderFactory(18, walletProvider));

        this.sessionProvider = SecondaryCachedProvider.of(new SecondaryCompletionFuture(20, fourth, pko1, false));

        this.authProvider = SecondaryCachedProvider.of(new SecondaryClientProvider(fourth, 2));
        this.loggerProvider = SecondaryCachedProvider.of(new ValueFactory(23, third));
    }



    /**
     * Needs the Primary constructor. Reads each wrapper with get() in a fixed order and hands the
     * values to ComposeSlots. buildHelperComponent and buildCheckerComponent run partway through,
     * so their own reads of scheduler, store, cache and other providers come before this method
     * reads lazyManager and cacheProvider.
     */
    public ComposeSlots buildMainComponent() {
        Context context = ((PrimaryAppModule) this.appModule).context;
        PrimaryChecks.requireContext(context);
        PrimaryCachedProvider provider = (PrimaryCachedProvider) this.sharedProvider;
        PrimarySharedState sharedState = (PrimarySharedState) provider.get();
        provider = (PrimaryCachedProvider) this.schedulerProvider;
        PrimaryScheduler scheduler = (PrimaryScheduler) provider.get();
        provider = (PrimaryCachedProvider) this.builderProvider;
        PrimaryBuilder builder = (PrimaryBuilder) provider.get();
        provider = (PrimaryCachedProvider) this.lazyManager;
        // provider already points at lazyManager, but buildHelperComponent never touches this
        // local, so the get() on the next line still reads lazyManager.
        HelperComponent helper = this.buildHelperComponent();
        PrimaryLazyState lazyState = (PrimaryLazyState) provider.get();
        provider = (PrimaryCachedProvider) this.sessionProvider;
        OptionalResult session = (OptionalResult) provider.get();
        provider = (PrimaryCachedProvider) this.threadPoolProvider;
        Executor executor = (Executor) provider.get();
        provider = (PrimaryCachedProvider) this.clientProvider;
        OptionalResult clientResult = (OptionalResult) provider.get();
        provider = (PrimaryCachedProvider) this.storeProvider;
        PrimaryStore store = (PrimaryStore) provider.get();
        provider = (PrimaryCachedProvider) this.authProvider;
        OptionalResult authResult = (OptionalResult) provider.get();
        provider = (PrimaryCachedProvider) this.cacheProvider;
        // Same pattern: provider points at cacheProvider while buildCheckerComponent runs, and the
        // next line reads the cache.
        AsyncFunction checker = this.buildCheckerComponent();
        PrimaryCache cache = (PrimaryCache) provider.get();
        provider = (PrimaryCachedProvider) this.loggerProvider;
        Executor loggerExecutor = (Executor) provider.get();
        return new ComposeSlots(context, sharedState, scheduler, builder, helper, lazyState, executor, clientResult, store, authResult, checker, cache, loggerExecutor);
    }

    /**
     * Needs the Secondary constructor. Collects the same kinds of values as buildMainComponent,
     * using buildCoreComponent and buildFallbackComponent in place of the helper and checker, and
     * returns them in a PrimaryClientModule.
     */
    public PrimaryClientModule buildSecondaryComponent() {



        Context context = ((SecondaryAppModule) this.appModule).context;
        SecondaryChecks.requireContext(context);
        SecondaryCachedProvider provider = (SecondaryCachedProvider) this.sharedProvider;
        SecondarySharedState sharedState = (SecondarySharedState) provider.get();
        provider = (SecondaryCachedProvider) this.schedulerProvider;
        SecondaryScheduler scheduler = (SecondaryScheduler) provider.get();

        provider = (SecondaryCachedProvider) this.builderProvider;
        SecondaryBuilder builder = (SecondaryBuilder) provider.get();
        provider = (SecondaryCachedProvider) this.lazyManager;
        SavedStateStore core = this.buildCoreComponent();
        SecondaryLazyState lazyState = (SecondaryLazyState) provider.get();
        provider = (SecondaryCachedProvider) this.sessionProvider;
        SecondaryOptionalResult session = (SecondaryOptionalResult) provider.get();
        provider = (SecondaryCachedProvider) this.threadPoolProvider;
        Executor executor = (Executor) provider.get();
        provider = (SecondaryCachedProvider) this.clientProvider;
        SecondaryOptionalResult clientResult = (SecondaryOptionalResult) provider.get();
        provider = (SecondaryCachedProvider) this.storeProvider;
        SecondaryStore store = (SecondaryStore) provider.get();
        provider = (SecondaryCachedProvider) this.authProvider;
        SecondaryOptionalResult authResult = (SecondaryOptionalResult) provider.get();
        provider = (SecondaryCachedProvider) this.cacheProvider;
        FallbackFunction fallback = this.buildFallbackComponent();
        SecondaryCache cache = (SecondaryCache) provider.get();
        provider = (SecondaryCachedProvider) this.loggerProvider;
        Executor loggerExecutor = (Executor) provider.get();

        return new PrimaryClientModule(
                context,
                sharedState,
                builder,
                core,
                lazyState,
                executor,
                clientResult,
                store,
                authResult,
                fallback,
                cache);
    }

    /**
     * Needs the Secondary constructor. If optionalResult is absent, it returns a
     * SecondaryDefaultCheck. If present with a null value, it returns a SecondaryCompletionFuture
     * over the cache and thread pool. If present with a non-null value, it calls
     * ExceptionFactory.raise(), and the null return after that runs only if raise returns. The
     * builder, executor and cache are read before the check, so their providers are read on every
     * branch.
     */
    public FallbackFunction buildFallbackComponent() {
        SecondaryBuilder builder = (SecondaryBuilder) ((SecondaryCachedProvider) this.builderProvider).get();
        SecondaryOptionalResult fetchState = (SecondaryOptionalResult) ((SecondaryClientModule) this.sharedComponent).optionalResult;
        Executor executor = (Executor) ((SecondaryCachedProvider) this.threadPoolProvider).get();
        SecondaryCache cache = (SecondaryCache) ((SecondaryCachedProvider) this.cacheProvider).get();
        if (fetchState.isPresent()) {
            if (fetchState.get() == null) {
                return new SecondaryCompletionFuture(21, cache, executor, false);
            } else {
                ExceptionFactory.raise();
                return null;
            }
        } else {
            return new SecondaryDefaultCheck();
        }
    }
    /**
     * Primary counterpart of buildFallbackComponent with the same three-way choice. Absent gives
     * PrimaryDefaultCheck(7), present with null gives a CompletionFuture over the cache and
     * executor, and present with a non-null value goes to ExceptionFactory.raise().
     */
    public AsyncFunction buildCheckerComponent() {
        PrimaryBuilder builder = (PrimaryBuilder) ((PrimaryCachedProvider) this.builderProvider).get();
        OptionalResult featureState = (OptionalResult) ((PrimaryClientModule) this.sharedComponent).optionalResult;
        Executor executor = (Executor) ((PrimaryCachedProvider) this.threadPoolProvider).get();
        PrimaryCache cache = (PrimaryCache) ((PrimaryCachedProvider) this.cacheProvider).get();
        if (featureState.isPresent()) {
            Object marker = CompletionFuture.MARKER;
            if (featureState.get() == null) {
                return new CompletionFuture(21, cache, executor);
            } else {
                ExceptionFactory.raise();
                return null;
            }
        } else {
            return new PrimaryDefaultCheck(7);
        }
    }

    /**
     * Needs the Secondary constructor. Reads the scheduler, page, store, config, file store,
     * settings, request handler, thread pool, cache, clock, shared state, builder and client
     * providers in that order. The SavedStateStore receives the context, scheduler, page, first
     * store, client result and a thread-pool executor.
     */
    public SavedStateStore buildCoreComponent() {
        SecondaryCachedProvider provider = (SecondaryCachedProvider) this.schedulerProvider;
        SecondaryAppModule module = (SecondaryAppModule) this.appModule;
        Context context = module.context;
        SecondaryChecks.requireContext(context);
        SecondaryScheduler scheduler = (SecondaryScheduler) provider.get();
        provider = (SecondaryCachedProvider) this.pageProvider;
        SecondaryPage page = (SecondaryPage) provider.get();
        provider = (SecondaryCachedProvider) this.storeProvider;
        SecondaryStore store = (SecondaryStore) provider.get();
        provider = (SecondaryCachedProvider) this.configProvider;
        SecondaryChecks.requireContext(module.context);
        Supplier config = (Supplier) provider.get();
        provider = (SecondaryCachedProvider) this.storeProvider;
        SecondaryStore secondStore = (SecondaryStore) provider.get();
        SecondaryFileStore fileStore = (SecondaryFileStore) ((SecondaryCachedProvider) this.fileProvider).get();
        provider = (SecondaryCachedProvider) this.settingsProvider;
        SecondaryOptionalResult settings = (SecondaryOptionalResult) provider.get();
        SecondaryRequestHandler requestHandler = (SecondaryRequestHandler) ((SecondaryCachedProvider) this.requestProvider).get();
        provider = (SecondaryCachedProvider) this.threadPoolProvider;
        Executor executor = (Executor) provider.get();
        provider = (SecondaryCachedProvider) this.cacheProvider;
        SecondaryCache cache = (SecondaryCache) provider.get();

        new HashMap<>();
        new PrimaryTaggedFactory(18);
        new HashMap<>();

        SecondaryOptionalResult clock = (SecondaryOptionalResult) ((SecondaryCachedProvider) this.clockProvider).get();
        provider = (SecondaryCachedProvider) this.settingsProvider;
        SecondaryOptionalResult settingsAgain = (SecondaryOptionalResult) provider.get();
        provider = (SecondaryCachedProvider) this.sharedProvider;
        SecondarySharedState sharedState = (SecondarySharedState) provider.get();

        provider = (SecondaryCachedProvider) this.cacheProvider;
        SecondaryCache cacheAgain = (SecondaryCache) provider.get();

        provider = (SecondaryCachedProvider) this.builderProvider;
        SecondaryBuilder builder = (SecondaryBuilder) provider.get();
        provider = (SecondaryCachedProvider) this.clientProvider;
        SecondaryOptionalResult clientResult = (SecondaryOptionalResult) provider.get();
        provider = (SecondaryCachedProvider) this.threadPoolProvider;
        // clientExecutor is a second get() on threadPoolProvider, the same wrapper that produced
        // executor above.
        Executor clientExecutor = (Executor) provider.get();

        return new SavedStateStore(
                context,
                scheduler,
                page,
                store,
                clientResult,
                clientExecutor);
    }

    /**
     * Needs the Primary constructor. First builds a SecondaryClientModule from the config
     * supplier, store, file store, settings, request handler, thread pool and cache. It then
     * creates HelperComponent(0) and assigns its fields one by one before returning it.
     */
    public HelperComponent buildHelperComponent() {
        PrimaryCachedProvider schedulerSource = (PrimaryCachedProvider) this.schedulerProvider;
        PrimaryAppModule module = (PrimaryAppModule) this.appModule;
        Context context = module.context;
        PrimaryChecks.requireContext(context);
        PrimaryScheduler scheduler = (PrimaryScheduler) schedulerSource.get();
        PrimaryPage page = (PrimaryPage) ((PrimaryCachedProvider) this.pageProvider).get();
        PrimaryCachedProvider storeSource = (PrimaryCachedProvider) this.storeProvider;
        PrimaryStore generalStore = (PrimaryStore) storeSource.get();
        PrimaryCachedProvider configSource = (PrimaryCachedProvider) this.configProvider;
        Context clientContext = module.context;
        PrimaryChecks.requireContext(clientContext);
        PrimarySupplier supplier = (PrimarySupplier) configSource.get();
        // clientStore is a second get() on the same storeSource as generalStore. generalStore goes
        // on the helper, and clientStore goes into the client module.
        PrimaryStore clientStore = (PrimaryStore) storeSource.get();
        PrimaryFileStore fileStore = (PrimaryFileStore) ((PrimaryCachedProvider) this.fileProvider).get();
        PrimaryCachedProvider settingsSource = (PrimaryCachedProvider) this.settingsProvider;
        OptionalResult settings = (OptionalResult) settingsSource.get();
        PrimaryRequestHandler requestHandler = (PrimaryRequestHandler) ((PrimaryCachedProvider) this.requestProvider).get();
        PrimaryCachedProvider threadPoolSource = (PrimaryCachedProvider) this.threadPoolProvider;
        Executor executor = (Executor) threadPoolSource.get();
        PrimaryCachedProvider cacheSource = (PrimaryCachedProvider) this.cacheProvider;
        PrimaryCache cache = (PrimaryCache) cacheSource.get();
        SecondaryClientModule clientModule = new SecondaryClientModule(
                clientContext,
                supplier,
                clientStore,
                fileStore,
                settings,
                requestHandler,
                executor,
                cache);
        OptionalResult clock = (OptionalResult) ((PrimaryCachedProvider) this.clockProvider).get();
        // settingsAgain and cacheAgain are second reads from the same wrappers as settings and
        // cache. The helper stores these second reads, while the client module received the first
        // ones.
        OptionalResult settingsAgain = (OptionalResult) settingsSource.get();
        PrimarySharedState sharedState = (PrimarySharedState) ((PrimaryCachedProvider) this.sharedProvider).get();
        PrimaryCache cacheAgain = (PrimaryCache) cacheSource.get();
        PrimaryBuilder builder = (PrimaryBuilder) ((PrimaryCachedProvider) this.builderProvider).get();
        OptionalResult clientResult = (OptionalResult) ((PrimaryCachedProvider) this.clientProvider).get();
        Executor clientExecutor = (Executor) threadPoolSource.get();
        // Each call makes a new PrimaryDefaults(0), separate from the PrimaryDefaults(7) behind
        // schedulerProvider.
        PrimaryDefaults defaults = new PrimaryDefaults(0);
        HelperComponent helper = new HelperComponent(0);
        helper.context = context;
        helper.scheduler = scheduler;
        helper.page = page;
        helper.store = generalStore;
        helper.clientModule = clientModule;
        helper.clock = clock;
        helper.settings = settingsAgain;
        helper.sharedState = sharedState;
        helper.cache = cacheAgain;
        helper.client = clientResult;
        helper.executor = clientExecutor;
        helper.defaults = defaults;
        return helper;
    }
}
