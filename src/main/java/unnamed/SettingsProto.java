/*
 * A protobuf-lite style message with a bit field, a double and a boolean. The static block creates
 * the single default instance and registers it with the base class before any other use.
 * dynamicMethod answers the base class's requests by number, handing out the schema, new
 * instances, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageLite2 implements BuilderInterface {
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER;
    private int bitField;
    private double doubleValue;
    private boolean booleanValue;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessageLite2.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageLite2 generatedMessageLite) {
        ParserInterface parserInterface;
        // The switch is on i - 1. So i = 1 returns byte 1, 3 the schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser. For i = 2 or any unknown value, throw
        // null raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new NewBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER ensures that one LazyParser is
                // created and shared, even when several threads race on the first request.
                ParserInterface parserInterface2 = PARSER;
                if (parserInterface2 == null) {
                    synchronized (SettingsProto.class) {
                        parserInterface = PARSER;
                        if (parserInterface == null) {
                            parserInterface = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parserInterface;
                        }
                    }
                    return parserInterface;
                }
                return parserInterface2;
            default:
                throw null;
        }
    }
}
