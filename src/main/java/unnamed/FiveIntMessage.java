/*
 * Message type with five int fields and one shared default instance, built in the static block and
 * registered with tg9.m. q maps request numbers to a marker byte, a wi9 descriptor, a new
 * instance, a pl9 wrapper, the default instance or a parser.
 */
package unnamed;

public final class FiveIntMessage extends tg9 implements ki9 {
    private static volatile ri9 PARSER;
    private static final FiveIntMessage DEFAULT_INSTANCE;
    private int field1_;
    private int field2_;
    private int field3_;
    private int field4_;
    private int field5_;

    static {
        FiveIntMessage fiveIntMessage = new FiveIntMessage();
        DEFAULT_INSTANCE = fiveIntMessage;
        tg9.m(FiveIntMessage.class, fiveIntMessage);
    }

    @Override
    public final Object q(int methodToInvoke, tg9 schema) {
        // Request 2, like any other unlisted number, reaches throw null and raises
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return new wi9(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FiveIntMessage();
            case 4:
                return new pl9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the recheck under the class lock keeps two threads from
                // each storing a parser.
                ri9 parser = PARSER;
                if (parser == null) {
                    synchronized (FiveIntMessage.class) {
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
