/*
 * A message type built on GeneratedMessageLite. newMessage answers the runtime's numbered
 * requests: an initialization marker, schema info, a new instance, a builder, the shared default
 * instance, or a parser built on first use. The default instance is created and registered when
 * the class loads, so every request that returns it gets the same object.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite implements MessageLite {
    private static volatile MessageParser cachedParser;
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int bitField0;
    private ProtoSettings rawValue;
    private int count;

    @Override
    public final Object newMessage(int methodToInvoke, GeneratedMessageLite arg) {
        // Requests are numbered from 1. After subtracting one, indices 0, 2, 3, 4, 5 and 6 are
        // answered. Any other index, including 1, reaches throw null, which raises a
        // NullPointerException.
        int opIndex = methodToInvoke - 1;
        if (opIndex != 0) {
            if (opIndex != 2) {
                if (opIndex != 3) {
                    if (opIndex != 4) {
                        if (opIndex != 5) {
                            if (opIndex != 6) {
                                throw null;
                            }
                            MessageParser parser = cachedParser;
                            if (parser == null) {
                                // The volatile field lets the unlocked read see a fully built
                                // parser. The second read under the class lock stops two threads
                                // from each creating one.
                                synchronized (ConfigProto.class) {
                                    parser = cachedParser;
                                    if (parser == null) {
                                        parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        cachedParser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new ConfigProto();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ErrorCodeRange.FIXED_RANGE_29});
        }
        return (byte) 1;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }
}
