/*
 * Each instance picks its behaviour from mode and stores its working objects in the four untyped
 * slots primary, secondary, state and cache, which every constructor fills with different types.
 * The uses of those slots include chaining traced future steps, a timeout queue driven by a
 * main-looper Handler, creating and caching view models by key, adapting support action-mode
 * callbacks to framework ones, refreshing ViewPager2 page accessibility actions, per-dimension
 * fling and spring vector math, keyed delayed tasks and one binder transaction. Each method casts
 * the slots to the types stored by one particular constructor, so a method works only on an
 * instance built by that constructor. Some vector methods share a slot as scratch output, so their
 * results overwrite each other.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;
import androidx.xr.arcore.runtime.Geospatial;
import androidx.xr.arcore.runtime.TrackingState;
import androidx.xr.runtime.math.GeospatialPose;
import androidx.xr.runtime.math.IntSize2d;
import androidx.xr.runtime.math.Pose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Implements several unrelated callback interfaces at once; which of them works depends on how the
 * slots were filled at construction.
 */
public final class MultiModeDelegate implements SupportActionModeCallback, VectorAnimation, FutureCallable, PipelineCallable, BinderCall, ComponentProvider, Resettable {
    /**
     * Selects the branch taken in runPipeline, runOperation, provide and the one-argument
     * constructor; the other constructors set it to a fixed value such as 4, 7 or 8.
     */
    public int mode;
    /**
     * Untyped slot whose meaning depends on mode, for example the lock object for timeouts, the
     * ModelStore for view models, or the spec or calculator source for the vector methods.
     */
    public Object primary;
    public Object secondary;
    /**
     * Depending on mode this is the current TimeoutRecord, a lock object, an ArrayList of
     * action-mode wrappers or a scratch velocity vector.
     */
    public Object state;
    /**
     * Depending on mode this is the queued next TimeoutRecord, a map of keyed tasks, a lock pool,
     * a menu wrapper cache, the ViewPager2 or a scratch target vector.
     */
    public Object cache;

    /**
     * Modes 13 and 15 build a traced async chain out of the slots, and every other mode runs
     * per-item update tasks one after another. Each step is wrapped in a CombinerConfig together
     * with the span current at build time, so the step runs under that trace span.
     */
    @Override
    public PendingResult runPipeline() {
        DirectExecutor direct = DirectExecutor.INSTANCE;
        switch (mode) {
            case 13: {
                AsyncOperation operation = (AsyncOperation) this.primary;
                ResultMapper mapper = new ResultMapper(operation, 1);
                // First maps the secondary future on the direct executor, then applies the state
                // function on the executor held in cache, so only that second step leaves the
                // caller's thread.
                TransformedResult mapped = FutureUtils.transformAsync((PendingResult) this.secondary, mapper, direct);
                TransformedResult combined = FutureUtils.transformAsync(mapped, (CombinerConfig) this.state, (Executor) this.cache);
                // CombineTask receives both intermediate results and combines them once the
                // chained future has completed.
                CombineTask combiner = new CombineTask(operation, mapped, combined, 0);
                int depth = TraceState.depth;
                TraceSpan span = Tracer.currentSpan();
                CombinerConfig config = new CombinerConfig(3, span, combiner);
                return FutureUtils.transformAsync(combined, config, direct);
            }
            case 15: {
                CombineTask task = new CombineTask((AsyncStep) this.primary, (CombinerConfig) this.state, (Executor) this.cache, 1);
                int depth = TraceState.depth;
                TraceSpan span = Tracer.currentSpan();
                CombinerConfig config = new CombinerConfig(3, span, task);
                return FutureUtils.transformAsync((ChainedResult) this.secondary, config, direct);
            }
            default: {
                PropertyUpdater updater = (PropertyUpdater) this.primary;
                Executor uiExecutor = updater.executor;
                List list = (List) this.secondary;
                // arrayList must hold one already-completed future per list entry at the same
                // index; getDone reads its value without waiting.
                ArrayList arrayList = (ArrayList) this.state;
                Boolean bool = (Boolean) this.cache;
                // Starts from an already-completed TRUE future, so the first update task is
                // scheduled straight away on uiExecutor.
                PendingResult immediateFuture = FutureUtils.immediate(Boolean.TRUE);
                for (int i = 0; i < list.size(); i++) {
                    PropertySet properties = (PropertySet) list.get(i);
                    UpdateResult result = (UpdateResult) FutureUtils.getDone((Future) arrayList.get(i));
                    UpdateTask task = new UpdateTask(updater, properties, result, 0);
                    int depth = TraceState.depth;
                    TraceSpan span = Tracer.currentSpan();
                    CombinerConfig config = new CombinerConfig(3, span, task);
                    // Each task is chained onto the previous future, so the updates run one at a
                    // time in list order and not in parallel.
                    immediateFuture = FutureUtils.transformAsync(immediateFuture, config, uiExecutor);
                }
                ConstantFunction constant = new ConstantFunction(bool, 1);
                int depth = TraceState.depth;
                TraceSpan span = Tracer.currentSpan();
                TracedFunction function = new TracedFunction(0, span, constant);
                // The final value is the Boolean from cache, whatever the update tasks returned;
                // with an empty list the chain holds only the initial TRUE future.
                return FutureUtils.transform(immediateFuture, function, uiExecutor);
            }
        }
    }

