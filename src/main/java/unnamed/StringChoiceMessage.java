/*
 * Message holding at most one of two strings in a single value slot, with valueCase telling which
 * one: 2 for the first, 1 for the second and 0 for neither. A static initializer creates and
 * registers the default instance before any other use. dynamicMethod answers the runtime's
 * numbered requests with a byte, schema info, new instances, a builder, the default instance or a
 * lazily built parser.
 */
package unnamed;

public final class StringChoiceMessage extends GeneratedMessageLite2 implements BuilderInterface {
    private static final StringChoiceMessage DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER;
    private Object value;
    private int valueCase = 0;

    static {
        StringChoiceMessage stringChoiceMessage = new StringChoiceMessage();
        DEFAULT_INSTANCE = stringChoiceMessage;
        GeneratedMessageLite2.registerDefaultInstance(StringChoiceMessage.class, stringChoiceMessage);
    }

    public static StringChoiceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // The switch works on i - 1, so i = 1 returns the byte 1 and i = 7 returns the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StringChoiceMessage();
            case 4:
                return new StringChoiceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER builds at most one LazyParser even
                // when the first calls arrive at the same time.
                ParserInterface parser = PARSER;
                if (parser == null) {
                    synchronized (StringChoiceMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getFirstString() {
        // Each getter returns the empty string unless valueCase matches its own case, so setting
        // one string hides the other.
        return this.valueCase == 2 ? (String) this.value : "";
    }

    public final String getSecondString() {
        return this.valueCase == 1 ? (String) this.value : "";
    }

    public final boolean hasFirstString() {
        return this.valueCase == 2;
    }

    public final boolean hasSecondString() {
        return this.valueCase == 1;
    }
}
