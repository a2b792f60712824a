/*
 * Implements the future's swap and compare-and-set primitives by locking on the future object
 * itself, so state, value and waiter updates share one monitor per future. Waiter links and
 * threads are written without a lock.
 */
package unnamed;

public final class ReferenceUpdater extends FutureAtomics {
    
    @Override
    public final ListenerNode swapListeners(final FutureListenerState future) {
        // Installs the tombstone and returns what was there before. Once the tombstone is in
        // place, later calls leave it alone and return the tombstone itself, so only the first
        // caller receives the real listener list.
        final ListenerNode tombstone = ListenerNode.TOMBSTONE;
        ListenerNode state;
        synchronized (future) {
            state = future.state;
            if (state != tombstone) {
                future.state = tombstone;
            }
        }
        return state;
    }
    
    @Override
    public final WaiterNode swapWaiters(final FutureListenerState future) {
        // Makes the same one-shot exchange for the waiter list: the first caller gets the live
        // chain, and every later caller gets WaiterNode.TOMBSTONE.
        final WaiterNode tombstone = WaiterNode.TOMBSTONE;
        WaiterNode waiters;
        synchronized (future) {
            waiters = future.waiters;
            if (waiters != tombstone) {
                future.waiters = tombstone;
            }
        }
        return waiters;
    }
    
    @Override
    public final void putNext(final WaiterNode waiter, final WaiterNode next) {
        waiter.next = next;
    }
    
    @Override
    public final void putThread(final WaiterNode waiter, final Thread thread) {
        waiter.thread = thread;
    }
    
    @Override
    public final boolean casListeners(final FutureListenerState future, final ListenerNode expect, final ListenerNode state) {
        synchronized (future) {
            // Compares by reference, not equals, so expect must be the exact object stored; a
            // false return leaves the field unchanged.
            if (future.state != expect) {
                return false;
            }
            future.state = state;
        }
        return true;
    }
    
    @Override
    public final boolean casValue(final FutureValueState future, final Object expect, final Object value) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = value;
        }
        return true;
    }
    
    @Override
    public final boolean casWaiters(final FutureValueState future, final WaiterNode expect, final WaiterNode waiters) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = waiters;
        }
        return true;
    }
}
