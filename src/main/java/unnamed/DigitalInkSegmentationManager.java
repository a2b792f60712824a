/*
 * Wraps a native digital ink segmentation manager: initialize loads it with context bytes and
 * optional recognition contexts on the given executor, and close detaches it once and queues its
 * native teardown. The native handle is held in an AtomicReference so that initialize can tell
 * whether close has already run.
 */
package unnamed;

import android.util.Log;

import com.google.mlkit.vision.digitalink.segmentation.internal.SegmentationManagerJni;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class DigitalInkSegmentationManager extends SegmentationManagerBase {
    public final AtomicReference jniManager;
    public final Executor executor;
    public final HashSet pendingRequests = new HashSet<>();
    /**
     * When true, scheduleSegmentationRun returns right after logging.
     */
    public volatile boolean segmentationInProgress;
    public final SegmentationOptions strategy;
    public final DeviceIdFile pendingTasks;

    public DigitalInkSegmentationManager(SegmentationManagerJni segmentationManagerJni, SegmentationOptions strategy, Executor executor2, DigitalInkSegmenter digitalInkSegmenter) {
        Preconditions.checkNotNull(strategy);
        Preconditions.checkNotNull(digitalInkSegmenter);
        this.jniManager = new AtomicReference(segmentationManagerJni);
        this.strategy = strategy;
        this.executor = executor2;
        this.pendingTasks = new DeviceIdFile(11);
    }

    public final AsyncResult initialize(byte[] contextBytes, ImmutableList recognitionContexts) {
        // Level 4 is Log.INFO, so the init message appears only when INFO is loggable for this
        // tag.
        if (Log.isLoggable("DISegmentationManager", 4)) {
            Log.i("DISegmentationManager", "init()");
        }
        ImmutableList immutableList = recognitionContexts == null ? null : ImmutableList.copyOf(recognitionContexts);
        SegmentationManagerJni segmentationManagerJni = (SegmentationManagerJni) jniManager.get();
        // Fails once close has cleared the reference.
        Preconditions.checkState("Native Segmentation Manager is not set", segmentationManagerJni != null);
        JniCallable initCall = new JniCallable(segmentationManagerJni, contextBytes, immutableList, 4);
        // The native call runs after loading, on executor, with the queue of pendingTasks; its
        // result then passes through a ManagerCallback bound to this manager.
        return segmentationManagerJni.callAfterLoad(executor, initCall, (MultiTypeHolder) pendingTasks.queue).continueWith(executor, new ManagerCallback(14, this));
    }

    public final void scheduleSegmentationRun() {
        if (segmentationInProgress) {
            Log.i("DISegmentationManager", "Not scheduling another segmentation run as there is one in progress");
            return;
        }
        SegmentationStrategy runStrategy = ((SegmentationOptionsImpl) strategy).runStrategy;
        Log.i("DISegmentationManager", "Not scheduling another segmentation run due to ON_DEMAND strategy");
    }

    @Override
    @LifecycleCallback(LifecycleEvent.ON_DESTROY)
    public void close() {
        this.pendingTasks.shutdown();
        // getAndSet makes a second close see null and skip teardown, and makes any later
        // initialize call fail its state check.
        SegmentationManagerJni segmentationManagerJni = (SegmentationManagerJni) jniManager.getAndSet(null);
        if (segmentationManagerJni != null) {
            Preconditions.checkCondition(segmentationManagerJni.refCount.get() > 0);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // Teardown is queued on the native manager's own task queue and runs on executor;
            // close returns without waiting for it.
            segmentationManagerJni.taskQueue.submit(new TaskRunnable3(15, segmentationManagerJni, taskCompletionSource), executor);
        }
    }
}
