package unnamed;

public final class ScanResultMessage extends GeneratedMessageLite implements MessageLite {
    private static volatile MessageParser PARSER;
    private static final ScanResultMessage DEFAULT_INSTANCE = new ScanResultMessage();
    // Field names are resolved reflectively through the message info
    private int zzf;
    private ConfigMessage zzg;
    private int zzh;
    private ExtensionsMessage zzi;

    static {
        GeneratedMessageLite.registerDefaultInstance(ScanResultMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int candidate, GeneratedMessageLite instance) {
        int index = candidate - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(ScanResultMessage.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanResultMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = ScanResultMessage.PARSER;
                if (parser == null) {
                    synchronized (ScanResultMessage.class) {
                        parser = ScanResultMessage.PARSER;
                        if (parser == null) {
                            MessageParser newParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            ScanResultMessage.PARSER = newParser;
                            return newParser;
                        }
                    }
                    return parser;
                }
                return parser;
            default:
                throw null;
        }
    }
}
