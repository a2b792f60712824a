/*
 * A message type whose dynamicMethod answers runtime requests by integer code. Depending on the
 * code it returns a marker byte, a RawMessageInfo, a fresh instance, a ReflectionFactory, the
 * shared default instance or a lazily built parser. The static initializer creates that default
 * instance and registers it by class before any request can use it.
 */
package unnamed;

public final class GeneratedMessage2 extends GeneratedMessageLite implements MessageLite {
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int count;
    private ExtraList extras;
    private int status;
    private long updateTime;

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
        // Shifting by one maps code 1 to the byte 1, 3 to RawMessageInfo, 4 to a new instance, 5
        // to ReflectionFactory, 6 to the default instance and 7 to the parser; code 2 and unknown
        // codes reach throw null, which raises NullPointerException.
        int i2 = i + -1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                MessageParser parser = PARSER;
                                if (parser == null) {
                                    // The volatile PARSER and the second read inside the lock make
                                    // concurrent first calls share a single parser.
                                    synchronized (GeneratedMessage2.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ReflectionFactory(DEFAULT_INSTANCE);
                }
                return new GeneratedMessage2();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldTypes.TYPE, "", ErrorCodeRange.FIXED_RANGE_29});
        }
        return (byte) 1;
    }

    static {
        GeneratedMessage2 generatedMessage2 = new GeneratedMessage2();
        DEFAULT_INSTANCE = generatedMessage2;
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage2.class, generatedMessage2);
    }
}
