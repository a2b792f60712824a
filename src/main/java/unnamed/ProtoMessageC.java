/*
 * Message type extending uf9 with a list field, a boolean, a presence bit field and a cached
 * initialization byte. In o, case 0 returns the cached byte, and the default branch records it as
 * 0 for a null message or 1 otherwise, then returns null. The other cases give a gh9 descriptor
 * that references tk9, a new instance, an rk9, the default instance and a lazily built parser.
 */
package unnamed;

public final class ProtoMessageC extends uf9 {
    private int bitField0;
    private fg9 items;
    private boolean enabled;
    private byte memoizedIsInitialized;
    private static final ProtoMessageC DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        xf9.k(ProtoMessageC.class, DEFAULT_INSTANCE = new ProtoMessageC());
    }

    public ProtoMessageC() {
        // Starts at 2, a value the default branch of o never writes, so it marks a state not yet
        // recorded.
        this.memoizedIsInitialized = (byte)2;
        // items begins as the shared fh9.w instance rather than a new list.
        this.items = fh9.w;
    }

    @Override
    public final Object o(int methodId, xf9 message) {
        switch(methodId - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new gh9(ProtoMessageC.DEFAULT_INSTANCE, "", new Object[]{"", "", tk9.class, ""});
            case 3:
                return new ProtoMessageC();
            case 4:
                return new rk9(ProtoMessageC.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageC.DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = ProtoMessageC.PARSER;
                if(parser == null) {
                    synchronized(ProtoMessageC.class) {
                        parser = ProtoMessageC.PARSER;
                        if(parser == null) {
                            parser = new ParserImpl(ProtoMessageC.DEFAULT_INSTANCE);
                            ProtoMessageC.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any unmatched switch value lands here, for example methodId 2: a null message
                // stores 0 and a non-null one stores 1.
                this.memoizedIsInitialized = message == null ? (byte)0 : (byte)1;
                return null;
        }
    }
}
