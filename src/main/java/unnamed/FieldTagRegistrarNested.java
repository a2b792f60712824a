/*
 * Behaves like the three-level registrar, but its class initializer adds one more FieldTag layer,
 * wrapping an innermost value of 1 with indexes 2, 3 and 4.
 */
package unnamed;

public final class FieldTagRegistrarNested implements ObjectPairHandler {
    public static final FieldTagRegistrarNested INSTANCE = new FieldTagRegistrarNested();

    @Override
    public final void rejectArguments(Object factory, Object arguments) {
        // Always throws, so callers never get a normal return.
        throw ArgumentErrors.forArgument(factory);
    }

    // Nests field tags 1 to 4.
    static {
        WireSizes.build(WireSizes.annotate(FieldTag.class, WireSizes.withIndex(WireSizes.annotate(FieldTag.class, WireSizes.withIndex(WireSizes.annotate(FieldTag.class, WireSizes.withIndex(WireSizes.annotate(FieldTag.class, new FieldTagValue(1)), 2)), 3)), 4)));
    }
}
