/*
 * Defines a protocol-buffer-lite message with a flag, a metadata sub-message and repeated items,
 * backed by one registered default instance. The runtime calls dynamicMethod with an operation
 * code to get the initialization state, schema info, new instances, a builder, the default
 * instance or the shared parser.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessage implements MessageLite {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int bitField1;
    private boolean enabled;
    private ConfigMetadata metadata;
    private MessageList items = ArrayMessageList.EMPTY;
    private MessageList itemsCopy = items;

    public final Object dynamicMethod(int fieldsSetFlags, GeneratedMessage record) {
        // Codes are 1-based: index 0 returns initialized state 1, index 2 schema info, 3 a new
        // message, 4 a builder, 5 the default instance and 6 the parser; for example, code 7
        // yields the parser.
        int index = fieldsSetFlags - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            // Double-checked locking on the volatile field lets concurrent first
                            // calls agree on a single parser.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                MessageParser created;
                                synchronized (ProtoConfigMessage.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoConfigMessage();
            }
            Object[] objects = {"", "", FieldType.FIXED_RANGE_29, "", "", ConfigItem.class, "", ConfigItem.class, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    static {
        // The default instance must exist and be registered before dynamicMethod can hand it out.
        ProtoConfigMessage instance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ProtoConfigMessage.class, instance);
    }
}
