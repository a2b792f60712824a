/*
 * Message type with three private int fields, whose dispatch method answers numbered requests. It
 * returns a byte 1, a RawMessageInfo over the default instance, a new instance, a builder, the
 * default instance or a lazily created shared parser. The static block registers DEFAULT_INSTANCE
 * with GeneratedMessageLite1.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessageLite1 implements MessageLiteOrBuilder1 {
    private static volatile MessageParser PARSER;
    private static final TimingMessage DEFAULT_INSTANCE = new TimingMessage();
    private int zzf;
    private int zzg;
    private int zzh;

    @Override
    public final Object dispatch(int method, GeneratedMessageLite1 arg) {
        // With the number shifted down by one, 1 gives byte 1, 3 the info, 4 a new instance, 5 a
        // builder, 6 the default and 7 the parser; 2 and any other number throw
        // NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ErrorCodeRange.FIXED_RANGE_10});
            case 3:
                return new TimingMessage();
            case 4:
                return new TimingMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // The second check inside the lock keeps two threads from each publishing their
                // own DefaultInstanceParser.
                if (messageParser == null) {
                    synchronized (TimingMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    static {
        GeneratedMessageLite1.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }
}
