/*
 * Assembles one of two dependency-graph components from public fields that the caller fills in:
 * the constructor type picks which defaults are preset, and the matching build method reads the
 * rest. Each build method first forces the fields it needs to be non-null and of the expected
 * class. It then creates five modules, parks them on the shared store object and builds a
 * DependencyGraph from them before pulling values from the graph's providers. A
 * SegmentationRequest is assembled from the context module and some of those provider results, and
 * is returned inside an AppComponent or WorkerComponent together with the executor wrapper made at
 * the start. The same field name holds a different type in each mode, so each field must be set to
 * the type its mode casts it to.
 */
package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;

public final class ComponentBuilder {
    /**
     * Created once per builder and reused as a holder for the five modules; every build call
     * overwrites its contextModule, executorModule, taggedAdapter, serviceModule and clientModule
     * fields before reading them back, so two builds on one builder must not overlap.
     */
    public final Object store;
    /**
     * Neither constructor sets this; it must be assigned before either build method, whose first
     * step calls getClass on it and so throws NullPointerException while it is null.
     */
    public Context context;
    /**
     * Must be a ForwardingExecutor for buildAppComponent and a ThreadExecutor for
     * buildWorkerComponent; each build casts it three times, wraps it once and also hands the raw
     * instance to two modules.
     */
    public AbstractExecutorService executor;
    /**
     * Set by the caller in both modes: a SavedStateStore that goes to ClientModule for app builds,
     * a Session that goes to StorageModule and the returned WorkerComponent for worker builds.
     */
    public Object stateStore;
    /**
     * Type 1 presets it to the empty default that TaggedAdapter receives; for worker builds the
     * caller must replace it with a ResourceStore.
     */
    public Object session;
    /**
     * App builds need a caller-supplied ConfigStore, which reaches both ServiceModule and the
     * returned AppComponent; other types preset it to the fallback default.
     */
    public Object config;
    /**
     * App builds need a caller-supplied FileStore; worker builds use the preset default as the
     * first value of the CallbackResult module.
     */
    public Object fileStore;
    /**
     * Preset in both modes; app builds read it as EmptyOptional, worker builds cast it to
     * ServiceHolder for StorageModule.
     */
    public Serializable serviceHolder;
    /**
     * App builds need a caller-supplied Snapshot, shared by TaggedAdapter and toSafeSnapshot;
     * worker builds pass the preset default to StorageModule.
     */
    public Object snapshot;
    /**
     * Type 1 presets it and the app build casts it to OptionalResult for ServiceModule; worker
     * builds need a caller-supplied Supplier, which is wrapped with Providers.provide for the
     * CallbackResult.
     */
    public Object supplier;
    /**
     * Type 1 presets it for ServiceModule; worker builds need a caller-supplied SavedStateStore,
     * which goes to HelperModule.
     */
    public Object clientStore;
    /**
     * Final and, in either mode, the very same object as the preset options value.
     */
    public final Serializable fallback;
    /**
     * Mode marker: EmptyOptional.INSTANCE for type 1, FallbackOptional.INSTANCE otherwise; the
     * other preset defaults in each branch are this same object, and each build method casts it to
     * its own mode's type before anything else.
     */
    public Serializable options;

    // Type 1 prepares the fields read by buildAppComponent, any other type those read by buildWorkerComponent.
    public ComponentBuilder(int type) {
        switch(type) {
            case 1: {
                new ArrayList<>();
                // In type 1 these five fields share the one EmptyOptional instance, while config,
                // fileStore, snapshot, stateStore, executor and context stay null for the caller
                // to set.
                this.options = EmptyOptional.INSTANCE;
                this.fallback = this.options;
                this.session = this.options;
                this.supplier = this.options;
                this.clientStore = this.options;
                this.serviceHolder = this.options;
                // Like fallback, store is final, so each branch must assign it exactly once for
                // the class to compile.
                this.store = new SavedStateStore(24, false);
                break;
            }

            // Any type other than 1, including 0 and negative values, lands here; this branch
            // leaves context, executor, stateStore, session, supplier and clientStore null for the
            // caller to set before a worker build.
            default: {
                new ArrayList<>();
                this.options = FallbackOptional.INSTANCE;
                this.config = this.options;
                this.fileStore = this.options;
                this.serviceHolder = this.options;
                this.fallback = this.options;
                this.snapshot = this.options;
                this.store = new SavedStateStore(25, false);
            }
        }
    }

