/*
 * Protobuf-lite style message with an int, a long, a second int, a nested MetricsPayload and a
 * presence bit field. Only dynamicMethod is defined, and it serves the runtime's numbered requests
 * from a default instance that is created and registered when the class loads.
 */
package unnamed;

public final class ProfileSettingsMessage extends GeneratedMessageLite implements MessageLite {
    private static volatile MessageParser parser;

    private int bitField;
    private int fieldInt;
    private long fieldLong;
    private int fieldEnum;
    private MetricsPayload fieldMessage;
    
    /**
     * Assigned before the static block below runs, since static initializers execute in textual
     * order, so the registration sees the instance.
     */
    private static final ProfileSettingsMessage defaultInstance = new ProfileSettingsMessage();
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProfileSettingsMessage.class, defaultInstance);
    }
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite other) {
        // Request numbers are shifted down by one, so request 1 returns 1; request 2 and unknown
        // numbers end in throw null, a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object messageInfo = new RawMessageInfo(ProfileSettingsMessage.defaultInstance, "", new Object[]{"", "", "", ErrorCodeRange.FIXED_RANGE_29, "", ""});
                return messageInfo;
            case 3:
                return new ProfileSettingsMessage();
            case 4:
                return new MessageBuilderFactory(ProfileSettingsMessage.defaultInstance);
            case 5:
                return ProfileSettingsMessage.defaultInstance;
            case 6:
                MessageParser parser = ProfileSettingsMessage.parser;
                if(parser == null) {
                    synchronized(ProfileSettingsMessage.class) {
                        parser = ProfileSettingsMessage.parser;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(ProfileSettingsMessage.defaultInstance);
                            ProfileSettingsMessage.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