    /**
     * Same structure as runPipeline for modes 12 and 14 and the default branch, but built with the
     * CancellableFuture and FutureHelpers types.
     */
    @Override
    public CancellableFuture runOperation() {
        SameThreadExecutor mainDispatcher = SameThreadExecutor.INSTANCE;
        switch (mode) {
            case 12: {
                BackgroundOperation operation = (BackgroundOperation) this.primary;
                ResultConverter converter = new ResultConverter(operation, 1);
                // The converter step runs on the same-thread dispatcher, and the state function
                // then runs on the executor stored in cache.
                TransformedFuture converted = FutureHelpers.transformAsync((CancellableFuture) this.secondary, converter, mainDispatcher);
                TransformedFuture combined = FutureHelpers.transformAsync(converted, (TracedAsyncFunction) this.state, (Executor) this.cache);
                CombineStep combine = new CombineStep(operation, converted, combined, 0);
                int depth = TraceContext.depth;
                Span span = TraceManager.currentSpan();
                TracedAsyncFunction traced = new TracedAsyncFunction(3, span, combine);
                return FutureHelpers.transformAsync(combined, traced, mainDispatcher);
            }
            case 14: {
                CombineStep step = new CombineStep((BackgroundStep) this.primary, (TracedAsyncFunction) this.state, (Executor) this.cache, 1);
                int depth = TraceContext.depth;
                Span span = TraceManager.currentSpan();
                TracedAsyncFunction traced = new TracedAsyncFunction(3, span, step);
                return FutureHelpers.transformAsync((ChainedFuture) this.secondary, traced, mainDispatcher);
            }
            default: {
                PropertyWriter writer = (PropertyWriter) this.primary;
                Executor uiExecutor = writer.executor;
                List list = (List) this.secondary;
                ArrayList arrayList = (ArrayList) this.state;
                Boolean bool = (Boolean) this.cache;
                CancellableFuture immediateFuture = FutureHelpers.immediate(Boolean.TRUE);
                for (int i = 0; i < list.size(); i++) {
                    PropertyBundle properties = (PropertyBundle) list.get(i);
                    // Results are taken by index from arrayList, which must be at least as long as
                    // list and complete already.
                    WriteResult result = (WriteResult) FutureHelpers.getDone((Future) arrayList.get(i));
                    WriteTask task = new WriteTask(writer, properties, result, 0);
                    int depth = TraceContext.depth;
                    Span span = TraceManager.currentSpan();
                    TracedAsyncFunction traced = new TracedAsyncFunction(3, span, task);
                    immediateFuture = FutureHelpers.transformAsync(immediateFuture, traced, uiExecutor);
                }
                ConstantMapper constant = new ConstantMapper(bool, 1);
                int depth = TraceContext.depth;
                Span span = TraceManager.currentSpan();
                TracedMapper mapper = new TracedMapper(0, span, constant);
                // The chain ends by mapping to the Boolean stored in cache, on the writer's own
                // executor.
                return FutureHelpers.transform(immediateFuture, mapper, uiExecutor);
            }
        }
    }

    /**
     * Mode 4 sets up keyed delayed tasks: state is a private lock object and cache maps each
     * TimeoutKey to its posted Runnable.
     */
    public MultiModeDelegate(HandlerHolder handlerHolder, TaskListener listener) {
        this.mode = 4;
        // getClass() on a null handlerHolder throws NullPointerException, so a null argument fails
        // here and not later.
        handlerHolder.getClass();
        this.primary = handlerHolder;
        this.secondary = listener;
        this.state = new Object();
        this.cache = new LinkedHashMap<>();
    }

    public MultiModeDelegate(Object primary, Object secondary, Object state, Object cache, int mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.state = state;
        this.cache = cache;
    }

