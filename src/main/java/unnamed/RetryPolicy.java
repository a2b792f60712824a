/*
 * Two predicates classify a thrown exception or a returned call result as retryable.
 */
package unnamed;

public interface RetryPolicy {
    boolean isRetryableError(Exception exception);

    boolean isRetryableResponse(CallResult result);
}
