/*
 * Message type with a count, a wp8, a uk8 and a presence bit field, registered once through xf9.k
 * along with its default instance. o follows the same switch as the other message types here,
 * returning a pk8 in case 4 and raising NullPointerException through throw null for unmatched
 * values.
 */
package unnamed;

public final class ProtoMessageB extends xf9 implements tg9 {
    private int bitField0;
    private int count;
    private wp8 details;
    private uk8 subMessage;
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        // The default instance is assigned inside the call's argument, so it exists before
        // registration uses it.
        xf9.k(ProtoMessageB.class, DEFAULT_INSTANCE = new ProtoMessageB());
    }

    @Override
    public final Object o(int methodId, xf9 message) {
        switch(methodId - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new gh9(ProtoMessageB.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ProtoMessageB();
            case 4:
                return new pk8(ProtoMessageB.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageB.DEFAULT_INSTANCE;
            case 6:
                // Read once outside the lock and again inside it. The volatile field makes a
                // published parser visible to every thread.
                MessageParser parser = ProtoMessageB.PARSER;
                if(parser == null) {
                    synchronized(ProtoMessageB.class) {
                        parser = ProtoMessageB.PARSER;
                        if(parser == null) {
                            parser = new ParserImpl(ProtoMessageB.DEFAULT_INSTANCE);
                            ProtoMessageB.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
