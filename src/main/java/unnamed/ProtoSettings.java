/*
 * A message class built on xf9 with a bit field, a string, two ints, a long and an int of flags,
 * each starting at zero or empty. Its o method serves numbered requests in the same scheme as the
 * al9 messages, with dn8 as the wrapper and rf9 as the parser.
 */
package unnamed;

public final class ProtoSettings extends xf9 implements tg9 {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private static volatile bh9 PARSER;
    private int bitField;
    private String stringValue = "";
    private int firstNumber;
    private int secondNumber;
    private long timestamp;
    private int flags;

    static {
        xf9.k(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int methodToInvoke, xf9 args) {
        // The cases are listed out of numeric order; a switch depends only on the value, so this
        // has no effect on dispatch.
        switch (methodToInvoke - 1) {
            case 3:
                return new ProtoSettings();
            case 4:
                return new dn8(DEFAULT_INSTANCE);
            case 2:
                // Slots 3 and 5 hold bd8.x and bd8.w, and every other slot holds an empty string.
                // The array is rebuilt on every call.
                Object[] objects = new Object[8];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = bd8.x;
                objects[4] = "";
                objects[5] = bd8.w;
                objects[6] = "";
                objects[7] = "";
                return new gh9(DEFAULT_INSTANCE, "", objects);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                bh9 parser = PARSER;
                // Double-checked locking: the volatile read avoids the lock once PARSER is set,
                // and the re-read under the class lock stops a second rf9 from being created.
                if (parser == null) {
                    synchronized (ProtoSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new rf9(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            default:
                // throw null raises a NullPointerException for request 2 and for any number not
                // listed.
                throw null;
        }
    }
}
