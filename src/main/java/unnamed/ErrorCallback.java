/*
 * Extends CompletionListener with a hook that receives the failure's Throwable.
 */
package unnamed;

public interface ErrorCallback extends CompletionListener {
    void onError(Throwable th);
}
