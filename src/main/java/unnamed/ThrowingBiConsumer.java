/*
 * Singleton BiHandler whose handle always throws the error built from its first argument; loading
 * the class registers a KeyType parser.
 */
package unnamed;

public final class ThrowingBiConsumer implements BiHandler {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        WireSizes.register(WireSizes.entry(KeyType.class, new TypeParser(1)));
    }

    @Override // unnamed.BiHandler
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.unexpected(obj);
    }
}