    /**
     * Mode 1 keeps the scope and sink and creates an unbounded channel with Integer.MAX_VALUE
     * capacity.
     */
    public MultiModeDelegate(CoroutineScope2 coroutineScope2, ArgumentDispatcher argumentDispatcher, DispatchFunction2 delegateDispatcher, EventSink sink) {
        this.mode = 1;
        this.primary = coroutineScope2;
        this.secondary = sink;
        this.state = ChannelFactory.create(Integer.MAX_VALUE, 6, null);
        this.cache = new Registry(6);
        CoroutineJob coroutineJob = (CoroutineJob) coroutineScope2.getCoroutineContext().get(ContextKeys.job);
        // A CompletionCallback is registered only when the scope's context contains a job; without
        // one, nothing is notified on completion.
        if (coroutineJob != null) {
            coroutineJob.invokeOnCompletion(new CompletionCallback(argumentDispatcher, this, delegateDispatcher, 20));
        }
    }

    /**
     * Mode 7 backs getModel, and the ArrayPool in cache serves only as that method's lock.
     */
    public MultiModeDelegate(ModelStore store, ViewModelFactory viewModelFactory, ExtrasSource defaultExtras) {
        this.mode = 7;
        store.getClass();
        viewModelFactory.getClass();
        defaultExtras.getClass();
        this.primary = store;
        this.secondary = viewModelFactory;
        this.state = defaultExtras;
        this.cache = new ArrayPool(26);
    }

    /**
     * Leaves secondary, state and cache null, so only methods that read primary alone can run on
     * such an instance.
     */
    public MultiModeDelegate(int mode, Object primary) {
        this.mode = mode;
        this.primary = primary;
    }

    /**
     * Copies each map of the snapshot, so later puts on this instance leave the snapshot
     * unchanged.
     */
    public MultiModeDelegate(RegistrySnapshot snapshot) {
        this.mode = 0;
        this.primary = new HashMap<>(snapshot.primaryMap);
        this.secondary = new HashMap<>(snapshot.secondaryMap);
        this.state = new HashMap<>(snapshot.stateMap);
        this.cache = new HashMap<>(snapshot.cacheMap);
    }

    /**
     * Mode 3 adapts support action-mode callbacks: state caches action-mode wrappers and cache
     * maps each support menu to its wrapper.
     */
    public MultiModeDelegate(Context context, ActionMode.Callback callback) {
        this.mode = 3;
        this.secondary = context;
        this.primary = callback;
        this.state = new ArrayList<>();
        this.cache = new MenuMap(0);
    }

    public MultiModeDelegate(SpanHost host, SpanLookup lookup) {
        this.mode = 9;
        this.cache = host;
        this.primary = new SparseIntArray(1);
        this.secondary = new SparseIntArray(1);
        this.state = lookup;
    }

    public MultiModeDelegate(Releasable releasable) {
        this(5, new DispatchAction(12, releasable));
    }

    /**
     * Mode 8: primary and secondary are the commands that updateAccessibilityActions attaches to
     * the forward and backward page actions.
     */
    public MultiModeDelegate(ViewPager2 pager) {
        this.mode = 8;
        this.cache = pager;
        this.primary = new DispatchCommand(5, this);
        this.secondary = new DispatchAction(13, this);
    }

    public MultiModeDelegate(int mode2) {
        this.mode = mode2;
        // Modes 2, 11 and 16 get dedicated slot contents, mode 17 leaves all four slots null, and
        // every other value gets four empty HashMaps.
        switch (mode2) {
            case 2:
                this.primary = new Object();
                // Mode 2 drives timeouts: primary is the lock, and secondary is a Handler on the
                // main looper whose callback handles the delayed timeout messages.
                this.secondary = new Handler(Looper.getMainLooper(), new HandlerCallback(1, this));
                return;
            case 11:
                this.primary = new ConcurrentHashMap<>();
                // Mode 11 starts with placeholder geospatial and pose state: zero coordinates, a
                // STOPPED tracking state and a zero size.
                GeospatialSnapshot snapshot = new GeospatialSnapshot();
                snapshot.state = Geospatial.State.b;
                snapshot.pose = new GeospatialPose(0.0, 0.0, 0.0, null, 15, null);
                this.secondary = snapshot;
                PoseTracker poseTracker = new PoseTracker();
                poseTracker.prevPoseInWorld = new Pose(null, null, 3, null);
                poseTracker.prevTrackingState = TrackingState.STOPPED;
                poseTracker.prevAnchorState = ValueCode.SPATIAL;
                ThreadLocal.withInitial(new InitialValueSupplier());
                this.state = poseTracker;
                SizeTracker sizeTracker = new SizeTracker(2, false);
                sizeTracker.size = new IntSize2d(0, 0, 3, null);
                sizeTracker.history = new LinkedList<>();
                this.cache = sizeTracker;
                return;
            case 16:
                Timestamp now = Timestamp.now();
                TimedEntry entry = new TimedEntry(now, null);
                entry.link = null;
                this.primary = entry;
                new ConcurrentHashMap<>();
                this.secondary = new ConcurrentHashMap<>();
                this.state = new ConcurrentHashMap<>();
                Timestamp now2 = Timestamp.now();
                TimedEntry entry2 = new TimedEntry(now2, null);
                entry2.link = null;
                this.cache = entry2;
                Collections.newSetFromMap(new ConcurrentHashMap<>());
                Collections.newSetFromMap(new ConcurrentHashMap<>());
                return;
            case 17:
                return;
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                this.state = new HashMap<>();
                this.cache = new HashMap<>();
                return;
        }
    }

