/*
 * Wraps a ScheduledExecutorService so that each scheduling call returns a
 * ScheduledListenableFuture pairing a wrapper task with the delegate's own ScheduledFuture.
 * Periodic submissions wrap the Runnable in a PeriodicTask. One-shot submissions wrap a Callable,
 * or a Runnable turned into one, in a CallableTask. The wrapper task is built first and that same
 * object is given to the delegate, so the returned future tracks exactly what runs. Plain
 * execution is inherited from ForwardingExecutor, which gets the same delegate.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends ForwardingExecutor implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override
    public void close() {
        // Shuts down, then blocks until termination by waiting in one-day slices. The first
        // interrupt triggers shutdownNow and later ones are only recorded. The thread's interrupt
        // flag is set again before returning.
        if ((Object) this == ForkJoinPool.commonPool() || isTerminated()) {
            return;
        }
        shutdown();
        boolean terminated = false;
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                }
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        PeriodicTask periodicTask = new PeriodicTask(runnable);
        return new ScheduledListenableFuture(periodicTask, this.delegate.scheduleWithFixedDelay(periodicTask, initialDelay, delay, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        PeriodicTask periodicTask = new PeriodicTask(runnable);
        return new ScheduledListenableFuture(periodicTask, this.delegate.scheduleAtFixedRate(periodicTask, initialDelay, period, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        CallableTask callableTask = new CallableTask(callable);
        return new ScheduledListenableFuture(callableTask, this.delegate.schedule(callableTask, delay, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // Executors.callable adapts the Runnable so that the future completes with null.
        CallableTask callableTask = new CallableTask(Executors.callable(runnable, null));
        return new ScheduledListenableFuture(callableTask, this.delegate.schedule(callableTask, delay, timeUnit));
    }
}
