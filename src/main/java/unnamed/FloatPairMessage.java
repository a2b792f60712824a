/*
 * Message type holding a bit field and two floats, with a shared default instance registered with
 * tg9.m at class load. q turns request numbers into a marker byte, a wi9 descriptor, a new
 * instance, an fk9 over the default, the default itself or a cached parser.
 */
package unnamed;

public final class FloatPairMessage extends tg9 implements ki9 {
    private static volatile ri9 PARSER;
    private static final FloatPairMessage DEFAULT_INSTANCE;
    private int bitField0;
    private float first_;
    private float second_;

    static {
        FloatPairMessage floatPairMessage = new FloatPairMessage();
        DEFAULT_INSTANCE = floatPairMessage;
        tg9.m(FloatPairMessage.class, floatPairMessage);
    }

    @Override
    public final Object q(int methodToInvoke, tg9 arg) {
        // Subtracting one makes request 1 case 0. Request 2 and any unlisted number reach throw
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new wi9(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FloatPairMessage();
            case 4:
                return new fk9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so once it is set this unlocked read sees a fully built ng9
                // and skips the lock.
                ri9 parser = PARSER;
                if (parser == null) {
                    synchronized (FloatPairMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ng9(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
