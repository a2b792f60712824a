/*
 * Message type holding three ints, four strings and a presence bit field, with one default
 * instance registered through xf9.k when the class loads. o switches on methodId minus one: 0
 * yields byte 1, 2 a gh9 descriptor, 3 a new instance, 4 a SerializedForm, 5 the default instance
 * and 6 a lazily created parser. Every other value, including 1, reaches throw null and raises
 * NullPointerException.
 */
package unnamed;

public final class ProtoMessageA extends xf9 implements tg9 {
    private int bitField0;
    private int intValue1;
    private int intValue2;
    private int intValue3;
    private String stringValue1;
    private String stringValue2;
    private String stringValue3;
    private String stringValue4;
    private static final ProtoMessageA DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        xf9.k(ProtoMessageA.class, DEFAULT_INSTANCE = new ProtoMessageA());
    }

    public ProtoMessageA() {
        // Strings start empty rather than null, so unset fields read back as empty.
        this.stringValue1 = "";
        this.stringValue2 = "";
        this.stringValue3 = "";
        this.stringValue4 = "";
    }

    @Override
    public final Object o(int methodId, xf9 message) {
        switch(methodId - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", ""};
                return new gh9(ProtoMessageA.DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new SerializedForm(ProtoMessageA.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageA.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, then
                // re-read inside it, so only one ParserImpl is stored even when threads race.
                MessageParser parser = ProtoMessageA.PARSER;
                if(parser == null) {
                    synchronized(ProtoMessageA.class) {
                        parser = ProtoMessageA.PARSER;
                        if(parser == null) {
                            parser = new ParserImpl(ProtoMessageA.DEFAULT_INSTANCE);
                            ProtoMessageA.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
