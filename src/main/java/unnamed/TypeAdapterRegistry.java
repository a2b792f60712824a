/*
 * Singleton Handler4 whose handle always throws the error built by Errors.unsupported for the
 * target. Its static initializer, which runs after INSTANCE is created, registers one chain with
 * Registry. The chain is eight nested HashCombinerKt.entry calls keyed by Marker.class, built
 * outward from TypeChecker(1) with withOrder values 2 through 8 between them.
 */
package unnamed;

public final class TypeAdapterRegistry implements Handler4 {
    public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

    @Override
    public final void handle(Object target, Object value) {
        throw Errors.unsupported(target);
    }

    static {
        Registry.register(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, Registry.withOrder(HashCombinerKt.entry(Marker.class, new TypeChecker(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
