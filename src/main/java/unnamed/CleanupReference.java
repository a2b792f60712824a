/*
 * A phantom reference that carries an executor and a cleanup task, so code that drains the
 * reference queue after the referent is collected has both at hand.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.Executor;

public final class CleanupReference extends PhantomReference {
    public final Executor executor;
    public final CleanupTask task;

    public CleanupReference(Object obj, ReferenceQueue referenceQueue, Executor executor, CleanupTask task) {
        super(obj, referenceQueue);
        this.executor = executor;
        this.task = task;
    }
}
