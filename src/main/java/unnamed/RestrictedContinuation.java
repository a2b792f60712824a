/*
 * Continuation base that accepts only a parent whose context is the EmptyContext instance,
 * compared by identity, and always reports that empty context itself.
 */
package unnamed;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(final SuspendContinuation continuation) {
        super(continuation);
        if (continuation != null) {
            final ExecutionContext context = continuation.getContext();
            final EmptyContext empty = EmptyContext.INSTANCE;
            if (context != empty) {
                CoroutineErrors.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
                // Reached only if fail returns; throw null raises NullPointerException.
                throw null;
            }
        }
    }

    @Override
    public ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
