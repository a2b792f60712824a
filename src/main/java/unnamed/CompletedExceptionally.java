/*
 * Wraps a failure cause with a handled flag, kept as a volatile int of 1 or 0, whose field offset
 * is resolved once at class load for atomic updates.
 */
package unnamed;

public class CompletedExceptionally {
    public final Throwable cause;
    private volatile int _handled$volatile;
    // Offset of the handled flag, used for atomic updates.
    public static final long HANDLED_OFFSET;

    static {
        try {
            // If this field lookup fails, class initialization fails with the original exception.
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
        }
        catch (final Throwable ex) {
            throw rethrow(ex);
        }
    }

    public CompletedExceptionally(final Throwable cause, final boolean handled) {
        super();
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
        sb.append('[');
        sb.append(this.cause);
        sb.append(']');
        return sb.toString();
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause at the call
     * site; the declared return is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
