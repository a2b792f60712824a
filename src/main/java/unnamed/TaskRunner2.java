/*
 * Runnable that multiplexes several small jobs on a mode byte fixed at construction, each casting
 * the shared target to the type that job needs: running a scheduled job, reporting billing
 * disconnection, failing a billing request, resolving a time-limited future when its timer fires,
 * and calling a cancel listener. The no-argument constructor selects the timeout job with no
 * target yet, so target must be assigned before it runs or the run does nothing.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class TaskRunner2 implements Runnable {
    public final byte mode;
    public Object target;

    public TaskRunner2(){
        mode = 3;
    }

    public TaskRunner2(Object t,byte m){
        mode = m;
        target = t;
    }

    @Override
    public final void run() {
        byte m = mode;
        switch(m){
            case 0: ((ScheduledJob)target).runJob(); return;
            case 1: {
                ConnectionHolder holder = (ConnectionHolder)target;
                // Any Throwable from the listener is logged and swallowed so it does not escape
                // run().
                try {
                    ((BillingConnection)holder.client).stateListener.onBillingServiceDisconnected();
                } catch(Throwable error) {
                    BillingLogger.warn("BillingClient", "Exception calling onBillingServiceDisconnected.", error);
                }
                return;
            }
            case 2: {
                BillingCallbackTask task = (BillingCallbackTask)target;
                BillingConnection connection = task.connection;
                // Resets the connection state to 0, reports code 24 with the error outcome for the
                // request data, then completes the task with that same outcome.
                connection.setState(0);
                BillingOutcome outcome = BillingOutcomes.ERROR_OUTCOME;
                connection.reportResult(24, task.requestData, outcome);
                task.complete(outcome);
                return;
            }
            case 3: {
                TimeLimitedFuture future = (TimeLimitedFuture)target;
                if (future != null) {
                    ObservableFuture delegate = future.delegate;
                    if (delegate != null) {
                        // Clearing target before any work makes a repeated run a no-op, since the
                        // cast then yields null.
                        target = null;
                        // When the delegate has already finished, its outcome is copied into the
                        // future rather than a timeout failure.
                        if (delegate.isDone()) {
                          Object result = future.result;
                          if (result == null) {
                                if (delegate.isDone()) {
                                    Object doneValue = TimeLimitedFuture.getDoneValue(delegate);
                                    FutureAtomics helper = FutureAtomics.HELPER;
                                    // The compare-and-set succeeds only while the future has no
                                    // result, so an earlier result is never overwritten and finish
                                    // runs only on success.
                                    if (helper.compareAndSetResult(future, null, doneValue)) {
                                        TimeLimitedFuture.finish(future);
                                    }
                                    return;
                                }

                                PendingDelegate pending = new PendingDelegate(future, delegate);
                                FutureAtomics helper = FutureAtomics.HELPER;
                                if (helper.compareAndSetResult(future, null, pending)) {
                                    try {
                                        delegate.addListener(pending, DirectRunner.INSTANCE);
                                    } catch (Throwable error) {
                                        FailureResult failure;
                                        try {
                                            failure = new FailureResult(error);
                                        } catch (Error | Exception unused) {
                                            failure = FailureResult.FALLBACK;
                                        }
                                        helper.compareAndSetResult(future, pending, failure);
                                    }
                                    return;
                                }

                                result = future.result;
                          }

                          // If the future was already cancelled, the cancellation is passed on to
                          // the delegate with the same interrupt flag.
                          if (result instanceof CancelledResult) {
                                delegate.cancel(((CancelledResult)result).interrupted);
                          }
                        }
                        else {
                            try {
                                Delayed timeoutHandle = future.timeoutHandle;
                                // The handle is taken and cleared so it is read once.
                                future.timeoutHandle = null;
                                String message = "Timed out";
                                String fullMessage;

                                try {
                                    if (timeoutHandle != null) {
                                        // getDelay is negative once the scheduled time has passed,
                                        // and its magnitude is how late this run is. Example: -25
                                        // gives 25 > 10, so the message becomes 'Timed out
                                        // (timeout delayed by 25 ms after scheduled time)'; 10 ms
                                        // or less keeps plain 'Timed out'.
                                        long overdue = Math.abs(timeoutHandle.getDelay(TimeUnit.MILLISECONDS));
                                        if(overdue > 10L){
                                            StringBuilder builder = new StringBuilder();
                                            builder.append("Timed out (timeout delayed by ");
                                            builder.append(overdue);
                                            builder.append(" ms after scheduled time)");
                                            message = builder.toString();
                                        }
                                    }

                                    StringBuilder builder = new StringBuilder();
                                    builder.append(message);
                                    builder.append(": ");
                                    // delegate.toString() may throw; the catch below still fails
                                    // the future with the shorter message before rethrowing.
                                    builder.append(delegate.toString());
                                    fullMessage = builder.toString();
                                }
                                catch(Throwable error){
                                    TimeoutExceededException timeoutError = new TimeoutExceededException(message);
                                    FailureResult failure = new FailureResult(timeoutError);
                                    if (FutureAtomics.HELPER.compareAndSetResult(future, null, failure)) {
                                        TimeLimitedFuture.finish(future);
                                    }
                                    throw error;
                                }

                                TimeoutExceededException timeoutError = new TimeoutExceededException(fullMessage);
                                FailureResult failure = new FailureResult(timeoutError);
                                // Sets the timeout failure only when no result is present yet.
                                if (FutureAtomics.HELPER.compareAndSetResult(future, null, failure)) {
                                    TimeLimitedFuture.finish(future);
                                }
                            }
                            finally {
                                // The delegate is cancelled with interruption whether or not the
                                // message was built or the result set.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                CancelListenerHolder holder = (CancelListenerHolder)target;
                // The listener is read and called under the holder's lock; a null listener is
                // skipped.
                synchronized(holder.lock) {
                    CancelCallback listener = (CancelCallback)holder.listener;
                    if(listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            }
        }
    }    
}
