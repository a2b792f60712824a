/*
 * Defines a lite message type with numeric, boolean and repeated fields, whose operations are
 * reached through dispatch with an integer method code. One default instance is created and
 * registered with LiteMessage when the class loads. From it, dispatch hands out new instances,
 * builders, schema info and a parser.
 */
package unnamed;

public final class GeneratedProtoMessage extends LiteMessage implements LiteMessageContract {
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int width;
    private int height;
    private float scaleX;
    private float scaleY;
    private boolean visible;
    private boolean enabled;
    /**
     * Repeated fields start as the shared EMPTY lists rather than null.
     */
    private IntValues values = IntValuesArray.EMPTY;
    private ValueList items = ValueArrayList.EMPTY;

    static {
        GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(GeneratedProtoMessage.class, defaultInstance);
    }

    @Override // unnamed.LiteMessage
    public final Object dispatch(int method, LiteMessage other) {
        GeneratedProtoMessage message;
        Object[] fieldObjects;
        String info;
        // Method codes are shifted down by one, so code 1 reaches case 0 and code 7 reaches the
        // parser case.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                fieldObjects = new Object[]{"", "", "", "", "", "", "", ""};
                info = "";
                message = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(message, info, fieldObjects);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking. The volatile field
                // makes a published parser visible to other threads, and the second read inside
                // the lock stops two threads from each creating one.
                MessageParser currentParser = parser;
                if (currentParser == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
        }
    }
}
