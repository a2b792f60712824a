/*
 * Couples a future handed to the tb8 superclass with a separate ScheduledFuture: cancellation runs
 * through the superclass first, while delay and ordering queries are answered only by the
 * scheduled future.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends tb8 implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ForwardingScheduledFuture(f98 future, ScheduledFuture scheduledFuture) {
        super(future);
        this.delegate = scheduledFuture;
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean z) {
        boolean cancel = super.cancel(z);
        // The scheduled future is cancelled only when the superclass cancel succeeded, and the
        // superclass result is returned either way.
        if (cancel) {
            this.delegate.cancel(z);
        }
        return cancel;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
