/*
 * Task adapter that runs either a ValueSupplier or a Callable, chosen by kind, and passes the
 * outcome to a CombinedResult. runTask produces the value, then setResult or setFailure clears the
 * result's runningTask and completes, fails or cancels it. Because completer and future are the
 * same object, both paths act on one result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class ExecutorFutureTask extends FutureTaskBase {
    public final byte kind;
    public final CombinedResult completer;
    public final CombinedResult future;
    public final Executor executor;
    public final Object task;

    public ExecutorFutureTask(CombinedResult result, Object task, Executor executor, byte kind) {
        super((byte) 1);
        this.kind = kind;
        this.completer = result;
        this.future = result;
        // Throws NullPointerException here for a null executor, before any field is set from it.
        executor.getClass();
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final boolean isFutureDone() {
        return this.future.isDone();
    }

    @Override
    public final Object runTask() throws TaskException {
        try {
            byte kind = this.kind;
            Object task = this.task;
            // Kind 0 casts the task to ValueSupplier; every other kind casts it to Callable.
            switch (kind) {
                case 0:
                    return ((ValueSupplier) task).supply();
                default:
                    return ((Callable) task).call();
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, without wrapping them, through the generic
            // cast in sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String describeTask() {
        byte kind = this.kind;
        Object task = this.task;
        switch (kind) {
            case 0:
                return ((ValueSupplier) task).toString();
            default:
                return ((Callable) task).toString();
        }
    }

    @Override
    public final void setResult(Object obj) {
        // Clears the running task before completing, so the result no longer points at this task.
        this.future.runningTask = null;
        byte kind = this.kind;
        ResultHolder holder = this.completer;
        switch (kind) {
            case 0:
                // For kind 0 the value is itself a PendingValue, and the holder takes its outcome
                // from it rather than completing with it directly.
                holder.setFrom((PendingValue) obj);
                break;
            default:
                holder.complete(obj);
                break;
        }
    }

    @Override
    public final void setFailure(Throwable thrown) {
        CombinedResult result = this.future;
        result.runningTask = null;
        // An ExecutionException is unwrapped so the result fails with its cause. A cancellation
        // cancels the result with false, and any other throwable fails it as is.
        if (thrown instanceof ExecutionException) {
            result.failWith(((ExecutionException) thrown).getCause());
        } else if (thrown instanceof CancellationException) {
            result.cancel(false);
        } else {
            result.failWith(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
