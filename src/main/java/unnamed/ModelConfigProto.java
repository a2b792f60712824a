/*
 * Lite protobuf message holding three ints, a long and a string plus a presence bit field, with a
 * default instance registered when the class loads. Its dispatch method serves the runtime a
 * builder, status byte, default instance, parser, schema or new instance, chosen by the shifted
 * request code.
 */
package unnamed;

public final class ModelConfigProto extends BaseLiteMessage implements MessageType {
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int intFieldA_;
    private int intFieldB_;
    private long longField_;
    private int intFieldC_;
    private String stringField_ = "";
    private static final ModelConfigProto DEFAULT_INSTANCE = new ModelConfigProto();

    static {
        BaseLiteMessage.registerDefault(ModelConfigProto.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.BaseLiteMessage
    public final Object newMessageByType(int m, BaseLiteMessage message) {
        // After the shift, 4 returns a builder, 0 the status byte 1, 5 the default instance, 6 the
        // parser, 2 the schema and 3 a new message.
        m += -1;
        if (m == 4) {
            return new ModelConfigBuilder(DEFAULT_INSTANCE);
        }
        if (m == 0) {
            return (byte) 1;
        }
        if (m != 5) {
            if (m != 6) {
                if (m == 2) {
                    Object[] obj = new Object[]{"", "", "", ErrorCodeRange.FIXED_RANGE_22, "", ErrorCodeRange.FIXED_RANGE_21, "", ""};
                    return new MessageSchema(DEFAULT_INSTANCE, "", obj);
                }
                if (m == 3) {
                    return new ModelConfigProto();
                }
                // Codes outside the handled set throw NullPointerException.
                throw null;
            }
            // Double-checked locking on the volatile PARSER makes concurrent callers share a
            // single DefaultParser.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (ModelConfigProto.class) {
                    parser = PARSER;
                    if (parser == null) {
                        DefaultParser defaultParser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = defaultParser;
                        parser = defaultParser;
                    }
                }
            }
            return parser;
        }
        return DEFAULT_INSTANCE;
    }
}
