/*
 * Handler that throws an error built from its first argument on every call. Loading the class
 * registers a nested chain of five Marker type bindings.
 */
package unnamed;

public final class UnsupportedTypeAdapter implements Handler4 {
    public static final UnsupportedTypeAdapter INSTANCE = new UnsupportedTypeAdapter();

    static {
        // Runs once at class initialization. TypeChecker(1) is bound to Marker and then wrapped
        // with withLevel 2 through 5, with Marker bound again after each level.
        Registry.register(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, Registry.withLevel(HashCombinerKt.bindType(Marker.class, new TypeChecker(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and every call throws.
        throw Errors.create(obj);
    }
}