    /**
     * Builds the app-mode component; it needs a type 1 builder with context, executor, config,
     * stateStore, fileStore and snapshot set, and each call creates new modules, a new graph and a
     * new request.
     */
    public AppComponent buildAppComponent() {
        // These getClass calls are the field checks: a null field throws NullPointerException and
        // a value of another class throws ClassCastException at the cast, before any module is
        // created.
        this.context.getClass();
        ((EmptyOptional) this.options).getClass();
        ((ConfigStore) this.config).getClass();
        ((SavedStateStore) this.stateStore).getClass();
        ((FileStore) this.fileStore).getClass();
        ((Snapshot) this.snapshot).getClass();
        // The wrapper made here goes to ExecutorModule and into the returned AppComponent, while
        // the raw executor goes to ExecutorModule and ClientModule.
        ForwardingExecutor forwardingExecutor = (ForwardingExecutor) this.executor;
        ExecutorWrapper executorWrapper = new ExecutorWrapper(forwardingExecutor);
        SavedStateStore modules = (SavedStateStore) this.store;
        Context context = this.context;
        modules.contextModule = new ContextModule(context, 0);
        ForwardingExecutor moduleExecutor = (ForwardingExecutor) this.executor;
        modules.executorModule = new ExecutorModule(0, executorWrapper, moduleExecutor);
        // TaggedAdapter gets the type 1 empty default from session and the caller's Snapshot.
        EmptyOptional session = (EmptyOptional) this.session;
        Snapshot snapshot = (Snapshot) this.snapshot;
        modules.taggedAdapter = new TaggedAdapter(session, snapshot);
        // This Scheduler instance is passed both to ServiceModule and to the returned
        // AppComponent, so both hold one object.
        Scheduler scheduler = new Scheduler();
        Serializer serializer = new Serializer();
        Context packageContext = this.context;
        BackoffPolicy backoffPolicy = new BackoffPolicy(5);
        packageContext.getPackageName();
        AccountManager.get(packageContext);
        ExceptionOptional exceptionOptional = new ExceptionOptional(backoffPolicy);
        ConfigStore config = (ConfigStore) this.config;
        FileStore fileStore = (FileStore) this.fileStore;
        EmptyOptional fallback = (EmptyOptional) this.fallback;
        OptionalResult supplier = (OptionalResult) this.supplier;
        EmptyOptional serviceHolder = (EmptyOptional) this.serviceHolder;
        EmptyOptional clientStore = (EmptyOptional) this.clientStore;
        // In a type 1 builder fallback, serviceHolder and clientStore are the same EmptyOptional
        // instance, so ServiceModule receives one object in three of its positions.
        modules.serviceModule = new ServiceModule(config, fileStore, serializer, fallback, supplier, serviceHolder, exceptionOptional, scheduler, clientStore);
        ForwardingExecutor clientExecutor = (ForwardingExecutor) this.executor;
        SavedStateStore stateStore = (SavedStateStore) this.stateStore;
        modules.clientModule = new ClientModule(clientExecutor, stateStore);
        Preconditions.checkBuilderRequirement((ContextModule) modules.contextModule, ContextModule.class);
        Preconditions.checkBuilderRequirement((TaggedAdapter) modules.taggedAdapter, TaggedAdapter.class);
        Preconditions.checkBuilderRequirement((ExecutorModule) modules.executorModule, ExecutorModule.class);
        Preconditions.checkBuilderRequirement((ServiceModule) modules.serviceModule, ServiceModule.class);
        Preconditions.checkBuilderRequirement((ClientModule) modules.clientModule, ClientModule.class);
        ContextModule contextModule = (ContextModule) modules.contextModule;
        TaggedAdapter taggedAdapter = (TaggedAdapter) modules.taggedAdapter;
        ExecutorModule executorModule = (ExecutorModule) modules.executorModule;
        ServiceModule serviceModule = (ServiceModule) modules.serviceModule;
        ClientModule clientModule = (ClientModule) modules.clientModule;
        // The graph takes its modules in the fixed order context, tagged adapter, executor,
        // service, client; the worker build passes its own module types in the same five
        // positions.
        DependencyGraph graph = new DependencyGraph(contextModule, taggedAdapter, executorModule, serviceModule, clientModule);
        this.context.getApplicationContext();
        new ExecutorWrapper(executorWrapper);
        ComposeDrawUtils.toSafeSnapshot((Snapshot) this.snapshot);
        new TaskSubmitter();
        new HashMap<>();
        new TaskSubmitter();
        new HashMap<>();
        Context appContext = this.context;
        // Query the graph's providers; only part of the results feed the request.
        Provider serializerProvider = (Provider) graph.serializerProvider;
        Serializer serializer1 = (Serializer) serializerProvider.get();
        boolean enabled = SegmentationRequest.enabled;
        // The request takes its context from the context module's field rather than from
        // this.context.
        Context requestContext = contextModule.context;
        Preconditions.checkNotNull(requestContext);
        Serializer requestSerializer = (Serializer) serializerProvider.get();
        Provider requestStoreProvider = (Provider) graph.requestStoreProvider;
        // requestClient and requestOptions are direct graph calls rather than provider lookups,
        // and their first results are the ones passed to the request.
        RequestClient requestClient = graph.requestClient();
        RequestStore requestStore = (RequestStore) requestStoreProvider.get();
        Provider modelLoaderProvider = (Provider) graph.modelLoaderProvider;
        RequestOptions requestOptions = graph.requestOptions();
        ModelLoader modelLoader = (ModelLoader) modelLoaderProvider.get();
        Preconditions.checkNotNull(contextModule.context);
        ModelLoader modelLoader2 = (ModelLoader) modelLoaderProvider.get();
        graph.requestClient();
        RequestStore requestStore2 = (RequestStore) requestStoreProvider.get();
        Serializer serializer2 = (Serializer) serializerProvider.get();
        Provider resultCacheProvider = (Provider) graph.resultCacheProvider;
        ResultCache resultCache = (ResultCache) resultCacheProvider.get();
        Provider configProvider = (Provider) graph.configProvider;
        ConfigStore configStore = (ConfigStore) configProvider.get();
        Provider resultProvider = (Provider) graph.resultProvider;
        OptionalResult result = (OptionalResult) resultProvider.get();
        Provider callbackProvider = (Provider) graph.callbackProvider;
        CallbackRegistry callbacks = (CallbackRegistry) callbackProvider.get();
        Provider executorProvider = (Provider) graph.executorProvider;
        Executor executor1 = (Executor) executorProvider.get();
        Provider schedulerProvider = (Provider) graph.schedulerProvider;
        Scheduler scheduler1 = (Scheduler) schedulerProvider.get();
        CallbackRegistry callbacks2 = (CallbackRegistry) callbackProvider.get();
        ModelLoader modelLoader3 = (ModelLoader) modelLoaderProvider.get();
        graph.requestClient();
        ConfigStore configStore2 = (ConfigStore) configProvider.get();
        Serializer serializer3 = (Serializer) serializerProvider.get();
        CallbackRegistry callbacks3 = (CallbackRegistry) callbackProvider.get();
        OptionalResult result2 = (OptionalResult) resultProvider.get();
        Executor executor2 = (Executor) executorProvider.get();
        graph.requestOptions();
        ModelLoader modelLoader4 = (ModelLoader) modelLoaderProvider.get();
        Serializer serializer4 = (Serializer) serializerProvider.get();
        Executor executor3 = (Executor) executorProvider.get();
        Serializer serializer5 = (Serializer) serializerProvider.get();
        OptionalResult result3 = (OptionalResult) resultProvider.get();
        Scheduler scheduler2 = (Scheduler) schedulerProvider.get();
        Provider taskQueueProvider = (Provider) graph.taskQueueProvider;
        TaskQueue taskQueue = (TaskQueue) taskQueueProvider.get();
        // The request receives this fourth resultProvider value, the fourth executorProvider value
        // on the next line and the third schedulerProvider value below; the model loader and store
        // it gets are the first lookups, the serializer the second.
        OptionalResult requestResult = (OptionalResult) resultProvider.get();
        Executor requestExecutor = (Executor) executorProvider.get();
        OptionalResult fallbackResult = (OptionalResult) ((Provider) graph.fallbackResultProvider).get();
        Scheduler requestScheduler = (Scheduler) schedulerProvider.get();
        TaskQueue taskQueue2 = (TaskQueue) taskQueueProvider.get();
        // prepareApp runs after every provider lookup of this method and before the request is
        // constructed.
        graph.prepareApp();
        // The nine arguments are positional: context, serializer, client, store, options, model
        // loader, result, executor, scheduler.
        SegmentationRequest request = new SegmentationRequest(requestContext, requestSerializer, requestClient, requestStore, requestOptions, modelLoader, requestResult, requestExecutor, requestScheduler);
        ConfigStore componentConfig = (ConfigStore) this.config;
        ResultCache resultCache2 = (ResultCache) resultCacheProvider.get();
        // The component carries this.context itself, not the application context, plus the same
        // wrapper, config and scheduler instances given to the modules.
        return new AppComponent(appContext, request, executorWrapper, componentConfig, scheduler);
    }

