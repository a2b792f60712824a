/*
 * Protobuf-lite style message with a start time and an end time, each marked present by its own
 * bit, and registered as a message-typed extension of ProtoItem at field number 1000. The static
 * setters write a time and set its presence bit, newBuilder asks the default instance for a
 * builder, and dynamicMethod serves the runtime's numbered requests.
 */
package unnamed;

public final class TimingEventProto extends GeneratedMessageLite2 implements BuilderInterface {

    private static volatile ParserInterface parser;
    private static final TimingEventProto defaultInstance;
    private int bitField;
    public static final ExtensionInfo extension;
    private long startTime;
    private long endTime;

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite2 other) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object messageInfo =
                        new ProtoInfo(
                                TimingEventProto.defaultInstance,
                                "",
                                new Object[]{"", "", ""});
                return messageInfo;
            case 3:
                return new TimingEventProto();
            case 4:
                return new TimingEventBuilder(TimingEventProto.defaultInstance);
            case 5:
                return TimingEventProto.defaultInstance;
            case 6:
                // Double-checked locking: the second read inside the lock stops two threads from
                // each creating a parser.
                ParserInterface parser = TimingEventProto.parser;
                if (parser == null) {
                    synchronized (TimingEventProto.class) {
                        parser = TimingEventProto.parser;
                        if (parser == null) {
                            parser = new LazyParser(TimingEventProto.defaultInstance);
                            TimingEventProto.parser = parser;
                        }
                    }

                }

                return parser;
            default:
                throw null;
        }
    }

    public static void setEndTime(TimingEventProto message, long endTime) {
        // Bit 0x02 marks the end time and 0x01 the start time; setting one leaves the other bit as
        // it was.
        message.bitField = message.bitField | 0x02;
        message.endTime = endTime;
    }

    public static void setStartTime(final TimingEventProto message, final long startTime) {
        message.bitField |= 0x1;
        message.startTime = startTime;
    }

    static {
        // Order matters: the default instance must exist and be registered before the extension
        // descriptor uses it as both the default value and the message default.
        TimingEventProto instance = new TimingEventProto();
        defaultInstance = instance;
        GeneratedMessageLite2.registerDefaultInstance(TimingEventProto.class, instance);
        ProtoItem containingDefault = ProtoItem.getDefaultInstance();

        ExtensionFieldInfo fieldInfo = new ExtensionFieldInfo(1000, FieldType.MESSAGE);
        ExtensionInfo extensionInfo = new ExtensionInfo(
                containingDefault,
                TimingEventProto.defaultInstance,
                TimingEventProto.defaultInstance,
                fieldInfo);
        extension = extensionInfo;
    }

    public TimingEventProto() {
        super();
    }

    public static TimingEventBuilder newBuilder() {
        // The cast relies on createBuilder yielding a TimingEventBuilder; request 5 of
        // dynamicMethod builds one around the default instance.
        return (TimingEventBuilder)TimingEventProto.defaultInstance.createBuilder();

    }

}
