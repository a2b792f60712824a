/*
 * Ties a coroutine context to a lifecycle. The context is passed to dd9.d at once if the lifecycle
 * is already DESTROYED at construction. It is also passed on any state change where the state
 * compares at or below DESTROYED, after lifecycle.b is called with this observer.
 */
package unnamed;

public final class LifecycleScope implements jq3, g41 {
    public final bq3 lifecycle;
    public final w31 coroutineContext;

    public LifecycleScope(bq3 lifecycle, w31 coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // The lifecycle must actually be a qq3, or this cast throws ClassCastException during
        // construction.
        if (((qq3) lifecycle).d == zp3.DESTROYED) {
            dd9.d(coroutineContext, null);
        }
    }

    @Override
    public final w31 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onStateChanged(oq3 source, yp3 event) {
        bq3 lifecycle = this.lifecycle;
        if (((qq3) lifecycle).d.compareTo(zp3.DESTROYED) <= 0) {
            lifecycle.b(this);
            dd9.d(this.coroutineContext, null);
        }
    }
}
