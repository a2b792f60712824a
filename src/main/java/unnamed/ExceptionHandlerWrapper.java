/*
 * Context element stored under the ContextKey passed to its constructor, which also serves as the
 * ExceptionHandler for a context; its kind byte is fixed at construction.
 */
package unnamed;

public final class ExceptionHandlerWrapper extends ContextElementBase implements ExceptionHandler {
    /**
     * Selects the handling variant; it cannot change after construction.
     */
    public final byte kind;

    public ExceptionHandlerWrapper(ContextKey key, byte kind) {
        super(key);
        this.kind = kind;
    }

    private final void reportException(ExecutionContext context, Throwable exception) {
    }

    private final void reportExceptionQuietly(ExecutionContext context, Throwable exception) {
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        byte kind = this.kind;
    }
}
