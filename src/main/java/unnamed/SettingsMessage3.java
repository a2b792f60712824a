/*
 * Lite message with four numeric fields and a presence bit mask, built through MessageBuilder2
 * from one shared default instance that is registered when the class loads. The base class reaches
 * this class through dynamicMethod, which hands back a marker byte, a field layout, a fresh
 * instance, a builder, the default instance or a lazily created parser, depending on the id it is
 * given.
 */
package unnamed;

/**
 * Lite message; {@link #setStatus(SettingsMessage3, int)} stores the given value minus one.
 */
public final class SettingsMessage3 extends GeneratedMessageLite2 implements BuilderInterface {

    private static volatile ParserInterface PARSER;

    private static final SettingsMessage3 DEFAULT_INSTANCE;
    static {
        // Creating and registering the default instance in the static initializer means it exists
        // before newBuilder or dynamicMethod can use it.
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite2.registerDefaultInstance(
                SettingsMessage3.class, defaultInstance);
    }

    private int bitField0_;
    private int size_;
    private int status_;
    private long timestamp_;
    private int kind_;

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes directly into the given message and records presence in bit 2 of bitField0_;
     * setStatus(m, 3) leaves status_ at 2.
     */
    public static void setStatus(SettingsMessage3 builder, int status) {
        builder.status_ = status - 1;
        builder.bitField0_ |= 2;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 other) {
        // Ids are shifted down by one, so id 1 reaches case 0 and id 7 reaches case 6; id 2 and
        // any other unmatched id throw NullPointerException through throw null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        SizeCodeRange.SIZE_CODES,
                        "",
                        StatusCodeRange.STATUS_CODES,
                        "",
                        StatusCodeRange.KIND_CODES,
                        "",
                };
                String info =
                        "";
                return new MessageLayout(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new SettingsMessage3();
            }
            case 4: {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ParserInterface parser = PARSER;
                // The volatile field is read again under the class lock, so threads that race here
                // all end up with the same LazyParser.
                if (parser == null) {
                    synchronized (SettingsMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
