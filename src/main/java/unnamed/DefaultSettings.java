/*
 * Holds one default wrapper built around ExceptionHandlers.DEFAULT.
 */
package unnamed;

public final class DefaultSettings {
    public static final ExceptionHandlerWrapper DEFAULT;

    static {
        DEFAULT = new ExceptionHandlerWrapper(ExceptionHandlers.DEFAULT, (byte) 0);
    }
}
