/*
 * Defines a generated protobuf-lite style message holding a long field, three int fields and a
 * nested metrics payload, and registers its default instance in a static block. Its one dispatch
 * method answers runtime requests by number with initialization status, schema info, a new
 * instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class ProtoMessage3 extends ob9 implements kc9 {
    private long timestamp;
    private int flags;
    private int bitField;
    private int count;
    private MetricsPayload metrics;
    private static volatile MessageParser PARSER;
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();

    static {
        ob9.l(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int method, ob9 message) {
        // Request codes are 1-based; e.g. code 4 becomes case 3 and yields a new instance.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ErrorCodeRange.FIXED_RANGE_29, "", ""};
                return new xc9(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new MessageBuilderFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // The volatile PARSER is read again inside the lock, so threads that race here
                // share a single parser.
                if (messageParser == null) {
                    synchronized (ProtoMessage3.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
