/*
 * Lite protobuf-style message with two optional long fields, each marked present by its own bit. A
 * static block registers the default instance and builds an extension descriptor attaching this
 * message to ConfigMessage2 as message-typed field 1000. The runtime calls dispatch with operation
 * codes to get the default instance, new instances, builders and a shared parser.
 */
package unnamed;

public final class TimestampRangeMessage extends LiteMessage implements MessageView {
    private static volatile MessageParser PARSER;
    private static final TimestampRangeMessage DEFAULT_INSTANCE = new TimestampRangeMessage();
    public static final RegistryHandler DESCRIPTOR;
    /**
     * Bit 1 marks the first value as set and bit 2 the second; an unset field keeps 0 but reads as
     * absent.
     */
    private int bitField0;
    private long firstValue_;
    private long secondValue_;

    static {
        // The default instance is registered before the descriptor is built, because the
        // descriptor refers to it.
        LiteMessage.registerDefault(TimestampRangeMessage.class, DEFAULT_INSTANCE);
        ConfigMessage2 containing = ConfigMessage2.getDefaultInstance();
        ExtensionSpec extensionSpec = new ExtensionSpec(1000, FieldKind.MESSAGE);
        DESCRIPTOR = new RegistryHandler(containing, DEFAULT_INSTANCE, DEFAULT_INSTANCE, extensionSpec);
    }

    public static TimestampRangeBuilder newBuilder() {
        return (TimestampRangeBuilder) TimestampRangeMessage.DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setSecondValue(TimestampRangeMessage message, long n) {
        message.bitField0 |= 2;
        message.secondValue_ = n;
    }

    public static void setFirstValue(TimestampRangeMessage message, long n) {
        message.bitField0 |= 1;
        message.firstValue_ = n;
    }

    @Override
    public final Object dispatch(int i, LiteMessage message) {
        // The codes are shifted down by one; codes with no case, including the shifted value 1,
        // end in throw null, a NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = {"", "", ""};
                return new MessageLayout(TimestampRangeMessage.DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new TimestampRangeMessage();
            case 4:
                return new TimestampRangeBuilder(TimestampRangeMessage.DEFAULT_INSTANCE);
            case 5:
                return TimestampRangeMessage.DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking on the class, so all
                // callers share one instance.
                MessageParser parser = TimestampRangeMessage.PARSER;
                if (parser == null) {
                    synchronized (TimestampRangeMessage.class) {
                        parser = TimestampRangeMessage.PARSER;
                        if (parser == null) {
                            parser = new ParserBridge(TimestampRangeMessage.DEFAULT_INSTANCE);
                            TimestampRangeMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
