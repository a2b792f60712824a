/*
 * Keeps a native segmentation manager's stroke set up to date and decides when segmentation runs
 * over it. addStrokes and removeStrokes mark pending changes, bump the public version once per
 * batch of edits, and queue native work on the executor through callAfterLoad. Each edit then
 * calls scheduleNextRun, which, unless the strategy is ON_DEMAND, posts a delayed
 * runScheduledSegmentation that calls getCurrentSegmentation. runSegmentation fetches the native
 * result, stamps it with a new internal version, notifies completion listeners, and finally tries
 * to schedule again. Every task queued through callAfterLoad shares one cancellation token, which
 * close cancels before dropping the native manager.
 */
package com.google.mlkit.vision.digitalink.segmentation.internal;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzamy;
import com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation.zzanc;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.digitalink.common.Stroke;
import com.google.mlkit.vision.digitalink.segmentation.DefaultSegmentationManager;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmentation;
import com.google.mlkit.vision.digitalink.segmentation.DigitalInkSegmenterOptions;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class DefaultSegmentationManagerImpl extends DefaultSegmentationManager {
    private static final String TAG = "DISegmentationManager";
    public static final int DEFAULT_VERSION = 0;
    /**
     * Held in an AtomicReference so close can take and clear it in one step; every other method
     * reads it and fails its state check once it is null.
     */
    private final AtomicReference<SegmentationManagerJni> nativeManager;
    private final DigitalInkSegmenterOptions options;
    private final Executor executor;
    /**
     * Guarded by its own monitor rather than by this, so listener registration never contends with
     * the version counters.
     */
    private final Set<SegmentationCompletionListener> completionListeners = new HashSet<>();
    /**
     * Shared by all queued native tasks and checked by scheduled runs; cancelled only in close.
     */
    private final CancellationTokenSource cancellationSource;
    /**
     * Internal counter stamped on each segmentation result; a failed run also consumes a number,
     * so result versions stay strictly increasing.
     */
    private volatile int versionNumber = 0;
    /**
     * Version number handed back to callers of the stroke edits and getLatestSegmentationVersion;
     * it moves only under the this lock.
     */
    private volatile int latestVersion = DefaultSegmentationManagerImpl.DEFAULT_VERSION;
    /**
     * Set by stroke edits and cleared by getCurrentSegmentation; scheduleNextRun queues a run only
     * while it is true.
     */
    private volatile boolean hasPendingChanges;
    /**
     * True from the start of getCurrentSegmentation until runSegmentation's finally block, and
     * blocks scheduling in between.
     */
    private volatile boolean segmentationInProgress;
    /**
     * Token of the delayed run currently queued, or null when none is queued; debouncing cancels
     * it and runScheduledSegmentation clears it.
     */
    private CancellationTokenSource scheduledCancellationSource;

    public DefaultSegmentationManagerImpl(
            SegmentationManagerJni nativeManager,
            DigitalInkSegmenterOptions options,
            Executor executor,
            StatusLogger logger) {
        Preconditions.checkNotNull(nativeManager);
        Preconditions.checkNotNull(options);
        Preconditions.checkNotNull(executor);
        Preconditions.checkNotNull(logger);
        this.nativeManager = new AtomicReference<>(nativeManager);
        this.options = options;
        this.executor = executor;
        this.cancellationSource = new CancellationTokenSource();
    }

    /**
     * Runs on the executor after the native manager has loaded, and is the Task body for
     * getCurrentSegmentation.
     */
    private DigitalInkSegmentation runSegmentation(SegmentationManagerJni segmentationManagerJni) throws Exception {
        SegmentationJni segmentationJni;
        try {
            segmentationJni = segmentationManagerJni.getCurrentSegmentation();
            synchronized (this) {
                segmentationJni.setVersionNumber(++versionNumber);
            }
            Set<SegmentationCompletionListener> listeners;
            // Listeners are copied under the lock and called outside it, so a callback may
            // register or unregister listeners without a concurrent-modification failure.
            synchronized (completionListeners) {
                listeners = new HashSet<>(completionListeners);
            }
            for (SegmentationCompletionListener listener : listeners) {
                listener.onSegmentationCompleted(segmentationJni);
            }
        } catch (MlKitException e) {
            synchronized (this) {
                versionNumber++;
            }
            throw e;
        } finally {
            // Must be cleared before scheduleNextRun, whose first check would otherwise return
            // early and leave no follow-up run for edits made during this one.
            segmentationInProgress = false;
            scheduleNextRun();
        }
        return segmentationJni;
    }

    private final void runScheduledSegmentation(CancellationTokenSource source) {
        // The per-run source is cancelled by debouncing and the shared source by close; either one
        // drops the run.
        if (source.getToken().isCancellationRequested() || cancellationSource.getToken().isCancellationRequested()) {
            Log.i(TAG, "Skipping scheduled segmentation run as it was cancelled");
            return;
        }
        Log.i(TAG, "Starting scheduled segmentation run");
        // Cleared before segmenting so that this run's own scheduleNextRun can queue a fresh run.
        scheduledCancellationSource = null;
        try {
            getCurrentSegmentation();
        } catch (MlKitException e) {
            // The run executes from a scheduled runnable with no caller to receive a checked
            // exception, so it is rethrown unchecked.
            throw new IllegalStateException("Error running continuous segmentation", e);
        }
    }

    /**
     * Example with CONTINUOUS_WITH_DEBOUNCE and delay D: an edit at t=0 queues a run for t=D, and
     * a second edit at t=100 cancels it and queues one for t=100+D, so only the last run fires.
     * With other non-ON_DEMAND strategies, an already queued run is kept and no second one is
     * added.
     */
    private final void scheduleNextRun() {
        if (segmentationInProgress) {
            Log.i(TAG, "Not scheduling another segmentation run as there is one in progress");
            return;
        }
        DigitalInkSegmenterOptions options = this.options;
        if (options.getSegmentationSchedulingStrategy().getStrategy() == DigitalInkSegmenterOptions.SegmentationSchedulingStrategy.Strategy.ON_DEMAND) {
            Log.i(TAG, "Not scheduling another segmentation run due to ON_DEMAND strategy");
            return;
        }
        CancellationTokenSource scheduledSource = scheduledCancellationSource;
        if (scheduledSource != null && options.getSegmentationSchedulingStrategy().getStrategy() == DigitalInkSegmenterOptions.SegmentationSchedulingStrategy.Strategy.CONTINUOUS_WITH_DEBOUNCE) {
            Log.i(TAG, "Cancelling currently scheduled run due to debouncing");
            scheduledSource.cancel();
            scheduledCancellationSource = null;
        }
        // The check and the assignment share one lock, so two concurrent callers cannot both queue
        // a run.
        synchronized (this) {
            if (scheduledCancellationSource == null) {
                DigitalInkSegmenterOptions options2 = this.options;
                if (options2.getSegmentationSchedulingStrategy().getStrategy() != DigitalInkSegmenterOptions.SegmentationSchedulingStrategy.Strategy.ON_DEMAND && hasPendingChanges) {
                    Log.i(TAG, "Scheduling next segmentation run");
                    CancellationTokenSource source = new CancellationTokenSource();
                    scheduledCancellationSource = source;
                    MLTaskExecutor instance = MLTaskExecutor.getInstance();
                    instance.scheduleRunnableDelayed(() -> runScheduledSegmentation(source), options2.getSegmentationSchedulingStrategy().getDelayMs());
                }
            }
        }
    }

    @Override
    public final int addStrokes(List<? extends Stroke> strokes) throws MlKitException {
        Preconditions.checkNotNull(strokes);
        synchronized (this) {
            if (!hasPendingChanges) {
                latestVersion++;
            }
            hasPendingChanges = true;
        }
        int ignored = zzanc.zzd;
        zzamy reqBuilder = new zzamy();

        for (Stroke stroke : strokes) {
            // Each stroke is wrapped in a StrokeSnapshot before it is handed to the native
            // request.
            reqBuilder.zzf(new Stroke.StrokeSnapshot(stroke));
        }
        SegmentationManagerJni segmentationManagerJni = nativeManager.get();
        Preconditions.checkState(segmentationManagerJni != null, "Native Segmentation Manager is not set");
        // The returned task is not awaited, so the version is returned before the native edit
        // completes.
        segmentationManagerJni.callAfterLoad(this.executor, new zzc(segmentationManagerJni, reqBuilder), this.cancellationSource.getToken());
        scheduleNextRun();
        synchronized (this) {
            return latestVersion;
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void close() {
        // Cancelling first makes queued tasks and any delayed run see cancellation before the
        // manager is dropped.
        cancellationSource.cancel();
        // getAndSet(null) lets unpin run at most once, even if close is called again, for example
        // by the ON_DESTROY lifecycle event.
        SegmentationManagerJni nativeManager = this.nativeManager.getAndSet(null);
        if (nativeManager != null) {
            nativeManager.unpin(executor);
        }
    }

    @Override
    public final Task<DigitalInkSegmentation> getCurrentSegmentation() throws MlKitException {
        if (Log.isLoggable(TAG, 4)) {
            Log.i(TAG, "getCurrentSegmentation()");
        }
        synchronized (this) {
            if (!hasPendingChanges) {
                latestVersion++;
            }
            hasPendingChanges = false;
        }
        // Set before queueing, so edits made before runSegmentation finishes do not schedule an
        // overlapping run.
        segmentationInProgress = true;
        SegmentationManagerJni segmentationManagerJni = nativeManager.get();
        Preconditions.checkState(segmentationManagerJni != null, "Native Segmentation Manager is not set");
        return segmentationManagerJni.callAfterLoad(executor, () -> runSegmentation(segmentationManagerJni), cancellationSource.getToken());
    }

    @Override
    public final synchronized int getLatestSegmentationVersion() {
        return latestVersion;
    }

    @Override
    public final DigitalInkSegmenterOptions getOptions() {
        return options;
    }

    @Override
    public final Task<Void> refreshRecognitions(DigitalInkSegmentation.Group group) {
        // A single group goes through the same zzf request as the list overload.
        zzanc<DigitalInkSegmentation.Group> groups = zzanc.zzp(group);
        Preconditions.checkNotNull(groups);
        SegmentationManagerJni nativeManager = this.nativeManager.get();
        Preconditions.checkState(nativeManager != null, "Native Segmentation Manager is not set");
        return nativeManager.callAfterLoad(executor, new zzf(nativeManager, groups), cancellationSource.getToken());
    }

    @Override
    public final Task<Void> refreshRecognitions(List<? extends DigitalInkSegmentation.Group> groups) {
        Preconditions.checkNotNull(groups);
        SegmentationManagerJni nativeManager = this.nativeManager.get();
        Preconditions.checkState(nativeManager != null, "Native Segmentation Manager is not set");
        return nativeManager.callAfterLoad(executor, new zzf(nativeManager, groups), cancellationSource.getToken());
    }

    @Override
    public final void registerGroupChangeListener(GroupChangeListener listener) {
        Preconditions.checkNotNull(listener);
        SegmentationManagerJni nativeManager = this.nativeManager.get();
        Preconditions.checkState(nativeManager != null, "Native Segmentation Manager is not set");
        nativeManager.registerGroupChangeListener(listener);
    }

    @Override
    public final void registerGroupChangeListenerForClassification(DigitalInkSegmentation.Group.Classification classification, GroupChangeListener listener) {
        Preconditions.checkNotNull(classification);
        Preconditions.checkNotNull(listener);
        SegmentationManagerJni nativeManager = this.nativeManager.get();
        Preconditions.checkState(nativeManager != null, "Native Segmentation Manager is not set");
        nativeManager.registerGroupChangeListenerForClassification(classification, listener);
    }

    @Override
    public final void registerSegmentationCompletionListener(SegmentationCompletionListener listener) {
        Preconditions.checkNotNull(listener);
        // Registration is refused after close. Because the listeners are kept in a set,
        // registering the same listener twice has no extra effect.
        Preconditions.checkState(nativeManager.get() != null, "Native Segmentation Manager is not set");
        Preconditions.checkNotNull(listener);
        Set<SegmentationCompletionListener> set = completionListeners;
        synchronized (set) {
            set.add(listener);
        }
    }

    @Override
    public final int removeStrokes(List<? extends Stroke> strokes) throws MlKitException {
        Preconditions.checkNotNull(strokes);
        synchronized (this) {
            if (!hasPendingChanges) {
                latestVersion++;
            }

            hasPendingChanges = true;
        }
        // Mirrors addStrokes: same version rule and asynchronous native edit, followed by a
        // scheduling attempt.
        zzanc nativeStrokes = zzanc.zzm(strokes);
        SegmentationManagerJni segmentationManagerJni = nativeManager.get();
        Preconditions.checkState(segmentationManagerJni != null, "Native Segmentation Manager is not set");
        segmentationManagerJni.callAfterLoad(this.executor, new zzg(segmentationManagerJni, nativeStrokes), this.cancellationSource.getToken());
        scheduleNextRun();
        synchronized (this) {
            return this.latestVersion;
        }
    }

    @Override
    public final void unregisterGroupChangeListener(GroupChangeListener listener) {
        Preconditions.checkNotNull(listener);
        SegmentationManagerJni nativeManager = this.nativeManager.get();
        Preconditions.checkState(nativeManager != null, "Native Segmentation Manager is not set");
        nativeManager.unregisterGroupChangeListener(listener);
    }

    @Override
    public final void unregisterSegmentationCompletionListener(SegmentationCompletionListener listener) {
        Preconditions.checkNotNull(listener);
        Preconditions.checkState(nativeManager.get() != null, "Native Segmentation Manager is not set");
        Preconditions.checkNotNull(listener);
        Set<SegmentationCompletionListener> set = completionListeners;
        synchronized (set) {
            set.remove(listener);
        }
    }

    /**
     * nativeStrokes may be null and is then passed through as null. The zze(this) step runs on the
     * executor only after the zzd task succeeds.
     */
    public final Task initialize(final byte[] modelAsset, List nativeStrokes) {
        if (Log.isLoggable(TAG, 4)) {
            Log.i(TAG, "init()");
        }
        zzanc<NativeStrokeImpl> nativeStrokesAsArray = nativeStrokes == null ? null : zzanc.zzm(nativeStrokes);
        SegmentationManagerJni segmentationManagerJni = nativeManager.get();
        Preconditions.checkState(segmentationManagerJni != null, "Native Segmentation Manager is not set");
        return segmentationManagerJni.callAfterLoad(executor, new zzd(segmentationManagerJni, modelAsset, nativeStrokesAsArray), cancellationSource.getToken())
                .onSuccessTask(executor, new zze(this));

    }
}
