/*
 * Singleton handler that rejects any argument pair by throwing the error ArgumentErrors builds for
 * the factory. Its class initializer builds a nested FieldTag annotation through WireSizes.
 */
package unnamed;

public final class FieldTagRegistrar implements ObjectPairHandler {
    public static final FieldTagRegistrar INSTANCE = new FieldTagRegistrar();

    @Override
    public final void rejectArguments(Object factory, Object arguments) {
        // The arguments object is ignored, and only the factory shapes the error.
        throw ArgumentErrors.forArgument(factory);
    }

    // Nests field tags 1 to 3.
    static {
        WireSizes.build(WireSizes.annotate(FieldTag.class, WireSizes.withIndex(WireSizes.annotate(FieldTag.class, WireSizes.withIndex(WireSizes.annotate(FieldTag.class, new FieldTagValue(1)), 2)), 3)));
    }
}
