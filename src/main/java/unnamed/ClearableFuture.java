/*
 * Future whose tryClaimWaiters completes it only when its state swaps atomically from null to the
 * sentinel, returning whether that swap happened.
 */
package unnamed;

public final class ClearableFuture extends SettableFutureBase {

    public final boolean tryClaimWaiters() {
        if (STATE_UPDATER.compareAndSetValue(this, null, SENTINEL)) {
            complete(this);
            return true;
        }
        return false;
    }
}
