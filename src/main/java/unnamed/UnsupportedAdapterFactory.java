/*
 * Handler that rejects every input by throwing an error built from its first argument. Loading the
 * class registers one nested chain of six Marker type bindings.
 */
package unnamed;

public final class UnsupportedAdapterFactory implements Handler4 {
    public static final UnsupportedAdapterFactory INSTANCE = new UnsupportedAdapterFactory();

    static {
        // Runs once at class initialization. Starting from TypeChecker(1), it binds Marker and
        // then wraps the result with withLevel 2, 3, 4, 5 and 6, binding Marker again after each
        // level.
        Registry.register(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, new TypeChecker(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and this method never returns normally.
        throw Errors.create(obj);
    }
}
