/*
 * Six callbacks for progress, start, completion, timeout, cancel and stop events.
 */
package unnamed;

public interface WorkerCallback {
    void onProgress(long id, AssertionFailure assertionFailure);

    void onStart();

    void onComplete();

    void onTimeout(long id);

    void onCancel();

    void onStop();
}
