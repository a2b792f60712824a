/*
 * Cancels a task at most once. cancel() sets the cancel flag under this object's lock and
 * snapshots handlers. It then runs the callbacks outside the lock, keeping running true meanwhile
 * so code synchronized on this object can wait for them to finish.
 */
package unnamed;

public final class CancellableTask {
    public v51 handlers;
    public boolean cancel;
    public boolean running;

    public final void cancel() {
        v51 h;
        // Only the first call gets past this check; later calls return at once without waiting for
        // the first to finish.
        synchronized (this) {
            if (this.cancel) {
                return;
            } else {
                this.cancel = true;
            }
            this.running = true;
            h = this.handlers;
        }
        if (h != null) {
            try {
                Runnable onCancel = (Runnable) h.u;
                rx6 task = (rx6) h.v;
                Runnable onDone = (Runnable) h.w;
                if (onCancel == null) {
                    task.cancel();
                    onDone.run();
                } else {
                    onCancel.run();
                }
            } catch (Throwable e) {
                // Clears running and wakes waiters before rethrowing, so a failing callback does
                // not leave them blocked.
                synchronized (this) {
                    this.running = false;
                    notifyAll();
                }
                throw e;
            }
        }
        synchronized (this) {
            this.running = false;
            notifyAll();
        }
    }
}
