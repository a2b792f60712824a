/*
 * Holds a message with a count, an enabled flag and two nested message fields, and answers the
 * runtime's requests through one dispatch method. A static block builds and registers the default
 * instance when the class loads, so the default, builder and parser handed out later all share it.
 */
package unnamed;

public final class GeneratedMessageData extends GeneratedMessageLite implements MessageLite {
    private static final GeneratedMessageData DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int count_;
    private boolean enabled_;
    private MessageConfig key_;
    private ProtoSettings value_;

    static {
        GeneratedMessageData defaultInstance = new GeneratedMessageData();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessageData.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Shifts the request code down by one. Code 1 returns 1 as a byte, 3 returns the field
        // layout info, 4 a fresh instance, 5 a builder, 6 the shared default and 7 the parser.
        // Code 2 and any other code reach the throw.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            MessageParser messageParser = PARSER;
                            // Checks again inside the lock so that two threads racing here still
                            // publish a single parser; the volatile field makes that publish
                            // visible to other threads.
                            if (messageParser == null) {
                                synchronized (GeneratedMessageData.class) {
                                    messageParser = PARSER;
                                    if (messageParser == null) {
                                        messageParser = new ParserBridge(DEFAULT_INSTANCE);
                                        PARSER = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new GeneratedMessageData();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifier.INSTANCE, "", "", ""});
        }
        return (byte) 1;
    }
}
