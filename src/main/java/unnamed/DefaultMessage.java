/*
 * A lite generated message with two int fields. Its dispatch method answers the runtime's requests
 * for the initialization state, message info, a new instance, a builder, the default instance and
 * the parser.
 */
package unnamed;

public final class DefaultMessage extends GeneratedMessageLite implements MessageLite {
    private static volatile MessageParser PARSER;
    /**
     * One shared default instance. The static block registers it so the runtime can look it up by
     * class.
     */
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();
    // Field names are resolved reflectively through the message info
    private int zzf;
    private int zzg;

    static {
        GeneratedMessageLite.registerDefaultInstance(DefaultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int candidate, GeneratedMessageLite instance) {
        // Request codes are shifted down by one, so code 1 lands on case 0 and code 7 on case 6.
        // Index 1, negatives and anything above 6 fall to the default throw.
        int index = candidate - 1;
        switch (index) {
            case 0:
                // Reports the message as initialized on every call; no field is checked.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DefaultMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DefaultMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                // Hands back the same shared instance each time, while case 3 builds a fresh empty
                // message.
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile field is read first without a lock,
                // then checked again under the class lock, so only one parser is ever created and
                // other threads see it once it is published.
                MessageParser parser = DefaultMessage.PARSER;
                if (parser == null) {
                    synchronized (DefaultMessage.class) {
                        parser = DefaultMessage.PARSER;
                        if (parser == null) {
                            MessageParser newParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            DefaultMessage.PARSER = newParser;
                            return newParser;
                        }
                    }
                    return parser;
                }
                return parser;
            default:
                // throw null raises a NullPointerException for any unsupported request code.
                throw null;
        }
    }
}
