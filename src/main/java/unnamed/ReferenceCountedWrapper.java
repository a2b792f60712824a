/*
 * Resource wrapper that forwards reads to the wrapped resource and can hold off releasing it while
 * locked. recycle marks a release as pending every time, but it recycles the wrapped resource and
 * returns this wrapper to the shared pool only when the wrapper is not locked. unlock then
 * completes any release that was requested in the meantime.
 */
package unnamed;

public final class ReferenceCountedWrapper implements Resource, Poolable {
    public boolean locked;
    public boolean pendingRelease;
    public Resource wrapped;
    public final StateVerifier stateLock = new StateVerifier();
    public static final ObjectPool pool = ObjectPools.threadSafe(20, new PoolObjectFactory(21));

    @Override
    public final Object get() {
        return this.wrapped.get();
    }

    @Override
    public final Class getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public final StateVerifier getVerifier() {
        return this.stateLock;
    }

    @Override
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.stateLock.throwIfRecycled();
        this.pendingRelease = true;
        if(this.locked) {
            return;
        }

        this.wrapped.recycle();
        // Dropping the reference before pooling keeps a reused wrapper from reaching the old
        // resource.
        this.wrapped = null;
        pool.release(this);
    }

    public final synchronized void unlock() {
        this.stateLock.throwIfRecycled();
        if(!this.locked) {
            throw new IllegalStateException("Already unlocked");
        }

        this.locked = false;
        // The recycle call runs within the same lock, since both methods synchronize on this
        // wrapper and the lock is reentrant.
        if(this.pendingRelease) {
            this.recycle();
        }
    }
}
