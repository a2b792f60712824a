/*
 * Protobuf-lite message with header, timing body and footer sub-messages. The runtime drives it
 * through dynamicMethod, which serves one shared default instance, fresh instances, builders and a
 * parser created on first use.
 */
package unnamed;

public final class ProtoCompositeMessage extends GeneratedMessageLite implements MessageLite {
    private static final ProtoCompositeMessage DEFAULT_INSTANCE;
    private HeaderMessage header;
    private TimingMessage body;
    private FooterMessage footer;
    /**
     * Created on first request under the class lock and published through this volatile field, so
     * every caller gets the same parser.
     */
    private static volatile MessageParser PARSER;
    private int bitField0;

    static {
        ProtoCompositeMessage instance = new ProtoCompositeMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoCompositeMessage.class, instance);
    }

    // Answers the protobuf-lite runtime's requests by index
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite message) {
        // methodToInvoke 1 returns 1, 3 the message info, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the parser. A value of 2, or any other value, reaches throw null,
        // which raises NullPointerException.
        int step = methodToInvoke - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        if (step != 6) {
                            throw null;
                        }
                        MessageParser parser = PARSER;
                        if (parser == null) {
                            MessageParser created;
                            synchronized (ProtoCompositeMessage.class) {
                                // Read again inside the lock, so a parser that another thread
                                // created in the meantime is reused.
                                created = PARSER;
                                if (created == null) {
                                    created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = created;
                                }
                            }
                            return created;
                        }
                        return parser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new CompositeMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ProtoCompositeMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
