/*
 * Wraps a chain of TaskQueueCore segments behind one atomically swapped reference, starting with a
 * core built with capacity 8. Adding, removing and closing each read the current core and try the
 * operation there. When the core signals it can no longer serve the call, the caller builds its
 * successor with next(), installs it by compare-and-set and retries against whatever core is
 * current. Several threads may try to advance the same core at once, and only one swap succeeds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentTaskQueue {
    /**
     * Gives compare-and-set access to _cur$volatile, the only shared state this class holds.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ConcurrentTaskQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new TaskQueueCore(8, false);

    public final boolean addTask(Runnable runnable) {
        while (true) {
            TaskQueueCore taskQueueCore = (TaskQueueCore) CUR_UPDATER.get(this);
            int result = taskQueueCore.add(runnable);
            if (result == 0) {
                return true;
            }
            // Result 0 means stored, 1 means this core must be replaced first, and 2 makes the add
            // fail; any other value just retries.
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                // Replace the current core with its successor and retry.
                TaskQueueCore next = taskQueueCore.next();
                // Keep trying while the field still holds the old core; once another thread has
                // moved it on, stop and reread the current core.
                while (!CUR_UPDATER.compareAndSet(this, taskQueueCore, next)) {
                    if (CUR_UPDATER.get(this) != taskQueueCore) {
                        break;
                    }
                }
            }
        }
    }

    public final void close() {
        while (true) {
            TaskQueueCore taskQueueCore = (TaskQueueCore) CUR_UPDATER.get(this);
            if (taskQueueCore.close()) {
                return;
            }
            TaskQueueCore next = taskQueueCore.next();
            while (!CUR_UPDATER.compareAndSet(this, taskQueueCore, next)) {
                if (CUR_UPDATER.get(this) != taskQueueCore) {
                    break;
                }
            }
        }
    }

    public final int size() {
        TaskQueueCore taskQueueCore = (TaskQueueCore) CUR_UPDATER.get(this);
        taskQueueCore.getClass();
        // Example: an upper index of 2 and a lower index of 1073741822 give 2 - 1073741822, which
        // masked to 30 bits is 4, so wraparound still counts correctly.
        long j = TaskQueueCore.STATE_UPDATER.get(taskQueueCore);
        // The state packs two 30-bit indices; their difference is the element count.
        return ((int) ((j & 1152921503533105152L) >> 30) - (int) (j & 1073741823L)) & 1073741823;
    }

    public final Object removeTask() {
        while (true) {
            TaskQueueCore taskQueueCore = (TaskQueueCore) CUR_UPDATER.get(this);
            Object d = taskQueueCore.removeFirst();
            if (d != TaskQueueCore.FROZEN) {
                return d;
            }
            TaskQueueCore next = taskQueueCore.next();
            while (!CUR_UPDATER.compareAndSet(this, taskQueueCore, next)) {
                if (CUR_UPDATER.get(this) != taskQueueCore) {
                    break;
                }
            }
        }
    }
}