    public static MultiModeDelegate instance;

    /**
     * Builds the mode-2 timeout instance on first use and returns that same instance on every
     * later call.
     */
    public static MultiModeDelegate getInstance() {
        if (instance == null) {
            instance = new MultiModeDelegate(2);
        }
        return instance;
    }

    /**
     * Fires a record's timeout at once. Its pending delayed messages are removed, and what goes to
     * the shared main handler as message 1. Returns false, and does nothing, when the record's
     * callback is no longer available.
     */
    public boolean sendDelayedMessage(TimeoutRecord record, int what) {
        TimeoutCallback delegate = (TimeoutCallback) record.callbackRef.get();
        if (delegate != null) {
            ((Handler) this.secondary).removeCallbacksAndMessages(record);
            Handler handler = AnimationTarget.mainHandler;
            handler.sendMessage(handler.obtainMessage(1, what, 0, delegate.target));
            return true;
        }
        return false;
    }

    /**
     * Only the current record can be paused; the paused flag keeps a repeated pause from doing the
     * removal twice.
     */
    public void pauseTimeout(TimeoutCallback delegate) {
        synchronized (this.primary) {
            if (state(delegate)) {
                TimeoutRecord currentState = (TimeoutRecord) this.state;
                if (!currentState.paused) {
                    currentState.paused = true;
                    ((Handler) this.secondary).removeCallbacksAndMessages(currentState);
                }
            }
        }
    }

    /**
     * Resuming calls scheduleTimeout with the record's full duration, so the timeout restarts from
     * the beginning and not from where it was paused.
     */
    public void resumeTimeout(TimeoutCallback delegate) {
        synchronized (this.primary) {
            if (state(delegate)) {
                TimeoutRecord currentState = (TimeoutRecord) this.state;
                if (currentState.paused) {
                    currentState.paused = false;
                    scheduleTimeout(currentState);
                }
            }
        }
    }

    /**
     * Matches by identity against the callback the current record refers to, and is false when
     * there is no current record or the delegate is null.
     */
    public boolean state(TimeoutCallback delegate) {
        TimeoutRecord currentState = (TimeoutRecord) this.state;
        return currentState != null && delegate != null && currentState.callbackRef.get() == delegate;
    }

    /**
     * Promotes the queued record to current and announces it on the main handler as message 0. If
     * its callback is gone the current slot is cleared again, while the queue slot stays empty.
     */
    public void processNext() {
        TimeoutRecord nextState = (TimeoutRecord) this.cache;
        if (nextState != null) {
            this.state = nextState;
            this.cache = null;
            TimeoutCallback delegate = (TimeoutCallback) nextState.callbackRef.get();
            if (delegate != null) {
                Handler handler = AnimationTarget.mainHandler;
                handler.sendMessage(handler.obtainMessage(0, delegate.target));
            } else {
                this.state = null;
            }
        }
    }

