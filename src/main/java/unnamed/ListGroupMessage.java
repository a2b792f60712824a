package unnamed;

/**
 * Message class with the same p dispatch: an integer selects a flag byte, an xc9, a new instance,
 * a zo7, the shared default instance or the lazily built parser.
 */
public final class ListGroupMessage extends ob9 implements kc9 {
    private static final ListGroupMessage DEFAULT_INSTANCE;
    private static volatile sc9 PARSER;
    private int bitField0;
    private zf8 nestedMessage;
    private int count;
    private pl8 extraList;

    static {
        ListGroupMessage defaultInstance = new ListGroupMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ob9.l(ListGroupMessage.class, defaultInstance);
    }

    @Override
    public final Object p(int method, ob9 arg) {
        // Offset by one: method 1 returns the byte 1, method 4 a new message and method 6 the
        // default. Method 2 and values outside 1 to 7 hit throw null and raise
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xc9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ListGroupMessage();
            case 4:
                return new zo7(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                sc9 p = PARSER;
                // The second null check inside the class lock stops two racing threads from both
                // installing a parser; the volatile field publishes the built ib9.
                if (p == null) {
                    synchronized (ListGroupMessage.class) {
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
