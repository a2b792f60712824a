/*
 * Message type with one string field that exposes its base class's generated operations through an
 * integer-keyed dispatch method. A default instance, made and registered with LiteMessageBase at
 * class load, backs the builder, the lazily built parser and the schema info.
 */
package unnamed;

public final class TextMessage extends LiteMessageBase implements BuilderInterface {
    private static final TextMessage DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER;
    private int bitField0;
    private String name_;

    public TextMessage() {
        // The string field starts empty rather than null.
        name_ = "";
    }

    // Answers the generated-message operation selected by the method code; unknown codes throw.
    @Override
    public final Object dispatch(int i, LiteMessageBase arg1) {
        // Codes map after subtracting one: 1 gives the byte 1, 3 the schema info, 4 a new message,
        // 5 a builder, 6 the default instance and 7 the parser. Code 2 and any other code throw.
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 3: {
                return new TextMessage();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ParserInterface _parser = PARSER;
                // Double-checked creation under the class lock keeps one shared parser even when
                // several threads ask at once.
                if (_parser == null) {
                    synchronized (TextMessage.class) {
                        _parser = PARSER;
                        if (_parser == null) {
                            _parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = _parser;
                        }
                    }
                }
                return _parser;
            }
            case 4: {
                return new TextMessageBuilder(DEFAULT_INSTANCE);
            }
            case 2: {
                // Two schema strings go with the default instance into the ProtoInfo.
                Object[] objs = new Object[]{
                        "",
                        ""
                };
                TextMessage monkey = DEFAULT_INSTANCE;
                return new ProtoInfo(
                        monkey,
                        "",
                        objs
                );
            }
            default: {
                // Throwing null produces a NullPointerException.
                throw null;
            }
        }
    }

    static {
        // Set up during class loading, so every dispatch branch that reads the default instance
        // finds it.
        DEFAULT_INSTANCE = new TextMessage();
        LiteMessageBase.registerDefault(
                TextMessage.class,
                DEFAULT_INSTANCE
        );
    }
}
