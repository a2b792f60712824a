/*
 * Lite protobuf message with a single double field and a presence bit field, registered as its
 * class's default instance on load. Its dispatch method answers the runtime's requests for
 * initialization status, schema info, new instances, builders, the default instance and a lazily
 * created parser.
 */
package unnamed;

public final class MeasurementProto extends GeneratedMessageLite2 implements BuilderInterface {
    private static volatile ParserInterface PARSER;
    private int bitField0_;
    private double doubleValue_;
    private static final MeasurementProto DEFAULT_INSTANCE = new MeasurementProto();

    static {
        GeneratedMessageLite2.registerDefault(MeasurementProto.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite2
    public final Object newMessageByType(int m, GeneratedMessageLite2 message) {
        Object result;
        // The incoming code is shifted down by one, so code 1 maps to 0 (status byte 1), 3 to
        // schema info, 4 to a new message, 5 to a builder, 6 to the default instance and 7 to the
        // parser.
        m += -1;
        if (m == 0) {
            return (byte) 1;
        }
        if (m == 2) {
            Object[] objectArr = {"", ""};
            return new ProtoInfo(DEFAULT_INSTANCE, "", objectArr);
        }
        if (m == 3) {
            result = new MeasurementProto();
        } else {
            if (m == 4) {
                MeasurementBuilder measurementBuilder = new MeasurementBuilder(DEFAULT_INSTANCE);
                return measurementBuilder;
            }
            if (m == 5) {
                result = DEFAULT_INSTANCE;
            } else {
                if (m != 6) {
                    // Any other code throws NullPointerException.
                    throw null;
                }
                ParserInterface parser = PARSER;
                if (parser == null) {
                    synchronized (MeasurementProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            LazyParser lazyParser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = lazyParser;
                            parser = lazyParser;
                        }
                    }
                }
                return parser;
            }
        }
        return result;
    }
}
