/*
 * Throws IllegalArgumentException or IllegalStateException with the given message; the
 * Void-returning variants fit where a value is expected, yet none ever returns.
 */
package unnamed;

public abstract class ThrowHelpers {
    public static final Void throwIllegalArgumentAsVoid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void throwIllegalStateAsVoid(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
