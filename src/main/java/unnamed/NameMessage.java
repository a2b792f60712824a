/*
 * Defines a protobuf-lite style message with one string field, name, whose presence is tracked in
 * bitField0. A static initializer hands the default instance to GeneratedMessageLite.k, and the o
 * method answers numbered requests for a default instance, new instances, builders, message info
 * and a shared parser.
 */
package unnamed;

public final class NameMessage
    extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    private int bitField0;
    private String name = "";

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already set when it is
        // passed here.
        GeneratedMessageLite.k(NameMessage.class, DEFAULT_INSTANCE);
    }

    public static NameMessageBuilder newBuilder() {
        Object builder = NameMessage.DEFAULT_INSTANCE.e();
        return ((NameMessageBuilder) builder);
    }

    public static void setName(NameMessage message, String name) {
        // Throws NullPointerException for a null name before either field changes.
        name.getClass();
        // Sets the lowest bit of bitField0 alongside storing the value.
        message.bitField0 = (1 | message.bitField0);
        message.name = name;
    }

    @Override
    public final Object o(int methodToInvoke, GeneratedMessageLite other) {
        Object result;
        // Requests are numbered from 1, so case 0 is request 1; request 2, values below 1 and
        // anything above 7 reach the default branch, where throw null raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0: {
                result = Byte.valueOf(((byte) 1));
                return result;
            }
            case 2: {
                result = new Object[]{"", ""};
                RawMessageInfo info = new RawMessageInfo(NameMessage.DEFAULT_INSTANCE, "", result);
                return info;
            }
            case 3: {
                result = new NameMessage();
                return result;
            }
            case 4: {
                result = new NameMessageBuilder(NameMessage.DEFAULT_INSTANCE);
                return result;
            }
            case 5: {
                return NameMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                // Lazily creates the shared parser with double-checked locking.
                MessageParser parser = NameMessage.PARSER;
                if (parser == null) {
                    synchronized (NameMessage.class) {
                        parser = NameMessage.PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(NameMessage.DEFAULT_INSTANCE);
                            NameMessage.PARSER = parser;
                        }
                        return parser;
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
