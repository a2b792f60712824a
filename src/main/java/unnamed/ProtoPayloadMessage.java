/*
 * Payload-carrying message type built like the other registered messages. A static initializer
 * creates and registers the single default instance, and getPayload hides an unset payload behind
 * its default. dynamicMethod maps one-based operation codes to a byte flag, schema info, new
 * instances, builders, the default, or a lazily created shared parser.
 */
package unnamed;

public final class ProtoPayloadMessage extends CompactMessage implements CompactMessageContract {
    private static volatile CompactParser parser;
    private static final ProtoPayloadMessage DEFAULT_INSTANCE;
    private int bitField0;
    private PayloadMessage payload;
    /**
     * The string fields start empty rather than null.
     */
    private String key = "";
    private String label = "";
    private String value = "";
    private String source = "";
    private String category = "";
    private String detail = "";
    private String note = "";

    static {
        ProtoPayloadMessage protoPayloadMessage = new ProtoPayloadMessage();
        DEFAULT_INSTANCE = protoPayloadMessage;
        CompactMessage.registerDefaultInstance(ProtoPayloadMessage.class, protoPayloadMessage);
    }

    public static ProtoPayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Never returns null: an unset payload field yields PayloadMessage's shared default instance
     * instead.
     */
    public final PayloadMessage getPayload() {
        PayloadMessage current;
        current = this.payload;
        return current ==
                null ?
                PayloadMessage.getDefaultInstance() :
                current;
    }

    // The operation code is one-based; unsupported codes throw.
    @Override
    public final Object dynamicMethod(int method, CompactMessage other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CompactMessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoPayloadMessage();
            case 4:
                return new ProtoPayloadMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, so the fast path touches it a
                // single time.
                CompactParser current = parser;
                if (current == null) {
                    CompactParser created;
                    // Rechecking under the class lock ensures only one parser is ever published,
                    // even if threads race past the first null check.
                    synchronized (ProtoPayloadMessage.class) {
                        created = parser;
                        if (created == null) {
                            created = new DefaultCompactParser(DEFAULT_INSTANCE);
                            parser = created;
                        }
                    }
                    return created;
                }
                return current;
            // Code 2 falls here too.
            default:
                throw null;
        }
    }
}
