/*
 * Keeps Consumer and Runnable listeners as keys of two concurrent maps. release tears them all
 * down and resets the host, which must be a NodePoseTracker, to no pending update and its default
 * executor.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class ListenerRegistry2 extends RegistryBase {
    public final ConcurrentHashMap consumers = new ConcurrentHashMap();
    public final ConcurrentHashMap runnables = new ConcurrentHashMap();

    public ListenerRegistry2(Host host, Scheduler scheduler) {
        super(host, scheduler);
    }

    @Override // unnamed.RegistryBase
    public final void release() {
        // Without a host, release returns early and super.release is never reached.
        if (this.host == null) {
            return;
        }
        for (Consumer listener : (Iterable<Consumer>) this.consumers.keySet()) {
            checkState();
            DispatchAction action = new DispatchAction(3, this);
            this.consumers.computeIfPresent(listener, new ActionFunction(1, action));
        }
        // Removing entries while iterating a ConcurrentHashMap key set is allowed, because its
        // iterators are weakly consistent and do not throw ConcurrentModificationException.
        for (Runnable listener2 : (Iterable<Runnable>) this.runnables.keySet()) {
            checkState();
            this.runnables.remove(listener2);
            if (this.runnables.isEmpty()) {
                NodePoseTracker tracker = (NodePoseTracker) getHost();
                tracker.pendingUpdate = null;
                tracker.executor = tracker.defaultExecutor;
            }
        }
        this.consumers.clear();
        this.runnables.clear();
        NodePoseTracker tracker2 = (NodePoseTracker) getHost();
        tracker2.pendingUpdate = null;
        tracker2.executor = tracker2.defaultExecutor;
        super.release();
    }
}
