/*
 * Ties a runnable to the host it was handed to. Disposing the handle asks that host's handler to
 * remove the runnable from its pending callbacks.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class RemovableCallback implements DisposableHandle {
    public final Runnable action;
    public final Host owner;

    public RemovableCallback(Host handler, Runnable runnable) {
        this.owner = handler;
        this.action = runnable;
    }

    @Override  // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.action);
    }
}
