/*
 * Message type holding flags and a float value, with all generic behaviour routed through
 * dynamicMethod by an operation number. One default instance is created and registered when the
 * class loads. The parser is built lazily on the first request and then reused.
 */
package unnamed;

public final class FloatSettingMessage extends GeneratedMessageLite implements MessageLite {
    private int flags;
    private float value;
    private static final FloatSettingMessage DEFAULT_INSTANCE;
    private volatile static MessageParser parser;

    public FloatSettingMessage() {
    }

    /**
     * Subtracts one from operation before the switch. Operation 1 returns the byte 1, 3 the
     * message info, 4 a new empty message, 5 a builder, 6 the default instance and 7 the parser.
     * Operation 2 and any other value reach throw null, which raises NullPointerException.
     */
    public final Object dynamicMethod(int operation, GeneratedMessageLite arg1) {
        switch ((operation - 1)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArray = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
            case 3:
                return new FloatSettingMessage();
            case 4:
                return new FloatSettingBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local, then checked again under the class
                // lock, so racing callers store and return one parser.
                MessageParser _parser = parser;
                if (_parser == null) {
                    Class<FloatSettingMessage> clazz = FloatSettingMessage.class;
                    synchronized (clazz) {
                        _parser = parser;
                        if (_parser == null) {
                            _parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = _parser;
                        }
                    }
                }

                return _parser;
            default:
                throw null;
        }
    }

    static {

        // The default instance is assigned before registration, so the registry never sees a null
        // instance.
        FloatSettingMessage floatSettingMessage = DEFAULT_INSTANCE = new FloatSettingMessage();
        GeneratedMessageLite.registerDefaultInstance(FloatSettingMessage.class, floatSettingMessage);
    }
}
