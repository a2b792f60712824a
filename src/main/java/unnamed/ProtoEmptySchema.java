/*
 * A protobuf-lite message type with no declared fields. Its dispatch method answers the runtime's
 * requests for a default instance, a builder, schema info and a parser, all built around one
 * shared default instance.
 */
package unnamed;

public final class ProtoEmptySchema extends LiteMessage implements LiteMessageOrBuilder {
    private static volatile LiteParser parser;
    private static final ProtoEmptySchema defaultInstance;

    static {
        ProtoEmptySchema protoEmptySchema = new ProtoEmptySchema();
        defaultInstance = protoEmptySchema;
        LiteMessage.registerDefaultInstance(ProtoEmptySchema.class, protoEmptySchema);
    }

    @Override
    public final Object dispatch(int i, LiteMessage message) {
        LiteParser result;
        // The operation code is offset by one. 0 reports initialized as 1, 2 gives schema info
        // from the default instance with no field entries, 3 a new mutable instance, 4 a builder,
        // 5 the default instance and 6 the parser. Any other code throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new LiteMessageInfo(defaultInstance, "", null);
            case 3:
                return new ProtoEmptySchema();
            case 4:
                return new ProtoEmptySchemaBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked lazy creation of the shared parser.
                ProtoEmptySchema protoEmptySchema = defaultInstance;
                LiteParser current = parser;
                result = current;
                if (current == null) {
                    synchronized (ProtoEmptySchema.class) {
                        result = parser;
                        if (result == null) {
                            DefaultLiteParser created = new DefaultLiteParser(protoEmptySchema);
                            parser = created;
                            result = created;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }
}
