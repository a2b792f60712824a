/*
 * A protobuf-lite message with seven int fields and one long field. Its dispatch method serves the
 * runtime a default instance, a builder, schema info and a parser, all built around one shared
 * default instance that is registered when the class loads.
 */
package unnamed;

public final class ProtoSchema extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int fieldF;
    private int fieldH;
    private int fieldI;
    private int fieldJ;
    private int fieldK;
    private int fieldL;
    private int fieldM;
    private long fieldG;
    private static volatile MessageParser parser;
    private static final ProtoSchema defaultInstance;

    static {
        ProtoSchema protoSchema = new ProtoSchema();
        defaultInstance = protoSchema;
        GeneratedMessageLite.registerDefaultInstance(ProtoSchema.class, protoSchema);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageLite message) {
        MessageParser messageParser;
        // The operation code is offset by one. 0 reports initialized as 1, and 2 builds schema
        // info whose object array carries two enum verifiers among its entries. 3 gives a new
        // instance, 4 a builder, 5 the default instance and 6 the lazily created parser. Any other
        // code throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", EnumVerifiers.firstVerifier, "", EnumVerifiers.secondVerifier, "", "", "", ""});
            case 3:
                return new ProtoSchema();
            case 4:
                return new ProtoSchemaBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked lazy creation of the shared parser.
                ProtoSchema protoSchema = defaultInstance;
                MessageParser currentParser = parser;
                messageParser = currentParser;
                if (currentParser == null) {
                    // Rereading the field under the class lock stops racing threads from each
                    // creating a parser, and the volatile field publishes the finished parser to
                    // readers that skip the lock.
                    synchronized (ProtoSchema.class) {
                        MessageParser lockedParser = parser;
                        messageParser = lockedParser;
                        if (lockedParser == null) {
                            ParserImpl parserImpl = new ParserImpl(protoSchema);
                            parser = parserImpl;
                            messageParser = parserImpl;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
