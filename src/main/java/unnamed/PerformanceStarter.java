/*
 * Starts performance instrumentation from a configuration object. The static block registers an
 * application-context entry in a sorted module registry. start then wires the shared
 * InstrumentationState to a new batching span processor, sets up activity, fragment and app-start
 * tracking and a foreground listener, restores buffered app sessions from a JSON file, publishes
 * the foreground flag, starts a daemon worker thread and loads further modules. The state, the
 * module holder and the worker are process-wide statics. Only the app-start step and the
 * worker-thread start check whether they already ran, so a repeated call adds another listener and
 * another scheduled buffer task.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PerformanceStarter {
    /**
     * Shared instance; start synchronizes on it for the app-start step.
     */
    public static final PerformanceStarter INSTANCE = new PerformanceStarter();

    public static final InstrumentationState state = new InstrumentationState();
    public static final TaggedHolder modules;
    /**
     * Worker created by the latest start call; the span processor holds the same reference.
     */
    public static PerformanceWorker worker;

    static {
        TaggedHolder holder = new TaggedHolder(11);

        AppContext appContext = new AppContext(11);

        // The application context entry is registered with priority Integer.MAX_VALUE. Its place
        // after sorting follows the ordering of PrioritizedEntry.
        PrioritizedEntry entry = new PrioritizedEntry(Integer.MAX_VALUE, appContext);
        SortedRegistry registry = (SortedRegistry) holder.value;
        ReentrantLock reentrantLock = (ReentrantLock) registry.lock;
        // Held across the duplicate check and the array replacement, so two registrations cannot
        // both pass the check.
        reentrantLock.lock();
        try {
            // Add the entry unless one with the same value is already registered
            boolean found = false;
            PrioritizedEntry[] entries = (PrioritizedEntry[]) registry.entries;
            int length = entries.length;

            for (int i = 0; i < length; i++) {
                if (!ObjectUtils.areEqual(entries[i].value, entry.value)) {
                    continue;
                }
                found = true;
                break;
            }
            if (!found) {
                // A new array with the entry appended replaces the old one; sorting is skipped
                // when only one element exists.
                PrioritizedEntry[] elements = (PrioritizedEntry[]) ArrayUtils.plus((PrioritizedEntry[]) registry.entries, entry);
                if (elements.length > 1) {
                    Arrays.sort(elements);
                }
                registry.entries = elements;
            }
        } finally {
            reentrantLock.unlock();
        }
        modules = holder;
    }

    public final void start(PerformanceConfiguration config) {
        // A release stage equal to "production" selects the silent logger; any other value selects
        // the debug logger.
        AppContext.logger = ObjectUtils.areEqual(config.releaseStage, "production") ? SilentLogger.INSTANCE : DebugLogger.INSTANCE;
        ArrayList plugins = config.plugins;
        SpanFactory spanFactory = (SpanFactory) ((SegmentationRequest) state.spanPipeline).spanFactory;
        PluginManager collector = new PluginManager(plugins, spanFactory);
        PluginRegistry registry = new PluginRegistry(config, spanFactory);

        // Non-null plugin entries pass the scan; startup continues with them
        int size = plugins.size();
        int i = 0;
        while (i < size) {
            Object plugin = plugins.get(i);
            i++;
            if (plugin != null) {
                continue;
            }
            if (plugin == null) {
                if (((ArrayList) collector.plugins).contains(null)) {
                    continue;
                }
                try {
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    throw null;
                } catch (Exception e) {
                    throw null;
                }
            }
            StartupGuard.abort();
            return;
        }

        // The registry is attached to the collector only after the plugin scan.
        collector.pluginRegistry = registry;
        ImmutableConfig immutableConfig = new ImmutableConfig(config, collector);
        Context context = immutableConfig.application;
        ApplicationInfo app_info = context.getApplicationInfo();
        // Debuggable builds use a shorter batch interval
        if (ObjectUtils.areEqual((app_info == null ? null : Boolean.valueOf((app_info.flags & 2) != 0)), Boolean.TRUE)) {
            BatchTiming.interval = 5000L;
        }
        InstrumentationState state = PerformanceStarter.state;
        state.attach(immutableConfig.application);
        // The processor in place before start is kept so that a deferred processor holding earlier
        // spans can be forwarded below.
        SpanProcessor previous_state = (SpanProcessor) state.spanProcessor;
        BatchingSpanProcessor bridge = new BatchingSpanProcessor(immutableConfig.spanSink);
        ((LifecycleCallbacks) state.lifecycleCallbacks).trackActivities = immutableConfig.instrumentationMode != 1;
        ((LifecycleCallbacks) state.lifecycleCallbacks).trackFragments = immutableConfig.instrumentationMode == 3;
        // The new processor is set on both the state and the pipeline.
        state.spanProcessor = bridge;
        SegmentationRequest pipeline = (SegmentationRequest) state.spanPipeline;
        pipeline.spanProcessor = bridge;
        pipeline.configuration = immutableConfig;
        ((SortedRegistry) pipeline.spanListeners).addAll(immutableConfig.spanListeners);
        ((SamplerHolder) pipeline.samplerHolder).setSampler(immutableConfig.sampler);
        state.spanLimits = immutableConfig.spanLimits;

        // With auto-instrumentation, deferred spans go to the new processor and the include and
        // exclude class lists fill the filter maps. Without it, active tracked spans are cleared
        // and deferred spans go to a separate adapter.
        if (immutableConfig.autoInstrument) {
            DeferredSpanProcessor deferred;
            if (previous_state instanceof DeferredSpanProcessor) {
                deferred = (DeferredSpanProcessor) previous_state;
            } else {
                deferred = null;
            }

            if (deferred != null) {
                deferred.forwardTo((SpanProcessor) state.spanProcessor);
            }
            ProcStatReader filter = (ProcStatReader) state.classFilter;
            for (Class included : (Iterable<Class>) immutableConfig.includedClasses) {
                ((HashMap) filter.includes).put(included, Boolean.TRUE);
            }
            for (Class excluded : (Iterable<Class>) immutableConfig.excludedClasses) {
                ((HashMap) filter.excludes).put(excluded, Boolean.FALSE);
            }
        } else {
            SpanMap activeSpans = SpanTracker.activeSpans;
            if (activeSpans != null) {
                activeSpans.clear();
            }
            DeferredSpanProcessor deferred;
            if (previous_state instanceof DeferredSpanProcessor) {
                deferred = (DeferredSpanProcessor) previous_state;
            } else {
                deferred = null;
            }

            if (deferred != null) {
                deferred.forwardTo(new DispatchingAdapter(22));
            }
        }

        // Selector 23 wakes the worker for an early flush when the app goes to background with
        // pending spans.
        LambdaDispatcher2 dispatcher = new LambdaDispatcher2(23, bridge);
        ForegroundState.listeners.add(dispatcher);

        if (immutableConfig.autoInstrument) {
            // The instance monitor and the appStartStarted flag make a cold app start begin once.
            // The handler message is posted to the front of the queue both before and after it
            // begins.
            synchronized (this) {
                AppStartTracker appstarttracker = (AppStartTracker) state.appStartTracker;
                if (!appstarttracker.appStartStarted) {
                    Handler handler = appstarttracker.handler;
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(1));
                    ResourceHolder2.removeEntry(appstarttracker.spanTracker, AppStartTracker.KEY, SpanCategory.FRAMEWORK, 4);
                    appstarttracker.beginAppStart("Cold");
                    Handler handler1 = appstarttracker.handler;
                    handler1.sendMessageAtFrontOfQueue(handler1.obtainMessage(1));
                    appstarttracker.appStartStarted = true;
                }
            }
        } else {
            // With auto-instrumentation off, app-start tracking is disabled and any span under its
            // key is discarded.
            AppStartTracker appstarttracker = (AppStartTracker) state.appStartTracker;
            appstarttracker.trackingEnabled = false;
            appstarttracker.spanTracker.discard(AppStartTracker.KEY);
        }

        Application app = immutableConfig.application;
        AppSessionBuffer app_session_buffer = new AppSessionBuffer(app);

        // Restore buffered app sessions from disk
        File file = (File) app_session_buffer.file;
        // Sessions load under the buffer lock, and a buffer task is then scheduled to run every 30
        // seconds after an initial 30-second delay.
        ReentrantLock lock = (ReentrantLock) app_session_buffer.lock;
        lock.lock();
        try {
            if (file.exists()) {
                try {
                    // A missing appSessions array leaves the deque empty without error. A
                    // malformed entry is logged and skipped, while an unreadable file or invalid
                    // top-level JSON deletes the file.
                    JSONArray sessions = new JSONObject(FileUtils.readText(file)).optJSONArray("appSessions");
                    if (sessions != null) {
                        int length = sessions.length();
                        for (int index = 0; index < length; index++) {
                            try {
                                LinkedBlockingDeque deque = (LinkedBlockingDeque) app_session_buffer.sessions;
                                JSONObject entry = sessions.getJSONObject(index);
                                deque.addLast(AppSessionParser.fromJson(entry));
                            } catch (Exception e) {
                                String message = "AppSessionBuffer: skipping malformed app session entry at index " + index;
                                Logger logger = AppContext.logger;
                                if (logger != null) {
                                    logger.warn(message);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger logger = AppContext.logger;
                    if (logger != null) {
                        logger.error("AppSessionBuffer: failed to load from disk \u2014 discarding file", e);
                    }
                    file.delete();
                }
            }
        } finally {
            lock.unlock();
        }
        ((ScheduledExecutorService) app_session_buffer.executor)
                .scheduleWithFixedDelay(new BufferRunnable(app_session_buffer, 0), 30000L, 30000L, TimeUnit.MILLISECONDS);

        InstrumentationState state1 = PerformanceStarter.state;

        // The tracker is constructed only for its side effects; the returned object is not kept.
        new AppSessionTracker(app, (SegmentationRequest) state1.spanPipeline, immutableConfig.sampler, config.sessionListener, new SwitchFunction02(5, bridge), app_session_buffer);
        SharedState appState = (SharedState) state1.appStateHolder;
        // Publish the current foreground state
        update:
        while (true) {
            // Same retry as the foreground listener. It copies the state with the current
            // foreground flag and stops when nothing changed or once the swap succeeds; if another
            // thread replaced the value, it reads again.
            AppState current = (AppState) ((AtomicReference) appState.ref).get();
            AppState updated = AppState.copy$default(current, 0, null, Preconditions.isInForeground(app), 3);
            if (current.equals(updated)) {
                break;
            }

            AtomicReference atomic_reference = (AtomicReference) appState.ref;
            Object latest;
            do {
                if (atomic_reference.compareAndSet(current, updated)) {
                    break update;
                }
                latest = atomic_reference.get();
            } while (latest == current);
        }

        // The worker runs the startup task. It is linked to the processor so the background
        // listener can wake it.
        PerformanceWorker performanceWorker = new PerformanceWorker(new StartupTask(immutableConfig, app, bridge, collector, app_session_buffer, 1));
        bridge.worker = performanceWorker;
        PerformanceStarter.worker = performanceWorker;

        synchronized (performanceWorker) {

                // The started flag, checked under the worker's monitor, keeps a second thread from
                // starting for the same worker. The daemon thread does not keep the process alive.
                if (!performanceWorker.started) {
                    performanceWorker.started = true;
                    Thread worker_thread = new Thread(performanceWorker, "Bugsnag Performance");
                    worker_thread.setDaemon(true);
                    worker_thread.start();
                }
        }

            // Four modules are requested by fully qualified class name. Then the modules from the
            // plugin registry, or the empty sentinel when there is no registry, join the module
            // registry.
            SharedState loader = new SharedState(PerformanceStarter.state);
            loader.loadModule("com.bugsnag.android.performance.AppCompatModule");
            loader.loadModule("com.bugsnag.android.performance.okhttp.OkhttpModule");
            loader.loadModule("com.bugsnag.android.performance.apollo.ApolloModule");
            loader.loadModule("com.bugsnag.android.performance.compose.ComposeModule");
            TaggedHolder moduleHolder = PerformanceStarter.modules;
            PluginRegistry pluginRegistry = (PluginRegistry) collector.pluginRegistry;
            Collection extraModules = pluginRegistry != null ? pluginRegistry.modules : null;

            if (extraModules == null) {
                extraModules = NullSentinel.EMPTY;
            }
            SortedRegistry moduleRegistry = (SortedRegistry) moduleHolder.value;
        moduleRegistry.addAll(extraModules);
        // A NoClassDefFoundError from the hook setup ends start quietly, after every other step
        // has run.
        try {

            // The hook is added only when the shared instance exists. Listeners are notified only
            // if the add changed the list.
            if (MiscUtils.instance != null) {
                HookCallback hook = new HookCallback(2);
                CallbackList callbacks = MiscUtils.getInstance().callbacks;
                if (callbacks.items.add(hook)) {
                    callbacks.notifier.notifyChanged();
                }
                ComposeSupport.installed = true;
            }
        }
        catch (NoClassDefFoundError ignored) {

            return;
        }
    }
}
