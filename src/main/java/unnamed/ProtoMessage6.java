/*
 * Protobuf-lite message whose default instance is created and registered when the class loads. The
 * method p answers the runtime's requests by number.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageLite implements kc9 {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private MessageState primaryRecord;
    private SecondaryRecord secondaryRecord;
    private int version;

    static {
        ProtoMessage6 protoMessage6 = new ProtoMessage6();
        DEFAULT_INSTANCE = protoMessage6;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage6.class, protoMessage6);
    }

    @Override
    public final Object p(int method, GeneratedMessageLite arg) {
        // Selector 1 returns byte 1, 3 returns schema info, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the parser; 2 and any other value throw.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ErrorCodeRange.FIXED_RANGE_29, "", ""});
            case 3:
                return new ProtoMessage6();
            case 4:
                return new ProtoMessage6Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking on the class; the
                // volatile PARSER makes a parser published by one thread visible to others.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
