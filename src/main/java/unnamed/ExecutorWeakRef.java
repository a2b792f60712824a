/*
 * Bundles a scheduler, an executor and a weakly held result callback; the callback can be garbage
 * collected, so its reference may yield null.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class ExecutorWeakRef {
    public final TaskScheduler scheduler;
    public final Executor executor;
    public final WeakReference callbackRef;

    public ExecutorWeakRef(TaskScheduler scheduler, ResultCallback callback, Executor executor) {
        this.scheduler = scheduler;
        this.callbackRef = new WeakReference<>(callback);
        this.executor = executor;
    }
}
