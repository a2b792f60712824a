/*
 * A completion task that, when it is cancelled, passes the cancellation on to the job it wraps.
 */
package unnamed;

public final class CancelTask extends CompletionTask {
    public final CancellableJob job;

    public CancelTask(CancellableJob job) {
        super();
        this.job = job;
    }

    @Override
    public final void onCancel() {
        this.job.cancel();
    }
}
