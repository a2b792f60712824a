/*
 * Runnable whose run does nothing, but which can have an owner thread recorded through its
 * synchronizer base and prints as its delegate task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnableRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final BlockingTask delegate;

    public OwnableRunnable(BlockingTask delegate) {
        this.delegate = delegate;
    }

    public static void setOwnerThread(OwnableRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public void run() {}

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
