/*
 * Protobuf-lite message holding a count and a name. dynamicMethod answers the runtime with one
 * shared default instance, fresh instances, builders and a parser created on first use.
 */
package unnamed;

public final class ProtoStringMessage extends GeneratedMessageLite implements MessageLite {
    private static final ProtoStringMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int count;
    private String name = "";

    static {
        // Registered when the class loads, so the runtime can look up the default instance by
        // class.
        ProtoStringMessage instance = new ProtoStringMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoStringMessage.class, instance);
    }

    // Answers the protobuf-lite runtime's requests by index
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite message) {
        // methodToInvoke 1 returns 1, 3 the message info, 4 a new message, 5 a ProtoLiteLazy
        // builder, 6 the default instance and 7 the parser. A value of 2, or any other value,
        // reaches throw null, which raises NullPointerException.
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
                            synchronized (ProtoStringMessage.class) {
                                // Read again inside the lock, so a parser that another thread
                                // created in the meantime is reused rather than replaced.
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
                return new ProtoLiteLazy(DEFAULT_INSTANCE);
            }
            return new ProtoStringMessage();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FieldVerifiers.verifier});
    }
}
