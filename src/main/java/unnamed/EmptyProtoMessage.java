/*
 * A message class with no declared fields. Its p method answers numbered requests by returning a
 * marker byte, a dn9 built from the default instance, a new instance, an up9 wrapping the default
 * instance, the default instance itself, or a shared parser that is created lazily.
 */
package unnamed;

public final class EmptyProtoMessage extends al9 implements rm9 {

    static {
        EmptyProtoMessage defaultInstance = new EmptyProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens once, at class initialization, with the same instance that case 5
        // returns.
        al9.l(EmptyProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object p(int methodToInvoke, al9 args) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // throw null raises a NullPointerException, so request 2 and any number not listed
                // fail.
                throw null;
            case 2:
                EmptyProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new dn9(defaultInstance, "", null);
            case 3:
                return new EmptyProtoMessage();
            case 4:
                return new up9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:

                ym9 parser = PARSER;

                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the class lock keeps two threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (EmptyProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new uk9(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
    private static volatile ym9 PARSER;
    private static final EmptyProtoMessage DEFAULT_INSTANCE;
}
