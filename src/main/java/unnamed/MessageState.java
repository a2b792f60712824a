/*
 * Lite protocol buffer message with five scalar fields and a single default instance, which is
 * registered with the runtime as the class loads. The runtime calls p with an operation index to
 * get metadata, a new instance, a builder, the default instance or the parser.
 */
package unnamed;

public final class MessageState extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    private static final MessageState DEFAULT_INSTANCE;
    /**
     * Built lazily on first request and then shared; volatile so the double-checked read for index
     * 7 sees a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private int count;
    private float ratio;
    private boolean enabled;
    private float scale;
    private int level;

    static {
        MessageState state = new MessageState();
        DEFAULT_INSTANCE = state;
        GeneratedMessageLite.registerDefaultInstance(MessageState.class, state);
    }

    // Serves the lite runtime's per-message operations, selected by index.
    @Override
    public final Object p(int methodToInvoke, GeneratedMessageLite arg) {
        // The index is shifted down by one, so index 1 returns byte 1, index 4 a fresh message and
        // index 6 the default instance.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new MessageState();
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumValueVerifier.INSTANCE});
            case 4:
                return new MessageBuilderFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser answer = PARSER;
                if (answer == null) {
                    synchronized (MessageState.class) {
                        answer = PARSER;
                        if (answer == null) {
                            MessageParser abstractParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = abstractParser;
                            answer = abstractParser;
                        }
                    }
                }
                return answer;
            default:
                // Throwing null raises NullPointerException for any index not handled above.
                throw null;
        }
    }
}
