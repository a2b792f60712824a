/*
 * Message type with a lazily created parser and one default instance, which is registered with
 * BaseMessage when the class loads. The runtime reaches the schema, new instances, builders, the
 * default instance and the parser through dynamicMethod, keyed by method number.
 */
package unnamed;

public final class GenericDataModel extends BaseMessage implements MessageAccessor {
    private static volatile MessageParser PARSER;
    private static final GenericDataModel DEFAULT_INSTANCE;
    private int bitField0_;
    private int type_;
    private int mode_;
    private int modificationCounter_;
    private boolean enabled_;
    private GenericSettings genericSettings_;
    private String dataSetName_ = "";
    private String creatorName_ = "GenericDataModelCreator";
    private String modelId_ = "";
    private String description_ = "";

    // Answers the message runtime's requests, selected by method number.
    @Override
    public final Object dynamicMethod(int method, BaseMessage other) {
        // Cases are offset by one: method 1 returns the byte 1, method 3 the schema with its type
        // and mode verifiers, 4 a fresh message, 5 a builder, 6 the default instance and 7 the
        // parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.typeVerifier, "", "", EnumVerifiers.modeVerifier, "", "", "", "", "", ""});
            case 3:
                return new GenericDataModel();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile field creates at most one parser even
                // when threads race.
                if (parser == null) {
                    synchronized (GenericDataModel.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        GenericDataModel genericDataModel = new GenericDataModel();
        DEFAULT_INSTANCE = genericDataModel;
        BaseMessage.registerDefaultInstance(GenericDataModel.class, genericDataModel);
    }
}