    /**
     * A duration of -2 schedules nothing; a positive value is used as milliseconds, -1 becomes
     * 1500 ms and 0 or any other negative becomes 2750 ms.
     */
    public void scheduleTimeout(TimeoutRecord record) {
        int duration;
        Handler handler = (Handler) this.secondary;
        int requested = record.duration;
        if (requested != -2) {
            if (requested > 0) {
                duration = requested;
            } else if (requested == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
            // Removing the messages that carry this record first keeps at most one delayed timeout
            // pending for it.
            handler.removeCallbacksAndMessages(record);
            handler.sendMessageDelayed(Message.obtain(handler, 0, record), (long) duration);
        }
    }

    /**
     * Returns the model stored under key when it is an instance of modelType, otherwise creates
     * one through the factory and stores it. The whole lookup runs while holding the ArrayPool
     * lock, so two callers asking for the same key get the same model.
     */
    public Model getModel(ModelType modelType, String key) {
        Model model;
        synchronized ((ArrayPool) this.cache) {
            ModelStore store = (ModelStore) this.primary;
            store.getClass();
            model = (Model) store.map.get(key);
            if (modelType.isInstance(model)) {
                ViewModelFactory factory = (ViewModelFactory) this.secondary;
                // A reused model is attached to the saved-state registry only when the factory is
                // a SavedStateFactory with a non-null lifecycle.
                if (factory instanceof SavedStateFactory) {
                    SavedStateFactory savedStateFactory = (SavedStateFactory) factory;
                    model.getClass();
                    LifecycleHandle lifecycle = savedStateFactory.lifecycle;
                    if (lifecycle != null) {
                        StateRegistry registry = savedStateFactory.registry;
                        registry.getClass();
                        StateAttacher.attach(model, registry, lifecycle);
                    }
                }
                model.getClass();
            } else {
                // The key is added to a copy of the default extras so that the factory can read it
                // under Registry.viewModelKey.
                MutableExtras extras = new MutableExtras((ExtrasSource) this.state);
                ExtrasKey modelKey = Registry.viewModelKey;
                extras.map.put(modelKey, key);
                ViewModelFactory factory = (ViewModelFactory) this.secondary;
                factory.getClass();
                // An AbstractMethodError means the factory's class does not implement that
                // overload, so the next simpler overload is tried, ending with the one that takes
                // only the class.
                try {
                    model = factory.create(modelType, extras);
                } catch (AbstractMethodError e) {
                    try {
                        model = factory.create(TypeMapper.toJavaClass(modelType), extras);
                    } catch (AbstractMethodError e1) {
                        model = factory.create(TypeMapper.toJavaClass(modelType));
                    }
                }
                ModelStore targetStore = (ModelStore) this.primary;
                targetStore.getClass();
                model.getClass();
                // A different model that was stored under the same key is replaced and cleared, so
                // only one model per key stays live.
                Model previous = (Model) targetStore.map.put(key, model);
                if (previous != null) {
                    previous.clear$lifecycle_viewmodel();
                }
            }
        }
        return model;
    }

    /**
     * Each provider is queried on every call, and the context comes from the ContextSource in
     * primary.
     */
    public ClientComponent createComponent() {
        Context context = ((ContextSource) this.primary).getContext();
        ClientConfig config = (ClientConfig) ((CachedProvider) this.secondary).provide();
        ClientScheduler scheduler = (ClientScheduler) ((CachedProvider) this.state).provide();
        ClientTelemetry telemetry = (ClientTelemetry) ((CachedProvider) this.cache).provide();
        return new ClientComponent(context, config, scheduler, telemetry);
    }

    public ClientModule createModule() {
        Context context = ((ValueHolder) this.primary).getContext();
        ModuleConfig config = (ModuleConfig) ((LazyProvider) this.secondary).provide();
        ModuleScheduler scheduler = (ModuleScheduler) ((LazyProvider) this.state).provide();
        ModuleTelemetry telemetry = (ModuleTelemetry) ((LazyProvider) this.cache).provide();
        return new ClientModule(context, config, scheduler, telemetry);
    }

    /**
     * Mode 21 builds a ClientComponent, and every other mode builds a ClientModule, which needs
     * ValueHolder and LazyProvider slots.
     */
    @Override
    public Object provide() {
        switch (mode) {
            case 21:
                return createComponent();
            default:
                return createModule();
        }
    }

    @Override
    public boolean onActionItemClicked(SupportActionMode actionMode, MenuItem item) {
        // Each support action mode and menu item is wrapped so that the framework
        // ActionMode.Callback held in primary can handle it.
        return ((ActionMode.Callback) this.primary).onActionItemClicked(getWrapper(actionMode), new MenuItemWrapper((Context) this.secondary, (InternalMenuItem) item));
    }

    @Override
    public boolean onCreateActionMode(SupportActionMode actionMode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        ActionModeWrapper wrapper = getWrapper(actionMode);
        MenuMap menuMap = (MenuMap) this.cache;
        // Menu wrappers are cached per support menu, so create and prepare pass the same wrapper
        // object for the same menu.
        Menu orDefault = (Menu) menuMap.get(menu);
        if (orDefault == null) {
            orDefault = new MenuWrapper((Context) this.secondary, (InternalMenu) menu);
            menuMap.put(menu, orDefault);
        }
        return callback.onCreateActionMode(wrapper, orDefault);
    }

    @Override
    public void onDestroyActionMode(SupportActionMode actionMode) {
        ((ActionMode.Callback) this.primary).onDestroyActionMode(getWrapper(actionMode));
    }

    @Override
    public boolean onPrepareActionMode(SupportActionMode actionMode, Menu menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.primary;
        ActionModeWrapper wrapper = getWrapper(actionMode);
        MenuMap menuMap = (MenuMap) this.cache;
        Menu orDefault = (Menu) menuMap.get(menu);
        if (orDefault == null) {
            orDefault = new MenuWrapper((Context) this.secondary, (InternalMenu) menu);
            menuMap.put(menu, orDefault);
        }
        return callback.onPrepareActionMode(wrapper, orDefault);
    }

    /**
     * Linear search by identity over the cached wrappers; a new wrapper is appended only when no
     * entry wraps this mode.
     */
    public ActionModeWrapper getWrapper(SupportActionMode shadowActionMode) {
        ArrayList walToDoEntries = (ArrayList) this.state;
        int count = walToDoEntries.size();
        for (int i = 0; i < count; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) walToDoEntries.get(i);
            if (wrapper != null && wrapper.wrappedMode == shadowActionMode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper2 = new ActionModeWrapper((Context) this.secondary, shadowActionMode);
        walToDoEntries.add(wrapper2);
        return wrapper2;
    }

    /**
     * Removes all four page actions, then adds back only the ones valid for the current position,
     * so a stale action never stays attached. Nothing is re-added when there is no adapter, the
     * adapter is empty or K is false.
     */
    public void updateAccessibilityActions() {
        int nextAction;
        int previousAction;
        ViewPager2 viewPager2 = (ViewPager2) this.cache;
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageLeft, viewPager2);
        AccessibilityHelper.notifyStateChanged(0, viewPager2);
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageRight, viewPager2);
        AccessibilityHelper.notifyStateChanged(0, viewPager2);
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageUp, viewPager2);
        AccessibilityHelper.notifyStateChanged(0, viewPager2);
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageDown, viewPager2);
        AccessibilityHelper.notifyStateChanged(0, viewPager2);
        if (viewPager2.getAdapter() != null) {
            int itemCount = viewPager2.getAdapter().getItemCount();
            if (itemCount != 0 && viewPager2.K) {
                // A non-zero orientation uses page down and page up. Example: with itemCount 3, w
                // of 0 adds only page down and w of 2 adds only page up.
                if (viewPager2.getOrientation() != 0) {
                    if (viewPager2.w < itemCount - 1) {
                        AccessibilityHelper.replaceAction(viewPager2, new ActionInfo(android.R.id.accessibilityActionPageDown, (String) null), (DispatchCommand) this.primary);
                    }
                    if (viewPager2.w > 0) {
                        AccessibilityHelper.replaceAction(viewPager2, new ActionInfo(android.R.id.accessibilityActionPageUp, (String) null), (DispatchAction) this.secondary);
                        return;
                    }
                    return;
                }
                // With layout direction 1 the horizontal actions are mirrored, so next maps to
                // page left and previous to page right.
                boolean isRtl = viewPager2.z.getLayoutDirection() == 1;
                if (isRtl) {
                    nextAction = android.R.id.accessibilityActionPageLeft;
                } else {
                    nextAction = android.R.id.accessibilityActionPageRight;
                }
                if (isRtl) {
                    previousAction = android.R.id.accessibilityActionPageRight;
                } else {
                    previousAction = android.R.id.accessibilityActionPageLeft;
                }
                if (viewPager2.w < itemCount - 1) {
                    AccessibilityHelper.replaceAction(viewPager2, new ActionInfo(nextAction, (String) null), (DispatchCommand) this.primary);
                }
                if (viewPager2.w > 0) {
                    AccessibilityHelper.replaceAction(viewPager2, new ActionInfo(previousAction, (String) null), (DispatchAction) this.secondary);
                }
            }
        }
    }

    /**
     * The returned vector is reused scratch held in state, so each call overwrites the vector
     * returned by the last call, including one from interpolateVelocity.
     */
    public Keyframe computeVelocity(long dtNanos, Keyframe start, Keyframe initialVelocity) {
        if (((Keyframe) this.state) == null) {
            this.state = start.newVector();
        }
        Keyframe velocityVector = (Keyframe) this.state;
        if (velocityVector != null) {
            int dimensionality = velocityVector.getSize();
            for (int i = 0; i < dimensionality; i++) {
                Keyframe velocityVector2 = (Keyframe) this.state;
                if (velocityVector2 != null) {
                    ValueHolder holder = (ValueHolder) this.primary;
                    start.getClass();
                    float velocity = initialVelocity.get(i);
                    // Example: dtNanos of 8,000,000 gives 8 ms, and with a fling duration of 400
                    // ms the spline is sampled at 0.02. A duration of 0 or less samples it at 1.
                    long elapsedMillis = dtNanos / 1000000L;
                    FlingInfo info = ((FlingCalculator) holder.value).getFlingInfo(velocity);
                    long duration = info.duration;
                    float coefficient = FlingSpline.interpolate(duration > 0L ? (float) elapsedMillis / duration : 1.0F).velocityCoefficient;
                    // Multiplying by 1000 turns distance per millisecond into units per second,
                    // and the sign of the initial velocity sets the direction.
                    velocityVector2.set(Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F, i);
                } else {
                    ObjectUtils.throwUninitialized("velocityVector");
                    throw null;
                }
            }
            Keyframe velocityVector3 = (Keyframe) this.state;
            if (velocityVector3 != null) {
                return velocityVector3;
            }
            ObjectUtils.throwUninitialized("velocityVector");
            throw null;
        }
        ObjectUtils.throwUninitialized("velocityVector");
        throw null;
    }

    /**
     * Shares the cache slot with interpolateEndVelocity as its reused output vector.
     */
    public Keyframe computeTarget(Keyframe initialValue, Keyframe initialVelocity) {
        if (((Keyframe) this.cache) == null) {
            this.cache = initialValue.newVector();
        }
        Keyframe targetVector = (Keyframe) this.cache;
        if (targetVector != null) {
            int dimensionality = targetVector.getSize();
            for (int i = 0; i < dimensionality; i++) {
                Keyframe targetVector2 = (Keyframe) this.cache;
                if (targetVector2 != null) {
                    ValueHolder holder = (ValueHolder) this.primary;
                    float value = initialValue.get(i);
                    float velocity = initialVelocity.get(i);
                    FlingCalculator calculator = (FlingCalculator) holder.value;
                    double deceleration = calculator.getSplineDeceleration(velocity);
                    double rate = FlingConstants.decelerationRate;
                    float scale = calculator.friction * calculator.physicalCoefficient;
                    // The fling distance is exp(rate / (rate - 1) × deceleration) scaled by
                    // friction times physicalCoefficient.
                    float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * scale);
                    // A zero velocity gives signum 0, so the target equals the initial value.
                    targetVector2.set(Math.signum(velocity) * distance + value, i);
                } else {
                    ObjectUtils.throwUninitialized("targetVector");
                    throw null;
                }
            }
            Keyframe targetVector3 = (Keyframe) this.cache;
            if (targetVector3 != null) {
                return targetVector3;
            }
            ObjectUtils.throwUninitialized("targetVector");
            throw null;
        }
        ObjectUtils.throwUninitialized("targetVector");
        throw null;
    }

    /**
     * Delegates each dimension to the spec that SpecProvider returns for that index and writes the
     * results into a reused vector held in secondary.
     */
    @Override
    public Keyframe interpolateValue(long timeNanos, Keyframe initialValue, Keyframe targetValue, Keyframe initialVelocity) {
        if (((Keyframe) this.secondary) == null) {
            this.secondary = initialValue.newVector();
        }
        Keyframe valueVector = (Keyframe) this.secondary;
        if (valueVector != null) {
            int dimensionality = valueVector.getSize();
            for (int i = 0; i < dimensionality; i++) {
                Keyframe valueVector2 = (Keyframe) this.secondary;
                if (valueVector2 != null) {
                    valueVector2.set(((SpecProvider) this.primary).get(i).getValueFromNanos(timeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i);
                } else {
                    ObjectUtils.throwUninitialized("valueVector");
                    throw null;
                }
            }
            Keyframe valueVector3 = (Keyframe) this.secondary;
            if (valueVector3 != null) {
                return valueVector3;
            }
            ObjectUtils.throwUninitialized("valueVector");
            throw null;
        }
        ObjectUtils.throwUninitialized("valueVector");
        throw null;
    }

    /**
     * Shares the state slot with computeVelocity, so the two methods overwrite each other's output
     * vector.
     */
    @Override
    public Keyframe interpolateVelocity(long timeNanos, Keyframe initialValue, Keyframe targetValue, Keyframe initialVelocity) {
        if (((Keyframe) this.state) == null) {
            this.state = initialVelocity.newVector();
        }
        Keyframe velocityVector = (Keyframe) this.state;
        if (velocityVector != null) {
            int dimensionality = velocityVector.getSize();
            for (int i = 0; i < dimensionality; i++) {
                Keyframe velocityVector2 = (Keyframe) this.state;
                if (velocityVector2 != null) {
                    velocityVector2.set(((SpecProvider) this.primary).get(i).getVelocityFromNanos(timeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i);
                } else {
                    ObjectUtils.throwUninitialized("velocityVector");
                    throw null;
                }
            }
            Keyframe velocityVector3 = (Keyframe) this.state;
            if (velocityVector3 != null) {
                return velocityVector3;
            }
            ObjectUtils.throwUninitialized("velocityVector");
            throw null;
        }
        ObjectUtils.throwUninitialized("velocityVector");
        throw null;
    }

    /**
     * Writes each dimension's end velocity into the vector in cache, the same object that
     * computeTarget returns.
     */
    @Override
    public Keyframe interpolateEndVelocity(Keyframe initialValue, Keyframe targetValue, Keyframe initialVelocity) {
        if (((Keyframe) this.cache) == null) {
            this.cache = initialVelocity.newVector();
        }
        Keyframe endVelocityVector = (Keyframe) this.cache;
        if (endVelocityVector != null) {
            int dimensionality = endVelocityVector.getSize();
            for (int i = 0; i < dimensionality; i++) {
                Keyframe endVelocityVector2 = (Keyframe) this.cache;
                if (endVelocityVector2 != null) {
                    endVelocityVector2.set(((SpecProvider) this.primary).get(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)), i);
                } else {
                    ObjectUtils.throwUninitialized("endVelocityVector");
                    throw null;
                }
            }
            Keyframe endVelocityVector3 = (Keyframe) this.cache;
            if (endVelocityVector3 != null) {
                return endVelocityVector3;
            }
            ObjectUtils.throwUninitialized("endVelocityVector");
            throw null;
        }
        ObjectUtils.throwUninitialized("endVelocityVector");
        throw null;
    }

    @Override
    public long getMaxDuration(Keyframe initialValue, Keyframe targetValue, Keyframe initialVelocity) {
        int dimensionality = initialValue.getSize();
        long maxDuration = 0;
        for (int i = 0; i < dimensionality; i++) {
            maxDuration = Math.max(maxDuration, ((SpecProvider) this.primary).get(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return maxDuration;
    }

    /**
     * The task is recorded under the lock before it is posted, so cancelScheduled can find it as
     * soon as it is posted. The delay is a fixed 5,400,000 ms.
     */
    public void postDelayed2(TimeoutKey key) {
        key.getClass();
        TaskRunnable4 task = new TaskRunnable4(18, this, key);
        synchronized (this.state) {
            ((LinkedHashMap) this.cache).put(key, task);
        }
        ((Handler) ((HandlerHolder) this.primary).handler).postDelayed(task, 5400000);
    }

    /**
     * The map entry is removed under the lock, but the Handler is called outside it; an unknown
     * key does nothing.
     */
    public void cancelScheduled(TimeoutKey key) {
        key.getClass();
        Runnable remove;
        synchronized (this.state) {
            remove = (Runnable) ((LinkedHashMap) this.cache).remove(key);
        }
        if (remove != null) {
            ((Handler) ((HandlerHolder) this.primary).handler).removeCallbacks(remove);
        }
    }

    /**
     * Sends the account, the string and the options bundle as transaction 5 to the auth service
     * binder and turns the Bundle it replies with into a token result using the context in cache.
     */
    @Override
    public Object callAuthService(IBinder iBinder) throws RemoteException {
        Account account = (Account) this.primary;
        String str = (String) this.secondary;
        Bundle optionsParams = (Bundle) this.state;
        Context context = (Context) this.cache;
        int apiVersion = AuthClient.apiVersion;
        AuthManagerService service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns an implementation in the same process when there is one;
            // otherwise calls go through a proxy over the binder.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
            service = localInterface instanceof AuthManagerService ? (AuthManagerService) localInterface : new AuthManagerServiceProxy(iBinder, "com.google.android.auth.IAuthManagerService", 2);
        }
        BaseBinderProxy proxy = (AuthManagerServiceProxy) service;
        proxy.getClass();
        Parcel data = Parcel.obtain();
        // The interface token must be written first, and the fields after it in the order the
        // service reads them: account, string, bundle.
        data.writeInterfaceToken(proxy.descriptor);
        ParcelHelper.writeTyped(data, account);
        data.writeString(str);
        ParcelHelper.writeTyped(data, optionsParams);
        Parcel reply = proxy.transact(5, data);
        Bundle bundle = (Bundle) ParcelHelper.readTyped(reply, Bundle.CREATOR);
        reply.recycle();
        // A null reply bundle is reported through ServiceLog and yields null instead of a result.
        if (bundle != null) {
            return TokenResults.fromBundle(context, bundle);
        }
        ServiceLog.report("Service call returned null");
        return null;
    }
}
