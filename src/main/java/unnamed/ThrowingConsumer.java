/*
 * Pair consumer with one shared instance whose accept always throws the exception that
 * Failures.unsupported builds from its first argument.
 */
package unnamed;

public final class ThrowingConsumer implements PairConsumer {
    public static final ThrowingConsumer INSTANCE;
    static {
        INSTANCE = new ThrowingConsumer();
        // Runs once at class load; the combined value handed to finish is not kept.
        WireSizes.finish(WireSizes.combine(FieldMarker.class, WireSizes.withValue(
                WireSizes.combine(FieldMarker.class, WireSizes.withValue(
                        WireSizes.combine(FieldMarker.class, new FieldMarkerImpl(1)), 2)),
                3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Failures.unsupported(first);
    }
}
