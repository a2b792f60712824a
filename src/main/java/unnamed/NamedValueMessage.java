package unnamed;

/**
 * Message class carrying a name, a value, a count and a long timestamp. Its p method, keyed by an
 * integer, returns a flag byte, an xc9, a new instance, a pf9, the shared default or the parser.
 */
public final class NamedValueMessage extends ob9 implements kc9 {
    private static final NamedValueMessage DEFAULT_INSTANCE;
    private static volatile sc9 PARSER;
    private int bitField0;
    private long timestamp;
    private int count;
    private String name = "";
    private String value = "";

    static {
        NamedValueMessage defaultInstance = new NamedValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ob9.l(NamedValueMessage.class, defaultInstance);
    }

    @Override
    public final Object p(int method, ob9 arg) {
        // Cases are shifted by one: method 5 returns a pf9 over the default instance, unlike the
        // zo7 of sibling messages. Method 2 and values outside 1 to 7 reach throw null, a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xc9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new NamedValueMessage();
            case 4:
                return new pf9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                sc9 p = PARSER;
                // Double-checked locking: only the first thread through the class lock creates the
                // ib9, and the volatile PARSER lets later callers skip the lock.
                if (p == null) {
                    synchronized (NamedValueMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new ib9(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw null;
        }
    }
}
