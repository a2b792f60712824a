/*
 * Rethrows each error it receives through Errors.wrap, so handleError never returns normally. When
 * the class loads, its single shared instance is created and a combination built with index 2 is
 * registered.
 */
package unnamed;

public final class ThrowingFailureHandler implements ErrorHandler {
    public static final ThrowingFailureHandler INSTANCE;

    static {
        INSTANCE = new ThrowingFailureHandler();
        Registry.register(HashCombinerKt.combine(Marker.class, Registry.withIndex(HashCombinerKt.combine(Marker.class, new TypeChecker(1)), 2)));
    }

    @Override  // unnamed.ErrorHandler
    public final void handleError(Object error, Object metadata) {
        throw Errors.wrap(error);
    }
}
