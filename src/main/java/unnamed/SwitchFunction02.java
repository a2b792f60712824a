/*
 * Packs twenty-seven small no-argument actions into one Function0, where an integer selector picks
 * which branch invoke runs against a single state object. Each branch casts that state to the type
 * it expects, so the selector and state must be paired correctly at construction; a wrong pair
 * fails with ClassCastException only when invoke runs. Most branches perform a side effect and
 * return Unit. The others compute a value such as a window size, a Handler, a total memory figure
 * or a remote config. Any throwable escaping a branch is passed back out through rethrow without
 * wrapping.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The instance has no mutable state of its own, so one instance can be invoked repeatedly. Whether
 * that is harmless depends on the branch; branch 9, for example, starts a thread.
 */
public final class SwitchFunction02 extends LambdaBase implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 25 have their own branches, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int $switch_field;
    /**
     * Receives the cast for the chosen branch. Its required type differs per selector, for example
     * FrameTicker for 5 and RemoteConfigLoader for 20.
     */
    public final Object $state;

    /**
     * Generic erasure lets any Throwable, checked or not, be thrown from a method that declares
     * only T. The caller therefore never needs to wrap checked exceptions. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The caller must pass a state object whose type matches what branch n casts to. Nothing is
     * checked here, so a mismatch surfaces later, inside invoke.
     */
    public SwitchFunction02(int n, Object object) {
        super(0);
        this.$switch_field = n;
        this.$state = object;
    }

    @Override
    public final Object invoke() {
        try {
            // Each case yields the branch result boxed as Object. Boolean and Long results are
            // autoboxed, and side-effect branches yield Unit.INSTANCE.
            return switch ($switch_field) {
                case 0 -> {
                    // Cancels the owner's scope with a null cause.
                    ScopeUtils.cancel(((ViewScopeOwner) this.$state).scope, null);
                    yield Unit.INSTANCE;
                }
                case 1 -> {
                    // Deliberately does nothing and just reports completion.
                    yield Unit.INSTANCE;
                }
                case 2 -> {
                    ExitAnimationState animation = (ExitAnimationState) this.$state;
                    Object current = animation.transition.getCurrentState();
                    LayoutState postExit = LayoutState.PostExit;
                    // True only when the transition has already reached PostExit and its target is
                    // also PostExit. If the state is still moving toward PostExit, the result is
                    // false.
                    yield current == postExit && animation.targetState.getValue() == postExit;
                }
                case 3 -> new LoggingCallback((Logger) this.$state);
                case 4 -> (NodeElement) this.$state;
                case 5 -> {
                    FrameTicker ticker = (FrameTicker) this.$state;
                    // The pending task is resumed only while the ticker has active users and a
                    // task is waiting. Otherwise the branch is a no-op.
                    if (ticker.activeCount.get() != 0) {
                        PendingTask task = ticker.pendingTask;
                        if (task != null) {
                            // The frame time is reset to zero before resume, so the resumed task
                            // starts from a cleared timestamp rather than a stale one.
                            ticker.frameTimeNanos = 0L;
                            task.resume();
                        }
                    }
                    yield Unit.INSTANCE;
                }
                case 6 -> {
                    WindowSizeSource source = (WindowSizeSource) this.$state;
                    View view = source.view;
                    // Every branch packs sizes as one long, with width in the high 32 bits and
                    // height in the low 32 bits. When this check fails, the code falls through to
                    // a zero pixel size.
                    if (SizeUtils.isSame(0L, 0L)) {
                        Context context = view.getContext();
                        Context host = null;
                        ContextWrapper wrapper;
                        // walk the wrapper chain up to the hosting Activity, input method service or Application
                        for (Context current = context; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                            if (current instanceof Activity || current instanceof InputMethodService
                                    || current instanceof Application) {
                                // The first Activity, InputMethodService or Application found ends
                                // the walk. If the chain runs out first, host stays null and the
                                // configuration fallback below is used.
                                host = current;
                                break;
                            }
                            wrapper = (ContextWrapper) current;
                            // Stops the walk when the wrapper has no base context, so
                            // getBaseContext in the loop update is never reached with nothing left
                            // to walk.
                            if (wrapper.getBaseContext() == null) {
                                break;
                            }
                        }
                        if (host != null) {
                            MetricsSettings settings = WindowMetricsConfig.settings;
                            ContextWrapper hostWrapper = (ContextWrapper) host;
                            int sdk = Build.VERSION.SDK_INT;
                            // The calculator is chosen by API level: 34 and above, then 30 to 33,
                            // then older releases.
                            WindowMetrics metrics = (sdk >= 34 ? MetricsCalculatorApi34.INSTANCE
                                    : sdk >= 30 ? MetricsCalculatorApi30.INSTANCE : MetricsCalculatorLegacy.INSTANCE)
                                    .computeCurrentWindowMetrics(hostWrapper, settings.densityMode);
                            int width = metrics.getBounds().width();
                            // For example, bounds of 1080 by 2340 pack to (1080L << 32) | 2340.
                            // The mask stops a negative height from sign-extending into the width
                            // half.
                            long size = metrics.getBounds().height() & 0xffffffffL | (long) width << 32;
                            long dpSize = RoomSupport.createDensityInfo(host).toDpSize(IntSizes.toSize(size));
                            yield new WindowSize(size, dpSize);
                        }
                        // Reached only when no host was found. The size comes from the
                        // configuration's dp dimensions rather than from window bounds.
                        Configuration configuration = context.getResources().getConfiguration();
                        DensityInfo density = RoomSupport.createDensityInfo(context);
                        long dpSize = DpSizes.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                        long pxSize = density.toSize(dpSize);
                        // The density conversion returns two floats stored as raw bits in the high
                        // and low halves. Each is decoded and then truncated toward zero to an
                        // int, so 1080.7 becomes 1080.
                        int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                        long size = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL
                                | (long) width << 32;
                        yield new WindowSize(size, dpSize);
                    }
                    // With a zero pixel size, the dp size is derived from that zero size under the
                    // view context's density.
                    long dpSize = RoomSupport.createDensityInfo(view.getContext()).toDpSize(IntSizes.toSize(0L));
                    yield new WindowSize(0L, dpSize);
                }
                case 7 -> {
                    // Yields a list only when every item parses. For example, with three items
                    // where one is a String, two parsed entries do not match three items, so the
                    // result is null. An empty item list yields an empty list.
                    List list = ((ItemListSource) this.$state).items;
                    ArrayList maps = new ArrayList<>();
                    for (Object obj : list) {
                        if (obj instanceof Map) {
                            maps.add(obj);
                        }
                    }
                    ArrayList entries = new ArrayList<>();
                    int size = maps.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = maps.get(index);
                        index++;
                        // A Map that the parser rejects by returning null is dropped here. That
                        // also makes the final size comparison fail.
                        ParsedEntry parsed = EntryParser.parse((Map) entry);
                        if (parsed != null) {
                            entries.add(parsed);
                        }
                    }
                    yield entries.size() == list.size() ? entries : null;
                }
                case 8 -> {
                    ((MapActionHandler) this.$state).openAppInGoogleMapApp();
                    yield Unit.INSTANCE;
                }
                case 9 -> {
                    HandlerThread thread = ((HandlerThreadHolder) this.$state).handlerThread;
                    thread.start();
                    // Calling start twice on the same HandlerThread throws
                    // IllegalThreadStateException, so this branch must run at most once per
                    // holder. getLooper waits until the started thread has its looper.
                    yield new Handler(thread.getLooper());
                }
                case 10 -> {
                    // getSystemService can return null, and casting null succeeds, so callers may
                    // receive null here.
                    Object systemService = ((View) ((ViewReference) this.$state).view).getContext().getSystemService("input_method");
                    yield (InputMethodManager) systemService;
                }
                case 11 -> {
                    LayoutNodeLayoutDelegate delegate = ((LayoutNode) this.$state).layoutDelegate;
                    // Both the regular measure pass and, when one exists, the lookahead pass are
                    // flagged as invalidated.
                    delegate.measurePassDelegate.measureInvalidated = true;
                    LookaheadPassDelegate lookahead = delegate.lookaheadPassDelegate;
                    if (lookahead != null) lookahead.lookaheadInvalidated = true;
                    yield Unit.INSTANCE;
                }
                case 12 -> {
                    SubcompositionNodeState nodeState = (SubcompositionNodeState) this.$state;
                    // The composition is deactivated only once the node is no longer active. A
                    // null composition is skipped.
                    if (!(Boolean) nodeState.active.getValue()) {
                        ReusableComposition composition = nodeState.composition;
                        if (composition != null) composition.deactivate();
                    }
                    yield Unit.INSTANCE;
                }
                case 13 -> {
                    ManagedValuesStore store = (ManagedValuesStore) ((ManagedValuesHolder) this.$state).owner.store;
                    // A disposed store is never entered again.
                    if (!store.disposed) {
                        // A second entry is reported, but the code below still enters the store
                        // and sets the flag.
                        if (store.entered) {
                            Preconditions.reportError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.enter();
                        store.entered = true;
                    }
                    yield Unit.INSTANCE;
                }
                case 14 -> {
                    SemanticsItem group = (SemanticsGroup) this.$state;
                    // True if the group itself is active, or if any child with the list item role
                    // is active. Children with other roles are ignored.
                    if (Utils.isActive(group)) {
                        yield true;
                    }
                    Iterator iterator = group.children.iterator();
                    while (iterator.hasNext()) {
                        SemanticsChild child = (SemanticsChild) iterator.next();
                        if (Equality.areEqual(child.role, NavigationHelper.LIST_ITEM) && Utils.isActive(child)) {
                            yield true;
                        }
                    }
                    yield false;
                }
                case 15 -> {
                    Long totalMem;
                    // Prefers the total from ActivityManager.MemoryInfo. Reflection is used only
                    // when no manager is available.
                    ActivityManager manager = ActivityManagerUtils.getActivityManager(((DeviceMemorySource) this.$state).context);
                    if (manager != null) {
                        ActivityManager.MemoryInfo memoryInfo0 = new ActivityManager.MemoryInfo();
                        manager.getMemoryInfo(memoryInfo0);
                        totalMem = memoryInfo0.totalMem;
                    } else {
                        totalMem = null;
                    }
                    if (totalMem == null) {
                        Object result;
                        try {
                            result = (Long) android.os.Process.class.getDeclaredMethod("getTotalMemory", null)
                                    .invoke(null, null);
                        } catch (Throwable e) {
                            // Any failure of the reflective call, including a missing method or
                            // access error, is caught and turned into a null result instead of
                            // propagating.
                            result = new ResultFailure(e);
                        }
                        totalMem = (Long) (!(result instanceof ResultFailure) ? result : null);
                    }
                    yield totalMem;
                }
                case 16 -> {
                    yield ((ValueBox) this.$state).value;
                }
                case 17 -> ((LazyValue) this.$state).compute();
                case 18 -> {
                    PopupLayout popup = (PopupLayout) this.$state;
                    LayoutCoordinates coordinates = PopupLayout.getParentCoordinates(popup);
                    // True only when the parent coordinates exist and are attached, and the popup
                    // content size has been measured.
                    yield (coordinates != null && coordinates.isAttached() ? coordinates : null) != null
                            && popup.getPopupContentSize_bOM6tXw() != null;
                }
                case 19 -> {
                    PositionDispatcher dispatcher = (PositionDispatcher) this.$state;
                    // The pending request is cleared before dispatching. A new request set during
                    // dispatch therefore survives instead of being erased afterward.
                    dispatcher.pendingRequest = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                    } finally {
                        Trace.endSection();
                    }
                    yield Unit.INSTANCE;
                }
                case 20 -> {
                    RemoteConfigLoader loader = (RemoteConfigLoader) this.$state;
                    RemoteConfigStore store = loader.store;
                    ReentrantLock lock = store.lock;
                    // Under the store lock, the disk copy replaces the cached config when it can
                    // be read. Otherwise the cached config is kept. Either may be null.
                    lock.lock();
                    RemoteConfig config;
                    try {
                        config = store.readFromDisk();
                        if (config != null) {
                            store.cachedConfig = config;
                            store.logger.debug("Reloaded remote config from disk after cross-process lock ".concat(RemoteConfigStore.summarize(config)));
                        } else {
                            config = store.cachedConfig;
                        }
                    } finally {
                        lock.unlock();
                    }
                    RemoteConfigStore cooldownStore = loader.store;
                    ReentrantLock cooldownLock = cooldownStore.lock;
                    cooldownLock.lock();
                    long cooldownUntil;
                    try {
                        // Resets the in-memory cooldown and reloads it from storage, so a cooldown
                        // written by another process is seen here.
                        cooldownStore.cooldownUntil = 0L;
                        cooldownUntil = cooldownStore.loadCooldownUntil();
                    } finally {
                        cooldownLock.unlock();
                    }
                    // There are three outcomes. An active cooldown skips the request. A present
                    // config that needs no refresh also skips it. Anything else triggers a network
                    // request.
                    if (cooldownUntil > System.currentTimeMillis()) {
                        loader.logger.info("Skipping remote config request after acquiring cross-process lock because cooldown is active "
                                .concat(RemoteConfigLoader.describeCooldown(loader)));
                    } else if (config != null && !RemoteConfigLoader.needsRefresh(config)) {
                        loader.logger.debug("Reloaded remote config from storage after acquiring cross-process lock and it does not need refresh; skipping network request "
                                .concat(RemoteConfigLoader.describe(config)));
                    } else {
                        loader.logger.debug("Config needs refresh or is not present; requesting remote config from the endpoint");
                        RemoteConfigRequest request = new RemoteConfigRequest(loader.client, loader.endpoint, config);
                        Logger requestLogger = request.logger;
                        RemoteConfig fetched = null;
                        try {
                            fetched = request.execute();
                        } catch (Exception e) {
                            requestLogger.error("Remote config request failed; returning null to start cooldown", e);
                        }
                        if (fetched != null) {
                            loader.logger.info("Received remote config from the endpoint; persisting response " + RemoteConfigLoader.describe(fetched));
                            RemoteConfigStore target = loader.store;
                            ReentrantLock writeLock = target.lock;
                            writeLock.lock();
                            try {
                                // The cache is updated before the disk write, so it holds the
                                // fetched config even if persisting fails.
                                target.cachedConfig = fetched;
                                try {
                                    File file = new File(target.directory, target.getFileName());
                                    File tempFile = new File(target.directory, target.getFileName().concat(".new"));
                                    if (!target.directory.exists() && !target.directory.mkdirs() && !target.directory.exists()) {
                                        target.logger.warn("Failed to create remote config directory at " + target.directory.getAbsolutePath());
                                    }
                                    // Writes to a .new file first and then renames it over the
                                    // target, so a reader never sees a partly written config. If
                                    // the first rename fails, the old file is deleted and the
                                    // rename is tried once more.
                                    RemoteConfigWriter.writeTo(fetched, tempFile);
                                    boolean renamed = tempFile.renameTo(file);
                                    if (!renamed) {
                                        file.delete();
                                        renamed = tempFile.renameTo(file);
                                    }
                                    if (renamed) {
                                        target.logger.info("Stored remote config on disk at " + file.getAbsolutePath() + " "
                                                + RemoteConfigStore.summarize(fetched) + " fileExists=" + file.exists());
                                    } else {
                                        target.logger.warn("Failed to move remote config into place at " + file.getAbsolutePath()
                                                + " tempExists=" + tempFile.exists());
                                    }
                                } catch (IOException e) {
                                    target.logger.error("Failed to persist remote config to disk at " + target.directory.getAbsolutePath()
                                            + "/" + target.getFileName(), e);
                                }
                            } finally {
                                writeLock.unlock();
                            }
                            RemoteConfigStore markerStore = loader.store;
                            ReentrantLock markerLock = markerStore.lock;
                            markerLock.lock();
                            try {
                                // A successful fetch clears both the in-memory cooldown and the
                                // cooldown marker file. The next load will then not skip the
                                // request.
                                markerStore.cooldownUntil = 0L;
                                File marker = markerStore.getCooldownFile();
                                if (marker.exists()) {
                                    marker.delete();
                                    markerStore.logger.debug("Cleared remote config cooldown marker file=" + marker.getAbsolutePath());
                                }
                            } finally {
                                markerLock.unlock();
                            }
                            loader.report("remote config stored", fetched);
                            // Returns the fetched config. The cooldown code below runs only when
                            // nothing was fetched.
                            yield fetched;
                        }
                        // start a cooldown of one day with up to two hours of jitter either way
                        long now = System.currentTimeMillis();
                        long jitter = RandomSource.DEFAULT.nextLong(-7200000L, 7200001L);
                        long duration = 0L;
                        // For example, a jitter of -3,600,000 gives 82,800,000 ms (23 hours), and
                        // until becomes now plus that. Negative sums would be clamped to zero.
                        long sum = 86400000L + jitter;
                        if (sum >= 0L) {
                            duration = sum;
                        }
                        long until = now + duration;
                        RemoteConfigStore target = loader.store;
                        ReentrantLock markerLock = target.lock;
                        markerLock.lock();
                        try {
                            // The deadline is set in memory even if the marker file cannot be
                            // written, so this process still honours it.
                            target.cooldownUntil = until;
                            try {
                                if (!target.directory.exists() && !target.directory.mkdirs() && !target.directory.exists()) {
                                    target.logger.warn("Failed to create remote config directory at " + target.directory.getAbsolutePath()
                                            + " for cooldown marker");
                                } else {
                                    // The marker stores until as decimal epoch milliseconds.
                                    // loadCooldownUntil reads it back on later calls.
                                    FileUtils.writeText(target.getCooldownFile(), String.valueOf(until));
                                    target.logger.info("Stored remote config cooldown marker until=" + until + " file="
                                            + target.getCooldownFile().getAbsolutePath());
                                }
                            } catch (IOException e) {
                                target.logger.error("Failed to persist remote config cooldown marker", e);
                            }
                        } finally {
                            markerLock.unlock();
                        }
                        loader.logger.warn(HashCombinerKt.startMessage("Remote config request did not return a config; starting cooldown baseMs=86400000 jitterMs=",
                                " durationMs=", jitter).append(duration).append(" until=").append(until).toString());
                        loader.report("remote config request failed", config);
                    }
                    // Reached on the skip paths and after a failed request. It returns the
                    // previously loaded config, which may be null.
                    yield config;
                }
                case 21 -> {
                    long value = ((PackedLong) ((MutableValueState) this.$state).getValue()).packedValue;
                    // Copies the packed bits into a fresh PackedLong, so the caller gets a value
                    // rather than the state holder.
                    yield new PackedLong(value);
                }
                case 22 -> {
                    ListLayoutInfo layoutInfo = ((ListScrollState) this.$state).getLayoutInfo();
                    // Ordinal 0 uses the low 32 bits of the packed viewport size, and ordinal 1
                    // uses the high 32 bits. Any other ordinal reports the unmatched branch.
                    int ordinal = layoutInfo.orientation.ordinal();
                    long size;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Errors.noWhenBranchMatched();
                            yield null;
                        }
                        size = layoutInfo.getViewportSize() >> 32;
                    } else {
                        size = layoutInfo.getViewportSize() & 0xffffffffL;
                    }
                    // The result is 5% of the chosen viewport dimension. For example, a dimension
                    // of 2000 gives 100.0.
                    yield (int) size * 0.05F;
                }
                case 23 -> {
                    SubcomposeState subcomposeState = ((SubcomposeStateOwner) this.$state).getState();
                    LayoutNode root = subcomposeState.root;
                    int changeCount = ((CompositionState) ((CompositionContextHolder) root.getCompositionContext()).state).changeCount;
                    // Work happens only when the composition change count differs from the count
                    // last recorded by the state. Otherwise nothing is recomposed or remeasured.
                    if (subcomposeState.lastChangeCount != changeCount) {
                        HashSlotMap nodeStates = subcomposeState.nodeStates;
                        Object[] values = nodeStates.values;
                        long[] metadata = nodeStates.metadata;
                        // Metadata is scanned one long at a time, eight slot bytes per long.
                        // lastGroup is the index of the final group to scan, and a negative value
                        // means there are no slots.
                        int lastGroup = metadata.length - 2;
                        // mark every occupied slot so its node is recomposed
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group before the last checks 8 slots. The last group
                                    // checks 8 minus one, so its final byte position is excluded.
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A slot byte below 128 marks an occupied slot. Its value
                                        // is the node state to flag. Shifting the word by 8 moves
                                        // the next slot's byte into place.
                                        if ((0xffL & word) < 128L) {
                                            ((SubcompositionNodeState) values[(group << 3) + slot]).forceRecompose = true;
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Requests a lookahead remeasure when the root has a lookahead root,
                        // otherwise a regular remeasure. Each request is skipped if one of that
                        // kind is already pending.
                        if (root.lookaheadRoot != null) {
                            if (!root.layoutDelegate.lookaheadMeasurePending) {
                                LayoutNode.requestLookaheadRemeasure(root, false, 7);
                            }
                        } else if (!root.isMeasurePending()) {
                            LayoutNode.requestRemeasure(root, false, 7);
                        }
                    }
                    yield Unit.INSTANCE;
                }
                // Builds a plain input connection on the host view with fullEditor set to false.
                case 24 -> new BaseInputConnection(((TextInputHost) this.$state).view, false);
                case 25 -> {
                    ((RecomposeTrigger) this.$state).signal.setValue(Unit.INSTANCE);
                    yield Unit.INSTANCE;
                }
                default -> {
                    ((Function0) ((CallbackHolder) this.$state).callback).invoke();
                    yield Unit.INSTANCE;
                }
            };
        } catch (Throwable th) {
            // rethrow always throws, so the outer throw is never reached. It only lets the catch
            // block end in a throw statement.
            throw SwitchFunction02.rethrow(th);
        }
    }
}