    /**
     * Builds the worker-mode component along the same steps as buildAppComponent; it needs a
     * builder of any type other than 1 with context, executor, stateStore, clientStore, session
     * and supplier set.
     */
    public WorkerComponent buildWorkerComponent() {
        // Same checks as the app build, but here stateStore must hold a Session, clientStore a
        // SavedStateStore, session a ResourceStore and supplier a Supplier.
        this.context.getClass();
        ((FallbackOptional) this.options).getClass();
        ((Session) this.stateStore).getClass();
        ((SavedStateStore) this.clientStore).getClass();
        ((ResourceStore) this.session).getClass();
        ((Supplier) this.supplier).getClass();
        ThreadExecutor threadExecutor = (ThreadExecutor) this.executor;
        // handlerWrapper wraps the thread executor and is shared by SchedulerModule and the
        // returned WorkerComponent.
        HandlerWrapper handlerWrapper = new HandlerWrapper(threadExecutor);
        SavedStateStore modules = (SavedStateStore) this.store;
        Context context = this.context;
        modules.contextModule = new AppContextModule(context);
        ThreadExecutor moduleExecutor = (ThreadExecutor) this.executor;
        modules.executorModule = new SchedulerModule(0, handlerWrapper, moduleExecutor);
        FallbackOptional fileStore = (FallbackOptional) this.fileStore;
        Supplier supplier = (Supplier) this.supplier;
        // The tagged-adapter slot holds a CallbackResult here: first is the preset fileStore
        // default, second a provider made from the caller's supplier.
        CallbackResult callbackResult = new CallbackResult();
        callbackResult.first = fileStore;
        callbackResult.second = Providers.provide(supplier);
        modules.taggedAdapter = callbackResult;
        // This Dispatcher is passed to StorageModule and returned in the WorkerComponent, so both
        // hold one instance.
        Dispatcher dispatcher = new Dispatcher();
        Encoder encoder = new Encoder();
        Context packageContext = this.context;
        RetryCounter retryCounter = new RetryCounter();
        packageContext.getPackageName();
        AccountManager.get(packageContext);
        ExceptionHandler exceptionHandler = new ExceptionHandler(retryCounter);
        Session session = (Session) this.stateStore;
        ResourceStore resources = (ResourceStore) this.session;
        FallbackOptional config = (FallbackOptional) this.config;
        ServiceHolder serviceHolder = (ServiceHolder) this.serviceHolder;
        FallbackOptional snapshot = (FallbackOptional) this.snapshot;
        FallbackOptional fallback = (FallbackOptional) this.fallback;
        // In a non-type-1 builder config, snapshot and fallback are the same FallbackOptional
        // instance, so StorageModule receives one object in three positions.
        modules.serviceModule = new StorageModule(session, resources, encoder, config, serviceHolder, snapshot, exceptionHandler, dispatcher, fallback);
        ThreadExecutor helperExecutor = (ThreadExecutor) this.executor;
        SavedStateStore clientStore = (SavedStateStore) this.clientStore;
        // HelperModule gets the raw thread executor and the caller's SavedStateStore taken from
        // clientStore.
        modules.clientModule = new HelperModule(0, helperExecutor, clientStore);
        BuildChecks.checkBuilderRequirement((AppContextModule) modules.contextModule, AppContextModule.class);
        BuildChecks.checkBuilderRequirement((CallbackResult) modules.taggedAdapter, CallbackResult.class);
        BuildChecks.checkBuilderRequirement((SchedulerModule) modules.executorModule, SchedulerModule.class);
        BuildChecks.checkBuilderRequirement((StorageModule) modules.serviceModule, StorageModule.class);
        BuildChecks.checkBuilderRequirement((HelperModule) modules.clientModule, HelperModule.class);
        AppContextModule contextModule = (AppContextModule) modules.contextModule;
        CallbackResult taggedAdapter = (CallbackResult) modules.taggedAdapter;
        SchedulerModule schedulerModule = (SchedulerModule) modules.executorModule;
        StorageModule storageModule = (StorageModule) modules.serviceModule;
        HelperModule helperModule = (HelperModule) modules.clientModule;
        DependencyGraph graph = new DependencyGraph(contextModule, taggedAdapter, schedulerModule, storageModule, helperModule);
        this.context.getApplicationContext();
        new HandlerWrapper(handlerWrapper);
        Providers.provide((Supplier) this.supplier);
        new CacheStore(18);
        new HashMap<>();
        new CacheStore(18);
        new HashMap<>();
        Context appContext = this.context;
        // Query the graph's providers; only part of the results feed the request.
        LazyProvider serializerProvider = (LazyProvider) graph.serializerProvider;
        Encoder encoder1 = (Encoder) serializerProvider.get();
        boolean enabled = SegmentationRequest.enabled;
        Context requestContext = contextModule.context;
        BuildChecks.checkNotNull(requestContext);
        Encoder requestEncoder = (Encoder) serializerProvider.get();
        LazyProvider requestStoreProvider = (LazyProvider) graph.requestStoreProvider;
        // In worker mode the request's third and fifth arguments come from graph.savedStateStore()
        // and graph.serviceModule(), the slots that take requestClient and requestOptions in app
        // mode.
        SavedStateStore requestState = graph.savedStateStore();
        WorkRequestStore requestStore = (WorkRequestStore) requestStoreProvider.get();
        LazyProvider modelLoaderProvider = (LazyProvider) graph.modelLoaderProvider;
        ServiceModule requestServiceModule = graph.serviceModule();
        WorkModelLoader modelLoader = (WorkModelLoader) modelLoaderProvider.get();
        BuildChecks.checkNotNull(contextModule.context);
        WorkModelLoader modelLoader2 = (WorkModelLoader) modelLoaderProvider.get();
        graph.savedStateStore();
        WorkRequestStore requestStore2 = (WorkRequestStore) requestStoreProvider.get();
        Encoder encoder2 = (Encoder) serializerProvider.get();
        LazyProvider resultCacheProvider = (LazyProvider) graph.resultCacheProvider;
        WorkResultCache resultCache = (WorkResultCache) resultCacheProvider.get();
        LazyProvider configProvider = (LazyProvider) graph.configProvider;
        Session graphSession = (Session) configProvider.get();
        LazyProvider resultProvider = (LazyProvider) graph.resultProvider;
        ServiceHolder holder = (ServiceHolder) resultProvider.get();
        LazyProvider callbackProvider = (LazyProvider) graph.callbackProvider;
        WorkCallbackRegistry callbacks = (WorkCallbackRegistry) callbackProvider.get();
        LazyProvider executorProvider = (LazyProvider) graph.executorProvider;
        Executor executor1 = (Executor) executorProvider.get();
        LazyProvider schedulerProvider = (LazyProvider) graph.schedulerProvider;
        Dispatcher dispatcher1 = (Dispatcher) schedulerProvider.get();
        WorkCallbackRegistry callbacks2 = (WorkCallbackRegistry) callbackProvider.get();
        WorkModelLoader modelLoader3 = (WorkModelLoader) modelLoaderProvider.get();
        graph.savedStateStore();
        Session graphSession2 = (Session) configProvider.get();
        Encoder encoder3 = (Encoder) serializerProvider.get();
        WorkCallbackRegistry callbacks3 = (WorkCallbackRegistry) callbackProvider.get();
        ServiceHolder holder2 = (ServiceHolder) resultProvider.get();
        Executor executor2 = (Executor) executorProvider.get();
        graph.serviceModule();
        WorkModelLoader modelLoader4 = (WorkModelLoader) modelLoaderProvider.get();
        Encoder encoder4 = (Encoder) serializerProvider.get();
        Executor executor3 = (Executor) executorProvider.get();
        Encoder encoder5 = (Encoder) serializerProvider.get();
        ServiceHolder holder3 = (ServiceHolder) resultProvider.get();
        Dispatcher dispatcher2 = (Dispatcher) schedulerProvider.get();
        LazyProvider taskQueueProvider = (LazyProvider) graph.taskQueueProvider;
        WorkTaskQueue taskQueue = (WorkTaskQueue) taskQueueProvider.get();
        ServiceHolder requestHolder = (ServiceHolder) resultProvider.get();
        Executor requestExecutor = (Executor) executorProvider.get();
        ServiceHolder fallbackHolder = (ServiceHolder) ((LazyProvider) graph.fallbackResultProvider).get();
        Dispatcher requestDispatcher = (Dispatcher) schedulerProvider.get();
        WorkTaskQueue taskQueue2 = (WorkTaskQueue) taskQueueProvider.get();
        // prepareWorker runs after every provider lookup and before the request is built, in the
        // same place as prepareApp.
        graph.prepareWorker();
        SegmentationRequest request = new SegmentationRequest(requestContext, requestEncoder, requestState, requestStore, requestServiceModule, modelLoader, requestHolder, requestExecutor, requestDispatcher);
        Session componentSession = (Session) this.stateStore;
        WorkResultCache resultCache2 = (WorkResultCache) resultCacheProvider.get();
        // Unlike the app component, the fourth value is the caller's Session from stateStore
        // rather than config.
        return new WorkerComponent(appContext, request, handlerWrapper, componentSession, dispatcher);
    }
}
