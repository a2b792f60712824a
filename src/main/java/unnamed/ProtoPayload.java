/*
 * Protobuf-lite message with enabled, flags, number and name fields. Class initialization
 * registers its default instance through l, and p answers operation codes.
 */
package unnamed;

public final class ProtoPayload extends ob9 implements kc9 {
    private static final ProtoPayload DEFAULT_INSTANCE;
    private static volatile sc9 PARSER;
    private boolean enabled;
    private int flags;
    private int number;
    private String name = "";

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        l(ProtoPayload.class, protoPayload);
    }

    @Override
    public final Object p(int i, ob9 message) {
        // Codes are shifted by one: 1 yields the marker byte 1, 3 the field-info descriptor, 4 a
        // new instance, 5 a builder, 6 the default instance and 7 the parser; any other code, 2
        // included, throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new xc9(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.g, "", ""});
            case 3:
                return new ProtoPayload();
            case 4:
                return new ProtoPayloadBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                sc9 parser = PARSER;
                // Double-checked locking on the volatile PARSER builds the parser once, even under
                // concurrent first calls.
                if (parser == null) {
                    synchronized (ProtoPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
