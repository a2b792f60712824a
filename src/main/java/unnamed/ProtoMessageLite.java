/*
 * Lite message type that holds four int fields and a list of entries, with a default instance
 * registered at class load. dispatch answers the generic operations by index and lazily creates
 * one shared parser.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int count_;
    private int flags_;
    private int heightCode_;
    /**
     * Starts as the shared empty list rather than null.
     */
    private ProtoList entries_ = ProtoArrayList.EMPTY;
    private int widthCode_;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE = new ProtoMessageLite());
    }

    // Dispatches the generic message operations by their index.
    @Override
    public final Object dispatch(final int method, final LiteMessage message) {
        // After subtracting one: method 1 returns initialized flag 1 unconditionally, 3 schema
        // info that references ProtoEntry.class, 4 a new instance, 5 a builder, 6 the default and
        // 7 the parser. 2 or any other value reaches throw null, which raises
        // NullPointerException.
        final int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // Double-checked locking on the volatile PARSER, so concurrent first
                            // calls share one parser.
                            MessageParser parser = ProtoMessageLite.PARSER;
                            if (parser == null) {
                                synchronized (ProtoMessageLite.class) {
                                    parser = ProtoMessageLite.PARSER;
                                    if (parser == null) {
                                        parser = new DefaultMessageParser(ProtoMessageLite.DEFAULT_INSTANCE);
                                        ProtoMessageLite.PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return ProtoMessageLite.DEFAULT_INSTANCE;
                    }
                    return new ProtoMessageLiteBuilder(ProtoMessageLite.DEFAULT_INSTANCE);
                }
                return new ProtoMessageLite();
            }
            return new MessageInfo(ProtoMessageLite.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", ProtoEntry.class });
        }
        return Byte.valueOf((byte)1);
    }
}
