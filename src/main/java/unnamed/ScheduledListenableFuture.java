/*
 * Future that takes its result and cancellation from a wrapped listenable future, while delay and
 * ordering come from the underlying ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledListenableFuture extends DelegatingFuture implements ScheduledFuture {
    public final ScheduledFuture scheduledFuture;

    public ScheduledListenableFuture(ObservableFuture listenableFuture, ScheduledFuture scheduledFuture) {
        super(listenableFuture);
        this.scheduledFuture = scheduledFuture;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // The scheduled task is cancelled only if cancelling the wrapped future succeeded, with
        // the same interrupt flag.
        if (cancelled) {
            this.scheduledFuture.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public int compareTo(Object o) {
        // Ordering is by delay; the argument must be a Delayed or this throws ClassCastException.
        return this.scheduledFuture.compareTo((Delayed) o);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return this.scheduledFuture.getDelay(unit);
    }
}
