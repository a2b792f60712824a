/*
 * A message class with one field, items, which starts as the shared ok9.w value. p serves the same
 * numbered requests as EmptyProtoMessage, but its dn9 gets a one-entry object array and its
 * wrapper is a ko9.
 */
package unnamed;

public final class ProtoItemList extends al9 implements rm9 {
    /**
     * The field initializer creates DEFAULT_INSTANCE before the static block below registers it
     * with al9.l.
     */
    private static final ProtoItemList DEFAULT_INSTANCE = new ProtoItemList();
    private static volatile ym9 PARSER;
    private kl9 items = ok9.w;

    static {
        al9.l(ProtoItemList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int methodToInvoke, al9 args) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // throw null raises a NullPointerException for request 2 and for any number not
                // listed.
                throw null;
            case 2:
                return new dn9(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoItemList();
            case 4:
                return new ko9(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER means at most one uk9 is created,
                // even when several threads arrive together.
                ym9 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoItemList.class) {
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
}
