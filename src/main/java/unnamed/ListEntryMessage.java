/*
 * Message class whose p method, keyed by an integer, returns a flag byte, an xc9, a new instance,
 * a zo7, the shared default instance or the parser.
 */
package unnamed;

public final class ListEntryMessage extends ob9 implements kc9 {
    private static final ListEntryMessage DEFAULT_INSTANCE;
    private static volatile sc9 PARSER;
    private int bitField0;
    private ze8 nestedMessage;
    private int count;
    private pl8 extraList;

    static {
        ListEntryMessage defaultInstance = new ListEntryMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ob9.l(ListEntryMessage.class, defaultInstance);
    }

    @Override
    public final Object p(int method, ob9 arg) {
        // Cases are shifted by one, so method 1 yields the byte 1 and method 7 the parser. Method
        // 2 and any value outside 1 to 7 reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xc9(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ListEntryMessage();
            case 4:
                return new zo7(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                sc9 p = PARSER;
                // Double-checked locking on the class: PARSER is volatile, so only one ib9 is
                // built and later readers get it without locking.
                if (p == null) {
                    synchronized (ListEntryMessage.class) {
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
