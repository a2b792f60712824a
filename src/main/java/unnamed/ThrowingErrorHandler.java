/*
 * An error handler that never returns normally: it rethrows each error after passing it through
 * Errors.wrap. One shared instance is created when the class loads, and at the same time a nested
 * combination built with indices 2, 3 and 4 is registered.
 */
package unnamed;

public final class ThrowingErrorHandler implements ErrorHandler {
    public static final ThrowingErrorHandler INSTANCE;

    static {
        INSTANCE = new ThrowingErrorHandler();
        Registry.register(HashCombinerKt.combine(Marker.class, Registry.withIndex(HashCombinerKt.combine(Marker.class, Registry.withIndex(HashCombinerKt.combine(Marker.class, Registry.withIndex(HashCombinerKt.combine(Marker.class, new TypeChecker(1)), 2)), 3)), 4)));
    }

    @Override  // unnamed.ErrorHandler
    public final void handleError(Object error, Object metadata) {
        throw Errors.wrap(error);
    }
}
