/*
 * A lite message with a bit field, a count, an offset and an enabled flag. All of its generic
 * operations go through dispatchMethod, chosen by an operation number. One default instance is
 * created and registered when the class loads. The schema-info, builder, default-instance and
 * parser branches all read it.
 */
package unnamed;

public final class FlagsProtoMessage extends LiteMessage implements LiteMessageView {
    private static volatile MessageParser parser;
    private static final FlagsProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private int offset;
    private boolean enabled;

    // method - 1: 0 initialized flag, 2 schema info, 3 new instance, 4 builder, 5 default instance, 6 parser.
    @Override
    public final Object dispatchMethod(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0:
                // Returns 1 on every call, so this message always reads as initialized.
                return (byte) 1;
            case 2:
                Object[] args = new Object[]{"", "", "", ""};
                FlagsProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawSchemaInfo(defaultInstance,
                        "",
                        args);
            case 3:
                return new FlagsProtoMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile field lets the unlocked read see a
                // fully built parser, and the recheck inside the lock stops two threads from each
                // storing their own parser.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (FlagsProtoMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    static {
        // This has to run before any call to branches 2, 4, 5 or 6, because each of them reads
        // DEFAULT_INSTANCE.
        FlagsProtoMessage defaultInstance = new FlagsProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(FlagsProtoMessage.class, defaultInstance);
    }
}
