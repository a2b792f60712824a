/*
 * Protobuf-lite message with a bitfield, three nested message fields and an int version. The
 * runtime reaches its schema, new instances, builders, default instance and parser through the
 * ordinal dispatch in p.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLite implements ProtoRecord {

    private static volatile MessageParser PARSER;
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField0;
    private HeadersMessage headers;
    private BodyMessage body;
    private ExtrasMessage extras;

    private int version;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, protoMessage4);
    }

    // Protobuf-lite method dispatch keyed by the method ordinal.
    @Override
    public final Object p(int i, GeneratedMessageLite generatedMessageLite) {
        // Ordinals arrive one-based, so ordinal 7 lands on case 6 and returns the parser, and
        // ordinal 4 lands on case 3 and builds a new message.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] addField = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", addField);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilderFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile field is read outside the lock and
                // again inside it, so only one parser is built even when threads race.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ProtoMessage4.class) {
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
