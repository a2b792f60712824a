/*
 * Message type whose static initializer registers one shared default instance with LiteMessage.
 * Its dynamicMethod answers operation requests by code with a byte flag, schema info, a new empty
 * message, a builder seeded from the default, the default itself, or a parser.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage implements LiteMessageContract {
    /**
     * Created lazily on first request; volatile so a thread that reads it as non-null also sees
     * the fully built parser.
     */
    private static volatile LiteParser parser;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bitField0;
    private int number;
    private NestedRecord details;
    private long longValue;
    private long secondLongValue;
    private String text = "";
    private LiteList entries = LiteArrayList.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    // The operation code is one-based; unsupported codes throw.
    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new LiteMessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                LiteParser current = parser;
                if (current == null) {
                    LiteParser created;
                    // The second check under the class lock keeps two racing threads from each
                    // creating and publishing a parser.
                    synchronized (ProtoMessage.class) {
                        created = parser;
                        if (created == null) {
                            created = new DefaultLiteParser(DEFAULT_INSTANCE);
                            parser = created;
                        }
                    }
                    return created;
                }
                return current;
            // Code 2 has no case here, so it throws like any unknown code.
            default:
                throw null;
        }
    }
}
